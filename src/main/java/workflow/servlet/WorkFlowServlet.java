/*
 * Serves as the single HTTP entry for workflow actions. doPost checks the request token, builds a
 * ParameterBean from the request and turns each [[hex]]-wrapped list field back into text. It then
 * picks a handler by the lowercased flag value and runs it. A failure is stored on the bean as a
 * message rather than thrown, and DispatchRequest builds the response from that bean afterwards.
 * The static encode, toEncode and isEncoded methods produce and recognise the
 * four-hex-digits-per-character form that wfdecode reverses.
 */
package workflow.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import workflow.common.LogHelper;
import workflow.common.LogOutParameterBean;
import workflow.dept.state.SelectDept;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowInstance;
import workflow.free.dept.SelectFreeDept;
import workflow.free.flow.FreeFlowInstance;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.operate.DispatchRequest;
import workflow.operate.SelectOperate;
import workflow.operate.SelectOption;
import workflow.token.TokenHelper;

/**
 * 流程操作入口
 */

public class WorkFlowServlet extends HttpServlet{

	private static final long serialVersionUID = 1L;
	private LogHelper log = new LogHelper(WorkFlowServlet.class);
	/**
	 * Servlet初始化方法
	 */
	public void init(){
		
	}
	/**
	 * 解码前台传输过来的人员信息和部门信息
	 * @param bean
	 */
	private void resolveDecode(ParameterBean bean){
		// Six list fields are handled the same way: a value is replaced only when it is wrapped in
		// [[ ]], so plain values and nulls pass through untouched; for example "[[00410042]]"
		// becomes "AB".
		String selectdeptlist = bean.getSelectdeptlist();
		String encoded = getEncoded(selectdeptlist);
		if(encoded!=null){
			selectdeptlist = wfdecode(encoded);
			bean.setSelectdeptlist(selectdeptlist);
		}
		String selectuserlist = bean.getSelectuserlist();
		encoded = getEncoded(selectuserlist);
		if(encoded!=null){
			selectuserlist = wfdecode(encoded);
			bean.setSelectuserlist(selectuserlist);
		}
		String subflowlist = bean.getSubflowlist();
		encoded = getEncoded(subflowlist);
		if(encoded!=null){
			subflowlist = wfdecode(encoded);
			bean.setSubflowlist(subflowlist);
		}
		String subflowdeptlist = bean.getSubflowdeptlist();
		encoded = getEncoded(subflowdeptlist);
		if(encoded!=null){
			subflowdeptlist = wfdecode(encoded);
			bean.setSubflowdeptlist(subflowdeptlist);
		}
		String extendattr = bean.getExtendattr();
		encoded = getEncoded(extendattr);
		if(encoded!=null){
			extendattr = wfdecode(encoded);
			bean.setExtendattr(extendattr);
		}
		
		String userlist = bean.getUserlist();
		encoded = getEncoded(userlist);
		if(encoded!=null){
			userlist = wfdecode(encoded);
			bean.setUserlist(userlist);
		}
	}
	/**
	 * 还原前台编码过的人员和部门名称（每4位十六进制表示一个字符）
	 * @param text
	 */
	private String wfdecode(String text){
		StringBuilder sb = new StringBuilder();
		// Reads the text in groups of four hex digits, using the first two as the high byte and
		// the last two as the low byte of one char; for example "0041" gives h="00", l="41",
		// r=0+65, which is 'A'. Trailing digits that do not fill a group of four are dropped. A
		// non-hex digit raises NumberFormatException, which doPost reports through its generic
		// branch.
		for(int i=4;i<=text.length();i+=4){
			String h = text.substring(i-4, i-2);
			String l = text.substring(i-2, i);
			int ih = Integer.parseInt(h,16);
			int il = Integer.parseInt(l,16);
			ih = ih<<8;
			// Keeps only bits 8 to 15, so r stays within the char range 0 to 0xffff.
			ih = ih & 0xff00;
			int r = ih+il;
			char c = (char)r;
			sb.append(c);
		}
		return sb.toString();
	}
	/**
	 * 去掉编码标记[[ ]]，返回其中的编码部分；未编码时返回null
	 * @param value
	 * @return
	 */
	private String getEncoded(String value){
		if(isEncoded(value)){
			// Strips the two leading and two trailing bracket characters. A string that both
			// starts with [[ and ends with ]] has at least four characters, so these substring
			// bounds hold, and "[[]]" yields an empty payload that decodes to "".
			return value.substring(2, value.length()-2);
		}
		return null;
	}
	/**
	 * 将尚未编码的text编码
	 * @param text
	 * @return
	 */
	public static String toEncode(String text){
		String result = text;
		if(!isEncoded(text)){
			// The output carries no [[ ]] markers, and resolveDecode only decodes values that have
			// them.
			result = encode(text);
		}
		return result;
	}
	/**
	 * 编码
	 * @param str
	 * @return
	 */
	public static String encode(String str){
		StringBuilder result = new StringBuilder();
		for(char c:str.toCharArray()){
			String hex = Integer.toHexString(c);
			// A char never exceeds 0xffff, so padding yields exactly four lowercase hex digits;
			// for example 'A' gives "41" and then "0041". Each UTF-16 unit of a surrogate pair is
			// encoded separately, which matches how wfdecode rebuilds chars.
			while(hex.length()<4){hex="0"+hex;}
			result.append(hex);
		}
		return result.toString();
	}
	/**
	 * 值是否是编码后的字符串
	 * @param value
	 * @return
	 */
	public static boolean isEncoded(String value){
		if(value==null){return false;}
		if(value.startsWith("[[") && value.endsWith("]]")){
			return true;
		}
		return false;
	}
	/**
	 * Servlet处理请求方法
	 */
	public void doPost(HttpServletRequest req,HttpServletResponse res) throws ServletException,IOException{
		ParameterBean bean = new ParameterBean();
		try{
				// The token is checked before any parameters are read, so a rejected request
				// reaches DispatchRequest with an empty ParameterBean that carries only the error
				// message.
				if(!TokenHelper.getInstance().isTokenValid(req, true)){
					throw new FlowRuntimeException(Messages.getString("WorkFlowServlet_2")); //$NON-NLS-1$
				}
				bean = new InitParameterBean().initBean(req); // 初始化请求参数
				resolveDecode(bean);
				log.debug("***********************************************************************************");
				log.debug("******-----------------------------------------------------------------------******");
				log.debug(MessageFormat.format(Messages.getString("WorkFlowServlet_0"),bean.getTitle(),bean.getRecordid())); //$NON-NLS-1$
				new LogOutParameterBean().outPara(bean);
				String flag = bean.getFlag();
				if(flag==null || flag.trim().equals("")){
					throw new FlowRuntimeException("flag不能为空:必须为selectoption");
				}
				// Lowercasing lets "SelectOption" match, but the value is not trimmed, so "
				// selectoption" falls through to the unknown-flag exception.
				flag = flag.toLowerCase();
				// 标准的流程调用方法
				if(flag.equals("selectoption")){
					SelectOption selectOption = new SelectOption(bean);
					selectOption.doOption();
				}

				// 流程图形操作（权限操作）的调用方法
				else if(flag.equals("selectoperate")){
					SelectOperate selectOperate = new SelectOperate(bean);
					selectOperate.doOperate();
				}

				// 流程图形部门定义操作的调用方法
				else if(flag.equals("selectdept")){
					SelectDept selectDept = new SelectDept(bean);
					selectDept.doDept();
				}

				// 流程发起（工作流程主体操作方法）调用方法
				else if(flag.equals("flowinstance")){
					FlowInstance flowInstance = new FlowInstance(bean);
					flowInstance.dealWorkFlow();
				}

				// 自由流程图形部门定义操作的调用方法
				else if(flag.equals("selectfreedept")){
					SelectFreeDept selectFreeDept = new SelectFreeDept(bean);
					selectFreeDept.doDept();
				}

				// 自由流程发起（工作流程主体操作方法）调用方法
				else if(flag.equals("free")){
					FreeFlowInstance freeInstance = new FreeFlowInstance(bean);
					freeInstance.dealWorkFlow();
				}else{
					throw new FlowRuntimeException(Messages.getString("WorkFlowServlet_1")); //$NON-NLS-1$
				}
			
		}catch (FlowRuntimeException e) {
			log.error(e.getMessage().toString(), e);
			// Errors of the workflow's own exception type show their message to the page; any
			// other exception is logged with its stack trace but shown only as a fixed localized
			// message.
			bean.setException(e.getMessage().toString());
		} catch(Exception e){
			e.printStackTrace();
			log.error(Messages.getString("WorkFlowServlet_3"), e); //$NON-NLS-1$
			bean.setException(Messages.getString("WorkFlowServlet_4")); //$NON-NLS-1$
		}
		// Runs after the success path and after either catch branch, so the response is built from
		// the bean in both cases, and its exception field carries any failure.
		DispatchRequest dispatchIns = new DispatchRequest(bean);
		dispatchIns.dispatch(req, res);
	}
	
	/**
	 * 这里与POST方式调用一致
	 */
	public void doGet(HttpServletRequest req,HttpServletResponse res) throws ServletException,IOException{
		doPost(req,res);
	}
	
	

}
