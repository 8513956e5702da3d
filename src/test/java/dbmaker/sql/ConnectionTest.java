/*
 * Tests how the driver handles connections made through DriverManager, using the conn and stmt
 * that DriverTestBase opens before each test. It covers logging in, refusing foreign URLs and bad
 * logins, closing several connections in either order, a close waiting on the driver's lock,
 * connect and disconnect modes set by system properties, transactions and isolation levels, and
 * calls on a closed connection. Tests that close conn rely on the base class's @After, which
 * reconnects when conn is closed before it drops the tables.
 */
package dbmaker.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.junit.Test;

/** Jobs 1, 2 and 9: connecting, connection modes, transactions. */
public class ConnectionTest extends DriverTestBase {

    @Test
    public void connectsAndRefusesOtherUrlsAndBadLogins() throws Exception {
        // The session's database and user must match the database named in URL and the login user.
        ResultSet rs = stmt.executeQuery("SELECT current_database(), current_user");
        assertTrue(rs.next());
        assertEquals("dmtest", rs.getString(1));
        assertEquals(USER, rs.getString(2));
        rs.close();

        Properties login = new Properties();
        login.setProperty("user", USER);
        login.setProperty("password", PASSWORD);
        // Under the JDBC Driver contract, connect answers null rather than throwing for a URL of
        // another subprotocol, so DriverManager can try other drivers.
        assertNull(DriverManager.getDriver(URL).connect("jdbc:odbc:dmtest", login));

        // A wrong password and an unknown database must both end in the same connection-failure
        // text.
        assertFails("fail to establish a connection", () -> DriverManager.getConnection(URL, USER, "wrong"));
        assertFails("fail to establish a connection",
                () -> DriverManager.getConnection("jdbc:dbmaker:no_such_db", USER, PASSWORD));
    }

    @Test
    public void twoConnectionsCloseInEitherOrder() throws Exception {
        Connection a = connect();
        Connection b = connect();
        // Closing one of two open connections must not free anything the other still uses.
        a.close();
        assertTrue(a.isClosed());
        ResultSet rs = b.createStatement().executeQuery("SELECT 2");
        assertTrue(rs.next());
        assertEquals(2, rs.getInt(1));
        b.close();
        assertTrue(b.isClosed());

        // With every connection closed the environment is made anew.
        conn.close();
        // conn, a and b are all closed by now, so this connect has to build the environment again.
        Connection c = connect();
        assertTrue(c.createStatement().executeQuery("SELECT 1").next());
        c.close();
    }

    @Test
    public void closeWaitsForAConnectUnderWay() throws Exception {
        // connect holds the driver's lock while it counts a new connection; a close on another
        // thread must not change the count or free the environment meanwhile.
        Driver driver = DriverManager.getDriver(URL);
        Thread closer = new Thread(() -> {
            try {
                conn.close();
            } catch (SQLException e) {
            }
        });
        // The test holds the Driver object's monitor the way a connect does. A close that takes
        // the same monitor cannot finish, so after a one-second wait the thread must still be
        // alive.
        synchronized (driver) {
            closer.start();
            closer.join(1000);
            assertTrue(closer.isAlive());
        }
        // Once the monitor is released the close goes ahead and completes.
        closer.join();
        assertTrue(conn.isClosed());
    }

    @Test
    public void connectionModes() throws Exception {
        // A base-36 nanosecond stamp gives a database name unused by earlier runs, so CREATE_DB
        // has something new to create.
        String db = "dmcreated" + Long.toString(System.nanoTime(), 36);
        conn.close();
        try {
            System.setProperty("DM_CONNECT_MODE", "CREATE_DB");
            System.setProperty("DM_DISCONNECT_MODE", "TERMINATE_DB");
            // With CREATE_DB, connecting creates the database named in the URL, as the
            // current_database check confirms.
            Connection created = DriverManager.getConnection("jdbc:dbmaker:" + db, USER, PASSWORD);
            ResultSet rs = created.createStatement().executeQuery("SELECT current_database()");
            assertTrue(rs.next());
            assertEquals(db, rs.getString(1));
            created.close();

            System.setProperty("DM_CONNECT_MODE", "START_DB");
            System.clearProperty("DM_DISCONNECT_MODE");
            System.setProperty("DM_DRIVER_MODE", "SINGLE_USER");
            // single is opened with SINGLE_USER set, and a second connection to the test database
            // is opened while single is still open. Closing single must leave second working.
            Connection single = DriverManager.getConnection("jdbc:dbmaker:" + db, USER, PASSWORD);
            Connection second = connect();
            single.close();
            assertTrue(second.createStatement().executeQuery("SELECT 1").next());
            second.close();
        } finally {
            System.clearProperty("DM_CONNECT_MODE");
            System.clearProperty("DM_DISCONNECT_MODE");
            // Back to the default library once the mode is no longer named.
            System.clearProperty("DM_DRIVER_MODE");
            // conn was closed at the start, so it is reopened here for the drop and for the base
            // @After. The created database is dropped from a connection to another database.
            conn = connect();
            conn.createStatement().executeUpdate("DROP DATABASE IF EXISTS " + db);
        }
    }

    @Test
    public void transactions() throws Exception {
        // table() records the name so that the base @After drops the table even if an assertion
        // fails.
        String t = table("id INT");
        assertTrue(conn.getAutoCommit());
        conn.setAutoCommit(false);
        assertFalse(conn.getAutoCommit());
        // Row 1 is rolled back, so only rows 2 and 3 are committed later.
        stmt.executeUpdate("INSERT INTO " + t + " VALUES (1)");
        conn.rollback();
        stmt.executeUpdate("INSERT INTO " + t + " VALUES (2)");
        stmt.executeUpdate("INSERT INTO " + t + " VALUES (3)");

        Connection other = connect();
        Statement otherStmt = other.createStatement();
        // Before the commit the other connection sees no rows, because the uncommitted inserts
        // stay private to conn.
        ResultSet rs = otherStmt.executeQuery("SELECT count(*) FROM " + t);
        rs.next();
        assertEquals(0, rs.getInt(1));
        rs.close();
        conn.commit();
        rs = otherStmt.executeQuery("SELECT sum(id) FROM " + t);
        rs.next();
        // 2 + 3 = 5, which proves row 1 is gone and both later rows arrived.
        assertEquals(5, rs.getInt(1));
        other.close();
        conn.setAutoCommit(true);

        conn.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
        assertEquals(Connection.TRANSACTION_SERIALIZABLE, conn.getTransactionIsolation());
        conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
        assertEquals(Connection.TRANSACTION_READ_COMMITTED, conn.getTransactionIsolation());
        // 99 matches none of the Connection isolation constants, so the driver must reject it.
        assertFails("Invalid attribute value", () -> conn.setTransactionIsolation(99));
        assertFalse(conn.isReadOnly());
        assertEquals("dmtest", conn.getCatalog());
    }

    @Test
    public void closedConnectionRefusesWork() throws Exception {
        conn.close();
        // Every call on a closed connection must raise, and a second close is expected to raise
        // too, with its own message.
        assertFails("the object is closed", () -> conn.createStatement());
        assertFails("the object is closed", () -> conn.commit());
        assertFails("Connection has been close", () -> conn.close());
    }
}
