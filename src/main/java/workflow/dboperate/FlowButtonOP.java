/*
 * Reads and writes rows of the FLOW_BUTTON table, mapping each row to a FlowButtonVO through its
 * five columns BUTTONNAME, BUTTONNOTE, BUTTONID, NAME_EN and BUTTON_NUM. Read methods build a
 * SELECT with MakeSql from a Hashtable of conditions joined by "or" or "and", optionally with a
 * field array, or take a raw SQL string, then run it through the shared DBTool against dbSource.
 * Write methods turn each value object into a column Hashtable, skipping null fields, and hand the
 * generated statements to DBTool. Exceptions during row reading are swallowed, so callers get
 * whatever was built before the failure.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowButtonVO;

public class FlowButtonOP{
/**
 * One DBTool per instance, taken from DBFactory when the object is created; every query and
 * statement in this class goes through it.
 */
DBTool dbtool=DBFactory.getDBTool() ;
/**
 * Name of the data source passed to every DBTool call; it is fixed for the lifetime of the
 * instance.
 */
private String dbSource="";
private FlowButtonOP(String dbsource){
this.dbSource=dbsource;
}
/**
 * The constructor is private, so instances come only from here; each call returns a new object
 * bound to the given source.
 */
public static FlowButtonOP getOperateTable(String dbsource){
return new  FlowButtonOP(dbsource);
}

/**
 * Every row overwrites the same object, so with several matches the last row read wins; with no
 * match an empty FlowButtonVO is returned, never null.
 */
public FlowButtonVO findInOrOnlyOne(Hashtable hashTable,String[] fieldArr){
String sqlSelect= MakeSql.produceSql(hashTable,"or",fieldArr,"FLOW_BUTTON");
CachedRowSet crs=dbtool.querySql(dbSource,sqlSelect);
FlowButtonVO dataObj= new FlowButtonVO();
try{
// If reading a row throws, the catch below leaves the object partly filled and skips the close
// call.
while(crs.next()){
dataObj.setButtonname(JUtilities.getString(crs,"BUTTONNAME"));
dataObj.setButtonnote(JUtilities.getString(crs,"BUTTONNOTE"));
dataObj.setButtonid(JUtilities.getString(crs,"BUTTONID"));
dataObj.setNameEn(JUtilities.getString(crs,"NAME_EN"));
dataObj.setNum(JUtilities.getString(crs,"BUTTON_NUM"));
}

crs.close();
return dataObj;
}catch(Exception e){
}

return dataObj;
}
/**
 * Same as the overload above, but MakeSql is called without a field array.
 */
public FlowButtonVO findInOrOnlyOne(Hashtable hashTable){
String sqlSelect= MakeSql.produceSql(hashTable,"or","FLOW_BUTTON");
CachedRowSet crs=dbtool.querySql(dbSource,sqlSelect);
FlowButtonVO dataObj= new FlowButtonVO();
try{
while(crs.next()){
dataObj.setButtonname(JUtilities.getString(crs,"BUTTONNAME"));
dataObj.setButtonnote(JUtilities.getString(crs,"BUTTONNOTE"));
dataObj.setButtonid(JUtilities.getString(crs,"BUTTONID"));
dataObj.setNameEn(JUtilities.getString(crs,"NAME_EN"));
dataObj.setNum(JUtilities.getString(crs,"BUTTON_NUM"));
}

crs.close();
return dataObj;
}catch(Exception e){
}

return dataObj;
}

/**
 * Builds one new FlowButtonVO per row, in result-set order; with no rows, or on an exception, the
 * Vector holds whatever was added so far, possibly nothing.
 */
public Vector findAllInOr(Hashtable hashTable,String[] fieldArr){
Vector v= new Vector();
String sqlSelect= MakeSql.produceSql(hashTable,"or",fieldArr,"FLOW_BUTTON");
CachedRowSet crs=dbtool.querySql(dbSource,sqlSelect);
try{
while(crs.next()){
// A fresh object per row is needed here, since every element is kept in the Vector.
FlowButtonVO dataObj= new FlowButtonVO();
dataObj.setButtonname(JUtilities.getString(crs,"BUTTONNAME"));
dataObj.setButtonnote(JUtilities.getString(crs,"BUTTONNOTE"));
dataObj.setButtonid(JUtilities.getString(crs,"BUTTONID"));
dataObj.setNameEn(JUtilities.getString(crs,"NAME_EN"));
dataObj.setNum(JUtilities.getString(crs,"BUTTON_NUM"));

v.add(dataObj);
}

crs.close();
return v;
}catch(Exception e){
}

return v;
}
public Vector findAllInOr(Hashtable hashTable){
Vector v= new Vector();
String sqlSelect= MakeSql.produceSql(hashTable,"or","FLOW_BUTTON");
CachedRowSet crs=dbtool.querySql(dbSource,sqlSelect);
try{
while(crs.next()){
FlowButtonVO dataObj= new FlowButtonVO();
dataObj.setButtonname(JUtilities.getString(crs,"BUTTONNAME"));
dataObj.setButtonnote(JUtilities.getString(crs,"BUTTONNOTE"));
dataObj.setButtonid(JUtilities.getString(crs,"BUTTONID"));
dataObj.setNameEn(JUtilities.getString(crs,"NAME_EN"));
dataObj.setNum(JUtilities.getString(crs,"BUTTON_NUM"));

v.add(dataObj);
}

crs.close();
return v;
}catch(Exception e){
}

return v;
}

