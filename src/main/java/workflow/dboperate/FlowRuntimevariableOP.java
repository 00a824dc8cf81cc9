package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowRuntimevariableVO;

public class FlowRuntimevariableOP 
{
	DBTool dbtool = DBFactory.getDBTool();
	private String dbSource = "";

	private FlowRuntimevariableOP(String dbsource)
	{
		dbSource = dbsource;
	}
	
	public static FlowRuntimevariableOP getOperateTable(String dbsource){
		return new FlowRuntimevariableOP(dbsource);
	}

	/**
	 * to query for data-table by or-conditions,the result is only one VO
	 * result value in VO are based on the name of fields
	 * fields select from table and as the or-condition
	 * @param table-conditions
	 * @param or-fields from table
	 * @return VO    VO in method's result
	 */
	public FlowRuntimevariableVO findInOrOnlyOne (Hashtable table,String[] fields) {
		String sqlSelect = MakeSql.produceSql(table,"or",fields,"FLOW_RUNTIMEVARIABLE");
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
		try
		{
			while(crs.next())
			{
				vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
				vo.setValue(JUtilities.getString(crs,"VALUE"));
				vo.setVariableid(JUtilities.getString(crs,"VARIABLEID"));
				vo.setName(JUtilities.getString(crs,"VARNAME"));
			}
			crs.close();
			return vo;
		}
		catch(Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/**
	 * to query for data-table by or-conditions,the result is only one VO
	 * result value in VO are based on the name of fields
	 * fields are all fields of it in table
	 * @param table-conditions
	 * @return VO    VO in method's result
	 */
	public FlowRuntimevariableVO findInOrOnlyOne (Hashtable table) {
		String sqlSelect = MakeSql.produceSql(table,"or","FLOW_RUNTIMEVARIABLE");
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
		try
		{
			while(crs.next())
			{
				vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
				vo.setValue(JUtilities.getString(crs,"VALUE"));
				vo.setVariableid(JUtilities.getString(crs,"VARIABLEID"));
				vo.setName(JUtilities.getString(crs,"VARNAME"));
			}
			crs.close();
			return vo;
		}
		catch(Exception ex)
		{
			return vo;
		}
	}

	/**
	 * to query for data-table by or-conditions,the result is whole records
	 * result value in VO are based on the name of fields
	 * fields select from table and as the or-condition
	 * @param table-conditions
	 * @param or-fields from table
	 * @return v    Vector List in method's result
	 */
	public Vector findAllInOr (Hashtable table,String[] fields) {
		Vector v=new Vector();
		String sqlSelect = MakeSql.produceSql(table,"or",fields,"FLOW_RUNTIMEVARIABLE");		
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		try
		{
			while(crs.next())
			{				
				FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
				vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
				vo.setValue(JUtilities.getString(crs,"VALUE"));
				vo.setVariableid(JUtilities.getString(crs,"VARIABLEID"));
				vo.setName(JUtilities.getString(crs,"VARNAME"));
				v.add(vo);
			}
			crs.close();
			return v;
		}
		catch(Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/**
	 * to query for data-table by or-conditions,the result is whole records
	 * result value in VO are based on the name of fields
	 * fields are all fields of it in table
	 * @param table-conditions
	 * @return v    Vector List in method's result
	 */
	public Vector findAllInOr (Hashtable table) {
		Vector v=new Vector();
		String sqlSelect = MakeSql.produceSql(table,"or","FLOW_RUNTIMEVARIABLE");		
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		try
		{
			while(crs.next())
			{				
				FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
				vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
				vo.setValue(JUtilities.getString(crs,"VALUE"));
				vo.setVariableid(JUtilities.getString(crs,"VARIABLEID"));
				vo.setName(JUtilities.getString(crs,"VARNAME"));
				v.add(vo);
			}
			crs.close();
			return v;
		}
		catch(Exception ex)
		{
			return v;
		}
	}

	/**
	 * to query for data-table by and-conditions,the result is only one VO
	 * result value in VO are based on the name of fields
	 * fields select from table and as the and-condition
	 * @param table-conditions
	 * @param And-fields from table
	 * @return VO    VO in method's result
	 */
	public FlowRuntimevariableVO findInAndOnlyOne (Hashtable table,String[] fields) {
		String sqlSelect = MakeSql.produceSql(table,"and",fields,"FLOW_RUNTIMEVARIABLE");
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
		try
		{
			while(crs.next())
			{
				vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
				vo.setValue(JUtilities.getString(crs,"VALUE"));
				vo.setVariableid(JUtilities.getString(crs,"VARIABLEID"));
				vo.setName(JUtilities.getString(crs,"VARNAME"));
			}
			crs.close();
			return vo;
		}
		catch(Exception ex)
		{
			return vo;
		}
	}

	/**
	 * to query for data-table by and-conditions,the result is only one VO
	 * result value in VO are based on the name of fields
	 * fields are all fields of it in table
	 * @param table-conditions
	 * @return VO    VO in method's result
	 */
	public FlowRuntimevariableVO findInAndOnlyOne (Hashtable table) {
		String sqlSelect = MakeSql.produceSql(table,"and","FLOW_RUNTIMEVARIABLE");
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
		try
		{
			while(crs.next())
			{
				vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
				vo.setValue(JUtilities.getString(crs,"VALUE"));
				vo.setVariableid(JUtilities.getString(crs,"VARIABLEID"));
				vo.setName(JUtilities.getString(crs,"VARNAME"));
			}
			crs.close();
			return vo;
		}
		catch(Exception ex)
		{
			return vo;
		}
	}

	/**
	 * to query for data-table by and-conditions,the result is whole records
	 * result value in VO are based on the name of fields
	 * fields select from table and as the and-condition
	 * @param table-conditions
	 * @param and-fields from table
	 * @return v    Vector List in method's result
	 */
	public Vector findAllInAnd (Hashtable table,String[] fields) {
		Vector v=new Vector();
		String sqlSelect = MakeSql.produceSql(table,"and",fields,"FLOW_RUNTIMEVARIABLE");		
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		try
		{
			while(crs.next())
			{				
				FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
				vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
				vo.setValue(JUtilities.getString(crs,"VALUE"));
				vo.setVariableid(JUtilities.getString(crs,"VARIABLEID"));
				vo.setName(JUtilities.getString(crs,"VARNAME"));
				v.add(vo);
			}
			crs.close();
			return v;
		}
		catch(Exception ex)
		{
			return v;
		}
	}

	/**
	 * to query for data-table by and-conditions,the result is whole records
	 * result value in VO are based on the name of fields
	 * fields are all fields of it in table
	 * @param table-conditions
	 * @return v    Vector List in method's result
	 */
	public Vector findAllInAnd (Hashtable table) {
		Vector v=new Vector();
		String sqlSelect = MakeSql.produceSql(table,"and","FLOW_RUNTIMEVARIABLE");		
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		try
		{
			while(crs.next())
			{				
				FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
				vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
				vo.setValue(JUtilities.getString(crs,"VALUE"));
				vo.setVariableid(JUtilities.getString(crs,"VARIABLEID"));
				vo.setName(JUtilities.getString(crs,"VARNAME"));
				v.add(vo);
			}
			crs.close();
			return v;
		}
		catch(Exception ex)
		{
			return v;
		}
	}

	/**
	 * to query for data-table by SQL-query sentence,the result is only one VO
	 * result value in VO are based on the name of fields
	 * @param String    query-String
	 * @return VO    VO in method's result
	 */	
	public FlowRuntimevariableVO findOnlyOne (String sqlStr) {
		CachedRowSet crs = dbtool.querySql(dbSource,sqlStr);
		FlowRuntimevariableVO vo = null;
		try
		{
			while(crs.next())
			{
				vo = new FlowRuntimevariableVO();
				vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
				vo.setValue(JUtilities.getString(crs,"VALUE"));
				vo.setVariableid(JUtilities.getString(crs,"VARIABLEID"));
				vo.setName(JUtilities.getString(crs,"VARNAME"));
			}
			crs.close();
			return vo;
		}
		catch(Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/**
	 * to query for data-table by SQL-query sentence,the result is whole VOs
	 * result value in VO are based on the name of fields
	 * @param String    query-String
	 * @return v    Vector List in method's result
	 */	
	public Vector findAll (String sqlStr) {
		Vector v=new Vector();
		CachedRowSet crs = dbtool.querySql(dbSource,sqlStr);
		try
		{
			while(crs.next())
			{				
				FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
				vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
				vo.setValue(JUtilities.getString(crs,"VALUE"));
				vo.setVariableid(JUtilities.getString(crs,"VARIABLEID"));
				vo.setName(JUtilities.getString(crs,"VARNAME"));
				v.add(vo);
			}
			crs.close();
			return v;
		}
		catch(Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/**
	 * to update data-records by VOs
	 * all values of the object,which not null will be update
	 * @param vector contains modified VOs
	 * @param hashtable contains conditions of modifing
	 * @param String condition of "and" or "or" for conditions
	 * @param strings for names of fields as conditions
	 * @return boolean 
	 */	
	public  boolean Update (Vector vec, Hashtable table, String Or_And, String[] fields) {
		String sSql = "";
		FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
		Vector vecSql = new Vector();
		for (int i=0;i<vec.size();i++)
		{
			vo.copyFrom((FlowRuntimevariableVO)vec.elementAt(i));
			Hashtable hash = new Hashtable();
			hashPut(hash, "WORKFLOWINFOID",vo.getWorkflowinfoid());
			hashPut(hash, "VALUE",vo.getValue());
			hashPut(hash, "VARIABLEID",vo.getVariableid());
			hashPut(hash, "VARNAME",vo.getName());
			sSql = MakeSql.ProduceUpdateSql("FLOW_RUNTIMEVARIABLE",hash,fields,table,Or_And);
			vecSql.add(sSql);							
		}
		if(dbtool.executeSql(dbSource,vecSql))
		{
			return true;
		}
		else
		{
			return false;
		}		
	}
    
	/**
	 * to update data-records by VOs
	 * all values of the object,which not null will be update
	 * @param vector contains modified VOs
	 * @param hashtable contains conditions of modifing
	 * @param String condition of "and" or "or" for conditions
	 * @return boolean 
	 */	
	public  boolean Update (Vector vec, Hashtable table, String Or_And) {
		String sSql = "";
		FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
		Vector vecSql = new Vector();
		for (int i=0;i<vec.size();i++)
		{
			vo.copyFrom((FlowRuntimevariableVO)vec.elementAt(i));
			Hashtable hash = new Hashtable();
			hashPut(hash, "WORKFLOWINFOID",vo.getWorkflowinfoid());
			hashPut(hash, "VALUE",vo.getValue());
			hashPut(hash, "VARIABLEID",vo.getVariableid());
			hashPut(hash, "VARNAME",vo.getName());
			sSql = MakeSql.ProduceUpdateSql("FLOW_RUNTIMEVARIABLE",hash,table,Or_And);
			vecSql.add(sSql);							
		}
		if(dbtool.executeSql(dbSource,vecSql))
		{
			return true;
		}
		else
		{
			return false;
		}		
	}

	/**
	 * to insert data-records by VOs
	 * by transaction
	 * all values of the object,which not null will be insert
	 * @param vector    vector contains VOs to insert
	 * @param fields    names of fields from table
	 * @return boolean     true if the statements were executed
	 */	
	public  boolean insert (Vector vec,String[] fields) 
	{
		FlowRuntimevariableVO vo = new FlowRuntimevariableVO();		
		String sSql = "";
		Vector vecSql = new Vector();
		for (int i=0;i<vec.size();i++)
		{
			vo.copyFrom((FlowRuntimevariableVO)vec.elementAt(i));
			Hashtable hash = new Hashtable();
			hashPut(hash, "WORKFLOWINFOID",vo.getWorkflowinfoid());
			hashPut(hash, "VALUE",vo.getValue());
			hashPut(hash, "VARIABLEID",vo.getVariableid());
			hashPut(hash, "VARNAME",vo.getName());
			sSql = MakeSql.ProduceInsertSql("FLOW_RUNTIMEVARIABLE",hash,fields);
			vecSql.add(sSql);							
		}
		if(dbtool.executeSql(dbSource,vecSql))
		{
			return true;
		}
		else
		{
			return false;
		}		
	}

	/**
	 * to insert data-records by VOs
	 * by transaction
	 * all values of the object,which not null will be insert
	 * @param vector    vector contains VOs to insert
	 * @return boolean     true if the statements were executed
	 */	
	public  boolean insert (Vector vec) 
	{
		FlowRuntimevariableVO vo = new FlowRuntimevariableVO();		
		Vector vecSql = new Vector();
		for (int i=0;i<vec.size();i++)
		{
			vo.copyFrom((FlowRuntimevariableVO)vec.elementAt(i));
			Hashtable hash = new Hashtable();
			hashPut(hash, "WORKFLOWINFOID",vo.getWorkflowinfoid());
			hashPut(hash, "VALUE",vo.getValue());
			hashPut(hash, "VARIABLEID",vo.getVariableid());
			hashPut(hash, "VARNAME",vo.getName());
			String sSql = MakeSql.ProduceInsertSql(dbSource,"FLOW_RUNTIMEVARIABLE",hash);
			vecSql.add(sSql);							
		}
		if(dbtool.executeSql(dbSource,vecSql))
		{
			return true;
		}
		else
		{
			return false;
		}		
	}
	/**
	 * to insert data-records by VO
	 * all values of the object,which not null will be insert
	 * @param obj    a object be used in insert-operation    	 
	 * @param fields    names of fields from table
	 * @return String    result of executing the insert
	 */	
	public String insert( Object obj,String[] fields ) {
		FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
		String sSql = "";
		vo.copyFrom((FlowRuntimevariableVO)obj);
		Hashtable hash = new Hashtable();
		hashPut(hash, "WORKFLOWINFOID",vo.getWorkflowinfoid());
		hashPut(hash, "VALUE",vo.getValue());
		hashPut(hash, "VARIABLEID",vo.getVariableid());
		hashPut(hash, "VARNAME",vo.getName());
		sSql = MakeSql.ProduceInsertSql("FLOW_RUNTIMEVARIABLE",hash,fields);
		return dbtool.executeSql(dbSource,sSql,false);
	}
	/**
	 * to insert data-records by VO
	 * all values of the object,which not null will be insert
	 * @param obj    a object be used in insert-operation    	 
	 * @return String    result of executing the insert
	 */	
	public String insert( Object obj ) {
		FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
		String sSql = "";
		vo.copyFrom((FlowRuntimevariableVO)obj);
		Hashtable hash = new Hashtable();
		hashPut(hash, "WORKFLOWINFOID",vo.getWorkflowinfoid());
		hashPut(hash, "VALUE",vo.getValue());
		hashPut(hash, "VARIABLEID",vo.getVariableid());
		hashPut(hash, "VARNAME",vo.getName());
		sSql = MakeSql.ProduceInsertSql(dbSource,"FLOW_RUNTIMEVARIABLE",hash);
        return dbtool.executeSql(dbSource,sSql,false);
	}	
	
	private void hashPut(Hashtable hash,String keyName,Object value)
	{
		if(value != null)
		{
			hash.put(keyName,value);
		}
		else
		{
			return;
		}
	}
}
