package dbmaker.sql;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
   <code>JdbcOdbcStatement</code> represents methods for submitting 
   SQL operations in the JDBC API. 
   <p>
*/
public class JdbcOdbcStatement extends JdbcOdbc implements Statement
{
	protected JdbcOdbcAPI ODBCOBJ = null;
	protected JdbcOdbcConnection myConnection = null;
	protected JdbcOdbcResultSet myResultset = null;
	protected int hSTMT;
	protected int fetchDirect;
	protected SQLWarning lastWarning;
	protected boolean hasResult;
	protected boolean executed;
	protected boolean isClose;

	/**
	   Constructs a <code>JdbcOdbcStatement</code> object 
	   to represent SQL operations in the JDBC API. 

	   @param c the owning <code>JdbcOdbcConnection</code>
	*/
	public JdbcOdbcStatement(JdbcOdbcConnection c)
	{
		myConnection = c;
	}

	/**
	   Adds the given SQL command to <code>JdbcOdbcStatement</code> object.
	   <p>
       This driver hasn't implemented this method.

       @param sql - typically this is static SQL <code>INSERT</code> or 
	   <code>UPDATE</code> statement.
	   @exception SQLException - operation not supported.
	*/
    public void addBatch( String sql ) throws SQLException
    {
        throw JdbcOdbc.JDBCError (JdbcErr.JERR_UNSUPPORT_OPERATION,
                                  "Statement.addBatch(String)", null );
    }

	/**
	   Cancels this Statement object. Any open result set is closed first.

	   @exception SQLException - the statement is closed
	*/
    public void cancel() throws SQLException
	{
		trace( "Statement.cancel" );
		checkClosed( isClose );
        // The open result set is closed before the native cancel, so no result set object keeps
        // reading from a cancelled handle.
        closeResultset();
        try {
            ODBCOBJ.jdbcCancel( hSTMT );
        } catch( SQLWarning ex ) {
            lastWarning = ex;
        }
        // Both flags are cleared so a later getResultSet returns null instead of wrapping the
        // cancelled handle.
        hasResult = false;
        executed = false;
    }

	/**
	   Empties this Statement object's current list of SQL commands.
	   <p>
       This driver hasn't implemented this method.

	   @exception SQLException - operation not supported.
	*/
    public void clearBatch() throws SQLException
    {
        throw JdbcOdbc.JDBCError (JdbcErr.JERR_UNSUPPORT_OPERATION,
                                  "Statement.clearBatch()", null );
    }

	/** 
	   Clears all the SQLWarnings reported on this Statement object.

	*/
    public void clearWarnings() throws SQLException
	{
		lastWarning = null;
	}

	/** 
	   Releases this Statement object's database with its
	   associated resources ASAP when it is no longer needed.

	   @exception SQLWarning - the statement has already been closed
	*/
	public void close() throws SQLException
	{
		trace( "Statement.close" );
		// A second close throws a SQLWarning rather than freeing the handle twice; finalize relies
		// on catching it.
		if ( !isClose )
		{
        closeResultset();
            try {
                // Option 1 frees the handle itself, unlike resetSTMT, which passes 0 and keeps the
                // handle for reuse.
                ODBCOBJ.jdbcFreeStmt( hSTMT, 1 );
            } catch( SQLWarning ex ) {
                lastWarning = ex;
            }
            hasResult = false;
            executed = false;
            // The statement is marked closed before it is removed from the connection, so every
            // later call fails checkClosed.
            isClose = true;
			myConnection.deregisterStmt( this );
		}
		else
			throw new SQLWarning( "Statement has been closed" );
	}

    /*
     * close the currently open result set, if any
     */
    protected void closeResultset()
        throws SQLException
    {
        // A result set that is already closed is left referenced; only an open one is closed and
        // dropped.
        if( myResultset != null && !myResultset.isClose() )
		{
			myResultset.close();
            myResultset = null;
		}
	}

