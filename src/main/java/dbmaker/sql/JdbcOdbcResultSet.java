package dbmaker.sql;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;
import java.util.Stack;

/**
 * A result set to read the return result from a DB server.
 * <p>
 * Rows are fetched, positioned and updated through the ODBC API wrapper.
 */
public class JdbcOdbcResultSet extends JdbcOdbc implements ResultSet {

    /**
     * The buffer length used when sending stream data to the driver.
     */
    protected static int INPUT_STREAM_BUF_LEN = 512;

    /**
     * The ODBC object to be used in the <code>JdbcOdbcResultSet</code>
     */
    protected JdbcOdbcAPI odbcApi;

    /**
     * The Statement object handle
     */
    protected int hstmt;

    /**
     * The Statement object using this result set
     */
    protected Statement statement;

    /**
     * The last warning message for this result set
     */
    protected SQLWarning lastWarning;

    /**
     * The number of the result columns in this result set
     */
    protected int numResultCols;

    /**
     * This flag is used to check whether the last retrieved resulting column is NULL or not.
     */
    private boolean lastColumnNull;

    /**
     * Column mapping
     */
    private int[] colMapping;

    /**
     * The result set close flag
     */
    private boolean rsClose;

    /**
     * If set, closing the result set frees the statement handle
     * instead of only closing the cursor.
     */
    private boolean dropFlag;

    /**
     * The result set status
     */
    private short rsStatus;

    /**
     * The current cursor position.
     */
    private int cursorPos;

    /**
     * The column binding information for update
     */
    protected JdbcOdbcBindCol[] updateCol;

    /**
     * The column binding information for insert
     */
    protected JdbcOdbcBindCol[] insertCol;

    /**
     * The column binding information
     */
    protected JdbcOdbcBindCol[] bindCol;

    /**
     * If the insert is enabled, the flag is set to <code>true</code>.
     */
    private boolean insertFlag;

    /**
     * The temporary status flag
     */
    private short orgStatus;

    /**
     * The stream objects handed out by this result set.
     * They are closed when the result set is closed.
     */
    private java.util.Stack inputStreams;

    /**
     * Construct a result set with a statement handle
     *
     * @param odbcApi   The ODBC object is used to call the corresponding ODBC function.
     * @param statement The Statement object using this result set.
     * @param hstmt     The statement handle is returned by a succeeded SQLAllocStmt()
     */
    public JdbcOdbcResultSet(JdbcOdbcAPI odbcApi, Statement statement, int hstmt) throws SQLException {
        trace("new ResultSet");

        // Initialize the ODBC object and the statement handle
        this.odbcApi = odbcApi;

        // Instantiate the statement object using this result set.
        this.statement = statement;

        // Set the statement handle.
        this.hstmt = hstmt;

        // Set the last warning message as null at the beginning.
        lastWarning = null;

        // Set the result set status as normal.
        rsStatus = 0;

        // Set the original status as normal.
        orgStatus = 0;

        // The last column retrieved is not a NULL value
        lastColumnNull = false;

        // Set the close flag as not yet closed result set.
        rsClose = false;

        // Closing this result set only closes the cursor.
        dropFlag = false;

        // Get the number of columns
        numResultCols = getColumnCount();

        // Construct an array of the column binding information for update
        updateCol = new JdbcOdbcBindCol[numResultCols];

        // Construct binding information for each column
        for (int i = 0; i < numResultCols; ++i)
            updateCol[i] = new JdbcOdbcBindCol();

        // Construct an array of the column binding information for insert
        insertCol = new JdbcOdbcBindCol[numResultCols];

        // Construct binding information for each column
        for (int i = 0; i < numResultCols; ++i)
            insertCol[i] = new JdbcOdbcBindCol();

        // The current column binding is for the information for update
        bindCol = updateCol;

        // Initialize the cursor position
        cursorPos = 0;

        // The insert operation is not proviided by default
        insertFlag = false;

        // Initialize the input stream stack for this result set
        inputStreams = new Stack();
    }

    /**
     * Construct a result set whose statement handle may be dropped on close
     *
     * @param odbcApi   The ODBC object is used to call the corresponding ODBC function.
     * @param statement The Statement object using this result set.
     * @param hstmt     The statement handle is returned by a succeeded SQLAllocStmt()
     * @param dropFlag  Whether closing the result set frees the statement handle.
     */
    public JdbcOdbcResultSet(JdbcOdbcAPI odbcApi, Statement statement, int hstmt, boolean dropFlag)
            throws SQLException {
        // This constructor starts in the not-ready status 3. The other constructor starts as
        // normal.
        trace("new ResultSet");

        // Initialize the ODBC object and the statement handle
        this.odbcApi = odbcApi;

        // Instantiate the statement object using this result set.
        this.statement = statement;

        // Set the statement handle.
        this.hstmt = hstmt;

        // Set the last warning message as null at the beginning.
        lastWarning = null;

        // Set the result set status as not yet ready.
        rsStatus = 3;

        // Set the original status as not yet ready.
        orgStatus = 3;

        // The last column retrieved is not a NULL value
        lastColumnNull = false;

        // Set the close flag as not yet closed result set.
        rsClose = false;

        // Whether closing this result set frees the statement handle.
        this.dropFlag = dropFlag;

        // Get the number of columns
        numResultCols = getColumnCount();

        // Construct an array of the column binding information for insert
        insertCol = new JdbcOdbcBindCol[numResultCols];

        // Construct binding information for each column
        for (int i = 0; i < numResultCols; ++i)
            insertCol[i] = new JdbcOdbcBindCol();

        // Construct an array of the column binding information for update
        updateCol = new JdbcOdbcBindCol[numResultCols];

        // Construct binding information for each column
        for (int i = 0; i < numResultCols; ++i)
            updateCol[i] = new JdbcOdbcBindCol();

        // The current column binding is for the information for update
        bindCol = updateCol;

        // Initialize the cursor position
        cursorPos = 0;

        // The insert operation is not provided by default.
        insertFlag = false;

        // Initialize the input stream stack for this result set.
        inputStreams = new Stack();
    }

