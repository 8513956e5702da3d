/*
 * Reads the output parameters of a stored-procedure call through the native ODBC bridge object
 * held in ODBCOBJ. For each parameter, initialize records the precision and type code the driver
 * reports. registerOutParameter uses that type code to size a character buffer, binds the buffer
 * natively and keeps the four native pointers that come back. After execution, getString reads the
 * null indicator and the zero-terminated text through those pointers, and the supported typed
 * getters parse that text, so each read updates the shared lastwasNull flag that wasNull reports.
 * Every name-based method, and several index-based types, throw the unsupported-operation error.
 */
package dbmaker.sql;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

/**
 * The parameter state used here (nParam, boundParam, hSTMT, ODBCOBJ, isClose, lastWarning) is not
 * declared in this class but inherited; this class adds out-parameter binding and reading on top
 * of it.
 */
public class JdbcOdbcCallableStatement extends JdbcOdbcPreparedStatement implements CallableStatement
{
    /**
     * One-element flag that every getString call sets, true when the last indicator read was -1.
     * Because the supported typed getters all go through getString, wasNull reports on the most
     * recent read of any type, not on a particular parameter.
     */
    private boolean[] lastwasNull;

    public JdbcOdbcCallableStatement(JdbcOdbcConnection connection)
    {
        super(connection);
        // Starting false means wasNull called before any read reports a non-null value.
        this.lastwasNull = new boolean[1];
        this.lastwasNull[0] = false;
    }

