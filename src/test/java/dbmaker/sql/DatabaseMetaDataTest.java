/*
 * Tests DatabaseMetaData against objects the test makes itself. These are a parent and a child
 * table linked by a foreign key, an index on the child, and a SQL function. The test then reads
 * the catalogue listings and the fixed answers the driver gets from the data source. The column
 * helpers drain a listing into a list of strings and close it, so each listing is read once and
 * compared in its toString form.
 */
package dbmaker.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Jobs 14 and 15: catalogue calls and the answers from SQLGetInfo. */
public class DatabaseMetaDataTest extends DriverTestBase {

    /**
     * findColumn is resolved before any row is fetched, so a wrong name fails before the listing
     * is used up.
     */
    private static List<String> column(ResultSet rs, String name) throws SQLException {
        return column(rs, rs.findColumn(name));
    }

    /**
     * Reads the column at index from every remaining row, adding null for SQL NULL, then closes
     * rs. An empty listing gives an empty list.
     */
    private static List<String> column(ResultSet rs, int index) throws SQLException {
        List<String> values = new ArrayList<String>();
        while (rs.next())
            values.add(rs.getString(index));
        rs.close();
        return values;
    }

    @Test
    public void catalogueCalls() throws Exception {
        // The parent gets a primary key for getPrimaryKeys and getBestRowIdentifier. The child
        // references it for the imported, exported and cross-reference listings.
        String parent = table("id INT PRIMARY KEY, name VARCHAR(20) NOT NULL, ver INT");
        String child = table("cid INT PRIMARY KEY, pid INT REFERENCES " + parent + "(id)");
        stmt.executeUpdate("CREATE INDEX " + child + "_pid ON " + child + " (pid)");
        // The function name carries the same base-36 stamp as the tables so runs do not clash.
        // Unlike the tables, the base class does not drop it, so the finally block does.
        String f = "p" + Long.toString(System.nanoTime(), 36);
        // a is an input and b an OUT parameter, so getProcedureColumns must list both, in that
        // order.
        stmt.executeUpdate("CREATE FUNCTION " + f + "(a INT, OUT b INT) AS $$ SELECT a $$ LANGUAGE SQL");
        DatabaseMetaData md = conn.getMetaData();
        try {
            assertEquals("[" + parent + "]", column(md.getTables(null, "public", parent, new String[] { "TABLE" }),
                    "TABLE_NAME").toString());
            assertEquals("[id, name, ver]", column(md.getColumns(null, "public", parent, "%"), "COLUMN_NAME").toString());
            assertEquals("[id]", column(md.getPrimaryKeys(null, "public", parent), "COLUMN_NAME").toString());
            assertEquals("[pid]", column(md.getImportedKeys(null, "public", child), "FKCOLUMN_NAME").toString());
            assertEquals("[" + child + "]", column(md.getExportedKeys(null, "public", parent), "FKTABLE_NAME").toString());
            // getCrossReference pairs the parent's key column id with the child's foreign key
            // column.
            assertEquals("[id]", column(md.getCrossReference(null, "public", parent, null, "public", child),
                    "PKCOLUMN_NAME").toString());
            // Only containment is checked, which leaves room for further indexes on the child.
            assertTrue(column(md.getIndexInfo(null, "public", child, false, false), "INDEX_NAME")
                    .contains(child + "_pid"));
            // The primary key identifies a row; xmin is the version column that the database
            // changes on every update of a row.
            assertEquals("[id]", column(md.getBestRowIdentifier(null, "public", parent,
                    DatabaseMetaData.bestRowSession, false), "COLUMN_NAME").toString());
            assertEquals("[xmin]", column(md.getVersionColumns(null, "public", parent), "COLUMN_NAME").toString());
            // The client names the procedure listing's columns in lower case: read them by number.
            assertEquals("[" + f + "]", column(md.getProcedures(null, "public", f), 3).toString());
            assertEquals("[a, b]", column(md.getProcedureColumns(null, "public", f, "%"), "COLUMN_NAME").toString());
            // int4 is the server's own name for INT, and it must appear among the type names.
            assertTrue(column(md.getTypeInfo(), "TYPE_NAME").contains("int4"));
            // The lists of schemas, catalogs and table types, not one row per table.
            assertEquals(1, Collections.frequency(column(md.getSchemas(), "TABLE_SCHEM"), "public"));
            assertEquals("[dmtest]", column(md.getCatalogs(), "TABLE_CAT").toString());
            List<String> types = column(md.getTableTypes(), "TABLE_TYPE");
            assertTrue(types.toString(), types.contains("TABLE") && types.contains("VIEW"));
            // getUDTs must report that it is unsupported by throwing a SQLException with this
            // text.
            assertFails("unsupport operation : DatabaseMetaData.getUDTs()", () -> md.getUDTs(null, null, null, null));
        } finally {
            // Runs whether or not the assertions passed, so the function does not outlive the
            // test.
            stmt.executeUpdate("DROP FUNCTION " + f);
        }
    }

    @Test
    public void answersFromGetInfo() throws Exception {
        DatabaseMetaData md = conn.getMetaData();
        // Each getter here maps to one data-source information query. The product version only has
        // to start with digits and a dot.
        assertEquals("PostgreSQL", md.getDatabaseProductName());
        assertTrue(md.getDatabaseProductVersion(), md.getDatabaseProductVersion().matches("\\d+\\..*"));
        assertEquals("\"", md.getIdentifierQuoteString());
        assertEquals(URL, md.getURL());
        assertEquals(USER, md.getUserName());
        // 63 is the identifier length limit the data source reports.
        assertEquals(63, md.getMaxColumnNameLength());
        assertTrue(md.supportsTransactions());
        assertTrue(md.supportsTransactionIsolationLevel(Connection.TRANSACTION_SERIALIZABLE));
        assertEquals(Connection.TRANSACTION_READ_COMMITTED, md.getDefaultTransactionIsolation());
        // The client answers SQL_ORDER_BY_COLUMNS_IN_SELECT with "Y".
        assertFalse(md.supportsOrderByUnrelated());
        assertTrue(md.supportsOuterJoins());
        // The client answers SQL_TXN_CAPABLE with 2 (DDL and DML) and SQL_IDENTIFIER_CASE with 2 (lower).
        assertFalse(md.dataDefinitionCausesTransactionCommit());
        assertFalse(md.supportsMixedCaseIdentifiers());
        assertTrue(md.supportsConvert(Types.INTEGER, Types.VARCHAR));
        // Conversion support is checked per pair: integer to text is supported, integer to date is
        // not.
        assertFalse(md.supportsConvert(Types.INTEGER, Types.DATE));
        assertTrue(md.supportsResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE));
        assertFalse(md.isReadOnly());
        // getConnection must hand back the very object that created the metadata.
        assertEquals(conn, md.getConnection());
    }
}