/**
 * Like findInOrOnlyOne, but the conditions are joined with "and", so a row must match all of them;
 * the last matching row wins.
 */
public FlowButtonVO findInAndOnlyOne(Hashtable hashTable,String[] fieldArr){
String sqlSelect= MakeSql.produceSql(hashTable,"and",fieldArr,"FLOW_BUTTON");
CachedRowSet crs=dbtool.querySql(dbSource,sqlSelect);
FlowButtonVO dataObj= new FlowButtonVO();
try{
while(crs.next()){
dataObj.setButtonname(JUtilities.getString(crs,"BUTTONNAME"));
dataObj.setButtonnote(JUtilities.getString(crs,"BUTTONNOTE"));
dataObj.setButtonid(JUtilities.getString(crs,"BUTTONID"));
dataObj.setNameEn(JUtilities.getString(crs,"NAME_EN"));
dataObj.setNum(JUtilities.getString(crs,"BUTTON_NUM"));
}

crs.close();
return dataObj;
}catch(Exception e){
}

return dataObj;
}
public FlowButtonVO findInAndOnlyOne(Hashtable hashTable){
String sqlSelect= MakeSql.produceSql(hashTable,"and","FLOW_BUTTON");
CachedRowSet crs=dbtool.querySql(dbSource,sqlSelect);
FlowButtonVO dataObj= new FlowButtonVO();
try{
while(crs.next()){
dataObj.setButtonname(JUtilities.getString(crs,"BUTTONNAME"));
dataObj.setButtonnote(JUtilities.getString(crs,"BUTTONNOTE"));
dataObj.setButtonid(JUtilities.getString(crs,"BUTTONID"));
dataObj.setNameEn(JUtilities.getString(crs,"NAME_EN"));
dataObj.setNum(JUtilities.getString(crs,"BUTTON_NUM"));
}

crs.close();
return dataObj;
}catch(Exception e){
}

return dataObj;
}

/**
 * All-rows variant of the "and" query; an empty Vector means no row met every condition or reading
 * failed at once.
 */
public Vector findAllInAnd(Hashtable hashTable,String[] fieldArr){
Vector v= new Vector();
String sqlSelect= MakeSql.produceSql(hashTable,"and",fieldArr,"FLOW_BUTTON");
CachedRowSet crs=dbtool.querySql(dbSource,sqlSelect);
try{
while(crs.next()){
FlowButtonVO dataObj= new FlowButtonVO();
dataObj.setButtonname(JUtilities.getString(crs,"BUTTONNAME"));
dataObj.setButtonnote(JUtilities.getString(crs,"BUTTONNOTE"));
dataObj.setButtonid(JUtilities.getString(crs,"BUTTONID"));
dataObj.setNameEn(JUtilities.getString(crs,"NAME_EN"));
dataObj.setNum(JUtilities.getString(crs,"BUTTON_NUM"));

v.add(dataObj);
}

crs.close();
return v;
}catch(Exception e){
}

return v;
}
public Vector findAllInAnd(Hashtable hashTable){
Vector v= new Vector();
String sqlSelect= MakeSql.produceSql(hashTable,"and","FLOW_BUTTON");
CachedRowSet crs=dbtool.querySql(dbSource,sqlSelect);
try{
while(crs.next()){
FlowButtonVO dataObj= new FlowButtonVO();
dataObj.setButtonname(JUtilities.getString(crs,"BUTTONNAME"));
dataObj.setButtonnote(JUtilities.getString(crs,"BUTTONNOTE"));
dataObj.setButtonid(JUtilities.getString(crs,"BUTTONID"));
dataObj.setNameEn(JUtilities.getString(crs,"NAME_EN"));
dataObj.setNum(JUtilities.getString(crs,"BUTTON_NUM"));

v.add(dataObj);
}

crs.close();
return v;
}catch(Exception e){
}

return v;
}


