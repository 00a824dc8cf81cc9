/*
 * Builds SELECT, UPDATE and INSERT statements as plain strings from Hashtable maps of column names
 * to values, using MessageFormat patterns for each piece. Selects and updates first call makeCond
 * to turn a condition map into a where-clause joined by the caller's connector. Values pass
 * through convertString and go into the apostrophe-wrapped slot of a pattern, except the listed
 * int fields in ProduceInsertSqlIntField. Lists are built with a trailing comma that is then cut
 * off, so each builder assumes at least one column. Column order follows Hashtable enumeration
 * unless a field array fixes it.
 */
package workflow.common;

import com.workflow.service.sys.FlowSysProp;

import java.util.Enumeration;
import java.util.Hashtable;

import workflow.locale.MessageFormat;
import workflow.service.factory.ConvertFactory;

public class MakeSql {

  public MakeSql() {
  }

  /**
   * Returns select * followed by the where-clause from makeCond; a null or empty condition map
   * leaves only select * from the table and a trailing space.
   */
  public static String produceSql(Hashtable hashTable, String cond,String tableName) {
    String condition = makeCond(hashTable, cond);
    String strSelect = MessageFormat.format("select * from {0} {1}", tableName,
        condition);
    return strSelect;
  }

  public static String produceSql(Hashtable hashTable, String cond,
                                  String[] fieldArr,String tableName) {
    String condition = makeCond(hashTable, cond);
    String selectStr = "";
    // Upper-cases each requested field and adds a comma after it, e.g. id and name become ID,NAME,
    // before the last comma is cut.
    for (int i = 0, len = fieldArr.length; i < len; i++) {
      selectStr = MessageFormat.format("{0}{1},", selectStr,
                                       fieldArr[i].toUpperCase());
    }
    // An empty fieldArr leaves selectStr empty, and substring(0, -1) then throws
    // StringIndexOutOfBoundsException, so at least one field is required.
    selectStr = selectStr.substring(0, selectStr.length() - 1);
    String strSelect = MessageFormat.format("select {0} from {1} {2}", selectStr,tableName, condition);
    return strSelect;
  }

  /**
   * Every value placed into a quoted slot in this class first goes through this delegation, using
   * the default system id from FlowSysProp.
   */
  public static String convertString(String field) {
     return ConvertFactory.convertString(FlowSysProp.DEFAULT_SYSID, field);
  }


  /**
   * Sets every entry of hashField, using the keys as written (not upper-cased) and each value's
   * toString, then appends the clause from makeCond.
   */
  public static String ProduceUpdateSql(String tableName, Hashtable hashField,
                                        Hashtable hashTable, String cond) {
    //处理条件
    String condition = makeCond(hashTable, cond);
    Enumeration enumField = hashField.keys();
    String strUpdate = MessageFormat.format("update {0} set ", tableName);
    String key, value;
    while (enumField.hasMoreElements()) {
      key = enumField.nextElement().toString();
      // Hashtable stores no null values, so a key taken from the enumeration always has a value to
      // call toString on.
      value = hashField.get(key).toString();
      value=convertString(value);
      strUpdate = MessageFormat.format("{0}{1}=''{2}'',", strUpdate, key, value);
    }
    // Cuts the trailing comma; with an empty hashField it cuts the space after set instead,
    // leaving update T set followed by the condition.
    strUpdate = MessageFormat.format("{0} {1}",
                                     strUpdate.substring(0,
        strUpdate.length() - 1), condition);
    return strUpdate;
  }
  /**
   * Sets only the columns named in fieldArr, in array order; each name is upper-cased before
   * lookup, so hashField keys must be upper-case to be found.
   */
  public static String ProduceUpdateSql(String tableName, Hashtable hashField,String[] fieldArr,
                                        Hashtable hashTable, String cond) {
    //处理条件
    String condition = makeCond(hashTable, cond);
    Enumeration enumField = hashField.keys();
    String strUpdate = MessageFormat.format("update {0} set ", tableName);
    //fieldArr为要处理的字段
    for(int i=0;i<fieldArr.length;i++){
      // A key missing from hashField yields null, which is cast and handed to convertString as it
      // is.
      strUpdate=MessageFormat.format("{0}{1}=''{2}'',",strUpdate,fieldArr[i].toUpperCase(),convertString((String)hashField.get(fieldArr[i].toUpperCase())));
    }
    strUpdate = MessageFormat.format("{0} {1}",
                                     strUpdate.substring(0,strUpdate.length() - 1),
                                     condition);
    return strUpdate;
  }

