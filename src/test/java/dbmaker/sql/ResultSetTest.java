/*
 * Tests reading, scrolling and updating through JdbcOdbcResultSet. It covers typed getters by
 * index and by name, NULL handling through wasNull, dates and times with and without a calendar,
 * and scrolling both ways. It also covers positioned updates, inserts and deletes, long data as
 * streams, Blobs and Clobs, a column mapping, and column descriptions. Updatable cursors come from
 * updatable(), while valuesOf() reads a table back through a separate statement, so the tests
 * compare what the database holds rather than what the cursor shows.
 */
package dbmaker.sql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

/** Jobs 4, 5, 10, 11, 12 and 13: reading, scrolling and updating result sets. */
public class ResultSetTest extends DriverTestBase {

    /**
     * Reads one byte at a time until -1, so it works however the stream splits its data.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != -1;)
            out.write(c);
        return out.toByteArray();
    }

    /**
     * Reads characters the same way, casting each int from read back to char.
     */
    private static String readAll(Reader in) throws IOException {
        StringBuilder out = new StringBuilder();
        for (int c; (c = in.read()) != -1;)
            out.append((char) c);
        return out.toString();
    }

    /**
     * The result set is scroll-sensitive and updatable, so the cursor can move back, update,
     * insert and delete, and refreshRow re-reads from the database.
     */
    private ResultSet updatable(String sql) throws Exception {
        Statement s = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
        return s.executeQuery(sql);
    }