/**
 * Runs the caller's SQL as given. Unlike the condition-based lookups, this returns null when no
 * row comes back, because the object is only created inside the loop.
 */
public FlowButtonVO findOnlyOne(String sqlStr){
CachedRowSet crs=dbtool.querySql(dbSource,sqlStr);
FlowButtonVO dataObj= null ;
try{
// With several rows each pass replaces dataObj, so the last row is returned.
while(crs.next()){
dataObj= new FlowButtonVO();
dataObj.setButtonname(JUtilities.getString(crs,"BUTTONNAME"));
dataObj.setButtonnote(JUtilities.getString(crs,"BUTTONNOTE"));
dataObj.setButtonid(JUtilities.getString(crs,"BUTTONID"));
dataObj.setNameEn(JUtilities.getString(crs,"NAME_EN"));
dataObj.setNum(JUtilities.getString(crs,"BUTTON_NUM"));
}

crs.close();
return dataObj;
}catch(Exception e){
}

return dataObj;
}
/**
 * Raw-SQL counterpart of findAllInOr; the query must return the five column names read below.
 */
public Vector findAll(String sqlStr){
Vector v= new Vector();
CachedRowSet crs=dbtool.querySql(dbSource,sqlStr);
try{
while(crs.next()){
FlowButtonVO dataObj= new FlowButtonVO();
dataObj.setButtonname(JUtilities.getString(crs,"BUTTONNAME"));
dataObj.setButtonnote(JUtilities.getString(crs,"BUTTONNOTE"));
dataObj.setButtonid(JUtilities.getString(crs,"BUTTONID"));
dataObj.setNameEn(JUtilities.getString(crs,"NAME_EN"));
dataObj.setNum(JUtilities.getString(crs,"BUTTON_NUM"));

v.add(dataObj);
}

crs.close();
return v;
}catch(Exception e){
}

return v;
}


/**
 * Builds one UPDATE per element of dataObjs, each with the same condition Hashtable and condType,
 * so every statement targets the same rows. The statements go to DBTool in a single call, and its
 * boolean result is returned.
 */
public boolean Update(Vector dataObjs,Hashtable hashTable,String condType,String[] fieldArr){
FlowButtonVO dataObj= new FlowButtonVO();
Vector updateStrVec =new Vector();
// For example two value objects give two UPDATE strings in updateStrVec, run together at the end.
for(int i=0;i<dataObjs.size();i++){
// A single scratch object is reused; copyFrom refills it from each element, which must be a
// FlowButtonVO or the cast throws.
dataObj.copyFrom((FlowButtonVO)dataObjs.elementAt(i));
Hashtable hashField=new Hashtable();
// Fields that are null are left out of hashField, so they do not appear in the SET part of the
// statement.
hashPut(hashField,"BUTTONNAME",dataObj.getButtonname());
hashPut(hashField,"BUTTONNOTE",dataObj.getButtonnote());
hashPut(hashField,"BUTTONID",dataObj.getButtonid());
hashPut(hashField,"NAME_EN",dataObj.getNameEn());
hashPut(hashField,"BUTTON_NUM",dataObj.getNum());
String sql= MakeSql.ProduceUpdateSql("FLOW_BUTTON",hashField,fieldArr,hashTable,condType);
updateStrVec.add(sql);
}
if(dbtool.executeSql(dbSource,updateStrVec)){
return true;
}
return false;
}
/**
 * Same as the overload above but without a field array passed to ProduceUpdateSql.
 */
public boolean Update(Vector dataObjs,Hashtable hashTable,String condType){
FlowButtonVO dataObj= new FlowButtonVO();
Vector updateStrVec =new Vector();
for(int i=0;i<dataObjs.size();i++){
dataObj.copyFrom((FlowButtonVO)dataObjs.elementAt(i));
Hashtable hashField=new Hashtable();
hashPut(hashField,"BUTTONNAME",dataObj.getButtonname());
hashPut(hashField,"BUTTONNOTE",dataObj.getButtonnote());
hashPut(hashField,"BUTTONID",dataObj.getButtonid());
hashPut(hashField,"NAME_EN",dataObj.getNameEn());
hashPut(hashField,"BUTTON_NUM",dataObj.getNum());
String sql= MakeSql.ProduceUpdateSql("FLOW_BUTTON",hashField,hashTable,condType);
updateStrVec.add(sql);
}
if(dbtool.executeSql(dbSource,updateStrVec)){
return true;
}
return false;
}






