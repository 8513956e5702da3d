/*
 * Answers JDBC column-metadata queries for one result set by reading ODBC column attributes
 * through odbcApi. Each per-column method follows the same order: trace the call, check that the
 * result set is still open, test the 1-based index against the column count cached at
 * construction, translate the index with resultSet.mapColumn, then read one SQL_DESC_* attribute
 * on the statement handle. String and integer attributes come from separate odbcApi calls, and the
 * boolean methods compare the integer with one ODBC constant. Type queries instead use the result
 * set's own ODBC type, converted by odbc2JavaType, and getColumnClassName passes that through
 * mapClass to get a class name.
 */
package dbmaker.sql;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Holds no column data apart from the cached count, so every other answer is fetched from the
 * driver when it is asked for.
 */
public class JdbcOdbcResultSetMetaData extends JdbcOdbc
    implements ResultSetMetaData
{
  //---- jdbcodbc Data Members ----//
  protected JdbcOdbcAPI odbcApi;
  /**
   * Statement handle passed unchanged as the first argument of every attribute call.
   */
  protected int hstmt;
  /**
   * Supplies the closed flag checked before each query, the column count, the mapColumn
   * translation and the ODBC column types.
   */
  protected JdbcOdbcResultSet resultSet;

  //---- odbc data Members ----//
  protected int columnCount;

  /**
   * Creates ResultSetMetaData object.
   */
  public JdbcOdbcResultSetMetaData (JdbcOdbcAPI odbcApi, int hstmt, JdbcOdbcResultSet resultSet)
      throws SQLException
  {
    trace ("new ResultSetMetaData");
    // The closed check comes before the column count is read below.
    checkClosed (resultSet.isClose());

    this.odbcApi = odbcApi;
    this.resultSet = resultSet;
    this.hstmt = hstmt;
    // For example, a count of 3 means later calls accept column indexes 1 to 3.
    this.columnCount = resultSet.getColumnCount();
  }

  /**
   * Returns the catalog for this column
   */
  public String getCatalogName (int column) throws SQLException
  {
    trace ("ResultSetMetaData.getCatalogName(" + column + ")");
    checkClosed (resultSet.isClose());
    // Indexes are 1-based: with columnCount 3, column 0 and column 4 fail this test while 1, 2 and
    // 3 pass. The same test guards every per-column method below.
    if ((column <= 0) || (column > this.columnCount))
      JDBCError (JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.getCatalogName(" + column + ")");
    // The range test applies to the caller's numbering; only after it passes is the index
    // translated into the number used for the driver and type lookups.
    column = resultSet.mapColumn(column);
    // The attribute is read for the mapped column, so a caller's column 1 may be asked for under a
    // different number.
    return (odbcApi.jdbcColAttributeStr(this.hstmt, column, odbcApi.SQL_DESC_CATALOG_NAME));
  }

  /**
   * Returns fully-qualified Java class name. 
   */
  public String getColumnClassName (int column) throws SQLException
  {
    trace ("ResultSetMetaData.getColumnClassName(" + column + ")");
    checkClosed (resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError (JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.getColumnClassName(" + column + ")");

    column = resultSet.mapColumn(column);
    // resultSet.getColumnType yields an ODBC type code for the mapped column; odbc2JavaType turns
    // it into a java.sql.Types value, which is the form mapClass switches on.
    int type = JdbcOdbcResultSet.odbc2JavaType(resultSet.getColumnType (column));
    // Yields null when the converted type has no case in mapClass.
    return (mapClass(type));
  }

  /**
   * Returns the number of columns in this ResultSet.
   */
  public int getColumnCount() throws SQLException
  {
    trace ("ResultSetMetaData.getColumnCount()");
    checkClosed (resultSet.isClose());
    // The value comes from the constructor's cache, not from a new driver call.
    return this.columnCount;
  }

  /**
   * Returns the normal maximum number of chars for this column.
   */
  public int getColumnDisplaySize (int column) throws SQLException
  {
    trace ("ResultSetMetaData.getColumnDisplaySize(" + column + ")");
    checkClosed (resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError (JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.getColumnDisplaySize(" + column + ")");

    column = resultSet.mapColumn(column);
    // Integer attribute, read through the integer variant of the attribute call.
    return (odbcApi.jdbcColAttributeInt(this.hstmt, column, odbcApi.SQL_DESC_DISPLAY_SIZE));
  }

  /**
   * Returns the suggested Label for use in headers for this column.
   */
  public String getColumnLabel (int column) throws SQLException
  {
    trace ("ResultSetMetaData.getColumnLabel(" + column + ")");
    checkClosed (resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError (JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.getColumnLabel(" + column + ")");

    column = resultSet.mapColumn(column);
    // The label is a separate attribute from the name read by getColumnName, so the two calls can
    // return different strings for the same column.
    return (odbcApi.jdbcColAttributeStr(this.hstmt, column, odbcApi.SQL_DESC_LABEL));
  }

  /**
   * Returns the column name of the specified column number.
   */
  public String getColumnName (int column) throws SQLException
  {
    trace ("ResultSetMetaData.getColumnName(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.getColumnName(" + column + ")");

    column = resultSet.mapColumn(column);
    // The name is read fresh from the driver on every call; nothing is cached per column.
    return (odbcApi.jdbcColAttributeStr(this.hstmt, column, odbcApi.SQL_DESC_NAME));
  }

  /**
   * Returns the column JDBC SQL type.
   */
    public int getColumnType(int column) throws SQLException
  {
    trace ("ResultSetMetaData.getColumnType(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.getColumnType(" + column + ")");

    column = resultSet.mapColumn(column);
    // The type comes from the result set's own bookkeeping rather than from a driver attribute
    // call. It is an ODBC code, converted to java.sql.Types as in getColumnClassName.
    return (JdbcOdbcResultSet.odbc2JavaType(resultSet.getColumnType(column)));
  }

  /**
   * Returns the column type name used by the data source.
   */
  public String getColumnTypeName (int column) throws SQLException
  {
    trace ("ResultSetMetaData.getColumnTypeName(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.getColumnTypeName(" + column + ")");

    column = resultSet.mapColumn(column);
    // The driver's own type name string, as opposed to the numeric java.sql.Types code that
    // getColumnType derives from the result set.
    return (odbcApi.jdbcColAttributeStr(this.hstmt, column, odbcApi.SQL_DESC_TYPE_NAME));
  }

  /**
   * The column's number of decimal digits.
   */
  public int getPrecision (int column) throws SQLException
  {
    trace ("ResultSetMetaData.getPrecision(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.getPrecision(" + column + ")");

    column = resultSet.mapColumn(column);
    // Precision is taken directly from the driver attribute with no conversion or range
    // adjustment.
    return (odbcApi.jdbcColAttributeInt(this.hstmt, column, odbcApi.SQL_DESC_PRECISION));
  }

  /**
   * The column's number of digits to right of the decimal point.
   */
  public int getScale (int column) throws SQLException
  {
    trace ("ResultSetMetaData.getScale(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.getScale(" + column + ")");

    column = resultSet.mapColumn(column);
    // Scale is returned as the driver reports it, like precision above.
    return (odbcApi.jdbcColAttributeInt(this.hstmt, column, odbcApi.SQL_DESC_SCALE));
  }

  /**
   * The column's schema name.
   */
  public String getSchemaName (int column) throws SQLException
  {
    trace ("ResultSetMetaData.getSchemaName" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.getSchemaName" + column + ")");

    column = resultSet.mapColumn(column);
    // Schema name string for the mapped column, read like the catalog and table names.
    return (odbcApi.jdbcColAttributeStr(this.hstmt, column, odbcApi.SQL_DESC_SCHEMA_NAME));
  }

  /**
   * The name of the table, if any.
   */
  public String getTableName (int column) throws SQLException
  {
    trace ("ResultSetMetaData.getTableName(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.getTableName(" + column + ")");

    column = resultSet.mapColumn(column);
    return (odbcApi.jdbcColAttributeStr(this.hstmt, column, odbcApi.SQL_DESC_TABLE_NAME));
  }

  /**
   * Is this column an auto-incrementing column?
   */
  public boolean isAutoIncrement (int column) throws SQLException
  {
    trace ("ResultSetMetaData.isAutoIncrement(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.isAutoIncrement(" + column + ")");

    column = resultSet.mapColumn(column);
    // Only an exact SQL_TRUE counts as auto-incrementing; any other value the driver returns gives
    // false.
    if (odbcApi.jdbcColAttributeInt(this.hstmt, column, odbcApi.SQL_DESC_AUTO_UNIQUE_VALUE) == odbcApi.SQL_TRUE)
      return true;
    else
      return false;
  }

  /**
   * Is this column case-sensitive ?
   */
  public boolean isCaseSensitive (int column) throws SQLException
  {
    trace ("ResultSetMetaData.isCaseSensitive(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.isCaseSensitive(" + column + ")");

    column = resultSet.mapColumn(column);
    // As with isAutoIncrement, only an exact SQL_TRUE gives true.
    if (odbcApi.jdbcColAttributeInt(this.hstmt, column, odbcApi.SQL_DESC_CASE_SENSITIVE) == odbcApi.SQL_TRUE)
      return true;
    else
      return false;
  }

  /**
   * Does the column represent a Currency value ?
   */
  public boolean isCurrency (int column) throws SQLException
  {
    trace ("ResultSetMetaData.isCurrency(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.isCurrency(" + column + ")");

    column = resultSet.mapColumn(column);
    // Currency is decided by the fixed precision and scale attribute, so any column the driver
    // flags with SQL_TRUE there is reported as currency.
    if (odbcApi.jdbcColAttributeInt(this.hstmt, column, odbcApi.SQL_DESC_FIXED_PREC_SCALE) == odbcApi.SQL_TRUE)
      return true;
    else
      return false;
  }

  /**
   * Is a write on the column definitely going to succeed ?
   */
  public boolean isDefinitelyWritable (int column) throws SQLException
  {
    trace ("ResultSetMetaData.isDefinitelyWritable(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.isDefinitelyWritable(" + column + ")");

    column = resultSet.mapColumn(column);
    // Only an updatable value equal to SQL_TRUE gives true; this reads the same attribute as
    // isReadOnly and isWritable but tests a different constant.
    if (odbcApi.jdbcColAttributeInt(this.hstmt, column, odbcApi.SQL_DESC_UPDATABLE) == odbcApi.SQL_TRUE)
      return true;
    else
      return false;
  }

  /**
   * Does the column shows if it can contain nullable values?
   */
  public int isNullable (int column) throws SQLException
  {
    trace ("ResultSetMetaData.isNullable(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.isNullable(" + column + ")");

    column = resultSet.mapColumn(column);
    // The driver's code is converted to the ResultSetMetaData constants: SQL_NULLABLE gives
    // columnNullable, SQL_NO_NULLS gives columnNoNulls, and any other value gives
    // columnNullableUnknown.
    int ODBCnullable = odbcApi.jdbcColAttributeInt(this.hstmt, column, odbcApi.SQL_DESC_NULLABLE);
    if (ODBCnullable == odbcApi.SQL_NULLABLE)
      return columnNullable;
    else if (ODBCnullable == odbcApi.SQL_NO_NULLS)
      return columnNoNulls;
    else
      return columnNullableUnknown;
  }

  /**
   * Is a write not possible on column?
   */
  public boolean isReadOnly (int column) throws SQLException
  {
    trace ("ResultSetMetaData.isReadOnly(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.isReadOnly(" + column + ")");

    column = resultSet.mapColumn(column);
    // True only when the updatable attribute equals SQL_ATTR_READONLY. isWritable makes the same
    // comparison negated, so for a given column exactly one of the two returns true.
    if (odbcApi.jdbcColAttributeInt(this.hstmt, column, odbcApi.SQL_DESC_UPDATABLE) == odbcApi.SQL_ATTR_READONLY)
      return true;
    else
      return false;
  }

  /**
   * Can you use in a where clause ?
   */
  public boolean isSearchable (int column) throws SQLException
  {
    trace ("ResultSetMetaData.isSearchable(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.isSearchable(" + column + ")");

    column = resultSet.mapColumn(column);
    // The test is inverted: any searchability value other than SQL_PRED_NONE counts as searchable.
    if (odbcApi.jdbcColAttributeInt(this.hstmt, column, odbcApi.SQL_DESC_SEARCHABLE) == odbcApi.SQL_PRED_NONE)
      return false;
    else
      return true;
  }

  /**
   * Is the column a signed number?
   */
  public boolean isSigned (int column) throws SQLException
  {
    trace ("ResultSetMetaData.isSigned(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.isSigned(" + column + ")");

    column = resultSet.mapColumn(column);
    // The unsigned flag is read and inverted: SQL_TRUE means unsigned and gives false, and any
    // other value gives true.
    if (odbcApi.jdbcColAttributeInt(this.hstmt, column, odbcApi.SQL_DESC_UNSIGNED) == odbcApi.SQL_TRUE)
      return false;
    else
      return true;

  }

  /**
   * Does a write to this column indicates a changed value ?
   */
  public boolean isWritable (int column) throws SQLException
  {
    trace ("ResultSetMetaData.isWritable(" + column + ")");
    checkClosed(resultSet.isClose());
    if ((column <= 0) || (column > this.columnCount))
      JDBCError(JdbcErr.JERR_INV_COLUMN_NUM, "ResultSetMetaData.isWritable(" + column + ")");

    column = resultSet.mapColumn(column);
    // A write may succeed unless the column is read-only: writable (1) or state unknown (2).
    if (odbcApi.jdbcColAttributeInt(this.hstmt, column, odbcApi.SQL_DESC_UPDATABLE) != odbcApi.SQL_ATTR_READONLY)
      return true;
    else
      return false;
  }

  /**
   * This method is for getColumnClassName
   */
  public String mapClass (int columnType) throws SQLException
  {
    // The argument is a java.sql.Types code, as produced by odbc2JavaType in getColumnClassName.
    // Each case builds a new String holding the class name rather than returning the literal
    // itself.
    trace ("ResultSetMetaData.mapClass" + columnType + ")");
    // Several SQL types share one name: VARCHAR, BINARY, VARBINARY, DECIMAL and NUMERIC all give
    // java.lang.String, while OTHER, NULL, JAVA_OBJECT, DISTINCT, STRUCT and REF all give
    // java.lang.Object.
    switch (columnType)
    {
      case java.sql.Types.BIT:
        return new String ("java.lang.Boolean"); //-7
      case java.sql.Types.CHAR:
        return new String ("java.lang.Character");
      case java.sql.Types.VARCHAR:
        return new String ("java.lang.String");
      case java.sql.Types.LONGVARCHAR:
        return new String ("java.lang.StringBuffer");
      case java.sql.Types.VARBINARY:
        return new String ("java.lang.String");
      case java.sql.Types.BINARY:
        return new String ("java.lang.String");
      case java.sql.Types.LONGVARBINARY:
        return new String ("java.lang.StringBuffer");
      case java.sql.Types.TINYINT:
        return new String ("java.lang.StringBuffer");
      case java.sql.Types.SMALLINT:
        return new String ("java.lang.Integer");
      case java.sql.Types.INTEGER:
        return new String ("java.lang.Integer"); //4
      case java.sql.Types.BIGINT:
        return new String ("java.lang.Long");
      case java.sql.Types.DECIMAL:
        return new String ("java.lang.String");
      case java.sql.Types.NUMERIC:
        return new String ("java.lang.String");
      case java.sql.Types.REAL:
        return new String ("java.lang.Float");
      case java.sql.Types.FLOAT:
        return new String ("java.lang.Float");
      case java.sql.Types.DOUBLE:
        return new String ("java.lang.Double"); //8
      case java.sql.Types.DATE:
        return new String ("java.sql.Date"); //91
      case java.sql.Types.TIME:
        return new String ("java.sql.Time"); //92
      case java.sql.Types.TIMESTAMP:
        return new String ("java.sql.Timestamp");
      case java.sql.Types.OTHER:
        return new String ("java.lang.Object"); //1111
      case java.sql.Types.NULL:
        return new String ("java.lang.Object"); //0
      case java.sql.Types.ARRAY:
        return new String ("java.sql.Array"); //2003
      case java.sql.Types.CLOB:
        return new String ("java.lang.StringBuffer"); //2005
      case java.sql.Types.JAVA_OBJECT:
        return new String ("java.lang.Object"); //2000
      case java.sql.Types.DISTINCT:
        return new String ("java.lang.Object"); //2001
      case java.sql.Types.STRUCT:
        return new String ("java.lang.Object"); //2002
      case java.sql.Types.REF:
        return new String ("java.lang.Object"); //2006
      case java.sql.Types.BLOB:
        return new String ("java.lang.StringBuffer"); //2004
      // Any code without a case yields null, which getColumnClassName hands back to its caller
      // unchanged.
      default:
        return null;
    }
  }

  /**
   * Always throws: JDBCError returns the unsupported-operation exception and this line throws it,
   * so no iface is ever reported as wrapped.
   */
  public boolean isWrapperFor(Class<?> iface)
    throws SQLException
  {
    throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSetMetaData.isWrapperFor(Class)", null);
  }

  /**
   * Never returns a value; like isWrapperFor it throws the unsupported-operation error for every
   * iface argument.
   */
  public <T> T unwrap(Class<T> iface)
    throws SQLException
  {
    throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "ResultSetMetaData.unwrap(Class)", null);
  }
}
