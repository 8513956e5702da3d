package dbmaker.sql;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class JdbcOdbc {

    /**
     * Report an JDBC error to the client
     *
     * This method throws the SQLException which has the corresponding info from
     * the JDBC error number.
     *
     * @throws SQLException
     *
     * @param jerr_num
     *            The error number for the JDBC driver. Check the JdbcErr.JERR_XXX
     *            definitions for a list of valid error numbers
     *
     * @param msg
     *            If not null, an additionnal string to be appended after the
     *            message retrieved from the jerr_num This string is usually
     *            used to describe the context of the error message
     */
    protected static void JDBCError(int jerr_num, String msg) throws SQLException {
        // Never returns normally: every path ends in a thrown SQLException, which lets callers use
        // it as a guard statement.
        JdbcErrInfo err ;
        trace("JdbcOdbc.JDBCError(int, String) (" + jerr_num + ")");
        String new_msg = null;
        String sqlstate = null;

        // Assumes createJdbcErrTable has filled the table; an unknown code gives null here.
        err = (JdbcErrInfo) JdbcErr.ErrTable.get(new Integer(jerr_num));

        if (msg != null)
            new_msg = err.errmsg + msg;
        else
            new_msg = err.errmsg;

        // The SQLState is always null on this path; only the three-argument form carries one over.
        throw new SQLException(new_msg, sqlstate, jerr_num);

    }

    /**
     * Creates a new SQLExceptionfrom the parameters
     *
     * This method creates a new SQLException from whichever parameters are
     * passed to it. The message is composed in the following order: First the
     * error code's specific message. Next, if msg is not null, it adds the
     * text in msg to the message. Finally, if jsw_err is not null, it adds the
     * information from this exception to the message.
     *
     * @param jerr_num
     *            The JDBC error code. The class takes care of getting the
     *            String and appending it to the message
     * @param msg
     *            An additional string to be appended to the standard error
     *            message
     * @param jsw_err
     *            An additional SQLException which is responsible for the
     *            creation of this error, if any, or null if no SQLException is
     *            valid
     *
     * @return A new SQLException object created with the passed parameters
     */
    protected static SQLException JDBCError(int jerr_num, String msg, SQLException jsw_err) {
        SQLException sqle;
        trace("JdbcOdbc.JDBCError(int, String, SQLException) (" + jerr_num + ")");
        String new_msg = null;
        String sqlstate = null;
        String jsw_str = null;

        // The cause's state becomes this exception's SQLState and its code and text are appended,
        // e.g. " (100, timeout)".
        if (jsw_err != null) {
            sqlstate = jsw_err.getSQLState();
            jsw_str = " (" + jsw_err.getErrorCode() + ", " + jsw_err.getMessage() + ")";
        } else
            sqlstate = null;
        JdbcErrInfo err ;
        err = (JdbcErrInfo) JdbcErr.ErrTable.get(new Integer(jerr_num));

        // Order of the message is fixed: table text, then msg, then the cause details.
        StringBuffer sb = new StringBuffer(err.errmsg);
        if (msg != null)
            sb.append(msg);
        if (jsw_str != null)
            sb.append(jsw_str);
        // Returned rather than thrown so callers write "throw JDBCError(...)" and the compiler
        // sees the branch ends.
        sqle = new SQLException(sb.toString(), sqlstate, jerr_num);
        return sqle;
    }

    /**
     * Passing true means the object is closed and raises JERR_OBJECT_IS_CLOSED.
     */
    protected static void checkClosed(boolean state) throws SQLException {
        if (state)
            JDBCError(JdbcErr.JERR_OBJECT_IS_CLOSED, null);
    }

    /**
     * Shifts a DATE, TIME or TIMESTAMP value by the offset difference between the default time
     * zone and the zone of the supplied calendar; any sqlType other than DATE or TIME is treated
     * as a Timestamp, and a mismatched object causes a ClassCastException. A value being sent
     * moves from the calendar's zone into the default zone; a value read (fromDatabase) moves the
     * other way. A null value stays null.
     */
    public Object modifyDateTimeDiff(Object dateTime, int sqlType, Calendar calendar, boolean fromDatabase)
            throws SQLException {
        int year, month, day, hour, min, sec;
        year = month = day = hour = min = sec = 0;
        long msec = 0;
        long time = 0;
        Calendar myCal;

        if (dateTime == null)
            return null;

        // obtain the date/time fields and the absolute time of the received object

        if (sqlType == Types.DATE) // here's the received object is a java.sql.Date object
        {
            java.sql.Date d = (java.sql.Date) dateTime;

            // getTime() returns the number of milliseconds for the time
            // represented by this object. That is, the value returned by this
            // method is the difference between the date represented by this
            // object and midnight, January 1, 1970 GMT
            time = d.getTime();

            // The deprecated getters return the year minus 1900, so 1900 is added back for the
            // calendar used in the DST lookup.
            myCal = new GregorianCalendar(d.getYear() + 1900, d.getMonth(), d.getDate());

        } else if (sqlType == Types.TIME) { // here's the received object is a java.sql.Time object
            Time t = (Time) dateTime;

            time = t.getTime();

            myCal = new GregorianCalendar();
            // Today's date with the value's time of day feeds the offset lookup below.
            myCal.set(Calendar.HOUR_OF_DAY, t.getHours());
            myCal.set(Calendar.MINUTE, t.getMinutes());
            myCal.set(Calendar.SECOND, t.getSeconds());

        } else { // here's the received object is a java.sql.Timestamp object

            Timestamp ts = (Timestamp) dateTime;

            time = ts.getTime();

            myCal = new GregorianCalendar(ts.getYear() + 1900, ts.getMonth(), ts.getDate(), ts.getHours(), ts
                    .getMinutes(), ts.getSeconds());
        }

        // calendar is the Calendar specified by the parameter
        // myCal is a Calendar in the default timezone
        // whether DST is considered is determined by
        // getTimeZone().useDaylightTime() of each calendar

        int calendarOffset, defaultOffset, diff = 0;
        // With DST in use the offset comes from the calendar's own date fields, so the same zone
        // can give different offsets across the year.
        TimeZone tz = calendar.getTimeZone();

        if (tz.useDaylightTime()) {
            // even it uses daylight time, whether it's during day light time
            // is determned by "calendar"'s time

            calendarOffset = tz.getOffset(calendar.get(Calendar.ERA), calendar.get(Calendar.YEAR), calendar
                    .get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_WEEK),
                    msOfDay(calendar));

        } else
            calendarOffset = tz.getRawOffset();

        // A new GregorianCalendar uses the JVM default zone.
        tz = myCal.getTimeZone();

        if (tz.useDaylightTime()) {
            // determine if it's during day light saving time within myCal's time
            defaultOffset = tz.getOffset(myCal.get(Calendar.ERA), myCal.get(Calendar.YEAR), myCal.get(Calendar.MONTH),
                    myCal.get(Calendar.DAY_OF_MONTH), myCal.get(Calendar.DAY_OF_WEEK), msOfDay(myCal));
        } else
            defaultOffset = tz.getRawOffset();

        // calculate the time difference between two timezone objects
        diff = defaultOffset - calendarOffset;

        // shift the time by the timezone difference
        time = fromDatabase ? time + diff : time - diff;

        Object rt = null;
        if (sqlType == Types.DATE)
            rt = new java.sql.Date(time);
        else if (sqlType == Types.TIME)
            rt = new Time(time);
        else
            rt = new Timestamp(time);

        return rt;
    }

    /**
     * The milliseconds into the day of the calendar's time, as TimeZone.getOffset takes them.
     */
    private static int msOfDay(Calendar c) {
        return ((c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) * 60 + c.get(Calendar.SECOND)) * 1000
                + c.get(Calendar.MILLISECOND);
    }

    /******************************************************************************
     *
     * Prints the string passed as a parameter to the log writer or log stream of
     * the DriverManager. In case neither is set, does nothing
     *
     * @param msg
     *            the string to print at the trace file
     */
    protected static void trace(String msg) {
        // DriverManager.println writes to what setLogWriter or setLogStream set, if anything.
        DriverManager.println("[DBMaker]" + msg);
    }
}
