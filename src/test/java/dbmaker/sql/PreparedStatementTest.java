/*
 * Tests PreparedStatement and CallableStatement. It covers binding through every setter, clearing
 * and reusing bindings across executions, a timestamp bound with a calendar, and long values sent
 * as streams or as Clob and Blob at execution. It also covers OUT parameters read after a CALL.
 * Each table comes from table(), so the base class drops it. The procedure gets its own unique
 * name and is dropped in a finally block.
 */
package dbmaker.sql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

/** Jobs 6, 7 and 8: parameters, streams sent at execution, OUT parameters. */
public class PreparedStatementTest extends DriverTestBase {

    @Test
    public void bindsEveryParameterTypeAndRunsAgain() throws Exception {
        // There are twelve columns, one per setter; the byte and boolean values go into SMALLINT
        // columns.
        String t = table("id INT, s SMALLINT, b SMALLINT, flag SMALLINT, f REAL, d DOUBLE PRECISION,"
                + " v VARCHAR(20), bin BYTEA, dt DATE, tm TIME, ts TIMESTAMP, o VARCHAR(20)");
        PreparedStatement ps = conn.prepareStatement("INSERT INTO " + t + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        ps.setInt(1, 1);
        ps.setShort(2, (short) 300);
        ps.setByte(3, (byte) 12);
        // true in a SMALLINT column reads back as 1 below.
        ps.setBoolean(4, true);
        ps.setFloat(5, 2.5f);
        ps.setDouble(6, 3.25);
        ps.setString(7, "first");
        // -1 is a byte with the sign bit set, and it must come back unchanged.
        ps.setBytes(8, new byte[] { 0, 1, 127, -1 });
        ps.setDate(9, Date.valueOf("2024-02-29"));
        ps.setTime(10, Time.valueOf("23:59:58"));
        ps.setTimestamp(11, Timestamp.valueOf("2024-02-29 23:59:58"));
        // setObject with a String binds it as text.
        ps.setObject(12, "object");
        assertEquals(1, ps.executeUpdate());

        // The same statement again with some values changed and others cleared to NULL.
        ps.clearParameters();
        // After clearParameters no binding is left, so every parameter is set again before the
        // next execute. Parameters 2 to 11 get NULL, then 7 and 8 are overwritten with Java nulls
        // through their typed setters.
        ps.setInt(1, 2);
        for (int i = 2; i <= 11; i++)
            ps.setNull(i, Types.INTEGER);
        ps.setString(7, null);
        ps.setBytes(8, null);
        // An Integer bound to the VARCHAR column is stored as its text and read back as "42".
        ps.setObject(12, Integer.valueOf(42));
        assertEquals(1, ps.executeUpdate());
        // Only parameters 1 and 2 change for the third row. Parameters 3 to 12 keep the bindings
        // of the second execution, which is why row 3 also holds "42".
        ps.setInt(1, 3);
        // setObject with a target type sends the Short as SMALLINT.
        ps.setObject(2, Short.valueOf((short) 7), Types.SMALLINT);
        assertEquals(1, ps.executeUpdate());
        // The statement has twelve markers, so index 13 is out of range.
        assertFails("parameter number not in valid parameter number range", () -> ps.setInt(13, 0));
        ps.close();

        // One prepared query runs twice with different bounds: id >= 1 gives three rows, and id >=
        // 3 gives only the last.
        PreparedStatement query = conn.prepareStatement("SELECT * FROM " + t + " WHERE id >= ? ORDER BY id");
        query.setInt(1, 1);
        ResultSet rs = query.executeQuery();
        assertTrue(rs.next());
        assertEquals(300, rs.getShort(2));
        assertEquals(12, rs.getByte(3));
        assertEquals(1, rs.getInt(4));
        assertEquals(2.5f, rs.getFloat(5), 0f);
        assertEquals(3.25, rs.getDouble(6), 0.0);
        assertEquals("first", rs.getString(7));
        assertArrayEquals(new byte[] { 0, 1, 127, -1 }, rs.getBytes(8));
        assertEquals(Date.valueOf("2024-02-29"), rs.getDate(9));
        assertEquals(Time.valueOf("23:59:58"), rs.getTime(10));
        assertEquals(Timestamp.valueOf("2024-02-29 23:59:58"), rs.getTimestamp(11));
        assertEquals("object", rs.getString(12));
        assertTrue(rs.next());
        assertNull(rs.getString(7));
        assertNull(rs.getBytes(8));
        assertNull(rs.getDate(9));
        assertEquals("42", rs.getString(12));
        assertTrue(rs.next());
        assertEquals(3, rs.getInt(1));
        assertEquals(7, rs.getShort(2));
        assertFalse(rs.next());
        rs.close();

        query.setInt(1, 3);
        rs = query.executeQuery();
        assertTrue(rs.next());
        assertEquals("42", rs.getString(12));
        assertFalse(rs.next());
        rs.close();
    }

    @Test
    public void timestampWithCalendarInSummer() throws Exception {
        // The default zone is saved so that finally can restore it for the whole JVM, whatever
        // happens.
        TimeZone old = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            String t = table("ts TIMESTAMP");
            PreparedStatement ps = conn.prepareStatement("INSERT INTO " + t + " VALUES (?)");
            // 13:45:30 in New York in July is 17:45:30 in UTC.
            ps.setTimestamp(1, Timestamp.valueOf("2024-07-15 13:45:30"), Calendar.getInstance(TimeZone.getTimeZone("UTC")));
            assertEquals(1, ps.executeUpdate());
            ResultSet rs = stmt.executeQuery("SELECT ts FROM " + t);
            assertTrue(rs.next());
            // Read without a calendar, the stored wall time shows as is in the JVM zone, so the
            // four-hour shift made at binding is visible.
            assertEquals(Timestamp.valueOf("2024-07-15 17:45:30"), rs.getTimestamp(1));
            rs.close();
        } finally {
            TimeZone.setDefault(old);
        }
    }

