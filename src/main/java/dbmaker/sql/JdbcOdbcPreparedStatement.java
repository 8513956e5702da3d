package dbmaker.sql;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Prepared statement that binds each parameter into native memory through ODBCOBJ. Stream
 * parameters are bound as data-at-execution, and their bytes are only read and sent when execute()
 * runs.
 */
public class JdbcOdbcPreparedStatement extends JdbcOdbcStatement implements
		PreparedStatement {
	/**
	 * One entry per statement parameter, using 0-based slots for the 1-based JDBC indexes. The
	 * array stays null when the statement has no parameters.
	 */
	protected JdbcOdbcBoundParam boundParam[];
	/**
	 * Parameter count reported by the driver at initialize(). Every setter accepts only indexes 1
	 * to nParam.
	 */
	protected int nParam;
	/**
	 * Result column count from initialize(). When it is greater than zero, execute() reports that
	 * the statement produces a result set.
	 */
	protected int nProj;

	/**
	 * Sizes in bytes of the data buffers allocated for the fixed-size parameter types.
	 */
	protected static int PARAM_INT_LEN = 4;
	protected static int PARAM_REAL_LEN = 4;
	protected static int PARAM_FLOAT_LEN = 8;
	protected static int PARAM_DOUBLE_LEN = 8;
	protected static int PARAM_DATE_LEN = 32;
	protected static int PARAM_TIME_LEN = 32;
	protected static int PARAM_TIMESTAMP_LEN = 32;
	/**
	 * Chunk size used by execute() when sending stream parameters.
	 */
	protected static int INPUT_STREAM_BUF_LEN = 512;

	/**
	 * Constructor of JdbcOdbcPreparedStatement.
	 */
	public JdbcOdbcPreparedStatement(JdbcOdbcConnection con) {
		super(con);
	}

	/**
	 * Adds a set of parameters to this <code>PreparedStatement</code>
	 * object's batch of commands. JdbcOdbc is not supported.
	 */
	public void addBatch() throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION,
				"PreparedStatement.addBatch()", null);
	}

	/**
	 * Check the sql data type is not support.
	 **/
	protected void checkType(int sqlType) throws SQLException {
		// Only the types in the first group pass without raising an error. They match the types
		// setObject can bind.
		switch (sqlType) {
		case java.sql.Types.BIT:
		case java.sql.Types.LONGVARBINARY:
		case java.sql.Types.BINARY:
		case java.sql.Types.LONGVARCHAR:
		case java.sql.Types.NULL:
		case java.sql.Types.CHAR:
		case java.sql.Types.DECIMAL:
		case java.sql.Types.INTEGER:
		case java.sql.Types.SMALLINT:
		case java.sql.Types.FLOAT:
		case java.sql.Types.REAL:
		case java.sql.Types.DOUBLE:
		case java.sql.Types.VARCHAR:
		case java.sql.Types.DATE:
		case java.sql.Types.TIME:
		case java.sql.Types.TIMESTAMP:
			break;
		case java.sql.Types.TINYINT:
		case java.sql.Types.BIGINT:
		case java.sql.Types.VARBINARY:
		case java.sql.Types.NUMERIC:
		case java.sql.Types.OTHER:
		case java.sql.Types.JAVA_OBJECT:
		case java.sql.Types.DISTINCT:
		case java.sql.Types.STRUCT:
		case java.sql.Types.ARRAY:
		case java.sql.Types.BLOB:
		case java.sql.Types.CLOB:
		case java.sql.Types.REF:
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_DRIVER_NOT_SUPPORT_SQL_TYPE,
					String.valueOf(sqlType));
		default:
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_JDBC_DATA_TYPE, String
					.valueOf(sqlType));
			break;
		}
	}

	/**
	 * Clears the current parameter values immediately.
	 * <P>
	 * In general, parameter values remain in force for repeated use of a
	 * Statement. Setting a parameter value automatically clears its previous
	 * value. However, in some cases it is useful to immediately release the
	 * resources used by the current parameter values; this can be done by
	 * calling clearParameters.
	 */
	public void clearParameters() throws SQLException {
		JdbcOdbc.trace("PreparedStatement.clearParameters");
		JdbcOdbc.checkClosed(isClose);

		try {
			// 3 = SQL_RESET_PARAMS
			ODBCOBJ.jdbcFreeStmt(hSTMT, 3);
		} catch (SQLWarning warning) {
			lastWarning = warning;
		}

		// Freed pointers are zeroed, so a later bind or close will not release them a second time.
		freeBoundParam();
	}

	/**
	 * Closes the current PreparedStatement immediately.
	 * 
	 * @see dbmaker.sql.JdbcOdbcStatement#close()
	 */
	public void close() throws SQLException {
		// The flag is set only after the superclass close and the parameter memory release have
		// both run. A second close does nothing, as JDBC requires.
		if (!isClose) {
			super.close();
			freeBoundParam();
			isClose = true;
		}

	}

	/**
	 * Executes the prepared statement, sending any stream parameters that
	 * are supplied at execution time.
	 * 
	 * @return true if the statement produces a result set; false otherwise
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public boolean execute() throws SQLException {
		boolean needData = false;

		JdbcOdbc.trace("Preparedstatemnt.execute");
		JdbcOdbc.checkClosed(isClose);

		// Only one open result set is allowed per execution. The previous one must be closed
		// before running again.
		if (executed && myResultset != null && !myResultset.isClose()) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_PREV_RS_NOT_CLOSED, null);
		}

		// if have result
		if (nProj > 0)
			hasResult = true;
		else
			hasResult = false;

		try {
			// The return value is true when at least one data-at-execution parameter is still
			// waiting for its stream.
			needData = ODBCOBJ.jdbcExecute(hSTMT);
		} catch (SQLWarning warning) {
			lastWarning = warning;
		}

		int parameterIndex = 0;
		InputStream inputStream;
		int inputStreamLen;
		int remainedLen;
		byte[] streamBuf;
		int iloop, len = 0;
		JdbcOdbcBoundParam boundParam;
		boolean first_put_data = false;

		// Each pass asks the driver which parameter needs data next. A return of 0 or less means
		// every stream has been sent.
		while (needData) {
			// A warning from the last call leaves no index, so the loop must not reuse the old one.
			parameterIndex = 0;
			try {
				parameterIndex = ODBCOBJ.jdbcParamData(hSTMT);
			} catch (SQLWarning warning) {
				lastWarning = warning;
			}

			if (parameterIndex > 0) {
				// The driver answers with the 1-based index, so the slot is parameterIndex - 1.
				boundParam = this.boundParam[parameterIndex - 1];

				inputStream = boundParam.getInputStream();
				inputStreamLen = boundParam.getInputStreamLen();

				remainedLen = inputStreamLen;
				first_put_data = false;

				// the stream is sent in chunks of at most INPUT_STREAM_BUF_LEN bytes
				streamBuf = new byte[INPUT_STREAM_BUF_LEN];

				// Reads go on until the declared length has been sent; a read may return fewer
				// bytes than asked. At least one chunk is sent, so a length of 0 sends an empty
				// one. Bytes the stream holds beyond the declared length are never read.
				for (iloop = 0; iloop == 0 || remainedLen > 0; iloop++) {
					try {
						len = inputStream.read(streamBuf, 0,
								remainedLen > INPUT_STREAM_BUF_LEN ? INPUT_STREAM_BUF_LEN
										: remainedLen);
					} catch (IOException e) {
						throw new SQLException(e.getMessage());
					}

					// With a declared length of 0, end of stream is expected, so this case falls
					// through to send a zero-length chunk.
					if (len == -1 && inputStreamLen != 0) {
						// stream ended early: stop if some data was already sent
						if (first_put_data)
							break;
						// The stream ended before any chunk for it was sent.
						JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_CANNOT_GET_ENOUGH_STREAM,
								String.valueOf(inputStreamLen));
					} else {
						// Only the bytes read() returned are sent; -1 here means an empty stream
						// of declared length 0.
						if (len < 0)
							len = 0;

						try {
							ODBCOBJ.jdbcPutData(hSTMT, streamBuf, len);
						} catch (SQLWarning warning) {
							lastWarning = warning;
						}
						// Reset for each parameter above, so it only tells whether this stream
						// has sent a chunk.
						first_put_data = true;
					}
					remainedLen -= len;
				}
			} else
				needData = false;
		}

		executed = true;

		// In auto-commit mode, a statement without a result set closes the connection's open list
		// through closeBCList().
		if (myConnection.getAutoCommit() && !hasResult) {
			myConnection.closeBCList();
		}

		return hasResult;
	}

	/**
	 * Executes the SQL query in this <code>PreparedStatement</code> object
	 * and returns the <code>ResultSet</code> object generated by the query.
	 * 
	 * @return a <code>ResultSet</code> object that contains the data
	 *         produced by the query, or <code>null</code> if the statement
	 *         produces no result set
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public ResultSet executeQuery() throws SQLException {
		JdbcOdbc.trace("PreparedStatement.executeQuery");
		JdbcOdbc.checkClosed(isClose);

		// When the statement yields no result set, this returns null instead of throwing.
		if (execute())
			return getResultSet();
		return null;
	}

	/**
	 * JdbcOdbc is not supported.
	 */
	public ResultSet executeQuery(String sql) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION,
				"PreparedStatement.executeQuery(String)", null);
	}

	/**
	 * Executes the SQL statement in this <code>PreparedStatement</code>,
	 * which must be an SQL Data Manipulation Language (DML) statement, such as
	 * <code>INSERT</code>, <code>UPDATE</code> or <code>DELETE</code>;
	 * or an SQL statement that returns nothing, such as a DDL statement.
	 * 
	 * @return the update count, or -1 if the statement produces a result set
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public int executeUpdate() throws SQLException {
		int count = -1;
		JdbcOdbc.trace("PreparedStatement.executeUpdate");
		JdbcOdbc.checkClosed(isClose);

		// The update count is read only when execute() reported no result set. Otherwise the
		// method returns -1.
		if (!execute())
			count = getUpdateCount();
		return count;
	}

	/**
	 * JdbcOdbc is not supported.
	 */
	public int executeUpdate(String sql) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION,
				"PreparedStatement.executeUpdate(String)", null);
	}

	protected void finalize() {
		JdbcOdbc.trace("PreparedStatement.finalize()");

		try {
			// Closing here releases the native parameter memory if the statement was never closed.
			close();
		} catch (SQLException e) {
		}
	}

	protected void freeBoundParam() throws SQLException {
		// The null check covers statements with no parameters, where the array was never created.
		for (int i = 0; (boundParam != null) && (i < boundParam.length); i++) {
			freeGlobalVar(boundParam[i]);
		}
	}

	/**
	 * Free global memory
	 */
	protected void freeGlobalVar(JdbcOdbcBoundParam param) throws SQLException {
		// Each buffer is described by a pair of ints from the native layer, and a first value of 0
		// means nothing is held. Resetting both values to 0 keeps this method safe to call
		// repeatedly.
		if (param.gDatabufPtr1 != 0) {
			ODBCOBJ.jdbcReleaseGlobalPtr(param.gDatabufPtr1,
					param.gDatabufPtr2);
			param.gDatabufPtr1 = 0;
			param.gDatabufPtr2 = 0;
		}
		if (param.gIndbufPtr1 != 0) {
			ODBCOBJ.jdbcReleaseGlobalPtr(param.gIndbufPtr1, param.gIndbufPtr2);
			param.gIndbufPtr1 = 0;
			param.gIndbufPtr2 = 0;
		}
	}

	/**
	 * This function return the result set meta data described in the
	 * ResultSetMeteData class.
	 * 
	 * @return metadata The JdbcOdbcResultSetMetaData object returned describes
	 *         the current result set stored in this statement, or null if the
	 *         statement has no result.
	 * @exception SQLException
	 *                Thrown if a database access error occurs during the
	 *                process.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		JdbcOdbc.trace("PreparedStatement.getMetaData");
		JdbcOdbc.checkClosed(isClose);

		// hasResult is set by execute(), so before the first execution this returns null.
		if (hasResult)
			return new JdbcOdbcResultSetMetaData(ODBCOBJ, hSTMT,
					(JdbcOdbcResultSet) getResultSet());
		else
			return null;
	}

	/**
	 * Get the sql type of value.
	 */
	private int getObjectType(Object value) {
		// Maps the Java class of the value to a type code for setObject(int, Object). Classes not
		// listed here, such as Long and BigDecimal, become OTHER, which setObject rejects.
		if (value == null)
			return java.sql.Types.NULL;
		if (value instanceof java.lang.String)
			return java.sql.Types.CHAR;
		if (value instanceof byte[])
			return java.sql.Types.BINARY;
		if (value instanceof Integer)
			return java.sql.Types.INTEGER;
		if (value instanceof Boolean)
			return java.sql.Types.BIT;
		if (value instanceof Float)
			return java.sql.Types.FLOAT;
		if (value instanceof Double)
			return java.sql.Types.DOUBLE;
		if (value instanceof java.sql.Date)
			return java.sql.Types.DATE;
		if (value instanceof java.sql.Time)
			return java.sql.Types.TIME;
		if (value instanceof java.sql.Timestamp)
			return java.sql.Types.TIMESTAMP;
		return java.sql.Types.OTHER;
	}

	/**
	 * Get the sql type used for binding a jdbc type; 0 if unmapped.
	 */
	private int getSQLType(int sqlType) {
		// BIT is widened to SMALLINT, because booleans are bound as the numbers 1 or 0. Codes not
		// listed here map to 0.
		int type = 0;
		switch (sqlType) {
		case java.sql.Types.BIT:
		case java.sql.Types.SMALLINT:
			type = java.sql.Types.SMALLINT;
			break;
		case java.sql.Types.LONGVARBINARY:
			type = java.sql.Types.LONGVARBINARY;
			break;
		case java.sql.Types.BINARY:
			type = java.sql.Types.BINARY;
			break;
		case java.sql.Types.LONGVARCHAR:
			type = java.sql.Types.LONGVARCHAR;
			break;
		case java.sql.Types.CHAR:
			type = java.sql.Types.CHAR;
			break;
		case java.sql.Types.DECIMAL:
			type = java.sql.Types.DECIMAL;
			break;
		case java.sql.Types.INTEGER:
			type = java.sql.Types.INTEGER;
			break;
		case java.sql.Types.FLOAT:
			type = java.sql.Types.FLOAT;
			break;
		case java.sql.Types.REAL:
			type = java.sql.Types.REAL;
			break;
		case java.sql.Types.DOUBLE:
			type = java.sql.Types.DOUBLE;
			break;
		case java.sql.Types.VARCHAR:
			type = java.sql.Types.VARCHAR;
			break;
		case java.sql.Types.DATE:
			type = java.sql.Types.DATE;
			break;
		case java.sql.Types.TIME:
			type = java.sql.Types.TIME;
			break;
		case java.sql.Types.TIMESTAMP:
			type = java.sql.Types.TIMESTAMP;
			break;
		}
		return type;
	}

	/**
	 * Initializes the statement.
	 * 
	 * @param odbc
	 *            A JdbcOdbc object for issuing ODBC APIs.
	 * @param hstmt
	 *            A statement handle.
	 */
	public void initialize(JdbcOdbcAPI odbc, int hstmt) throws SQLException {

		super.initialize(odbc, hstmt);

		// get parameter count
		try {
			// A warning from the driver keeps nParam at its previous value, which is 0 on a fresh
			// statement.
			nParam = odbc.jdbcNumParams(hstmt);
		} catch (SQLWarning e) {
			lastWarning = e;
		}

		if (nParam > 0) {
			// Every slot is filled here, so the setters never find a null entry within 1 to
			// nParam.
			boundParam = new JdbcOdbcBoundParam[nParam];
			for (int i = 0; i < nParam; i++) {
				boundParam[i] = new JdbcOdbcBoundParam();
			}
		}

		// get Output Column Count
		try {
			nProj = ODBCOBJ.jdbcNumResultCol(hSTMT);
		} catch (SQLWarning e) {
			lastWarning = e;
		}

		// The statement counts as open only once the handle, parameters and column count have all
		// been read.
		isClose = false;
	}

	/**
	 * JdbcOdbc is not supported.
	 */
	public void setArray(int parameterIndex, Array x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION,
				"PreparedStatement.setArray(int, Array)", null);
	}

	/**
	 * Sets the designated parameter to the given ASCII input stream. The data
	 * is read from the stream when the statement is executed.
	 * 
	 * @param parameterIndex
	 *            the first parameter is 1, the second is 2, ...
	 * @param stream
	 *            a Java input stream that contains the ASCII parameter value
	 * @param length
	 *            the number of bytes to be read from the stream
	 * @exception SQLException
	 *                if the index is invalid, a database access error occurs
	 *                or the statement is closed
	 */
	public void setAsciiStream(int parameterIndex, InputStream stream,
			int length) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setAsciiStream (" + parameterIndex + ", "
				+ length + ")");
		JdbcOdbc.checkClosed(isClose);

		// 1 = SQL_C_CHAR, -1 = SQL_LONGVARCHAR
		setParamAtexec(parameterIndex, stream, length, 1, -1);
	}

	/**
	 * JdbcOdbc is not supported.
	 */
	public void setBigDecimal(int parameterIndex, BigDecimal x)
			throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION,
				"PreparedStatement.setBigDecimal(int, BigDecimal)", null);
	}

	/**
	 * set binary value
	 */
	protected void setBinary(int index, int type, byte objValue[])
			throws SQLException {
		JdbcOdbc.trace("PrepareStatement.setChar (" + index + ", " + type + ", "
				+ objValue + ")");
		// A null array binds SQL NULL.
		if (objValue == null) {
			setNull(index, getSQLType(type));
			return;
		}
		// The index is checked before use because it selects the slot at index - 1.
		if (index <= 0 || index > nParam) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ "
					+ nParam);
		}

		JdbcOdbcBoundParam boundParam = this.boundParam[index - 1];
		// The data buffer is sized to the byte array, so an empty array gets a zero-length buffer.
		byte[] databuf = boundParam.allocDataBuf(objValue.length);
		byte[] indbuf = boundParam.getIndBuf();

		// The native bind fills four ints: the data buffer pointer pair, then the indicator buffer
		// pointer pair.
		int[] gvar = new int[4];
		// Memory held from any earlier bind of this parameter is released before the new pointers
		// overwrite the fields.
		freeGlobalVar(boundParam);

		try {
			ODBCOBJ.jdbcBindInParameterBinary(hSTMT, index, type, objValue,
					databuf, indbuf, gvar);
		} catch (SQLWarning e) {
			lastWarning = e;
		}
		boundParam.gDatabufPtr1 = gvar[0];
		boundParam.gDatabufPtr2 = gvar[1];
		boundParam.gIndbufPtr1 = gvar[2];
		boundParam.gIndbufPtr2 = gvar[3];
	}

	/**
	 * Sets the designated parameter to the given binary input stream. The
	 * data is read from the stream when the statement is executed.
	 * 
	 * @param parameterIndex
	 *            the first parameter is 1, the second is 2, ...
	 * @param stream
	 *            the java input stream which contains the binary parameter
	 *            value
	 * @param length
	 *            the number of bytes to be read from the stream
	 * @exception SQLException
	 *                if the index is invalid, a database access error occurs
	 *                or the statement is closed
	 */
	public void setBinaryStream(int parameterIndex, InputStream stream,
			int length) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setAsciiStream (" + parameterIndex + ", "
				+ length + ")");
		JdbcOdbc.checkClosed(isClose);

		// -2 = SQL_C_BINARY, -4 = SQL_LONGVARBINARY
		setParamAtexec(parameterIndex, stream, length, -2, -4);
	}

	/**
	 * Sets the designated parameter to a <code>Blob</code> object; its
	 * binary stream is sent when the statement is executed.
	 */
	public void setBlob(int index, Blob objValue) throws SQLException {

		JdbcOdbc.trace("PreparedStatement.setBlob (" + index + ")");
		JdbcOdbc.checkClosed(isClose);

		// -2 = SQL_C_BINARY, -4 = SQL_LONGVARBINARY
		setParamAtexec(index, objValue.getBinaryStream(), (int) objValue.length(), -2, -4);
	}

	/**
	 * Sets the designated parameter to a Java <code>boolean</code> value,
	 * sent as a <code>SMALLINT</code> 1 or 0.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the parameter value
	 * @exception SQLException
	 *                if a database access error occurs or this method is called
	 *                on a closed <code>PreparedStatement</code>
	 */
	public void setBoolean(int index, boolean objValue) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setBoolean (" + index + ", " + objValue
				+ ")");
		JdbcOdbc.checkClosed(isClose);

		int tmpValue = 0;
		if (objValue)
			tmpValue = 1;
		// true is sent as 1 and false as 0.
		setShort(index, (short) tmpValue);
	}

	/**
	 * Sets the designated parameter to a Java <code>byte</code> value, sent
	 * as a <code>SMALLINT</code>.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the parameter value
	 * @exception SQLException
	 *                if a database access error occurs or this method is called
	 *                on a closed <code>PreparedStatement</code>
	 */
	public void setByte(int index, byte objValue) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setByte (" + index + ", " + objValue + ")");
		JdbcOdbc.checkClosed(isClose);

		// The widening keeps the sign, so a byte of -1 is sent as -1.
		setShort(index, objValue);
	}

	/**
	 * Sets the designated parameter to a Java array of bytes. The driver
	 * converts this to an SQL <code>BINARY</code> value when it sends it to
	 * the database.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the parameter value
	 * @exception SQLException
	 *                if a database access error occurs or this method is called
	 *                on a closed <code>PreparedStatement</code>
	 */
	public void setBytes(int index, byte objValue[]) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setBytes (" + index + ", " + objValue + ")");
		JdbcOdbc.checkClosed(isClose);

		setBinary(index, java.sql.Types.BINARY, objValue);
	}

	/**
	 * set char value
	 */
	protected void setChar(int index, int type, String objValue)
			throws SQLException {

		JdbcOdbc.trace("PrepareStatement.setChar (" + index + ", " + type + ", "
				+ objValue + ")");

		// A null string binds SQL NULL, typed as getSQLType maps the type (0 when unmapped).
		if (objValue == null) {
			setNull(index, getSQLType(type));
			return;
		}

		if (index <= 0 || index > nParam) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ "
					+ nParam);
		}

		JdbcOdbcBoundParam boundParam = this.boundParam[index - 1];
		// The buffer is sized from getBytes(), which uses the platform default charset. That byte
		// count can differ from the string's character count.
		byte[] databuf = boundParam.allocDataBuf(objValue.getBytes().length);
		byte[] indbuf = boundParam.getIndBuf();

		int[] gvar = new int[4];
		freeGlobalVar(boundParam);

		try {
			ODBCOBJ.jdbcBindInParameterString(hSTMT, index, type, objValue,
					databuf, indbuf, gvar);
		} catch (SQLWarning e) {
			lastWarning = e;
		}
		boundParam.gDatabufPtr1 = gvar[0];
		boundParam.gDatabufPtr2 = gvar[1];
		boundParam.gIndbufPtr1 = gvar[2];
		boundParam.gIndbufPtr2 = gvar[3];
	}

	/**
	 * JdbcOdbc is not supported. Use setAsciiStream instead.
	 */
	public void setCharacterStream(int parameterIndex, Reader reader, int length)
			throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION,
				"PreparedStatement.setCharacterStream(int, Reader, int)",
				null);
	}

	/**
	 * Sets the designated parameter to a <code>Clob</code> object; its ASCII
	 * stream is sent when the statement is executed.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            a <code>Clob</code> object that maps an SQL
	 *            <code>CLOB</code> value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public void setClob(int index, Clob objValue) throws SQLException {

		JdbcOdbc.trace("PreparedStatement.setClob (" + index + ")");
		JdbcOdbc.checkClosed(isClose);

		// 1 = SQL_C_CHAR, -1 = SQL_LONGVARCHAR
		setParamAtexec(index, objValue.getAsciiStream(), (int) objValue.length(), 1, -1);
	}

	/**
	 * Sets the designated parameter to a <code>java.sql.Date</code> value.
	 * The driver converts this to an SQL <code>DATE</code> value when it
	 * sends it to the database.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the parameter value
	 * @exception SQLException
	 *                if a database access error occurs or this method is called
	 *                on a closed <code>PreparedStatement</code>
	 */
	public void setDate(int index, Date objValue) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setDate (" + index + ", " + objValue + ")");

		if (index <= 0 || index > nParam) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ "
					+ nParam);
		}

		JdbcOdbc.checkClosed(isClose);

		// A null value binds SQL NULL.
		if (objValue == null) {
			setNull(index, java.sql.Types.DATE);
			return;
		}

		JdbcOdbcBoundParam boundParam = this.boundParam[index - 1];
		byte[] databuf = boundParam.allocDataBuf(PARAM_DATE_LEN);

		// Fixed-size binds return only the data pointer pair, so the indicator fields keep their
		// earlier values.
		int[] gvar = new int[2];
		freeGlobalVar(boundParam);
		try {
			ODBCOBJ.jdbcBindInParameterDate(hSTMT, index, objValue, databuf, gvar);
		} catch (SQLWarning e) {
			lastWarning = e;
		}
		boundParam.gDatabufPtr1 = gvar[0];
		boundParam.gDatabufPtr2 = gvar[1];
	}

	/**
	 * Sets the designated parameter to a <code>java.sql.Date</code> value,
	 * adjusted using the given <code>Calendar</code> object.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the parameter value
	 * @param cal
	 *            the <code>Calendar</code> object the driver will use to
	 *            construct the date
	 * @exception SQLException
	 *                if a database access error occurs
	 * @see Date
	 * @see Calendar
	 */
	public void setDate(int index, Date objValue, Calendar cal)
			throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setDate( " + index + "," + objValue + ","
				+ cal + ")");
		JdbcOdbc.checkClosed(isClose);

		// The value is first adjusted for the given Calendar and then bound through the plain
		// setDate.
		objValue = (Date) modifyDateTimeDiff(objValue, java.sql.Types.DATE,
				cal, false);
		setDate(index, objValue);
	}

	/**
	 * Sets the designated parameter to default.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 */
	public void setDefault(int index, int sqlType) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setDefault (" + index + ", " + sqlType + ")");
		if (index <= 0 || index > nParam) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ "
					+ nParam);
		}

		JdbcOdbcBoundParam boundParam = this.boundParam[index - 1];
		// A 4-byte placeholder buffer is used. The driver's default value is supplied on the
		// native side.
		byte[] databuf = boundParam.allocDataBuf(4);
		byte[] indbuf = boundParam.getIndBuf();

		int[] gvar = new int[4];
		freeGlobalVar(boundParam);

		try {
			ODBCOBJ
					.jdbcBindInParameterDefault(hSTMT, index, sqlType, databuf,
							indbuf, gvar);
		} catch (SQLWarning e) {
			lastWarning = e;
		}
		boundParam.gDatabufPtr1 = gvar[0];
		boundParam.gDatabufPtr2 = gvar[1];
		boundParam.gIndbufPtr1 = gvar[2];
		boundParam.gIndbufPtr2 = gvar[3];

	}

	/**
	 * Sets the designated parameter to a Java <code>double</code> value. The
	 * driver converts this to an SQL <code>DOUBLE</code> value when it sends
	 * it to the database.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the parameter value
	 * @exception SQLException
	 *                if a database access error occurs or this method is called
	 *                on a closed <code>PreparedStatement</code>
	 */
	public void setDouble(int index, double objValue) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setDouble (" + index + ", " + objValue + ")");
		if (index <= 0 || index > nParam) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ "
					+ nParam);
		}

		JdbcOdbc.checkClosed(isClose);

		JdbcOdbcBoundParam boundParam = this.boundParam[index - 1];
		byte[] databuf = boundParam.allocDataBuf(PARAM_DOUBLE_LEN);

		int[] gvar = new int[2];
		freeGlobalVar(boundParam);

		try {
			ODBCOBJ.jdbcBindInParameterDouble(hSTMT, index, objValue, databuf,
					gvar);
		} catch (SQLWarning e) {
			lastWarning = e;
		}
		boundParam.gDatabufPtr1 = gvar[0];
		boundParam.gDatabufPtr2 = gvar[1];
	}

	/**
	 * Sets the designated parameter to a Java <code>float</code> value. The
	 * driver converts this to an SQL <code>FLOAT</code> value when it sends
	 * it to the database.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the parameter value
	 * @exception SQLException
	 *                if a database access error occurs or this method is called
	 *                on a closed <code>PreparedStatement</code>
	 */
	public void setFloat(int index, float objValue) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setFloat (" + index + ", " + objValue + ")");

		if (index <= 0 || index > nParam) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ "
					+ nParam);
		}

		JdbcOdbc.checkClosed(isClose);

		JdbcOdbcBoundParam boundParam = this.boundParam[index - 1];
		byte[] databuf = boundParam.allocDataBuf(PARAM_FLOAT_LEN);

		int[] gvar = new int[2];
		freeGlobalVar(boundParam);

		try {
			ODBCOBJ.jdbcBindInParameterFloat(hSTMT, index,
					java.sql.Types.FLOAT, objValue, databuf, gvar);
		} catch (SQLWarning e) {
			lastWarning = e;
		}
		boundParam.gDatabufPtr1 = gvar[0];
		boundParam.gDatabufPtr2 = gvar[1];
	}

	/**
	 * Sets the designated parameter to a Java <code>int</code> value. The
	 * driver converts this to an SQL <code>INTEGER</code> value when it sends
	 * it to the database.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the parameter value
	 * @exception SQLException
	 *                if a database access error occurs or this method is called
	 *                on a closed <code>PreparedStatement</code>
	 */
	public void setInt(int index, int objValue) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setInt (" + index + ", " + objValue + ")");

		if (index <= 0 || index > nParam) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ "
					+ nParam);
		}

		JdbcOdbc.checkClosed(isClose);

		JdbcOdbcBoundParam boundParam = this.boundParam[index - 1];
		byte[] databuf = boundParam.allocDataBuf(PARAM_INT_LEN);

		int[] gvar = new int[2];
		freeGlobalVar(boundParam);

		try {
			ODBCOBJ.jdbcBindInParameterInt(hSTMT, index, java.sql.Types.INTEGER,
					objValue, databuf, gvar);
		} catch (SQLWarning e) {
			lastWarning = e;
		}
		boundParam.gDatabufPtr1 = gvar[0];
		boundParam.gDatabufPtr2 = gvar[1];
	}

	/**
	 * JdbcOdbc is not supported.
	 */
	public void setLong(int index, long x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION,
				"PreparedStatement.setLong(int, long)", null);
	}

	/**
	 * Sets the designated parameter to SQL <code>NULL</code>.
	 * 
	 * <P>
	 * <B>Note:</B> You must specify the parameter's SQL type.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param sqlType
	 *            the SQL type code defined in java.sql.Types
	 * @exception SQLException
	 *                if a database access error occurs or this method is called
	 *                on a closed <code>PreparedStatement</code>
	 */
	public void setNull(int index, int sqlType) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setNull (" + index + ", " + sqlType + ")");

		if (index <= 0 || index > nParam) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ "
					+ nParam);
		}
		// The SQL type is checked before anything is bound. A type rejected here leaves the
		// earlier binding of this parameter in place.
		checkType(sqlType);

		JdbcOdbc.checkClosed(isClose);

		JdbcOdbcBoundParam boundParam = this.boundParam[index - 1];
		byte[] indbuf = boundParam.getIndBuf();

		// A NULL binding returns only the indicator pointer pair, because no data buffer is
		// needed.
		int[] gvar = new int[2];

		freeGlobalVar(boundParam);

		try {
			ODBCOBJ.jdbcBindInParameterNull(hSTMT, index, sqlType, indbuf, gvar);
		} catch (SQLWarning e) {
			lastWarning = e;
		}
		boundParam.gIndbufPtr1 = gvar[0];
		boundParam.gIndbufPtr2 = gvar[1];
	}

	/**
	 * JdbcOdbc is not supported.
	 */
	public void setNull(int parameterIndex, int sqlType, String typeName)
			throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION,
				"PreparedStatement.setNull(int, int, String)", null);
	}

	/**
	 * Sets the value of the designated parameter using the given object; the
	 * SQL type is derived from the object's class.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the object containing the input parameter value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public void setObject(int index, Object objValue) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setObject (" + index + ", " + objValue + ")");
		JdbcOdbc.checkClosed(isClose);

		// The type is inferred from the value's class, and a null value is routed to setNull.
		setObject(index, objValue, getObjectType(objValue), 0);
	}

	/**
	 * Sets the value of the designated parameter using the given object and
	 * SQL type.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the object containing the input parameter value
	 * @param sqlType
	 *            the SQL type to be sent to the database
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public void setObject(int index, Object objValue, int sqlType)
			throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setObject (" + index + ", " + objValue
				+ ", " + sqlType + ")");
		JdbcOdbc.checkClosed(isClose);

		setObject(index, objValue, sqlType, 0);
	}

	/**
	 * Sets the value of the designated parameter using the given object,
	 * converted to the given target SQL type.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the object containing the input parameter value
	 * @param sqlType
	 *            the SQL type to be sent to the database
	 * @param scale
	 *            not used
	 * @exception SQLException
	 *                if a database access error occurs or the type is not
	 *                supported
	 */
	public void setObject(int index, Object objValue, int sqlType, int scale)
			throws SQLException {

		JdbcOdbc.trace("PreparedStatement.setObject (" + index + ", " + objValue + ", "
				+ sqlType + ", " + scale + ")");
		JdbcOdbc.checkClosed(isClose);

		// A null value of a type that can be bound is sent as SQL NULL of that type.
		if (objValue == null && getSQLType(sqlType) != 0) {
			setNull(index, getSQLType(sqlType));
			return;
		}

		// In a Java switch, cases placed after default still match by value, so the types listed
		// below default are handled normally. Each case casts objValue to one fixed class, except
		// that SMALLINT and FLOAT take any Number, such as a Short or a Double.
		switch (sqlType) {
		case java.sql.Types.BIT:
			setBoolean(index, ((Boolean) objValue).booleanValue());
			break;
		case java.sql.Types.TINYINT:
		case java.sql.Types.BIGINT:
		case java.sql.Types.VARBINARY:
		case java.sql.Types.NUMERIC:
		case java.sql.Types.OTHER:
		case java.sql.Types.JAVA_OBJECT:
		case java.sql.Types.DISTINCT:
		case java.sql.Types.STRUCT:
		case java.sql.Types.ARRAY:
		case java.sql.Types.BLOB:
		case java.sql.Types.CLOB:
		case java.sql.Types.REF:
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_DRIVER_NOT_SUPPORT_SQL_TYPE,
					String.valueOf(sqlType));
		default:
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_JDBC_DATA_TYPE, String
					.valueOf(sqlType));
			break;
		case java.sql.Types.LONGVARBINARY:
		case java.sql.Types.BINARY:
			setBinary(index, getSQLType(sqlType), (byte[]) objValue);
			break;
		case java.sql.Types.LONGVARCHAR:
		case java.sql.Types.CHAR:
		case java.sql.Types.VARCHAR:
			setChar(index, getSQLType(sqlType), (String) objValue);
			break;
		case java.sql.Types.NULL:
			// The type passed on here is getSQLType(NULL), which is 0.
			setNull(index, getSQLType(sqlType));
			break;
		case java.sql.Types.DECIMAL:
			// DECIMAL values are bound as the text from toString().
			setChar(index, getSQLType(sqlType), objValue.toString());
			break;
		case java.sql.Types.INTEGER:
			setInt(index, ((Integer) objValue).intValue());
			break;
		case java.sql.Types.SMALLINT:
			setShort(index, ((Number) objValue).shortValue());
			break;
		case java.sql.Types.FLOAT:
			setFloat(index, ((Number) objValue).floatValue());
			break;
		case java.sql.Types.REAL:
			setReal(index, ((Float) objValue).floatValue());
			break;
		case java.sql.Types.DOUBLE:
			setDouble(index, ((Double) objValue).doubleValue());
			break;
		case java.sql.Types.DATE:
			setDate(index, (Date) objValue);
			break;
		case java.sql.Types.TIME:
			setTime(index, (Time) objValue);
			break;
		case java.sql.Types.TIMESTAMP:
			setTimestamp(index, (Timestamp) objValue);
			break;
		}
	}

	/**
	 * Binds a parameter whose stream data is supplied at execution time.
	 */
	protected void setParamAtexec(int index, InputStream inputStream,
			int inputStreamLen, int c_type, int sql_type) throws SQLException {
		if (index <= 0 || index > nParam) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ "
					+ nParam);
		}

		JdbcOdbcBoundParam boundParam = this.boundParam[index - 1];
		// The data buffer holds only a 4-byte token for the driver. The real bytes come later from
		// the stream in execute().
		byte[] databuf = boundParam.allocDataBuf(4);
		byte[] indbuf = boundParam.getIndBuf();

		int[] gvar = new int[4];
		// The stream and its declared length are stored before the bind, so execute() can find
		// them by parameter index.
		boundParam.setInputStream(inputStream);
		boundParam.setInputStreamLen(inputStreamLen);

		// release the previously bound global memory before rebinding
		freeGlobalVar(boundParam);

		try {
			ODBCOBJ.jdbcBindInParameterAtexec(hSTMT, index, c_type, sql_type,
					databuf, indbuf, gvar);
		} catch (SQLWarning e) {
			lastWarning = e;
		}
		boundParam.gDatabufPtr1 = gvar[0];
		boundParam.gDatabufPtr2 = gvar[1];
		boundParam.gIndbufPtr1 = gvar[2];
		boundParam.gIndbufPtr2 = gvar[3];
	}

	/**
	 * set real (float) value
	 */
	protected void setReal(int index, float objValue) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setReal (" + index + ", " + objValue + ")");

		if (index <= 0 || index > nParam) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ "
					+ nParam);
		}

		JdbcOdbcBoundParam boundParam = this.boundParam[index - 1];
		// A REAL is 4 bytes, compared with 8 bytes for FLOAT and DOUBLE. Both go through the same
		// native float bind, which is told the type.
		byte[] databuf = boundParam.allocDataBuf(PARAM_REAL_LEN);

		int[] gvar = new int[2];
		freeGlobalVar(boundParam);

		try {
			ODBCOBJ.jdbcBindInParameterFloat(hSTMT, index,
					java.sql.Types.REAL, objValue, databuf, gvar);
		} catch (SQLWarning e) {
			lastWarning = e;
		}
		boundParam.gDatabufPtr1 = gvar[0];
		boundParam.gDatabufPtr2 = gvar[1];
	}

	/**
	 * JdbcOdbc is not supported.
	 */
	public void setRef(int parameterIndex, Ref x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION,
				"PreparedStatement.setRef(int, Ref)", null);
	}

	/**
	 * Sets the designated parameter to a Java <code>short</code> value. The
	 * driver converts this to an SQL <code>SMALLINT</code> value when it
	 * sends it to the database.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the parameter value
	 * @exception SQLException
	 *                if a database access error occurs or this method is called
	 *                on a closed <code>PreparedStatement</code>
	 */
	public void setShort(int index, short objValue) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setShort (" + index + ", " + objValue + ")");

		if (index <= 0 || index > nParam) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ "
					+ nParam);
		}

		JdbcOdbc.checkClosed(isClose);

		JdbcOdbcBoundParam boundParam = this.boundParam[index - 1];
		// A short is bound through a 4-byte int buffer, the same size used for INTEGER.
		byte[] databuf = boundParam.allocDataBuf(PARAM_INT_LEN);

		int[] gvar = new int[2];
		freeGlobalVar(boundParam);

		try {
			ODBCOBJ.jdbcBindInParameterInt(hSTMT, index, java.sql.Types.SMALLINT,
					objValue, databuf, gvar);
		} catch (SQLWarning e) {
			lastWarning = e;
		}
		boundParam.gDatabufPtr1 = gvar[0];
		boundParam.gDatabufPtr2 = gvar[1];
	}

	/**
	 * Sets the designated parameter to a Java <code>String</code> value.
	 * Binary parameter types are bound as the matching character type.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the parameter value
	 * @exception SQLException
	 *                if a database access error occurs or this method is called
	 *                on a closed <code>PreparedStatement</code>
	 */
	public void setString(int index, String objValue) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setString (" + index + ", " + objValue + ")");
		JdbcOdbc.checkClosed(isClose);

		// The type the driver reports for the parameter decides the character type. The index is
		// not range-checked until setChar.
		int type = ODBCOBJ.jdbcGetParamType(hSTMT, index);
		// -2, -3 and -4 are java.sql.Types BINARY, VARBINARY and LONGVARBINARY. Each is bound as
		// the character type of matching length.
		if (type == -2)
			type = java.sql.Types.CHAR;
		if (type == -3)
			type = java.sql.Types.VARCHAR;
		if (type == -4)
			type = java.sql.Types.LONGVARCHAR;
		setChar(index, type, objValue);
	}

	/**
	 * Sets the designated parameter to a <code>java.sql.Time</code> value.
	 * The driver converts this to an SQL <code>TIME</code> value when it
	 * sends it to the database.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the parameter value
	 * @exception SQLException
	 *                if a database access error occurs or this method is called
	 *                on a closed <code>PreparedStatement</code>
	 */
	public void setTime(int index, Time objValue) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setTime (" + index + ", " + objValue + ")");

		if (index <= 0 || index > nParam) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ "
					+ nParam);
		}

		JdbcOdbc.checkClosed(isClose);

		// A null value binds SQL NULL.
		if (objValue == null) {
			setNull(index, java.sql.Types.TIME);
			return;
		}

		JdbcOdbcBoundParam boundParam = this.boundParam[index - 1];
		byte[] databuf = boundParam.allocDataBuf(PARAM_TIME_LEN);

		int[] gvar = new int[2];
		freeGlobalVar(boundParam);
		try {
			ODBCOBJ.jdbcBindInParameterTime(hSTMT, index, objValue, databuf, gvar);
		} catch (SQLWarning e) {
			lastWarning = e;
		}

		boundParam.gDatabufPtr1 = gvar[0];
		boundParam.gDatabufPtr2 = gvar[1];
	}

	/**
	 * Sets the designated parameter to a <code>java.sql.Time</code> value,
	 * adjusted using the given <code>Calendar</code> object.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param x
	 *            the parameter value
	 * @param cal
	 *            the <code>Calendar</code> object the driver will use to
	 *            construct the time
	 * @exception SQLException
	 *                if a database access error occurs
	 * @see Time
	 * @see Calendar
	 */
	public void setTime(int index, Time x, Calendar cal) throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setTime( " + index + "," + x + "," + cal
				+ ")");
		JdbcOdbc.checkClosed(isClose);

		// The value is adjusted for the given Calendar before it is bound.
		x = (Time) modifyDateTimeDiff(x, java.sql.Types.TIME, cal, false);
		setTime(index, x);
	}

	/**
	 * Sets the designated parameter to a <code>java.sql.Timestamp</code>
	 * value. The driver converts this to an SQL <code>TIMESTAMP</code> value
	 * when it sends it to the database.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param objValue
	 *            the parameter value
	 * @exception SQLException
	 *                if a database access error occurs or this method is called
	 *                on a closed <code>PreparedStatement</code>
	 */
	public void setTimestamp(int index, Timestamp objValue)
			throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setTimestamp (" + index + ", " + objValue
				+ ")");

		if (index <= 0 || index > nParam) {
			JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ "
					+ nParam);
		}

		JdbcOdbc.checkClosed(isClose);

		// A null value binds SQL NULL.
		if (objValue == null) {
			setNull(index, java.sql.Types.TIMESTAMP);
			return;
		}

		JdbcOdbcBoundParam boundParam = this.boundParam[index - 1];
		byte[] databuf = boundParam.allocDataBuf(PARAM_TIMESTAMP_LEN);

		int[] gvar = new int[2];
		freeGlobalVar(boundParam);

		try {
			ODBCOBJ.jdbcBindInParameterTimestamp(hSTMT, index, objValue,
					databuf, gvar);
		} catch (SQLWarning e) {
			lastWarning = e;
		}
		boundParam.gDatabufPtr1 = gvar[0];
		boundParam.gDatabufPtr2 = gvar[1];
	}

	/**
	 * Sets the designated parameter to a <code>java.sql.Timestamp</code>
	 * value, adjusted using the given <code>Calendar</code> object.
	 * 
	 * @param index
	 *            the first parameter is 1, the second is 2, ...
	 * @param x
	 *            the parameter value
	 * @param cal
	 *            the <code>Calendar</code> object the driver will use to
	 *            construct the timestamp
	 * @exception SQLException
	 *                if a database access error occurs
	 * @see Timestamp
	 * @see Calendar
	 */
	public void setTimestamp(int index, Timestamp x, Calendar cal)
			throws SQLException {
		JdbcOdbc.trace("PreparedStatement.setTimestamp( " + index + "," + x + ","
				+ cal + ")");
		JdbcOdbc.checkClosed(isClose);

		// The value is adjusted for the given Calendar before it is bound.
		x = (Timestamp) modifyDateTimeDiff(x, java.sql.Types.TIMESTAMP, cal, false);
		setTimestamp(index, x);
	}

	/**
	 * JdbcOdbc is not supported.
	 */
	public void setUnicodeStream(int parameterIndex, InputStream x, int length)
			throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION,
				"PreparedStatement.setUnicodeStream(int, InputStream, int)",
				null);
	}

	public java.sql.ParameterMetaData getParameterMetaData() throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.getParameterMetaData()", null);
	}

	public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setAsciiStream(int, InputStream, long)", null);
	}

	public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setAsciiStream(int, InputStream)", null);
	}

	public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setBinaryStream(int, InputStream, long)", null);
	}

	public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setBinaryStream(int, InputStream)", null);
	}

	public void setBlob(int parameterIndex, InputStream x, long length) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setBlob(int, InputStream, long)", null);
	}

	public void setBlob(int parameterIndex, InputStream x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setBlob(int, InputStream)", null);
	}

	public void setCharacterStream(int parameterIndex, Reader x, long length) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setCharacterStream(int, Reader, long)", null);
	}

	public void setCharacterStream(int parameterIndex, Reader x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setCharacterStream(int, Reader)", null);
	}

	public void setClob(int parameterIndex, Reader x, long length) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setClob(int, Reader, long)", null);
	}

	public void setClob(int parameterIndex, Reader x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setClob(int, Reader)", null);
	}

	public void setNCharacterStream(int parameterIndex, Reader x, long length) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setNCharacterStream(int, Reader, long)", null);
	}

	public void setNCharacterStream(int parameterIndex, Reader x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setNCharacterStream(int, Reader)", null);
	}

	public void setNClob(int parameterIndex, Reader x, long length) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setNClob(int, Reader, long)", null);
	}

	public void setNClob(int parameterIndex, Reader x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setNClob(int, Reader)", null);
	}

	public void setNClob(int parameterIndex, java.sql.NClob x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setNClob(int, NClob)", null);
	}

	public void setNString(int parameterIndex, String x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setNString(int, String)", null);
	}

	public void setRowId(int parameterIndex, java.sql.RowId x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setRowId(int, RowId)", null);
	}

	public void setSQLXML(int parameterIndex, java.sql.SQLXML x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setSQLXML(int, SQLXML)", null);
	}

	public void setURL(int parameterIndex, java.net.URL x) throws SQLException {
		throw JdbcOdbc.JDBCError(dbmaker.sql.JdbcErr.JERR_UNSUPPORT_OPERATION, "PreparedStatement.setURL(int, URL)", null);
	}
}