  /**
   * Yields the same statement as the two-argument ProduceInsertSql: names are upper-cased for the
   * column list, but values are fetched with the original key.
   */
  public static String ProduceInsertSql(String dbSource,String tableName,
                                        Hashtable hashField) {
    Enumeration keyEnum = hashField.keys();
    String strInsert = MessageFormat.format("insert into {0}(", tableName);
    String condition = " values(";
    String key;
    while (keyEnum.hasMoreElements()) {
      key = keyEnum.nextElement().toString();
      strInsert = MessageFormat.format("{0}{1},", strInsert, key.toUpperCase());
      // The (String) cast requires every value in hashField to be a String, otherwise
      // ClassCastException is thrown.
      condition = MessageFormat.format("{0}''{1}'',", condition,convertString((String)hashField.get(key)));
    }
    // Dropping the last character removes the trailing comma; for an empty map it removes the
    // opening parenthesis instead, so at least one entry is needed.
    strInsert = MessageFormat.format("{0})", strInsert.substring(0, strInsert.length() - 1));
    condition = MessageFormat.format("{0})", condition.substring(0,condition.length() - 1));
    strInsert += condition;
    return strInsert;
  }

  
  /**
   * Inserts only the fields in fieldArr, in array order, looking each value up by its upper-cased
   * name.
   */
  public static String ProduceInsertSql(String tableName,
                                        Hashtable hashField,String[] fieldArr) {
    String strInsert = MessageFormat.format("insert into {0}(", tableName);
    String condition = " values(";
    for(int i=0;i<fieldArr.length;i++){
      strInsert = MessageFormat.format("{0}{1},", strInsert, fieldArr[i].toUpperCase());
      condition = MessageFormat.format("{0}''{1}'',", condition,convertString((String)hashField.get(fieldArr[i].toUpperCase())));
    }
    strInsert = MessageFormat.format("{0})", strInsert.substring(0, strInsert.length() - 1));
    condition = MessageFormat.format("{0})", condition.substring(0,condition.length() - 1));
    strInsert += condition;
    return strInsert;    
  }
  
  public static String ProduceInsertSql(String tableName,Hashtable hashField) {
    Enumeration keyEnum = hashField.keys();
    String strInsert = MessageFormat.format("insert into {0}(", tableName);
    String condition = " values(";
    String key;
    while (keyEnum.hasMoreElements()) {
      key = keyEnum.nextElement().toString();
      strInsert = MessageFormat.format("{0}{1},", strInsert, key.toUpperCase());
      condition = MessageFormat.format("{0}''{1}'',", condition,convertString((String)hashField.get(key)));
    }
    strInsert = MessageFormat.format("{0})", strInsert.substring(0, strInsert.length() - 1));
    condition = MessageFormat.format("{0})", condition.substring(0,condition.length() - 1));
    strInsert += condition;
    return strInsert;
  }

  /**
   * Like ProduceInsertSql, but a value whose key exactly matches an entry of intFieldArr
   * (case-sensitive, before upper-casing) is written bare and skips convertString.
   */
  public static String ProduceInsertSqlIntField(String tableName,Hashtable hashField,String[] intFieldArr) {
    Enumeration keyEnum = hashField.keys();
    String strInsert = MessageFormat.format("insert into {0}(", tableName);
    String condition = " values(";
    String key;
    String temp;
    while (keyEnum.hasMoreElements()) {
      key = keyEnum.nextElement().toString();
      strInsert = MessageFormat.format("{0}{1},", strInsert, key.toUpperCase());
      temp = MessageFormat.format("''{0}'',", convertString((String) hashField.get(key)));
      for (int i = 0; i < intFieldArr.length; i++) {
        // Example: with intFieldArr holding AGE, key AGE with value 30 adds 30, to the values
        // list, while key NAME keeps the quoted slot.
        if (key.equals(intFieldArr[i])) {
          temp = MessageFormat.format("{0},", (String) hashField.get(key));
          break;
        }
      }
      condition += temp;
    }
    strInsert = MessageFormat.format("{0})",strInsert.substring(0, strInsert.length() - 1));
    condition = MessageFormat.format("{0})",condition.substring(0, condition.length() - 1));
    strInsert += condition;
    return strInsert;
  }



  /**
   * Returns an empty string for a null or empty map; otherwise a clause that starts with where,
   * without a leading space, and joins the pairs with cond.
   */
  public static String makeCond(Hashtable hashTable, String cond) {
	    String value, condition = " where ";
	    String condition1 = ""; 
	    if (hashTable != null) {
	      if ( hashTable.size() == 0) {
	        condition = "";
	      } else {
	        Enumeration keyEnum = hashTable.keys();
	        String key;
	        while (keyEnum.hasMoreElements()) {
	          key = keyEnum.nextElement().toString().trim();
	          // The key was trimmed before lookup, so a stored key with surrounding spaces is not
	          // found, get returns null and toString throws NullPointerException.
	          value = hashTable.get(key).toString().trim();
	          value=convertString(value);
	          // The special key (CONDITION) becomes no pair; its converted value is kept whole and
	          // appended after the pairs.
	          if ( !key.equals("(CONDITION)")) {
	            condition = MessageFormat.format("{0}{1}=''{2}'' {3} ", condition,key, value, cond);
	          } 
	          else {
	        	  condition1 = MessageFormat.format(" {0}",value);
	          }
	        }
	        // Example with cond and and pairs A, B: the text is where A=.. and B=.. and, with
	        // spaces around it; lastIndexOf finds the final and, substring(1, end) drops it and
	        // the leading space, and trim clears the rest. If cond does not occur, end is -1 and
	        // the whole text is kept.
	        int end = condition.lastIndexOf(cond);
	        condition = condition.substring(1, end < 0 ? condition.length() : end).
	            trim();
	        condition += condition1;
	      }
	    }
	    else{
	      condition = "";
	    }
	    return condition;
	  }
}
