/*
 * Wraps a character large object from one column of a statement's current result as a read-only
 * Clob. The constructor records the value's total length and the native LOB handle, and later
 * calls use them: length returns the stored size, getSubString fetches a slice through the handle,
 * and getAsciiStream builds a stream over it that the connection tracks. close only sets a flag
 * that the reading methods check; writing, searching, freeing and character-stream access throw
 * the unsupported-operation error.
 */
package dbmaker.sql;

import java.io.InputStream;
import java.io.Reader;
import java.sql.Clob;
import java.sql.SQLException;

public class JdbcOdbcClob extends JdbcOdbc
  implements Clob
{
  protected JdbcOdbcAPI ODBCOBJ;
  protected JdbcOdbcConnection myConnection;
  protected int hDBC;
  protected int hSTMT;
  protected int total_length;
  protected int hBLOB;
  protected boolean wasNull;
  protected boolean isClose;

  public JdbcOdbcClob(JdbcOdbcAPI api, JdbcOdbcConnection connection, int statementHandle, int column)
    throws SQLException
  {
    this.ODBCOBJ = api;
    this.myConnection = connection;
    this.hDBC = this.myConnection.getHDBC();
    this.hSTMT = statementHandle;
    byte[] bytes = new byte[1];
    // The one-byte buffer is passed only so the call returns the total length; the byte itself is
    // not kept.
    this.total_length = this.ODBCOBJ.jdbcGetDataStream(this.hSTMT, column, 1, bytes, 0);
    this.hBLOB = this.ODBCOBJ.jdbcGetBlobHandle(this.hSTMT, column);
    // A handle of 0 marks SQL NULL; otherwise wasNull keeps its default false.
    if (this.hBLOB == 0)
      this.wasNull = true;
    this.isClose = false;
  }

  public void close()
  {
    // Nothing native is released here; later reads fail in checkClosed.
    this.isClose = true;
  }

  public InputStream getAsciiStream()
    throws SQLException
  {
    trace("JdbcOdbcClob.getAsciiStream");
    checkClosed(this.isClose);
    JdbcOdbcInputStream stream = new JdbcOdbcInputStream(this.ODBCOBJ, this.hDBC);
    this.myConnection.registerInputStream(stream);
    return stream.createBlobInputStream(this.hBLOB, this.total_length);
  }

  public Reader getCharacterStream()
    throws SQLException
  {
    throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Clob.getCharacterStream", null);
  }

  public String getSubString(long pos, int length)
    throws SQLException
  {
    trace("JdbcOdbcClob.getSubString");
    // This form of JDBCError throws, so a bad position or length stops here.
    if (pos < 1L)
      JDBCError(JdbcErr.JERR_INV_START_POS, null);
    if (length < 0)
      JDBCError(JdbcErr.JERR_INV_GET_LENGTH, null);
    checkClosed(this.isClose);
    // Positions start at 1 while the native offset starts at 0, so pos 1 with length 5 fetches the
    // first five bytes; the bytes become a String in the platform default charset.
    byte[] bytes = this.ODBCOBJ.jdbcGetBlob(this.hBLOB, pos - 1L, length);
    return new String(bytes);
  }

  public boolean isNull()
    throws SQLException
  {
    checkClosed(this.isClose);
    return this.wasNull;
  }

  public long length()
    throws SQLException
  {
    trace("JdbcOdbcClob.length");
    checkClosed(this.isClose);
    // Returns the length measured in the constructor, widened from int, without asking the driver
    // again.
    return this.total_length;
  }

  public long position(String searchString, long start)
    throws SQLException
  {
    throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Clob.position(String, long)", null);
  }

  public long position(Clob searchClob, long start)
    throws SQLException
  {
    throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Clob.position(Clob, long)", null);
  }

  public void free()
    throws SQLException
  {
    throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Clob.free()", null);
  }

  public Reader getCharacterStream(long pos, long length)
    throws SQLException
  {
    throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Clob.getCharacterStream(long, long)", null);
  }

  public java.io.OutputStream setAsciiStream(long pos)
    throws SQLException
  {
    throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Clob.setAsciiStream(long)", null);
  }

  public java.io.Writer setCharacterStream(long pos)
    throws SQLException
  {
    throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Clob.setCharacterStream(long)", null);
  }

  public int setString(long pos, String str, int offset, int len)
    throws SQLException
  {
    throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Clob.setString(long, String, int, int)", null);
  }

  public int setString(long pos, String str)
    throws SQLException
  {
    throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Clob.setString(long, String)", null);
  }

  public void truncate(long len)
    throws SQLException
  {
    throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "Clob.truncate(long)", null);
  }
}