	/**
	   Executes a SQL statement that may return multiple results.

	   @param sql - any SQL statement
	   @return true if the result is a ResultSet: false if
	   it is an update count or there are no results.
	   @exception SQLException - the statement is closed, the previous
	   result set is still open, or <code>sql</code> is null or empty
	*/
    public boolean execute( String sql ) throws SQLException
	{
		trace( "Statement.execute (" + sql + ")" );
        // The null and empty checks come before checkClosed, so a bad argument is reported even on
        // a closed statement.
        if( sql == null )
            JdbcOdbc.JDBCError(JdbcErr.JERR_CANNOT_NULL_STRING, null );
        else if( sql.length() == 0 )
            JdbcOdbc.JDBCError(JdbcErr.JERR_CANNOT_EMPTY_STRING, null );
        JdbcOdbc.checkClosed( isClose );
        // Only one open result set per statement handle is allowed; a new execution must wait
        // until the previous one is closed, since both would share hSTMT.
        if( myResultset != null && !myResultset.isClose() ) {
            JdbcOdbc.JDBCError(JdbcErr.JERR_PREV_RS_NOT_CLOSED, null );
        }

        try {
		    // Warnings from the native call are kept in lastWarning and do not stop execution;
		    // other SQLExceptions propagate.
		    ODBCOBJ.jdbcExecDirect( hSTMT, sql );
        } catch( SQLWarning ex ) {
            lastWarning = ex;
        }
		// executed is set even when no result set follows, so getResultSet can tell "not run"
		// apart from "run".
		executed = true;
        int n = 0;
        try {
            n = ODBCOBJ.jdbcNumResultCol( hSTMT );
        } catch( SQLWarning ex ) {
            lastWarning = ex;
        }
        // A positive column count means the statement produced rows; zero means an update count or
        // no result, which decides the return value.
        if (n > 0 ) hasResult = true; else hasResult = false;
		// In auto-commit mode a statement with no result set is complete once it has executed, so
		// the connection can release its closeBCList entries; a query's result set still needs
		// them.
		if ( myConnection.getAutoCommit() && !hasResult )
 			myConnection.closeBCList();
		return hasResult;
	}

	/**
       Submits a batch of commands to the database for execution.
	   <p>
       This driver hasn't implemented this method.

       @exception SQLException - operation not supported.
	*/
    public int[] executeBatch() throws SQLException
    {
        throw JdbcOdbc.JDBCError (JdbcErr.JERR_UNSUPPORT_OPERATION,
                                  "Statement.executeBatch()", null );
    }

	/**
	   Executes a SQL statement that returns a single ResultSet.

	   @param sql - any SQL statement
	   @return ResultSet, or <code>null</code> if the statement
	   produced no result set.
	   @exception SQLException - the statement is closed, the previous
	   result set is still open, or <code>sql</code> is null or empty
	*/
    public ResultSet executeQuery( String sql ) throws SQLException
	{
		trace( "Statement.executeQuery (" + sql + ")" );
		// These checks repeat the ones in execute so that a bad argument fails before the
		// statement state is read.
		if ( sql == null )
			JdbcOdbc.JDBCError(JdbcErr.JERR_CANNOT_NULL_STRING, null );
		else if ( sql.length() == 0 )
			JdbcOdbc.JDBCError(JdbcErr.JERR_CANNOT_EMPTY_STRING, null );
        JdbcOdbc.checkClosed( isClose );
        // A true result from execute means rows are waiting; getResultSet wraps them and clears
        // the flags.
        if( execute( sql ) )
            return getResultSet();
        else
            return null;
	}

	/**
	   Executes a SQL statement and returns its update count.

	   @param sql - any SQL statement
	   @return update count, or -1 if the statement produced a result set
	   @exception SQLException - the statement is closed, the previous
	   result set is still open, or <code>sql</code> is null or empty
	*/

    public int executeUpdate(String sql) throws SQLException
	{
		trace( "Statement.executeUpdate (" + sql + ")" );
		int n = -1;

		if ( sql == null )
			JdbcOdbc.JDBCError(JdbcErr.JERR_CANNOT_NULL_STRING, null );
		else if ( sql.length() == 0 )
			JdbcOdbc.JDBCError(JdbcErr.JERR_CANNOT_EMPTY_STRING, null );
		JdbcOdbc.checkClosed( isClose );
		// The update count is read only when execute reports no result set; otherwise -1 is
		// returned unchanged.
		if ( !execute( sql ) )
            n = getUpdateCount();
		return n;
	}

