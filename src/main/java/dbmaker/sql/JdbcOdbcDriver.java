package dbmaker.sql;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

public class JdbcOdbcDriver extends JdbcOdbc implements Driver
{
	public static final int majorVersion= 1;
	public static final int minorVersion= 0;

    private final boolean jdbcCompliant= false;

    protected static JdbcOdbcAPI ODBCOBJ= null;
    protected static int hENV= 0;
    protected static int hDBC_getProInfo= 0;
    private int dbindex;

    private int nConn= 0;

    private String dllVersion= null;
    private int dllHandler= 0;
    
    public static int[] SQLFunc_t = new int[94];

    /**
     * Loading the class registers one instance with DriverManager; a registration failure is only
     * traced, so the class still loads but the driver is never offered for connections.
     */
    static
    {
    	trace("JdbcOdbcDriver static method - create error table");
        JdbcErr.createJdbcErrTable();

        // register
   	    trace("JdbcOdbcDriver static method - register driver");
        JdbcOdbcDriver jdbcDriver= new JdbcOdbcDriver();
        try
        {
            DriverManager.registerDriver(jdbcDriver);
        } 
        catch (SQLException sqlEx)
        {
        	trace("register driver fail ("+ sqlEx.getMessage() +")");
        }
    }

/**
 * Every new driver instance resets the shared API object and handles.
 *
 */
    public JdbcOdbcDriver()
    {
        ODBCOBJ= null;
        hENV= 0;
        hDBC_getProInfo= 0;
    }


// Driver Interface in JDBC API


/**
 *  Test if driver can connect the given URL.
 *      
 *  @param  url
 *  @return boolean		true	:	driver can connect the URL
 *  					false	:	driver can't connect the URL
 */
    public boolean acceptsURL(String url) throws SQLException
    {
        int index1= 0, index2= 0;

        if (trusted())
        {
            // A URL with no colon, or one starting with a colon, is traced and rejected; a URL
            // with the right prefix but no second colon is rejected without a trace.
            index1= url.indexOf(":");

            if (index1 > 0)
            {
                String protocol= url.substring(0, index1);
                if (protocol.equalsIgnoreCase("jdbc"))
                {
                    index2= url.indexOf(":", index1 + 1);
                    if (index2 > 0)
                    {
                        String subprot = url.substring(index1 + 1, index2);
                        if (subprot.equalsIgnoreCase("dbmaker"))
                        {
                            // Records the position of the second colon for getdbname; this is
                            // per-instance state that each accepted URL overwrites.
                            dbindex= index2;
                            return true;
                        }
                    }
                }
            } 
            else
            {
                trace("invalid URL - " + url + " (index1 = " + index1 + ", index2 = " + index2 + ")");
            }
        }

        return false;
    }

/**
 * Allocate a connection handle in the given environment.
 *
 */
    public int allocConn(int hEnv) throws SQLException 
    {
        int hConn= 0;
        trace("Connection.allocConn");
        try 
        {
            hConn= ODBCOBJ.jdbcAllocConnect(hEnv);
        }
        catch (SQLException sqlEx) 
        {
            throw JDBCError(JdbcErr.JERR_INTERNAL_ERROR, null, sqlEx);
        }

        nConn++;

        return hConn;
    }

/**
 * Reset the environment handle once no connection uses it; freeConn frees it then.
 *
 */
    public synchronized void cleanEnv() throws SQLException 
    {
        if (nConn == 0)
            hENV= 0;
    }

/**
 * Method connect
 *
 *
 * @param url
 * @param properties
 *
 * @return Connection
 *
 * @exception SQLException
 *
 */
    public synchronized Connection connect(String url, Properties properties) throws SQLException
    {
        // Returning null rather than throwing is what DriverManager expects for a URL that belongs
        // to another driver, so it can move on to the next registered driver.
        if (!acceptsURL(url))
        {
            return null;
        }

        if (!initialize())
        {
            return null;
        }

        // Everything after the second colon is the database name: "jdbc:dbmaker:DBSAMPLE" gives
        // "DBSAMPLE", and "jdbc:dbmaker:" gives an empty name.
        String dbname= getdbname(url);

        JdbcOdbcConnection connection= new JdbcOdbcConnection(dbname, properties, ODBCOBJ, hENV, this);
        connection.setURL(url);

        return connection;
    }

/**
 * Disconnect the given connection handle.
 *
 */
    public void disConn(int hConn) throws SQLException 
    {
        trace("Connection.disConn");
        try 
        {
            ODBCOBJ.jdbcDisconnect(hConn);
        }
        catch (SQLException sqlEx) 
        {
            throw JDBCError(JdbcErr.JERR_DISCONN_FAIL, null, sqlEx);
        }
    }

/**
 * Free the given connection handle.
 *
 */
    public synchronized void freeConn(int hConn) throws SQLException 
    {
        trace("Connection.freeConn");
        try 
        {
            ODBCOBJ.jdbcFreeConnect(hConn);
        }
        catch (SQLException sqlEx) 
        {
            throw JDBCError(JdbcErr.JERR_INTERNAL_ERROR, null, sqlEx);
        }
        // nConn counts handles from allocConn; the environment is released only when the count
        // comes back to zero, so every allocConn must be matched by exactly one freeConn. It takes
        // the driver's lock, which connect holds around allocConn.
        nConn--;

        if (nConn == 0)
        {
            // last connection gone: free the environment, so that the next connect makes a new one
            ODBCOBJ.jdbcFreeEnv(hENV);
            hENV= 0;
        }
    }

/**
 *  Return the major release level of DBMaker
 *  @return int		MajorVersion
 */
    public int getMajorVersion()
    {
        return majorVersion;
    }


/**
 *  Return the minor release level of DBMaker
 *  @return int		MinorVersion
 */
    public int getMinorVersion()
    {
        return minorVersion;
    }

/**
 * Method getPropertyInfo
 *
 *
 * @param orign_url
 * @param properties
 *
 * @return DriverPropertyInfo[]
 *
 * @exception SQLException
 *
 */
    public DriverPropertyInfo[] getPropertyInfo(String orign_url, java.util.Properties properties)
	throws SQLException
    {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.Driver.getPropertyInfo(String, java.util.Properties)", null);
    }

/**
 *  Returns true if this driver complies with the JDBC specification.
 *
 */
    public boolean jdbcCompliant() 
    {
	return jdbcCompliant;
    }

// private method or variable

/**
 * Method getdbname
 *
 *
 * @param orgin_url
 *
 * @return String
 *
 * @exception SQLException
 *
 */
    private String getdbname(String orgin_url) throws SQLException
    {
        String dbname= null;
        if (acceptsURL(orgin_url))
        {
            dbname= orgin_url.substring(dbindex + 1);
        }
        return dbname;
    }

/**
 *  Initialize the environment and connection handler of dbmaker
 *  
 *  @return boolean		true	:	initialize the environment/connection successful
 *  					false	:	initialize the environment/connection fail
 */
    private boolean initialize() throws SQLException 
    {
    	int     libraryMode;
    	int     hDLL[] = new int[1];

    	trace("Connection.initialize");

    	if (ODBCOBJ == null)
            ODBCOBJ = new JdbcOdbcAPI();

    	// The environment is allocated only once while hENV is nonzero; a failed allocation leaves
    	// hENV at zero and makes connect return null.
    	if (hENV == 0)
    	{
            String cmdvalue;
            cmdvalue = System.getProperty("DM_DRIVER_MODE");
            // 1: multi user, 2: single user, 0: reuse the loaded library
            libraryMode = 1;
            if (cmdvalue != null && cmdvalue.compareTo("SINGLE_USER") == 0)
                libraryMode = 2;

            if (dllVersion == null)
            {
                hDLL[0] = 0;
            } else
            {
                hDLL[0] = dllHandler;
                // The library is reused only when the mode string matches the one it was loaded
                // with; no mode property (null) does not match a named mode.
                if (dllVersion.equals(cmdvalue))
                    libraryMode = 0;
            }

            try 
            {
                hENV = ODBCOBJ.jdbcAllocEnv(SQLFunc_t, libraryMode, hDLL);
            } 
            catch (SQLException sqlEx) 
            {
                trace("allocate env fail - " + sqlEx.getMessage());
                return false;
            }

            // These are updated only after a successful allocation, so a failed attempt keeps the
            // previous library handle and mode.
            dllVersion= cmdvalue;
            dllHandler = hDLL[0];
    	}

    	return true;
    }

    boolean trusted()
    {
	return true;
    }

    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException
    {
        throw new java.sql.SQLFeatureNotSupportedException(JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,
                "Driver.getParentLogger()", null).getMessage());
    }
}
