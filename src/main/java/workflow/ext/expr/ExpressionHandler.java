/*
 * Evaluates boolean condition strings such as "amount>=100 or level=2" against the process
 * variables held on a ParameterBean. exeExpression splits the text on the word "or" and
 * exeSingleExpression picks the operator in each part. compare then converts both operands by the
 * left variable's data type and compares them. When the left variable is missing from the bean,
 * compare has FlowVariableTool reload the whole variable map before looking again, so an
 * evaluation can replace the bean's variables as a side effect.
 */
package workflow.ext.expr;

import java.text.SimpleDateFormat;

import workflow.common.LogHelper;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowProcessvariableVO;

public class ExpressionHandler {
	private static LogHelper log = new LogHelper(ExpressionHandler.class);
	
    /**
     * 多表达式执行
     */
    public static boolean exeExpression (String expression, ParameterBean bean)
    {
        // The split matches "or" only when no letter or underscore precedes it and no letter,
        // digit or underscore follows it. So "color=red or x>1" becomes "color=red " and " x>1",
        // while the "or" inside "color" is left alone.
        String [] exprs = expression.split("(?<![\\p{L}_])or(?![\\p{L}\\p{N}_])");
        log.debug(MessageFormat.format("expression={0}", expression));
        
        // The first part that evaluates true returns true at once and later parts are not
        // evaluated; an expression with no true part returns false.
        for (int i = 0; i < exprs.length; i++)
            if (exeSingleExpression (exprs [i].trim(), bean))
                return true;
        return false;
    }

    /**
     * 单表达式执行
     */
    public static boolean exeSingleExpression (String singleExp,ParameterBean bean)
    {
        // Two-character operators are tested before their one-character prefixes, so "x>=5" is not
        // read as ">" with right side "=5". The test indexOf(...) > 0 also rejects an operator at
        // position 0, so a part with no left operand returns false.
        if (singleExp.indexOf (">=") > 0)
            return compare (singleExp, ">=", bean);
        else 
        {
            if (singleExp.indexOf("<=") > 0)
                return compare (singleExp, "<=", bean);
            else {
                if (singleExp.indexOf("!=") > 0)
                    return compare (singleExp, "!=", bean);
                else {
                    if (singleExp.indexOf(">") > 0)
                        return compare (singleExp, ">", bean);
                    else {
                       if (singleExp.indexOf("<") > 0)
                           return compare (singleExp, "<", bean);
                       else {
                           if (singleExp.indexOf("=") > 0) {
                               boolean flag=compare (singleExp, "=", bean);
                               log.debug(MessageFormat.format("flag:{0}",flag));
                               return flag;
                           }
                           else
                               return false;
                       }
                    }
                }
            }
        }
    }

