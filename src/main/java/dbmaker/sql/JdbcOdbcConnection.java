/*
 * Implements a JDBC Connection on top of a native ODBC-style API object (ODBCOBJ), using an
 * environment handle supplied by the caller and a connection handle allocated here. The
 * constructor allocates the connection handle through the driver, sets a connect-mode attribute
 * from a JVM system property, and connects with user and password taken from the Properties.
 * Statement factories allocate a statement handle, optionally set cursor attributes and prepare
 * the SQL, then wrap the handle and register the wrapper in a Hashtable used as a set. commit,
 * rollback and close act on that shared state: statements are reset or closed, and registered
 * blobs, clobs and input streams are closed. Non-fatal SQLWarnings from the API are stored in
 * lastWarning instead of being thrown, and many newer JDBC methods throw an unsupported-operation
 * error.
 */
package dbmaker.sql;

import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

public class JdbcOdbcConnection extends JdbcOdbc implements Connection  {

    /**
     * Native API wrapper supplied by the driver; every handle operation in this class goes through
     * it.
     */
    protected JdbcOdbcAPI ODBCOBJ;
    protected JdbcOdbcDriver myDriver;
    /**
     * Environment handle supplied by the caller; used by allocConn and by jdbcTransact for commit
     * and rollback.
     */
    protected int hENV;
    /**
     * Connection handle; 0 before allocation, after a failed connect and after close.
     */
    protected int hDBC;
    /**
     * Starts true and becomes false only at the very end of a successful constructor; every
     * checkClosed guard reads it.
     */
    protected boolean isClose;
    /**
     * Set only through setURL; the url passed to the constructor is used to connect but is not
     * stored here.
     */
    protected String URL;
    /**
     * Holds only the most recent warning: each caught SQLWarning replaces the previous one, so
     * earlier warnings are lost rather than chained.
     */
    protected SQLWarning lastWarning;
    /**
     * Used as a set: keys are the open statements and values are empty strings; closeAllStmt,
     * resetAllStmt and deregisterStmt work on the keys.
     */
    private Hashtable statementList;
    /**
     * Blob, clob and input stream registries below are also key-only sets, emptied of live objects
     * by closeBCList on commit, rollback and close.
     */
    private Hashtable blobList;
    private Hashtable clobList;
    private Hashtable inputStreamList;

    // Constructor
    public JdbcOdbcConnection(String url, Properties info, JdbcOdbcAPI odbcApi, int henv, JdbcOdbcDriver driver) throws SQLException {
        JdbcOdbc.trace("new a Connection object");
        ODBCOBJ = odbcApi;
        myDriver = driver;
        hENV = henv;
        hDBC = 0;
        URL = null;
        lastWarning = null;
        // The connection counts as closed until jdbcConnect succeeds, so methods guarded by
        // checkClosed refuse work during a half-built state.
        isClose = true;

        // allocate connection and set connection attribute
        try {
            // A warning raised while allocating is kept in lastWarning rather than aborting
            // construction.
            hDBC = myDriver.allocConn(hENV);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }

        String username = null;
        String password = null;
        // The mode comes from JVM system properties, not from the info Properties passed in.
        String cMode = System.getProperty("DM_CONNECT_MODE");

        // connection mode attribute (1402): 2 = create db, 1 = start db, 0 = normal
        if (cMode != null) {
            // compareTo(...) == 0 is an exact, case-sensitive match, so for example "create_db"
            // falls through to the else branch and sets mode 0.
            if (cMode.compareTo("CREATE_DB") == 0) {
                ODBCOBJ.jdbcSetConnectAttrInt(hDBC, 1402, 2);
            } else if (cMode.compareTo("START_DB") == 0) {
                ODBCOBJ.jdbcSetConnectAttrInt(hDBC, 1402, 1);
            } else {
                ODBCOBJ.jdbcSetConnectAttrInt(hDBC, 1402, 0);
            }
        } else {
            ODBCOBJ.jdbcSetConnectAttrInt(hDBC, 1402, 0);
        }

        // A missing user or password becomes the empty string, so these arguments to jdbcConnect
        // are never null.
        username = info.getProperty("user", "");
        password = info.getProperty("password", "");

        // connect
        try {
            ODBCOBJ.jdbcConnect(hDBC, url, username, password);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        } catch (SQLException e) {
            myDriver.freeConn(hDBC);
            hDBC = 0;
            myDriver.cleanEnv();
            throw JdbcOdbc.JDBCError(JdbcErr.JERR_CONN_FAIL, null, e);
        }
        // The tracking tables exist only once the connect has succeeded; isClose is cleared last.
        statementList = new Hashtable();
        blobList = new Hashtable();
        clobList = new Hashtable();
        inputStreamList = new Hashtable();
        isClose = false;

    }