	/**
	   Finalizer for a <code>JdbcOdbcStatement</code>.
	   <p>
	*/
    protected void finalize()
	{
		trace( "Statement.finalize()" );
		try {
			// Explicitly closed statements make close throw a SQLWarning here, which the catch
			// below swallows.
			close();
		} catch ( SQLException ex ) {
            ;   /* don't throw exception in finalize */
        }
	}

	/**
	    Retrieves the <code>Connection</code> object from which this 
		<code>Statement</code> object was created.

        @return <code>Connection</code> object from which this 
		<code>Statement</code> object was created.
	    @exception SQLException - the statement is closed
	*/
    public Connection getConnection() throws java.sql.SQLException
	{
		trace( "Statement.getConnection" );
		JdbcOdbc.checkClosed( isClose );
		return myConnection;
	}

	/**
	   Retrieves the direction for fetching rows from database
	   tables that is the default for result sets generated from
	   this <code>Statement</code> object.

       Default value is FETCH_FORWARD. Application can set this
       value by calling setFetchDirection(int dir).

       @return FETCH_FORWARD or FETCH_UNKNOWN
       @exception SQLException - the statement is closed
	   @see JdbcOdbcStatement#setFetchDirection
	*/
    public int getFetchDirection() throws SQLException
	{
		trace( "Statement.getFetchDirection" );
		JdbcOdbc.checkClosed( isClose );
		return fetchDirect;
	}

	/**
       Retrieves the default fetch size for <code>ResultSet</code> objects 
       generated from this <code>Statement</code> object.
	   <p>
       This driver hasn't implemented this method.

	   @exception SQLException - operation not supported.
	*/
    public int getFetchSize() throws SQLException
    {
        throw JdbcOdbc.JDBCError (JdbcErr.JERR_UNSUPPORT_OPERATION,
                                  "Statement.getFetchSize()", null );
    }

	/** 
	   Gets the maximum number of bytes that can be returned for 
	   character and binary column values in a ResultSet object 
	   produced by this Statement object.
	   <p>
       This driver hasn't implemented this method.

	   @exception SQLException - operation not supported.
	*/
    public int getMaxFieldSize() throws SQLException
    {
        throw JdbcOdbc.JDBCError (JdbcErr.JERR_UNSUPPORT_OPERATION,
                                  "Statement.getMaxFieldSize()", null );
    }

	    /** 
		   The maximum number of rows that can be contained by an ResultSet
		   produced by this Statement object, set using the method
		   <code>setMaxRows</code>.

		   @return the max rows limit
		   @exception SQLException  - the statement is closed
		*/
    public int getMaxRows() throws SQLException
		{
			int n = 0;

			trace( "getMaxRows" );
			checkClosed( isClose );
        try {
		    // Attribute 1 is the same one setMaxRows writes, so both methods read and write one
		    // value.
		    n = ODBCOBJ.jdbcGetStmtAttrInt( hSTMT, 1 );
        } catch( SQLWarning ex ) {
              lastWarning = ex;
        }
			return n;
		}

	   /** 
		   Moves to a Statement object's next result.
		   <p>
           This driver hasn't implemented this method.

	       @exception  SQLException  - operation not supported.
		*/
    public boolean getMoreResults() throws SQLException
    {
        throw JdbcOdbc.JDBCError (JdbcErr.JERR_UNSUPPORT_OPERATION,
                                  "Statement.getMoreResults()", null );
    }

	/**
	    Gets any Driver specific option <code>byte[]</code> 
		attributes that this <code>Statement</code> object holds.
		<p>
		<strong>Warning:</strong><br>
		These methods should be used with caution 
		and must not interfere with the operation of the JDBC driver.
		<p>
		@param callType - an int indicate the option type to be checked.
  	    @exception SQLException  - the statement is closed
		@return the option value
		*/
    public byte[] getOptionBytes( int callType ) throws SQLException
		{
			byte[] b = null;

			trace( "getOptionBytes(" + callType + ")" );
			checkClosed( isClose );
            try {
		        b = ODBCOBJ.jdbcGetStmtAttrBytes( hSTMT, callType );
            } catch( SQLWarning ex ) {
		        lastWarning = ex;
            }
			return b;
    	}