    /**
     * Renders each row as comma-separated getString values ending in ';', ordered by the first
     * column; a NULL appends as the text null. For example, id 2, 'dos', 0 and three NULLs give
     * 2,dos,0,null,null,null;
     */
    private String valuesOf(String t) throws Exception {
        StringBuilder out = new StringBuilder();
        ResultSet rs = conn.createStatement().executeQuery("SELECT * FROM " + t + " ORDER BY 1");
        int n = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            for (int i = 1; i <= n; i++)
                out.append(i > 1 ? "," : "").append(rs.getString(i));
            out.append(';');
        }
        rs.close();
        return out.toString();
    }

    @Test
    public void typedGettersByIndexAndName() throws Exception {
        // One column per getter family; the third row is all NULL except i = 0.
        String t = table("i INT, s SMALLINT, l BIGINT, r REAL, d DOUBLE PRECISION, v VARCHAR(20), b BYTEA");
        stmt.executeUpdate("INSERT INTO " + t + " VALUES (7, 3, 9000000000, 1.5, 2.25, 'seven', '\\x010203'),"
                + " (8, 4, 1, 0.5, 0.25, 'eight', '\\x04'), (0, NULL, NULL, NULL, NULL, NULL, NULL)");
        // Descending order yields the rows with i = 8, 7 and then 0.
        ResultSet rs = stmt.executeQuery("SELECT i, s, l, r, d, v, b FROM " + t + " ORDER BY i DESC");

        // Each column is read once a row, left to right, as JDBC asks.
        assertTrue(rs.next());
        assertEquals(Integer.valueOf(8), rs.getObject("i"));
        assertEquals((byte) 4, rs.getByte(2));
        // getBoolean on a nonzero BIGINT, here 1, is true.
        assertTrue(rs.getBoolean("l"));
        assertEquals("eight", rs.getObject(6));
        assertFalse(rs.wasNull());

        assertTrue(rs.next());
        assertEquals(7, rs.getInt(1));
        assertEquals((short) 3, rs.getShort("s"));
        // 9000000000 is beyond int range, so only getLong can hold it.
        assertEquals(9000000000L, rs.getLong(3));
        assertEquals(1.5f, rs.getFloat("r"), 0f);
        assertEquals(2.25, rs.getDouble(5), 0.0);
        assertEquals("seven", rs.getString("v"));
        assertArrayEquals(new byte[] { 1, 2, 3 }, rs.getBytes("b"));
        assertEquals(6, rs.findColumn("v"));

        assertTrue(rs.next());
        // getBoolean of 0 is false; getShort of NULL gives 0 and sets wasNull.
        assertFalse(rs.getBoolean(1));
        assertEquals(0, rs.getShort(2));
        assertTrue(rs.wasNull());
        assertNull(rs.getString("v"));
        assertTrue(rs.wasNull());
        assertNull(rs.getBytes(7));
        assertFalse(rs.next());

        assertFails("cannot find a column for this column name", () -> rs.findColumn("nope"));
        // Columns are numbered from 1, so 0 is out of range.
        assertFails("column number is not in valid column number range", () -> rs.getInt(0));
        rs.close();
        // After close, even next must raise.
        assertFails("the object is closed", () -> rs.next());
    }

    @Test
    public void dateTimeAndTimestampWithAndWithoutCalendar() throws Exception {
        String t = table("d DATE, tm TIME, ts TIMESTAMP");
        stmt.executeUpdate("INSERT INTO " + t + " VALUES ('2024-01-15', '13:45:30', '2024-01-15 13:45:30')");
        stmt.executeUpdate("INSERT INTO " + t + " VALUES (NULL, NULL, NULL)");
        // The row with values comes first and the NULL row second.
        ResultSet rs = stmt.executeQuery("SELECT d, tm, ts FROM " + t + " ORDER BY d");
        assertTrue(rs.next());
        assertEquals(Date.valueOf("2024-01-15"), rs.getDate(1));
        assertEquals(Time.valueOf("13:45:30"), rs.getTime("tm"));
        assertEquals(Timestamp.valueOf("2024-01-15 13:45:30"), rs.getTimestamp(3));

        // The calendar says in which zone the stored value is meant: eight hours east of the
        // JVM's zone, the same wall time is eight hours earlier.
        TimeZone local = TimeZone.getDefault();
        TimeZone east = TimeZone.getTimeZone("GMT+08:00");
        // Raw offsets leave daylight saving out. With the JVM in UTC, shift is 8 hours, and each
        // expected instant is 8 hours before the plain getter's.
        long shift = east.getRawOffset() - local.getRawOffset();
        Calendar cal = Calendar.getInstance(east);
        assertEquals(Date.valueOf("2024-01-15").getTime() - shift, rs.getDate("d", cal).getTime());
        assertEquals(Time.valueOf("13:45:30").getTime() - shift, rs.getTime(2, cal).getTime());
        assertEquals(Timestamp.valueOf("2024-01-15 13:45:30").getTime() - shift, rs.getTimestamp("ts", cal).getTime());

        assertTrue(rs.next());
        // A NULL stays null whatever calendar is given.
        assertNull(rs.getDate(1, cal));
        assertNull(rs.getTime(2, cal));
        assertNull(rs.getTimestamp(3, cal));
        assertTrue(rs.wasNull());
    }

    @Test
    public void calendarGettersKeepDaylightSavingOfTheDefaultZone() throws Exception {
        TimeZone old = TimeZone.getDefault();
        // Set before the table is read so that the plain getters convert in New York time; finally
        // restores the default.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            String t = table("d DATE, ts TIMESTAMP");
            stmt.executeUpdate("INSERT INTO " + t + " VALUES ('2024-07-15', '2024-07-15 13:45:30')");
            ResultSet rs = stmt.executeQuery("SELECT d, ts FROM " + t);
            assertTrue(rs.next());
            // In July New York is four hours behind UTC.
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // New York's raw offset is five hours, but the expected four hours shows the getter
            // uses the offset in force on the value's own day.
            assertEquals(Date.valueOf("2024-07-15").getTime() - 4 * 3600000L, rs.getDate(1, utc).getTime());
            assertEquals(Timestamp.valueOf("2024-07-15 13:45:30").getTime() - 4 * 3600000L,
                    rs.getTimestamp(2, utc).getTime());
            rs.close();
        } finally {
            TimeZone.setDefault(old);
        }
    }

    @Test
    public void scrollsBothWays() throws Exception {
        String t = table("id INT");
        // generate_series fills ids 1 to 5.
        stmt.executeUpdate("INSERT INTO " + t + " SELECT generate_series(1, 5)");
        Statement scroll = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ResultSet rs = scroll.executeQuery("SELECT id FROM " + t + " ORDER BY id");
        assertTrue(rs.isBeforeFirst());
        assertTrue(rs.last());
        assertEquals(5, rs.getInt(1));
        assertTrue(rs.first());
        assertEquals(1, rs.getInt(1));
        assertTrue(rs.absolute(3));
        assertEquals(3, rs.getInt(1));
        assertTrue(rs.relative(-1));
        assertEquals(2, rs.getInt(1));
        assertTrue(rs.previous());
        assertEquals(1, rs.getInt(1));

        // Moving back off the front leaves the cursor before the first row.
        assertFalse(rs.previous());
        assertTrue(rs.isBeforeFirst());
        assertFalse(rs.isAfterLast());
        assertTrue(rs.absolute(2));
        // From row 2, a move of -4 lands at position -2, before the first row, so the call returns
        // false.
        assertFalse(rs.relative(-4));
        assertTrue(rs.isBeforeFirst());

        rs.afterLast();
        assertTrue(rs.isAfterLast());
        assertTrue(rs.previous());
        assertEquals(5, rs.getInt(1));
        rs.beforeFirst();
        assertTrue(rs.isBeforeFirst());
        assertTrue(rs.next());
        assertEquals(1, rs.getInt(1));
        // absolute(-1) counts from the end and lands on the last row, id 5.
        assertTrue(rs.absolute(-1));
        assertEquals(5, rs.getInt(1));

        ResultSet forward = stmt.executeQuery("SELECT id FROM " + t);
        // A plain statement gives a forward-only result set, which refuses any backward move.
        assertFails("cursor type is forward only", () -> forward.previous());
    }

    @Test
    public void updatesInsertsAndDeletesRows() throws Exception {
        String t = table("id INT PRIMARY KEY, name VARCHAR(20), flag INT, score DOUBLE PRECISION, note TEXT, data BYTEA");
        stmt.executeUpdate("INSERT INTO " + t + " VALUES (1, 'one', 0, 1.0, NULL, NULL), (2, 'two', 0, 2.0, NULL, NULL),"
                + " (3, 'three', 0, 3.0, NULL, NULL)");
        ResultSet rs = updatable("SELECT id, name, flag, score, note, data FROM " + t + " ORDER BY id");

        assertTrue(rs.next());
        rs.updateString("name", "uno");
        // updateBoolean(true) on an INT column stores 1, as the expected values show.
        rs.updateBoolean(3, true);
        rs.updateDouble("score", 1.5);
        byte[] text = "long note".getBytes();
        // The ASCII stream carries the 9 bytes of "long note" into the TEXT column.
        rs.updateAsciiStream(5, new ByteArrayInputStream(text), text.length);
        // Three bytes go into the BYTEA column and later render as 090807.
        rs.updateBinaryStream(6, new ByteArrayInputStream(new byte[] { 9, 8, 7 }), 3);
        rs.updateRow();
        assertTrue(rs.rowUpdated());

        assertTrue(rs.next());
        // updateObject accepts a StringBuffer and stores its text.
        rs.updateObject(2, new StringBuffer("dos"));
        rs.updateNull("score");
        rs.updateRow();

        assertTrue(rs.next());
        rs.updateString(2, "discarded");
        // cancelRowUpdates drops the pending name change, so the name stays "three", while the
        // later flag update to 4 still goes through.
        rs.cancelRowUpdates();
        rs.updateInt(3, 4);
        rs.updateRow();
        // refreshRow re-reads the row: the own update and another statement's both show.
        stmt.executeUpdate("UPDATE " + t + " SET score = 30 WHERE id = 3");
        rs.refreshRow();
        assertEquals(4, rs.getInt(3));
        assertEquals("three", rs.getString(2));
        assertEquals(30.0, rs.getDouble(4), 0.0);

        // The insert row is a separate buffer; moveToCurrentRow returns to row 3 afterwards.
        rs.moveToInsertRow();
        rs.updateInt(1, 4);
        rs.updateString(2, "four");
        rs.updateInt(3, 1);
        rs.insertRow();
        assertTrue(rs.rowInserted());
        rs.moveToCurrentRow();

        assertEquals("1,uno,1,1.5,long note,090807;2,dos,0,null,null,null;3,three,4,30,null,null;"
                + "4,four,1,null,null,null;", valuesOf(t));

        // first and then next land on row 2, which is the one deleted.
        assertTrue(rs.first());
        assertTrue(rs.next());
        rs.deleteRow();
        assertTrue(rs.rowDeleted());
        // Deleting a row already deleted must fail.
        assertFails("current row has deleted", () -> rs.deleteRow());
        // The next move leaves the deleted row behind.
        assertTrue(rs.next());
        assertFalse(rs.rowDeleted());
        rs.updateString(2, "tres");
        rs.updateRow();
        // A refresh after a delete stays on the same row.
        rs.refreshRow();
        assertEquals("tres", rs.getString(2));
        // Row 1 is deleted next; last still reaches the inserted row 4.
        assertTrue(rs.first());
        rs.deleteRow();
        assertTrue(rs.last());
        assertFalse(rs.rowDeleted());
        rs.updateString(2, "last");
        rs.updateRow();
        // Rows 1 and 2 are gone. Row 3 keeps flag 4 and score 30 with its new name, and row 4 has
        // its new name.
        assertEquals("3,tres,4,30,null,null;4,last,1,null,null,null;", valuesOf(t));

        ResultSet readOnly = stmt.executeQuery("SELECT id FROM " + t);
        readOnly.next();
        // updateInt on a forward-only, read-only result is accepted; the error comes only at
        // updateRow.
        readOnly.updateInt(1, 5);
        assertFails("cursor type is forward only", () -> readOnly.updateRow());
    }

    @Test
    public void failedUpdatesLeaveTheRowsReadable() throws Exception {
        String t = table("id INT PRIMARY KEY, name VARCHAR(20)");
        // Twenty rows, each with id i and the name n followed by i.
        stmt.executeUpdate("INSERT INTO " + t + " SELECT i, 'n' || i FROM generate_series(1, 20) i");
        ResultSet rs = updatable("SELECT id, name FROM " + t + " ORDER BY id");
        // Each update breaks the key and fails; the next fetch must not write into its buffers.
        for (int id = 1; rs.next(); id++) {
            assertEquals("n" + id, rs.getString(2));
            // 21 - id is always another existing key, e.g. id 1 becomes 20, so each updateRow hits
            // a duplicate.
            rs.updateInt(1, 21 - id);
            rs.updateString(2, "changed");
            assertFails("duplicate key", () -> rs.updateRow());
        }
        rs.moveToInsertRow();
        rs.updateInt(1, 1);
        // Key 1 already exists, so the insert fails as well.
        assertFails("duplicate key", () -> rs.insertRow());
        assertTrue(rs.first());
        // The first row still reads its original name, so none of the failed changes reached the
        // fetched data.
        assertEquals("n1", rs.getString(2));
    }

    @Test
    public void updatesLongsBytesAndStreamsAsGiven() throws Exception {
        String t = table("id INT PRIMARY KEY, big BIGINT, data BYTEA, note TEXT");
        stmt.executeUpdate("INSERT INTO " + t + " VALUES (1, 0, NULL, NULL), (2, 0, NULL, NULL)");
        ResultSet rs = updatable("SELECT id, big, data, note FROM " + t + " ORDER BY id");
        assertTrue(rs.next());
        // 9000000000 needs 64 bits, so updateLong must not narrow it.
        rs.updateLong(2, 9000000000L);
        // Bytes with the sign bit set must be stored unchanged; they show as ff0080.
        rs.updateBytes(3, new byte[] { (byte) 0xff, 0, (byte) 0x80 });
        String text = "caf\u00e9 \u00fcber";
        // The length counts characters, not bytes, so the accented letters must not shorten the
        // value.
        rs.updateCharacterStream(4, new StringReader(text), text.length());
        rs.updateRow();
        // A stream that hands out its bytes in parts smaller than the buffer.
        assertTrue(rs.next());
        // SequenceInputStream returns at most the rest of its current part per read, so the four
        // bytes arrive as 1, 2 and then 3, 4.
        rs.updateBinaryStream(3, new SequenceInputStream(new ByteArrayInputStream(new byte[] { 1, 2 }),
                new ByteArrayInputStream(new byte[] { 3, 4 })), 4);
        rs.updateRow();
        assertEquals("1,9000000000,ff0080," + text + ";2,0,01020304,null;", valuesOf(t));
    }

    @Test
    public void readsLongDataAsStreamsBlobsAndClobs() throws Exception {
        String t = table("id INT, txt TEXT, bin BYTEA");
        StringBuilder big = new StringBuilder();
        // 3000 letters repeat from a to z, and each byte holds i cast to byte, wrapping every 256.
        for (int i = 0; i < 3000; i++)
            big.append((char) ('a' + i % 26));
        String text = big.toString();
        byte[] bytes = new byte[2000];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) i;
        java.sql.PreparedStatement ps = conn.prepareStatement("INSERT INTO " + t + " VALUES (?, ?, ?)");
        ps.setInt(1, 1);
        ps.setString(2, text);
        ps.setBytes(3, bytes);
        ps.executeUpdate();
        ps.setInt(1, 2);
        ps.setNull(2, Types.VARCHAR);
        // Row 2 has NULLs in both long columns, to test the null stream and null handle answers.
        ps.setNull(3, Types.LONGVARBINARY);
        ps.executeUpdate();

        // txt is selected twice, so the same value can be read once as ASCII and once as
        // characters.
        ResultSet rs = stmt.executeQuery("SELECT txt, bin, txt FROM " + t + " ORDER BY id");
        assertTrue(rs.next());
        assertEquals(text, new String(readAll(rs.getAsciiStream(1))));
        assertArrayEquals(bytes, readAll(rs.getBinaryStream("bin")));
        assertEquals(text, readAll(rs.getCharacterStream(3)));
        assertTrue(rs.next());
        // A NULL long column yields a null stream and sets wasNull.
        assertNull(rs.getAsciiStream(1));
        assertTrue(rs.wasNull());
        rs.close();

        rs = stmt.executeQuery("SELECT txt, bin FROM " + t + " ORDER BY id");
        assertTrue(rs.next());
        Clob clob = rs.getClob(1);
        Blob blob = rs.getBlob("bin");
        assertTrue(rs.next());
        // On the NULL row, getBlob only needs to set wasNull; its return value is not used.
        rs.getBlob(2);
        assertTrue(rs.wasNull());
        // The handles stay valid after the cursor moved on.
        assertEquals(text.length(), clob.length());
        // Clob positions start at 1, so 10 chars from position 100 equal substring(99, 109).
        assertEquals(text.substring(99, 109), clob.getSubString(100, 10));
        assertEquals(text, new String(readAll(clob.getAsciiStream())));
        assertEquals(bytes.length, blob.length());
        byte[] part = new byte[5];
        System.arraycopy(bytes, 1000, part, 0, 5);
        assertArrayEquals(part, blob.getBytes(1001, 5));
        // Asking past the end gives only what is there.
        System.arraycopy(bytes, 1995, part, 0, 5);
        // From position 1996 only 5 of the 2000 bytes remain, so a request for 10 returns those 5.
        assertArrayEquals(part, blob.getBytes(1996, 10));
        // Likewise, 50 chars from position 2991 return the last 10.
        assertEquals(text.substring(2990), clob.getSubString(2991, 50));
        assertArrayEquals(bytes, readAll(blob.getBinaryStream()));
        // Position 0 lies before the first byte.
        assertFails("invalid start position", () -> blob.getBytes(0, 5));
    }

    @Test
    public void gettersReadTheMappedColumn() throws Exception {
        String t = table("id INT, txt TEXT, bin BYTEA, n SMALLINT, d DATE");
        stmt.executeUpdate("INSERT INTO " + t + " SELECT i, 'text', '\\x0102', 21 - 7 * i, '2024-01-15' FROM generate_series(1, 3) i");
        ResultSet rs = stmt.executeQuery("SELECT id, txt, bin, n, d FROM " + t + " ORDER BY id");
        // As DatabaseMetaData does for its listings: column k shows the driver's column map[k - 1].
        ((JdbcOdbcResultSet) rs).setColumnMapping(new int[] { 2, 3, 4, 5, 1 });
        assertTrue(rs.next());
        assertEquals("text", new String(readAll(rs.getAsciiStream(1))));
        assertArrayEquals(new byte[] { 1, 2 }, readAll(rs.getBinaryStream(2)));
        // n is 21 - 7i, giving 14, 7 and 0 for ids 1, 2 and 3.
        assertEquals((short) 14, rs.getShort(3));
        assertEquals(Date.valueOf("2024-01-15"), rs.getObject(4));
        assertTrue(rs.next());
        assertEquals("text", rs.getClob(1).getSubString(1, 4));
        assertArrayEquals(new byte[] { 1, 2 }, rs.getBlob(2).getBytes(1, 2));
        assertEquals(7, rs.getByte(3));
        // A DATE read through getTimestamp gives midnight of that day.
        assertEquals(Timestamp.valueOf("2024-01-15 00:00:00"), rs.getTimestamp(4));
        assertTrue(rs.next());
        assertEquals("text", readAll(rs.getCharacterStream(1)));
        // n is 0 on the third row, so getBoolean is false.
        assertFalse(rs.getBoolean(3));
    }

    @Test
    public void describesColumns() throws Exception {
        String t = table("id INT NOT NULL, name VARCHAR(20), price NUMERIC(8,2)");
        // The alias becomes column 2's label.
        ResultSet rs = stmt.executeQuery("SELECT id, name AS label, price FROM " + t);
        ResultSetMetaData md = rs.getMetaData();
        assertEquals(3, md.getColumnCount());
        assertEquals("id", md.getColumnName(1));
        assertEquals("label", md.getColumnLabel(2));
        assertEquals(Types.INTEGER, md.getColumnType(1));
        assertEquals(Types.VARCHAR, md.getColumnType(2));
        assertEquals(Types.NUMERIC, md.getColumnType(3));
        assertEquals("int4", md.getColumnTypeName(1));
        assertEquals(20, md.getPrecision(2));
        // NUMERIC(8,2) reports precision 8 and scale 2.
        assertEquals(8, md.getPrecision(3));
        assertEquals(2, md.getScale(3));
        assertEquals(ResultSetMetaData.columnNoNulls, md.isNullable(1));
        assertEquals(ResultSetMetaData.columnNullable, md.isNullable(2));
        assertEquals(20, md.getColumnDisplaySize(2));
        // getTableName returns the base table of a column selected from it.
        assertEquals(t, md.getTableName(1));
        assertTrue(md.isSigned(1));
        assertFalse(md.isAutoIncrement(1));
        assertTrue(md.isCaseSensitive(2));
        assertTrue(md.isSearchable(1));
        assertFalse(md.isCurrency(3));
        assertFalse(md.isReadOnly(1));
        assertTrue(md.isWritable(1));
        // An INT column maps to java.lang.Integer.
        assertEquals("java.lang.Integer", md.getColumnClassName(1));
        // Only three columns exist, so 4 is out of range.
        assertFails("column number is not in valid column number range", () -> md.getColumnName(4));
        // A UUID comes as the driver's GUID code, which java.sql.Types lacks; it reads as text.
        assertEquals(Types.CHAR, conn.createStatement().executeQuery("SELECT NULL::uuid").getMetaData().getColumnType(1));
    }
}
