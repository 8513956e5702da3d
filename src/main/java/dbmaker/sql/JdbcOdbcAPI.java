/*
 * Wraps the native client's ODBC-style calls in synchronized Java methods. Each jdbc* method turns
 * Java strings, dates and arrays into bytes, ints and one-element output arrays, then calls a
 * native sql* method, usually passing an entry of JdbcOdbcDriver.SQLFunc_t, and unpacks what the
 * native side wrote back. Most return codes then go through checkError, which raises SQLException
 * or SQLWarning chains built from the handle's diagnostic records. Some methods first treat 99
 * (need data) or 100 (no data) as ordinary results. Handles are made in order: jdbcAllocEnv yields
 * an environment, jdbcAllocConnect a connection under it and jdbcAllocStmt a statement under that,
 * and the free methods release them in the same three kinds.
 */
package dbmaker.sql;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * trace comes from JdbcOdbc. Every public jdbc* method is synchronized on the instance, so calls
 * through one object reach the native layer one at a time, and the diagnostic reads in checkError
 * run under the same lock as the call whose result they explain.
 */
class JdbcOdbcAPI extends JdbcOdbc {

	static {
		// Runs once at class initialization, before any native method of this class can be bound.
		// If the bridge library is missing, initialization fails with UnsatisfiedLinkError rather
		// than an SQLException. A failure to load the client library itself is reported
		// separately, by jdbcAllocEnv through its -1000 code.
		System.loadLibrary( "dmjdbc40" );
	}

	// ODBC 3 values (sql.h, sqlext.h) read by JdbcOdbcResultSetMetaData.
	public static final int SQL_DESC_CATALOG_NAME = 17;
	public static final int SQL_DESC_DISPLAY_SIZE = 6;
	public static final int SQL_DESC_LABEL = 18;
	/**
	 * SQL_DESC_NAME, SQL_DESC_PRECISION, SQL_DESC_SCALE and SQL_DESC_NULLABLE carry ODBC 3
	 * descriptor numbers above 1000, while the others here equal the older SQL_COLUMN_* numbers;
	 * each is passed as fIDs to jdbcColAttributeInt or jdbcColAttributeStr.
	 */
	public static final int SQL_DESC_NAME = 1011;
	public static final int SQL_DESC_TYPE_NAME = 14;
	public static final int SQL_DESC_PRECISION = 1005;
	public static final int SQL_DESC_SCALE = 1006;
	public static final int SQL_DESC_SCHEMA_NAME = 16;
	public static final int SQL_DESC_TABLE_NAME = 15;
	public static final int SQL_DESC_AUTO_UNIQUE_VALUE = 11;
	public static final int SQL_DESC_CASE_SENSITIVE = 12;
	public static final int SQL_DESC_FIXED_PREC_SCALE = 9;
	public static final int SQL_DESC_NULLABLE = 1008;
	public static final int SQL_DESC_SEARCHABLE = 13;
	public static final int SQL_DESC_UNSIGNED = 8;
	public static final int SQL_DESC_UPDATABLE = 10;
	/**
	 * From here on the constants are values a field answers with, not field identifiers.
	 * SQL_DESC_NULLABLE answers SQL_NULLABLE or SQL_NO_NULLS, SQL_DESC_SEARCHABLE may answer
	 * SQL_PRED_NONE, and SQL_DESC_UPDATABLE may answer SQL_ATTR_READONLY. SQL_TRUE and
	 * SQL_NULLABLE are both 1, and three of the names are 0, so compare a result only with the
	 * name that belongs to its field.
	 */
	public static final int SQL_TRUE = 1;
	public static final int SQL_NULLABLE = 1;
	public static final int SQL_NO_NULLS = 0;
	public static final int SQL_PRED_NONE = 0;
	public static final int SQL_ATTR_READONLY = 0;

	/**
	 * Does no native work. The bridge library is already bound by the static initializer, so
	 * jdbcAllocEnv can be called straight after construction.
	 */
	public JdbcOdbcAPI() throws SQLException {
		trace( "new Odbc API object" );
	}

	/**
	 * Within this class it is reached only through jdbcReleaseGlobalPtr, which adds the trace and
	 * the instance lock. bufId is the same kind of id that jdbcGetParameterDatabuf and
	 * jdbcGetParameterInd take.
	 */
	protected native void ReleaseGlobalPtr( int bufId, int bufSerial );

	/**
	 * Maps a return code to an exception. 0 returns quietly, -1 throws the handle's diagnostic
	 * chain as SQLException, 1 throws it as SQLWarning, 100 throws a fixed no-data warning and -2
	 * a fixed invalid-handle error. Any other code, 99 included, falls through and returns.
	 * handleType must match the handle (1 environment, 2 connection, 3 statement) so that
	 * diagnostics are read from the right kind of handle.
	 */
	private void checkError( int rc, short handleType, int handle )
      throws SQLException, SQLWarning {
		trace( "API.checkError (" + handleType + ")" );
		// The early return keeps a plain success from building any diagnostics. Only the trace
		// above runs on that path.
		if ( rc == 0 ) {
			return;
		}
		switch ( rc ) {
			case -1:
				throw createSQLException( handle, handleType );
			// SQLWarning extends SQLException, so a success-with-info result also ends the calling
			// method by throwing. A caller such as jdbcAllocConnect then does not return its
			// handle, even though the native call succeeded.
			case 1:
				throw createSQLWarning( handle, handleType );
			// 100 is thrown rather than returned. Callers that treat end of data as a normal
			// result, such as jdbcFetch, must test rc for 100 before they get here.
			case 100:
				throw new SQLWarning( "no more data", "01000" );
			case -2:
				throw new SQLException( "invalid handle", "HY000" );
		}
	}

	/**
	 * Builds an exception chain from the handle's diagnostic records. Record 1 is read first and
	 * becomes the returned exception; then the record count is read, and records 2 through the
	 * count are linked behind it. If record 1 cannot be read, a generic HY000 exception is
	 * returned instead. If the count cannot be read, only record 1 is returned.
	 */
	private SQLException createSQLException( int handle, int handleType )
      throws SQLException {
		int rc = 0;
		int noError = 0;
		int recNumber = 0;
		int[] length = new int[1];
		// sqlState has room for exactly the five SQLSTATE characters. errMsg is a fixed 256-byte
		// message buffer, and both are reused for every record read below.
		byte[] sqlState = new byte[5];
		int[] nativeError = new int[1];
		byte[] errMsg = new byte[256];
		int[] len = new int[1];

		length[0] = 0;
		nativeError[0] = 0;
		len[0] = 0;
		recNumber = 1;
		rc = sqlGetDiagRec( handleType, handle, recNumber, sqlState, nativeError,
      errMsg, len, JdbcOdbcDriver.SQLFunc_t[83] );

		if ( rc != noError ) {
			return ( new SQLException( "get error fail", "HY000" ) );
		}

		// new String over the whole 256-byte buffer keeps the zero padding after the message. trim
		// strips it because String.trim removes every leading and trailing char at or below
		// U+0020, NUL included. Both conversions use the platform default charset.
		SQLException ex = ( new SQLException( new String( errMsg ).trim(), new String( sqlState ),
        nativeError[0] ) );

		// field 2 holds the number of diagnostic records
		rc =
				sqlGetDiagFieldInt( handleType, handle, 0, 2,
          length, JdbcOdbcDriver.SQLFunc_t[82] );
		if ( rc == noError ) {
			// A count of 0 or 1 skips the loop and returns the single record already read. For a
			// count of 3, the loop runs with recNumber 1 and 2 and fetches records 2 and 3,
			// because it asks for recNumber + 1.
			if ( length[0] > 0 ) {
				SQLException new_ex = ex;
				for ( recNumber = 1; recNumber < length[0]; recNumber++ ) {
					rc =
							sqlGetDiagRec( handleType, handle, recNumber + 1, sqlState, nativeError, errMsg,
              len, JdbcOdbcDriver.SQLFunc_t[83] );

					// A failure on a later record returns the generic exception, and the records
					// already chained into ex are dropped with it.
					if ( rc != noError ) {
						return ( new SQLException( "get error fail", "HY000" ) );
					}

					SQLException ext = ( new SQLException( new String( errMsg ).trim(), new String( sqlState ),
              nativeError[0] ) );
					// new_ex is the tail of the chain. Moving it to each new record appends the
					// records in order instead of hanging them all directly on ex.
					new_ex.setNextException( ext );
					new_ex = ext;
				}
				return ( ex );
			}
		}
		return ( ex );
	}

	/**
	 * Unlike createSQLException, this reads the record count first and then records 1 to count,
	 * linking them with setNextWarning. A failed count read, or a count of zero or less, returns
	 * one generic HY000 warning. A failed record read returns a generic warning in place of the
	 * partial chain. The loop runs at least once whenever it is reached, so rootWarn is non-null
	 * on return.
	 */
	private SQLWarning createSQLWarning( int handle, int handleType )
      throws SQLWarning {
		int rc = 0;
		int noError = 0;
		int recNumber = 0;
		SQLWarning rootWarn = null;
		SQLWarning currWarn = null;

		int[] length = new int[1];
		byte[] sqlState = new byte[5];
		int[] nativeError = new int[1];
		byte[] errMsg = new byte[256];
		int[] len = new int[1];

		length[0] = 0;
		nativeError[0] = 0;
		len[0] = 0;
		rc =
				sqlGetDiagFieldInt( handleType, handle, 0, 2,
          length, JdbcOdbcDriver.SQLFunc_t[82] );
		if ( rc != noError || length[0] <= 0 ) {
			return ( new SQLWarning( "get error count fail", "HY000" ) );
		} else {
			// recNumber counts from 0 here and is passed as recNumber + 1, because diagnostic
			// records are numbered from 1. A count of 2 therefore reads records 1 and 2.
			for ( recNumber = 0; recNumber < length[0]; recNumber++ ) {
				SQLWarning warning;

				rc =
						sqlGetDiagRec( handleType, handle, recNumber + 1, sqlState, nativeError, errMsg,
              len, JdbcOdbcDriver.SQLFunc_t[83] );
				if ( rc != noError ) {
					return ( new SQLWarning( "get error fail", "HY000" ) );
				}

				warning =
						new SQLWarning( new String( errMsg ).trim(), new String( sqlState ),
              nativeError[0] );
				// currWarn is the tail. It is set after the first record, so setNextWarning is
				// reached only once currWarn is non-null.
				if ( rootWarn == null ) {
					rootWarn = warning;
				} else {
					currWarn.setNextWarning( warning );
				}
				currWarn = warning;
			}
		}
		return ( rootWarn );
	}

