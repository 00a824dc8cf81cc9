/*
 * Runs a caller-supplied query on the data source given to the factory method and maps each result
 * row to a FlowSccreditVO through getVo. getVo reads fifteen fixed columns by name. findOnlyOne
 * keeps a single VO, while findAll collects one VO per row. Because getVo reads through
 * JUtilities, absent or NULL columns arrive as empty strings.
 */
package workflow.dboperate;

import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowSccreditVO;

public class FlowSccreditOP
{
    /**
     * Taken from DBFactory each time an instance is created.
     */
    DBTool dbtool = DBFactory.getDBTool();
    private String dbSource = "";

    private FlowSccreditOP(String dbSource)
    {
        this.dbSource = dbSource;
    }

    /**
     * The constructor is private, so instances come only from here; each call makes a new object
     * bound to dbSource.
     */
    public static FlowSccreditOP getOperateTable(String dbSource)
    {
        return new FlowSccreditOP(dbSource);
    }

    public FlowSccreditVO findOnlyOne(String sqlStr)
    {
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        FlowSccreditVO vo = null;
        try
        {
            // Each row overwrites vo, so with several rows the VO of the last row is returned, and
            // with no rows the result stays null.
            while(crs.next())
            {
                vo = getVo(crs);
            }
            crs.close();
        }
        catch(Exception e){ }
        return vo;
    }

    public Vector<FlowSccreditVO> findAll(String sqlStr)
    {
        Vector<FlowSccreditVO> vec = new Vector<FlowSccreditVO>();
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        try
        {
            // An empty result gives an empty Vector, never null.
            while(crs.next())
            {
                vec.add(getVo(crs));
            }
            crs.close();
        }
        catch(Exception e){ }
        return vec;
    }

    /**
     * Column names must match the query's select list; a column the query leaves out yields ""
     * instead of an error.
     */
    private FlowSccreditVO getVo(CachedRowSet crs)
    {
        FlowSccreditVO vo = new FlowSccreditVO();
        vo.setSccreditid(JUtilities.getString(crs,"SCCREDITID"));
        vo.setFsccreditid(JUtilities.getString(crs,"FSCCREDITID"));
        vo.setTopfsccreditid(JUtilities.getString(crs,"TOPFSCCREDITID"));
        vo.setFiletype(JUtilities.getString(crs,"FILETYPE"));
        vo.setUserid(JUtilities.getString(crs,"USERID"));
        vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
        vo.setSccredituserid(JUtilities.getString(crs,"SCCREDITUSERID"));
        vo.setSccreditdeptid(JUtilities.getString(crs,"SCCREDITDEPTID"));
        vo.setSccredittype(JUtilities.getString(crs,"SCCREDITTYPE"));
        vo.setIssccredit(JUtilities.getString(crs,"ISSCCREDIT"));
        vo.setSccreditdate(JUtilities.getString(crs,"SCCREDITDATE"));
        vo.setSccbegindate(JUtilities.getString(crs,"SCCBEGINDATE"));
        vo.setSccenddate(JUtilities.getString(crs,"SCCENDDATE"));
        vo.setZStatus(JUtilities.getString(crs,"Z_STATUS"));
        vo.setZWhen(JUtilities.getString(crs,"Z_WHEN"));
        return vo;
    }
}