    // Public Function
    // Clear all warnings related to the connection object.
    public void clearWarnings() throws SQLException {
        trace("Connection.clearWarning");
        // Only the single stored warning is dropped; statements keep their own state.
        lastWarning = null;
    }

    // Closes a connection.
    public void close() throws SQLException {
        trace("Connection.close");
        // A second close does not return quietly but throws SQLWarning, which is a SQLException
        // subclass; finalize swallows it.
        if (!isClose) {
            // Any value other than exactly "TERMINATE_DB", including an unset property, gives
            // disconnect mode 0.
            String dMode = System.getProperty("DM_DISCONNECT_MODE");
            // disconnection mode attribute (1403): 1 = terminate db, 0 = normal
            if (dMode != null && dMode.compareTo("TERMINATE_DB") == 0) {
                ODBCOBJ.jdbcSetConnectAttrInt(hDBC, 1403, 1);
            } else {
                ODBCOBJ.jdbcSetConnectAttrInt(hDBC, 1403, 0);
            }

            // Statements are closed while the connection handle is still valid; only then is the
            // handle disconnected, freed and zeroed, and the environment cleaned.
            closeAllStmt();
            myDriver.disConn(hDBC);
            myDriver.freeConn(hDBC);
            hDBC = 0;
            myDriver.cleanEnv();
            isClose = true;
            closeBCList();
        } else {
            throw new SQLWarning("Connection has been close");
        }
    }

    // Close all statement in the list
    public synchronized void closeAllStmt() throws SQLException {
        // Iterates the keys of statementList and closes each statement; synchronized on the
        // connection so registration methods that are also synchronized cannot interleave.
        if (statementList.size() != 0) {
            Enumeration klist;
            Statement tmpstmt;

            for (klist = statementList.keys(); klist.hasMoreElements();) {
                tmpstmt = (Statement) klist.nextElement();
                tmpstmt.close();
            }
        }
    }

    public synchronized void closeBCList() throws SQLException {
        // Closes every registered blob, then every clob, then every input stream; commit, rollback
        // and close all call it, so these objects do not stay usable past the end of a
        // transaction.
        if (blobList.size() != 0) {
            Enumeration klist;
            JdbcOdbcBlob tmpblob;

            for (klist = blobList.keys(); klist.hasMoreElements();) {
                tmpblob = (JdbcOdbcBlob) klist.nextElement();
                tmpblob.close();
            }
        }
        if (clobList.size() != 0) {
            Enumeration klist;
            JdbcOdbcClob tmpclob;

            for (klist = clobList.keys(); klist.hasMoreElements();) {
                tmpclob = (JdbcOdbcClob) klist.nextElement();
                tmpclob.close();
            }
        }
        if (inputStreamList.size() != 0) {
            Enumeration klist;
            JdbcOdbcInputStream tmpIS;
            for (klist = inputStreamList.keys(); klist.hasMoreElements();) {
                tmpIS = (JdbcOdbcInputStream) klist.nextElement();
                tmpIS.close();
            }
        }
    }

