/*
 * Answers JDBC DatabaseMetaData questions for one connection through an ODBC-style bridge and the
 * connection handle captured at construction. Scalar answers read an info value with
 * jdbcGetInfoStr, jdbcGetInfoShort or jdbcGetInfoInt, then compare it with "Y", "N", "F" or fixed
 * numbers, or test bits; the function-list methods turn bitmasks into comma-separated names.
 * Catalog queries allocate a statement, run one catalog routine and hand the handle to a new
 * JdbcOdbcResultSet, freeing it only if the routine throws. getCatalogs, getSchemas and
 * getTableTypes reuse getTables with a column mapping. Most methods trace and check closure first,
 * and some answers are fixed or unsupported.
 */
package dbmaker.sql;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * trace, checkClosed and JDBCError are inherited from JdbcOdbc and not defined here. Every method
 * relies on them to log the call, test the connection's closed flag and build driver errors.
 */
public class JdbcOdbcDatabaseMetaData extends JdbcOdbc implements DatabaseMetaData{
	/**
	 * Bridge that serves every info lookup and catalog routine here. Each result set built by this
	 * class receives this same instance along with its statement handle.
	 */
	protected JdbcOdbcAPI odbcApi;
	/**
	 * Owning connection. Its closed flag is read again on each call, and getConnection and getURL
	 * answer directly from this object.
	 */
	protected JdbcOdbcConnection conn;
	/**
	 * Connection handle copied once in the constructor. Every info read and statement allocation
	 * uses this copy rather than asking conn again, while closure is still tested through conn on
	 * each call.
	 */
	protected int hdbc;

	/**
	 * The closed check runs before any field is assigned, so it tests the conn argument itself. A
	 * rejected connection leaves no half-built object, because all three fields are stored only
	 * after the check.
	 */
	public JdbcOdbcDatabaseMetaData(JdbcOdbcAPI odbcApi, JdbcOdbcConnection conn) throws SQLException{
		trace("new DatabaseMetaData");
		checkClosed(conn.isClosed());
		this.odbcApi = odbcApi;
		this.conn = conn;
		this.hdbc=conn.getHDBC();
	}

