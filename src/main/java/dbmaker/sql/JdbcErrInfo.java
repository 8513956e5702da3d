package dbmaker.sql;

/**
 * JdbcErrInfo is an internal class describing the error information
 * structure. 
 */
public class JdbcErrInfo {
    /** 
     * The JDBC driver error number
     */
    protected int nativerc;

    /** 
     * The error message associated with this error 
     */
    protected String errmsg ;

    /**
     * The symbolic name of the error
     */
    protected String symbol;
    
    /**
     * Plain holder; the three values are stored as given with no checks, so a null message shows
     * up as "null" in the final exception text.
     */
    public JdbcErrInfo(int nativerc,String errmsg,String symbol)
    {
        this.nativerc = nativerc;
        this.errmsg = errmsg;
        this.symbol = symbol;
    }
} ;