    // Commit a transaction
    public void commit() throws SQLException {
        trace("Connection.commit");
        checkClosed(isClose);
        try {
            // Completion type 0 commits; rollback passes 1 to the same call.
            ODBCOBJ.jdbcTransact(hENV, hDBC, 0);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
        // After the commit, LOB objects and streams tied to the transaction are closed.
        closeBCList();
    }

    // Creates a statement
    public Statement createStatement() throws SQLException {
        trace("Connection.createStatement()");
        checkClosed(isClose);
        Statement retstmt;
        // Without cursor arguments no statement handle is allocated here; the statement is
        // initialized with only the API object.
        retstmt = new JdbcOdbcStatement(this);
        ((JdbcOdbcStatement) retstmt).initialize(ODBCOBJ);
        registerStmt(retstmt);
        return retstmt;
    }

    // Creates a statement
    public Statement createStatement(int resultSetType,
            int resultSetConcurrency) throws SQLException {
        trace("Connection.createStatement(" + resultSetType + ", "
                + resultSetConcurrency + ")");
        checkClosed(isClose);
        // setCursorProperty allocates the statement handle and sets its scroll type and
        // concurrency before the wrapper is created.
        int hstmt = setCursorProperty(hDBC, resultSetType, resultSetConcurrency);
        Statement retstmt;
        retstmt = new JdbcOdbcStatement(this);
        ((JdbcOdbcStatement) retstmt).initialize(ODBCOBJ, hstmt);
        registerStmt(retstmt);
        return retstmt;
    }

    // Remove statement from list
    public void deregisterStmt(Statement stmt) {
        // Removing a statement that is not registered simply does nothing; Hashtable rejects a
        // null key with NullPointerException.
        statementList.remove(stmt);
    }

    // Finallize for GC
    protected void finalize() {
        trace("Connection.finalize()");
        try {
            // Any exception from close is swallowed, including the SQLWarning thrown when the
            // connection is already closed.
            this.close();
        } catch (SQLException ex) {
        }
    }

    // get auto commit mode from the connection status.
    public boolean getAutoCommit() throws SQLException {
        int mode = 0;

        trace("Connection.getAutoCommit");
        checkClosed(isClose);

        try {
            // Attribute 102 holds the auto-commit mode; only the value 1 is reported as true, so a
            // warning that leaves mode at 0 reads as false.
            mode = ODBCOBJ.jdbcGetConnectAttrInt(hDBC, 102);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
        if (mode == 1) {
            return true;
        } else {
            return false;
        }
    }

    // Returns the catalog name
    public String getCatalog() throws SQLException {
        String catalogName = null;
        trace("Connection.getCatalog");
        checkClosed(isClose);

        try {
            // Attribute 109 holds the catalog name; the result stays null if the call raises a
            // warning.
            catalogName = ODBCOBJ.jdbcGetConnectAttrString(hDBC, 109);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
        return catalogName;
    }

    public int getHDBC() {
        // Returns the raw connection handle, which is 0 once the connection has been closed.
        return hDBC;
    }

    public int getMajorVer() {
        // Fixed version number; getMinorVer returns 0, giving 1.0.
        return 1;
    }

    // Get the database metadata
    public DatabaseMetaData getMetaData() throws SQLException {
        trace("Connection.DatabaseMetaData");
        checkClosed(isClose);
        // A new metadata object is created on each call, sharing this connection and its API
        // object.
        return new JdbcOdbcDatabaseMetaData(ODBCOBJ, this);
    }

    public int getMinorVer() {
        return 0;
    }

    /**
     * Generic attribute reads by raw key; if the API raises a warning, the default (null or 0) is
     * returned and the warning is kept.
     */
    public byte[] getOptionBytes(int key) throws SQLException {
        byte[] retVal = null;
        trace("getOptionBytes(" + key + ")");

        checkClosed(isClose);

        try {
            retVal = ODBCOBJ.jdbcGetConnectAttrBytes(hDBC, key);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
        return retVal;
    }

    public int getOptionInt(int key) throws SQLException {
        int opt = 0;

        trace("getOptionInt(" + key + ")");

        checkClosed(isClose);

        try {
            opt = ODBCOBJ.jdbcGetConnectAttrInt(hDBC, key);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }

        return opt;
    }

    public int getOptionInt(int key, int[] size) throws SQLException {
        int opt = 0;

        trace("getOptionInt(" + key + ")");

        checkClosed(isClose);

        try {
            // The size array is passed straight through to the API alongside the key.
            opt = ODBCOBJ.jdbcGetConnectAttrInt(hDBC, key, size);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }

        return opt;
    }

    public String getOptionStr(int key) throws SQLException {
        String opt = null;

        trace("getOptionStr(" + key + ")");

        checkClosed(isClose);

        try {
            opt = ODBCOBJ.jdbcGetConnectAttrString(hDBC, key);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
        return opt;
    }

    // Get the transacton isolation
    public int getTransactionIsolation() throws SQLException {
        int level = 0;

        trace("Connection.getTransactionIsolation");
        checkClosed(isClose);

        try {
            level = ODBCOBJ.jdbcGetConnectAttrInt(hDBC, 108);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
        // Native levels 1, 2, 4 and 8 map to the JDBC constants, which have those same numeric
        // values; any other value, for example 16, is returned unchanged.
        switch (level) {
            case 1:
                return Connection.TRANSACTION_READ_UNCOMMITTED;

            case 2:
                return Connection.TRANSACTION_READ_COMMITTED;

            case 4:
                return Connection.TRANSACTION_REPEATABLE_READ;

            case 8:
                return Connection.TRANSACTION_SERIALIZABLE;

            default:
                break;
        }
        return level;
    }

    // Returns the Map object associated with the Connection object.
    public Map getTypeMap() throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,
                "Connection.getTypeMap", null);
    }

    // get url
    public String getURL() {
        return URL;
    }

    // Returns the first warning reported by calls on this Connection
    public SQLWarning getWarnings() throws SQLException {
        // No closed check, so the last warning stays readable after close.
        trace("Connection.getWarning");
        return lastWarning;
    }

    public boolean isClosed() throws SQLException {
        trace("Connection.isClosed");
        // Reports the flag directly without a closed check, so it works after close.
        return isClose;
    }

    public boolean isReadOnly() throws SQLException {
        int mode = 0;

        trace("Connection.isReadOnly");
        checkClosed(isClose);

        try {
            // Attribute 101 holds the access mode; only the value 1 means read-only.
            mode = ODBCOBJ.jdbcGetConnectAttrInt(hDBC, 101);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
        if (mode == 1) {
            return true;
        } else {
            return false;
        }
    }

    // Native SQL conversion is not supported
    public String nativeSQL(String sql) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,
                "Connection.nativeSQL(String)", null);
    }

    // allocate a statement handle and prepare the sql on it
    private int preStatement(int hdbc, String sql) throws SQLException {
        int hstmt = 0;

        trace("preStatement");
        try {
            // Allocates a plain statement handle with no cursor attributes, then prepares the SQL
            // on it.
            hstmt = ODBCOBJ.jdbcAllocStmt(hdbc);
        } catch (SQLWarning wn1) {
            lastWarning = wn1;
        }
        try {
            ODBCOBJ.jdbcPrepare(hstmt, sql);
        } catch (SQLWarning wn1) {
            lastWarning = wn1;
        } catch (SQLException e) {
            // If preparing fails, the statement handle is freed with option 1 before rethrowing,
            // so a bad SQL string does not leak a native handle; a mere warning keeps the handle.
            ODBCOBJ.jdbcFreeStmt(hstmt, 1);
            throw e;
        }
        return hstmt;
    }

    private int preStatement(int hdbc, String sql, int resultSetType,
            int resultSetConcurrency) throws SQLException {
        int hstmt;

        trace("preStatement (" + resultSetType + ", " + resultSetConcurrency
                + ")");
        // Same as the two-argument form, except that allocation and cursor settings come from
        // setCursorProperty before the prepare.
        hstmt = setCursorProperty(hdbc, resultSetType, resultSetConcurrency);

        try {
            ODBCOBJ.jdbcPrepare(hstmt, sql);
        } catch (SQLWarning wn1) {
            lastWarning = wn1;
        } catch (SQLException e) {
            ODBCOBJ.jdbcFreeStmt(hstmt, 1);
            throw e;
        }
        return hstmt;
    }

    public CallableStatement prepareCall(String sql) throws SQLException {
        trace("Connection.prepareCall (" + sql + ")");
        if (sql == null) {
            JDBCError(JdbcErr.JERR_CANNOT_NULL_STRING, null);
        } else if (sql.length() == 0) {
            JDBCError(JdbcErr.JERR_CANNOT_EMPTY_STRING, null);
        }

        CallableStatement retcs;

        checkClosed(isClose);
        // The SQL is prepared on a fresh handle before the wrapper exists; the wrapper is then
        // registered so close and rollback reach it.
        int hstmt = preStatement(hDBC, sql);
        retcs = new JdbcOdbcCallableStatement(this);
        ((JdbcOdbcCallableStatement) retcs).initialize(ODBCOBJ, hstmt);
        registerStmt(retcs);
        return retcs;
    }

    // prepare a statement to callable statement fetch
    public CallableStatement prepareCall(String sql, int resultSetType,
            int resultSetConcurrency) throws SQLException {
        trace("Connection.preparedCall (" + sql + ", " + resultSetType + ", "
                + resultSetConcurrency + ")");
        if (sql == null) {
            JDBCError(JdbcErr.JERR_CANNOT_NULL_STRING, null);
        } else if (sql.length() == 0) {
            JDBCError(JdbcErr.JERR_CANNOT_EMPTY_STRING, null);
        }

        CallableStatement retcs;
        checkClosed(isClose);
        // Cursor type and concurrency are applied to the handle before the SQL is prepared.
        int hstmt = preStatement(hDBC, sql, resultSetType, resultSetConcurrency);
        retcs = new JdbcOdbcCallableStatement(this);
        ((JdbcOdbcCallableStatement) retcs).initialize(ODBCOBJ, hstmt);
        registerStmt(retcs);
        return retcs;
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException {
        trace("Connection.preparedStatement (" + sql + ")");
        if (sql == null) {
            JDBCError(JdbcErr.JERR_CANNOT_NULL_STRING, null);
        } else if (sql.length() == 0) {
            JDBCError(JdbcErr.JERR_CANNOT_EMPTY_STRING, null);
        }
        PreparedStatement retps;

        checkClosed(isClose);
        // Same sequence as prepareCall, but wrapped as a prepared statement.
        int hstmt = preStatement(hDBC, sql);
        retps = new JdbcOdbcPreparedStatement(this);
        ((JdbcOdbcPreparedStatement) retps).initialize(ODBCOBJ, hstmt);
        registerStmt(retps);
        return retps;
    }

    // prepare a statement to prepared statement fetch
    public PreparedStatement prepareStatement(String sql, int resultSetType,
            int resultSetConcurrency) throws SQLException {
        trace("Connection.preparedStatement (" + sql + ", " + resultSetType
                + ", " + resultSetConcurrency + ")");
        if (sql == null) {
            JDBCError(JdbcErr.JERR_CANNOT_NULL_STRING, null);
        } else if (sql.length() == 0) {
            JDBCError(JdbcErr.JERR_CANNOT_EMPTY_STRING, null);
        }

        PreparedStatement retps;

        checkClosed(isClose);
        // Cursor settings first, then prepare, then wrap and register.
        int hstmt = preStatement(hDBC, sql, resultSetType, resultSetConcurrency);
        retps = new JdbcOdbcPreparedStatement(this);
        ((JdbcOdbcPreparedStatement) retps).initialize(ODBCOBJ, hstmt);
        registerStmt(retps);
        return retps;
    }

    protected void registerBlob(Blob b) {
        // Key-only registration; the value is an unused empty string, and registering the same
        // object twice keeps one entry.
        blobList.put(b, "");
    }

    protected void registerClob(Clob c) {
        clobList.put(c, "");
    }

    protected void registerInputStream(JdbcOdbcInputStream is) {
        inputStreamList.put(is, "");
    }

    private void registerStmt(Statement stmt) {
        // Every statement returned by the factories passes through here so it is closed with the
        // connection.
        statementList.put(stmt, "");
    }

    public synchronized void resetAllStmt() throws SQLException {
        if (statementList.size() != 0) {
            Enumeration klist;
            JdbcOdbcStatement tmpstmt;

            // Each key is cast to JdbcOdbcStatement, so every registered statement must be of that
            // type or a subclass or a ClassCastException follows.
            for (klist = statementList.keys(); klist.hasMoreElements();) {
                tmpstmt = (JdbcOdbcStatement)klist.nextElement();
                tmpstmt.resetSTMT();
            }
        }
    }

    // Rollback
    public void rollback() throws SQLException {
        trace("Connection.rollback");
        checkClosed(isClose);
        // Statements are reset before the native rollback (completion type 1), then
        // transaction-scoped LOB objects are closed.
        resetAllStmt();
        try {
            ODBCOBJ.jdbcTransact(hENV, hDBC, 1);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
        closeBCList();
    }

    // Sets auto commit mode
    public void setAutoCommit(boolean autoCommit) throws SQLException {
        int mode = 0;
        trace("Connection.setAutoCommit (" + autoCommit + ")");
        checkClosed(isClose);

        // true maps to 1 and false to 0 for attribute 102, matching how getAutoCommit reads it
        // back.
        mode = autoCommit == false ? 0 : 1;
        try {
            ODBCOBJ.jdbcSetConnectAttrInt(hDBC, 102, mode);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
    }

    public void setCatalog(String catalog) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,
                "Connection.setCatalog(String)", null);
    }

    // allocate a statement handle and set its cursor type (6) and concurrency (7)
    private int setCursorProperty(int hdbc, int resultSetType,
            int resultSetConcurrency) throws SQLException {
        int scrollMode=0;
        int concurMode=0;
        int hstmt = 0;

        trace("setCursorProperty (" + resultSetType + ", "
                + resultSetConcurrency + ")");
        try {
            // Allocates the statement handle that the caller will own; a warning during allocation
            // is kept rather than raised.
            hstmt = ODBCOBJ.jdbcAllocStmt(hdbc);
        } catch (SQLWarning wn1) {
            lastWarning = wn1;
        }

        // Maps JDBC result set types to native scroll modes, for example TYPE_SCROLL_INSENSITIVE
        // gives 3 and TYPE_FORWARD_ONLY gives 0.
        switch (resultSetType) {
            case ResultSet.TYPE_SCROLL_SENSITIVE:
                scrollMode = 2;
                break;

            case ResultSet.TYPE_SCROLL_INSENSITIVE:
                scrollMode = 3;
                break;

            case ResultSet.TYPE_FORWARD_ONLY:
                scrollMode = 0;
                break;

            default:
                JdbcOdbc.JDBCError(JdbcErr.JERR_INV_RS_TYPE,
                        "TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE, or TYPE_SCROLL_SENSITIVE");
                break;
        }

        // Maps concurrency the same way: CONCUR_READ_ONLY gives 1 and CONCUR_UPDATABLE gives 2.
        switch (resultSetConcurrency) {
            case ResultSet.CONCUR_READ_ONLY:
                concurMode = 1;
                break;

            case ResultSet.CONCUR_UPDATABLE:
                concurMode = 2;
                break;

            default:
                JdbcOdbc.JDBCError(JdbcErr.JERR_INV_RS_CONCUR,
                        "CONCUR_READ_ONLY or CONCUR_UPDATABLE");
                break;
        }

        try {
            // Attribute 6 takes the scroll mode and attribute 7 the concurrency; a warning from
            // the first call skips the second.
            ODBCOBJ.jdbcSetStmtAttrInt(hstmt, 6, scrollMode);
            ODBCOBJ.jdbcSetStmtAttrInt(hstmt, 7, concurMode);
        } catch (SQLWarning wn1) {
            lastWarning = wn1;
        }

        return hstmt;

    }

    /**
     * Raw pass-through setters by attribute key, guarded by the closed check; each overload
     * chooses the API call by value type, and all trace as setOptionStr.
     */
    public void setOption(int key, int opt) throws SQLException {
        trace("setOptionStr(" + key + "," + opt + ")");
        checkClosed(isClose);

        try {
            ODBCOBJ.jdbcSetConnectAttrInt(hDBC, key, opt);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
    }

    public void setOption(int key, int opt1, int opt2) throws SQLException {
        trace("setOptionStr(" + key + "," + opt1 + "," + opt2 + ")");
        checkClosed(isClose);

        try {
            // Both int values are forwarded together for the one key.
            ODBCOBJ.jdbcSetConnectAttrInt(hDBC, key, opt1, opt2);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
    }

    public void setOption(int key, String opt) throws SQLException {
        trace("setOptionStr(" + key + "," + opt + ")");
        checkClosed(isClose);

        try {
            ODBCOBJ.jdbcSetConnectAttrString(hDBC, key, opt);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
    }

    public void setOption(int key, byte[] opt) throws SQLException {
        trace("setOptionStr(" + key + "," + opt + ")");
        checkClosed(isClose);

        try {
            ODBCOBJ.jdbcSetConnectAttrBytes(hDBC, key, opt);
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
    }

    public void setReadOnly(boolean readOnly) throws SQLException {
        // Read-only mode can be read through isReadOnly but not changed through this method.
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,
                "Connection.setReadOnly(boolean)", null);
    }

    // Sets the transacton isolation
    public void setTransactionIsolation(int level) throws SQLException {
        trace("Connection.setTransactionIsolation (" + level + ")");
        checkClosed(isClose);
        try {
            // TRANSACTION_NONE is handled by switching auto-commit on instead of writing attribute
            // 108; the other JDBC levels are written as 1, 2, 4 or 8.
            switch (level) {
                case Connection.TRANSACTION_NONE:
                    setAutoCommit(true);
                    break;

                case Connection.TRANSACTION_READ_UNCOMMITTED:
                    ODBCOBJ.jdbcSetConnectAttrInt(hDBC, 108, 1);
                    break;
                case Connection.TRANSACTION_READ_COMMITTED:
                    ODBCOBJ.jdbcSetConnectAttrInt(hDBC, 108, 2);
                    break;
                case Connection.TRANSACTION_REPEATABLE_READ:
                    ODBCOBJ.jdbcSetConnectAttrInt(hDBC, 108, 4);
                    break;
                case Connection.TRANSACTION_SERIALIZABLE:
                    ODBCOBJ.jdbcSetConnectAttrInt(hDBC, 108, 8);
                    break;
                default:
                    // Unrecognized levels are written to attribute 108 unchanged, so
                    // getTransactionIsolation returns the same number.
                    ODBCOBJ.jdbcSetConnectAttrInt(hDBC, 108, level);
                    break;
            }
        } catch (SQLWarning wn) {
            lastWarning = wn;
        }
    }

    public void setTypeMap(Map map) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,
                "Connection.setTypeMap(java.util.Map)", null);
    }

    // set url
    public void setURL(String url) {
        // Only this setter fills URL; getURL returns null until it is called.
        URL = url;
    }

    /**
     * The remaining Connection methods are not supported and always throw the driver's
     * unsupported-operation error.
     */
    public void abort(java.util.concurrent.Executor executor) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.abort(Executor)", null);
    }

    public java.sql.Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.createArrayOf(String, Object[])", null);
    }

    public Blob createBlob() throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.createBlob()", null);
    }

    public Clob createClob() throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.createClob()", null);
    }

    public java.sql.NClob createNClob() throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.createNClob()", null);
    }