		/**
		 Gets Driver specific option <code>int</code>
         attributes that this <code>Statement</code> object holds.
		<p> Refer to getOptionBytes for details
		@param callType - an int indicate the option type to be checked.
  	    @exception SQLException  - the statement is closed
		@return int
		*/
    public int getOptionInt( int callType ) throws SQLException
		{
			int n = 0;

			trace( "getOptionInt(" + callType + ")" );
			checkClosed( isClose );
            try {
		        n = ODBCOBJ.jdbcGetStmtAttrInt( hSTMT, callType );
            } catch( SQLWarning ex ) {
		        lastWarning = ex;
            }
			return n;
    	}
        /**
		<p> Refer to getOptionBytes for details
         Gets Driver specific option <code>String</code>
         attributes that this <code>Statement</code> object holds.
         @param callType - an int indicate the option type to be checked.
  	     @exception SQLException  - the statement is closed
		 @return the option value
   	    */
    public String getOptionStr( int callType ) throws SQLException
		{
			String s = null;

			trace( "Statement.getOptionStr(" + callType + ")" );
			checkClosed( isClose );
			try {
				s = ODBCOBJ.jdbcGetStmtAttrString( hSTMT, callType );
            } catch( SQLWarning ex ) {
				lastWarning = ex;
            }
			return s;
		}
	/**
	   Retrieves the number of seconds the driver will wait for a
	   Statement object to execute.
	   <p>
       This driver hasn't implemented this method.

  	   @exception SQLException  - operation not supported.
   	*/
    public int getQueryTimeout() throws SQLException
    {
        throw JdbcOdbc.JDBCError (JdbcErr.JERR_UNSUPPORT_OPERATION,
                                  "Statement.getQueryTimeout()", null );
    }

	/**
	   Returns the current result as a ResultSet.

	   @return the current result as a ResultSet, or <code>null</code>
	   if there is none. This method should be called only once per result.
	*/
	public ResultSet getResultSet() throws SQLException
	{
		trace( "Statement.getResultSet" );
		JdbcOdbc.checkClosed( isClose );
        // The handle's rows can be wrapped only once per execution: both flags are cleared here,
        // so a second call returns null until execute runs again.
        if ( executed && hasResult )
    {
			        hasResult = false;
			        executed = false;
            myResultset = new JdbcOdbcResultSet( ODBCOBJ, this, hSTMT );
		}
        else
            return null;
        return myResultset;
	}

				/**
	   Retrieves the result set concurrency for ResultSet objects
	   generated from this Statement object.
	   @return CONCUR_READ_ONLY or CONCUR_UPDATABLE
   				*/
    public int getResultSetConcurrency() throws java.sql.SQLException
			{
    	// Both values start at 0; if the native read only warns, 0 falls into the default branch
    	// and raises an internal error.
    	int concurrent = 0, resultSetConcurrency = 0;

    	trace( "Statement.getResultSetConcurrency" );
    	JdbcOdbc.checkClosed( isClose );
        try {
            // Attribute 7 is mapped below: 1 gives read-only and 2 gives updatable; any other
            // value is reported as an internal error.
            resultSetConcurrency = ODBCOBJ.jdbcGetStmtAttrInt( hSTMT, 7 );
        } catch( SQLWarning ex ) {
            lastWarning = ex;
        }
    	switch ( resultSetConcurrency ) {
    	case 1:
    		concurrent = ResultSet.CONCUR_READ_ONLY;
    		break;
    	case 2:
    		concurrent = ResultSet.CONCUR_UPDATABLE;
    		break;
    	default:
            JdbcOdbc.JDBCError(JdbcErr.JERR_INTERNAL_ERROR,
                               "- Statement.getResultSetConcurrency(), " +
                               "resultSetConcurrency" );
    		break;
    	}
    	return concurrent;
			}