    @Test
    public void sendsStreamsAtExecution() throws Exception {
        String t = table("id INT, txt TEXT, bin BYTEA");
        // 1500 letters cycle from A to Z; they are plain ASCII, so the byte length equals the char
        // count.
        StringBuilder big = new StringBuilder();
        for (int i = 0; i < 1500; i++)
            big.append((char) ('A' + i % 26));
        byte[] text = big.toString().getBytes();
        byte[] bytes = new byte[1300];
        // i * 7 cast to byte wraps, e.g. i = 20 gives 140, stored as -116. Since 7 and 256 share
        // no factor, the first 256 values of i already produce every byte value.
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) (i * 7);

        PreparedStatement ps = conn.prepareStatement("INSERT INTO " + t + " VALUES (?, ?, ?)");
        ps.setInt(1, 1);
        // The length argument tells the driver how many bytes to take from each stream.
        ps.setAsciiStream(2, new ByteArrayInputStream(text), text.length);
        ps.setBinaryStream(3, new ByteArrayInputStream(bytes), bytes.length);
        assertEquals(1, ps.executeUpdate());

        ResultSet rs = stmt.executeQuery("SELECT txt, bin FROM " + t);
        assertTrue(rs.next());
        // The Clob and Blob handles of row 1 are bound as row 2. rs is closed only after the
        // execute, so the handles are read while their result set is still open.
        Clob clob = rs.getClob(1);
        Blob blob = rs.getBlob(2);
        ps.setInt(1, 2);
        ps.setClob(2, clob);
        ps.setBlob(3, blob);
        assertEquals(1, ps.executeUpdate());
        rs.close();