    /**
     * Move the cursor to the specific row.
     *
     * @param row The specific index; a negative number moves it to the row from the end.
     * @return Whether the cursor is on the result set.
     */
    public boolean absolute(int row) throws SQLException {
        // Initialize the return value
        boolean hasRows = false;

        trace("ResultSet.absolute(" + row + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // Check the result set type.
        int rsType = statement.getResultSetType();

        // Scrolling is refused on forward-only result sets, before any binding state is reset.
        if (rsType == ResultSet.TYPE_FORWARD_ONLY)
            JDBCError(JdbcErr.JERR_CURSOR_FORWARD_ONLY, "ResultSet.absolute(" + rsType + ")");

        // In order to move the cursor position, bind the columns again.
        resetBindCol();

        // Try to move the cursor to the absolute row position (5 = absolute fetch).
        try {
            // Fetch orientation 5 is absolute. The driver interprets a negative row as counted
            // from the end.
            hasRows = odbcApi.jdbcFetchScroll(hstmt, 5, row);

            // If there is no rows in the result set.
            if (hasRows == false) {
                // Set the cursor position before the first row.
                cursorPos = 0;

                // The result set status is set as not ready.
                rsStatus = 3;

                return false;
            }
        } catch (SQLWarning e) {
            // Set the last warning message from the internal error.
            lastWarning = e;

            // The result set status is set as having warning now.
            rsStatus = 6;
        } catch (SQLException e) {
            rsStatus = 5;
            // After a hard failure the position is marked as after the last row, and the exception
            // is passed on.
            cursorPos = -1;

            throw e;
        }

        // Here means that already moved the cursor to the desired row.
        cursorPos = 1;

        // It means no warning has been produced to this point.
        if (rsStatus != 6)
            rsStatus = 0;

        return true;
    }

    /**
     * Move the cursor to after the last row.
     */
    public void afterLast() throws SQLException {
        // Initialize the return value
        boolean hasRows = false;

        trace("ResultSet.afterLast()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // Check the result set type.
        int rsType = statement.getResultSetType();

        if (rsType == ResultSet.TYPE_FORWARD_ONLY)
            JDBCError(JdbcErr.JERR_CURSOR_FORWARD_ONLY, "ResultSet.afterLast(" + rsType + ")");

        // In order to move the cursor position, bind the columns again.
        resetBindCol();

        // Move the cursor to the last row first (3 = last fetch).
        hasRows = odbcApi.jdbcFetchScroll(hstmt, 3, 0);

        // If there is no rows in the result set.
        if (hasRows == false) {
            // Set the cursor position after the last row.
            cursorPos = -1;

            // Since the result set is already after the last row,
            // and at this time the result set can not be fetched successfully,
            // the result set status is set as not ready.
            rsStatus = 3;
        } else {
            // Try to make the cursor position after the last row.
            try {
                // Move the cursor one row forward, past the last row (1 = next fetch).
                hasRows = odbcApi.jdbcFetchScroll(hstmt, 1, 1);

                // If there is no rows in the result set.
                if (hasRows == false) {
                    // Set the cursor position after the last row.
                    cursorPos = -1;

                    // Since the result set is already after the last row,
                    // and at this time the result set can not be fetched successfully,
                    // the result set status is set as not ready.
                    rsStatus = 3;
                }
            } catch (SQLWarning e) {
                // Set the last warning message from the internal error.
                lastWarning = e;

                // The result set status is set as having warning now.
                rsStatus = 6;
            } catch (SQLException e) {
                rsStatus = 5;

                throw e;
            }
        }
    }

    /**
     * Move the cursor to before the first row.
     */
    public void beforeFirst() throws SQLException {
        // Initialize the return value
        boolean hasRows = false;

        trace("ResultSet.beforeFirst()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // Check the result set type.
        int rsType = statement.getResultSetType();

        if (rsType == ResultSet.TYPE_FORWARD_ONLY)
            JDBCError(JdbcErr.JERR_CURSOR_FORWARD_ONLY, "ResultSet.beforeFirst(" + rsType + ")");

        // In order to move the cursor position, bind the columns again.
        resetBindCol();

        // Move the cursor to the first row first (2 = first fetch).
        hasRows = odbcApi.jdbcFetchScroll(hstmt, 2, 0);

        // If there is no rows in the result set.
        if (hasRows == false) {
            // Set the cursor position before the first row.
            cursorPos = 0;

            // Since the result set is already before the first row,
            // and at this time the result set can not be fetched successfully,
            // the result set status is set as not ready.
            rsStatus = 3;
        } else {
            try {
                // Move the cursor 1 row backward (6 = relative fetch).
                hasRows = odbcApi.jdbcFetchScroll(hstmt, 6, -1);

                // If there is no rows in the result set.
                if (hasRows == false) {
                    // Set the cursor position before the first row.
                    cursorPos = 0;

                    // Since the result set is already before the first row,
                    // and at this time the result set can not be fetched successfully,
                    // the result set status is set as not ready.
                    rsStatus = 3;
                }
            } catch (SQLWarning e) {
                // Set the last warning message from the internal error.
                lastWarning = e;

                // The result set status is set as having warning now.
                rsStatus = 6;
            } catch (SQLException e) {
                rsStatus = 5;

                throw e;
            }
        }
    }

    /**
     * Bind a column to a program variable.
     */
    public void bindColumn() throws SQLException {
        int i;
        trace("ResultSet.bindColumn()");

        // Bind the pending value of each column for the update or insert.
        try {
            // bindCol is either updateCol or insertCol, depending on whether the cursor is on the
            // insert row. Driver column numbers are i + 1.
            for (i = 0; i < numResultCols; ++i) {
                int type = bindCol[i].getType();

                switch (type) {
                    case Types.CHAR:
                    case Types.VARCHAR:
                    case Types.LONGVARCHAR:
                    case Types.BIGINT:
                    case Types.DATE:
                    case Types.TIME:
                    case Types.TIMESTAMP: {
                        byte[] binaryLen = bindCol[i].getBinaryLen();
                        int streamType = bindCol[i].getStreamType();
                        // Stream type 1 is an input stream, 2 is a reader.
                        if (streamType == 1 || streamType == 2) {
                            // Stream columns are bound for data at execution. Their real bytes are
                            // sent later by putData when the driver asks for the column.
                            int[] ptrArray = new int[4];
                            byte[] byteArray = bindCol[i].allocBindDataBuf(4);
                            odbcApi.jdbcBindColAtExec(hstmt, i + 1, type, byteArray, binaryLen, ptrArray);
                            // The four slots come back from the native call as two pointer pairs,
                            // data and indicator. They are kept so freeBindColumns can release both
                            // stored buffers later.
                            bindCol[i].gDatabufPtr1 = ptrArray[0];
                            bindCol[i].gDatabufPtr2 = ptrArray[1];
                            bindCol[i].gIndbufPtr1 = ptrArray[2];
                            bindCol[i].gIndbufPtr2 = ptrArray[3];
                        } else {
                            String strValue = bindCol[i].getData();
                            // A null value, whether set by updateNull or left by a stream update,
                            // is bound as SQL NULL instead of as a string.
                            if (strValue == null) {
                                int[] ptrArray = new int[4];
                                byte[] byteArray = bindCol[i].allocBindDataBuf(1);
                                odbcApi.jdbcBindColNull(hstmt, i + 1, byteArray, binaryLen, ptrArray);
                                bindCol[i].gDatabufPtr1 = ptrArray[0];
                                bindCol[i].gDatabufPtr2 = ptrArray[1];
                                bindCol[i].gIndbufPtr1 = ptrArray[2];
                                bindCol[i].gIndbufPtr2 = ptrArray[3];
                            } else {
                                // Only one pointer pair comes back for a string value, so
                                // gIndbufPtr1 and gIndbufPtr2 are not set on this path.
                                int[] ptrArray = new int[2];
                                // The buffer is sized from the platform-default encoding of the
                                // string. For example, "abc" gives a 3-byte buffer.
                                byte[] byteArray = bindCol[i].allocBindDataBuf(strValue.getBytes().length);
                                odbcApi.jdbcBindColStr(hstmt, i + 1, strValue, byteArray, binaryLen, ptrArray);
                                bindCol[i].gDatabufPtr1 = ptrArray[0];
                                bindCol[i].gDatabufPtr2 = ptrArray[1];
                            }
                        }
                        break;
                    }
                    case Types.INTEGER:
                    case Types.SMALLINT: {
                        byte[] byteArray = bindCol[i].allocBindDataBuf(4);
                        // The data was stored as decimal text by updateInt, updateShort,
                        // updateBoolean or updateByte, and it is parsed back here just before
                        // binding.
                        int value = (Integer.valueOf(bindCol[i].getData())).intValue();
                        int[] ptrArray = new int[2];
                        odbcApi.jdbcBindColInt(hstmt, i + 1, type, value, byteArray, ptrArray);
                        bindCol[i].gDatabufPtr1 = ptrArray[0];
                        bindCol[i].gDatabufPtr2 = ptrArray[1];
                        break;
                    }
                    case Types.FLOAT: {
                        byte[] byteArray = bindCol[i].allocBindDataBuf(8);
                        float value = (new Float(bindCol[i].getData())).floatValue();
                        int[] ptrArray = new int[2];
                        odbcApi.jdbcBindColFloat(hstmt, i + 1, value, byteArray, ptrArray);
                        bindCol[i].gDatabufPtr1 = ptrArray[0];
                        bindCol[i].gDatabufPtr2 = ptrArray[1];
                        break;
                    }
                    case Types.DOUBLE: {
                        byte[] byteArray = bindCol[i].allocBindDataBuf(8);
                        double value = ((new Double(bindCol[i].getData())).doubleValue());
                        int[] ptrArray = new int[2];
                        odbcApi.jdbcBindColDouble(hstmt, i + 1, value, byteArray, ptrArray);
                        bindCol[i].gDatabufPtr1 = ptrArray[0];
                        bindCol[i].gDatabufPtr2 = ptrArray[1];
                        break;
                    }
                    case Types.BINARY:
                    case Types.VARBINARY:
                    case Types.LONGVARBINARY: {
                        byte[] binaryLen = bindCol[i].getBinaryLen();
                        int[] ptrArray = new int[4];
                        if (bindCol[i].getStreamType() == 1) {
                            byte[] byteArray = bindCol[i].allocBindDataBuf(4);
                            odbcApi.jdbcBindColAtExec(hstmt, i + 1, type, byteArray, binaryLen, ptrArray);
                        } else {
                            // The bytes come from the string that updateBytes built with
                            // ISO-8859-1, encoded again with the same charset.
                            byte[] value = (bindCol[i].getData()).getBytes(StandardCharsets.ISO_8859_1);
                            byte[] byteArray = bindCol[i].allocBindDataBuf(value.length);
                            odbcApi.jdbcBindColBinary(hstmt, i + 1, type, value, byteArray, binaryLen, ptrArray);
                        }

                        bindCol[i].gDatabufPtr1 = ptrArray[0];
                        bindCol[i].gDatabufPtr2 = ptrArray[1];
                        bindCol[i].gIndbufPtr1 = ptrArray[2];
                        bindCol[i].gIndbufPtr2 = ptrArray[3];
                        break;
                    }
                    // Type 99 is the undefined marker that resetBindCol sets. It means no
                    // updateXXX call touched this column since the last reset, so the driver is
                    // told to leave the column as it is.
                    case 99: {
                        // Column not set by any updateXXX call: tell the driver to ignore it.
                        byte[] binaryLen = bindCol[i].getBinaryLen();
                        int[] ptrArray = new int[4];
                        byte[] byteArray = bindCol[i].allocBindDataBuf(1);
                        odbcApi.jdbcBindColIgnore(hstmt, i + 1, byteArray, binaryLen, ptrArray);
                        bindCol[i].gDatabufPtr1 = ptrArray[0];
                        bindCol[i].gDatabufPtr2 = ptrArray[1];
                        bindCol[i].gIndbufPtr1 = ptrArray[2];
                        bindCol[i].gIndbufPtr2 = ptrArray[3];
                        break;
                    }
                    default: {
                        // Any other type set on a bind column raises an internal error, and the
                        // remaining columns are not bound.
                        JDBCError(JdbcErr.JERR_INTERNAL_ERROR, "ResultSet.bindColumn(" + type + ")");
                    }
                }
            }
        } catch (SQLWarning e) {
            // The try surrounds the whole loop, so a warning on one column stops binding of the
            // columns after it. The warning is kept, not thrown.
            lastWarning = e;
        }
    }

    /**
     * Cancel all updates made to a row.<br>
     */
    public void cancelRowUpdates() throws SQLException {
        trace("ResultSet.cancelRowUpdates()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null at the beginning.
        lastWarning = null;

        // Reset the column binding information.
        resetBindCol();
    }

    /**
     * Clear a result set's warning chain.<br>
     */
    public void clearWarnings() throws SQLException {
        trace("ResultSet.clearWarnings()");

        // Set the last warning message as null.
        lastWarning = null;
    }

    /**
     * This method is called to close the resultset.
     * If the resultset is already close, an exception is thrown.
     */
    public synchronized void close() throws SQLException {
        // A second close does not return quietly. It throws an SQLWarning.
        trace("ResultSet.close()");

        // If the result set is already closed, it will throw an exception.
        if (rsClose)
            throw new SQLWarning("ResultSet has been closed");

        // Set the last warning message as null at the beginning.
        lastWarning = null;

        // Reset the NULL flag of the last column.
        lastColumnNull = false;

        // Close the internal InputStream objects.
        while (!inputStreams.empty()) {
            JdbcOdbcInputStream jdbcInputStream = (JdbcOdbcInputStream) inputStreams.pop();
            jdbcInputStream.close();
        }

        // Close the cursor.
        if (odbcApi != null && hstmt != 0) {
            // Free the statement (1 = drop) or only close the cursor.
            if (dropFlag == true)
                odbcApi.jdbcFreeStmt(hstmt, 1);
            else
                odbcApi.jdbcCloseCursor(hstmt);

            // The handle is cleared so that no later call reaches the freed or closed handle
            // through this result set.
            hstmt = 0;
        }

        // The flag is set last, so if freeing or closing throws, the result set is not marked
        // closed.
        rsClose = true;
    }

    /**
     * Delete the current row from a result set.<br>
     */
    public void deleteRow() throws SQLException {
        trace("ResultSet.deleteRow()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // In insert row or before the first row or after the last row, it cannot do deleteRow().
        if (cursorPos <= 0)
            JDBCError(JdbcErr.JERR_CURSOR_POS_INCORRECT, "ResultSet.deleteRow()");

        // Status values used in this class: 0 normal, 1 deleted, 2 updated, 3 not ready, 4
        // inserted, 5 error, 6 warning. A row already marked deleted cannot be deleted again.
        if (rsStatus == 1)
            JDBCError(JdbcErr.JERR_ROW_HAS_DELETED, "ResultSet.deleteRow()");

        // Set the last warning message as null at the beginning.
        lastWarning = null;

        // Delete the current row in the result set (3 = delete operation).
        try {
            // Row 1 of the current rowset is deleted. Operation 3 is the delete.
            odbcApi.jdbcSetPos(hstmt, 1, 3);
        } catch (SQLWarning e) {
            // Set the last warning message from the internal error.
            lastWarning = e;
        } catch (SQLException e) {
            // After a failed delete the status becomes error, and the row is not marked deleted.
            rsStatus = 5;
            throw e;
        }

        // The status is set to deleted even when the delete only produced a warning. rowDeleted
        // and updateRow read it.
        rsStatus = 1;
    }

    /**
     * Maps a column name to a column number.<br>
     *
     * @param columnName The column name to find the column number.
     */
    public int findColumn(String columnName) throws SQLException {
        int i;
        String attrName;
        trace("ResultSet.findColumn(" + columnName + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        if (columnName == null)
            JDBCError(JdbcErr.JERR_CANNOT_NULL_STRING, "ResultSet.findColumn(String)");

        // The name is checked with compareTo, so the empty string is rejected here, and null is
        // caught just above.
        if (columnName.compareTo("") == 0)
            JDBCError(JdbcErr.JERR_CANNOT_EMPTY_STRING, "ResultSet.findColumn(String)");

        // Set the last warning message as null at the beginning.
        lastWarning = null;

        // Try to find the column number for this column.
        try {
            // Compare the input column name with each column name of the result columns.
            for (i = 1; i <= numResultCols; ++i) {
                // Get the column name attribute.
                attrName = odbcApi.jdbcColAttributeStr(hstmt, i, JdbcOdbcAPI.SQL_DESC_NAME);

                // Compare the column name to the input name or not.
                if (columnName.compareTo(attrName) == 0)
                    return i;
            }

        } catch (SQLWarning e) {
            // A warning from the attribute call ends the search, and the not-found error below
            // follows.
            lastWarning = e;
        }

        // No column matches this name.
        throw JDBCError(JdbcErr.JERR_CANNOT_FIND_COLUMN, "ResultSet.findColumn(" + columnName + ")", null);
    }

    /**
     * Move the cursor to the first row.
     *
     * @return Whether the cursor is moved successfully and is on a valid row.
     */
    public boolean first() throws SQLException {
        // Initialize the return value
        boolean hasRows = false;

        trace("ResultSet.first()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // Get the ResultSet type information.
        int rsType = statement.getResultSetType();

        // In forward only, this method cannot be used.
        if (rsType == ResultSet.TYPE_FORWARD_ONLY)
            JDBCError(JdbcErr.JERR_CURSOR_FORWARD_ONLY, "ResultSet.first(" + rsType + ")");

        // In order to move the cursor position, bind the columns again.
        resetBindCol();

        // Try to move the cursor to the first row of the result set.
        try {
            // Called to move the cursor to the first row (2 = first fetch).
            hasRows = odbcApi.jdbcFetchScroll(hstmt, 2, 0);

            // If there is no rows in the result set.
            if (hasRows == false) {
                // Since there is no rows in the result set,
                // the cursor position is set as after the last row.
                cursorPos = -1;

                // The result set status is set as not ready.
                rsStatus = 3;

                return false;
            }
        } catch (SQLWarning e) {
            // Set the last warning message from the internal error.
            lastWarning = e;

            // The result set status is set as having warning now.
            rsStatus = 6;
        } catch (SQLException e) {
            rsStatus = 5;
            throw e;
        }

        // Here means that already moved the cursor to the first row.
        cursorPos = 1;

        // It means there is no warning produced at this point.
        if (rsStatus != 6)
            rsStatus = 0;

        // Only a hard failure, which is rethrown above, keeps this method from returning true
        // after a warning.
        return true;
    }

    /**
     * Free the mapping information for all the columns.
     */
    public synchronized void freeBindColumns() throws NullPointerException {
        trace("ResultSet.freeBindColumns()");

        // Release the stored buffers of the binding column information
        for (int i = 0; i < numResultCols; ++i) {
            // A zero pointer means nothing was stored for that pair, so only allocated buffers are
            // released.
            if (bindCol[i].gDatabufPtr1 != 0)
                odbcApi.releaseStoredBytes(bindCol[i].gDatabufPtr1, bindCol[i].gDatabufPtr2);

            if (bindCol[i].gIndbufPtr1 != 0)
                odbcApi.releaseStoredBytes(bindCol[i].gIndbufPtr1, bindCol[i].gIndbufPtr2);
        }
    }

    /**
     * Get an Array object in the Java programming language.<br>
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     */
    public Array getArray(int columnIndex) throws SQLException {
        trace("ResultSet.getArray(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // SQL ARRAY is not supported.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getArray(" + columnIndex + ")", null);
    }

    /**
     * Get an Array object in the Java programming language.<br>
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     */
    public Array getArray(String columnName) throws SQLException {
        trace("ResultSet.getArray(" + columnName + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // SQL ARRAY is not supported.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getArray(" + columnName + ")", null);
    }

    /**
     * Get a stream of ASCII characters from a column as an ASCII stream.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     * <p>
     * Since the BLOB/CLOB data might be partial read out of a row in the result,
     * the application is responsible for calling close API to release the input stream
     * or the ResultSet object through the close() method to close input streams in batch.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value as a stream of uninterpreted bytes.
     */
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        trace("ResultSet.getAsciiStream(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getAsciiStream(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Only long column types can be read as a stream.
        if (isBlobType(iCol) == false)
            JDBCError(JdbcErr.JERR_CANNOT_GET_BLOB, "ResultSet.getAsciiStream(int)");

        // Initialize the return value.
        InputStream returnValue = null;

        // Set the lastWarning as null.
        lastWarning = null;

        // Assume that the return column is not null.
        lastColumnNull = false;

        // Get the connection object
        JdbcOdbcConnection conn = (JdbcOdbcConnection) statement.getConnection();

        // The JdbcOdbcInputStream is to help buffer the data from column into a FileInputStream.
        JdbcOdbcInputStream asciiStream = new JdbcOdbcInputStream(odbcApi, conn.getHDBC());

        // Push the input stream into the internal stack so that it can be closed when the result set is closed.
        inputStreams.push(asciiStream);

        // Get the FileInstream object
        try {
            // The stream is pushed before it is created, so close() also closes a stream whose
            // value turned out to be NULL.
            returnValue = asciiStream.createInputStream(hstmt, iCol);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        // If the column value is NULL.
        if (returnValue == null)
            lastColumnNull = true;

        return returnValue;
    }

    /**
     * Get a stream of ASCII characters from a column as an ASCII stream.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value as a stream of uninterpreted bytes.
     */
    public InputStream getAsciiStream(String columnName) throws SQLException {
        trace("ResultSet.getAsciiStream(" + columnName + ")");

        return getAsciiStream(findColumn(columnName));
    }

    /**
     * Get the column value as a java.math.BigDecimal,
     * with full precision, in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value with full precision.
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        trace("ResultSet.getBigDecimal(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getBigDecimal(int)", null);
    }

    /**
     * Get the column value as a java.math.BigDecimal,
     * with full precision, in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @param scale       The number of digits to the right of the decimal point.
     * @return The column value with full precision.
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        trace("ResultSet.getBigDecimal(" + columnIndex + "," + scale + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getBigDecimal(int, int)", null);
    }

    /**
     * Get the column value as a java.math.BigDecimal,
     * with full precision, in the programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value with full precision.
     */
    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        trace("ResultSet.getBigDecimal(" + columnName + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getBigDecimal(String)", null);
    }

    /**
     * Get the column value as a java.math.BigDecimal,
     * with full precision, in the programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @param scale      The number of digits to the right of the decimal point.
     * @return The column value with full precision.
     */
    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        trace("ResultSet.getBigDecimal(" + columnName + "," + scale + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getBigDecimal(String, int)", null);
    }

    /**
     * Get a stream of uninterpreted bytes from a column as a binary stream.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     * <p>
     * Since the BLOB/CLOB data might be partial read out of a row in the result,
     * the application is responsible for calling close API to release the input stream
     * or the ResultSet object through the close() method to close input streams in batch.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value as a stream of uninterpreted bytes.
     */
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        trace("ResultSet.getBinaryStream(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getBinaryStream(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Only long column types can be read as a stream.
        if (isBlobType(iCol) == false)
            JDBCError(JdbcErr.JERR_CANNOT_GET_BLOB, "ResultSet.getBinaryStream(int)");

        // Initialize the return value.
        InputStream returnValue = null;

        // Set the lastWarning as null.
        lastWarning = null;

        // Assume that the return column is not null.
        lastColumnNull = false;

        JdbcOdbcConnection conn = (JdbcOdbcConnection) statement.getConnection();
        JdbcOdbcInputStream binaryStream = new JdbcOdbcInputStream(odbcApi, conn.getHDBC());

        // Push the input stream into the internal stack so that it can be closed when the result set is closed.
        inputStreams.push(binaryStream);

        // Get the FileInstream object
        try {
            // The stream is created for the mapped column.
            returnValue = binaryStream.createInputStream(hstmt, iCol);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        // If the column value is NULL.
        if (returnValue == null)
            lastColumnNull = true;

        return returnValue;
    }

    /**
     * Get a stream of uninterpreted bytes from a column as a binary stream.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value as a stream of uninterpreted bytes.
     */
    public InputStream getBinaryStream(String columnName) throws SQLException {
        trace("ResultSet.getBinaryStream(" + columnName + ")");

        return getBinaryStream(findColumn(columnName));
    }

    /**
     * Get a BLOB value in the Java programming language.<br>
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     * <p>
     * The returned object is registered with the connection.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The value of the column as a BLOB in the Java programming language.
     */
    public Blob getBlob(int columnIndex) throws SQLException {
        trace("ResultSet.getBlob(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getBlob(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Only long column types can be read as a BLOB.
        if (isBlobType(iCol) == false)
            JDBCError(JdbcErr.JERR_CANNOT_GET_BLOB, "ResultSet.getBlob(int)");

        JdbcOdbcBlob blob;

        // Get the connection object
        JdbcOdbcConnection conn = (JdbcOdbcConnection) statement.getConnection();

        // Create the BLOB object for this column.
        blob = new JdbcOdbcBlob(odbcApi, conn, hstmt, iCol);

        // Register the BLOB object with the connection.
        conn.registerBlob(blob);

        // Update the NULL value flag.
        lastColumnNull = blob.isNull();

        return blob;
    }

    /**
     * Get a BLOB value in the Java programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The value of the column as a BLOB in the Java programming language.
     */
    public Blob getBlob(String columnName) throws SQLException {
        trace("ResultSet.getBlob(" + columnName + ")");

        return getBlob(findColumn(columnName));
    }

    /**
     * Get the column value as a boolean in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value as a boolean in the programming language.
     */
    public boolean getBoolean(int columnIndex) throws SQLException {
        trace("ResultSet.getBoolean(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getBoolean(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Assume that the return column is not null.
        lastColumnNull = false;

        // Any non-zero integer reads as true. A NULL value reads as 0, so it gives false with
        // wasNull set.
        if (getInt(columnIndex) == 0)
            return false;

        return true;
    }

    /**
     * Get the column value as a boolean in the programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value as a boolean in the programming language.
     */
    public boolean getBoolean(String columnName) throws SQLException {
        trace("ResultSet.getBoolean(" + columnName + ")");

        return getBoolean(findColumn(columnName));
    }

    /**
     * Get the column value as a byte in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value as a byte in the programming language.
     */
    public byte getByte(int columnIndex) throws SQLException {
        trace("ResultSet.getByte(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getByte(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Assume that the return column is not null.
        lastColumnNull = false;

        // The cast keeps only the low 8 bits. For example, 300 becomes 44 and 200 becomes -56.
        return (byte) getInt(columnIndex);
    }

    /**
     * Get the column value as a byte in the programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value as a byte in the programming language.
     */
    public byte getByte(String columnName) throws SQLException {
        trace("ResultSet.getByte(" + columnName + ")");

        return getByte(findColumn(columnName));
    }

    /**
     * Get the column value as a byte array in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value as a byte array in the programming language.
     */
    public byte[] getBytes(int columnIndex) throws SQLException {
        trace("ResultSet.getBytes(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getBytes(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Assume that the return column is not null.
        lastColumnNull = false;

        // Get the max length of the columns considering binary types.
        int buflen = getMaxBinaryLen(iCol);

        // A length of -1 signals a NULL column value. No buffer is allocated, and null is returned
        // with the NULL flag set.
        if (buflen == -1) {
            lastColumnNull = true;
            return null;
        }

        // This buffer only fixes the requested size. It is replaced by the array the driver call
        // returns.
        byte[] returnValue = new byte[buflen];
        int[] indicator = new int[1];

        try {
            returnValue = odbcApi.jdbcGetDataBinary(hstmt, iCol, buflen, indicator);
        } catch (SQLWarning e) {
            // On a warning, the array allocated above is returned as it is, filled with zeros.
            lastWarning = e;
        }

        // A null array from the driver also counts as SQL NULL.
        if (returnValue == null)
            lastColumnNull = true;

        return returnValue;
    }

    /**
     * Get the column value as a byte array in the programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value as a byte array in the programming language.
     */
    public byte[] getBytes(String columnName) throws SQLException {
        trace("ResultSet.getBytes(" + columnName + ")");

        return getBytes(findColumn(columnName));
    }

    /**
     * Get the column value as a character stream in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value as a character stream in the programming language.
     */
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        trace("ResultSet.getCharacterStream(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getCharacterStream(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Only long column types can be read as a stream.
        if (isBlobType(iCol) == false)
            JDBCError(JdbcErr.JERR_CANNOT_GET_BLOB, "ResultSet.getCharacterStream()");

        // Initialize the return value.
        InputStream returnValue = null;

        // Set the last warning message as null.
        lastWarning = null;

        // Assume that the return column is not null.
        lastColumnNull = false;

        JdbcOdbcConnection conn = (JdbcOdbcConnection) statement.getConnection();
        JdbcOdbcInputStream charStream = new JdbcOdbcInputStream(odbcApi, conn.getHDBC());

        // Push the input stream into the internal stack so that it can be closed when the result set is closed.
        inputStreams.push(charStream);

        // Get the FileInstream object
        try {
            // The stream is on the stack even when the value is NULL, so close() still closes it.
            returnValue = charStream.createInputStream(hstmt, iCol);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        // If the column value is NULL.
        if (returnValue == null) {
            lastColumnNull = true;
            // NULL comes back as a null Reader, not as an empty one.
            return null;
        }

        // Return the stream as a character stream.
        return new InputStreamReader(returnValue);
    }

    /**
     * Get the column value as a character stream in the programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value as a character stream in the programming language.
     */
    public Reader getCharacterStream(String columnName) throws SQLException {
        trace("ResultSet.getCharacterStream(" + columnName + ")");

        return getCharacterStream(findColumn(columnName));
    }

    /**
     * Get a CLOB value in the Java programming language.<br>
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     * <p>
     * The returned object is registered with the connection.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The value of the column as a CLOB in the Java programming language.
     */
    public Clob getClob(int columnIndex) throws SQLException {
        trace("ResultSet.getClob(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getClob(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Only long column types can be read as a CLOB.
        if (isBlobType(iCol) == false)
            JDBCError(JdbcErr.JERR_CANNOT_GET_BLOB, "ResultSet.getClob()");

        JdbcOdbcClob clobObj;
        JdbcOdbcConnection conn = (JdbcOdbcConnection) statement.getConnection();

        // Create the CLOB object for this column.
        clobObj = new JdbcOdbcClob(odbcApi, conn, hstmt, iCol);

        // Register the CLOB object with the connection.
        conn.registerClob(clobObj);

        // Update the NULL value flag.
        lastColumnNull = clobObj.isNull();

        return clobObj;
    }

    /**
     * Get a CLOB value in the Java programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The value of the column as a CLOB in the Java programming language.
     */
    public Clob getClob(String columnName) throws SQLException {
        trace("ResultSet.getClob(" + columnName + ")");

        return getClob(findColumn(columnName));
    }

    /**
     * Get the number of columns in a result set.<br>
     */
    public int getColumnCount() throws SQLException {
        trace("ResultSet.getColumnCount()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // Return the <code>columnMapping</code> length directly when it is not null.
        if (colMapping != null)
            return colMapping.length;

        // Ask the driver only once; later calls return the stored count.
        try {
            // A count of zero means the driver has not been asked yet. A result with no columns
            // asks again on every call.
            if (numResultCols == 0)
                numResultCols = odbcApi.jdbcNumResultCols(hstmt);
        } catch (SQLWarning e) {
            // If the count request only warns, the stored count stays as it was.
            lastWarning = e;
        }

        return numResultCols;
    }

    /**
     * Return the length of a column result.
     */
    public int getColumnLength(int iCol) throws SQLException {
        int length = 0;

        trace("getColumnLength" + iCol + ")");

        try {
            // 1003 = column length attribute
            length = odbcApi.jdbcColAttributeInt(hstmt, iCol, 1003);
        } catch (SQLWarning e) {
            // If the attribute call only warns, the length stays 0.
            lastWarning = e;
        }

        return length;
    }

    /**
     * Return the type of a column result.
     */
    public int getColumnType(int iCol) throws SQLException {
        int[] type = new int[1];
        trace("getColumnType" + iCol + ")");

        try {
            // Column numbers here are 1-based, while bindCol is 0-based.
            type[0] = bindCol[iCol - 1].getDescType();

            // 99 marks a type not yet described by the driver.
            if (type[0] == 99)
                odbcApi.jdbcDescribeCol(hstmt, iCol, null, 0, null, type, null, null, null);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        // The described type is stored so that later calls skip the driver until resetBindCol sets
        // it back to 99. If the describe call only warns, 99 stays stored and is returned.
        bindCol[iCol - 1].setDescType(type[0]);

        return type[0];
    }

    /**
     * Get the concurrency mode of a result set.<br>
     */
    public int getConcurrency() throws SQLException {
        int rsConcurrency = 0;

        trace("ResultSet.getConcurrency()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        try {
            // Get the concurrency option values related to the result, which are set in the ResultSet.
            // SQL_CONCUR_READ_ONLY=1, SQL_CONCUR_LOCK=2, SQL_CONCUR_ROWVER=3, and SQL_CONCUR_VALUES=4.
            rsConcurrency = odbcApi.jdbcGetStmtAttrInt(hstmt, 7);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        // Read only maps to ResultSet.CONCUR_READ_ONLY. Others mean result set is to be updated.
        switch (rsConcurrency) {
            // The driver's concurrency codes are mapped as follows: read-only becomes
            // CONCUR_READ_ONLY, and lock, row-version and values all become CONCUR_UPDATABLE.
            case 1:
                return ResultSet.CONCUR_READ_ONLY;
            case 2:
            case 3:
            case 4:
                return ResultSet.CONCUR_UPDATABLE;
            default:
                // An unknown code raises an error. Zero, which is left after a warning, also ends
                // here.
                JDBCError(JdbcErr.JERR_INTERNAL_ERROR, "ResultSet.getConcurrency()");
        }

        // This line is reached only if JDBCError returns without throwing, and it then returns the
        // raw driver code.
        return rsConcurrency;
    }

    /**
     * Get the cursor name used by a result set's cursor.<br>
     *
     * @return Name the cursor name
     */
    public String getCursorName() throws SQLException {
        String returnValue = "";

        trace("ResultSet.getCursorName()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        try {
            // A warning leaves the empty default, so the trim below always has a string.
            returnValue = odbcApi.jdbcGetCursorName(hstmt);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        // Trim the cursor name and return it.
        return returnValue.trim();
    }

    /**
     * Get the current column data as a double.
     * A NULL value returns zero and sets the NULL flag.
     *
     * @param iCol column index
     * @return Double value of the column
     */
    public Double getDataInDouble(int iCol) throws SQLException {
        double[] value = new double[1];

        trace("ResultSet.getDataInDouble(" + iCol + ")");

        // Assume that the column is not null.
        lastColumnNull = false;
        int[] indicator = new int[1];

        try {
            value[0] = odbcApi.jdbcGetDataDouble(hstmt, iCol, indicator);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        // If we see a 0 in indicator[0], the value of column is NULL.
        if (indicator[0] == 0)
            lastColumnNull = true;

        return new Double(value[0]);
    }

    /**
     * Get the current column data as an integer.
     * A NULL value returns zero and sets the NULL flag.
     *
     * @param iCol column index
     * @return int value of the column
     */
    public Integer getDataInInteger(int iCol) throws SQLException {
        int[] value = new int[1];
        int[] indicator = new int[1];

        trace("ResultSet.getDataInInteger(" + iCol + ")");

        // Assume that the column is not null.
        lastColumnNull = false;

        try {
            value[0] = odbcApi.jdbcGetDataInt(hstmt, iCol, indicator);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        // If we see a 0 in indicator[0], the value of column is NULL.
        if (indicator[0] == 0)
            lastColumnNull = true;

        return new Integer(value[0]);
    }

    /**
     * Get the current column data as a string
     *
     * @param iCol   column index
     * @param maxlen column length
     * @return String value of the column
     */
    public String getDataInString(int iCol, int maxlen) throws SQLException {
        String value = null;

        // Assume this column is not null.
        lastColumnNull = false;

        trace("getDataInString" + iCol + "," + maxlen + ")");

        try {
            value = odbcApi.jdbcGetDataStr(hstmt, iCol, maxlen);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        // Nothing received, the value of column is NULL.
        if (value == null)
            lastColumnNull = true;

        return value;
    }

    /**
     * Get the column value in Java SQL Date,
     * with full precision, in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value with full precision.
     */
    public java.sql.Date getDate(int columnIndex) throws SQLException {
        String date = null;

        trace("ResultSet.getDate(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getDate(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Assume that the return column is not null (value is wanted).
        lastColumnNull = false;

        try {
            date = odbcApi.jdbcGetDataStringDate(hstmt, iCol);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        if (date == null) {
            lastColumnNull = true;
            return null;
        }

        // The type is looked up, as the data was read, through the mapped iCol. A TIMESTAMP string
        // carries a time part that Date.valueOf would reject, so it is parsed as a timestamp and cut
        // to a Date.
        if (getColumnType(iCol) == Types.TIMESTAMP) {
            // Below has to be call valueOf(),
            // since its formate is different with Date.valueOf().
            java.util.Date dateTime = java.sql.Timestamp.valueOf(date);
            return new java.sql.Date(dateTime.getTime());
        }

        // Get the column result with a DATE data type.
        return java.sql.Date.valueOf(date);
    }

    /**
     * Get the column value in Java SQL Date,
     * with full precision, in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @param calendar    The calendar information.
     * @return The column value with full precision.
     */
    public java.sql.Date getDate(int columnIndex, Calendar calendar) throws SQLException {
        trace("ResultSet.getDate(" + columnIndex + "," + calendar + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Get the date first.
        java.sql.Date date = getDate(columnIndex);

        // Adjust the value for the given calendar.
        return (Date) modifyDateTimeDiff(date, Types.DATE, calendar, true);
    }

    /**
     * Get the column value in Java SQL Date,
     * with full precision, in the programming language.
     * In the arguments, columnName is the name of the column to be processed.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value with full precision.
     */
    public java.sql.Date getDate(String columnName) throws SQLException {
        trace("ResultSet.getDate(" + columnName + ")");

        return getDate(findColumn(columnName));
    }

    /**
     * Get the column value in Java SQL Date,
     * with full precision, in the programming language.
     * In the arguments, columnName is the name of the column to be processed.
     *
     * @param columnName The name of the column returned from the database.
     * @param calendar   The calendar information.
     * @return The column value with full precision.
     */
    public java.sql.Date getDate(String columnName, Calendar calendar) throws SQLException {
        trace("ResultSet.getDate(" + columnName + "," + calendar + ")");

        return getDate(findColumn(columnName), calendar);
    }

    /**
     * Get the column value as a double in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value as a double in the programming language.
     */
    public double getDouble(int columnIndex) throws SQLException {
        double myDouble = 0.0;

        trace("ResultSet.getDouble(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getDouble(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Assume that the return column is not null.
        lastColumnNull = false;
        int[] indicator = new int[1];

        try {
            myDouble = odbcApi.jdbcGetDataDouble(hstmt, iCol, indicator);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        // If we see a 0 in indicator[0], the value of column is NULL.
        if (indicator[0] == 0)
            lastColumnNull = true;

        return myDouble;
    }

    /**
     * Get the column value as a double in the programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value as a double in the programming language.
     */
    public double getDouble(String columnName) throws SQLException {
        trace("ResultSet.getDouble(" + columnName + ")");

        return getDouble(findColumn(columnName));
    }

    /**
     * Get the fetch direction for this result set.
     * The FETCH direction can be one of: ResultSet.FETCH_FORWARD, ResultSet.FETCH_REVERSE, or
     * ResultSet.FETCH_UNKNOWN.
     */
    public int getFetchDirection() throws SQLException {
        trace("ResultSet.getFetchDirection()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // The return value is always ResultSet.FETCH_FORWARD.
        return ResultSet.FETCH_FORWARD;
    }

    /**
     * Gets the number of rows the ODBC driver fetches at a time when the
     * next() method is called.
     *
     * @return The number of the rows which the ODBC driver fetches at a time.
     */
    public int getFetchSize() throws SQLException {
        int fetchSize = 0;

        trace("ResultSet.getFetchSize()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        try {
            // Get the number of the rows which the driver retrieves at a time.
            fetchSize = odbcApi.jdbcGetStmtAttrInt(hstmt, 104);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        // A fetch size of zero from the driver, which is also what remains after a warning, is
        // reported as one row per fetch.
        if (fetchSize == 0)
            return 1;

        // Return the number of the rows which the driver retrieves at a time.
        return fetchSize;
    }

    /**
     * Get the column value as a float in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value as a float in the programming language.
     */
    public float getFloat(int columnIndex) throws SQLException {
        trace("ResultSet.getFloat(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getFloat(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Assume that the return column is not null (will retrieve value).
        lastColumnNull = false;

        // If the column value is NULL
        Double value = getDataInDouble(iCol);

        // getDataInDouble never returns null, so NULL yields 0.0f with the NULL flag set.
        return value != null ? value.floatValue() : 0.0f;
    }

    /**
     * Get the column value as a float in the programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value as a float in the programming language.
     */
    public float getFloat(String columnName) throws SQLException {
        trace("ResultSet.getFloat(" + columnName + ")");

        return getFloat(findColumn(columnName));
    }

    /**
     * Get the statement handle for DBMaker ODBC driver reference.
     */
    public int getHSTMT() throws SQLException {
        return hstmt;
    }

    /**
     * Get the column value as an integer in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value as an integer in the programming language.
     */
    public int getInt(int columnIndex) throws SQLException {
        trace("ResultSet.getInt(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getInt(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Assume that the return column is not null (will retrieve the value).
        lastColumnNull = false;

        // If the column value is NULL
        Integer value = getDataInInteger(iCol);

        // getDataInInteger never returns null, so NULL yields 0 with the NULL flag set.
        return value != null ? value.intValue() : 0;
    }

    /**
     * Get the column value as a integer in the programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value as a integer in the programming language.
     */
    public int getInt(String columnName) throws SQLException {
        trace("ResultSet.getInt(" + columnName + ")");

        return getInt(findColumn(columnName));
    }

    /**
     * Get the column value as a long in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value as a long in the programming language.
     */
    public long getLong(int columnIndex) throws SQLException {
        trace("ResultSet.getLong(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., column_index) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getLong(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Assume that the return column is not null (will retrieve value).
        lastColumnNull = false;

        // If the column value is NULL
        Double value = getDataInDouble(iCol);

        // The value is read as a double, so whole numbers above 2^53 may lose their lowest digits
        // before the conversion to long.
        return value != null ? value.longValue() : 0;
    }

    /**
     * Get the column value as a long in the programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value as a long in the programming language.
     */
    public long getLong(String columnName) throws SQLException {
        trace("ResultSet.getLong(" + columnName + ")");

        return getLong(findColumn(columnName));
    }

    /**
     * Get the maximum length for a specified column
     * (with binary data like LOB or other binary data types into account).
     */
    public int getMaxBinaryLen(int iCol) throws SQLException {
        int maxLength = -1;
        byte[] buffer = new byte[1];

        trace("ResultSet.getMaxBinaryLen(" + iCol + ")");

        int colType = getColumnType(iCol);

        switch (colType) {
            // For these character and binary types the length is read through the stream call,
            // from the data itself. Other types use the declared column length.
            case 301:
            case Types.BINARY:
            case Types.CHAR:
            case Types.LONGVARCHAR:
            case Types.LONGVARBINARY:
            case Types.VARBINARY:
            case Types.VARCHAR:
                maxLength = odbcApi.jdbcGetDataStream(hstmt, iCol, -2, buffer, 0);
                break;

            default:
                // Use getColumnLength() to get the maximum length.
                maxLength = getColumnLength(iCol);
                break;
        }

        return maxLength;
    }

    /**
     * Get the maximum length for a specified column
     * (with character data like CLOB or other character data types into account).
     */
    public int getMaxCharLen(int iCol) throws SQLException {
        trace("getMaxCharLen" + iCol + ")");
        int maxLength = -1;

        int colType = getColumnType(iCol);

        try {
            // Non-long types use the column attribute value. Long character, long binary and type
            // 301 columns get their length from the data stream.
            if ((colType != Types.LONGVARCHAR) && (colType != Types.LONGVARBINARY) && (colType != 301)) {
                maxLength = odbcApi.jdbcColAttributeInt(hstmt, iCol, JdbcOdbcAPI.SQL_DESC_DISPLAY_SIZE);
            } else {
                byte[] buffer = new byte[1];
                maxLength = odbcApi.jdbcGetDataStream(hstmt, iCol, 1, buffer, 0);
            }
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        // ODBC driver must have one more byte to show the NULL.
        return maxLength + 1;
    }

    /**
     * Get the number, types and properties of a result set's columns.<br>
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        trace("ResultSet.getMetaData()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        return new JdbcOdbcResultSetMetaData(odbcApi, hstmt, this);
    }

    public Object getObject(int columnIndex) throws SQLException {
        Object object = null;

        trace("ResultSet.getObject(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., column_index) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getObject(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Initialize the last column NULL value flag.
        lastColumnNull = false;

        // The type comes from the mapped iCol; each getter below maps the caller's index itself.
        int colType = getColumnType(iCol);

        switch (colType) {
            case Types.CHAR:
            case Types.VARCHAR:
            case Types.LONGVARCHAR:
            case Types.NUMERIC:
            case Types.DECIMAL:
                object = getString(columnIndex);
                break;

            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
            case 301:
                object = getBytes(columnIndex);
                break;

            case Types.BIT:
                object = new Boolean(getBoolean(columnIndex));
                break;

            case Types.INTEGER:
            case Types.SMALLINT:
                object = new Integer(getInt(columnIndex));
                break;

            case Types.FLOAT:
            case Types.REAL:
                object = new Float(getFloat(columnIndex));
                break;

            case Types.DOUBLE:
                object = new Double(getDouble(columnIndex));
                break;

            case Types.DATE:
                object = getDate(columnIndex);
                break;

            case Types.TIME:
                object = getTime(columnIndex);
                break;

            case Types.TIMESTAMP:
                object = getTimestamp(columnIndex);
                break;

            case Types.BIGINT:
                object = new Long(getLong(columnIndex));
                break;

            // Types not listed here, such as TINYINT, leave the object null without an error.
            default:
                break;
        }

        // If the column result is NULL, return null.
        if (wasNull())
            object = null;

        return object;
    }

    /**
     * Get a column value using a type map (unsupported).<br>
     *
     * @param columnIndex The first column is 1, the second is 2, etc.
     * @param map         The mapping between SQL TYPE and class type.
     */
    public Object getObject(int columnIndex, Map map) throws SQLException {
        trace("ResultSet.getObject(" + columnIndex + "," + map + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getObject(int, Map)", null);
    }

    /**
     * Get a column value as an object in the Java programming language.
     *
     * @param columnName The name of the column returned from the database.
     */
    public Object getObject(String columnName) throws SQLException {
        trace("ResultSet.getObject(" + columnName + ")");

        return getObject(findColumn(columnName));
    }

    /**
     * Get a column value using a type map (unsupported).
     *
     * @param columnName The name of the column returned from the database.
     * @param map        The mapping between SQL TYPE and class type.
     */
    public Object getObject(String columnName, Map map) throws SQLException {
        trace("ResultSet.getObject(" + columnName + "," + map + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getObject(String, Map)", null);
    }

    /**
     * Get an REF value in the Java programming language.<br>
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     */
    public Ref getRef(int columnIndex) throws SQLException {
        trace("ResultSet.getRef(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getRef(int)", null);
    }

    /**
     * Get an REF value in the Java programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     */
    public Ref getRef(String columnName) throws SQLException {
        trace("ResultSet.getRef(" + columnName + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getRef(String)", null);
    }

    /**
     * Get the current row number.
     */
    public int getRow() throws SQLException {
        trace("ResultSet.getRow()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getRow()", null);
    }

    public short getShort(int columnIndex) throws SQLException {
        trace("ResultSet.getShort(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getShort(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Assume that the returned column is not null (will retrieve the value).
        lastColumnNull = false;

        // The cast keeps only the low 16 bits. For example, 70000 becomes 4464.
        return (short) getInt(columnIndex);
    }

    /**
     * Get the column value as a short in the programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value as a short in the programming language.
     */
    public short getShort(String columnName) throws SQLException {
        trace("ResultSet.getShort(" + columnName + ")");

        return getShort(findColumn(columnName));
    }

    /**
     * Get the statement hold.
     */
    public Statement getStatement() throws SQLException {
        trace("ResultSet.getStatement()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        return statement;
    }

    /**
     * Return the first stream column to be read.
     *
     * @return column index (1-based), 0 is returned when no stream found
     */
    public int getStreamIndex(int i) {
        // The scan starts at the 0-based position i and returns a 1-based column number. For
        // example, with i = 0 and a stream set on the third column, the result is 3.
        for (int col = i; col < numResultCols; ++col) {
            // A non-zero stream type means an input stream or reader
            // was set by updateAsciiStream(), updateBinaryStream() or updateCharacterStream().
            int iStreamType = bindCol[col].getStreamType();
            if (iStreamType != 0)
                return col + 1; // column index is 1-based
        }

        // Zero is safe as a "none" value because column numbers start at 1.
        return 0;
    }

    public String getString(int columnIndex) throws SQLException {
        trace("ResultSet.getString(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getString(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Assume that the return column is not null.
        lastColumnNull = false;

        // Get the max length of this column considering character data.
        int maxlen = getMaxCharLen(iCol);

        // maxlen is the value from getMaxCharLen, which has already added one.
        if (maxlen == -1) {
            lastColumnNull = true;
            return null;
        }

        return getDataInString(iCol, maxlen);
    }

    /**
     * Get the column value as a String in the programming language.
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the result set.
     * @return The column value as a String in the programming language.
     */
    public String getString(String columnName) throws SQLException {
        trace("ResultSet.getString(" + columnName + ")");

        return getString(findColumn(columnName));
    }

    /**
     * Get the column value as a java.sql.Time,
     * with full precision, in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value with full precision.
     */
    public java.sql.Time getTime(int columnIndex) throws SQLException {
        // variable to stroe value
        String time = null;

        trace("ResultSet.getTime(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., column_index) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getTime(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Assume that the return column is not null.
        lastColumnNull = false;

        try {
            time = odbcApi.jdbcGetDataStringTime(hstmt, iCol);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        if (time == null) {
            lastColumnNull = true;
            return null;
        }

        // A TIMESTAMP string includes a date, which Time.valueOf would reject, so it is parsed as
        // a timestamp first.
        if (getColumnType(iCol) == Types.TIMESTAMP) {
            // Below has to be call valueOf(),
            // since its formate is different with Time.valueOf().
            java.util.Date dateTime = java.sql.Timestamp.valueOf(time);
            return new Time(dateTime.getTime());
        }

        // column result with a TIME data type.
        return Time.valueOf(time);
    }

    /**
     * Get the column value as a java.sql.Time,
     * with full precision, in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @param calendar    The calendar information.
     * @return The column value with full precision.
     */
    public Time getTime(int columnIndex, Calendar calendar) throws SQLException {
        trace("ResultSet.getTime(" + columnIndex + "," + calendar + ")");

        // The calendar is applied after the plain read, as in getDate.
        Time time = getTime(columnIndex);

        // Modify the time difference.
        return (Time) modifyDateTimeDiff(time, Types.TIME, calendar, true);
    }

    /**
     * Get the column value as a java.sql.Time,
     * with full precision, in the programming language.
     * In the arguments, columnName is the name of the column to be processed.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value with full precision.
     */
    public java.sql.Time getTime(String columnName) throws SQLException {
        trace("getTime(" + columnName + ")");

        return getTime(findColumn(columnName));
    }

    /**
     * Get the column value as a java.sql.Time,
     * with full precision, in the programming language.
     * In the arguments, columnName is the name of the column to be processed.
     *
     * @param columnName The name of the column returned from the database.
     * @param calendar   The calendar information.
     * @return The column value with full precision.
     */
    public Time getTime(String columnName, Calendar calendar) throws SQLException {
        trace("ResultSet.getTime(" + columnName + "," + calendar + ")");

        return getTime(findColumn(columnName), calendar);
    }

    /**
     * Get the column value as a Timestamp,
     * with full precision, in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @return The column value with full precision.
     */
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        trace("ResultSet.getTimestamp(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., column_index) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.getTimestamp(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // First, assume that the return column is not null.
        lastColumnNull = false;
        String timestamp = null;

        try {
            timestamp = odbcApi.jdbcGetDataStringTimestamp(hstmt, iCol);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        if (timestamp == null) {
            lastColumnNull = true;
            return null;
        }

        int colType = getColumnType(iCol);

        // TIME and DATE strings do not have the timestamp layout that Timestamp.valueOf expects.
        // Each is parsed with its own class and then widened to a Timestamp.
        if (colType == Types.TIME) {
            // Below has to be call valueOf(),
            // since its formate is different with Timestamp.valueOf().
            java.util.Date objTime = java.sql.Time.valueOf(timestamp);
            return new Timestamp(objTime.getTime());
        } else if (colType == Types.DATE) {
            // Below has to be call valueOf(),
            // since its formate is different with Timestamp.valueOf().
            java.util.Date objDate = java.sql.Date.valueOf(timestamp);
            return new Timestamp(objDate.getTime());
        }

        // Return the column result with a TIMESTAMP data type.
        return Timestamp.valueOf(timestamp);
    }

    /**
     * Get the column value as a Timestamp,
     * with full precision, in the programming language.
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     * @param calendar    The calendar information.
     * @return The column value with full precision.
     */
    public Timestamp getTimestamp(int columnIndex, Calendar calendar) throws SQLException {
        trace("ResultSet.getTimestamp(" + columnIndex + "," + calendar + ")");

        // The calendar is applied after the plain read, as in getDate.
        Timestamp timestamp = getTimestamp(columnIndex);

        // Modify the time difference.
        return (Timestamp) modifyDateTimeDiff(timestamp, Types.TIMESTAMP, calendar, true);
    }

    /**
     * Get the column value as a Timestamp,
     * with full precision, in the programming language.
     * In the arguments, columnName is the name of the column to be processed.
     *
     * @param columnName The name of the column returned from the database.
     * @return The column value with full precision.
     */
    public Timestamp getTimestamp(String columnName) throws SQLException {
        trace("getTimestamp(" + columnName + ")");

        return getTimestamp(findColumn(columnName));
    }

    /**
     * Get the column value as a Timestamp,
     * with full precision, in the programming language.
     * In the arguments, columnName is the name of the column to be processed.
     *
     * @param columnName The name of the column returned from the database.
     * @param calendar   The calendar information.
     * @return The column value with full precision.
     */
    public Timestamp getTimestamp(String columnName, Calendar calendar) throws SQLException {
        trace("ResultSet.getTimestamp(" + columnName + "," + calendar + ")");

        return getTimestamp(findColumn(columnName), calendar);
    }

    /**
     * Get the result set type, such as TYPE_FORWARD_ONLY and TYPE_SCROLL_INSENSITIVE.
     */
    public int getType() throws SQLException {
        int type = 0;

        trace("ResultSet.getType()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // Get the cursor type from the attribute of the handle.
        try {
            // Statement attribute 6 is the cursor type. Codes 1 and 3 both map to
            // TYPE_SCROLL_INSENSITIVE, and code 2 maps to TYPE_SCROLL_SENSITIVE.
            type = odbcApi.jdbcGetStmtAttrInt(hstmt, 6);
        } catch (SQLWarning e) {
            lastWarning = e;
        }

        // Map the ODBC cursor type to the JDBC result set type.
        switch (type) {
            case 0:
                type = ResultSet.TYPE_FORWARD_ONLY;
                break;
            case 1:
            case 3:
                type = ResultSet.TYPE_SCROLL_INSENSITIVE;
                break;
            case 2:
                type = ResultSet.TYPE_SCROLL_SENSITIVE;
                break;
            default:
                // An unknown cursor type raises an internal error instead of being guessed.
                JDBCError(JdbcErr.JERR_INTERNAL_ERROR, "ResultSet.getType(" + type + ")");
        }

        return type;
    }

    /**
     * Get the column value as a Unicode stream (unsupported).
     * In the arguments, the first column is number 1, the second is column number 2, and so on.
     *
     * @param columnIndex The index of the column returned from the database.
     */
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        trace("ResultSet.getUnicodeStream(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getUnicodeStream(int)", null);
    }

    /**
     * Get the column value as a Unicode stream (unsupported).
     * In the arguments, the column is indicated by its name.
     *
     * @param columnName The name of the column returned from the database.
     */
    public InputStream getUnicodeStream(String columnName) throws SQLException {
        trace("ResultSet.getUnicodeStream(" + columnName + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getUnicodeStream(String)", null);
    }

    /**
     * Return the last warning reported by calls on this ResultSet.
     * The warning is cleared each time a new row is read.
     */
    public SQLWarning getWarnings() throws SQLException {
        trace("ResultSet.getWarnings()");

        // Return the last warning from ODBC.
        return lastWarning;
    }

    /**
     * Insert a row to the result set.<br>
     */
    public void insertRow() throws SQLException {
        trace("ResultSet.insertRow()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        int rsType = statement.getResultSetType();

        // Inserting needs a scrollable and updatable result set, and the cursor must be on the
        // insert row. These checks come before any binding.
        if (rsType == ResultSet.TYPE_FORWARD_ONLY)
            JDBCError(JdbcErr.JERR_CURSOR_FORWARD_ONLY, "ResultSet.insertRow(" + rsType + ")");

        int rsConcurrency = statement.getResultSetConcurrency();

        if (rsConcurrency == ResultSet.CONCUR_READ_ONLY)
            JDBCError(JdbcErr.JERR_CONCUR_READ_ONLY, "ResultSet.insertRow(" + rsConcurrency + ")");

        // insertRow is valid only after moveToInsertRow.
        if (!insertFlag)
            JDBCError(JdbcErr.JERR_INV_INSERT_POS, "ResultSet.insertRow()");

        // Set the last warning message as null.
        lastWarning = null;

        // Bind the column information for insert
        bindColumn();

        // Add the new row (4 = add operation)
        try {
            // The bulk add returns true when at least one bound column was bound for data at
            // execution. Only then must the stream data be pushed through putData.
            if (odbcApi.jdbcBulkOperations(hstmt, 4)) {
                putData();
            }
        } catch (SQLWarning sqlWarning) {
            lastWarning = sqlWarning;
        } catch (SQLException sqlException) {
            // The native buffers are released and the columns unbound before the exception is
            // rethrown, so a failed insert keeps neither and no later fetch writes into them.
            freeBindColumns();
            try {
                odbcApi.jdbcFreeStmt(hstmt, 2);
            } catch (SQLWarning e) {
            }
            rsStatus = 5;
            throw sqlException;
        }

        // Status 4 marks the row as inserted, and rowInserted reports it while the cursor is still
        // on the insert row.
        rsStatus = 4;
        freeBindColumns();

        // Unbind the columns of this statement (2 = unbind).
        try {
            // The columns are unbound after their buffers are released, so the statement keeps no
            // bindings to buffers that are gone.
            odbcApi.jdbcFreeStmt(hstmt, 2);
        } catch (SQLWarning e) {
            // A warning from unbinding is dropped on purpose, so lastWarning ends up null here
            // instead of holding it.
            lastWarning = null;
        }
    }

    /**
     * Retrieve whether the cursor is after the last row in
     * this result set.
     *
     * @return true if the cursor after last row; false if the
     * cursor is at any other position or the result set
     * contains no rows
     */
    public boolean isAfterLast() throws SQLException {
        trace("ResultSet.isAfterLast()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // If the cursor position is after the last row.
        if (cursorPos == -1)
            return true;

        return false;
    }

    /**
     * Retrieve whether the cursor is before the first row in
     * this result set.
     *
     * @return true if the cursor before the first row; false if the
     * cursor is at any other position or the result set
     * contains no rows
     */
    public boolean isBeforeFirst() throws SQLException {
        trace("ResultSet.isBeforeFirst()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // If the cursor position is the first (or the beginning) position.
        if (cursorPos == 0)
            return true;

        return false;
    }

    /**
     * Tries to find out if a column should be handled as blob.<br>
     *
     * @param columnIndex Column Index to check whether the type is BLOB or not.
     * @return Returns if this column is a blob type.
     */
    public boolean isBlobType(int columnIndex) throws SQLException {
        int colType = getColumnType(columnIndex);

        switch (colType) {
            case Types.LONGVARBINARY:
            case Types.LONGVARCHAR:
            case 301:
                // Long character, long binary and type 301 are the only types accepted by the
                // stream, BLOB and CLOB getters.
                return true;

            default:
                return false;
        }
    }

    /**
     * Returns true if this ResultSet is closed.
     */
    public boolean isClose() throws SQLException {
        return rsClose;
    }

    /**
     * Retrieve whether the cursor is on the first row of
     * this result set.
     *
     * @return true if the cursor is on the first row; false otherwise
     */
    public boolean isFirst() throws SQLException {
        trace("ResultSet.isFirst()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.isFirst()", null);
    }

    /**
     * Retrieve whether the cursor is on the last row of
     * this result set.
     *
     * @return true if the cursor is on the last row; false otherwise
     */
    public boolean isLast() throws SQLException {
        trace("ResultSet.isLast()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.isLast()", null);
    }

    /**
     * Move the cursor to the last row.
     *
     * @return Whether the cursor is moved successfully and is on a valid row.
     */
    public boolean last() throws SQLException {
        // Initialize the return value
        boolean hasRows = false;

        trace("ResultSet.last()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // Get the ResultSet type information.
        int rsType = statement.getResultSetType();

        // In forward only, this method cannot be used.
        if (rsType == ResultSet.TYPE_FORWARD_ONLY)
            JDBCError(JdbcErr.JERR_CURSOR_FORWARD_ONLY, "ResultSet.last(" + rsType + ")");

        // In order to move the cursor position, bind the columns again.
        resetBindCol();

        // Try to move the cursor to the last row of the result set.
        try {
            // Called to move the cursor to the last row (3 = last fetch).
            hasRows = odbcApi.jdbcFetchScroll(hstmt, 3, 0);

            // If there is no rows in the result set.
            if (hasRows == false) {
                // Since there is no rows in the result set,
                // the cursor position is set as after the last row.
                cursorPos = -1;

                // The result set status is set as not ready.
                rsStatus = 3;

                return false;
            }
        } catch (SQLWarning e) {
            // Set the last warning message from the internal error.
            lastWarning = e;

            // The result set status is set as having warning now.
            rsStatus = 6;
        }

        // Here means that already moved the cursor to the last row.
        cursorPos = 1;

        // It means there is no warning produced at this point.
        if (rsStatus != 6)
            rsStatus = 0;

        return true;
    }

    /**
     * Map column to a new position (--> dynamic column mapping).
     */
    public int mapColumn(int iCol) throws SQLException {
        int new_iCol = iCol;

        trace("ResultSet.mapColumn(" + iCol + ")");

        if (colMapping != null) {
            // An index outside the mapping passes through unchanged. With no mapping set, every
            // index maps to itself.
            if (iCol > 0 && iCol <= colMapping.length)
                new_iCol = colMapping[iCol - 1];
        }

        return new_iCol;
    }

    /**
     * Move the cursor to the remembered cursor position,
     * usually the current row. This method has no effect
     * if the cursor is not on the insert row.
     */
    public void moveToCurrentRow() throws SQLException {
        trace("ResultSet.moveToCurrentRow()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // If this method is called in the insert row, move the cursor to the current row.
        if (insertFlag) {
            // Restore the previous status for the result set.
            rsStatus = orgStatus;

            // set bindCol to updateCol after moving to current row.
            bindCol = updateCol;

            // Refresh the current row in the result set (1 = refresh operation)
            try {
                // After leaving the insert row, the current row is refreshed from the database. A
                // warning from the refresh is kept.
                odbcApi.jdbcSetPos(hstmt, 0, 1);
            } catch (SQLWarning e) {
                lastWarning = e;
            }

            // Now, we do not do the insert operation.
            insertFlag = false;
        }
    }

    /**
     * Move the cursor to the insert row. The insert row is a special row
     * associated with an updatable result set. It is essentially a buffer where a new row
     * may be constructed by calling the updateXXX method to define the new row.
     * Only updateXXX, getXXX, and insertRow methods may be called when the cursor is
     * on the insert row.
     */
    public void moveToInsertRow() throws SQLException {
        trace("ResultSet.moveToInsertRow()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // Repeated calls while already on the insert row do nothing, so orgStatus keeps the status
        // from before the first call.
        if (!insertFlag) {
            // Set the bindCol to insertCol for inserting a record.
            bindCol = insertCol;

            // Save the previous status for the result set.
            orgStatus = rsStatus;

            // Now the status of this result set is not yet ready.
            rsStatus = 3;

            // Now we will do the insert operation.
            insertFlag = true;
        }
    }

    /**
     * Moves the cursor to the next row.
     *
     * @return true if the new current row is valid; false if there are no
     * more rows
     */
    public boolean next() throws SQLException {
        // Initialize the return value.
        boolean returnValue = false;

        trace("ResultSet.next()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // By default, the column value is not NULL.
        lastColumnNull = false;

        // fetch returns false when there are no more rows. A warning comes with a fetched row,
        // so this call reports that row.
        try {
            // Check whether we can move the cursor to a new row.
            returnValue = odbcApi.jdbcFetch(hstmt);
        } catch (SQLWarning e) {
            lastWarning = e;
            returnValue = true;

            // Reset the column binding information.
            resetBindCol();
        }

        // If we can get a row in this result set.
        if (returnValue) {
            // Rebind the columns again for refetching the data from the server.
            resetBindCol();

            // Mark the cursor as being on a row.
            cursorPos = 1;

            // A new row is neither deleted nor updated yet.
            if (rsStatus != 6)
                rsStatus = 0;

            // Return true for having a next row to be retrieved.
            return true;
        }

        // Set the cursor position after the last row.
        cursorPos = -1;

        return false;
    }

    /**
     * Converts an ODBC type to a Java type
     *
     * @param odbcType Given SQL type during transformation.
     */
    public static int odbc2JavaType(int odbcType) throws SQLException {
        int javaType = 0;

        // The Java type mapping to ODBC type.
        switch (odbcType) {
            case Types.BIT:
                javaType = Types.BIT;
                break;

            case Types.TINYINT:
                javaType = Types.TINYINT;
                break;

            case Types.BIGINT:
                javaType = Types.BIGINT;
                break;

            case Types.LONGVARBINARY:
                javaType = Types.LONGVARBINARY;
                break;

            case Types.VARBINARY:
                javaType = Types.VARBINARY;
                break;

            case Types.BINARY:
                javaType = Types.BINARY;
                break;

            case Types.LONGVARCHAR:
                javaType = Types.LONGVARCHAR;
                break;

            case Types.CHAR:
                javaType = Types.CHAR;
                break;

            case Types.DECIMAL:
                javaType = Types.DECIMAL;
                break;

            case Types.NUMERIC:
                javaType = Types.NUMERIC;
                break;

            case Types.INTEGER:
                javaType = Types.INTEGER;
                break;

            case Types.SMALLINT:
                javaType = Types.SMALLINT;
                break;

            case Types.FLOAT:
                javaType = Types.FLOAT;
                break;

            case Types.REAL:
                javaType = Types.REAL;
                break;

            case Types.DOUBLE:
                javaType = Types.DOUBLE;
                break;

            // ODBC 2.x date, time and timestamp codes.
            case 9:
                javaType = Types.DATE;
                break;

            case 10:
                javaType = Types.TIME;
                break;

            case 11:
                javaType = Types.TIMESTAMP;
                break;

            case Types.VARCHAR:
                javaType = Types.VARCHAR;
                break;

            // ODBC wide character codes, and the GUID code, whose value reads as fixed-length text.
            case -8:
                javaType = Types.NCHAR;
                break;

            case -9:
                javaType = Types.NVARCHAR;
                break;

            case -10:
                javaType = Types.LONGNVARCHAR;
                break;

            case -11:
                javaType = Types.CHAR;
                break;

            case Types.DATE:
                javaType = Types.DATE;
                break;

            case Types.TIME:
                javaType = Types.TIME;
                break;

            case Types.TIMESTAMP:
                javaType = Types.TIMESTAMP;
                break;

            default:
                JDBCError(JdbcErr.JERR_INTERNAL_ERROR, "ResultSet.odbc2JavaType(" + odbcType + ")");
                break;
        }

        return javaType;
    }

    /**
     * Moves the cursor to the previous row.
     *
     * @return true if the new current row is valid; false if there are no
     * more rows
     */
    public boolean previous() throws SQLException {
        // Initialize the return value
        boolean hasRows = false;

        trace("ResultSet.previous()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        int rsType = statement.getResultSetType();

        if (rsType == ResultSet.TYPE_FORWARD_ONLY)
            JDBCError(JdbcErr.JERR_CURSOR_FORWARD_ONLY, "ResultSet.previous(" + rsType + ")");

        // In order to move the cursor position, bind the columns again.
        resetBindCol();

        try {
            // 4 = prior fetch
            hasRows = odbcApi.jdbcFetchScroll(hstmt, 4, 0);
            // If there is no rows in the result set.
            if (hasRows == false) {
                // Moving back past the first row leaves the cursor before the first row.
                cursorPos = 0;

                // The result set status is set as not ready.
                rsStatus = 3;

                return false;
            }
        } catch (SQLWarning e) {
            // The result set status is set as having warning now.
            rsStatus = 6;

            lastWarning = e;
        } catch (SQLException e) {
            rsStatus = 5;

            throw e;
        }

        // Here means that already moved the cursor to the previous row.
        cursorPos = 1;

        // It means there are no warnings generated from the previous() call.
        if (rsStatus != 6)
            rsStatus = 0;

        return true;
    }

    /**
     * Sends parameter data used for long columns.
     */
    public void putData() throws SQLException {
        // Column number of the next column that needs data (0 when done)
        int numColContinue;

        // Column index in this result set
        int iCol;

        // Remaining stream length
        int iStreamLen;

        // Total buffer count
        int bufCount;

        // Stream data buffer
        byte[] streamBuf;

        // This flag is set once per call and is never reset between columns.
        boolean sentAny = false;

        try {
            // The column number marked as DATA_AT_EXEC.
            numColContinue = 1;

            while (numColContinue != 0) {
                // The driver returns the number of the next column that still needs
                // data-at-execution input. A value of zero or less means every column has been
                // sent, and that ends the loop.
                numColContinue = odbcApi.jdbcParamData(hstmt);

                if (numColContinue > 0) {
                    // The number comes from the driver as a 1-based driver column number, so it
                    // indexes bindCol directly (minus one) without going through mapColumn.
                    iCol = numColContinue; // don't need map
                    int iStreamType = bindCol[iCol - 1].getStreamType();
                    iStreamLen = bindCol[iCol - 1].getStreamLen(); // get length of data

                    // Calculate buffers required to send whole data to driver.
                    bufCount = iStreamLen / INPUT_STREAM_BUF_LEN + 1;

                    // bufCount gives one read per full buffer plus one more. With a 512-byte
                    // buffer, a 1000-byte stream needs 1000/512+1 = 2 reads. A 1024-byte stream
                    // gives 3 reads, and the third read sees end of stream and stops through the
                    // break below.
                    streamBuf = new byte[INPUT_STREAM_BUF_LEN];

                    // Stream type 1 is an input stream.
                    if (iStreamType == 1) {
                        // Get the length of data through input stream.
                        InputStream iStream = bindCol[iCol - 1].getInputStream();

                        for (int i = 0; i < bufCount; ++i) {
                            int size = 0; // size got from input stream
                            try {
                                // One read may return fewer bytes than the buffer holds, so the
                                // buffer is filled until the stream ends (0 bytes at its end).
                                size = iStream.readNBytes(streamBuf, 0, INPUT_STREAM_BUF_LEN);
                            } catch (IOException e) {
                                // An IOException from the caller's stream is rethrown as an
                                // SQLException that keeps only the message text.
                                throw new SQLException(e.getMessage());
                            }

                            // If the data can be got from input stream
                            if (size > 0) {
                                int bufSize;
                                // Every chunk is 512 bytes except the last, which sends only what
                                // is left of the declared length. For 1000 bytes that is 512, then
                                // 488.
                                if (iStreamLen > INPUT_STREAM_BUF_LEN)
                                    bufSize = INPUT_STREAM_BUF_LEN;
                                else
                                    bufSize = iStreamLen;

                                // A stream that ends early sends only the bytes it held.
                                if (size < bufSize)
                                    bufSize = size;

                                odbcApi.jdbcPutData(hstmt, streamBuf, bufSize);
                                sentAny = true;
                            } else if (sentAny == true) // Has sent at-least one buffer to driver.
                                break;
                            else
                                JDBCError(JdbcErr.JERR_CANNOT_GET_ENOUGH_STREAM, "ResultSet.putData()");

                            // The remaining length goes negative after the last chunk. Only
                            // bufCount limits the loop, not this value.
                            iStreamLen = iStreamLen - INPUT_STREAM_BUF_LEN;
                        } // end of for
                    } // end of if
                    else if (iStreamType == 2) { // Stream type 2 is a reader.
                        // Get the length of data through input stream.
                        Reader reader = bindCol[iCol - 1].getReader();

                        char[] charBuf = new char[INPUT_STREAM_BUF_LEN];

                        for (int i = 0; i < bufCount; ++i) {
                            // size got from input stream
                            int size = 0;

                            try {
                                // size got from reader
                                size = reader.read(charBuf);

                                // One read may return fewer chars than the buffer holds, so the
                                // buffer is filled until the reader ends.
                                int more = 0;
                                while (size > 0 && size < INPUT_STREAM_BUF_LEN
                                        && (more = reader.read(charBuf, size, INPUT_STREAM_BUF_LEN - size)) != -1)
                                    size += more;
                            } catch (IOException e) {
                                // The reader's IOException is turned into an SQLException in the
                                // same way as for input streams.
                                throw new SQLException(e.getMessage());
                            }

                            // If the data can be got from input stream
                            if (size != -1) {
                                int bufSize;
                                if (iStreamLen > INPUT_STREAM_BUF_LEN)
                                    bufSize = INPUT_STREAM_BUF_LEN;
                                else
                                    bufSize = iStreamLen;

                                // A reader that ends early sends only the chars it held.
                                if (size < bufSize)
                                    bufSize = size;

                                // The chars read, up to the declared length, are encoded with the
                                // platform default charset, and all their bytes are sent.
                                String str = new String(charBuf, 0, bufSize);
                                streamBuf = str.getBytes();

                                odbcApi.jdbcPutData(hstmt, streamBuf, streamBuf.length);
                                sentAny = true;
                            } else if (sentAny == true) // Has sent at-least one buffer to driver.
                                break;
                            else
                                JDBCError(JdbcErr.JERR_CANNOT_GET_ENOUGH_STREAM, "ResultSet.putData()");

                            iStreamLen = iStreamLen - INPUT_STREAM_BUF_LEN;
                        } // end of for
                    } // end of else
                } // end of if
                else
                    numColContinue = 0;
            } // end of while
        } catch (SQLWarning e) {
            // A warning from the driver ends the data loop. It is kept as the last warning and is
            // not thrown.
            lastWarning = e;
        }
    }

    /**
     * Refresh the value of the current row with its current
     * value in the database.
     */
    public void refreshRow() throws SQLException {
        trace("ResultSet.refreshRow()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // In insert row or before the first row or after the last row, it cannot do refreshRow().
        if (cursorPos <= 0)
            JDBCError(JdbcErr.JERR_CURSOR_POS_INCORRECT, "ResultSet.refreshRow()");

        // Set the last warning message as null.
        lastWarning = null;

        // Refresh the current row in the result set (1 = refresh operation)
        try {
            // The refresh addresses position 0 of the rowset. Operation 1 re-reads the row from
            // the database.
            odbcApi.jdbcSetPos(hstmt, 0, 1);
        } catch (SQLWarning e) {
            // Set the last warning message from the internal error.
            lastWarning = e;

            // The result set status is set as having warning now.
            rsStatus = 6;
        } catch (SQLException e) {
            rsStatus = 5;
            throw e;
        }

        // It means there is no warning produced at this point.
        if (rsStatus != 6)
            rsStatus = 0;
    }

    /**
     * Move the cursor a relative number of rows from the current position.
     *
     * @param rows The relative number of rows moved from the cursor position.
     * @return Whether the cursor is moved successfully and is on a valid row.
     */
    public boolean relative(int rows) throws SQLException {
        // Initialize the return value
        boolean hasRows = false;

        trace("ResultSet.relative(" + rows + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // Check the result set type.
        int rsType = statement.getResultSetType();

        if (rsType == ResultSet.TYPE_FORWARD_ONLY)
            JDBCError(JdbcErr.JERR_CURSOR_FORWARD_ONLY, "ResultSet.relative(" + rsType + ")");

        // In order to move the cursor position, bind the columns again.
        resetBindCol();

        // Try to move the cursor to the relative row position from the cursor position.
        try {
            // Move the cursor by the given number of rows (6 = relative fetch).
            hasRows = odbcApi.jdbcFetchScroll(hstmt, 6, rows);

            // If there is no rows in the result set.
            if (hasRows == false) {
                // A move backwards ends before the first row, a move forwards after the last row.
                cursorPos = rows < 0 ? 0 : -1;

                // Since the result set is already outside its rows,
                // and at this time the result set can not be fetched successfully,
                // the result set status is set as not ready.
                rsStatus = 3;

                return false;
            }
        } catch (SQLWarning e) {
            // Set the last warning message from the internal error.
            lastWarning = e;

            // The result set status is set as having warning now.
            rsStatus = 6;
        } catch (SQLException e) {
            rsStatus = 5;
            throw e;
        }

        // Here means that already moved the cursor to the desired row.
        cursorPos = 1;

        // It means no warning has been produced to this point.
        if (rsStatus != 6)
            rsStatus = 0;

        return true;
    }

    /**
     * Reset the binding type and stream information for all the columns.
     */
    public void resetBindCol() throws SQLException {
        int i;

        // Initialize the binding column information
        for (i = 0; i < numResultCols; ++i) {
            // Both the pending type and the described type go back to the undefined marker 99.
            // This drops any pending updateXXX values and forces getColumnType to ask the driver
            // again.
            bindCol[i].setType(99); // reset to undefined
            bindCol[i].setDescType(99);
            // Stream type 0 means no stream, so getStreamIndex skips these columns until they are
            // updated again.
            bindCol[i].clearStreamType();
        }
    }

    /**
     * Whether a row has been deleted.
     * A deleted row may leave a visible "hole" in a result set.
     * This method can be used to detect holes in a result set.
     *
     * @return true if a row was deleted and deletions are detected
     */
    public boolean rowDeleted() throws SQLException {
        trace("ResultSet.rowDeleted()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // Only status 1, set by deleteRow, counts as deleted. The next move or fetch changes it.
        if (rsStatus == 1)
            return true;

        return false;
    }

    /**
     * Whether the current row has had an insertion.
     * The insertRow method must have been called on this
     * row for this method to return true
     *
     * @return true if the current row was inserted
     */
    public boolean rowInserted() throws SQLException {
        trace("ResultSet.rowInserted()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // An inserted row is reported only while the cursor is still on the insert row and the
        // last insert succeeded.
        if (insertFlag == false)
            return false;

        if (rsStatus == 4)
            return true;

        return false;
    }

    /**
     * Whether the current row has been updated.
     * The updateRow method must have been called on this
     * row for this method to return true.
     *
     * @return true if the current row was updated
     */
    public boolean rowUpdated() throws SQLException {
        trace("ResultSet.rowUpdated()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Set the last warning message as null.
        lastWarning = null;

        // Updates are never reported while on the insert row, even if status 2 remains from
        // before.
        if (insertFlag)
            return false;

        if (rsStatus == 2)
            return true;

        return false;
    }

    /**
     * Set the column mapping.
     *
     * @param colMapping The underlying column number for each visible column.
     */
    public void setColumnMapping(int colMapping[]) throws SQLException {
        trace("ResultSet.setColumnMapping()");

        // The array is stored as given. Entry k-1 holds the driver column number for visible
        // column k, and getColumnCount returns its length from now on.
        this.colMapping = colMapping;
    }

    /**
     * Set the fetch direction for this result set.
     * FETCH direction can be one of: ResultSet.FETCH_FORWARD, ResultSet.FETCH_REVERSE, or
     * ResultSet.FETCH_UNKNOWN.
     *
     * @param newDirection The new direction.
     */
    public void setFetchDirection(int newDirection) throws SQLException {
        trace("ResultSet.setFetchDirection(" + newDirection + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // This flag is unsupported.
        if (newDirection == ResultSet.FETCH_REVERSE)
            JDBCError(JdbcErr.JERR_UNSUPPORT_FETCH_DIRECTION_VAL, "ResultSet.setFetchDirection(" + newDirection + ")");
        else if (newDirection != ResultSet.FETCH_FORWARD && newDirection != ResultSet.FETCH_UNKNOWN) // The flag is invalid.
            JDBCError(JdbcErr.JERR_INV_FETCH_DIRECTION_VAL, "ResultSet.setFetchDirection(FETCH_FORWARD)");

        // Set the last warning message as null.
        lastWarning = null;
    }

    /**
     * Gives the JDBC driver a hint as to the number of rows that should
     * be fetched from the database when more rows are needed.
     * A value of zero or less is rejected.
     *
     * @param rows The number of rows to fetch.
     */
    public void setFetchSize(int rows) throws SQLException {
        trace("ResultSet.setFetchSize(" + rows + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The input value is invalid.
        if (rows <= 0)
            JDBCError(JdbcErr.JERR_INV_FETCH_SIZE, "ResultSet.setFetchSize(" + rows + ")");

        // Set the last warning message as null.
        lastWarning = null;

        try {
            // Statement attribute 104 receives the row count as given.
            odbcApi.jdbcSetStmtAttrInt(hstmt, 104, rows);
        } catch (SQLWarning e) {
            lastWarning = e;
        }
    }

    /**
     * Update a column with an ascii stream value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     * @param length      The length of the stream.
     */
    public void updateAsciiStream(int columnIndex, java.io.InputStream x, int length) throws SQLException {
        trace("ResultSet.updateAsciiStream(" + columnIndex + "," + x + "," + length + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateAsciiStream(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Set the internal bind column for update
        bindCol[iCol - 1].setData(null);
        // ASCII streams are bound as CHAR with stream type 1, so bindColumn binds them for data at
        // execution and putData reads exactly the declared length.
        bindCol[iCol - 1].setType(Types.CHAR);
        bindCol[iCol - 1].setInputStream(x);
        bindCol[iCol - 1].setStreamLen(length);

        // Mark the column as an input stream (stream type 1)
        bindCol[iCol - 1].setStreamType(1);
    }

    /**
     * Update a column with an ascii stream value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     * @param length     The length of the stream.
     */
    public void updateAsciiStream(String columnName, java.io.InputStream x, int length) throws SQLException {
        trace("ResultSet.updateAsciiStream(" + columnName + "," + x + "," + length + ")");

        updateAsciiStream(findColumn(columnName), x, length);
    }

    /**
     * Update a column with a BigDecimal value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateBigDecimal(int columnIndex, java.math.BigDecimal x) throws SQLException {
        trace("ResultSet.updateBigDecimal(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateBigDecimal(int, BigDecimal)", null);
    }

    /**
     * Update a column with a BigDecimal value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateBigDecimal(String columnName, java.math.BigDecimal x) throws SQLException {
        trace("ResultSet.updateBigDecimal(" + columnName + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateBigDecimal(String, BigDecimal)", null);
    }

    /**
     * Update a column with a binary stream value.<br>
     * The updateXXX methods are used to update column values in the current row, or the insert row.
     * The updateXXX methods do not update the underlying database;
     * instead the updateRow or insertRow methods are called to update the database.
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     * @param length      The length of the stream.
     */
    public void updateBinaryStream(int columnIndex, java.io.InputStream x, int length) throws SQLException {
        trace("ResultSet.updateBinaryStream(" + columnIndex + "," + x + "," + length + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateBinaryStream(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Set the internal bind column for update
        bindCol[iCol - 1].setData(null);
        // Binary streams use BINARY with stream type 1. Their data is sent in 512-byte chunks by
        // putData.
        bindCol[iCol - 1].setType(Types.BINARY);
        bindCol[iCol - 1].setInputStream(x);
        bindCol[iCol - 1].setStreamLen(length);

        // Mark the column as an input stream (stream type 1)
        bindCol[iCol - 1].setStreamType(1);
    }

    /**
     * Update a column with a binary stream value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     * @param length     The length of the stream.
     */
    public void updateBinaryStream(String columnName, java.io.InputStream x, int length) throws SQLException {
        trace("ResultSet.updateBinaryStream(" + columnName + "," + x + "," + length + ")");

        updateBinaryStream(findColumn(columnName), x, length);
    }

    /**
     * Update a column with a boolean value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        trace("ResultSet.updateBoolean(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateBoolean(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Initialize the last warning as null.
        lastWarning = null;

        // The boolean is stored as the text "1" or "0" and is given the INTEGER type.
        bindCol[iCol - 1].setData(x ? "1" : "0");
        bindCol[iCol - 1].setType(java.sql.Types.INTEGER);
    }

    /**
     * Update a column with a boolean value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateBoolean(String columnName, boolean x) throws SQLException {
        trace("ResultSet.updateBoolean(" + columnName + "," + x + ")");

        updateBoolean(findColumn(columnName), x);
    }

    /**
     * Update a column with a byte value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateByte(int columnIndex, byte x) throws SQLException {
        trace("ResultSet.updateByte(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateByte(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Initialize the last warning as null.
        lastWarning = null;

        // Set the internal bind column for update
        bindCol[iCol - 1].setData(Byte.toString(x));
        bindCol[iCol - 1].setType(java.sql.Types.INTEGER);
    }

    /**
     * Update a column with a byte value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateByte(String columnName, byte x) throws SQLException {
        trace("ResultSet.updateByte(" + columnName + "," + x + ")");

        updateByte(findColumn(columnName), x);
    }

    /**
     * Update a column with a byte array value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateBytes(int columnIndex, byte[] x) throws SQLException {
        trace("ResultSet.updateBytes(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateBytes(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Initialize the last warning as null.
        lastWarning = null;

        // Set the internal bind column for update. ISO-8859-1 keeps every byte as one char.
        String data = new String(x, StandardCharsets.ISO_8859_1);
        bindCol[iCol - 1].setData(data);
        bindCol[iCol - 1].setType(java.sql.Types.BINARY);
    }

    /**
     * Update a column with a byte array value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateBytes(String columnName, byte[] x) throws SQLException {
        trace("ResultSet.updateBytes(" + columnName + "," + x + ")");

        updateBytes(findColumn(columnName), x);
    }

    /**
     * Update a column with a character stream value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     * @param length      The length of the stream.
     */
    public void updateCharacterStream(int columnIndex, java.io.Reader x, int length) throws SQLException {
        trace("ResultSet.updateCharacterStream(" + columnIndex + "," + x + "," + length + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateCharacterStream(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Set the internal bind column for update
        bindCol[iCol - 1].setData(null);
        // Readers are bound as CHAR with stream type 2, so putData reads them as characters.
        bindCol[iCol - 1].setType(Types.CHAR);
        bindCol[iCol - 1].setReader(x);
        bindCol[iCol - 1].setStreamLen(length);

        // Mark the column as a reader (stream type 2).
        bindCol[iCol - 1].setStreamType(2);
    }

    /**
     * Update a column with a character stream value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     * @param length     The length of the stream.
     */
    public void updateCharacterStream(String columnName, java.io.Reader x, int length) throws SQLException {
        trace("ResultSet.updateCharacterStream(" + columnName + "," + x + "," + length + ")");

        updateCharacterStream(findColumn(columnName), x, length);
    }

    /**
     * Update a column with a Date value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateDate(int columnIndex, java.sql.Date x) throws SQLException {
        trace("ResultSet.updateDate(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateDate(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Initialize the last warning as null.
        lastWarning = null;

        // Set the internal bind column for update
        String dateTmp = (new Date(x.getTime())).toString();
        bindCol[iCol - 1].setData(dateTmp);
        bindCol[iCol - 1].setType(java.sql.Types.DATE);
    }

    /**
     * Update a column with a Date value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateDate(String columnName, java.sql.Date x) throws SQLException {
        trace("ResultSet.updateDate(" + columnName + "," + x + ")");

        updateDate(findColumn(columnName), x);
    }

    /**
     * Update a column with a double value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateDouble(int columnIndex, double x) throws SQLException {
        trace("ResultSet.updateDouble(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateDouble(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Initialize the last warning as null.
        lastWarning = null;

        // Set the internal bind column for update
        bindCol[iCol - 1].setData(String.valueOf(x));
        bindCol[iCol - 1].setType(java.sql.Types.DOUBLE);
    }

    /**
     * Update a column with a double value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateDouble(String columnName, double x) throws SQLException {
        trace("ResultSet.updateDouble(" + columnName + "," + x + ")");

        updateDouble(findColumn(columnName), x);
    }

    /**
     * Update a column with a float value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateFloat(int columnIndex, float x) throws SQLException {
        trace("ResultSet.updateFloat(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateFloat(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Initialize the last warning as null.
        lastWarning = null;

        // Set the internal bind column for update
        bindCol[iCol - 1].setData(String.valueOf(x));
        bindCol[iCol - 1].setType(java.sql.Types.FLOAT);
    }

    /**
     * Update a column with a float value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateFloat(String columnName, float x) throws SQLException {
        trace("ResultSet.updateFloat(" + columnName + "," + x + ")");

        updateFloat(findColumn(columnName), x);
    }

    /**
     * Update a column with an int value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateInt(int columnIndex, int x) throws SQLException {
        trace("ResultSet.updateInt(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateInt(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Initialize the last warning as null.
        lastWarning = null;

        // Set the internal bind column for update
        bindCol[iCol - 1].setData(String.valueOf(x));
        bindCol[iCol - 1].setType(java.sql.Types.INTEGER);
    }

    /**
     * Update a column with an int value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateInt(String columnName, int x) throws SQLException {
        trace("ResultSet.updateInt(" + columnName + "," + x + ")");

        updateInt(findColumn(columnName), x);
    }

    /**
     * Update a column with a long value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateLong(int columnIndex, long x) throws SQLException {
        trace("ResultSet.updateLong(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateLong(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Initialize the last warning as null.
        lastWarning = null;

        // Set the internal bind column for update
        bindCol[iCol - 1].setData(String.valueOf(x));
        // Long values may pass the int range, so bindColumn binds their text as a string.
        bindCol[iCol - 1].setType(java.sql.Types.BIGINT);
    }

    /**
     * Update a column with a long value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateLong(String columnName, long x) throws SQLException {
        trace("ResultSet.updateLong(" + columnName + "," + x + ")");

        updateLong(findColumn(columnName), x);
    }

    /**
     * Update a column with a null value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     */
    public void updateNull(int columnIndex) throws SQLException {
        trace("ResultSet.updateNull(" + columnIndex + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateNull(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Initialize the last warning as null.
        lastWarning = null;

        // Set the internal bind column for update
        bindCol[iCol - 1].setData(null);
        // A null string with type CHAR is what bindColumn binds as SQL NULL.
        bindCol[iCol - 1].setType(java.sql.Types.CHAR);
    }

    /**
     * Update a column with a null value.<br>
     *
     * @param columnName The name of the column for the new value.
     */
    public void updateNull(String columnName) throws SQLException {
        trace("ResultSet.updateNull(" + columnName + ")");

        updateNull(findColumn(columnName));
    }

    /**
     * Update a column with an Object value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateObject(int columnIndex, Object x) throws SQLException {
        trace("ResultSet.updateObject(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateObject(" + columnIndex + ")");

        // Map the column to a new position.
        mapColumn(columnIndex);

        // Get the class object.
        String objClass = x.getClass().getName();

        // Check the class type for the input object.
        if (objClass.compareTo("java.lang.Boolean") == 0)
            updateBoolean(columnIndex, ((Boolean) x).booleanValue());

        // Each test below runs independently. At most one matches, because the class names differ.
        if (objClass.compareTo("java.lang.Byte") == 0)
            updateBytes(columnIndex, x.toString().getBytes());

        if (objClass.compareTo("java.lang.Integer") == 0)
            updateInt(columnIndex, ((Integer) x).intValue());

        if (objClass.compareTo("java.lang.Long") == 0)
            updateLong(columnIndex, ((Long) x).longValue());

        if (objClass.compareTo("java.lang.Character") == 0 ||
                objClass.compareTo("java.lang.String") == 0 ||
                objClass.compareTo("java.lang.StringBuffer") == 0)
            updateString(columnIndex, x.toString());

        if (objClass.compareTo("java.lang.Double") == 0)
            updateDouble(columnIndex, ((Double) x).doubleValue());

        if (objClass.compareTo("java.lang.Float") == 0)
            updateFloat(columnIndex, ((Float) x).floatValue());

        if (objClass.compareTo("java.lang.Short") == 0)
            updateShort(columnIndex, ((Short) x).shortValue());

        if (objClass.compareTo("java.sql.Date") == 0)
            updateDate(columnIndex, (java.sql.Date) x);

        if (objClass.compareTo("java.sql.Time") == 0)
            updateTime(columnIndex, (java.sql.Time) x);

        if (objClass.compareTo("java.sql.Timestamp") == 0)
            updateTimestamp(columnIndex, (java.sql.Timestamp) x);
    }

    /**
     * Update a column with an Object value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     * @param scale       The number of digits to the right of the decimal point.
     */
    public void updateObject(int columnIndex, Object x, int scale) throws SQLException {
        trace("ResultSet.updateObject(" + columnIndex + "," + x + "," + scale + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateObject(int, Object, int)", null);
    }

    /**
     * Update a column with an Object value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateObject(String columnName, Object x) throws SQLException {
        trace("ResultSet.updateObject(" + columnName + "," + x + ")");

        updateObject(findColumn(columnName), x);
    }

    /**
     * Update a column with an Object value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     * @param scale      The number of digits to the right of the decimal point.
     */
    public void updateObject(String columnName, Object x, int scale) throws SQLException {
        trace("ResultSet.updateObject(" + columnName + "," + x + "," + scale + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // Unsupported operation.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateObject(String, Object, int)", null);
    }

    /**
     * Updates the current row with its current values in the database.<br>
     */
    public void updateRow() throws SQLException {
        trace("ResultSet.updateRow()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // In insert row or before the first row or after the last row, it cannot do updateRow().
        if (cursorPos <= 0)
            JDBCError(JdbcErr.JERR_CURSOR_POS_INCORRECT, "ResultSet.updateRow()");

        // Check the current row has been deleted or is not ready.
        if (rsStatus == 1 || rsStatus == 3)
            JDBCError(JdbcErr.JERR_CANNOT_UPDATE_ROW, "ResultSet.updateRow()");

        int rsType = statement.getResultSetType();

        // Forward-only and read-only result sets are refused before any column is bound.
        if (rsType == ResultSet.TYPE_FORWARD_ONLY)
            JDBCError(JdbcErr.JERR_CURSOR_FORWARD_ONLY, "ResultSet.updateRow(" + rsType + ")");

        int rsConcurrency = statement.getResultSetConcurrency();

        if (rsConcurrency == ResultSet.CONCUR_READ_ONLY)
            JDBCError(JdbcErr.JERR_CONCUR_READ_ONLY, "ResultSet.updateRow(" + rsConcurrency + ")");

        // Set the last warning message as null.
        lastWarning = null;

        // Bind the column information for update
        bindColumn();

        // Updates the current row in the result set (2 = update operation)
        try {
            // cursorPos is 1 whenever the cursor is on a row, so the update always addresses the
            // first row of the current rowset.
            if (odbcApi.jdbcSetPos(hstmt, cursorPos, 2)) {
                // As in insertRow, stream columns bound for data at execution are sent only when
                // the update asks for them.
                putData();
            }
        } catch (SQLWarning e) {
            // Set the last warning message from the internal error.
            lastWarning = e;
        } catch (SQLException e) {
            rsStatus = 5;

            // The buffers are released and the columns unbound on failure as well, before the
            // exception is rethrown, so no later fetch writes into the released buffers.
            freeBindColumns();
            try {
                odbcApi.jdbcFreeStmt(hstmt, 2);
            } catch (SQLWarning warning) {
            }

            throw e;
        }

        // Status 2 means the row was updated, and rowUpdated reads it. A later move or fetch
        // changes the status again.
        rsStatus = 2;

        freeBindColumns();

        // Unbind the columns of this statement (2 = unbind).
        try {
            // Unbinding matches insertRow, so the next operation starts without the update
            // bindings.
            odbcApi.jdbcFreeStmt(hstmt, 2);
        } catch (SQLWarning e) {
            lastWarning = null;
        }
    }

    /**
     * Update a column with a short value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateShort(int columnIndex, short x) throws SQLException {
        trace("ResultSet.updateShort(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateShort(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Set the internal bind column for update
        bindCol[iCol - 1].setData(Integer.toString(x));
        bindCol[iCol - 1].setType(Types.SMALLINT);
    }

    /**
     * Update a column with a short value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateShort(String columnName, short x) throws SQLException {
        trace("ResultSet.updateShort(" + columnName + "," + x + ")");

        updateShort(findColumn(columnName), x);
    }

    /**
     * Update a column with a String value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateString(int columnIndex, String x) throws SQLException {
        trace("ResultSet.updateString(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateString(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Set the internal bind column for update
        bindCol[iCol - 1].setData(x);
        bindCol[iCol - 1].setType(java.sql.Types.CHAR);
    }

    /**
     * Update a column with a String value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateString(String columnName, String x) throws SQLException {
        trace("ResultSet.updateString(" + columnName + "," + x + ")");

        updateString(findColumn(columnName), x);
    }

    /**
     * Update a column with a Time value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateTime(int columnIndex, java.sql.Time x) throws SQLException {
        trace("ResultSet.updateTime(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateTime(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Set the bind column data and type
        bindCol[iCol - 1].setData(x.toString());
        bindCol[iCol - 1].setType(Types.TIME);
    }

    /**
     * Update a column with a Time value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateTime(String columnName, java.sql.Time x) throws SQLException {
        trace("ResultSet.updateTime(" + columnName + "," + x + ")");

        updateTime(findColumn(columnName), x);
    }

    /**
     * Update a column with a Timestamp value.<br>
     *
     * @param columnIndex The index of the column for the new value.
     * @param x           The new column value.
     */
    public void updateTimestamp(int columnIndex, java.sql.Timestamp x) throws SQLException {
        trace("ResultSet.updateTimestamp(" + columnIndex + "," + x + ")");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The maximum limit for the given column is the number of the result columns.
        // Note that the column number (1, 2, 3, ..., columnIndex) starts from 1.
        if (columnIndex <= 0 || columnIndex > numResultCols)
            JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSet.updateTimestamp(" + columnIndex + ")");

        // Map the column to a new position.
        int iCol = mapColumn(columnIndex);

        // Set the last warning message as null.
        lastWarning = null;

        // Set the bind column data and type
        java.sql.Timestamp ts = new java.sql.Timestamp(x.getTime());
        bindCol[iCol - 1].setData(ts.toString());
        bindCol[iCol - 1].setType(Types.TIMESTAMP);
    }

    /**
     * Update a column with a Timestamp value.<br>
     *
     * @param columnName The name of the column for the new value.
     * @param x          The new column value.
     */
    public void updateTimestamp(String columnName, java.sql.Timestamp x) throws SQLException {
        trace("ResultSet.updateTimestamp(" + columnName + "," + x + ")");

        updateTimestamp(findColumn(columnName), x);
    }

    /**
     * Report whether the last column read had a value of SQL NULL.
     */
    public boolean wasNull() throws SQLException {
        trace("ResultSet.wasNull()");

        // Check the result set is closed or not.
        checkClosed(rsClose);

        // The flag reflects only the most recent getter, and next() or close() clears it.
        return lastColumnNull;
    }

    public int getHoldability() throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getHoldability()", null);
    }

    public Reader getNCharacterStream(String columnLabel) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getNCharacterStream(String)", null);
    }

    public Reader getNCharacterStream(int columnIndex) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getNCharacterStream(int)", null);
    }

    public java.sql.NClob getNClob(String columnLabel) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getNClob(String)", null);
    }

    public java.sql.NClob getNClob(int columnIndex) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getNClob(int)", null);
    }

    public String getNString(String columnLabel) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getNString(String)", null);
    }

    public String getNString(int columnIndex) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getNString(int)", null);
    }

    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getObject(String, Class)", null);
    }

    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getObject(int, Class)", null);
    }

    public java.sql.RowId getRowId(String columnLabel) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getRowId(String)", null);
    }

    public java.sql.RowId getRowId(int columnIndex) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getRowId(int)", null);
    }

    public java.sql.SQLXML getSQLXML(String columnLabel) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getSQLXML(String)", null);
    }

    public java.sql.SQLXML getSQLXML(int columnIndex) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getSQLXML(int)", null);
    }

    public java.net.URL getURL(String columnLabel) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getURL(String)", null);
    }

    public java.net.URL getURL(int columnIndex) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.getURL(int)", null);
    }

    public boolean isClosed() throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.isClosed()", null);
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.isWrapperFor(Class)", null);
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.unwrap(Class)", null);
    }

    public void updateArray(String columnLabel, Array x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateArray(String, Array)", null);
    }

    public void updateArray(int columnIndex, Array x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateArray(int, Array)", null);
    }

    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateAsciiStream(String, InputStream, long)", null);
    }

    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateAsciiStream(String, InputStream)", null);
    }

    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateAsciiStream(int, InputStream, long)", null);
    }

    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateAsciiStream(int, InputStream)", null);
    }

    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateBinaryStream(String, InputStream, long)", null);
    }

    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateBinaryStream(String, InputStream)", null);
    }

    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateBinaryStream(int, InputStream, long)", null);
    }

    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateBinaryStream(int, InputStream)", null);
    }

    public void updateBlob(String columnLabel, InputStream x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateBlob(String, InputStream, long)", null);
    }

    public void updateBlob(String columnLabel, InputStream x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateBlob(String, InputStream)", null);
    }

    public void updateBlob(String columnLabel, Blob x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateBlob(String, Blob)", null);
    }

    public void updateBlob(int columnIndex, InputStream x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateBlob(int, InputStream, long)", null);
    }

    public void updateBlob(int columnIndex, InputStream x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateBlob(int, InputStream)", null);
    }

    public void updateBlob(int columnIndex, Blob x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateBlob(int, Blob)", null);
    }

    public void updateCharacterStream(String columnLabel, Reader x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateCharacterStream(String, Reader, long)", null);
    }

    public void updateCharacterStream(String columnLabel, Reader x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateCharacterStream(String, Reader)", null);
    }

    public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateCharacterStream(int, Reader, long)", null);
    }

    public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateCharacterStream(int, Reader)", null);
    }

    public void updateClob(String columnLabel, Reader x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateClob(String, Reader, long)", null);
    }

    public void updateClob(String columnLabel, Reader x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateClob(String, Reader)", null);
    }

    public void updateClob(String columnLabel, Clob x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateClob(String, Clob)", null);
    }

    public void updateClob(int columnIndex, Reader x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateClob(int, Reader, long)", null);
    }

    public void updateClob(int columnIndex, Reader x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateClob(int, Reader)", null);
    }

    public void updateClob(int columnIndex, Clob x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateClob(int, Clob)", null);
    }

    public void updateNCharacterStream(String columnLabel, Reader x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateNCharacterStream(String, Reader, long)", null);
    }

    public void updateNCharacterStream(String columnLabel, Reader x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateNCharacterStream(String, Reader)", null);
    }

    public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateNCharacterStream(int, Reader, long)", null);
    }

    public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateNCharacterStream(int, Reader)", null);
    }

    public void updateNClob(String columnLabel, Reader x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateNClob(String, Reader, long)", null);
    }

    public void updateNClob(String columnLabel, Reader x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateNClob(String, Reader)", null);
    }

    public void updateNClob(String columnLabel, java.sql.NClob x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateNClob(String, NClob)", null);
    }

    public void updateNClob(int columnIndex, Reader x, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateNClob(int, Reader, long)", null);
    }

    public void updateNClob(int columnIndex, Reader x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateNClob(int, Reader)", null);
    }

    public void updateNClob(int columnIndex, java.sql.NClob x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateNClob(int, NClob)", null);
    }

    public void updateNString(String columnLabel, String x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateNString(String, String)", null);
    }

    public void updateNString(int columnIndex, String x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateNString(int, String)", null);
    }

    public void updateRef(String columnLabel, Ref x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateRef(String, Ref)", null);
    }

    public void updateRef(int columnIndex, Ref x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateRef(int, Ref)", null);
    }

    public void updateRowId(String columnLabel, java.sql.RowId x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateRowId(String, RowId)", null);
    }

    public void updateRowId(int columnIndex, java.sql.RowId x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateRowId(int, RowId)", null);
    }

    public void updateSQLXML(String columnLabel, java.sql.SQLXML x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateSQLXML(String, SQLXML)", null);
    }

    public void updateSQLXML(int columnIndex, java.sql.SQLXML x) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSet.updateSQLXML(int, SQLXML)", null);
    }
}
