/*
 * Builds a static lookup table from JDBC error codes to JdbcErrInfo records, each holding the
 * code, a message and a symbolic name. createJdbcErrTable registers every code through
 * fillErrInfo, which stores each record in ErrTable under its code boxed as an Integer.
 * JdbcOdbc.JDBCError later fetches the entry by the same boxed code and starts its SQLException
 * message with the stored text. ErrTable and the code fields are static state shared across the
 * package, so the table has to be filled before any error is raised.
 */
package dbmaker.sql;

import java.util.Hashtable;

public class JdbcErr 
{
    /* error value table */
    protected static Hashtable ErrTable = new Hashtable();

    /* JDBC error code definition */
    protected static int  JERR_CANNOT_NULL_STRING			= 1;
    /**
     * The codes run from 1 to 32 with no gaps or repeats, so each one keys its own table entry.
     * The same number is also passed on as the vendor error code of the SQLException that
     * JDBCError throws or returns.
     */
    protected static int  JERR_CANNOT_EMPTY_STRING			= 2;
    protected static int  JERR_OBJECT_IS_CLOSED				= 3;
    protected static int  JERR_UNSUPPORT_OPERATION			= 4;
    protected static int  JERR_PREV_RS_NOT_CLOSED			= 5;
    protected static int  JERR_INV_FETCH_DIRECTION_VAL 		= 6;
    protected static int  JERR_UNSUPPORT_FETCH_DIRECTION_VAL 	= 7;
    protected static int  JERR_INTERNAL_ERROR				= 8;
    protected static int  JERR_CANNOT_GET_ENOUGH_STREAM		= 9;
    protected static int  JERR_INV_PARAM_NUM				= 10;
    protected static int  JERR_DISCONN_FAIL				    = 11;
    protected static int  JERR_DRIVER_NOT_SUPPORT_SQL_TYPE	= 12;
    protected static int  JERR_CONN_FAIL                    = 13;
    protected static int  JERR_INV_RS_TYPE					= 14;
    protected static int  JERR_INV_RS_CONCUR			    = 15;
    protected static int  JERR_INV_START_POS				= 16;
    protected static int  JERR_INV_GET_LENGTH				= 17;
    protected static int  JERR_CURSOR_FORWARD_ONLY 			= 18;
    protected static int  JERR_RS_CONTAIN_NO_ROW			= 19;
    protected static int  JERR_CURSOR_POS_INCORRECT			= 20;
    protected static int  JERR_ROW_HAS_DELETED				= 21;
    protected static int  JERR_CANNOT_FIND_COLUMN			= 22;
    protected static int  JERR_CANNOT_GET_BLOB				= 23;
    protected static int  JERR_INV_COLUMN_NUM 			    = 24;
    protected static int  JERR_CONCUR_READ_ONLY		 	    = 25;
    protected static int  JERR_INV_INSERT_POS 			    = 26;
    protected static int  JERR_INV_FETCH_SIZE				= 27;
    protected static int  JERR_CANNOT_UPDATE_ROW			= 28;
    protected static int  JERR_INV_CURSOR_TYPE			    = 29;
    protected static int  JERR_INV_SCOPE_VALUE			    = 30;
    protected static int  JERR_INV_JDBC_DATA_TYPE			= 31;
    protected static int  JERR_INV_TRANS_ISOLATION_VAL		= 32;
    