        // A stream that hands out at most 100 bytes per read, as network streams may.
        ps.setInt(1, 3);
        // Each read on this wrapper returns at most 100 bytes, so the driver must keep reading
        // until all 1500 declared bytes are in, 15 reads here.
        ps.setAsciiStream(2, new FilterInputStream(new ByteArrayInputStream(text)) {
            public int read(byte[] b, int off, int len) throws IOException {
                return super.read(b, off, Math.min(len, 100));
            }
        }, text.length);
        // A fresh stream is needed because the first execution used up the earlier one.
        ps.setBinaryStream(3, new ByteArrayInputStream(bytes), bytes.length);
        assertEquals(1, ps.executeUpdate());

        rs = stmt.executeQuery("SELECT txt, bin FROM " + t + " ORDER BY id");
        // All three rows, sent by stream, by Clob and Blob, and by short reads, must hold the same
        // text and bytes.
        for (int row = 1; row <= 3; row++) {
            assertTrue(rs.next());
            assertEquals(big.toString(), rs.getString(1));
            assertArrayEquals(bytes, rs.getBytes(2));
        }
        assertFalse(rs.next());
    }

    @Test
    public void readsOutParameters() throws Exception {
        // The name is unique per run, and the finally block drops the procedure.
        String p = "p" + Long.toString(System.nanoTime(), 36);
        stmt.executeUpdate("CREATE PROCEDURE " + p + "(a INT, INOUT twice INT, INOUT label VARCHAR, INOUT day DATE,"
                + " INOUT ratio DOUBLE PRECISION, INOUT missing INT, INOUT amount NUMERIC, INOUT tiny DOUBLE PRECISION)"
                + " LANGUAGE plpgsql AS $$ BEGIN twice := a * 2; label := 'n' || a; day := DATE '2024-03-01' + a;"
                + " ratio := a / 4.0; missing := NULL; amount := -123456789012345678901234.5678;"
                + " tiny := -1.2345678901234567e-300; END $$");
        try {
            // Parameter 1 is input only; parameters 2 to 8 are registered as OUT below and never
            // set.
            CallableStatement cs = conn.prepareCall("CALL " + p + "(?, ?, ?, ?, ?, ?, ?, ?)");
            cs.registerOutParameter(2, Types.INTEGER);
            cs.registerOutParameter(3, Types.VARCHAR);
            cs.registerOutParameter(4, Types.DATE);
            cs.registerOutParameter(5, Types.DOUBLE);
            cs.registerOutParameter(6, Types.INTEGER);
            cs.registerOutParameter(7, Types.DECIMAL);
            cs.registerOutParameter(8, Types.DOUBLE);
            // With a = 21 the procedure yields twice = 42, label n21, day 21 days after its base
            // date, and ratio 21 / 4.0 = 5.25.
            cs.setInt(1, 21);
            cs.execute();
            assertEquals(42, cs.getInt(2));
            assertFalse(cs.wasNull());
            // 42 fits in a byte, so getByte reads the same value.
            assertEquals(42, cs.getByte(2));
            assertEquals("n21", cs.getString(3));
            assertEquals(Date.valueOf("2024-03-22"), cs.getDate(4));
            assertEquals(5.25, cs.getDouble(5), 0.0);
            // missing is NULL, so getInt answers 0 and only wasNull tells it apart from a real
            // zero.
            assertEquals(0, cs.getInt(6));
            assertTrue(cs.wasNull());
            // Full-length values fit their buffers whole.
            assertEquals("-123456789012345678901234.5678", cs.getString(7));
            // A value near the low end of the double range must come back exact, hence the zero
            // delta.
            assertEquals(-1.2345678901234567e-300, cs.getDouble(8), 0.0);

            // The registrations stay in force for a second execute with a new input: 5 gives twice
            // = 10 and label n5.
            cs.setInt(1, 5);
            cs.execute();
            assertEquals(10, cs.getInt(2));
            // getObject on a VARCHAR OUT parameter gives a String.
            assertEquals("n5", cs.getObject(3));
            cs.close();
            // Closing the statement makes its OUT values unavailable.
            assertFails("the object is closed", () -> cs.getInt(2));
        } finally {
            stmt.executeUpdate("DROP PROCEDURE " + p);
        }
    }
}
