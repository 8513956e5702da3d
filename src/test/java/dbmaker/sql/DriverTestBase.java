package dbmaker.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Connects as a user does, through DriverManager and jdbc:dbmaker:dmtest on the stand-in
 * server (stubs/dbmaker/setup.sh), and drops the tables a test made.
 */
public abstract class DriverTestBase {
    /**
     * Tests compare getURL and getUserName against these values.
     */
    static final String URL = "jdbc:dbmaker:dmtest";
    static final String USER = "dmuser";
    static final String PASSWORD = "dmpass";

    protected Connection conn;
    protected Statement stmt;
    private final List<String> tables = new ArrayList<String>();

    @BeforeClass
    public static void loadDriver() throws Exception {
        // Runs once per test class, before any connect through DriverManager.
        Class.forName("dbmaker.sql.JdbcOdbcDriver");
    }

    static Connection connect() throws SQLException {
        return DriverManager.getConnection(URL, USER, PASSWORD);
    }

    @Before
    public void open() throws SQLException {
        conn = connect();
        stmt = conn.createStatement();
    }

    @After
    public void dropAndClose() throws SQLException {
        // A test may have closed conn. In that case cleanup opens a connection of its own.
        Connection c = conn.isClosed() ? connect() : conn;
        // A test left in manual commit still has a transaction open. Rolling it back comes before
        // the drops.
        if (!c.getAutoCommit())
            c.rollback();
        Statement s = c.createStatement();
        for (String t : tables)
            s.executeUpdate("DROP TABLE IF EXISTS " + t + " CASCADE");
        s.close();
        c.close();
    }

    /** Creates a table with a unique name from the given column list and returns its name. */
    protected String table(String columns) throws SQLException {
        // The list size is appended, so two calls that read the same nanoTime still give different
        // names. The "t" keeps the first character a letter.
        String name = "t" + Long.toString(System.nanoTime(), 36) + tables.size();
        // The name is recorded before the CREATE. DROP TABLE IF EXISTS copes if the CREATE fails.
        tables.add(name);
        Statement s = conn.createStatement();
        s.executeUpdate("CREATE TABLE " + name + " (" + columns + ")");
        s.close();
        return name;
    }

    /** Asserts that the call fails with a SQLException whose message contains the text. */
    protected static void assertFails(String text, SqlCall call) {
        try {
            call.run();
        } catch (SQLException e) {
            // A null message counts as a mismatch.
            if (e.getMessage() == null || !e.getMessage().contains(text))
                throw new AssertionError("expected \"" + text + "\" but got: " + e.getMessage(), e);
            return;
        }
        // Returning without any exception also fails. Runtime exceptions propagate unchanged.
        throw new AssertionError("expected a SQLException with \"" + text + "\"");
    }

    interface SqlCall {
        void run() throws SQLException;
    }
}