	/** 
		   Retrieve the result set type for ResultSet objects generated from 
		   this Statement object.

		   @return the result set type for ResultSet objects generated from 
		   this Statement object.
	*/
    public int getResultSetType() throws SQLException
	{
        int resultSetType = 0;
        int retResultSetType = 0;

		trace( "Statement.getResultSetType" );
			JdbcOdbc.checkClosed( isClose );
    		try {
    		    // Attribute 6 is mapped below: 0 gives forward-only, 1 and 2 give
    		    // scroll-sensitive, 3 gives scroll-insensitive, and anything else is an internal
    		    // error.
    		    resultSetType = ODBCOBJ.jdbcGetStmtAttrInt( hSTMT, 6 );
        	} catch (SQLWarning ex) {
            	lastWarning = ex;
        	}
        switch ( resultSetType )
			{
		    /* driver cursor type ==> JDBC result set type */
			case 0:
            retResultSetType = ResultSet.TYPE_FORWARD_ONLY;
            break;
			case 1:
        case 2:
                retResultSetType = ResultSet.TYPE_SCROLL_SENSITIVE;
            break;
			case 3:
                retResultSetType = ResultSet.TYPE_SCROLL_INSENSITIVE;
            break;
			default:
                    JdbcOdbc.JDBCError(JdbcErr.JERR_INTERNAL_ERROR,
                                       "- Statement.getResultSetType(), " +
                                       "resultSetType");
            break;
        }
        return retResultSetType;
    }

	/** 
	   Returns the current result as an update count; 
	   if the result is a ResultSet, -1 is returned.
	   <p> This method should be called only once per result.
       <p>

	   @return the current result as an update count; -1 
	   if the current result is a ResultSet object.
	   @exception SQLException  - the statement is closed
	*/
    public int getUpdateCount() throws SQLException
	{
		int n = 0;
		
		trace( "Statement.getUpdateCount" );
		checkClosed( isClose );
        // The row count is asked for only when the last execution produced no result set;
        // otherwise (rows waiting or taken by getResultSet) -1 marks the current result as a
        // ResultSet.
        if( executed && !hasResult ) {
            try {
		        n = ODBCOBJ.jdbcRowCount( hSTMT );
            } catch( SQLWarning ex ) {
                lastWarning = ex;
            }
            return n;
        }

        else
            return -1;
	}

	/**
	   Returns the last warning reported by calls on this Statement
	   object.

	   @return the last <code>SQLWarning</code>, or null if there is none
	*/
    public SQLWarning getWarnings() throws SQLException
	{ 
		return lastWarning;
	}

	/*
	 * allocate a statement handle on the connection and initialize with it
	 */
    public void initialize( JdbcOdbcAPI odbcApi ) throws SQLException
	{
		int hstmt = 0;

                try {
                    // A warning during allocation is recorded but then lost, because
                    // initialize(odbcApi, hstmt) resets lastWarning to null.
                    hstmt = odbcApi.jdbcAllocStmt( myConnection.getHDBC() );
                } catch( SQLWarning ex ) {
                    lastWarning = ex;
		}
        // If allocation only warned, hstmt may still hold its initial 0, and that value becomes the
        // handle.
        initialize( odbcApi, hstmt );
    }

    /*
     * initialize with the given statement handle and reset the state
     */
    public void initialize( JdbcOdbcAPI odbcApi, int hstmt ) throws SQLException
    {
        ODBCOBJ = odbcApi;
        hSTMT = hstmt;
        hasResult = false;
        executed = false;
        // Every new or reused handle starts at FETCH_FORWARD, whatever direction was set before.
        fetchDirect = ResultSet.FETCH_FORWARD;
        lastWarning = null;
        isClose = false;
    }

    /*
     * reset the hSTMT for myResultset or for myConnection.createStatement
     */
    protected void resetSTMT()
        throws SQLException
	{
       // When a result set exists, closing it is taken to reset the handle as well, so the native
       // call is made only when there is none.
       if( myResultset != null )
            closeResultset();
        else {
            try {
                // Option 0 frees only the cursor and keeps the handle open for reuse, unlike
                // close, which passes 1.
                ODBCOBJ.jdbcFreeStmt( hSTMT, 0 );
            } catch( SQLWarning ex ) {
                lastWarning = ex;
            }
		}
        }