    public java.sql.SQLXML createSQLXML() throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.createSQLXML()", null);
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.createStatement(int, int, int)", null);
    }

    public java.sql.Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.createStruct(String, Object[])", null);
    }

    public Properties getClientInfo() throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.getClientInfo()", null);
    }

    public String getClientInfo(String name) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.getClientInfo(String)", null);
    }

    public int getHoldability() throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.getHoldability()", null);
    }

    public int getNetworkTimeout() throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.getNetworkTimeout()", null);
    }

    public String getSchema() throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.getSchema()", null);
    }

    public boolean isValid(int timeout) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.isValid(int)", null);
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.isWrapperFor(Class)", null);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.prepareCall(String, int, int, int)", null);
    }

    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.prepareStatement(String, int[])", null);
    }

    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.prepareStatement(String, String[])", null);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.prepareStatement(String, int, int, int)", null);
    }

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.prepareStatement(String, int)", null);
    }

    public void releaseSavepoint(java.sql.Savepoint savepoint) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.releaseSavepoint(Savepoint)", null);
    }

    public void rollback(java.sql.Savepoint savepoint) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.rollback(Savepoint)", null);
    }

    public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException {
        // The signature allows only SQLClientInfoException, so the driver error's message is
        // copied into one, with no map of failed properties.
        throw new java.sql.SQLClientInfoException(JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,
                "Connection.setClientInfo(String, String)", null).getMessage(), null);
    }

    public void setClientInfo(Properties properties) throws java.sql.SQLClientInfoException {
        throw new java.sql.SQLClientInfoException(JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,
                "Connection.setClientInfo(Properties)", null).getMessage(), null);
    }

    public void setHoldability(int holdability) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.setHoldability(int)", null);
    }

    public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.setNetworkTimeout(Executor, int)", null);
    }

    public java.sql.Savepoint setSavepoint() throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.setSavepoint()", null);
    }

    public java.sql.Savepoint setSavepoint(String name) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.setSavepoint(String)", null);
    }

    public void setSchema(String schema) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.setSchema(String)", null);
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Connection.unwrap(Class)", null);
    }
}
