package dbmaker.sql;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * Blob read through ODBC handles; the length and handle are captured once at construction, so
 * later reads rely on the statement still being open.
 */
public class JdbcOdbcBlob extends JdbcOdbc implements java.sql.Blob {
    // reference to the JdbcOdbcAPI object
    protected JdbcOdbcAPI ODBCOBJ;

    // Reference to the JdbcOdbcConnection object that created the blob
    protected JdbcOdbcConnection myConnection;

    // The connection and statement handlers for this object
    protected int hDBC, hSTMT;

    // the length is kept as an int
    protected int total_length;

    // this is the blob handle descriptor that should point to
    // blob data in ODBC
    protected int hBLOB;

    protected boolean wasNull;

    protected boolean isClose;

    public JdbcOdbcBlob(JdbcOdbcAPI api, JdbcOdbcConnection conn, int hSTMT, int column)
            throws SQLException, SQLWarning {
        ODBCOBJ = api;
        myConnection = conn;

        this.hDBC = myConnection.getHDBC();
        this.hSTMT = hSTMT;

        // A one-byte buffer is enough because this call is made for the length it returns, not the
        // data.
        byte[] oneByte = new byte[1];

        // get the SQL_C_BINARY (-2) stream to find out the total length of the
        // blob data
        total_length = ODBCOBJ.jdbcGetDataStream(this.hSTMT, column, -2, oneByte, 0);

        // get the blob handle
        hBLOB = ODBCOBJ.jdbcGetBlobHandle(this.hSTMT, column);

        // A zero handle marks SQL NULL; the length fetched above is still stored.
        if (hBLOB == 0) {
            wasNull = true;
        }

        // initialize isClose.
        isClose = false;
    }

    /**
     * This method marks the blob as closed.
     *
     *
     */
    public void close() {
        // Only sets a flag; the native handles are not released here.
        isClose = true;
    }

    /**
     * Return the BLOB value as an InputStream.
     *
     *
     * @return InputStream
     */
    public InputStream getBinaryStream() throws SQLException, SQLWarning {
        trace("JdbcOdbcBlob.getBinaryStream");
        checkClosed(isClose);

        JdbcOdbcInputStream ins = new JdbcOdbcInputStream(ODBCOBJ, hDBC);

        // register the new InputStream with the Connection
        myConnection.registerInputStream(ins);

        return ins.createBlobInputStream(hBLOB, total_length);
    }

    /**
     * Return a copy of a part of a BLOB as a byte array.
     *
     *
     * @param start
     *            position is 1-based
     * @param pLength
     * @return byte[]
     */
    public byte[] getBytes(long start, int pLength) throws SQLException {
        trace("JdbcOdbcBlob.getBytes");
        checkClosed(isClose);

        // JDBC positions are 1-based; start 1 maps to offset 0 below.
        if (start < 1)
            JDBCError(JdbcErr.JERR_INV_START_POS, null);

        if (pLength < 0)
            JDBCError(JdbcErr.JERR_INV_GET_LENGTH, null);

        // Zero pLength passes the check and is sent on as is.
        return ODBCOBJ.jdbcGetBlob(hBLOB, (start - 1), pLength);

    }

    /**
     * Determines whether the BLOB value retrieved from the database was
     * SQL NULL.
     *
     *
     * @return boolean
     * @exception SQLException
     *                This is thrown if this Blob is closed.
     */
    public boolean isNull() throws SQLException {
        checkClosed(isClose);
        return wasNull;
    }

    /**
     * This returns the number of bytes in the length of this BLOB.
     *
     *
     * @exception SQLException
     */
    public long length() throws SQLException {
        trace("JdbcOdbcBlob.length");
        checkClosed(isClose);
        return total_length;
    }

    /**
     * Searching for a Blob pattern is not supported.
     *
     * @exception SQLException
     *                Always thrown.
     */
    public long position(Blob pattern, long start) throws SQLException {
        // Always throws; the built exception has no SQLState.
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Blob.position(Blob, long)", null);
    }

    /**
     * Searching for a byte pattern is not supported.
     *
     * @exception SQLException
     *                Always thrown.
     */
    public long position(byte[] pattern, long start) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Blob.position(byte[], long)", null);
    }

    public void free() throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Blob.free()", null);
    }

    public InputStream getBinaryStream(long pos, long length) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Blob.getBinaryStream(long, long)", null);
    }

    public java.io.OutputStream setBinaryStream(long pos) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Blob.setBinaryStream(long)", null);
    }

    public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Blob.setBytes(long, byte[], int, int)", null);
    }

    public int setBytes(long pos, byte[] bytes) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Blob.setBytes(long, byte[])", null);
    }

    public void truncate(long len) throws SQLException {
        throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Blob.truncate(long)", null);
    }
}