	/**
	   Defines the SQL cursor name that will be used by
	   subsequent Statement execute methods. This name can then be
	   used in SQL positioned update/delete statements to identify the
	   current row in the ResultSet generated by this statement.

	   <P><B>Note:</B> By definition, only positioned update/delete 
	   statements can be used with a Cursor Name.  It is
	   illegal to set a Cursor Name for an update or delete
	   statement.
 
	   @param  name - the new Cursor Name.
	   @exception  SQLException - the statement is closed, or the
	   name is null or empty.
	 */
    public void setCursorName( String name ) throws java.sql.SQLException
	{
		trace( "Statement.setCursorName (" + name + ")" );
		if ( name == null )
			JdbcOdbc.JDBCError(JdbcErr.JERR_CANNOT_NULL_STRING, null );
		else if ( name.length() == 0 )
			JdbcOdbc.JDBCError(JdbcErr.JERR_CANNOT_EMPTY_STRING, null );
		JdbcOdbc.checkClosed( isClose );
    try {
    	ODBCOBJ.jdbcSetCursorName( hSTMT, name );
        } catch( SQLWarning ex ) {
            lastWarning = ex;
        }
	}

	/**
	   Turns escape substitution on or off.
	   <p>
       This driver hasn't implemented this method.

	   @param enable - true to enable; false to disable.
	   @exception SQLException - operation not supported.
	*/
    public void setEscapeProcessing( boolean enable ) throws SQLException
    {
        throw JdbcOdbc.JDBCError (JdbcErr.JERR_UNSUPPORT_OPERATION,
                                  "Statement.setEscapeProcessing(boolean)", null );
    }