	/**
	 * Allocates a connection handle (type 2) under phEnv and returns it from the one-element
	 * phConn array. Errors are read against the environment (type 1, phEnv), the parent, because
	 * the new handle cannot be relied on when allocation fails.
	 */
	public synchronized int jdbcAllocConnect( int phEnv )
      throws SQLException {
		int rc = 0;
		int[] phConn = new int[1];
		phConn[0] = 0;
		trace( "API.jdbcAllocConnect" );
		rc =
				sqlAllocHandle( 2, phEnv, phConn,
          JdbcOdbcDriver.SQLFunc_t[73] );
		checkError( rc, ( short ) 1, phEnv );
		return ( phConn[0] );
	}

	/**
	 * Allocates the environment handle through a special native entry point that also fills
	 * sqlFuncTable and hDLL. No function-table slot is passed, because the client library may not be
	 * loaded yet.
	 */
	public synchronized int jdbcAllocEnv( int[] sqlFuncTable, int call_library_mode, int[] hDLL )
      throws SQLException {
		int rc = 0;
		int[] phEnv = new int[1];
		phEnv[0] = 0;
		trace( "API.jdbcAllocEnv" );
		rc = sqlAllocHandleEnv( 1, 0, phEnv, sqlFuncTable, call_library_mode, hDLL );

		if ( rc != 0 ) {
			// -1000 is the native side's code for a failed library load; it is checked first so
			// that it gets its own message. Every other nonzero rc is reported as a failed
			// allocation. No diagnostics are read, since no environment handle exists yet to read
			// them from. Both messages are also printed to standard output before the throw.
			if ( rc == -1000 ) {
				System.out.println( "fail to load DBMaker client library" );
				throw new SQLException( "fail to load DBMaker client library", "HY000" );
			}
			System.out.println( "fail to allocate a environment" );
			throw new SQLException( "fail to allocate a environment", "HY000" );
		}

		return ( phEnv[0] );
	}

	/**
	 * Allocates a statement handle (type 3) under the connection. As in jdbcAllocConnect, errors
	 * are read from the parent, here the connection with type 2.
	 */
	public synchronized int jdbcAllocStmt( int phConn )
      throws SQLException {
		int rc = 0;
		int[] phStmt = new int[1];
		phStmt[0] = 0;
		trace( "API.jdbcAllocStmt" );
		rc =
				sqlAllocHandle( 3, phConn, phStmt,
          JdbcOdbcDriver.SQLFunc_t[73] );
		checkError( rc, ( short ) 2, phConn );
		return ( phStmt[0] );
	}