/**
 * Produces one INSERT per element, all executed through one DBTool call; returns that call's
 * boolean result.
 */
public boolean insert(Vector dataObjs,String[] fieldArr){
FlowButtonVO dataObj= new FlowButtonVO();
Vector insertVec=new Vector();
for(int i=0;i<dataObjs.size();i++){
dataObj.copyFrom((FlowButtonVO)dataObjs.elementAt(i));
Hashtable insertHash=new Hashtable();
hashPut(insertHash,"BUTTONNAME",dataObj.getButtonname());
hashPut(insertHash,"BUTTONNOTE",dataObj.getButtonnote());
hashPut(insertHash,"BUTTONID",dataObj.getButtonid());
hashPut(insertHash,"NAME_EN",dataObj.getNameEn());
hashPut(insertHash,"BUTTON_NUM",dataObj.getNum());
String insertSql=MakeSql.ProduceInsertSql("FLOW_BUTTON",insertHash,fieldArr);
insertVec.add(insertSql);
}
if(dbtool.executeSql(dbSource,insertVec)){
return true;
}
return false;
}

/**
 * Unlike the array overload, this passes dbSource as the first argument to ProduceInsertSql.
 */
public boolean insert(Vector dataObjs){
FlowButtonVO dataObj= new FlowButtonVO();
Vector insertVec=new Vector();
for(int i=0;i<dataObjs.size();i++){
dataObj.copyFrom((FlowButtonVO)dataObjs.elementAt(i));
Hashtable insertHash=new Hashtable();
hashPut(insertHash,"BUTTONNAME",dataObj.getButtonname());
hashPut(insertHash,"BUTTONNOTE",dataObj.getButtonnote());
hashPut(insertHash,"BUTTONID",dataObj.getButtonid());
hashPut(insertHash,"NAME_EN",dataObj.getNameEn());
hashPut(insertHash,"BUTTON_NUM",dataObj.getNum());
String insertSql=MakeSql.ProduceInsertSql(dbSource,"FLOW_BUTTON",insertHash);
insertVec.add(insertSql);
}
if(dbtool.executeSql(dbSource,insertVec)){
return true;
}
return false;
}


/**
 * Inserts a single object right away; obj must be a FlowButtonVO, or the cast in copyFrom's
 * argument throws ClassCastException.
 */
public String insert(Object obj,String[] fieldArr)
{
FlowButtonVO dataObj= new FlowButtonVO();
String retSql="";
String insertSql="";
dataObj.copyFrom((FlowButtonVO)obj);
Hashtable insertHash=new Hashtable();
hashPut(insertHash,"BUTTONNAME",dataObj.getButtonname());
hashPut(insertHash,"BUTTONNOTE",dataObj.getButtonnote());
hashPut(insertHash,"BUTTONID",dataObj.getButtonid());
hashPut(insertHash,"NAME_EN",dataObj.getNameEn());
hashPut(insertHash,"BUTTON_NUM",dataObj.getNum());
insertSql=MakeSql.ProduceInsertSql("FLOW_BUTTON",insertHash,fieldArr);
// Returns the String that DBTool gives back for this statement, with false as the third argument.
retSql=dbtool.executeSql(dbSource,insertSql,false);
return retSql;
}
/**
 * Single-object insert without a field array; like the batch variant, dbSource is given to
 * ProduceInsertSql.
 */
public String insert(Object obj)
{
FlowButtonVO dataObj= new FlowButtonVO();
String retSql="";
String insertSql="";
dataObj.copyFrom((FlowButtonVO)obj);
Hashtable insertHash=new Hashtable();
hashPut(insertHash,"BUTTONNAME",dataObj.getButtonname());
hashPut(insertHash,"BUTTONNOTE",dataObj.getButtonnote());
hashPut(insertHash,"BUTTONID",dataObj.getButtonid());
hashPut(insertHash,"NAME_EN",dataObj.getNameEn());
hashPut(insertHash,"BUTTON_NUM",dataObj.getNum());
insertSql=MakeSql.ProduceInsertSql(dbSource,"FLOW_BUTTON",insertHash);
retSql=dbtool.executeSql(dbSource,insertSql,false);
return retSql;
}

/**
 * Hashtable rejects null values with a NullPointerException, so null fields are skipped; the
 * generated SQL then omits those columns.
 */
private void hashPut(Hashtable hash,String fieldName,Object obj){
if(obj!=null){
hash.put(fieldName,obj);
}
}
}
