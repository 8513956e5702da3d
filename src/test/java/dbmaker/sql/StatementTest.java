/*
 * Tests a JDBC driver through the connection `conn` and the statement `stmt` that the base class
 * provides. The tests cover update counts, queries, how `execute()` picks between a result set and
 * an update count, statement and connection options, warnings, SQL errors with their SQLSTATE,
 * unsupported calls and log-writer tracing. Each test uses `stmt` and `conn` while they are open.
 */
package dbmaker.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.Test;

/** Jobs 3, 16 and 17: statements, their options, and errors. */
public class StatementTest extends DriverTestBase {

    @Test
    public void executesUpdatesQueriesAndMixedStatements() throws Exception {
        String t = table("id INT, name VARCHAR(10)");
        assertEquals(1, stmt.executeUpdate("INSERT INTO " + t + " VALUES (1, 'one')"));
        // A multi-row VALUES list reports one count for all its rows, here 2, and the UPDATE
        // matches ids 2 and 3, so it also reports 2.
        assertEquals(2, stmt.executeUpdate("INSERT INTO " + t + " VALUES (2, 'two'), (3, 'three')"));
        assertEquals(2, stmt.executeUpdate("UPDATE " + t + " SET name = 'big' WHERE id > 1"));

        // ORDER BY fixes the row order, so the second row is id 2, which the UPDATE renamed to
        // 'big'.
        ResultSet rs = stmt.executeQuery("SELECT id, name FROM " + t + " ORDER BY id");
        assertTrue(rs.next());
        assertEquals("one", rs.getString(2));
        assertTrue(rs.next());
        assertEquals("big", rs.getString(2));
        rs.close();

        assertTrue(stmt.execute("SELECT count(*) FROM " + t));
        // When `execute` returns true for a query, the update count is -1.
        assertEquals(-1, stmt.getUpdateCount());
        rs = stmt.getResultSet();
        assertTrue(rs.next());
        assertEquals(3, rs.getInt(1));
        rs.close();

        // The DELETE removes ids 1 and 2, so `execute` returns false, the count is 2 and there is
        // no result set.
        assertFalse(stmt.execute("DELETE FROM " + t + " WHERE id < 3"));
        assertEquals(2, stmt.getUpdateCount());
        assertNull(stmt.getResultSet());

        stmt.close();
        assertFails("the object is closed", () -> stmt.executeQuery("SELECT 1"));
        // These two checks use fresh statements because `stmt` is already closed.
        assertFails("input string cannot be a null string", () -> conn.createStatement().executeUpdate(null));
        assertFails("input string cannot be a empty string", () -> conn.createStatement().execute(""));
    }

    @Test
    public void statementOptions() throws Exception {
        String t = table("id INT");
        // The series adds 20 rows, so a cap of 5 is what stops the loop below.
        stmt.executeUpdate("INSERT INTO " + t + " SELECT generate_series(1, 20)");

        stmt.setMaxRows(5);
        ResultSet rs = stmt.executeQuery("SELECT id FROM " + t);
        int rows = 0;
        while (rs.next())
            rows++;
        assertEquals(5, rows);
        rs.close();
        assertEquals(5, stmt.getMaxRows());
        // Zero removes the cap again, so later queries in this test return all their rows.
        stmt.setMaxRows(0);

        stmt.setFetchDirection(ResultSet.FETCH_UNKNOWN);
        assertEquals(ResultSet.FETCH_UNKNOWN, stmt.getFetchDirection());
        // Of the two directions tried here, only FETCH_UNKNOWN is accepted.
        assertFails("driver does not support this fetch direction value",
                () -> stmt.setFetchDirection(ResultSet.FETCH_REVERSE));

        stmt.setCursorName("named_cursor");
        ResultSet named = stmt.executeQuery("SELECT id FROM " + t);
        assertEquals("named_cursor", named.getCursorName());
        named.setFetchSize(10);
        assertEquals(10, named.getFetchSize());
        // A fetch size of 0 is rejected here, though 10 was accepted.
        assertFails("invalid fetch size", () -> named.setFetchSize(0));
        stmt.cancel();
        // After `cancel`, the statement no longer holds the named result set.
        assertNull(stmt.getResultSet());

        JdbcOdbcStatement option = (JdbcOdbcStatement) stmt;
        option.setOption(0, 30);   // SQL_ATTR_QUERY_TIMEOUT
        // Attribute 0 reads back as the int 30 it was set to.
        assertEquals(30, option.getOptionInt(0));
        // The string form holds only the bytes the attribute has, as the byte form does.
        assertEquals(new String(option.getOptionBytes(0)), option.getOptionStr(0));
        JdbcOdbcConnection connOption = (JdbcOdbcConnection) conn;
        connOption.setOption(102, 0);   // SQL_ATTR_AUTOCOMMIT
        // A raw option write shows through `getAutoCommit`, and the next lines set it back to 1
        // for later tests.
        assertFalse(conn.getAutoCommit());
        assertEquals(0, connOption.getOptionInt(102));
        connOption.setOption(102, 1);

        Statement notice = conn.createStatement();
        notice.executeUpdate("DROP TABLE IF EXISTS no_such_table_here");
        // A server notice about the missing table comes back as a warning that says "skipping".
        assertTrue(notice.getWarnings().getMessage(), notice.getWarnings().getMessage().contains("skipping"));
        notice.clearWarnings();
        assertNull(notice.getWarnings());
    }

    @Test
    public void reportsDatabaseErrorsUnsupportedCallsAndTraces() throws Exception {
        try {
            stmt.executeQuery("SELECT * FROM no_such_table_here");
            // This AssertionError is not an SQLException, so the catch below lets it escape and
            // fail the test.
            throw new AssertionError("no error");
        } catch (SQLException e) {
            assertEquals("42P01", e.getSQLState());
            assertTrue(e.getMessage(), e.getMessage().contains("no_such_table_here"));
        }
        try {
            stmt.executeUpdate("SELEC 1");
            throw new AssertionError("no error");
        } catch (SQLException e) {
            // The misspelled keyword gives the syntax-error state 42601.
            assertEquals("42601", e.getSQLState());
        }
        assertFails("unsupport operation : Statement.addBatch(String)", () -> stmt.addBatch("SELECT 1"));
        assertFails("unsupport operation : ", () -> conn.nativeSQL("SELECT 1"));

        StringWriter log = new StringWriter();
        // Autoflush writes each trace line into `log` as it is made, and the finally block removes
        // the writer so other tests do not trace.
        DriverManager.setLogWriter(new PrintWriter(log, true));
        try {
            conn.createStatement().close();
        } finally {
            DriverManager.setLogWriter(null);
        }
        assertTrue(log.toString(), log.toString().contains("[DBMaker]Connection.createStatement()"));
    }
}