	/**
	 * The jdbcBindCol* family binds result or parameter storage through the native layer.
	 * indBuf and ptrs are owned by the caller and must stay referenced for as long as the
	 * binding is in use.
	 */
	public synchronized void jdbcBindColAtExec( int hStmt, int iCol, int sqlType, byte[] dataBuf, byte[] indBuf,
                                              int[] ptrs )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcBindColAtExec(" + iCol + ")" );
		// Every jdbcBindCol* variant uses the same table entry, SQLFunc_t[4], and reads errors
		// from the statement. The variants differ only in which value, type and buffers reach the
		// native side.
		rc =
				sqlBindColAtExec( hStmt, iCol, sqlType, dataBuf, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[4] );
		checkError( rc, ( short ) 3, hStmt );
	}

	/**
	 * value is passed as given, so a null array reaches the native call unchanged. Like the Int
	 * and AtExec variants, it also carries sqlType, which the Double, Float, Null, Ignore and Str
	 * variants omit.
	 */
	public synchronized void jdbcBindColBinary( int hStmt, int iCol, int sqlType, byte[] value,
                                              byte[] dataBuf, byte[] indBuf, int[] ptrs )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcBindColBinary(" + iCol + "," + sqlType + ")" );
		rc =
				sqlBindColBinary( hStmt, iCol, sqlType, value, dataBuf, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[4] );
		checkError( rc, ( short ) 3, hStmt );
	}

	/**
	 * The double goes by value along with dataBuf and ptrs. No indicator buffer or sqlType is
	 * passed.
	 */
	public synchronized void jdbcBindColDouble( int hStmt, int iCol, double value, byte[] dataBuf, int[] ptrs )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcBindColDouble(" + iCol + "," + value + ")" );
		rc =
				sqlBindColDouble( hStmt, iCol, value, dataBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[4] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcBindColFloat( int hStmt, int iCol, float value, byte[] dataBuf, int[] ptrs )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcBindColFloat(" + iCol + "," + value + ")" );
		rc =
				sqlBindColFloat( hStmt, iCol, value, dataBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[4] );
		checkError( rc, ( short ) 3, hStmt );
	}

	/**
	 * Takes no value or sqlType; only the buffers and ptrs reach the native call.
	 */
	public synchronized void jdbcBindColIgnore( int hStmt, int iCol, byte[] dataBuf, byte[] indBuf, int[] ptrs )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcBindColIgnore(" + iCol + ")" );
		rc =
				sqlBindColIgnore( hStmt, iCol, dataBuf, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[4] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcBindColInt( int hStmt, int iCol, int sqlType, int value, byte[] dataBuf,
                                           int[] ptrs )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcBindColInt(" + iCol + "," + sqlType + "," + value + ")" );
		rc =
				sqlBindColInt( hStmt, iCol, sqlType, value, dataBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[4] );
		checkError( rc, ( short ) 3, hStmt );
	}

	/**
	 * Passes no value, only dataBuf, indBuf and ptrs, like jdbcBindColIgnore but through its own
	 * native method.
	 */
	public synchronized void jdbcBindColNull( int hStmt, int iCol, byte[] dataBuf, byte[] indBuf, int[] ptrs )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcBindColNull(" + iCol + ")" );
		rc =
				sqlBindColNull( hStmt, iCol, dataBuf, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[4] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcBindColStr( int hStmt, int iCol, String value, byte[] dataBuf, byte[] indBuf,
                                           int[] ptrs )
      throws SQLException, SQLWarning {
		int rc;
		byte[] cValue = null;
		trace( "API.jdbcBindColStr(" + iCol + "," + value + ")" );
		// A null value passes a null byte array instead of failing in getBytes. Non-null text is
		// encoded with the platform default charset, so the native side sees the byte length, not
		// the char count: under UTF-8, "é" is one char but two bytes.
		if ( value != null ) {
			cValue = ( value ).getBytes();
		}
		rc =
				sqlBindColStr( hStmt, iCol, cValue, dataBuf, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[4] );
		checkError( rc, ( short ) 3, hStmt );
	}

	/**
	 * Unlike the value binders, this passes cType as well as sqlType and only the single bind
	 * entry SQLFunc_t[72]. No value is supplied here.
	 */
	public synchronized void jdbcBindInParameterAtexec( int hStmt, int iPar, int cType, int sqlType, byte[] dataBuf,
                                                      byte[] indBuf, int[] ptrs )
      throws SQLException {
		int rc;
		trace( "API.jdbcBindInParameterAtexec (" + iPar + ", " + cType + ")" );
		rc =
				sqlBindInParameterAtexec( hStmt, iPar, cType, sqlType, dataBuf, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[72] );
		checkError( rc, ( short ) 3, hStmt );
	}

	/**
	 * The value binders pass two table entries, SQLFunc_t[58] and SQLFunc_t[72], which the native
	 * declarations name sqlFuncDescribe and sqlFuncBind. SQLFunc_t[58] is also the entry that
	 * jdbcGetParamPrec and jdbcGetParamType use.
	 */
	public synchronized void jdbcBindInParameterBinary( int hStmt, int iPar, int sqlType, byte[] value,
                                                      byte[] dataBuf, byte[] indBuf, int[] ptrs )
      throws SQLException {
		int rc;
		trace( "API.jdbcBindInParameterBinary (" + iPar + ", " + sqlType + ", " + value + ")" );
		rc =
				sqlBindInParameterBinary( hStmt, iPar, sqlType, value, dataBuf, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[58],
          JdbcOdbcDriver.SQLFunc_t[72] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcBindInParameterDate( int hStmt, int iPar, Date dValue, byte[] indBuf, int[] ptrs )
      throws SQLException {
		int rc;
		trace( "API.jdbcBindInParameterDate (" + iPar + ", " + dValue + ")" );
		// java.sql.Date counts years from 1900 and months from 0, so getYear() and getMonth() are
		// shifted to calendar numbers: getMonth() 0 becomes month 1 and getMonth() 11 becomes
		// month 12. These getters read the fields in the JVM default time zone. A null dValue
		// throws NullPointerException here, before any native call.
		int year = dValue.getYear() + 1900;
		int month = dValue.getMonth() + 1;
		int day = dValue.getDate();
		rc =
				sqlBindInParameterDate( hStmt, iPar, year, month, day, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[58],
          JdbcOdbcDriver.SQLFunc_t[72] );
		checkError( rc, ( short ) 3, hStmt );
	}

	/**
	 * Passes sqlType and the buffers but no value, through the single bind entry SQLFunc_t[72], as
	 * jdbcBindInParameterAtexec does.
	 */
	public synchronized void jdbcBindInParameterDefault( int hStmt, int iPar, int sqlType, byte[] dataBuf,
                                                       byte[] indBuf, int[] ptrs )
      throws SQLException {
		int rc;
		trace( "API.jdbcBindInParameterDefault(" + iPar + ", " + sqlType + ")" );
		rc =
				sqlBindInParameterDefault( hStmt, iPar, sqlType, dataBuf, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[72] );
		checkError( rc, ( short ) 3, hStmt );
	}

	/**
	 * No sqlType or data buffer is passed. The double goes by value, with only the indicator and
	 * ptrs arrays.
	 */
	public synchronized void jdbcBindInParameterDouble( int hStmt, int iPar, double dValue, byte[] indBuf,
                                                      int[] ptrs )
      throws SQLException {
		int rc;
		trace( "API.jdbcBindInParameterDouble (" + iPar + ", " + dValue + ")" );
		rc =
				sqlBindInParameterDouble( hStmt, iPar, dValue, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[58],
          JdbcOdbcDriver.SQLFunc_t[72] );
		checkError( rc, ( short ) 3, hStmt );
	}

	/**
	 * Unlike the double binder, this passes sqlType with the float value.
	 */
	public synchronized void jdbcBindInParameterFloat( int hStmt, int iPar, int sqlType, float value, byte[] indBuf,
                                                     int[] ptrs )
      throws SQLException {
		int rc;
		trace( "API.jdbcBindInParameterFloat (" + iPar + ", " + sqlType + ", " + value + ")" );
		rc =
				sqlBindInParameterFloat( hStmt, iPar, sqlType, value, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[58],
          JdbcOdbcDriver.SQLFunc_t[72] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcBindInParameterInt( int hStmt, int iPar, int sqlType, int value, byte[] indBuf,
                                                   int[] ptrs )
      throws SQLException {
		int rc;
		trace( "API.jdbcBindInParameterInt (" + iPar + ", " + sqlType + ", " + value + ")" );
		rc =
				sqlBindInParameterInt( hStmt, iPar, sqlType, value, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[58],
          JdbcOdbcDriver.SQLFunc_t[72] );
		checkError( rc, ( short ) 3, hStmt );
	}

	/**
	 * Passes no value and no data buffer. sqlType still goes along, with the describe and bind
	 * entries.
	 */
	public synchronized void jdbcBindInParameterNull( int hStmt, int iPar, int sqlType, byte[] indBuf, int[] ptrs )
      throws SQLException {
		int rc;
		trace( "API.jdbcBindInParameterNull (" + iPar + ", " + sqlType + ")" );
		rc =
				sqlBindInParameterNull( hStmt, iPar, sqlType, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[58],
          JdbcOdbcDriver.SQLFunc_t[72] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcBindInParameterString( int hStmt, int iPar, int sqlType, String strvalue,
                                                      byte[] dataBuf, byte[] indBuf, int[] ptrs )
      throws SQLException {
		int rc;
		byte[] datavalue = null;
		trace( "API.jdbcBindInParameterString (" + iPar + ", " + sqlType + ", " + strvalue + ")" );
		// Unlike jdbcBindColStr, there is no null check. A null strvalue throws
		// NullPointerException from getBytes before any native call, and SQL NULL has its own
		// binder, jdbcBindInParameterNull. The bytes use the platform default charset.
		datavalue = strvalue.getBytes();
		rc =
				sqlBindInParameterString( hStmt, iPar, sqlType, datavalue, dataBuf, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[58],
          JdbcOdbcDriver.SQLFunc_t[72] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcBindInParameterTime( int hStmt, int iPar, Time tValue, byte[] indBuf, int[] ptrs )
      throws SQLException {
		int rc;
		trace( "API.jdbcBindInParameterTime (" + iPar + ", " + tValue + ")" );
		// Only hours, minutes and seconds are sent, read in the default time zone. The date part
		// and any milliseconds of the Time are not passed.
		int hour = tValue.getHours();
		int minute = tValue.getMinutes();
		int second = tValue.getSeconds();
		rc =
				sqlBindInParameterTime( hStmt, iPar, hour, minute, second, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[58],
          JdbcOdbcDriver.SQLFunc_t[72] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcBindInParameterTimestamp( int hStmt, int iPar, Timestamp tsValue, byte[] indBuf,
                                                         int[] ptrs )
      throws SQLException {
		int rc;
		trace( "API.jdbcBindInParameterTimestamp (" + iPar + ", " + tsValue + ")" );
		// Year and month are shifted as in jdbcBindInParameterDate. nanos is passed whole, from 0
		// to 999,999,999, so 1.5 seconds past the minute gives second 1 and nanos 500,000,000.
		int year = tsValue.getYear() + 1900;
		int month = tsValue.getMonth() + 1;
		int day = tsValue.getDate();
		int hour = tsValue.getHours();
		int minute = tsValue.getMinutes();
		int second = tsValue.getSeconds();
		int nanos = tsValue.getNanos();
		rc =
				sqlBindInParameterTimestamp( hStmt, iPar, year, month, day, hour, minute, second, nanos,
          indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[58],
          JdbcOdbcDriver.SQLFunc_t[72] );
		checkError( rc, ( short ) 3, hStmt );
	}

	/**
	 * Binds only storage and sqlType, with no input value, through the bind entry SQLFunc_t[72].
	 */
	public synchronized void jdbcBindOutParameter( int hStmt, int iPar, int sqlType, byte[] dataBuf,
                                                 byte[] indBuf, int[] ptrs )
      throws SQLException {
		int rc;
		trace( "API.jdbcBindOutParameter (" + iPar + ", " + sqlType + ")" );
		rc =
				sqlBindOutParameter( hStmt, iPar, sqlType, dataBuf, indBuf, ptrs,
          JdbcOdbcDriver.SQLFunc_t[72] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized boolean jdbcBulkOperations( int hStmt, int fOperation )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcBulkOperations(" + fOperation + ")" );
		rc = sqlBulkOperations( hStmt, fOperation, JdbcOdbcDriver.SQLFunc_t[24] );
		// 99 is the ODBC need-data code, and checkError would let it pass silently. It is
		// therefore tested first and returned as true. Any other code goes to checkError and, if
		// that returns, the result is false.
		if ( rc == 99 ) {
			return true;
		} else {
			checkError( rc, ( short ) 3, hStmt );
			return false;
		}
	}

	public synchronized void jdbcCancel( int hStmt )
      throws SQLException {
		int rc;
		trace( "API.jdbcCancel" );
		rc = sqlCancel( hStmt, JdbcOdbcDriver.SQLFunc_t[5] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcCloseCursor( int hStmt )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcCloseCursor()" );
		rc = sqlCloseCursor( hStmt, JdbcOdbcDriver.SQLFunc_t[75] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized int jdbcColAttributeInt( int hStmt, int iCol, int fIDs )
      throws SQLException, SQLWarning {
		int rc;
		int[] piNumericAttribute = new int[1];
		trace( "API.jdbcColAttributeInt(" + iCol + "," + fIDs + ")" );
		// fIDs is a field number such as the SQL_DESC_* constants above. The numeric answer comes
		// back in the one-element array.
		rc = sqlColAttributeInt( hStmt, iCol, fIDs, piNumericAttribute,
        JdbcOdbcDriver.SQLFunc_t[6] );
		checkError( rc, ( short ) 3, hStmt );
		return ( piNumericAttribute[0] );
	}

	public synchronized String jdbcColAttributeStr( int hStmt, int iCol, int fIDs )
      throws SQLException, SQLWarning {
		int rc;
		byte[] rgbDesc = new byte[256];
		int[] pcbDesc = new int[1];
		trace( "API.jdbcColAttributeStr(" + iCol + "," + fIDs + ")" );
		rc = sqlColAttributeStr( hStmt, iCol, fIDs, rgbDesc, 256, pcbDesc,
        JdbcOdbcDriver.SQLFunc_t[6] );
		checkError( rc, ( short ) 3, hStmt );
		// Decodes only the pcbDesc[0] bytes reported, in the default charset, so the rest of the
		// 256-byte buffer is left out.
		return ( new String( rgbDesc, 0, pcbDesc[0] ) );
	}

	public synchronized void jdbcColumns( int hStmt, String pCatalog, String pSchema, String pTable,
                                        String pColumn )
      throws SQLException, SQLWarning {
		int rc;
		int catalogLen = 0, schemaLen = 0, tableLen = 0, columnLen = 0;
		byte[] catalog = null;
		byte[] schema = null;
		byte[] table = null;
		byte[] column = null;
		trace( "API.jdbcColumns(" + pCatalog + "," + pSchema + "," + pTable + "," + pColumn + ")" );
		// A null argument passes a null array, while an empty string passes a non-null zero-length
		// array. Both carry length 0, so the native side can tell them apart only by the null. The
		// same rule holds in every catalog method below.
		if ( pCatalog != null ) {
			catalog = pCatalog.getBytes();
			catalogLen = catalog.length;
		}
		if ( pSchema != null ) {
			schema = pSchema.getBytes();
			schemaLen = schema.length;
		}
		if ( pTable != null ) {
			table = pTable.getBytes();
			tableLen = table.length;
		}
		if ( pColumn != null ) {
			column = pColumn.getBytes();
			columnLen = column.length;
		}
		rc =
				sqlColumns( hStmt, catalog, catalogLen, schema, schemaLen, table, tableLen, column, columnLen,
        JdbcOdbcDriver.SQLFunc_t[40] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcConnect( int phConn, String dbName, String dbOwner, String dbPassWd )
      throws SQLException {
		int rc;
		trace( "API.jdbcConnect" );
		// All three strings go through getBytes, so none may be null. Errors are read from the
		// connection handle (type 2).
		rc =
				sqlConnect( phConn, dbName.getBytes(), dbOwner.getBytes(), dbPassWd.getBytes(),
        JdbcOdbcDriver.SQLFunc_t[7] );
		checkError( rc, ( short ) 2, phConn );
	}

	public synchronized void jdbcDescribeCol( int hStmt, int iColNo, byte[] colName, int bufLen, int[] colNameLen,
                                            int[] colSqlType, int[] colPrec, int[] colScale, int[] colNulls )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcGetDataFile(" + iColNo + ")" );
		// The results come back only through the caller's arrays (colName, colNameLen, colSqlType,
		// colPrec, colScale and colNulls); nothing is returned.
		rc =
				sqlDescribeCol( hStmt, iColNo, colName, 0, colNameLen, colSqlType, colPrec,
          colScale, colNulls, JdbcOdbcDriver.SQLFunc_t[8] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcDisconnect( int phConn )
      throws SQLException {
		int rc;
		trace( "API.jdbcDisconnect" );
		rc = sqlDisconnect( phConn, JdbcOdbcDriver.SQLFunc_t[9] );
		checkError( rc, ( short ) 2, phConn );
	}

	public synchronized void jdbcExecDirect( int phStmt, String strExecute )
      throws SQLException {
		int rc;
		trace( "API.jdbcExecDirect" );
		rc =
				sqlExecDirect( phStmt, strExecute.getBytes(),
        JdbcOdbcDriver.SQLFunc_t[11] );

		checkError( rc, ( short ) 3, phStmt );
	}

	public synchronized boolean jdbcExecute( int phStmt )
      throws SQLException {
		int rc;
		trace( "API.jdbcExecute" );
		rc = sqlExecute( phStmt, JdbcOdbcDriver.SQLFunc_t[12] );
		// true means execution stopped for data-at-execution parameters (rc 99). The caller then
		// supplies the data through jdbcParamData and jdbcPutData. false means checkError accepted
		// the result.
		if ( rc == 99 ) {
			return true;
		} else {
			checkError( rc, ( short ) 3, phStmt );
			return false;
		}
	}

	public synchronized boolean jdbcFetch( int phStmt )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcFetch()" );
		rc = sqlFetch( phStmt, JdbcOdbcDriver.SQLFunc_t[13] );
		// 100 is tested before checkError, which would throw it as a warning, so end of rows is a
		// plain false. A success-with-info fetch still throws SQLWarning from checkError.
		if ( rc == 100 ) {
			return false;
		}
		checkError( rc, ( short ) 3, phStmt );
		return true;
	}

	public synchronized boolean jdbcFetchScroll( int phStmt, int fOrientation, int iOffset )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcFetchScroll(" + fOrientation + "," + iOffset + ")" );
		// fOrientation and iOffset go straight to the native call. End of rows is a plain false,
		// as in jdbcFetch.
		rc =
				sqlFetchScroll( phStmt, fOrientation, iOffset,
        JdbcOdbcDriver.SQLFunc_t[93] );
		if ( rc == 100 ) {
			return false;
		}
		checkError( rc, ( short ) 3, phStmt );
		return true;
	}

	public synchronized void jdbcForeignKeys( int hStmt, String pkTCatalog, String pkTSchema, String pkTable,
                                            String fkTCatalog, String fkTSchema, String fkTable )
      throws SQLException, SQLWarning {
		int rc;
		int pkTCatalogLen = 0;
		int pkTSchemaLen = 0;
		int pkTableLen = 0;
		int fkTCatalogLen = 0;
		int fkTSchemaLen = 0;
		int fkTableLen = 0;
		byte[] catalog = null;
		byte[] schema = null;
		byte[] table = null;
		byte[] fkTCatalogBytes = null;
		byte[] fkTSchemaBytes = null;
		byte[] fkTTableBytes = null;
		trace( "API.jdbcForeignKeys(" + pkTCatalog + "," + pkTSchema + "," + pkTable + "," + fkTCatalog + "," +
      fkTSchema + "," + fkTable + ")" );

		// Six optional names are converted independently: three for the primary-key table and
		// three for the foreign-key table. Each null gives a null array with length 0.
		if ( pkTCatalog != null ) {
			catalog = pkTCatalog.getBytes();
			pkTCatalogLen = catalog.length;
		}
		if ( pkTSchema != null ) {
			schema = pkTSchema.getBytes();
			pkTSchemaLen = schema.length;
		}
		if ( pkTable != null ) {
			table = pkTable.getBytes();
			pkTableLen = table.length;
		}
		if ( fkTCatalog != null ) {
			fkTCatalogBytes = fkTCatalog.getBytes();
			fkTCatalogLen = fkTCatalogBytes.length;
		}
		if ( fkTSchema != null ) {
			fkTSchemaBytes = fkTSchema.getBytes();
			fkTSchemaLen = fkTSchemaBytes.length;
		}
		if ( fkTable != null ) {
			fkTTableBytes = fkTable.getBytes();
			fkTableLen = fkTTableBytes.length;
		}

		rc =
				sqlForeignKeys( hStmt, catalog, pkTCatalogLen, schema, pkTSchemaLen, table, pkTableLen,
        fkTCatalogBytes, fkTCatalogLen, fkTSchemaBytes, fkTSchemaLen, fkTTableBytes, fkTableLen,
        JdbcOdbcDriver.SQLFunc_t[60] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcFreeConnect( int phConn )
      throws SQLException {
		int rc;
		trace( "API.jdbcFreeConnect" );
		// Uses the generic handle free with type 2. jdbcFreeEnv and the drop branch of
		// jdbcFreeStmt reach the same entry, SQLFunc_t[78], with types 1 and 3.
		rc =
				sqlFreeHandle( 2, phConn,
        JdbcOdbcDriver.SQLFunc_t[78] );
		checkError( rc, ( short ) 2, phConn );
	}

	public synchronized void jdbcFreeEnv( int phEnv )
      throws SQLException {
		int rc;
		trace( "API.jdbcFreeEnv" );
		rc =
				sqlFreeHandle( 1, phEnv,
        JdbcOdbcDriver.SQLFunc_t[78] );
		checkError( rc, ( short ) 1, phEnv );
	}

	public synchronized void jdbcFreeStmt( int phStmt, int fOption )
      throws SQLException {
		int rc;
		trace( "API.jdbcFreeStmt" );
		// option 1 drops the statement handle entirely
		if ( fOption == 1 ) {
			rc =
					sqlFreeHandle( 3, phStmt,
          JdbcOdbcDriver.SQLFunc_t[78] );
		} else {
			// Other options go through the statement free entry SQLFunc_t[16] instead of freeing
			// the handle itself.
			rc = sqlFreeStmt( phStmt, fOption, JdbcOdbcDriver.SQLFunc_t[16] );
		}
		checkError( rc, ( short ) 3, phStmt );
	}

	/**
	 * offset is cut to int, so offsets above Integer.MAX_VALUE wrap. Only the plReturnLen[0] bytes
	 * the native side read are returned, so a read past the end gives a shorter array.
	 */
	public synchronized byte[] jdbcGetBlob( int hBlob, long offset, int bufLen )
      throws SQLException, SQLWarning {
		int rc;
		int iOffset = ( int ) offset;
		// bufLen sets the read size; a negative value makes this allocation throw
		// NegativeArraySizeException.
		byte[] buffer = new byte[bufLen];
		int[] plReturnLen = new int[1];
		trace( "API.jdbcGetBlob(" + offset + ", " + bufLen + ")" );
		rc = sqlGetBlob( hBlob, iOffset, buffer, bufLen, plReturnLen,
        JdbcOdbcDriver.SQLFunc_t[26] );
		// Errors are read with handle type 5 against hBlob, not the statement type 3 used
		// elsewhere.
		checkError( rc, ( short ) 5, hBlob );
		byte[] bytes = new byte[plReturnLen[0]];
		System.arraycopy( buffer, 0, bytes, 0, plReturnLen[0] );
		return ( bytes );
	}

	public synchronized int jdbcGetBlobHandle( int hStmt, int iCol )
      throws SQLException, SQLWarning {
		int rc;
		int[] piLobHandle = new int[1];
		trace( "API.jdbcGetBlobHandle(" + iCol + ")" );
		// Returns the lob handle for column iCol, the kind of handle jdbcGetBlob takes as hBlob.
		// Errors here are still read from the statement.
		rc =
				sqlGetBlobHandle( hStmt, iCol, piLobHandle,
        JdbcOdbcDriver.SQLFunc_t[25] );
		checkError( rc, ( short ) 3, hStmt );
		return ( piLobHandle[0] );
	}

	public synchronized byte[] jdbcGetConnectAttrBytes( int phConn, int attr )
      throws SQLException {
		int rc;
		byte[] valuePtr;
		int[] stringLenPtr = new int[1];
		trace( "API.jdbcGetConnectAttrBytes (" + attr + ")" );
		// Reads into a fixed 2048-byte buffer and copies out only the stringLenPtr[0] bytes
		// reported, so a 10-byte value gives a 10-byte array. The String form,
		// jdbcGetConnectAttrString, has only 256 bytes.
		valuePtr = new byte[2048];
		rc =
				sqlGetConnectAttrString( phConn, attr, valuePtr, stringLenPtr,
        JdbcOdbcDriver.SQLFunc_t[79] );
		checkError( rc, ( short ) 2, phConn );
		byte[] bytes = new byte[stringLenPtr[0]];
		int idx = 0;
		for ( idx = 0; idx < stringLenPtr[0]; idx++ ) {
			bytes[idx] = valuePtr[idx];
		}
		return ( bytes );
	}

	public synchronized int jdbcGetConnectAttrInt( int phConn, int attr )
      throws SQLException {
		int rc;
		int[] valuePtr = new int[1];
		valuePtr[0] = 0;
		trace( "API.jdbcGetConnectAttrInt (" + attr + ")" );
		// Errors are read from the connection (type 2). The int result comes back in valuePtr[0].
		rc =
				sqlGetConnectAttrInt( phConn, attr, valuePtr,
        JdbcOdbcDriver.SQLFunc_t[79] );
		checkError( rc, ( short ) 2, phConn );
		return ( valuePtr[0] );
	}

	public synchronized int jdbcGetConnectAttrInt( int phConn, int attr, int len[] )
      throws SQLException {
		int rc;
		int[] valuePtr = new int[1];
		trace( "API.jdbcGetConnectAttrInt (" + attr + ")" );
		// The caller's len array goes to sqlGetConnectAttrInt2, which can write a length there.
		// The two-argument form has no such output.
		rc =
				sqlGetConnectAttrInt2( phConn, attr, valuePtr, len,
        JdbcOdbcDriver.SQLFunc_t[79] );
		checkError( rc, ( short ) 2, phConn );
		return ( valuePtr[0] );
	}

	public synchronized String jdbcGetConnectAttrString( int phConn, int attr )
      throws SQLException {
		int rc;
		byte[] valuePtr;
		int[] stringLenPtr = new int[1];
		trace( "API.jdbcGetConnectAttrString (" + attr + ")" );
		valuePtr = new byte[256];
		rc =
				sqlGetConnectAttrString( phConn, attr, valuePtr, stringLenPtr,
        JdbcOdbcDriver.SQLFunc_t[79] );
		checkError( rc, ( short ) 2, phConn );
		// Decodes only the stringLenPtr[0] bytes reported, in the default charset.
		return ( new String( valuePtr, 0, stringLenPtr[0] ) );
	}

	public synchronized String jdbcGetCursorName( int phStmt )
      throws SQLException, SQLWarning {
		int rc;
		byte[] szCursorName = new byte[256];
		int[] pcbCursor = new int[1];
		trace( "API.jdbcGetCursorName()" );
		rc =
				sqlGetCursorName( phStmt, szCursorName, 256, pcbCursor,
        JdbcOdbcDriver.SQLFunc_t[17] );
		checkError( rc, ( short ) 3, phStmt );
		// -1 means there is no name, and null is returned. Building a String with a negative
		// length would throw.
		if ( pcbCursor[0] == -1 ) {
			return ( null );
		}
		return ( new String( szCursorName, 0, pcbCursor[0] ) );
	}

	public synchronized byte[] jdbcGetDataBinary( int phStmt, int icol, int bufferLen, int[] plReturnLen )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcGetDataBinary(" + icol + "," + bufferLen + ")" );
		// Reads with C type -2, the ODBC binary type, into a new array of bufferLen bytes. The
		// whole buffer is returned untrimmed, so the caller must take the real length from
		// plReturnLen[0]. -1 there means SQL NULL and yields null.
		byte[] rcVal = new byte[bufferLen];
		rc =
				sqlGetDataStr( phStmt, icol, -2, rcVal, bufferLen, plReturnLen,
        JdbcOdbcDriver.SQLFunc_t[43] );
		checkError( rc, ( short ) 3, phStmt );
		if ( plReturnLen[0] == -1 ) {
			return ( null );
		} else {
			return ( rcVal );
		}
	}

	public synchronized double jdbcGetDataDouble( int phStmt, int iCol, int[] plReturnLen )
      throws SQLException, SQLWarning {
		int rc;
		double[] pdValue = new double[1];
		trace( "API.jdbcGetDataDouble(" + iCol + ")" );
		rc =
				sqlGetDataDouble( phStmt, iCol, pdValue, plReturnLen,
        JdbcOdbcDriver.SQLFunc_t[43] );
		checkError( rc, ( short ) 3, phStmt );
		// A NULL column (-1) returns 0.0 and rewrites plReturnLen[0] from -1 to 0.
		if ( plReturnLen[0] == -1 ) {
			plReturnLen[0] = 0;
			return ( 0 );
		} else {
			return ( pdValue[0] );
		}
	}

	public synchronized int jdbcGetDataFile( int phStmt, int icol, byte[] bytes, int bufferLen )
      throws SQLException, SQLWarning {
		int rc;
		int[] plReturnLen = new int[1];
		trace( "API.jdbcGetDataFile(" + icol + "," + bufferLen + ")" );
		// The C type 301 is passed as given. rc 100 returns -1, and rc 1 returns plReturnLen[0]
		// without going through checkError. A success-with-info result is therefore a normal
		// result here rather than a thrown warning.
		rc =
				sqlGetDataStr( phStmt, icol, 301, bytes, bufferLen, plReturnLen,
        JdbcOdbcDriver.SQLFunc_t[43] );
		if ( rc == 100 ) {
			return ( -1 );
		} else if ( rc == 1 ) {
			return ( plReturnLen[0] );
		}
		checkError( rc, ( short ) 3, phStmt );
		return ( plReturnLen[0] );
	}

	public synchronized int jdbcGetDataInt( int phStmt, int iCol, int[] plReturnLen )
      throws SQLException, SQLWarning {
		int rc;
		int[] piValue = new int[1];
		trace( "API.jdbcGetDataInt(" + iCol + ")" );
		rc = sqlGetDataInt( phStmt, iCol, piValue, plReturnLen,
        JdbcOdbcDriver.SQLFunc_t[43] );
		checkError( rc, ( short ) 3, phStmt );
		// As in jdbcGetDataDouble, a NULL column returns 0 and rewrites plReturnLen[0] from -1 to
		// 0.
		if ( plReturnLen[0] == -1 ) {
			plReturnLen[0] = 0;
			return ( 0 );
		} else {
			return ( piValue[0] );
		}
	}

	public synchronized String jdbcGetDataStr( int phStmt, int icol, int bufferLen )
      throws SQLException, SQLWarning {
		int rc;
		byte[] rcVal = new byte[bufferLen];
		int[] plReturnLen = new int[1];
		trace( "API.jdbcGetDataStr(" + icol + "," + bufferLen + ")" );
		// Reads as C type 1, the ODBC character type, into a new buffer of bufferLen bytes. Only
		// plReturnLen[0] bytes are decoded, and -1 (SQL NULL) yields null.
		rc =
				sqlGetDataStr( phStmt, icol, 1, rcVal, bufferLen, plReturnLen,
        JdbcOdbcDriver.SQLFunc_t[43] );
		checkError( rc, ( short ) 3, phStmt );
		if ( plReturnLen[0] == -1 ) {
			return ( null );
		} else {
			return ( new String( rcVal, 0, plReturnLen[0] ) );
		}
	}

	public synchronized int jdbcGetDataStream( int phStmt, int icol, int getDataType, byte[] bytes, int bufferLen )
      throws SQLException, SQLWarning {
		int rc;
		int[] plReturnLen = new int[1];
		trace( "API.jdbcGetDataStream(" + icol + "," + getDataType + "," + bufferLen + ")" );
		// Handles 100 and 1 as jdbcGetDataFile does, but the C type comes from getDataType and the
		// buffer from the caller. The data stays in bytes, and the return value is the only length
		// reported.
		rc = sqlGetDataStream( phStmt, icol, getDataType, bytes, bufferLen, plReturnLen,
        JdbcOdbcDriver.SQLFunc_t[43] );
		if ( rc == 100 ) {
			return ( -1 );
		} else if ( rc == 1 ) {
			return ( plReturnLen[0] );
		}
		checkError( rc, ( short ) 3, phStmt );
		return ( plReturnLen[0] );
	}

	public synchronized String jdbcGetDataStringDate( int phStmt, int iCol )
      throws SQLException, SQLWarning {
		int rc;
		byte[] bytes = new byte[256];
		int[] plReturnLen = new int[1];
		trace( "API.jdbcGetDataStringDate(" + iCol + ")" );
		// Date, time and timestamp columns are all fetched as character data (C type 1) into a
		// 256-byte buffer. The text is returned as is, with no parsing, and SQL NULL yields null.
		rc =
				sqlGetDataStr( phStmt, iCol, 1, bytes, 256, plReturnLen,
        JdbcOdbcDriver.SQLFunc_t[43] );

		checkError( rc, ( short ) 3, phStmt );
		if ( plReturnLen[0] == -1 ) {
			return ( null );
		} else {
			return ( new String( bytes, 0, plReturnLen[0] ) );
		}
	}

	public synchronized String jdbcGetDataStringTime( int phStmt, int iCol )
      throws SQLException, SQLWarning {
		int rc;
		byte[] bytes = new byte[256];
		int[] plReturnLen = new int[1];
		trace( "API.jdbcGetDataStringTime(" + iCol + ")" );
		// The same steps as jdbcGetDataStringDate; only the trace text differs.
		rc =
				sqlGetDataStr( phStmt, iCol, 1, bytes, 256, plReturnLen,
        JdbcOdbcDriver.SQLFunc_t[43] );
		checkError( rc, ( short ) 3, phStmt );
		if ( plReturnLen[0] == -1 ) {
			return ( null );
		} else {
			return ( new String( bytes, 0, plReturnLen[0] ) );
		}
	}

	public synchronized String jdbcGetDataStringTimestamp( int phStmt, int iCol )
      throws SQLException, SQLWarning {
		int rc;
		byte[] bytes = new byte[256];
		int[] plReturnLen = new int[1];
		trace( "API.jdbcGetDataStringTimestamp(" + iCol + ")" );
		// The same steps as jdbcGetDataStringDate; only the trace text differs.
		rc =
				sqlGetDataStr( phStmt, iCol, 1, bytes, 256, plReturnLen,
        JdbcOdbcDriver.SQLFunc_t[43] );
		checkError( rc, ( short ) 3, phStmt );
		if ( plReturnLen[0] == -1 ) {
			return ( null );
		} else {
			return ( new String( bytes, 0, plReturnLen[0] ) );
		}
	}

	public synchronized int jdbcGetEnvAttr( int phEnv, int attr )
      throws SQLException {
		int rc;
		int[] valuePtr = new int[1];
		valuePtr[0] = 0;
		trace( "API.jdbcGetEnvAttr (" + attr + ")" );
		// Errors are read against the environment (type 1). The value comes back in valuePtr[0].
		rc =
				sqlGetEnvAttr( phEnv, attr, valuePtr,
        JdbcOdbcDriver.SQLFunc_t[84] );
		checkError( rc, ( short ) 1, phEnv );
		return ( valuePtr[0] );
	}

	public synchronized int jdbcGetInfoInt( int phConn, int fInfoType )
      throws SQLException {
		int rc;
		int[] rgbInfoValue = new int[1];
		trace( "API.jdbcGetInfoInt(" + fInfoType + ")" );
		rc =
				sqlGetInfoInt( phConn, fInfoType, rgbInfoValue,
        JdbcOdbcDriver.SQLFunc_t[45] );
		checkError( rc, ( short ) 2, phConn );
		return ( rgbInfoValue[0] );
	}

	public synchronized int jdbcGetInfoShort( int phConn, int fInfoType )
      throws SQLException {
		int rc;
		int[] rgbInfoValue = new int[1];
		trace( "API.jdbcGetInfoShort(" + fInfoType + ")" );
		// The native call writes the short info value into an int slot, so the caller receives an
		// int.
		rc =
				sqlGetInfoShort( phConn, fInfoType, rgbInfoValue,
        JdbcOdbcDriver.SQLFunc_t[45] );
		checkError( rc, ( short ) 2, phConn );
		return ( rgbInfoValue[0] );
	}

	public synchronized String jdbcGetInfoStr( int phConn, int fInfoType )
      throws SQLException {
		int rc;
		byte[] rgbInfoValue = new byte[256];
		int[] pcbInfoValue = new int[1];
		trace( "API.jdbcGetInfoStr(" + fInfoType + ")" );
		// Decodes only the pcbInfoValue[0] bytes reported from the 256-byte buffer, in the default
		// charset.
		rc =
				sqlGetInfoStr( phConn, fInfoType, rgbInfoValue, 256, pcbInfoValue,
        JdbcOdbcDriver.SQLFunc_t[45] );
		checkError( rc, ( short ) 2, phConn );
		return ( new String( rgbInfoValue, 0, pcbInfoValue[0] ) );
	}

	public synchronized int jdbcGetParamPrec( int hStmt, int iPar )
      throws SQLException {
		int rc;
		int[] piLength = new int[1];
		trace( "API.jdbcGetParamPrec (" + iPar + ")" );
		// Uses SQLFunc_t[58], the describe entry that the in-parameter binders also pass, and
		// returns what the native call writes to piLength.
		rc =
				sqlGetParamPrec( hStmt, iPar, piLength,
        JdbcOdbcDriver.SQLFunc_t[58] );
		checkError( rc, ( short ) 3, hStmt );
		return ( piLength[0] );
	}

	public synchronized int jdbcGetParamType( int hStmt, int iPar )
      throws SQLException {
		int rc;
		int[] piType = new int[1];
		trace( "API.jdbcGetParamPrec (" + iPar + ")" );
		// Also uses SQLFunc_t[58], returning the parameter type written to piType.
		rc =
				sqlGetParamType( hStmt, iPar, piType,
        JdbcOdbcDriver.SQLFunc_t[58] );
		checkError( rc, ( short ) 3, hStmt );
		return ( piType[0] );
	}

	public synchronized byte[] jdbcGetParameterDatabuf( int hStmt, int iPar, int bufLength, int bufId )
      throws SQLException {
		int rc;
		byte[] dataBuf = new byte[bufLength];
		trace( "API.jdbcGetParameterDatabuf (" + iPar + ")" );
		// Takes no function-table entry. The native call looks the data up by bufId for parameter
		// iPar and fills a new array of bufLength bytes, which is returned untrimmed.
		rc = sqlGetParameterDatabuf( hStmt, iPar, bufId, dataBuf, bufLength );
		checkError( rc, ( short ) 3, hStmt );
		return ( dataBuf );
	}

	public synchronized int jdbcGetParameterInd( int hStmt, int iPar, int bufId )
      throws SQLException {
		int rc;
		int[] stringLenPtr = new int[1];
		trace( "API.jdbcGetParameterInd (" + iPar + ")" );
		// Also takes no table entry. The int comes back through stringLenPtr and is returned as
		// is.
		rc = sqlGetParameterInd( hStmt, iPar, bufId, stringLenPtr );
		checkError( rc, ( short ) 3, hStmt );
		return ( stringLenPtr[0] );
	}

	public synchronized byte[] jdbcGetStmtAttrBytes( int phStmt, int attr )
      throws SQLException {
		int rc;
		byte[] valuePtr;
		int[] stringLenPtr = new int[1];
		trace( "API.jdbcGetStmtAttrBytes (" + attr + ")" );
		// Same 2048-byte read-and-copy as jdbcGetConnectAttrBytes, but for a statement attribute,
		// with errors read as type 3.
		valuePtr = new byte[2048];
		rc =
				sqlGetStmtAttrString( phStmt, attr, valuePtr, stringLenPtr,
        JdbcOdbcDriver.SQLFunc_t[86] );
		checkError( rc, ( short ) 3, phStmt );
		byte[] bytes = new byte[stringLenPtr[0]];
		int idx = 0;
		for ( idx = 0; idx < stringLenPtr[0]; idx++ ) {
			bytes[idx] = valuePtr[idx];
		}
		return ( bytes );
	}

	public synchronized int jdbcGetStmtAttrInt( int phStmt, int attr )
      throws SQLException {
		int rc;
		int[] valuePtr = new int[1];
		valuePtr[0] = 0;
		trace( "API.jdbcGetStmtAttrInt (" + attr + ")" );
		rc =
				sqlGetStmtAttrInt( phStmt, attr, valuePtr,
        JdbcOdbcDriver.SQLFunc_t[86] );
		checkError( rc, ( short ) 3, phStmt );
		return ( valuePtr[0] );
	}

	public synchronized String jdbcGetStmtAttrString( int phStmt, int attr )
      throws SQLException {
		int rc;
		byte[] valuePtr;
		int[] stringLenPtr = new int[1];
		trace( "API.jdbcGetStmtAttrString (" + attr + ")" );
		valuePtr = new byte[256];
		rc =
				sqlGetStmtAttrString( phStmt, attr, valuePtr, stringLenPtr,
        JdbcOdbcDriver.SQLFunc_t[86] );
		checkError( rc, ( short ) 3, phStmt );
		// Only the stringLenPtr[0] bytes the attribute has are decoded.
		return ( new String( valuePtr, 0, stringLenPtr[0] ) );
	}

	public synchronized void jdbcGetTypeInfo( int phStmt, int fSqlType )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcTypeInfo(" + fSqlType + ")" );
		// fSqlType goes straight to the native call. The rows, if any, are read afterwards from
		// the statement handle.
		rc = sqlGetTypeInfo( phStmt, fSqlType, JdbcOdbcDriver.SQLFunc_t[47] );
		checkError( rc, ( short ) 3, phStmt );
	}

	public synchronized int jdbcNumParams( int hStmt )
      throws SQLException {
		int rc;
		int[] pcpar = new int[1];
		trace( "API.jdbcNumParams" );
		// The count comes back in pcpar[0].
		rc = sqlNumParams( hStmt, pcpar, JdbcOdbcDriver.SQLFunc_t[63] );
		checkError( rc, ( short ) 3, hStmt );
		return ( pcpar[0] );
	}

	public synchronized int jdbcNumResultCol( int hStmt )
      throws SQLException {
		int rc;
		int[] piColCount = new int[1];
		trace( "API.jdbcNumResultCol" );
		// jdbcNumResultCol and jdbcNumResultCols both pass SQLFunc_t[18]. They call different
		// native methods, and only the latter declares SQLWarning.
		rc = sqlNumResultCol( hStmt, piColCount, JdbcOdbcDriver.SQLFunc_t[18] );
		checkError( rc, ( short ) 3, hStmt );
		return ( piColCount[0] );
	}

	public synchronized int jdbcNumResultCols( int hStmt )
      throws SQLException, SQLWarning {
		int rc;
		int[] pcCols = new int[1];
		trace( "API.jdbcNumResultCols()" );
		rc = sqlNumResultCols( hStmt, pcCols, JdbcOdbcDriver.SQLFunc_t[18] );
		checkError( rc, ( short ) 3, hStmt );
		return ( pcCols[0] );
	}

	public synchronized int jdbcParamData( int phStmt )
      throws SQLException {
		int rc;
		int[] ppvUserToken = new int[1];
		trace( "API.jdbcParamData" );
		rc = sqlParamData( phStmt, ppvUserToken, JdbcOdbcDriver.SQLFunc_t[48] );
		// While rc is 99, the token of the next parameter that needs data is returned. Once
		// checkError accepts a result, 0 is returned. A caller therefore calls jdbcPutData for
		// each token it gets and jdbcParamData again, until it gets 0.
		if ( rc == 99 ) {
			return ppvUserToken[0];
		}
		checkError( rc, ( short ) 3, phStmt );
		return ( 0 );
	}

	public synchronized void jdbcPrepare( int phStmt, String strExecute )
      throws SQLException {
		int rc;
		trace( "API.jdbcPrepare" );
		// strExecute must not be null; its bytes use the platform default charset.
		rc = sqlPrepare( phStmt, strExecute.getBytes(), JdbcOdbcDriver.SQLFunc_t[19] );
		checkError( rc, ( short ) 3, phStmt );
	}

	public synchronized void jdbcPrimaryKeys( int hStmt, String pCatalog, String pSchema, String pTable )
      throws SQLException, SQLWarning {
		int rc;
		int catalogLen = 0, schemaLen = 0, tableLen = 0;
		byte[] catalog = null;
		byte[] schema = null;
		byte[] table = null;
		trace( "API.jdbcPrimaryKeys(" + pCatalog + "," + pSchema + "," + pTable + ")" );
		if ( pCatalog != null ) {
			catalog = pCatalog.getBytes();
			catalogLen = catalog.length;
		}
		if ( pSchema != null ) {
			schema = pSchema.getBytes();
			schemaLen = schema.length;
		}
		if ( pTable != null ) {
			table = pTable.getBytes();
			tableLen = table.length;
		}
		// The three optional names follow the same null rule as jdbcColumns.
		rc = sqlPrimaryKeys( hStmt, catalog, catalogLen, schema, schemaLen, table, tableLen,
        JdbcOdbcDriver.SQLFunc_t[65] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcProcedureColumns( int hStmt, String pCatalog, String pSchema, String pProc,
                                                 String pColumn )
      throws SQLException, SQLWarning {
		int rc;
		int catalogLen = 0, schemaLen = 0, procLen = 0, columnLen = 0;
		byte[] catalog = null;
		byte[] schema = null;
		byte[] proc = null;
		byte[] column = null;
		trace( "API.jdbcProcedureColumns(" + pCatalog + "," + pSchema + "," + pProc + "," + pColumn + ")" );
		if ( pCatalog != null ) {
			catalog = pCatalog.getBytes();
			catalogLen = catalog.length;
		}
		if ( pSchema != null ) {
			schema = pSchema.getBytes();
			schemaLen = schema.length;
		}
		if ( pProc != null ) {
			proc = pProc.getBytes();
			procLen = proc.length;
		}
		if ( pColumn != null ) {
			column = pColumn.getBytes();
			columnLen = column.length;
		}
		// The four optional names follow the same null rule as jdbcColumns.
		rc = sqlProcedureColumns( hStmt, catalog, catalogLen, schema, schemaLen, proc, procLen, column, columnLen,
        JdbcOdbcDriver.SQLFunc_t[66] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcProcedures( int hStmt, String pCatalog, String pSchema, String pProc )
      throws SQLException, SQLWarning {
		int rc;
		int catalogLen = 0, schemaLen = 0, procLen = 0;
		byte[] catalog = null;
		byte[] schema = null;
		byte[] proc = null;
		trace( "API.jdbcProcedures(" + pCatalog + "," + pSchema + "," + pProc + ")" );
		if ( pCatalog != null ) {
			catalog = pCatalog.getBytes();
			catalogLen = catalog.length;
		}
		if ( pSchema != null ) {
			schema = pSchema.getBytes();
			schemaLen = schema.length;
		}
		if ( pProc != null ) {
			proc = pProc.getBytes();
			procLen = proc.length;
		}
		// The three optional names follow the same null rule as jdbcColumns.
		rc = sqlProcedures( hStmt, catalog, catalogLen, schema, schemaLen, proc, procLen,
        JdbcOdbcDriver.SQLFunc_t[67] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcPutData( int hStmt, byte[] rgbValue, int cbValue )
      throws SQLException {
		int rc;
		trace( "API.jdbcPutData (" + rgbValue + ", " + cbValue + ")" );
		// Sends the first cbValue bytes of rgbValue. The trace prints the array's identity, not
		// its contents.
		rc = sqlPutData( hStmt, rgbValue, cbValue, JdbcOdbcDriver.SQLFunc_t[49] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcReleaseGlobalPtr( int bufId, int bufSerial )
      throws SQLException {
		trace( "API.jdbcReleaseGlobalPtr" );
		// No return code is checked. The wrapper adds only the trace and the instance lock, so the
		// release cannot interleave with other calls through this object.
		this.ReleaseGlobalPtr( bufId, bufSerial );
	}

	public synchronized int jdbcRowCount( int phStmt )
      throws SQLException {
		int rc;
		int[] pcRow = new int[1];
		trace( "API.jdbcRowCount" );
		// The count comes back in pcRow[0].
		rc = sqlRowCount( phStmt, pcRow, JdbcOdbcDriver.SQLFunc_t[20] );
		checkError( rc, ( short ) 3, phStmt );
		return ( pcRow[0] );
	}

	public synchronized void jdbcSetConnectAttrBytes( int phConn, int attr, byte[] valuePtr )
      throws SQLException {
		int rc;
		trace( "API.jdbcSetConnectAttrString (" + attr + ", " + valuePtr + ")" );
		// The bytes go as given, with no separate length, through the same native call that
		// jdbcSetConnectAttrString uses after getBytes.
		rc =
				sqlSetConnectAttrString( phConn, attr, valuePtr,
        JdbcOdbcDriver.SQLFunc_t[88] );
		checkError( rc, ( short ) 2, phConn );
	}

	public synchronized void jdbcSetConnectAttrInt( int phConn, int attr, int valuePtr )
      throws SQLException {
		int rc;
		trace( "API.jdbcSetConnectAttrInt (" + attr + ", " + valuePtr + ")" );
		rc =
				sqlSetConnectAttrInt( phConn, attr, valuePtr,
        JdbcOdbcDriver.SQLFunc_t[88] );
		checkError( rc, ( short ) 2, phConn );
	}

	public synchronized void jdbcSetConnectAttrInt( int phConn, int attr, int valuePtr, int stringLength )
      throws SQLException {
		int rc;
		trace( "API.jdbcSetConnectAttrInt (" + attr + ", " + valuePtr + ", " + stringLength + ")" );
		// The four-argument form passes stringLength to sqlSetConnectAttrInt2; the three-argument
		// form has no length.
		rc =
				sqlSetConnectAttrInt2( phConn, attr, valuePtr, stringLength,
        JdbcOdbcDriver.SQLFunc_t[88] );
		checkError( rc, ( short ) 2, phConn );
	}

	public synchronized void jdbcSetConnectAttrString( int phConn, int attr, String valuePtr )
      throws SQLException {
		int rc;
		trace( "API.jdbcSetConnectAttrString (" + attr + ", " + valuePtr + ")" );
		// valuePtr must not be null, since getBytes is called on it.
		rc =
				sqlSetConnectAttrString( phConn, attr, valuePtr.getBytes(),
        JdbcOdbcDriver.SQLFunc_t[88] );
		checkError( rc, ( short ) 2, phConn );
	}

	public synchronized void jdbcSetCursorName( int phStmt, String szCursorName )
      throws SQLException {
		int rc;
		trace( "API.jdbcSetCursorName (" + szCursorName + ")" );
		// szCursorName must not be null, since getBytes is called on it.
		rc =
				sqlSetCursorName( phStmt, szCursorName.getBytes(),
        JdbcOdbcDriver.SQLFunc_t[21] );
		checkError( rc, ( short ) 3, phStmt );
	}

	public synchronized void jdbcSetEnvAttr( int phEnv, int attr, int valuePtr )
      throws SQLException {
		int rc;
		trace( "API.jdbcSetEnvAttr (" + attr + ", " + valuePtr + ")" );
		rc =
				sqlSetEnvAttr( phEnv, attr, valuePtr,
        JdbcOdbcDriver.SQLFunc_t[91] );
		checkError( rc, ( short ) 1, phEnv );
	}

	public synchronized boolean jdbcSetPos( int hStmt, int irow, int fOption )
      throws SQLException, SQLWarning {
		int rc;
		trace( "API.jdbcSetPos(" + irow + "," + fOption + ")" );
		// fLock is always 0, ODBC's SQL_LOCK_NO_CHANGE. As in jdbcBulkOperations, rc 99 returns
		// true before checkError, and other codes return false once checkError accepts them.
		rc =
				sqlSetPos( hStmt, irow, fOption, 0,
        JdbcOdbcDriver.SQLFunc_t[68] );
		if ( rc == 99 ) {
			return true;
		} else {
			checkError( rc, ( short ) 3, hStmt );
			return false;
		}
	}

	public synchronized void jdbcSetStmtAttrBytes( int phStmt, int attr, byte[] valuePtr )
      throws SQLException {
		int rc;
		trace( "API.jdbcSetStmtAttrBytes (" + attr + ", " + valuePtr + ")" );
		// The bytes go as given through the same native call as jdbcSetStmtAttrString.
		rc = sqlSetStmtAttrString( phStmt, attr, valuePtr,
        JdbcOdbcDriver.SQLFunc_t[92] );
		checkError( rc, ( short ) 3, phStmt );
	}

	public synchronized void jdbcSetStmtAttrInt( int phStmt, int attr, int valuePtr )
      throws SQLException {
		int rc;
		trace( "API.jdbcSetStmtAttrInt (" + attr + ", " + valuePtr + ")" );
		rc =
				sqlSetStmtAttrInt( phStmt, attr, valuePtr,
        JdbcOdbcDriver.SQLFunc_t[92] );
		checkError( rc, ( short ) 3, phStmt );
	}

	public synchronized void jdbcSetStmtAttrString( int phStmt, int attr, String valuePtr )
      throws SQLException {
		int rc;
		trace( "API.jdbcSetStmtAttrString (" + attr + ", " + valuePtr + ")" );
		rc =
				sqlSetStmtAttrString( phStmt, attr, valuePtr.getBytes(),
        JdbcOdbcDriver.SQLFunc_t[92] );
		checkError( rc, ( short ) 3, phStmt );
	}

	public synchronized void jdbcSpecialColumns( int hStmt, int fSpecialID, String pCatalog, String pSchema,
                                               String pTable, int fScope, boolean fNullable )
      throws SQLException, SQLWarning {
		int rc;
		int catalogLen = 0;
		int schemaLen = 0;
		int tableLen = 0;
		byte[] catalog = null;
		byte[] schema = null;
		byte[] table = null;
		trace( "API.jdbcSpecialColumns(" + pCatalog + "," + pSchema + "," + pTable + "," + fScope + "," + fNullable +
      ")" );
		if ( pCatalog != null ) {
			catalog = pCatalog.getBytes();
			catalogLen = catalog.length;
		}
		if ( pSchema != null ) {
			schema = pSchema.getBytes();
			schemaLen = schema.length;
		}
		if ( pTable != null ) {
			table = pTable.getBytes();
			tableLen = table.length;
		}
		int nullable;
		// The boolean becomes 1 or 0, the same numbers as SQL_NULLABLE and SQL_NO_NULLS above.
		if ( fNullable ) {
			nullable = 1;
		} else {
			nullable = 0;
		}
		rc = sqlSpecialColumns( hStmt, fSpecialID, catalog, catalogLen, schema, schemaLen, table, tableLen, fScope,
        nullable, JdbcOdbcDriver.SQLFunc_t[52] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcStatistics( int hStmt, String pCatalog, String pSchema, String pTable, boolean fUnique,
                                           boolean fAccuracy )
      throws SQLException, SQLWarning {
		int rc;
		int catalogLen = 0, schemaLen = 0, tableLen = 0;
		byte[] catalog = null;
		byte[] schema = null;
		byte[] table = null;
		trace( "API.jdbcStatistics(" + pCatalog + "," + pSchema + "," + pTable + "," + fUnique + "," + fAccuracy + ")" );
		if ( pCatalog != null ) {
			catalog = pCatalog.getBytes();
			catalogLen = catalog.length;
		}
		if ( pSchema != null ) {
			schema = pSchema.getBytes();
			schemaLen = schema.length;
		}
		if ( pTable != null ) {
			table = pTable.getBytes();
			tableLen = table.length;
		}
		int unique;
		// fUnique true gives 0 and false gives 1, the ODBC numbers for unique indexes only
		// (SQL_INDEX_UNIQUE) and all indexes (SQL_INDEX_ALL).
		if ( fUnique ) {
			unique = 0;
		} else {
			unique = 1;
		}
		int accuracy;
		// fAccuracy true gives 0 (SQL_QUICK) and false gives 1 (SQL_ENSURE), so true asks for
		// statistics that may be approximate.
		if ( fAccuracy ) {
			accuracy = 0;
		} else {
			accuracy = 1;
		}

		rc = sqlStatistics( hStmt, catalog, catalogLen, schema, schemaLen, table, tableLen, unique, accuracy,
        JdbcOdbcDriver.SQLFunc_t[53] );
		checkError( rc, ( short ) 3, hStmt );
	}

	public synchronized void jdbcTables( int hStmt, String pCatalog, String pSchema, String pTable, String pType )
      throws SQLException, SQLWarning {
		int rc;
		int catalogLen = 0;
		int schemaLen = 0;
		int tableLen = 0;
		int typeLen = 0;
		byte[] catalog = null;
		byte[] schema = null;
		byte[] table = null;
		byte[] type = null;
		trace( "API.jdbcTables(" + pCatalog + "," + pSchema + "," + pTable + "," + pType + ")" );
		if ( pCatalog != null ) {
			catalog = pCatalog.getBytes();
			catalogLen = catalog.length;
		}
		if ( pSchema != null ) {
			schema = pSchema.getBytes();
			schemaLen = schema.length;
		}
		if ( pTable != null ) {
			table = pTable.getBytes();
			tableLen = table.length;
		}
		// pType goes over as raw bytes, like the names, and the native side reads the type list
		// from it.
		if ( pType != null ) {
			type = pType.getBytes();
			typeLen = type.length;
		}
		rc =
				sqlTables( hStmt, catalog, catalogLen, schema, schemaLen, table, tableLen, type, typeLen,
        JdbcOdbcDriver.SQLFunc_t[54] );
		checkError( rc, ( short ) 3, hStmt );
	}

	/**
	 * Commits or rolls back, according to fType, through the environment or connection handle
	 * given. Diagnostics are requested with connection type 2.
	 */
	public synchronized void jdbcTransact( int phEnv, int phConn, int fType )
      throws SQLException {
		int rc;
		trace( "API.jdbcTransact" );
		rc = sqlTransact( phEnv, phConn, fType, JdbcOdbcDriver.SQLFunc_t[23] );
		checkError( rc, ( short ) 2, phConn );
	}

	/**
	 * A native release keyed by bufId and bufSerial, the same pair of arguments ReleaseGlobalPtr
	 * takes.
	 */
	protected native void releaseStoredBytes( int bufId, int bufSerial );

	/**
	 * The native sql* methods return the ODBC return code that the wrappers hand to checkError,
	 * and write outputs into the one-element arrays they are given. sqlFunc is the SQLFunc_t entry
	 * the wrapper picked.
	 */
	protected native int sqlAllocHandle( int handleType, int hInput, int[] phOutput, int sqlFunc );

	/**
	 * Besides the return code, this can return -1000, which jdbcAllocEnv reports as a failed
	 * library load.
	 */
	protected native int sqlAllocHandleEnv( int handleType, int hInput, int[] phEnv, int[] sqlFuncTable,
                                          int call_library_mode, int[] hDLL );

	protected native int sqlBindColAtExec( int hStmt, int iCol, int sqlType, byte[] dataBuf, byte[] indBuf, int[] ptrs,
                                         int sqlFunc );

	protected native int sqlBindColBinary( int hStmt, int iCol, int sqlType, byte[] value, byte[] dataBuf, byte[] indBuf,
                                         int[] ptrs, int sqlFunc );

	protected native int sqlBindColDouble( int hStmt, int iCol, double value, byte[] dataBuf, int[] ptrs, int sqlFunc );

	protected native int sqlBindColFloat( int hStmt, int iCol, float value, byte[] dataBuf, int[] ptrs, int sqlFunc );

	protected native int sqlBindColIgnore( int hStmt, int iCol, byte[] dataBuf, byte[] indBuf, int[] ptrs, int sqlFunc );

	protected native int sqlBindColInt( int hStmt, int iCol, int sqlType, int value, byte[] dataBuf, int[] ptrs,
                                      int sqlFunc );

	protected native int sqlBindColNull( int hStmt, int iCol, byte[] dataBuf, byte[] indBuf, int[] ptrs, int sqlFunc );

	protected native int sqlBindColStr( int hStmt, int iCol, byte[] value, byte[] dataBuf, byte[] indBuf, int[] ptrs,
                                      int sqlFunc );

	protected native int sqlBindInParameterAtexec( int hStmt, int iPar, int cType, int sqlType, byte[] dataBuf,
                                                 byte[] indBuf, int[] ptrs, int sqlFunc );

	/**
	 * The two trailing ints receive SQLFunc_t[58] and SQLFunc_t[72] from every in-parameter value
	 * binder.
	 */
	protected native int sqlBindInParameterBinary( int hStmt, int iPar, int sqlType, byte[] value, byte[] dataBuf,
                                                 byte[] indBuf, int[] ptrs, int sqlFuncDescribe, int sqlFuncBind );

	protected native int sqlBindInParameterDate( int hStmt, int iPar, int year, int month, int day, byte[] indBuf,
                                               int[] ptrs, int sqlFuncDescribe, int sqlFuncBind );

	protected native int sqlBindInParameterDefault( int hStmt, int iPar, int sqlType, byte[] dataBuf, byte[] indBuf,
                                                  int[] ptrs, int sqlFunc );

	protected native int sqlBindInParameterDouble( int hStmt, int iPar, double value, byte[] indBuf, int[] ptrs,
                                                 int sqlFuncDescribe, int sqlFuncBind );

	protected native int sqlBindInParameterFloat( int hStmt, int iPar, int sqlType, float value, byte[] indBuf,
                                                int[] ptrs, int sqlFuncDescribe, int sqlFuncBind );

	protected native int sqlBindInParameterInt( int hStmt, int iPar, int sqlType, int value, byte[] indBuf, int[] ptrs,
                                              int sqlFuncDescribe, int sqlFuncBind );

	protected native int sqlBindInParameterNull( int hStmt, int iPar, int sqlType, byte[] indBuf, int[] ptrs,
                                               int sqlFuncDescribe, int sqlFuncBind );

	protected native int sqlBindInParameterString( int hStmt, int iPar, int sqlType, byte[] value, byte[] dataBuf,
                                                 byte[] indBuf, int[] ptrs, int sqlFuncDescribe, int sqlFuncBind );

	protected native int sqlBindInParameterTime( int hStmt, int iPar, int hour, int minute, int second, byte[] indBuf,
                                               int[] ptrs, int sqlFuncDescribe, int sqlFuncBind );

	protected native int sqlBindInParameterTimestamp
			( int hStmt, int iPar, int year, int month, int day, int hour, int minute, int second, int nanos,
        byte[] indBuf, int[] ptrs, int sqlFuncDescribe, int sqlFuncBind );

	protected native int sqlBindOutParameter( int hStmt, int iPar, int sqlType, byte[] dataBuf, byte[] indBuf,
                                            int[] ptrs, int sqlFunc );

	protected native int sqlBulkOperations( int hStmt, int fOperation, int sqlFunc );

	protected native int sqlCancel( int hStmt, int sqlFunc );

	protected native int sqlCloseCursor( int hStmt, int sqlFunc );

	protected native int sqlColAttributeInt( int hStmt, int iCol, int fIDs, int[] piNumericAttribute, int sqlFunc );

	protected native int sqlColAttributeStr( int hStmt, int iCol, int fIDs, byte[] rgbDesc, int bufLen, int[] pcbDesc,
                                           int sqlFunc );

	protected native int sqlColumns( int hStmt, byte[] catalog, int catalogLen, byte[] schema, int schemaLen,
                                   byte[] table, int tableLen, byte[] column, int columnLen, int sqlFunc );

	protected native int sqlConnect( int phConn, byte[] dbName, byte[] dbOwner, byte[] dbPassWd, int sqlFunc );

	protected native int sqlDescribeCol
			( int hStmt, int iCol, byte[] colName, int bufLen, int[] colNameLen, int[] colSqlType, int[] colPrec,
        int[] colScale, int[] colNulls, int sqlFunc );

	protected native int sqlDisconnect( int phConn, int sqlFunc );

	protected native int sqlExecDirect( int hStmt, byte[] strExecute, int sqlFunc );

	protected native int sqlExecute( int hStmt, int sqlFunc );

	protected native int sqlFetch( int hStmt, int sqlFunc );

	protected native int sqlFetchScroll( int hStmt, int fOrientation, int iOffset, int sqlFunc );

	protected native int sqlForeignKeys
			( int hStmt, byte[] pkTCatalog, int pkTCatalogLen, byte[] pkTSchema, int pkTSchemaLen, byte[] pkTable,
        int pkTableLen, byte[] fkTCatalog, int fkTCatalogLen, byte[] fkTSchema, int fkTSchemaLen, byte[] fkTable,
        int fkTableLen, int sqlFunc );

	protected native int sqlFreeHandle( int handleType, int handle, int sqlFunc );

	protected native int sqlFreeStmt( int hStmt, int fOption, int sqlFunc );

	/**
	 * iOffset is already cut to int by jdbcGetBlob before it reaches here.
	 */
	protected native int sqlGetBlob( int hBlob, int iOffset, byte[] buffer, int bufLen, int[] plReturnLen, int sqlFunc );

	protected native int sqlGetBlobHandle( int hStmt, int iCol, int[] piLobHandle, int sqlFunc );

	protected native int sqlGetConnectAttrInt( int phConn, int attr, int[] valuePtr, int sqlFunc );

	protected native int sqlGetConnectAttrInt2( int phConn, int attr, int[] valuePtr, int[] stringLenPtr, int sqlFunc );

	protected native int sqlGetConnectAttrString( int phConn, int attr, byte[] valuePtr, int[] stringLenPtr,
                                                int sqlFunc );

	protected native int sqlGetCursorName( int hStmt, byte[] szCursorName, int bufLen, int[] pcbCursor, int sqlFunc );

	protected native int sqlGetDataDouble( int hStmt, int iCol, double[] pdValue, int[] plReturnLen, int sqlFunc );

	protected native int sqlGetDataInt( int hStmt, int iCol, int[] piValue, int[] plReturnLen, int sqlFunc );

	/**
	 * The wrappers pass cType 1 for character data, -2 for binary data and 301 from
	 * jdbcGetDataFile.
	 */
	protected native int sqlGetDataStr( int hStmt, int iCol, int cType, byte[] bytes, int bufLen, int[] plReturnLen,
                                      int sqlFunc );

	protected native int sqlGetDataStream( int hStmt, int iCol, int cType, byte[] bytes, int bufLen, int[] plReturnLen,
                                         int sqlFunc );

	/**
	 * checkError's helpers call this with recNumber 0 and diagField 2 to read the number of
	 * diagnostic records.
	 */
	protected native int sqlGetDiagFieldInt( int handleType, int handle, int recNumber, int diagField, int[] diagValue,
                                           int sqlFunc );

	protected native int sqlGetDiagRec( int handleType, int handle, int recNumber, byte[] sqlState, int[] nativeError,
                                      byte[] errMsg, int[] len, int sqlFunc );

	protected native int sqlGetEnvAttr( int phEnv, int attr, int[] valuePtr, int sqlFunc );

	protected native int sqlGetInfoInt( int phConn, int fInfoType, int[] rgbInfoValue, int sqlFunc );

	protected native int sqlGetInfoShort( int phConn, int fInfoType, int[] rgbInfoValue, int sqlFunc );

	protected native int sqlGetInfoStr( int phConn, int fInfoType, byte[] rgbInfoValue, int bufLen,
                                      int[] pcbInfoValue, int sqlFunc );

	protected native int sqlGetParamPrec( int hStmt, int iPar, int[] piLength, int sqlFunc );

	protected native int sqlGetParamType( int hStmt, int iPar, int[] piType, int sqlFunc );

	/**
	 * Unlike most natives here, this and sqlGetParameterInd take no sqlFunc entry.
	 */
	protected native int sqlGetParameterDatabuf( int hStmt, int iPar, int bufId, byte[] dataBuf, int bufLen );

	protected native int sqlGetParameterInd( int hStmt, int iPar, int bufId, int[] stringLenPtr );

	protected native int sqlGetStmtAttrInt( int hStmt, int attr, int[] valuePtr, int sqlFunc );

	protected native int sqlGetStmtAttrString( int hStmt, int attr, byte[] valuePtr, int[] stringLenPtr, int sqlFunc );

	protected native int sqlGetTypeInfo( int hStmt, int fSqlType, int sqlFunc );

	protected native int sqlNumParams( int hStmt, int[] pcpar, int sqlFunc );

	protected native int sqlNumResultCol( int hStmt, int[] pcCols, int sqlFunc );

	protected native int sqlNumResultCols( int hStmt, int[] pcCols, int sqlFunc );

	protected native int sqlParamData( int hStmt, int[] ppvUserToken, int sqlFunc );

	protected native int sqlPrepare( int hStmt, byte[] strExecute, int sqlFunc );

	protected native int sqlPrimaryKeys( int hStmt, byte[] catalog, int catalogLen, byte[] schema, int schemaLen,
                                       byte[] table, int tableLen, int sqlFunc );

	protected native int sqlProcedureColumns
			( int hStmt, byte[] catalog, int catalogLen, byte[] schema, int schemaLen, byte[] proc, int procLen,
        byte[] column, int columnLen, int sqlFunc );

	protected native int sqlProcedures( int hStmt, byte[] catalog, int catalogLen, byte[] schema, int schemaLen,
                                      byte[] proc, int procLen, int sqlFunc );

	protected native int sqlPutData( int hStmt, byte[] rgbValue, int cbValue, int sqlFunc );

	protected native int sqlRowCount( int hStmt, int[] pcRow, int sqlFunc );

	protected native int sqlSetConnectAttrInt( int phConn, int attr, int valuePtr, int sqlFunc );

	protected native int sqlSetConnectAttrInt2( int phConn, int attr, int valuePtr, int stringLength, int sqlFunc );

	protected native int sqlSetConnectAttrString( int phConn, int attr, byte[] valuePtr, int sqlFunc );

	protected native int sqlSetCursorName( int hStmt, byte[] szCursorName, int sqlFunc );

	protected native int sqlSetEnvAttr( int phEnv, int attr, int valuePtr, int sqlFunc );

	/**
	 * jdbcSetPos always passes 0 for fLock.
	 */
	protected native int sqlSetPos( int hStmt, int irow, int fOption, int fLock, int sqlFunc );

	protected native int sqlSetStmtAttrInt( int hStmt, int attr, int valuePtr, int sqlFunc );

	protected native int sqlSetStmtAttrString( int hStmt, int attr, byte[] valuePtr, int sqlFunc );

	protected native int sqlSpecialColumns
			( int hStmt, int fSpecialID, byte[] catalog, int catalogLen, byte[] schema, int schemaLen, byte[] table,
        int tableLen, int fScope, int nullable, int sqlFunc );

	protected native int sqlStatistics
			( int hStmt, byte[] catalog, int catalogLen, byte[] schema, int schemaLen, byte[] table, int tableLen,
        int unique, int accuracy, int sqlFunc );

	protected native int sqlTables( int hStmt, byte[] catalog, int catalogLen, byte[] schema, int schemaLen, byte[] table,
                                  int tableLen, byte[] type, int typeLen, int sqlFunc );

	/**
	 * Both handles go through; jdbcTransact reads errors from the connection only.
	 */
	protected native int sqlTransact( int phEnv, int phConn, int fType, int sqlFunc );
}