        /**
	   Gives the driver a hint as to the direction in which the rows
	   in result set will be processed. The hint applies only to
	   result sets created using the Statement object.

       Default value is FETCH_FORWARD.
       
       @param direction - FETCH_FORWARD or FETCH_UNKNOWN;
       FETCH_REVERSE is not supported.
	   @exception SQLException  - the statement is closed
	   @exception SQLException - FETCH_REVERSE. 
	   @exception SQLException - Unknown FetchDirection
	   @see JdbcOdbcStatement#getFetchDirection
	*/
    public void setFetchDirection( int direction ) throws java.sql.SQLException
	{
		trace( "Statement.setFetchDirection (" + direction + ")" );
		JdbcOdbc.checkClosed( isClose );
        // Only FETCH_FORWARD and FETCH_UNKNOWN are stored; FETCH_REVERSE gets its own unsupported
        // error, and any other value counts as invalid.
        if ( direction != ResultSet.FETCH_FORWARD &&
             direction != ResultSet.FETCH_UNKNOWN )
			if ( direction == ResultSet.FETCH_REVERSE )
				JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_FETCH_DIRECTION_VAL,
                              "FETCH_REVERSE");
			else
				JdbcOdbc.JDBCError(JdbcErr.JERR_INV_FETCH_DIRECTION_VAL,
                               "FETCH_UNKNOWN, FETCH_FORWARD," +
                               "or FETCH_REVERSE");
		else
        fetchDirect = direction;
	}

	/**
        Gives the JDBC driver a hint as to the number of rows that 
        should be fetched from the database when more rows are needed
        for ResultSet objects generated from this Statement.

	   <p>
       This driver hasn't implemented this method.

        @param rows - the number of rows to fetch
	   @exception SQLException - operation not supported.
	*/
    public void setFetchSize( int rows ) throws SQLException
    {
        throw JdbcOdbc.JDBCError (JdbcErr.JERR_UNSUPPORT_OPERATION,
                                  "Statement.setFetchSize(int)", null );
    }

	/**
	   The maxFieldSize limit (in bytes) is set to limit the size
	   of data that can be returned for any column value.

	   <p>
       This driver hasn't implemented this method.

       @param max - the new max column size limit in bytes; 
       zero means unlimited
	   @exception SQLException - operation not supported.
	*/
    public void setMaxFieldSize( int max ) throws SQLException
    {
        throw JdbcOdbc.JDBCError (JdbcErr.JERR_UNSUPPORT_OPERATION,
                                  "Statement.setMaxFieldSize(int)", null );
    }

			/**
	   Sets the limit for the maximum number of rows that any ResultSet
	   object generated by this Statement object can contain to the given
	   number.
	   @param max - the new max rows limit
	   @exception SQLException  - the statement is closed
   		*/
    public void setMaxRows( int max ) throws SQLException
	{
		trace( "setMaxRows(" + max + ")" );
		checkClosed( isClose );

							try {
           	// The limit is stored as attribute 1 on the handle, so it applies to result sets
           	// opened later on this statement.
           	ODBCOBJ.jdbcSetStmtAttrInt( hSTMT, 1, max );
                	} catch( SQLWarning ex ) {
						lastWarning = ex;
			}
                    }

				   /**
    	   Sets Driver specific options that a driver supports on behalf of 
    	   this Statement object.
    	   <p>
		   <strong>Warning:</strong><br>
		   These methods should be used with caution and must not 
		   interfere with the operation of the JDBC driver.
		   <p>
    	   @param callType - an int indicate the option type to be set.
    	   @param value - the option value
  	   @exception SQLException - the statement is closed
    	*/
    public void setOption( int callType, int value ) throws SQLException
    	{
			trace( "setOption(" + callType + "," + value + ")" );
			checkClosed( isClose );
            try {
				ODBCOBJ.jdbcSetStmtAttrInt( hSTMT, callType, value );
                } catch( SQLWarning ex ) {
					lastWarning = ex;
				}

    	}
    /**
     * String form of setOption; the same warning and closed-statement rules apply as for the int
     * form.
     */
    public void setOption( int callType, String value ) throws SQLException
			{

		trace( "setOption(" + callType + "," + value + ")" );
		checkClosed( isClose );
            try {
				ODBCOBJ.jdbcSetStmtAttrString( hSTMT, callType, value );
                } catch( SQLWarning ex ) {
					lastWarning = ex;
				}
    	}

    /**
     * Byte-array form of setOption; the array goes to the native layer as given.
     */
    public void setOption( int callType, byte[] value ) throws SQLException
			{
		trace( "setOption(" + callType + "," + value + ")" );
		checkClosed( isClose );
            try {
				ODBCOBJ.jdbcSetStmtAttrBytes( hSTMT, callType, value );
                } catch( SQLWarning ex ) {
                    lastWarning = ex;
					}
					}
			/**
		   Sets the number of seconds the driver will wait for a
		   Statement object to execute.
		   
		   <p>
           This driver hasn't implemented this method.

      	   @param seconds - the query timeout limit in seconds
  	   @exception SQLException  - operation not supported.
   			*/
    public void setQueryTimeout( int seconds ) throws SQLException
  	{

        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,
                                 "Statement.setQueryTimeout(int)", null );
		}

    public void closeOnCompletion()
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.closeOnCompletion()", null);
    }

    public boolean execute(String sql, int[] columnIndexes)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.execute(String, int[])", null);
    }

    public boolean execute(String sql, String[] columnNames)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.execute(String, String[])", null);
    }

    public boolean execute(String sql, int autoGeneratedKeys)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.execute(String, int)", null);
    }

    public int executeUpdate(String sql, int[] columnIndexes)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.executeUpdate(String, int[])", null);
    }

    public int executeUpdate(String sql, String[] columnNames)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.executeUpdate(String, String[])", null);
    }

    public int executeUpdate(String sql, int autoGeneratedKeys)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.executeUpdate(String, int)", null);
    }

    public ResultSet getGeneratedKeys()
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.getGeneratedKeys()", null);
    }

    public boolean getMoreResults(int current)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.getMoreResults(int)", null);
    }

    public int getResultSetHoldability()
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.getResultSetHoldability()", null);
    }

    public boolean isCloseOnCompletion()
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.isCloseOnCompletion()", null);
    }

    public boolean isClosed()
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.isClosed()", null);
    }

    public boolean isPoolable()
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.isPoolable()", null);
    }

    public boolean isWrapperFor(Class<?> iface)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.isWrapperFor(Class)", null);
    }

    public void setPoolable(boolean poolable)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.setPoolable(boolean)", null);
    }

    public <T> T unwrap(Class<T> iface)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Statement.unwrap(Class)", null);
    }
}