    /**
     * Array, BigDecimal (both forms), Blob, Clob, long, Ref and map-based object reads by index
     * all throw without touching the bound buffer; getString still returns the text of such a
     * parameter once it is registered.
     */
    public Array getArray(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getArray(int)",
                                 null);
    }

    public BigDecimal getBigDecimal(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,
                                 "CallableStatement.getBigDecimal(int)", null);
    }

    public BigDecimal getBigDecimal(int parameterIndex, int scale)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,
                                 "CallableStatement.getBigDecimal(int, int)", null);
    }

    public Blob getBlob(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getBlob(int)",
                                 null);
    }

    /**
     * Reads the value as an int and maps 0 or SQL NULL to false and any other number to true, so
     * "5" gives true and "0" gives false; text that is not a plain integer, such as "1.0", makes
     * getInt throw NumberFormatException.
     */
    public boolean getBoolean(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getBoolean (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        int value = getInt(parameterIndex);
        if ((value == 0) || (wasNull()))
            return false;
        return true;
    }

    public byte getByte(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getByte (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        // The value's text is read as a number, so "65" yields 65.
        String value = getString(parameterIndex);
        // wasNull reflects the getString call just above, so NULL returns 0 without parsing; text
        // outside -128 to 127, such as "200", makes the Byte constructor throw
        // NumberFormatException.
        if (!wasNull())
            return new Byte(value).byteValue();
        return 0;
    }

    /**
     * Returns null for SQL NULL. For the three binary type codes the hexadecimal text is turned
     * back into bytes; for every other type the text itself is encoded with the platform default
     * charset.
     */
    public byte[] getBytes(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getBytes (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        if (wasNull())
            return null;
        // boundParam is zero-based while parameter indexes start at 1, so index 1 reads
        // boundParam[0]; the range check for this lookup has already happened inside the getString
        // call above.
        switch (this.boundParam[(parameterIndex - 1)].descType)
        {
            case -2:
            case -3:
            case -4:
                // A binary value arrives as text with two hexadecimal digits per byte.
                byte[] bytes = new byte[value.length() / 2];
                for (int i = 0; i < bytes.length; i++)
                    bytes[i] = (byte)Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16);
                return bytes;
        }
        // Character and numeric values come back as the bytes of their text, so "42" becomes {52,
        // 50} in an ASCII-compatible default charset.
        return value.getBytes();
    }

    public Clob getClob(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getClob(int)",
                                 null);
    }

    public Date getDate(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getDate (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        // Date.valueOf accepts only yyyy-[m]m-[d]d text and throws IllegalArgumentException for
        // anything else; NULL returns null.
        if (!wasNull())
            return Date.valueOf(value);
        return null;
    }

    /**
     * Reads the plain Date first and hands it, with the DATE type code, the caller's calendar and
     * the flag true, to the inherited modifyDateTimeDiff, then casts the result back to Date; a
     * NULL parameter passes null into that call.
     */
    public Date getDate(int parameterIndex, Calendar calendar)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getDate(" + parameterIndex + "," + calendar + ")");
        JdbcOdbc.checkClosed(this.isClose);
        java.util.Date date = getDate(parameterIndex);
        return (Date)modifyDateTimeDiff(date, Types.DATE, calendar, true);
    }

    public double getDouble(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getDouble (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        // The Double constructor accepts exponent forms, so "1.5e3" gives 1500.0; non-numeric text
        // throws NumberFormatException and NULL returns 0.0.
        if (!wasNull())
            return new Double(value).doubleValue();
        return 0.0D;
    }

    public float getFloat(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getFloat (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        // The text is parsed as a Float, widened to double and narrowed back, so the result equals
        // the float the text denotes; "0.1" gives 0.1f.
        if (!wasNull())
            return (float)new Float(value).doubleValue();
        // A null parameter returns 0.
        return 0;
    }

    public int getInt(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getInt (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        // Integer parsing is strict: "42" gives 42, while "42.0", " 42" or a value beyond the int
        // range throws NumberFormatException; getBoolean inherits this behaviour.
        if (!wasNull())
            return new Integer(value).intValue();
        return 0;
    }

    /**
     * Unlike getInt, long reads are rejected outright; a 64-bit out-parameter can still be read as
     * text through getString.
     */
    public long getLong(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getLong(int)",
                                 null);
    }

    /**
     * Picks a getter from the type code that initialize stored for the parameter, not from the
     * sqlType given to registerOutParameter, so the returned class follows the driver's reported
     * type.
     */
    public Object getObject(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getObject (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        switch (this.boundParam[(parameterIndex - 1)].descType)
        {
            case -2:
            case -3:
            case -4:
                return getBytes(parameterIndex);
            // Codes -1, 1, 2, 3 and 12 return the raw text unparsed, so digits beyond double
            // precision are kept.
            case -1:
            case 1:
            case 2:
            case 3:
            case 12:
                return getString(parameterIndex);
            // Numeric codes are boxed from the matching primitive getter, so a NULL value becomes
            // a boxed zero such as Integer 0 or Double 0.0 rather than null.
            case 4:
                return new Integer(getInt(parameterIndex));
            case 5:
                return new Short(getShort(parameterIndex));
            case 6:
                // FLOAT is double precision, as in JDBC.
                return new Double(getDouble(parameterIndex));
            case 7:
                return new Float(getFloat(parameterIndex));
            case 8:
                return new Double(getDouble(parameterIndex));
            // Date, time and timestamp codes use the getters without a calendar, and these return
            // null for NULL.
            case 91:
                return getDate(parameterIndex);
            case 92:
                return getTime(parameterIndex);
            case 93:
                return getTimestamp(parameterIndex);
        }
        // Any code not listed, including 9, 10 and 11 which registerOutParameter does size,
        // returns null even when the parameter has a value, and lastwasNull is then left as the
        // previous read set it.
        return null;
    }

    public Object getObject(int parameterIndex, Map map)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,
                                 "CallableStatement.getObject(int, Map)", null);
    }

    public Ref getRef(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getRef(int)",
                                 null);
    }

    public short getShort(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getShort (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        if (!wasNull())
            return new Short(value).shortValue();
        return 0;
    }

    /**
     * Every supported index getter ends up here: it validates the index, asks the native layer for
     * the parameter's indicator through the pointer registerOutParameter stored, records null-ness
     * in lastwasNull, and for a present value copies the buffer up to its first zero byte into a
     * String.
     */
    public String getString(int parameterIndex)
        throws SQLException
    {
        // length counts the bytes before the terminator; pos walks the buffer alongside it and
        // ends equal to length.
        int pos = 0;
        int indicator = 0;
        int length = 0;
        JdbcOdbc.trace("CallableStatement.getString (" + parameterIndex + ")");
        // This form of JDBCError throws, so an out-of-range index stops here.
        if ((parameterIndex <= 0) || (parameterIndex > this.nParam))
            JdbcOdbc.JDBCError(JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ " + this.nParam);
        JdbcOdbc.checkClosed(this.isClose);
        JdbcOdbcBoundParam param = this.boundParam[(parameterIndex - 1)];
        try
        {
            // gIndbufPtr1 here and gDatabufPtr1 below are set only by registerOutParameter, which
            // therefore has to be called for this parameter before its value is read.
            indicator = this.ODBCOBJ.jdbcGetParameterInd(this.hSTMT, parameterIndex, param.gIndbufPtr1);
        }
        catch (SQLWarning warning)
        {
            // The warning is saved in lastWarning and indicator keeps its starting 0, so the value
            // is then treated as present.
            this.lastWarning = warning;
        }
        // An indicator of -1 marks SQL NULL; any other indicator counts as a value.
        if (indicator == -1)
            this.lastwasNull[0] = true;
        else
            this.lastwasNull[0] = false;
        if (!this.lastwasNull[0])
        {
            // The native call is asked for dataBuf.length bytes through gDatabufPtr1, the buffer
            // sized at registration.
            byte[] data = this.ODBCOBJ.jdbcGetParameterDatabuf(this.hSTMT, parameterIndex,
                    param.dataBuf.length,
                    param.gDatabufPtr1);
            // the value in the output buffer is terminated by a zero byte
            pos = 0;
            // Copying stops at the first zero byte or at the buffer end: a buffer holding '4',
            // '2', 0 gives length 2 and the string "42", and with no zero byte the whole buffer is
            // used.
            while ((pos < data.length) && (data[pos] != 0))
            {
                pos++;
                length++;
            }
            byte[] result = new byte[length];
            for (int index = 0; index < length; index++)
                result[index] = data[index];
            // The bytes are decoded with the platform default charset.
            return new String(result);
        }
        // NULL returns null with lastwasNull set to true, which is what the typed getters test
        // through wasNull.
        return null;
    }

    public Time getTime(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getTime (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        // Testing value for null matches wasNull here because getString returns null exactly when
        // it sets the flag; Time.valueOf expects hh:mm:ss and throws IllegalArgumentException for
        // other text.
        if (value != null)
            return Time.valueOf(value);
        return null;
    }

    /**
     * Same pattern as the calendar form of getDate, passing the TIME type code; a NULL time passes
     * null on to modifyDateTimeDiff.
     */
    public Time getTime(int parameterIndex, Calendar calendar)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getTime(" + parameterIndex + "," + calendar + ")");
        JdbcOdbc.checkClosed(this.isClose);
        java.util.Date date = getTime(parameterIndex);
        return (Time)modifyDateTimeDiff(date, Types.TIME, calendar, true);
    }

    public Timestamp getTimestamp(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getTimestamp (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        // Timestamp.valueOf expects yyyy-[m]m-[d]d hh:mm:ss with optional fractional seconds of up
        // to nine digits, and throws IllegalArgumentException for other text.
        if (value != null)
            return Timestamp.valueOf(value);
        return null;
    }

    /**
     * Same pattern again with the TIMESTAMP type code.
     */
    public Timestamp getTimestamp(int parameterIndex, Calendar calendar)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getTimeStamp(" + parameterIndex + "," + calendar + ")");
        JdbcOdbc.checkClosed(this.isClose);
        java.util.Date date = getTimestamp(parameterIndex);
        return (Timestamp)modifyDateTimeDiff(date, Types.TIMESTAMP, calendar, true);
    }

    /**
     * After the superclass setup, asks the driver for each parameter's precision and type code;
     * registerOutParameter sizes its buffer from these, and getBytes and getObject choose their
     * conversion from the type code.
     */
    public void initialize(JdbcOdbcAPI api, int statementHandle)
        throws SQLException
    {
        super.initialize(api, statementHandle);
        if (this.nParam <= 0)
            return;
        for (int i = 0; i < this.nParam; i++)
            try
            {
                // Driver parameter numbers start at 1, so boundParam[i] describes parameter i + 1.
                this.boundParam[i].prec = api.jdbcGetParamPrec(statementHandle, i + 1);
                this.boundParam[i].descType = api.jdbcGetParamType(statementHandle, i + 1);
            }
            catch (SQLWarning warning)
            {
                // A warning is saved in lastWarning and the loop continues with the next
                // parameter.
                this.lastWarning = warning;
            }
    }

    public void registerOutParameter(int parameterIndex, int sqlType)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.registerOutParameter " + parameterIndex + ", " + sqlType + ")");
        JdbcOdbc.checkClosed(this.isClose);
        // Delegates with scale 0; in the three-argument form the scale is only traced and does not
        // affect the buffer size.
        registerOutParameter(parameterIndex, sqlType, 0);
    }

    /**
     * Chooses a text buffer size from the driver-reported type code, allocates it on the bound
     * parameter, binds it natively as an output parameter with the caller's sqlType, and stores
     * the four native pointers that getString later reads through.
     */
    public void registerOutParameter(int parameterIndex, int sqlType, int scale)
        throws SQLException
    {
        int bufSize = 0;
        JdbcOdbc.trace("CallableStatement.registerOutParameter " + parameterIndex + ", " + sqlType + ", " +
              scale + ")");
        // As in getString, this form of JDBCError throws, so an invalid index stops here.
        if ((parameterIndex <= 0) || (parameterIndex > this.nParam))
            JdbcOdbc.JDBCError(JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ " + this.nParam);
        checkType(sqlType);
        JdbcOdbc.checkClosed(this.isClose);
        JdbcOdbcBoundParam param = this.boundParam[(parameterIndex - 1)];
        // size of the character buffer that receives the value, including the terminating zero
        switch (param.descType)
        {
            case -2:
            case -3:
            case -4:
                // Binary types take two characters per byte plus the terminator; precision 10
                // gives 21.
                bufSize = param.prec * 2 + 1;
                break;
            // 12 fits "-2147483648", the widest int text at 11 characters, plus the terminator.
            case 4:
                bufSize = 12;
                break;
            // 7 fits "-32768" (6 characters) plus the terminator.
            case 5:
                bufSize = 7;
                break;
            case 6:
                // 25 covers "-1.2345678901234567e-308" (24 characters) plus the terminator.
                bufSize = 25;
                break;
            case 7:
                // 16 covers "-1.23456789e-38" (15 characters) plus the terminator.
                bufSize = 16;
                break;
            // Same size as code 6, so the same 24-character floating-point text fits.
            case 8:
                bufSize = 25;
                break;
            // 11 fits a yyyy-mm-dd text of 10 characters plus the terminator; codes 91 and 9 share
            // it.
            case 91:
            case 9:
                bufSize = 11;
                break;
            // 9 fits hh:mm:ss (8 characters) plus the terminator; codes 92 and 10 share it.
            case 92:
            case 10:
                bufSize = 9;
                break;
            // 30 fits yyyy-mm-dd hh:mm:ss.fffffffff (29 characters with nine fractional digits)
            // plus the terminator; codes 93 and 11 share it.
            case 93:
            case 11:
                bufSize = 30;
                break;
            // Codes 2 and 3 get a fixed 43 bytes whatever their reported precision.
            case 2:
            case 3:
                bufSize = 43;
                break;
            // Any other type uses its precision plus one for the terminator, so precision 20 gives
            // 21 bytes.
            default:
                bufSize = param.prec + 1;
        }
        byte[] dataBuf = param.allocDataBuf(bufSize);
        byte[] indBuf = param.getIndBuf();
        // Four slots for native pointers start at zero; the bind call fills them, and they are
        // copied into the parameter afterwards.
        int[] pointers = new int[4];
        pointers[1] = (pointers[0] = 0);
        pointers[3] = (pointers[2] = 0);
        // freeGlobalVar gets the parameter while it still holds the pointers of any earlier
        // registration, before the bind below replaces them.
        freeGlobalVar(param);
        try
        {
            // The native bind receives the caller's sqlType, while the buffer size above came from
            // the driver-reported type, so the two can differ.
            this.ODBCOBJ.jdbcBindOutParameter(this.hSTMT, parameterIndex, sqlType, dataBuf,
                                              indBuf, pointers);
        }
        catch (SQLWarning warning)
        {
            // A warning does not stop registration; the pointers are still copied below.
            this.lastWarning = warning;
        }
        // getString reads through gDatabufPtr1 and gIndbufPtr1, so these assignments must follow
        // the bind for later reads to reach the new buffers.
        param.gDatabufPtr1 = pointers[0];
        param.gDatabufPtr2 = pointers[1];
        param.gIndbufPtr1 = pointers[2];
        param.gIndbufPtr2 = pointers[3];
    }

    public void registerOutParameter(int parameterIndex, int sqlType, String typeName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION,
                                 "CallableStatement.registerOutParameter(int, int, String)",
                                 null);
    }

    /**
     * Reports lastwasNull as left by the latest getString call, made directly or through a typed
     * getter, and still requires the statement to be open.
     */
    public boolean wasNull()
        throws SQLException
    {
        JdbcOdbc.trace("Callablestatement.wasNull");
        JdbcOdbc.checkClosed(this.isClose);
        return this.lastwasNull[0];
    }

    /**
     * From here to the end of the class, each method throws the unsupported-operation error,
     * covering every name-based getter, setter and registration as well as the index-based
     * character-stream, NClob, NString, RowId, SQLXML, URL and typed getObject reads.
     */
    public Array getArray(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getArray(String)", null);
    }

    public BigDecimal getBigDecimal(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getBigDecimal(String)", null);
    }

    public Blob getBlob(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getBlob(String)", null);
    }

    public boolean getBoolean(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getBoolean(String)", null);
    }

    public byte getByte(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getByte(String)", null);
    }

    public byte[] getBytes(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getBytes(String)", null);
    }

    public java.io.Reader getCharacterStream(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getCharacterStream(String)", null);
    }

    public java.io.Reader getCharacterStream(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getCharacterStream(int)", null);
    }

    public Clob getClob(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getClob(String)", null);
    }

    public Date getDate(String parameterName, Calendar cal)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getDate(String, Calendar)", null);
    }

    public Date getDate(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getDate(String)", null);
    }

    public double getDouble(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getDouble(String)", null);
    }

    public float getFloat(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getFloat(String)", null);
    }

    public int getInt(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getInt(String)", null);
    }

    public long getLong(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getLong(String)", null);
    }

    public java.io.Reader getNCharacterStream(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getNCharacterStream(String)", null);
    }

    public java.io.Reader getNCharacterStream(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getNCharacterStream(int)", null);
    }

    public java.sql.NClob getNClob(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getNClob(String)", null);
    }

    public java.sql.NClob getNClob(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getNClob(int)", null);
    }

    public String getNString(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getNString(String)", null);
    }

    public String getNString(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getNString(int)", null);
    }

    public <T> T getObject(String parameterName, Class<T> type)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getObject(String, Class)", null);
    }

    public Object getObject(String parameterName, Map<String, Class<?>> map)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getObject(String, Map)", null);
    }

    public Object getObject(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getObject(String)", null);
    }

    public <T> T getObject(int parameterIndex, Class<T> type)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getObject(int, Class)", null);
    }

    public Ref getRef(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getRef(String)", null);
    }

    public java.sql.RowId getRowId(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getRowId(String)", null);
    }

    public java.sql.RowId getRowId(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getRowId(int)", null);
    }

    public java.sql.SQLXML getSQLXML(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getSQLXML(String)", null);
    }

    public java.sql.SQLXML getSQLXML(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getSQLXML(int)", null);
    }

    public short getShort(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getShort(String)", null);
    }

    public String getString(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getString(String)", null);
    }

    public Time getTime(String parameterName, Calendar cal)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getTime(String, Calendar)", null);
    }

    public Time getTime(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getTime(String)", null);
    }

    public Timestamp getTimestamp(String parameterName, Calendar cal)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getTimestamp(String, Calendar)", null);
    }

    public Timestamp getTimestamp(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getTimestamp(String)", null);
    }

    public java.net.URL getURL(String parameterName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getURL(String)", null);
    }

    public java.net.URL getURL(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getURL(int)", null);
    }

    public void registerOutParameter(String parameterName, int sqlType, String typeName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.registerOutParameter(String, int, String)", null);
    }

    public void registerOutParameter(String parameterName, int sqlType, int scale)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.registerOutParameter(String, int, int)", null);
    }

    public void registerOutParameter(String parameterName, int sqlType)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.registerOutParameter(String, int)", null);
    }

    public void setAsciiStream(String parameterName, java.io.InputStream x, int length)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setAsciiStream(String, InputStream, int)", null);
    }

    public void setAsciiStream(String parameterName, java.io.InputStream x, long length)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setAsciiStream(String, InputStream, long)", null);
    }

    public void setAsciiStream(String parameterName, java.io.InputStream x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setAsciiStream(String, InputStream)", null);
    }

    public void setBigDecimal(String parameterName, BigDecimal x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setBigDecimal(String, BigDecimal)", null);
    }

    public void setBinaryStream(String parameterName, java.io.InputStream x, int length)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setBinaryStream(String, InputStream, int)", null);
    }

    public void setBinaryStream(String parameterName, java.io.InputStream x, long length)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setBinaryStream(String, InputStream, long)", null);
    }

    public void setBinaryStream(String parameterName, java.io.InputStream x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setBinaryStream(String, InputStream)", null);
    }

    public void setBlob(String parameterName, java.io.InputStream x, long length)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setBlob(String, InputStream, long)", null);
    }

    public void setBlob(String parameterName, java.io.InputStream x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setBlob(String, InputStream)", null);
    }

    public void setBlob(String parameterName, Blob x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setBlob(String, Blob)", null);
    }

    public void setBoolean(String parameterName, boolean x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setBoolean(String, boolean)", null);
    }

    public void setByte(String parameterName, byte x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setByte(String, byte)", null);
    }

    public void setBytes(String parameterName, byte[] x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setBytes(String, byte[])", null);
    }

    public void setCharacterStream(String parameterName, java.io.Reader x, int length)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setCharacterStream(String, Reader, int)", null);
    }

    public void setCharacterStream(String parameterName, java.io.Reader x, long length)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setCharacterStream(String, Reader, long)", null);
    }

    public void setCharacterStream(String parameterName, java.io.Reader x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setCharacterStream(String, Reader)", null);
    }

    public void setClob(String parameterName, java.io.Reader x, long length)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setClob(String, Reader, long)", null);
    }

    public void setClob(String parameterName, java.io.Reader x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setClob(String, Reader)", null);
    }

    public void setClob(String parameterName, Clob x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setClob(String, Clob)", null);
    }

    public void setDate(String parameterName, Date x, Calendar cal)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setDate(String, Date, Calendar)", null);
    }

    public void setDate(String parameterName, Date x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setDate(String, Date)", null);
    }

    public void setDouble(String parameterName, double x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setDouble(String, double)", null);
    }

    public void setFloat(String parameterName, float x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setFloat(String, float)", null);
    }

    public void setInt(String parameterName, int x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setInt(String, int)", null);
    }

    public void setLong(String parameterName, long x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setLong(String, long)", null);
    }

    public void setNCharacterStream(String parameterName, java.io.Reader x, long length)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setNCharacterStream(String, Reader, long)", null);
    }

    public void setNCharacterStream(String parameterName, java.io.Reader x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setNCharacterStream(String, Reader)", null);
    }

    public void setNClob(String parameterName, java.io.Reader x, long length)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setNClob(String, Reader, long)", null);
    }

    public void setNClob(String parameterName, java.io.Reader x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setNClob(String, Reader)", null);
    }

    public void setNClob(String parameterName, java.sql.NClob x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setNClob(String, NClob)", null);
    }

    public void setNString(String parameterName, String x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setNString(String, String)", null);
    }

    public void setNull(String parameterName, int sqlType, String typeName)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setNull(String, int, String)", null);
    }

    public void setNull(String parameterName, int sqlType)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setNull(String, int)", null);
    }

    public void setObject(String parameterName, Object x, int targetSqlType, int scale)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setObject(String, Object, int, int)", null);
    }

    public void setObject(String parameterName, Object x, int targetSqlType)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setObject(String, Object, int)", null);
    }

    public void setObject(String parameterName, Object x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setObject(String, Object)", null);
    }

    public void setRowId(String parameterName, java.sql.RowId x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setRowId(String, RowId)", null);
    }

    public void setSQLXML(String parameterName, java.sql.SQLXML x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setSQLXML(String, SQLXML)", null);
    }

    public void setShort(String parameterName, short x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setShort(String, short)", null);
    }

    public void setString(String parameterName, String x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setString(String, String)", null);
    }

    public void setTime(String parameterName, Time x, Calendar cal)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setTime(String, Time, Calendar)", null);
    }

    public void setTime(String parameterName, Time x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setTime(String, Time)", null);
    }

    public void setTimestamp(String parameterName, Timestamp x, Calendar cal)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setTimestamp(String, Timestamp, Calendar)", null);
    }

    public void setTimestamp(String parameterName, Timestamp x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setTimestamp(String, Timestamp)", null);
    }

    public void setURL(String parameterName, java.net.URL x)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.setURL(String, URL)", null);
    }
}