    /**
     * 每个表达式中比较的具体功能
     */
    private static boolean compare (String singleExp, String sign,ParameterBean bean)
    {
        //此变量作为左边变量
        log.debug(MessageFormat.format("compare singleExp:{0}", singleExp));
        
        // Operands are cut at the first occurrence of the operator and are not trimmed, so "a >=
        // 1" looks up the name "a " and compares it against " 1".
        String opLV = singleExp.substring(0, singleExp.indexOf(sign));
        log.debug(MessageFormat.format("expression left opLV varname:{0}", opLV));
        
        //右边的变量名
        String opRV = singleExp.substring(singleExp.indexOf(sign) + sign.length());
        log.debug(MessageFormat.format("expression right opRV value:{0}", opRV));
        String leftValue="";
        String rightValue="";
        //色留左边变量
        FlowProcessvariableVO var = bean.getVariable(opLV);
        // A miss reloads all variables for the bean's workflow through
        // FlowVariableTool.setVariableById, which replaces the bean's map. The second lookup uses
        // the fresh map, and a name that is still missing leaves leftValue empty.
        if(var==null){
            FlowVariableTool.setVariableById(bean);
        }
        
        var = bean.getVariable (opLV);
        if(var!=null){
            leftValue=var.getValue();
        }
        //因右边的变量，有可能是常量，也有可能是有变量，所以如下判断
        if(opRV.indexOf("$")!=-1)
        {
            //变量
            String rightVarName = opRV.substring(opRV.indexOf("{")+1, opRV.indexOf("}"));
            // A right side containing "$" is read as a reference such as "${limit}": the name
            // between the first "{" and the first "}" is looked up without any reload, and an
            // unknown name gives a null right value.
            FlowProcessvariableVO rightVar = bean.getVariable (rightVarName);
            rightValue = rightVar != null ? rightVar.getValue() : null;
        }
        else
        {
            // Any other right side is the literal text after the operator.
            rightValue=opRV;
        }
        log.debug(MessageFormat.format("var is null:{0}", var));
        // Nothing is compared unless the left variable exists with a non-null value; otherwise the
        // result is false.
        if (var != null && var.getValue()!= null) 
        {
            // The left variable's datatype decides how both sides are parsed: "date" as yyyy-MM-dd
            // HH:mm:ss, and "double", "int" and "long" as numbers. Any other type compares raw
            // strings character by character, so "10" sorts before "9".
            String type = var.getDatatype (); //数据格式
            
            log.debug(MessageFormat.format(Messages.getString("ExpressionHandler_0"), type));
            log.debug(MessageFormat.format(Messages.getString("ExpressionHandler_1"), var.getValue()));
            
            Comparable srcVal = null;
            Comparable desVal = null;
            try
            {
            //类型处理

            if ("date".equals (type))
            {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                desVal = format.parse (rightValue);
                srcVal = format.parse (leftValue);
            }
            else
            {
                if ("double".equals (type))
                {
                    desVal = Double.valueOf (rightValue);
                    srcVal = Double.valueOf (var.getValue ());
                }
                else if ("int".equals (type))
                {
                    desVal = Integer.valueOf (rightValue);
                    srcVal = Integer.valueOf (leftValue);
                    log.debug(MessageFormat.format("desVal={0}   srcVal={1}",desVal,srcVal));
                }
                else if ("long".equals (type))
                {
                    desVal = Long.valueOf (rightValue);
                    srcVal = Long.valueOf (leftValue);
                }
                else
                {
                    desVal = rightValue;
                    srcVal = leftValue;
                }
            }
            //判断表达式
            log.debug(MessageFormat.format("srcVal:{0} desVal:{1}",srcVal,desVal));
            // A null right value reaches this check only for the string case. For date and numeric
            // types, parsing a null or malformed value throws and lands in the catch below, so
            // both paths return false.
            if(srcVal==null || desVal==null) return false;
            // The operator is found again from singleExp in the same order as exeSingleExpression
            // rather than taken from sign, so the two orders must change together.
            if (singleExp.indexOf (">=") > 0)
            {
                if (srcVal.compareTo (desVal) >= 0)
                    return true;
                else
                    return false;
            }
            else if (singleExp.indexOf ("<=") > 0)
            {
                if (srcVal.compareTo (desVal) <= 0)
                    return true;
                else
                    return false;
            }
            else if (singleExp.indexOf ("!=") > 0)
            {
                if (srcVal.compareTo (desVal) != 0)
                    return true;
                else
                    return false;
            }
            else if (singleExp.indexOf (">") > 0)
            {
                if (srcVal.compareTo (desVal) > 0)
                    return true;
                else
                    return false;
            }
            else if (singleExp.indexOf ("<") > 0)
            {
                if (srcVal.compareTo (desVal) < 0)
                    return true;
                else
                    return false;
            }
            else if (singleExp.indexOf ("=") > 0)
            {
                log.debug(MessageFormat.format("srcVal.compareTo(desVal):{0}",srcVal.compareTo (desVal)));
                if (srcVal.compareTo (desVal) == 0)
                    return true;
                else
                    return false;
            }
            else
                return false;
            }catch(Exception e){
                // Parse failures, such as "abc" for an int variable, are logged and fall through
                // to false.
                log.error("",e);
            }
        }
        return false;
    }
}