    /**
     * Has to run before any JDBCError call, since both overloads read errmsg straight from the
     * fetched entry. Running it again puts the same 32 entries back, each put replacing the old
     * value under an equal key, so the contents stay the same.
     */
    protected static void createJdbcErrTable()
    {
        // Each message ends in a space or in a colon and space because JDBCError appends its
        // context text directly after it. For example, code 4 with "Blob.free()" becomes
        // "unsupport operation : Blob.free()", and the three-argument form may also add " (code,
        // message)" taken from a wrapped SQLException.
        fillErrInfo( JERR_CANNOT_NULL_STRING,		"input string cannot be a null string ",		"JERR_CANNOT_NULL_STRING");
        fillErrInfo( JERR_CANNOT_EMPTY_STRING,	"input string cannot be a empty string ",	    "JERR_CANNOT_EMPTY_STRING");
        fillErrInfo( JERR_OBJECT_IS_CLOSED,		"the object is closed ",		    "JERR_OBJECT_IS_CLOSED");
        fillErrInfo( JERR_UNSUPPORT_OPERATION,	"unsupport operation : ",	    "JERR_UNSUPPORT_OPERATION");
        fillErrInfo( JERR_PREV_RS_NOT_CLOSED,		"Previous result set has not closed yet ",		"JERR_PREV_RS_NOT_CLOSED");
        fillErrInfo( JERR_INV_FETCH_DIRECTION_VAL, 		"invalid fetch direction value, should be :  ",  			"JERR_INV_FETCH_DIRECTION_VAL");
        fillErrInfo( JERR_UNSUPPORT_FETCH_DIRECTION_VAL, 	"driver does not support this fetch direction value : ",		"JERR_UNSUPPORT_FETCH_DIRECTION_VAL");
        fillErrInfo( JERR_INTERNAL_ERROR,			"driver internal error ",			"JERR_INTERNAL_ERROR");
        fillErrInfo( JERR_CANNOT_GET_ENOUGH_STREAM,	    "cannot get enough stream specified by input length, input length is  ",		    "JERR_CANNOT_GET_ENOUGH_STREAM");
        fillErrInfo( JERR_INV_PARAM_NUM,				"parameter number not in valid parameter number range :  ",				    "JERR_INV_PARAM_NUM");
        fillErrInfo( JERR_DISCONN_FAIL,				    "fail to disconnect ",				        "JERR_DISCONN_FAIL");
        fillErrInfo( JERR_DRIVER_NOT_SUPPORT_SQL_TYPE,		"driver does not support this SQL type : ",		"JERR_DRIVER_NOT_SUPPORT_SQL_TYPE");
        fillErrInfo( JERR_CONN_FAIL,				    "fail to establish a connection ",				        "JERR_CONN_FAIL");
        fillErrInfo( JERR_INV_RS_TYPE,					"invalid result set type, should be : ",				        "JERR_INV_RS_TYPE");
        fillErrInfo( JERR_INV_RS_CONCUR,				    "invalid result set concurrency value, should be : ",				    "JERR_INV_RS_CONCUR");
        // JdbcOdbcBlob.getBytes raises this code for any start below 1 and passes no context text,
        // so the message is shown as it stands. It raises code 17 the same way for a negative
        // length.
        fillErrInfo( JERR_INV_START_POS,				    "invalid start position, should be larger than zero ",				    "JERR_INV_START_POS");
        fillErrInfo( JERR_INV_GET_LENGTH,				    "invalid getting length  ",				    "JERR_INV_GET_LENGTH");
        fillErrInfo( JERR_CURSOR_FORWARD_ONLY, 	        "cursor type is forward only; can't perform this operation ",		        "JERR_CURSOR_FORWARD_ONLY");
        fillErrInfo( JERR_RS_CONTAIN_NO_ROW,			    "this resultset contains no row. ",			    "JERR_RS_CONTAIN_NO_ROW");
        fillErrInfo( JERR_CURSOR_POS_INCORRECT,			"current row can't perform INSERT/DELETE/UPDATE ",		        "JERR_CURSOR_POS_INCORRECT");
        fillErrInfo( JERR_ROW_HAS_DELETED,				    "current row has deleted  ",			        "JERR_ROW_HAS_DELETED");
        fillErrInfo( JERR_CANNOT_FIND_COLUMN,			    "cannot find a column for this column name  ",			    "JERR_CANNOT_FIND_COLUMN");
        fillErrInfo( JERR_CANNOT_GET_BLOB,				    "cannot get blob from this data type  ",				    "JERR_CANNOT_GET_BLOB");
        fillErrInfo( JERR_INV_COLUMN_NUM, 			        "column number is not in valid column number range ",				    "JERR_INV_COLUMN_NUM");
        fillErrInfo( JERR_CONCUR_READ_ONLY,		        "the concurrency type is read only; can't perform this operation  ",                          "JERR_CONCUR_READ_ONLY");
        fillErrInfo( JERR_INV_INSERT_POS,                  "the current position cannot operate insertRow()  ", 			                 "JERR_INV_INSERT_POS");
        fillErrInfo( JERR_INV_FETCH_SIZE,					"invalid fetch size; should be greater than 0  ", 					        "JERR_INV_FETCH_SIZE");
        fillErrInfo( JERR_CANNOT_UPDATE_ROW, 				"cannot update current row; probably because current row has deleted or no such row ", 			        "JERR_CANNOT_UPDATE_ROW");

        fillErrInfo( JERR_INV_CURSOR_TYPE,				"invalid cursor type ",	"JERR_INV_CURSOR_TYPE");
        fillErrInfo( JERR_INV_SCOPE_VALUE,				"invalid scope value ",	"JERR_INV_SCOPE_VALUE");
    
        fillErrInfo( JERR_INV_JDBC_DATA_TYPE,				"this data type does not define in java.sql.Types : ",	"JERR_INV_JDBC_DATA_TYPE");
        
        fillErrInfo( JERR_INV_TRANS_ISOLATION_VAL, 		"invalid translation isolation level value ",  	 "JERR_INV_TRANS_ISOLATION_VAL");  
    }
	
    /**
     * The key is a new Integer, and the lookups in JdbcOdbc build their own new Integer. These
     * still match because Integer compares by value in hashCode and equals. A later call with a
     * code already in use replaces the earlier record without any error.
     */
    private static void fillErrInfo(int code,String str,String symbol)
    {
        JdbcErrInfo err = new JdbcErrInfo(code,str,symbol);
        ErrTable.put(new Integer (code) ,err);
    } 

} ;