	/**
	 * Answers true only when the info string equals "Y" exactly. compareTo is case-sensitive, so
	 * "y" or "YES" answer false. The other "Y" tests in this class follow the same pattern with a
	 * different info code.
	 */
	public boolean allProceduresAreCallable()
			throws SQLException{
		String result="Y";
		trace("DatabaseMetaData.allProceduresAreCallable()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,20).compareTo(result)!=0){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * Same exact "Y" test as allProceduresAreCallable, but it reads info code 19 instead of 20.
	 */
	public boolean allTablesAreSelectable()
			throws SQLException{
		String result="Y";
		trace("DatabaseMetaData.allTablesAreSelectable()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,19).compareTo(result)!=0){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * Only the exact value 3 gives true. For example, the value 2 answers false here but answers
	 * true in supportsDataDefinitionAndDataManipulationTransactions, which reads the same code.
	 */
	public boolean dataDefinitionCausesTransactionCommit()
			throws SQLException{
		trace("DatabaseMetaData.dataDefinitionCausesTransactionCommit()");
		checkClosed(conn.isClosed());
		// One transaction-capability value feeds several methods. Only 3 means DDL commits, 2
		// means DDL and DML both run in transactions, and 4 means DDL is ignored.
		int txn=odbcApi.jdbcGetInfoShort(hdbc,46);
		if(txn==3){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Only the value 4 gives true. The four exact-value tests on code 46 (1, 2, 3 and 4) each
	 * claim one value, so at most one of them is true for a given driver answer.
	 * supportsTransactions accepts any nonzero value.
	 */
	public boolean dataDefinitionIgnoredInTransactions()
			throws SQLException{
		trace("DatabaseMetaData.dataDefinitionIgnoredInTransactions()");
		checkClosed(conn.isClosed());
		int txn=odbcApi.jdbcGetInfoShort(hdbc,46);
		if(txn==4){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Answers from the cursor type alone and never asks the driver. The three standard ResultSet
	 * types give false, and any other int throws the invalid-cursor-type error. The other
	 * cursor-type questions below share this switch and differ only in the fixed answer they
	 * return.
	 */
	public boolean deletesAreDetected(int type)
			throws SQLException{
		trace("DatabaseMetaData.deletesAreDetected("+type+")");
		checkClosed(conn.isClosed());
		switch(type){
		case ResultSet.TYPE_FORWARD_ONLY:
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
		case ResultSet.TYPE_SCROLL_SENSITIVE:
			return false;
		default:
			throw JDBCError(JdbcErr.JERR_INV_CURSOR_TYPE,"DatabaseMetaData.deletesAreDetected("+type+")",null);
		}
	}

	/**
	 * Exact "Y" test on info code 103. Any other string, including "N", answers false.
	 */
	public boolean doesMaxRowSizeIncludeBlobs()
			throws SQLException{
		String result="Y";
		trace("DatabaseMetaData.doesMaxRowSizeIncludeBlobs()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,103).compareTo(result)!=0){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * The scope must match one of the three bestRow constants, and this test runs before a
	 * statement is allocated. On success the live statement handle becomes part of the returned
	 * result set rather than being freed here.
	 */
	public java.sql.ResultSet getBestRowIdentifier(String catalog,String schema,
		String table,int scope,boolean nullable)
			throws SQLException{
		trace("DatabaseMetaData.getBestRowIdentifier("+catalog+","+schema+","+table+","+scope+","+nullable+")");
		checkClosed(conn.isClosed());
		if((scope!=DatabaseMetaData.bestRowSession)&&(scope!=DatabaseMetaData.bestRowTemporary)&&(scope!=DatabaseMetaData.bestRowTransaction))
			JDBCError(JdbcErr.JERR_INV_SCOPE_VALUE,"DatabaseMetaData.getBestRowIdentifier("+scope+")");
		// Each call allocates a fresh statement. The catalog methods below repeat the same
		// sequence: allocate, run the routine, free only on failure, then wrap the handle.
		int hstmt=odbcApi.jdbcAllocStmt(hdbc);
		try{
			// Passes selector 1 with the caller's scope and nullable flag. getVersionColumns calls
			// the same routine with selector 2 and fixed values for both.
			odbcApi.jdbcSpecialColumns(hstmt,1,catalog,schema,table,scope,nullable);
		}
		catch(SQLException e){
			// Frees the handle with option 1 before rethrowing. A failed catalog routine therefore
			// leaves no statement allocated, and the result set constructor is never reached.
			odbcApi.jdbcFreeStmt(hstmt,1);
			throw e;
		}
		// On success the handle passes to the result set, and this method does not free it.
		return new JdbcOdbcResultSet(odbcApi,null,hstmt,true);
	}

	/**
	 * Returned exactly as the driver reports it, with no trimming or default value applied.
	 */
	public String getCatalogSeparator()
			throws SQLException{
		trace("DatabaseMetaData.getCatalogSeparator()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoStr(hdbc,41);
	}

	public String getCatalogTerm()
			throws SQLException{
		trace("DatabaseMetaData.getCatalogTerm()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoStr(hdbc,42);
	}

	/**
	 * Catalogs come from the table listing's list of catalogs ("%" catalog, other names empty),
	 * narrowed to the first column. The mapping must match column order in the table listing.
	 * Changing getTables output order would shift which column appears here.
	 */
	public java.sql.ResultSet getCatalogs()
			throws SQLException{
		trace("DatabaseMetaData.getCatalogs()");
		checkClosed(conn.isClosed());
		// Empty strings are passed, not null, for schema and table name.
		JdbcOdbcResultSet rs=(JdbcOdbcResultSet)getTables("%","","",null);
		int[] col={1};
		rs.setColumnMapping(col);
		return rs;
	}

	/**
	 * After the closed check this method always throws the unsupported-operation error, whatever
	 * the arguments are.
	 */
	public java.sql.ResultSet getColumnPrivileges(String catalog,String schema,
		String table,String columnNamePattern)
			throws SQLException{
		trace("DatabaseMetaData.getColumnPrivileges("+catalog+","+schema+","+table+","+columnNamePattern+")");
		checkClosed(conn.isClosed());
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,"DatabaseMetaData.getColumnPrivileges()",null);
	}

	/**
	 * All four names and patterns pass straight through to jdbcColumns, nulls included. Any
	 * pattern matching and escape handling are left to that routine.
	 */
	public java.sql.ResultSet getColumns(String catalog,String schemaPattern,String tableNamePattern,String columnNamePattern)
			throws SQLException{
		trace("DatabaseMetaData.getColumns("+catalog+","+schemaPattern+","+tableNamePattern+","+columnNamePattern+")");
		checkClosed(conn.isClosed());
		int hstmt=odbcApi.jdbcAllocStmt(hdbc);
		try{
			odbcApi.jdbcColumns(hstmt,catalog,schemaPattern,tableNamePattern,columnNamePattern);
		}
		catch(SQLException e){
			odbcApi.jdbcFreeStmt(hstmt,1);
			throw e;
		}
		return new JdbcOdbcResultSet(odbcApi,null,hstmt,true);
	}

	/**
	 * Returns the stored connection object itself, so the caller gets the same instance this
	 * metadata object checks for closure.
	 */
	public java.sql.Connection getConnection()
			throws SQLException{
		trace("DatabaseMetaData.getConnection()");
		checkClosed(conn.isClosed());
		return conn;
	}

	/**
	 * The parent triple fills the first three name slots of jdbcForeignKeys and the foreign triple
	 * fills the last three. getExportedKeys and getImportedKeys call the same routine with one
	 * triple replaced by empty strings.
	 */
	public java.sql.ResultSet getCrossReference(String parentCatalog,String parentSchema,
		String parentTable,String foreignCatalog,String foreignSchema,String foreignTable)
			throws SQLException{
		trace("DatabaseMetaData.getCrossReference("+parentCatalog+","+parentSchema+","+parentTable+","+foreignCatalog+","+ foreignSchema+","+foreignTable+")");
		checkClosed(conn.isClosed());
		int hstmt=odbcApi.jdbcAllocStmt(hdbc);
		try{
			odbcApi.jdbcForeignKeys(hstmt,parentCatalog,parentSchema,parentTable,foreignCatalog,foreignSchema,foreignTable);
		}
		catch(SQLException e){
			odbcApi.jdbcFreeStmt(hstmt,1);
			throw e;
		}
		return new JdbcOdbcResultSet(odbcApi,null,hstmt,true);
	}

	public String getDatabaseProductName()
			throws SQLException{
		trace("DatabaseMetaData.getDatabaseProductName()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoStr(hdbc,17);
	}

	public String getDatabaseProductVersion()
			throws SQLException{
		trace("DatabaseMetaData.getDatabaseProductVersion()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoStr(hdbc,18);
	}

	/**
	 * Maps the single reported value to a Connection constant. Any value that is not exactly 1, 2,
	 * 4 or 8 matches no case and returns the initial 0. For example, 3 (two bits set) or 0 both
	 * return 0, which equals Connection.TRANSACTION_NONE.
	 */
	public int getDefaultTransactionIsolation()
			throws SQLException{
		int isolation=0;
		trace("DatabaseMetaData.getDefaultTransactionIsolation()");
		checkClosed(conn.isClosed());
		switch(odbcApi.jdbcGetInfoInt(hdbc,26)){
		case 1:
			isolation=Connection.TRANSACTION_READ_UNCOMMITTED;
			break;
		case 2:
			isolation=Connection.TRANSACTION_READ_COMMITTED;
			break;
		case 4:
			isolation=Connection.TRANSACTION_REPEATABLE_READ;
			break;
		case 8:
			isolation=Connection.TRANSACTION_SERIALIZABLE;
			break;
		}
		return isolation;
	}

	/**
	 * Fixed at 1 and done without a closed check, so it still answers after the connection closes.
	 * getDriverVersion builds its string from the same literal, so the two must change together.
	 */
	public int getDriverMajorVersion(){
		trace("DatabaseMetaData.getDriverMajorVersion()");
		return 1;
	}

	/**
	 * Fixed at 0 without a closed check. It pairs with getDriverMajorVersion and the version
	 * string built in getDriverVersion.
	 */
	public int getDriverMinorVersion(){
		trace("DatabaseMetaData.getDriverMinorVersion()");
		return 0;
	}

	/**
	 * Fixed name that does not depend on the driver behind the handle. Only the closed check can
	 * make this call fail.
	 */
	public String getDriverName()
			throws SQLException{
		trace("DatabaseMetaData.getDriverName()");
		checkClosed(conn.isClosed());
		return "dmJdbcOdbc";
	}

	/**
	 * Joins the literals 1 and 0 with a dot to give "1.0". Both digits must match
	 * getDriverMajorVersion and getDriverMinorVersion.
	 */
	public String getDriverVersion()
				throws SQLException{
		trace("DatabaseMetaData.getDriverVersion()");
		checkClosed(conn.isClosed());
		String ver=String.valueOf(1);
		ver += ".";
		ver += String.valueOf(0);
		return ver;
	}

	/**
	 * The given table fills the three parent slots, as getCrossReference fills them, and empty
	 * strings fill the three foreign slots.
	 */
	public java.sql.ResultSet getExportedKeys(String catalog,String schema,String table)
			throws SQLException{
		trace("DatabaseMetaData.getExportedKeys("+catalog+","+schema+","+table+")");
		checkClosed(conn.isClosed());
		int hstmt=odbcApi.jdbcAllocStmt(hdbc);
		try{
			odbcApi.jdbcForeignKeys(hstmt,catalog,schema,table,"","","");
		}
		catch(SQLException e){
			odbcApi.jdbcFreeStmt(hstmt,1);
			throw e;
		}
		return new JdbcOdbcResultSet(odbcApi,null,hstmt,true);
	}

	public String getExtraNameCharacters()
			throws SQLException{
		trace("DatabaseMetaData.getExtraNameCharacters()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoStr(hdbc,94);
	}

	public String getIdentifierQuoteString()
			throws SQLException{
		trace("DatabaseMetaData.getIdentifierQuoteString()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoStr(hdbc,29);
	}

	/**
	 * Reverse of getExportedKeys: empty strings fill the parent slots, and the given table fills
	 * the foreign slots.
	 */
	public java.sql.ResultSet getImportedKeys(String catalog,String schema,String table)
			throws SQLException{
		trace("DatabaseMetaData.getImportedKeys("+catalog+","+schema+","+table+")");
		checkClosed(conn.isClosed());
		int hstmt=odbcApi.jdbcAllocStmt(hdbc);
		try{
			odbcApi.jdbcForeignKeys(hstmt,"","","",catalog,schema,table);
		}
		catch(SQLException e){
			odbcApi.jdbcFreeStmt(hstmt,1);
			throw e;
		}
		return new JdbcOdbcResultSet(odbcApi,null,hstmt,true);
	}

	/**
	 * unique and approximate pass unchanged to jdbcStatistics. The trace line records only the
	 * three names.
	 */
	public java.sql.ResultSet getIndexInfo(String catalog,String schema,String table,boolean unique,boolean approximate)
			throws SQLException{
		trace("DatabaseMetaData.getIndexInfo("+catalog+","+schema+","+table+")");
		checkClosed(conn.isClosed());
		int hstmt=odbcApi.jdbcAllocStmt(hdbc);
		try{
			odbcApi.jdbcStatistics(hstmt,catalog,schema,table,unique,approximate);
		}
		catch(SQLException e){
			odbcApi.jdbcFreeStmt(hstmt,1);
			throw e;
		}
		return new JdbcOdbcResultSet(odbcApi,null,hstmt,true);
	}

	/**
	 * Read with jdbcGetInfoInt, as are codes 108, 102, 104, 105 and 10022. The other length and
	 * count limits here use jdbcGetInfoShort. In both cases the value is returned as read, with no
	 * default substituted.
	 */
	public int getMaxBinaryLiteralLength()
			throws SQLException{
		trace("DatabaseMetaData.getMaxBinaryLiteralLength()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoInt(hdbc,112);
	}

	/**
	 * The short reader's result is returned unchanged, so whatever number the driver gives, zero
	 * included, reaches the caller as is.
	 */
	public int getMaxCatalogNameLength()
			throws SQLException{
		trace("DatabaseMetaData.getMaxCatalogNameLength()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,34);
	}

	public int getMaxCharLiteralLength()
			throws SQLException{
		trace("DatabaseMetaData.getMaxCharLiteralLength()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoInt(hdbc,108);
	}

	public int getMaxColumnNameLength()
			throws SQLException{
		trace("DatabaseMetaData.getMaxColumnNameLength()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,30);
	}

	public int getMaxColumnsInGroupBy()
			throws SQLException{
		trace("DatabaseMetaData.getMaxColumnsInGroupBy()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,97);
	}

	public int getMaxColumnsInIndex()
			throws SQLException{
		trace("DatabaseMetaData.getMaxColumnsInIndex()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,98);
	}

	public int getMaxColumnsInOrderBy()
			throws SQLException{
		trace("DatabaseMetaData.getMaxColumnsInOrderBy()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,99);
	}

	public int getMaxColumnsInSelect()
			throws SQLException{
		trace("DatabaseMetaData.getMaxColumnsInSelect()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,100);
	}

	public int getMaxColumnsInTable()
			throws SQLException{
		trace("DatabaseMetaData.getMaxColumnsInTable()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,101);
	}

	/**
	 * Reads info code 0 through the short reader and returns it unchanged.
	 */
	public int getMaxConnections()
			throws SQLException{
		trace("DatabaseMetaData.getMaxConnections()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,0);
	}

	public int getMaxCursorNameLength()
			throws SQLException{
		trace("DatabaseMetaData.getMaxCursorNameLength()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,31);
	}

	public int getMaxIndexLength()
			throws SQLException{
		trace("DatabaseMetaData.getMaxIndexLength()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoInt(hdbc,102);
	}

	public int getMaxProcedureNameLength()
			throws SQLException{
		trace("DatabaseMetaData.getMaxProcedureNameLength()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,33);
	}

	public int getMaxRowSize()
			throws SQLException{
		trace("DatabaseMetaData.getMaxRowSize()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoInt(hdbc,104);
	}

	public int getMaxSchemaNameLength()
			throws SQLException{
		trace("DatabaseMetaData.getMaxSchemaNameLength()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,32);
	}

	public int getMaxStatementLength()
			throws SQLException{
		trace("DatabaseMetaData.getMaxStatementLength()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoInt(hdbc,105);
	}

	/**
	 * Unlike its neighbours, this method reads code 10022 with the int reader. The value is
	 * returned unchanged.
	 */
	public int getMaxStatements()
			throws SQLException{
		trace("DatabaseMetaData.getMaxStatements()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoInt(hdbc,10022);
	}

	public int getMaxTableNameLength()
			throws SQLException{
		trace("DatabaseMetaData.getMaxTableNameLength()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,35);
	}

	public int getMaxTablesInSelect()
			throws SQLException{
		trace("DatabaseMetaData.getMaxTablesInSelect()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,106);
	}

	public int getMaxUserNameLength()
			throws SQLException{
		trace("DatabaseMetaData.getMaxUserNameLength()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoShort(hdbc,107);
	}

	/**
	 * Walks the mask in the alphabetical order of the names rather than in bit order, so DEGREES
	 * (0x40000) comes right after COT (0x80). Example: a mask of 0x5 appends "ABS," then "ASIN,",
	 * and the final trim gives "ABS,ASIN". A mask of 0 adds nothing, and the trim is skipped.
	 */
	public String getNumericFunctions()
			throws SQLException{
		String func="";
		trace("DatabaseMetaData.getNumericFunctions()");
		checkClosed(conn.isClosed());
		// bitmask of the supported numeric scalar functions
		int numfunc=odbcApi.jdbcGetInfoInt(hdbc,49);
		if((numfunc&1)!=0)
			func+="ABS,";
		if((numfunc&2)!=0)
			func+="ACOS,";
		if((numfunc&4)!=0)
			func+="ASIN,";
		if((numfunc&8)!=0)
			func+="ATAN,";
		if((numfunc&0x10)!=0)
			func+="ATAN2,";
		if((numfunc&0x20)!=0)
			func+="CEILING,";
		if((numfunc&0x40)!=0)
			func+="COS,";
		if((numfunc&0x80)!=0)
			func+="COT,";
		if((numfunc&0x40000)!=0)
			func+="DEGREES,";
		if((numfunc&0x100)!=0)
			func+="EXP,";
		if((numfunc&0x200)!=0)
			func+="FLOOR,";
		if((numfunc&0x400)!=0)
			func+="LOG,";
		if((numfunc&0x80000)!=0)
			func+="LOG10,";
		if((numfunc&0x800)!=0)
			func+="MOD,";
		if((numfunc&0x10000)!=0)
			func+="PI,";
		if((numfunc&0x100000)!=0)
			func+="POWER,";
		if((numfunc&0x200000)!=0)
			func+="RADIANS,";
		if((numfunc&0x20000)!=0)
			func+="RAND,";
		if((numfunc&0x400000)!=0)
			func+="ROUND,";
		if((numfunc&0x1000)!=0)
			func+="SIGN,";
		if((numfunc&0x2000)!=0)
			func+="SIN,";
		if((numfunc&0x4000)!=0)
			func+="SQRT,";
		if((numfunc&0x8000)!=0)
			func+="TAN,";
		if((numfunc&0x800000)!=0)
			func+="TRUNCATE,";
		// Removes the one trailing comma. The length check keeps substring from being called with
		// an end index of -1 when no bit matched.
		if(func.length()>0)
			func=func.substring(0,func.length()-1);
		return func;
	}

	/**
	 * The table name is passed as given rather than as a pattern. The rest follows the same
	 * allocate, call, free-on-failure sequence.
	 */
	public java.sql.ResultSet getPrimaryKeys(String catalog,String schema,String table)
			throws SQLException{
		trace("DatabaseMetaData.getPrimaryKeys("+catalog+","+schema+","+table+")");
		checkClosed(conn.isClosed());
		int hstmt=odbcApi.jdbcAllocStmt(hdbc);
		try{
			odbcApi.jdbcPrimaryKeys(hstmt,catalog,schema,table);
		}
		catch(SQLException e){
			odbcApi.jdbcFreeStmt(hstmt,1);
			throw e;
		}
		return new JdbcOdbcResultSet(odbcApi,null,hstmt,true);
	}

	/**
	 * The catalog argument reaches jdbcProcedureColumns, although the trace line leaves it out.
	 */
	public java.sql.ResultSet getProcedureColumns(String catalog,String schemaPattern,
		String procedureNamePattern,String columnNamePattern)
			throws SQLException{
		trace("DatabaseMetaData.getProcedureColumns("+schemaPattern+","+procedureNamePattern+","+ columnNamePattern+")");
		checkClosed(conn.isClosed());
		int hstmt=odbcApi.jdbcAllocStmt(hdbc);
		try{
			odbcApi.jdbcProcedureColumns(hstmt,catalog,schemaPattern,procedureNamePattern,columnNamePattern);
		}
		catch(SQLException e){
			odbcApi.jdbcFreeStmt(hstmt,1);
			throw e;
		}
		return new JdbcOdbcResultSet(odbcApi,null,hstmt,true);
	}

	public String getProcedureTerm()
			throws SQLException{
		trace("DatabaseMetaData.getProcedureTerm()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoStr(hdbc,40);
	}

	/**
	 * Catalog, schema pattern and procedure pattern pass unchanged to jdbcProcedures. The handle
	 * is wrapped on success as in the other catalog calls.
	 */
	public java.sql.ResultSet getProcedures(String catalog,String schemaPattern,
		String procedureNamePattern)
			throws SQLException{
		trace("DatabaseMetaData.getProcedures("+catalog+","+schemaPattern+","+ procedureNamePattern+")");
		checkClosed(conn.isClosed());
		int hstmt=odbcApi.jdbcAllocStmt(hdbc);
		try{
			odbcApi.jdbcProcedures(hstmt,catalog,schemaPattern,procedureNamePattern);
		}
		catch(SQLException e){
			odbcApi.jdbcFreeStmt(hstmt,1);
			throw e;
		}
		return new JdbcOdbcResultSet(odbcApi,null,hstmt,true);
	}

	/**
	 * Returned as the single string the driver gives. It is not parsed or merged with any list
	 * held here.
	 */
	public String getSQLKeywords()
			throws SQLException{
		trace("DatabaseMetaData.getSQLKeywords()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoStr(hdbc,89);
	}

	public String getSchemaTerm()
			throws SQLException{
		trace("DatabaseMetaData.getSchemaTerm()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoStr(hdbc,39);
	}

	public java.sql.ResultSet getSchemas()
			throws SQLException{
		trace("DatabaseMetaData.getSchemas()");
		checkClosed(conn.isClosed());
		// A null types array leaves the type list as an empty string. Schemas are the second
		// column of the table listing's list of schemas ("%" schema, other names empty).
		JdbcOdbcResultSet rs=(JdbcOdbcResultSet)getTables("","%","",null);
		// Column 2 of the table listing is the only column exposed. This must stay in step with
		// getTables' column order.
		int[] col={2};
		rs.setColumnMapping(col);
		return rs;
	}

	public String getSearchStringEscape()
			throws SQLException{
		trace("DatabaseMetaData.getSearchStringEscape()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoStr(hdbc,14);
	}

	/**
	 * Uses the same alphabetical walk as getNumericFunctions over the mask at code 50. LOCATE and
	 * LOCATE_2 come from separate bits (0x20 and 0x10000), so a mask of 0x10020 lists
	 * "LOCATE,LOCATE_2".
	 */
	public String getStringFunctions()
			throws SQLException{
		String func="";
		trace("DatabaseMetaData.getStringFunctions()");
		checkClosed(conn.isClosed());
		// bitmask of the supported string scalar functions
		int strfunc=odbcApi.jdbcGetInfoInt(hdbc,50);
		if((strfunc&0x2000)!=0)
			func+="ASCII,";
		if((strfunc&0x80000)!=0)
			func+="BIT_LENGTH,";
		if((strfunc&0x4000)!=0)
			func+="CHAR,";
		if((strfunc&0x200000)!=0)
			func+="CHARACTER_LENGTH,";
		if((strfunc&0x100000)!=0)
			func+="CHAR_LENGTH,";
		if((strfunc&1)!=0)
			func+="CONCAT,";
		if((strfunc&0x8000)!=0)
			func+="DIFFERENCE,";
		if((strfunc&2)!=0)
			func+="INSERT,";
		if((strfunc&0x40)!=0)
			func+="LCASE,";
		if((strfunc&4)!=0)
			func+="LEFT,";
		if((strfunc&0x10)!=0)
			func+="LENGTH,";
		if((strfunc&0x20)!=0)
			func+="LOCATE,";
		if((strfunc&0x10000)!=0)
			func+="LOCATE_2,";
		if((strfunc&8)!=0)
			func+="LTRIM,";
		if((strfunc&0x400000)!=0)
			func+="OCTET_LENGTH,";
		if((strfunc&0x800000)!=0)
			func+="POSITION,";
		if((strfunc&0x80)!=0)
			func+="REPEAT,";
		if((strfunc&0x100)!=0)
			func+="REPLACE,";
		if((strfunc&0x200)!=0)
			func+="RIGHT,";
		if((strfunc&0x400)!=0)
			func+="RTRIM,";
		if((strfunc&0x20000)!=0)
			func+="SOUNDEX,";
		if((strfunc&0x40000)!=0)
			func+="SPACE,";
		if((strfunc&0x800)!=0)
			func+="SUBSTRING,";
		if((strfunc&0x1000)!=0)
			func+="UCASE,";
		// The same trailing-comma trim, guarded so that an empty result skips substring.
		if(func.length()>0)
			func=func.substring(0,func.length()-1);
		return func;
	}

	/**
	 * Only three bits are tested, and the names come out in the order DBNAME, IFNULL, USERNAME.
	 * Example: a mask of 0x5 sets bits 1 and 4, giving "IFNULL,USERNAME".
	 */
	public String getSystemFunctions()
			throws SQLException{
		String func="";
		trace("DatabaseMetaData.getSystemFunctions()");
		checkClosed(conn.isClosed());
		int sysfunc=odbcApi.jdbcGetInfoInt(hdbc,51);
		if((sysfunc&2)!=0)
			func+="DBNAME,";
		if((sysfunc&4)!=0)
			func+="IFNULL,";
		if((sysfunc&1)!=0)
			func+="USERNAME,";
		if(func.length()>0)
			func=func.substring(0,func.length()-1);
		return func;
	}

	/**
	 * After the closed check this method always throws the unsupported-operation error. The trace
	 * line omits the arguments.
	 */
	public java.sql.ResultSet getTablePrivileges(String catalog,String schemaPattern,
		String tableNamePattern)
			throws SQLException{
		trace("DatabaseMetaData.getTablePrivileges()");
		checkClosed(conn.isClosed());
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,"DatabaseMetaData.getTablePrivileges()",null);
	}

	public java.sql.ResultSet getTableTypes()
			throws SQLException{
		trace("DatabaseMetaData.getTableTypes()");
		checkClosed(conn.isClosed());
		// Table types are the fourth column of the table listing's list of types ("%" type, names
		// empty). A single-element type array makes getTables pass just "%", with no comma.
		String[] type={"%"};
		JdbcOdbcResultSet rs=(JdbcOdbcResultSet)getTables("","","",type);
		// Only column 4 of the table listing is exposed, so the result has one column holding the
		// type names.
		int[] col={4};
		rs.setColumnMapping(col);
		return rs;
	}

	/**
	 * Joins the types array with commas into one string. For example, {"TABLE","VIEW"} becomes
	 * "TABLE,VIEW", and an empty array, like null, leaves "". getCatalogs, getSchemas and
	 * getTableTypes all go through this method, so a change to its argument handling changes their
	 * results too.
	 */
	public java.sql.ResultSet getTables(String catalog,String schemaPattern,
		String tableNamePattern,String[] types)
			throws SQLException{
		String tableTypes="";
		trace("DatabaseMetaData.getTables("+catalog+","+schemaPattern+","+ tableNamePattern+","+types+")");
		checkClosed(conn.isClosed());
		if(types!=null){
			for(short i=0;i<types.length;i++){
				// A comma goes before every element except the first, so no trailing comma needs
				// trimming here.
				if(i>0)
					tableTypes+=",";
				// Elements are appended as given, without quoting. String concatenation turns a
				// null element into the text "null".
				tableTypes+=types[i];
			}
		}
		int hstmt=odbcApi.jdbcAllocStmt(hdbc);
		try{
			odbcApi.jdbcTables(hstmt,catalog,schemaPattern,tableNamePattern,tableTypes);
		}
		catch(SQLException e){
			odbcApi.jdbcFreeStmt(hstmt,1);
			throw e;
		}
		return new JdbcOdbcResultSet(odbcApi,null,hstmt,true);
	}

	/**
	 * Uses the same alphabetical walk over the mask at code 52. CURDATE and CURRENT_DATE come from
	 * different bits (0x2 and 0x20000), so both can appear together. Example: a mask of 0x3 gives
	 * "CURDATE,NOW".
	 */
	public String getTimeDateFunctions()
			throws SQLException{
		String func="";
		trace("DatabaseMetaData.getTimeDateFunctions()");
		checkClosed(conn.isClosed());
		// bitmask of the supported time and date scalar functions
		int timedatefunc=odbcApi.jdbcGetInfoInt(hdbc,52);
		if((timedatefunc&2)!=0)
			func+="CURDATE,";
		if((timedatefunc&0x20000)!=0)
			func+="CURRENT_DATE,";
		if((timedatefunc&0x40000)!=0)
			func+="CURRENT_TIME,";
		if((timedatefunc&0x80000)!=0)
			func+="CURRENT_TIMESTAMP,";
		if((timedatefunc&0x200)!=0)
			func+="CURTIME,";
		if((timedatefunc&0x8000)!=0)
			func+="DAYNAME,";
		if((timedatefunc&4)!=0)
			func+="DAYOFMONTH,";
		if((timedatefunc&8)!=0)
			func+="DAYOFWEEK,";
		if((timedatefunc&0x10)!=0)
			func+="DAYOFYEAR,";
		if((timedatefunc&0x100000)!=0)
			func+="EXTRACT,";
		if((timedatefunc&0x400)!=0)
			func+="HOUR,";
		if((timedatefunc&0x800)!=0)
			func+="MINUTE,";
		if((timedatefunc&0x20)!=0)
			func+="MONTH,";
		if((timedatefunc&0x10000)!=0)
			func+="MONTHNAME,";
		if((timedatefunc&1)!=0)
			func+="NOW,";
		if((timedatefunc&0x40)!=0)
			func+="QUARTER,";
		if((timedatefunc&0x1000)!=0)
			func+="SECOND,";
		if((timedatefunc&0x2000)!=0)
			func+="TIMESTAMPADD,";
		if((timedatefunc&0x4000)!=0)
			func+="TIMESTAMPDIFF,";
		if((timedatefunc&0x80)!=0)
			func+="WEEK,";
		if((timedatefunc&0x100)!=0)
			func+="YEAR,";
		if(func.length()>0)
			func=func.substring(0,func.length()-1);
		return func;
	}

	/**
	 * Requests type info with 0 as the type argument. The rows are wrapped in a result set like
	 * the other catalog queries.
	 */
	public java.sql.ResultSet getTypeInfo()
			throws SQLException{
		trace("DatabaseMetaData.getTypeInfo()");
		checkClosed(conn.isClosed());
		int hstmt=odbcApi.jdbcAllocStmt(hdbc);
		try{
			odbcApi.jdbcGetTypeInfo(hstmt,0);
		}
		catch(SQLException e){
			odbcApi.jdbcFreeStmt(hstmt,1);
			throw e;
		}
		return new JdbcOdbcResultSet(odbcApi,null,hstmt,true);
	}

	/**
	 * After the closed check this method always throws the unsupported-operation error, whatever
	 * the arguments are.
	 */
	public java.sql.ResultSet getUDTs(String catalog,String schemaPattern,
		String typeNamePattern,int[] types)
			throws SQLException{
		trace("DatabaseMetaData.getUDTs()");
		checkClosed(conn.isClosed());
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,"DatabaseMetaData.getUDTs()",null);
	}

	/**
	 * Answers from the connection object rather than the driver handle, unlike getUserName.
	 */
	public String getURL()
			throws SQLException{
		trace("DatabaseMetaData.getURL()");
		checkClosed(conn.isClosed());
		return conn.getURL();
	}

	/**
	 * Asks the driver through the handle (code 47) instead of reading anything stored on conn.
	 */
	public String getUserName()
			throws SQLException{
		trace("DatabaseMetaData.getUserName()");
		checkClosed(conn.isClosed());
		return odbcApi.jdbcGetInfoStr(hdbc,47);
	}

	/**
	 * Calls the same special-columns routine as getBestRowIdentifier, but with selector 2, scope 0
	 * and nullable false fixed, so callers cannot vary those three.
	 */
	public java.sql.ResultSet getVersionColumns(String catalog,String schema,
		String table)
			throws SQLException{
		trace("DatabaseMetaData.getVersionColumns("+catalog+","+schema+","+table+")");
		checkClosed(conn.isClosed());
		int hstmt=odbcApi.jdbcAllocStmt(hdbc);
		try{
			odbcApi.jdbcSpecialColumns(hstmt,2,catalog,schema,table,
			0,false);
		}
		catch(SQLException e){
			odbcApi.jdbcFreeStmt(hstmt,1);
			throw e;
		}
		return new JdbcOdbcResultSet(odbcApi,null,hstmt,true);
	}

	/**
	 * Fixed false for each standard cursor type. Other type values throw, as in
	 * deletesAreDetected.
	 */
	public boolean insertsAreDetected(int type)
			throws SQLException{
		trace("DatabaseMetaData.insertsAreDetected("+type+")");
		checkClosed(conn.isClosed());
		switch(type){
		case ResultSet.TYPE_FORWARD_ONLY:
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
		case ResultSet.TYPE_SCROLL_SENSITIVE:
			return false;
		default:
			throw JDBCError(JdbcErr.JERR_INV_CURSOR_TYPE,"DatabaseMetaData.insertsAreDetected("+type+")",null);
		}
	}

	/**
	 * Only the value 1 gives true. Any other value, such as 0 or 2, answers false.
	 */
	public boolean isCatalogAtStart()
			throws SQLException{
		trace("DatabaseMetaData.isCatalogAtStart()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,114)==1){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Exact "Y" test on code 25. It reflects the driver's answer, not a flag read from conn.
	 */
	public boolean isReadOnly()
			throws SQLException{
		String result="Y";
		trace("DatabaseMetaData.isReadOnly()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,25).compareTo(result)!=0){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * The sense is inverted: the value 0 gives true, and every nonzero value gives false.
	 */
	public boolean nullPlusNonNullIsNull()
			throws SQLException{
		trace("DatabaseMetaData.nullPlusNonNullIsNull()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,22)==0){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * The four null-ordering methods read the same code 85. High tests for 0, start for 2 and end
	 * for 4, while low tests the lowest bit.
	 */
	public boolean nullsAreSortedAtEnd()
			throws SQLException{
		trace("DatabaseMetaData.nullsAreSortedAtEnd()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,85)==4){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * True only for the exact value 2.
	 */
	public boolean nullsAreSortedAtStart()
			throws SQLException{
		trace("DatabaseMetaData.nullsAreSortedAtStart()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,85)==2){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * True only for the exact value 0.
	 */
	public boolean nullsAreSortedHigh()
			throws SQLException{
		trace("DatabaseMetaData.nullsAreSortedHigh()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,85)==0){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Tests bit 1 instead of equality, so any odd value, such as 1 or 3, answers true. The values
	 * 0, 2 and 4 answer false here, so for each of those exactly one of the four methods is true.
	 */
	public boolean nullsAreSortedLow()
			throws SQLException{
		trace("DatabaseMetaData.nullsAreSortedLow()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoShort(hdbc,85)&1)!=0){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Fixed false for each standard cursor type. Invalid types throw.
	 */
	public boolean othersDeletesAreVisible(int type)
			throws SQLException{
		trace("DatabaseMetaData.othersDeletesAreVisible("+type+")");
		checkClosed(conn.isClosed());
		switch(type){
		case ResultSet.TYPE_FORWARD_ONLY:
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
		case ResultSet.TYPE_SCROLL_SENSITIVE:
			return false;
		default:
			throw JDBCError(JdbcErr.JERR_INV_CURSOR_TYPE,"DatabaseMetaData.othersDeletesAreVisible("+type+")",null);
		}
	}

	/**
	 * Fixed false for each standard type. The driver is not consulted.
	 */
	public boolean othersInsertsAreVisible(int type)
			throws SQLException{
		trace("DatabaseMetaData.othersInsertsAreVisible("+type+")");
		checkClosed(conn.isClosed());
		switch(type){
		case ResultSet.TYPE_FORWARD_ONLY:
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
		case ResultSet.TYPE_SCROLL_SENSITIVE:
			return false;
		default:
			throw JDBCError(JdbcErr.JERR_INV_CURSOR_TYPE,"DatabaseMetaData.othersInsertsAreVisible("+type+")",null);
		}
	}

	/**
	 * Fixed false for each standard type. Invalid types throw.
	 */
	public boolean othersUpdatesAreVisible(int type)
			throws SQLException{
		trace("DatabaseMetaData.othersUpdatesAreVisible("+type+")");
		checkClosed(conn.isClosed());
		switch(type){
		case ResultSet.TYPE_FORWARD_ONLY:
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
		case ResultSet.TYPE_SCROLL_SENSITIVE:
			return false;
		default:
			throw JDBCError(JdbcErr.JERR_INV_CURSOR_TYPE,"DatabaseMetaData.othersUpdatesAreVisible("+type+")",null);
		}
	}

	/**
	 * Own changes are reported visible for each standard type, while others' changes and detection
	 * are reported absent. In each of these methods an invalid type throws the same error.
	 */
	public boolean ownDeletesAreVisible(int type)
			throws SQLException{
		trace("DatabaseMetaData.ownDeletesAreVisible("+type+")");
		checkClosed(conn.isClosed());
		switch(type){
		case ResultSet.TYPE_FORWARD_ONLY:
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
		case ResultSet.TYPE_SCROLL_SENSITIVE:
			return true;
		default:
			throw JDBCError(JdbcErr.JERR_INV_CURSOR_TYPE,"DatabaseMetaData.ownDeletesAreVisible("+type+")",null);
		}
	}

	/**
	 * Fixed true for each standard type. Invalid types throw.
	 */
	public boolean ownInsertsAreVisible(int type)
			throws SQLException{
		trace("DatabaseMetaData.ownInsertsAreVisible("+type+")");
		checkClosed(conn.isClosed());
		switch(type){
		case ResultSet.TYPE_FORWARD_ONLY:
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
		case ResultSet.TYPE_SCROLL_SENSITIVE:
			return true;
		default:
			throw JDBCError(JdbcErr.JERR_INV_CURSOR_TYPE,"DatabaseMetaData.ownInsertsAreVisible("+type+")",null);
		}
	}

	/**
	 * Fixed true for each standard type. Invalid types throw.
	 */
	public boolean ownUpdatesAreVisible(int type)
			throws SQLException{
		trace("DatabaseMetaData.ownUpdatesAreVisible("+type+")");
		checkClosed(conn.isClosed());
		switch(type){
		case ResultSet.TYPE_FORWARD_ONLY:
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
		case ResultSet.TYPE_SCROLL_SENSITIVE:
			return true;
		default:
			throw JDBCError(JdbcErr.JERR_INV_CURSOR_TYPE,"DatabaseMetaData.ownUpdatesAreVisible("+type+")",null);
		}
	}

	/**
	 * Code 28 covers unquoted identifiers and code 93 quoted ones. In both, 1 answers the
	 * upper-case method, 2 lower, 4 stores-mixed and 3 the supportsMixedCase methods. One value
	 * therefore makes at most one method of each group true.
	 */
	public boolean storesLowerCaseIdentifiers()
			throws SQLException{
		trace("DatabaseMetaData.storesLowerCaseIdentifiers()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,28)==2)
			return true;
		else
			return false;
	}

	/**
	 * Quoted variant: true only when code 93 equals 2.
	 */
	public boolean storesLowerCaseQuotedIdentifiers()
			throws SQLException{
		trace("DatabaseMetaData.storesLowerCaseQuotedIdentifiers()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,93)==2)
			return true;
		else
			return false;
	}

	/**
	 * True only for 4 at code 28. The value 3 answers supportsMixedCaseIdentifiers instead.
	 */
	public boolean storesMixedCaseIdentifiers()
			throws SQLException{
		trace("DatabaseMetaData.storesMixedCaseIdentifiers()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,28)==4)
			return true;
		else
			return false;
	}

	/**
	 * True only for 4 at code 93.
	 */
	public boolean storesMixedCaseQuotedIdentifiers()
			throws SQLException{
		trace("DatabaseMetaData.storesMixedCaseQuotedIdentifiers()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,93)==4)
			return true;
		else
			return false;
	}

	/**
	 * True only for 1 at code 28.
	 */
	public boolean storesUpperCaseIdentifiers()
			throws SQLException{
		trace("DatabaseMetaData.storesUpperCaseIdentifiers()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,28)==1)
			return true;
		else
			return false;
	}

	/**
	 * True only for 1 at code 93.
	 */
	public boolean storesUpperCaseQuotedIdentifiers()
			throws SQLException{
		trace("DatabaseMetaData.storesUpperCaseQuotedIdentifiers()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,93)==1)
			return true;
		else
			return false;
	}

	/**
	 * Accepts exactly 1, 2, 4 or 8. Intermediate accepts only 4 or 8, and full only 8, so the
	 * value 2 passes entry but not intermediate. A value with several bits, such as 3 or 12,
	 * answers false in all three ANSI92 methods.
	 */
	public boolean supportsANSI92EntryLevelSQL()
			throws SQLException{
		trace("DatabaseMetaData.supportsANSI92EntryLevelSQL()");
		checkClosed(conn.isClosed());
		int sqlconf=odbcApi.jdbcGetInfoInt(hdbc,118);
		if( (sqlconf==1) ||
		(sqlconf==2) ||
		(sqlconf==4) ||
		(sqlconf==8))
			return true;
		else
			return false;
	}

	/**
	 * True only when code 118 equals 8.
	 */
	public boolean supportsANSI92FullSQL()
			throws SQLException{
		trace("DatabaseMetaData.supportsANSI92FullSQL()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoInt(hdbc,118)==8)
			return true;
		else
			return false;
	}

	/**
	 * True for 4 or 8 only.
	 */
	public boolean supportsANSI92IntermediateSQL()
			throws SQLException{
		trace("DatabaseMetaData.supportsANSI92IntermediateSQL()");
		checkClosed(conn.isClosed());
		int sqlconf=odbcApi.jdbcGetInfoInt(hdbc,118);
		if( (sqlconf==4) ||
		(sqlconf==8))
			return true;
		else
			return false;
	}

	/**
	 * Tests bit 1 of the mask at code 86, and drop column tests bit 2. A mask of 3 therefore
	 * answers true to both.
	 */
	public boolean supportsAlterTableWithAddColumn()
			throws SQLException{
		trace("DatabaseMetaData.supportsAlterTableWithAddColumn()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,86)&1)!=0)
			return true;
		else
			return false;
	}

	public boolean supportsAlterTableWithDropColumn()
			throws SQLException{
		trace("DatabaseMetaData.supportsAlterTableWithDropColumn()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,86)&2)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Fixed false without consulting the driver.
	 */
	public boolean supportsBatchUpdates()
			throws SQLException{
		trace("DatabaseMetaData.supportsBatchUpdates()");
		checkClosed(conn.isClosed());
		return false;
	}

	/**
	 * The five catalog-location methods test bits of one mask at code 92: 1 data manipulation, 2
	 * procedure calls, 4 table definitions, 8 index definitions and 0x10 privilege definitions.
	 * The schema methods use the same bits at code 91.
	 */
	public boolean supportsCatalogsInDataManipulation()
			throws SQLException{
		trace("DatabaseMetaData.supportsCatalogsInDataManipulation()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,92)&1)!=0)
			return true;
		else
			return false;
	}

	public boolean supportsCatalogsInIndexDefinitions()
			throws SQLException{
		trace("DatabaseMetaData.supportsCatalogsInIndexDefinitions()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,92)&8)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Tests bit 0x10 at code 92. The closure test is written inline rather than through
	 * checkClosed.
	 */
	public boolean supportsCatalogsInPrivilegeDefinitions()
			throws SQLException{
		trace("DatabaseMetaData.supportsCatalogsInPrivilegeDefinitions()");
		if(conn.isClosed()){
			JDBCError(JdbcErr.JERR_OBJECT_IS_CLOSED,"DatabaseMetaData.supportsCatalogsInPrivilegeDefinitions()");
		}
		if((odbcApi.jdbcGetInfoInt(hdbc,92)&0x10)!=0)
			return true;
		else
			return false;
	}

	public boolean supportsCatalogsInProcedureCalls()
			throws SQLException{
		trace("DatabaseMetaData.supportsCatalogsInProcedureCalls()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,92)&2)!=0)
			return true;
		else
			return false;
	}

	public boolean supportsCatalogsInTableDefinitions()
			throws SQLException{
		trace("DatabaseMetaData.supportsCatalogsInTableDefinitions()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,92)&4)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Exact "Y" test on code 87.
	 */
	public boolean supportsColumnAliasing()
			throws SQLException{
		String result="Y";
		trace("DatabaseMetaData.supportsColumnAliasing()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,87).compareTo(result)!=0){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * True when any bit is set in the mask at code 48, whichever bit it is. This method checks no
	 * particular type pair.
	 */
	public boolean supportsConvert()
			throws SQLException{
		trace("DatabaseMetaData.supportsConvert()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoInt(hdbc,48)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Each JDBC type number is mapped to the info type that holds that type's conversion mask. The
	 * target is mapped to its conversion bit, which is ANDed with the source's mask.
	 */
	public boolean supportsConvert(int fromType,int toType)
			throws SQLException{
		// All three start at 0. If convertBit stays 0, the final AND is 0 and the answer is false.
		int fInfoType=0;
		int convertBit=0;
		int convertMask=0;
		trace("DatabaseMetaData.supportsConvert()");
		checkClosed(conn.isClosed());
		// JDBC type of the source to the info type holding its conversions
		switch(fromType){
		case Types.BIT:
			fInfoType=55;
			break;
		case Types.TINYINT:
			fInfoType=68;
			break;
		case Types.BIGINT:
			fInfoType=53;
			break;
		case Types.LONGVARBINARY:
		// BLOB and CLOB are handled as the LONGVAR type before them, here and in the target switch.
		case Types.BLOB:
			fInfoType=71;
			break;
		case Types.VARBINARY:
			fInfoType=69;
			break;
		case Types.BINARY:
			fInfoType=54;
			break;
		case Types.LONGVARCHAR:
		case Types.CLOB:
			fInfoType=62;
			break;
		case Types.CHAR:
			fInfoType=56;
			break;
		case Types.NUMERIC:
			fInfoType=63;
			break;
		case Types.DECIMAL:
			fInfoType=58;
			break;
		case Types.INTEGER:
			fInfoType=61;
			break;
		case Types.SMALLINT:
			fInfoType=65;
			break;
		case Types.FLOAT:
			fInfoType=60;
			break;
		case Types.REAL:
			fInfoType=64;
			break;
		case Types.DOUBLE:
			fInfoType=59;
			break;
		case Types.VARCHAR:
			fInfoType=70;
			break;
		case Types.DATE:
			fInfoType=57;
			break;
		case Types.TIME:
			fInfoType=66;
			break;
		case Types.TIMESTAMP:
			fInfoType=67;
			break;
		default:
			JDBCError(JdbcErr.JERR_INV_JDBC_DATA_TYPE,"DatabaseMetaData.supportsConvert("+fromType+")");
			break;
		}
		try{
			// A failed mask lookup answers false instead of passing the SQLException on; no other
			// info read in this class is caught this way. Example: INTEGER to VARCHAR reads code
			// 61 and tests bit 0x100, so a mask of 0x109 answers true and 0x9 answers false.
			convertMask=odbcApi.jdbcGetInfoInt(hdbc,fInfoType);
		}
		catch(SQLException e){
			return false;
		}
		// JDBC type of the target to its conversion bit in the source mask
		switch(toType){
		case Types.BIT:
			convertBit=0x1000;
			break;
		case Types.TINYINT:
			convertBit=0x2000;
			break;
		case Types.BIGINT:
			convertBit=0x4000;
			break;
		case Types.LONGVARBINARY:
		case Types.BLOB:
			convertBit=0x40000;
			break;
		case Types.VARBINARY:
			convertBit=0x800;
			break;
		case Types.BINARY:
			convertBit=0x400;
			break;
		case Types.LONGVARCHAR:
		case Types.CLOB:
			convertBit=0x200;
			break;
		case Types.CHAR:
			convertBit=0x1;
			break;
		case Types.NUMERIC:
			convertBit=0x2;
			break;
		case Types.DECIMAL:
			convertBit=0x4;
			break;
		case Types.INTEGER:
			convertBit=0x8;
			break;
		case Types.SMALLINT:
			convertBit=0x10;
			break;
		case Types.FLOAT:
			convertBit=0x20;
			break;
		case Types.REAL:
			convertBit=0x40;
			break;
		case Types.DOUBLE:
			convertBit=0x80;
			break;
		case Types.VARCHAR:
			convertBit=0x100;
			break;
		case Types.DATE:
			convertBit=0x8000;
			break;
		case Types.TIME:
			convertBit=0x10000;
			break;
		case Types.TIMESTAMP:
			convertBit=0x20000;
			break;
		default:
			JDBCError(JdbcErr.JERR_INV_JDBC_DATA_TYPE,"DatabaseMetaData.supportsConvert("+toType+")");
			break;
		}
		// The result is true when the source mask has the target's conversion bit.
		if((convertMask&convertBit)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Code 15 is ranked. Minimum accepts 0, 1 or 2, core accepts 1 or 2, and extended accepts only
	 * 2, so any value above 2 answers false in all three.
	 */
	public boolean supportsCoreSQLGrammar()
			throws SQLException{
		trace("DatabaseMetaData.supportsCoreSQLGrammar()");
		checkClosed(conn.isClosed());
		int sqlconf=odbcApi.jdbcGetInfoShort(hdbc,15);
		if( (sqlconf==1) ||
		(sqlconf==2))
			return true;
		else
			return false;
	}

	/**
	 * Code 95 holds the subquery bits: 1 comparisons, 2 EXISTS, 4 IN, 8 quantified and 0x10
	 * correlated.
	 */
	public boolean supportsCorrelatedSubqueries()
			throws SQLException{
		trace("DatabaseMetaData.supportsCorrelatedSubqueries()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,95)&0x10)!=0)
			return true;
		else
			return false;
	}

	/**
	 * True only for 2 at code 46.
	 */
	public boolean supportsDataDefinitionAndDataManipulationTransactions()
			throws SQLException{
		trace("DatabaseMetaData.supportsDataDefinitionAndDataManipulationTransactions()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,46)==2)
			return true;
		else
			return false;
	}

	/**
	 * True only for 1 at code 46.
	 */
	public boolean supportsDataManipulationTransactionsOnly()
			throws SQLException{
		trace("DatabaseMetaData.supportsDataManipulationTransactionsOnly()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,46)==1)
			return true;
		else
			return false;
	}

	/**
	 * Only 1 answers true here, while supportsTableCorrelationNames accepts any nonzero value. The
	 * value 2 therefore supports correlation names but not different ones.
	 */
	public boolean supportsDifferentTableCorrelationNames()
			throws SQLException{
		trace("DatabaseMetaData.supportsDifferentTableCorrelationNames()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,74)==1)
			return true;
		else
			return false;
	}

	/**
	 * Exact "Y" test on code 27. The closed test is inline rather than through checkClosed.
	 */
	public boolean supportsExpressionsInOrderBy()
			throws SQLException{
		String result="Y";
		trace("DatabaseMetaData.supportsExpressionsInOrderBy()");
		if(conn.isClosed()){
			JDBCError(JdbcErr.JERR_OBJECT_IS_CLOSED,"DatabaseMetaData.supportsExpressionsInOrderBy()");
		}
		if(odbcApi.jdbcGetInfoStr(hdbc,27).compareTo(result)!=0){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * True only for 2 at code 15.
	 */
	public boolean supportsExtendedSQLGrammar()
			throws SQLException{
		trace("DatabaseMetaData.supportsExtendedSQLGrammar()");
		checkClosed(conn.isClosed());
		int sqlconf=odbcApi.jdbcGetInfoShort(hdbc,15);
		if(sqlconf==2)
			return true;
		else
			return false;
	}

	/**
	 * The outer-join info string is compared against two literals by different methods. "F"
	 * means full outer joins. Anything other than "N" means limited outer joins, and outer joins.
	 */
	public boolean supportsFullOuterJoins()
			throws SQLException{
		String result="F";
		trace("DatabaseMetaData.supportsFullOuterJoins()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,38).compareTo(result)!=0){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * Any nonzero value at code 88 counts. Beyond-select needs exactly 2 and unrelated exactly 3,
	 * so the value 1 supports GROUP BY with neither.
	 */
	public boolean supportsGroupBy()
			throws SQLException{
		trace("DatabaseMetaData.supportsGroupBy()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,88)==0)
			return false;
		else
			return true;
	}

	public boolean supportsGroupByBeyondSelect()
			throws SQLException{
		trace("DatabaseMetaData.supportsGroupByBeyondSelect()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,88)==2)
			return true;
		else
			return false;
	}

	public boolean supportsGroupByUnrelated()
			throws SQLException{
		trace("DatabaseMetaData.supportsGroupByUnrelated()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,88)==3)
			return true;
		else
			return false;
	}

	/**
	 * Exact "Y" test on code 73.
	 */
	public boolean supportsIntegrityEnhancementFacility()
			throws SQLException{
		String result="Y";
		trace("DatabaseMetaData.supportsIntegrityEnhancementFacility()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,73).compareTo(result)!=0){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * Exact "Y" test on code 113.
	 */
	public boolean supportsLikeEscapeClause()
			throws SQLException{
		String result="Y";
		trace("DatabaseMetaData.supportsLikeEscapeClause()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,113).compareTo(result)!=0){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * Returns the inverse of an exact "N" match, so "F" and "Y" both answer true here, just as
	 * they do in supportsOuterJoins.
	 */
	public boolean supportsLimitedOuterJoins()
			throws SQLException{
		String result="N";
		trace("DatabaseMetaData.supportsLimitedOuterJoins()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,38).compareTo(result)!=0){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Widest of the three grammar tests on code 15: it accepts 0, 1 or 2.
	 */
	public boolean supportsMinimumSQLGrammar()
			throws SQLException{
		trace("DatabaseMetaData.supportsMinimumSQLGrammar()");
		checkClosed(conn.isClosed());
		int sqlconf=odbcApi.jdbcGetInfoShort(hdbc,15);
		if( (sqlconf==0) ||
		(sqlconf==1) ||
		(sqlconf==2))
			return true;
		else
			return false;
	}

	/**
	 * Mixed case counts as supported only when the identifier-case value is 3 (case sensitive,
	 * stored in mixed case). The storesXxx methods test the other values.
	 */
	public boolean supportsMixedCaseIdentifiers()
			throws SQLException{
		trace("DatabaseMetaData.supportsMixedCaseIdentifiers()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,28)==3)
			return true;
		else
			return false;
	}

	/**
	 * True only for 3 at code 93, the quoted-identifier counterpart of
	 * supportsMixedCaseIdentifiers.
	 */
	public boolean supportsMixedCaseQuotedIdentifiers()
			throws SQLException{
		trace("DatabaseMetaData.supportsMixedCaseQuotedIdentifiers()");
		checkClosed(conn.isClosed());
		if (odbcApi.jdbcGetInfoShort(hdbc,93)==3)
			return true;
		else
			return false;
	}

	/**
	 * Exact "Y" test on code 36.
	 */
	public boolean supportsMultipleResultSets()
			throws SQLException{
		String result="Y";
		trace("DatabaseMetaData.supportsMultipleResultSets()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,36).compareTo(result)!=0){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * Exact "Y" test on code 37.
	 */
	public boolean supportsMultipleTransactions()
			throws SQLException{
		String result="Y";
		trace("DatabaseMetaData.supportsMultipleTransactions()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,37).compareTo(result)!=0){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * True only for 1 at code 75. Any other value answers false.
	 */
	public boolean supportsNonNullableColumns()
			throws SQLException{
		trace("DatabaseMetaData.supportsNonNullableColumns()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,75)==1)
			return true;
		else
			return false;
	}

	/**
	 * Code 23 covers commit and code 24 covers rollback. Cursors need exactly 2, while statements
	 * accept 1 or 2, so the value 1 keeps statements but not cursors open and 0 answers false to
	 * both.
	 */
	public boolean supportsOpenCursorsAcrossCommit()
			throws SQLException{
		trace("DatabaseMetaData.supportsOpenCursorsAcrossCommit()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,23)==2)
			return true;
		else
			return false;
	}

	/**
	 * Rollback counterpart: true only for 2 at code 24.
	 */
	public boolean supportsOpenCursorsAcrossRollback()
			throws SQLException{
		trace("DatabaseMetaData.supportsOpenCursorsAcrossRollback()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,24)==2)
			return true;
		else
			return false;
	}

	/**
	 * Accepts 1 or 2 at code 23.
	 */
	public boolean supportsOpenStatementsAcrossCommit()
			throws SQLException{
		trace("DatabaseMetaData.supportsOpenStatementsAcrossCommit()");
		checkClosed(conn.isClosed());
		int behaviour=odbcApi.jdbcGetInfoShort(hdbc,23);
		if((behaviour==2)||(behaviour==1))
			return true;
		else
			return false;
	}

	/**
	 * Accepts 1 or 2 at code 24.
	 */
	public boolean supportsOpenStatementsAcrossRollback()
			throws SQLException{
		trace("DatabaseMetaData.supportsOpenStatementsAcrossRollback()");
		checkClosed(conn.isClosed());
		int behaviour=odbcApi.jdbcGetInfoShort(hdbc,24);
		if((behaviour==2)||(behaviour==1))
			return true;
		else
			return false;
	}

	/**
	 * The sense is inverted against the other "Y" tests: an exact "Y" gives false, and any other
	 * string, "N" included, gives true.
	 */
	public boolean supportsOrderByUnrelated()
			throws SQLException{
		String result="Y";
		trace("DatabaseMetaData.supportsOrderByUnrelated()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,90).compareTo(result)==0){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * Same test as supportsLimitedOuterJoins: anything but an exact "N" answers true.
	 */
	public boolean supportsOuterJoins()
			throws SQLException{
		String result="N";
		trace("DatabaseMetaData.supportsOuterJoins()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,38).compareTo(result)!=0){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Code 80 bits: 1 positioned delete, 2 positioned update and 4 select for update.
	 */
	public boolean supportsPositionedDelete()
			throws SQLException{
		trace("DatabaseMetaData.supportsPositionedDelete()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,80)&1)!=0)
			return true;
		else
			return false;
	}

	public boolean supportsPositionedUpdate()
			throws SQLException{
		trace("DatabaseMetaData.supportsPositionedUpdate()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,80)&2)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Checks the type first and then the concurrency. Every standard type with either concurrency
	 * constant answers true without asking the driver. An unrecognised type or concurrency is
	 * reported through JDBCError, and if that call returns, the method answers false.
	 */
	public boolean supportsResultSetConcurrency(int type,int concurrency)
			throws SQLException{
		trace("DatabaseMetaData.supportsResultSetConcurrency("+type+","+concurrency+")");
		checkClosed(conn.isClosed());
		switch(type){
		case ResultSet.TYPE_FORWARD_ONLY:
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
		case ResultSet.TYPE_SCROLL_SENSITIVE:
			break;
		default:
			JDBCError(JdbcErr.JERR_INV_CURSOR_TYPE,"DatabaseMetaData.supportsResultSetConcurrency("+type+")");
			return false;
		}
		switch(concurrency){
		case ResultSet.CONCUR_READ_ONLY:
		case ResultSet.CONCUR_UPDATABLE:
			return true;
		default:
			JDBCError(JdbcErr.JERR_INV_RS_CONCUR,"DatabaseMetaData.supportsResultSetConcurrency("+concurrency+")");
		}
		return false;
	}

	/**
	 * True for the three standard types without consulting the driver. Any other value throws.
	 */
	public boolean supportsResultSetType(int type)
			throws SQLException{
		trace("DatabaseMetaData.supportsResultSetType("+type+")");
		checkClosed(conn.isClosed());
		switch(type){
		case ResultSet.TYPE_FORWARD_ONLY:
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
		case ResultSet.TYPE_SCROLL_SENSITIVE:
			return true;
		default:
			throw JDBCError(JdbcErr.JERR_INV_CURSOR_TYPE,"DatabaseMetaData.supportsResultSetType("+type+")",null);
		}
	}

	/**
	 * Tests bit 1 at code 91, the schema counterpart of the catalog bit test at code 92.
	 */
	public boolean supportsSchemasInDataManipulation()
			throws SQLException{
		trace("DatabaseMetaData.supportsSchemasInDataManipulation()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,91)&1)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Tests bit 8 at code 91.
	 */
	public boolean supportsSchemasInIndexDefinitions()
			throws SQLException{
		trace("DatabaseMetaData.supportsSchemasInIndexDefinitions()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,91)&8)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Tests bit 0x10 at code 91.
	 */
	public boolean supportsSchemasInPrivilegeDefinitions()
			throws SQLException{
		trace("DatabaseMetaData.supportsSchemasInPrivilegeDefinitions()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,91)&0x10)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Tests bit 2 at code 91.
	 */
	public boolean supportsSchemasInProcedureCalls()
			throws SQLException{
		trace("DatabaseMetaData.supportsSchemasInProcedureCalls()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,91)&2)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Tests bit 4 at code 91.
	 */
	public boolean supportsSchemasInTableDefinitions()
			throws SQLException{
		trace("DatabaseMetaData.supportsSchemasInTableDefinitions()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,91)&4)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Tests bit 4 of the same code 80 mask used by the positioned delete and update methods.
	 */
	public boolean supportsSelectForUpdate()
			throws SQLException{
		trace("DatabaseMetaData.supportsSelectForUpdate()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,80)&4)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Exact "Y" test on code 21.
	 */
	public boolean supportsStoredProcedures()
			throws SQLException{
		String result="Y";
		trace("DatabaseMetaData.supportsStoredProcedures()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoStr(hdbc,21).compareTo(result)!=0){
			return false;
		}
		else{
			return true;
		}
	}

	public boolean supportsSubqueriesInComparisons()
			throws SQLException{
		trace("DatabaseMetaData.supportsSubqueriesInComparisons()");
		checkClosed(conn.isClosed());
		// Tests bit 1 of code 95.
		if((odbcApi.jdbcGetInfoInt(hdbc,95)&1)!=0)
			return true;
		else
			return false;
	}

	public boolean supportsSubqueriesInExists()
			throws SQLException{
		trace("DatabaseMetaData.supportsSubqueriesInExists()");
		checkClosed(conn.isClosed());
		// Tests bit 2 of code 95.
		if((odbcApi.jdbcGetInfoInt(hdbc,95)&2)!=0)
			return true;
		else
			return false;
	}

	public boolean supportsSubqueriesInIns()
			throws SQLException{
		trace("DatabaseMetaData.supportsSubqueriesInIns()");
		checkClosed(conn.isClosed());
		// Tests bit 4 of code 95.
		if((odbcApi.jdbcGetInfoInt(hdbc,95)&4)!=0)
			return true;
		else
			return false;
	}

	public boolean supportsSubqueriesInQuantifieds()
			throws SQLException{
		trace("DatabaseMetaData.supportsSubqueriesInQuantifieds()");
		checkClosed(conn.isClosed());
		// Tests bit 8 of code 95.
		if((odbcApi.jdbcGetInfoInt(hdbc,95)&8)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Any nonzero value at code 74 counts as support.
	 */
	public boolean supportsTableCorrelationNames()
			throws SQLException{
		trace("DatabaseMetaData.supportsTableCorrelationNames()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,74)==0)
			return false;
		else
			return true;
	}

	/**
	 * Maps the level to one bit and tests it in the mask at code 72. Example:
	 * TRANSACTION_READ_COMMITTED gives bit 2, so a mask of 0x3 answers true and 0x8 answers false.
	 * If the JDBCError call for an unknown level returns, isolation stays 0 and the AND makes the
	 * answer false.
	 */
	public boolean supportsTransactionIsolationLevel(int level)
			throws SQLException{
		int isolation=0;
		trace("DatabaseMetaData.supportsTransactionIsolationLevel()");
		checkClosed(conn.isClosed());
		// JDBC isolation level to the bit in the supported isolation mask
		switch(level){
		case Connection.TRANSACTION_READ_UNCOMMITTED:
			isolation=1;
			break;
		case Connection.TRANSACTION_READ_COMMITTED:
			isolation=2;
			break;
		case Connection.TRANSACTION_REPEATABLE_READ:
			isolation=4;
			break;
		case Connection.TRANSACTION_SERIALIZABLE:
			isolation=8;
			break;
		default:
			JDBCError(JdbcErr.JERR_INV_TRANS_ISOLATION_VAL,"DatabaseMetaData.supportsTransactionIsolationLevel("+level+")");
			break;
		}
		if( (odbcApi.jdbcGetInfoInt(hdbc,72)&isolation)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Any nonzero value at code 46 counts, unlike the exact-value tests on the same code.
	 */
	public boolean supportsTransactions()
			throws SQLException{
		trace("DatabaseMetaData.supportsTransactions()");
		checkClosed(conn.isClosed());
		if(odbcApi.jdbcGetInfoShort(hdbc,46)==0)
			return false;
		else
			return true;
	}

	/**
	 * Code 96 bits: 1 UNION and 2 UNION ALL, tested independently.
	 */
	public boolean supportsUnion()
			throws SQLException{
		trace("DatabaseMetaData.supportsUnion()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,96)&1)!=0)
			return true;
		else
			return false;
	}

	public boolean supportsUnionAll()
			throws SQLException{
		trace("DatabaseMetaData.supportsUnionAll()");
		checkClosed(conn.isClosed());
		if((odbcApi.jdbcGetInfoInt(hdbc,96)&2)!=0)
			return true;
		else
			return false;
	}

	/**
	 * Fixed false for each standard type. Invalid types throw the cursor-type error.
	 */
	public boolean updatesAreDetected(int type)
			throws SQLException{
		trace("DatabaseMetaData.updatesAreDeleted("+type+")");
		checkClosed(conn.isClosed());
		switch (type){
		case ResultSet.TYPE_FORWARD_ONLY:
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
		case ResultSet.TYPE_SCROLL_SENSITIVE:
			return false;
		default:
			throw JDBCError(JdbcErr.JERR_INV_CURSOR_TYPE,"DatabaseMetaData.updatesAreDeleted("+type+")",null);
		}
	}

	/**
	 * Fixed false without consulting the driver.
	 */
	public boolean usesLocalFilePerTable()
			throws SQLException{
		trace("DatabaseMetaData.usesLocalFilePerTable()");
		checkClosed(conn.isClosed());
		return false;
	}

	/**
	 * Fixed false without consulting the driver.
	 */
	public boolean usesLocalFiles()
			throws SQLException{
		trace("DatabaseMetaData.usesLocalFiles()");
		checkClosed(conn.isClosed());
		return false;
	}

	/**
	 * This method and each one after it skip both trace and the closed check, and always throw the
	 * unsupported-operation error. They fail the same way on open and closed connections.
	 */
	public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.autoCommitFailureClosesAllResultSets()", null);
	}

	public boolean generatedKeyAlwaysReturned() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.generatedKeyAlwaysReturned()", null);
	}

	public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getAttributes(String, String, String, String)", null);
	}

	public ResultSet getClientInfoProperties() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getClientInfoProperties()", null);
	}

	/**
	 * Throws even though getDatabaseProductVersion returns the driver's version string.
	 */
	public int getDatabaseMajorVersion() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getDatabaseMajorVersion()", null);
	}

	public int getDatabaseMinorVersion() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getDatabaseMinorVersion()", null);
	}

	public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getFunctionColumns(String, String, String, String)", null);
	}

	public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getFunctions(String, String, String)", null);
	}

	/**
	 * Throws rather than returning a fixed number, unlike getDriverMajorVersion.
	 */
	public int getJDBCMajorVersion() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getJDBCMajorVersion()", null);
	}

	public int getJDBCMinorVersion() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getJDBCMinorVersion()", null);
	}

	public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getPseudoColumns(String, String, String, String)", null);
	}

	public int getResultSetHoldability() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getResultSetHoldability()", null);
	}

	public java.sql.RowIdLifetime getRowIdLifetime() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getRowIdLifetime()", null);
	}

	public int getSQLStateType() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getSQLStateType()", null);
	}

	/**
	 * Unlike the no-argument getSchemas, which goes through getTables, this overload always
	 * throws.
	 */
	public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getSchemas(String, String)", null);
	}

	public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getSuperTables(String, String, String)", null);
	}

	public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.getSuperTypes(String, String, String)", null);
	}

	/**
	 * Throws instead of answering false, so a caller probing for a wrapped type gets an exception.
	 */
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.isWrapperFor(Class)", null);
	}

	public boolean locatorsUpdateCopy() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.locatorsUpdateCopy()", null);
	}

	public boolean supportsGetGeneratedKeys() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.supportsGetGeneratedKeys()", null);
	}

	public boolean supportsMultipleOpenResults() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.supportsMultipleOpenResults()", null);
	}

	public boolean supportsNamedParameters() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.supportsNamedParameters()", null);
	}

	public boolean supportsResultSetHoldability(int holdability) throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.supportsResultSetHoldability(int)", null);
	}

	public boolean supportsSavepoints() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.supportsSavepoints()", null);
	}

	public boolean supportsStatementPooling() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.supportsStatementPooling()", null);
	}

	public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.supportsStoredFunctionsUsingCallSyntax()", null);
	}

	/**
	 * Throws for every class passed, including this class's own type.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "DatabaseMetaData.unwrap(Class)", null);
	}
}
