/*
 * Makes one full round trip through the driver. It loads the driver class so that DriverManager
 * can find it, then opens a connection and rebuilds a three-column table. It inserts one row per
 * fruit name through a single reused PreparedStatement, prints the rows in id order, and drops the
 * table before it closes the statement and the connection.
 */
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Short example: loads the driver, connects, creates a table, inserts a few rows with a
 * PreparedStatement, reads them back and prints them, and closes.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Class.forName("dbmaker.sql.JdbcOdbcDriver");
        Connection conn = DriverManager.getConnection("jdbc:dbmaker:dmtest", "dmuser", "dmpass");
        Statement stmt = conn.createStatement();
        // Dropping first lets the program run again after an earlier run left the table behind.
        stmt.executeUpdate("DROP TABLE IF EXISTS example_fruit");
        stmt.executeUpdate("CREATE TABLE example_fruit (id INT, name VARCHAR(20), picked DATE)");

        PreparedStatement insert = conn.prepareStatement("INSERT INTO example_fruit VALUES (?, ?, ?)");
        String[] names = { "apple", "pear", "plum" };
        for (int i = 0; i < names.length; i++) {
            insert.setInt(1, i + 1);
            insert.setString(2, names[i]);
            // Row i gets id i + 1 and a date whose day is one appended digit, i + 1, so this
            // pattern fits at most nine names.
            insert.setDate(3, Date.valueOf("2024-09-0" + (i + 1)));
            insert.executeUpdate();
        }
        insert.close();

        ResultSet rs = stmt.executeQuery("SELECT id, name, picked FROM example_fruit ORDER BY id");
        while (rs.next())
            System.out.println(rs.getInt(1) + " " + rs.getString("name") + " " + rs.getDate(3));
        rs.close();

        stmt.executeUpdate("DROP TABLE example_fruit");
        stmt.close();
        conn.close();
    }
}
