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
import java.util.Calendar;
import java.util.Map;

/**
 * Callable statement whose OUT parameters are read back as text from native buffers bound in
 * registerOutParameter; every typed getter parses the result of getString.
 */
public class JdbcOdbcCallableStatement extends JdbcOdbcPreparedStatement implements CallableStatement
{
    /**
     * One-element array holding whether the last getString saw a null indicator; wasNull reads it,
     * so each getter must call getString before checking it.
     */
    private boolean[] lastwasNull;

    public JdbcOdbcCallableStatement(JdbcOdbcConnection connection)
    {
        super(connection);
        this.lastwasNull = new boolean[1];
        this.lastwasNull[0] = false;
    }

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

    public boolean getBoolean(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getBoolean (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        // A null parameter makes getInt return 0, so the wasNull check only guards the ordering;
        // any non-zero integer text maps to true.
        int i = getInt(parameterIndex);
        if ((i == 0) || (wasNull()))
            return false;
        return true;
    }

    public byte getByte(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getByte (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        // Only the first byte of the value's text encoding is returned, so "65" yields the byte
        // for '6', not 65.
        byte[] bytes = getBytes(parameterIndex);
        if (!wasNull())
            return bytes[0];
        return 0;
    }

    public byte[] getBytes(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getBytes (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        if (!wasNull())
            return value.getBytes();
        return null;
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
        // The text must be in yyyy-mm-dd form or Date.valueOf throws IllegalArgumentException.
        String value = getString(parameterIndex);
        if (!wasNull())
            return Date.valueOf(value);
        return null;
    }

    public Date getDate(int parameterIndex, Calendar calendar)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getDate(" + parameterIndex + "," + calendar + ")");
        JdbcOdbc.checkClosed(this.isClose);
        java.util.Date date = getDate(parameterIndex);
        // 91 is the date type code, matching the case label used for dates in getObject and
        // registerOutParameter.
        return (Date)modifyDateTimeDiff(date, 91, calendar);
    }

    public double getDouble(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getDouble (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        if (!wasNull())
            return new Double(value).doubleValue();
        return 0.0D;
    }

    public float getFloat(int parameterIndex)
        throws SQLException
    {
        int i = 0;
        JdbcOdbc.trace("CallableStatement.getFloat (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        if (!wasNull())
            return (float)new Float(value).doubleValue();
        // A null parameter returns 0, held in the int i and widened to float.
        return i;
    }

    public int getInt(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getInt (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        // Text with a decimal point or beyond int range throws NumberFormatException.
        if (!wasNull())
            return new Integer(value).intValue();
        return 0;
    }

    public long getLong(int parameterIndex)
        throws SQLException
    {
        throw JdbcOdbc.JDBCError(JdbcErr.JERR_UNSUPPORT_OPERATION, "CallableStatement.getLong(int)",
                                 null);
    }

    public Object getObject(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getObject (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        // Dispatches on the type reported for the parameter during initialize, not on the sqlType
        // passed to registerOutParameter; unlisted types return null.
        switch (this.boundParam[(parameterIndex - 1)].descType)
        {
            case -2:
            case -4:
                // Builds a Byte by parsing the parameter's text as a decimal number, so
                // non-numeric binary content throws NumberFormatException.
                return new Byte(new String(getBytes(parameterIndex)));
            case -1:
            case 1:
            case 3:
            case 12:
                return getString(parameterIndex);
            case 4:
                return new Integer(getInt(parameterIndex));
            case 5:
                return new Short(getShort(parameterIndex));
            case 6:
                // Type 6 is read as a double and narrowed to Float.
                return new Float(getDouble(parameterIndex));
            case 7:
                return new Float(getFloat(parameterIndex));
            case 8:
                return new Double(getDouble(parameterIndex));
            case 91:
                return getDate(parameterIndex);
            case 92:
                return getTime(parameterIndex);
            case 93:
                return getTimestamp(parameterIndex);
        }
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

    public String getString(int parameterIndex)
        throws SQLException
    {
        int pos = 0;
        int indicator = 0;
        int length = 0;
        JdbcOdbc.trace("CallableStatement.getString (" + parameterIndex + ")");
        // JDBCError is called here without throw, so execution continues past this check with an
        // out-of-range index.
        if ((parameterIndex <= 0) || (parameterIndex > this.nParam))
            JdbcOdbc.JDBCError(JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ " + this.nParam);
        JdbcOdbc.checkClosed(this.isClose);
        JdbcOdbcBoundParam param = this.boundParam[(parameterIndex - 1)];
        try
        {
            // A warning from the indicator call is stored and indicator stays 0, so the value is
            // then treated as non-null.
            indicator = this.ODBCOBJ.jdbcGetParameterInd(this.hSTMT, parameterIndex, param.gIndbufPtr1);
        }
        catch (SQLWarning warning)
        {
            this.lastWarning = warning;
        }
        // An indicator of -1 marks a SQL NULL; any other value is read as data.
        if (indicator == -1)
            this.lastwasNull[0] = true;
        else
            this.lastwasNull[0] = false;
        if (!this.lastwasNull[0])
        {
            byte[] data = this.ODBCOBJ.jdbcGetParameterDatabuf(this.hSTMT, parameterIndex,
                    param.dataBuf.length,
                    param.gDatabufPtr1);
            // the value in the output buffer is terminated by a zero byte
            pos = 0;
            // Copies up to the first zero byte or the buffer end; a buffer of "12\0..." yields
            // length 2 and the string "12".
            while ((pos < data.length) && (data[pos] != 0))
            {
                pos++;
                length++;
            }
            byte[] result = new byte[length];
            for (int index = 0; index < length; index++)
                result[index] = data[index];
            // Decodes with the platform default charset.
            return new String(result);
        }
        return null;
    }

    public Time getTime(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getTime (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        // Tests the returned string rather than wasNull; both reflect the same indicator.
        if (value != null)
            return Time.valueOf(value);
        return null;
    }

    public Time getTime(int parameterIndex, Calendar calendar)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getTime(" + parameterIndex + "," + calendar + ")");
        JdbcOdbc.checkClosed(this.isClose);
        java.util.Date date = getTime(parameterIndex);
        return (Time)modifyDateTimeDiff(date, 92, calendar);
    }

    public Timestamp getTimestamp(int parameterIndex)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getTimestamp (" + parameterIndex + ")");
        JdbcOdbc.checkClosed(this.isClose);
        String value = getString(parameterIndex);
        if (value != null)
            return Timestamp.valueOf(value);
        return null;
    }

    public Timestamp getTimestamp(int parameterIndex, Calendar calendar)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.getTimeStamp(" + parameterIndex + "," + calendar + ")");
        JdbcOdbc.checkClosed(this.isClose);
        java.util.Date date = getTimestamp(parameterIndex);
        return (Timestamp)modifyDateTimeDiff(date, 93, calendar);
    }

    /**
     * After the base setup, caches each parameter's precision and type so registerOutParameter can
     * size buffers and getObject can dispatch.
     */
    public void initialize(JdbcOdbcAPI api, int statementHandle)
        throws SQLException
    {
        super.initialize(api, statementHandle);
        if (this.nParam <= 0)
            return;
        // A warning on one parameter is recorded and the loop goes on; only the last warning is
        // kept.
        for (int i = 0; i < this.nParam; i++)
            try
            {
                // ODBC parameter numbers start at 1 while the array starts at 0.
                this.boundParam[i].prec = api.jdbcGetParamPrec(statementHandle, i + 1);
                this.boundParam[i].descType = api.jdbcGetParamType(statementHandle, i + 1);
            }
            catch (SQLWarning warning)
            {
                this.lastWarning = warning;
            }
    }

    public void registerOutParameter(int parameterIndex, int sqlType)
        throws SQLException
    {
        JdbcOdbc.trace("CallableStatement.registerOutParameter " + parameterIndex + ", " + sqlType + ")");
        JdbcOdbc.checkClosed(this.isClose);
        registerOutParameter(parameterIndex, sqlType, 0);
    }

    public void registerOutParameter(int parameterIndex, int sqlType, int scale)
        throws SQLException
    {
        int bufSize = 0;
        JdbcOdbc.trace("CallableStatement.registerOutParameter " + parameterIndex + ", " + sqlType + ", " +
              scale + ")");
        // As in getString, the error is not thrown, so an invalid index reaches the array access
        // below.
        if ((parameterIndex <= 0) || (parameterIndex > this.nParam))
            JdbcOdbc.JDBCError(JdbcErr.JERR_INV_PARAM_NUM, " 1 ~ " + this.nParam);
        checkType(sqlType);
        JdbcOdbc.checkClosed(this.isClose);
        JdbcOdbcBoundParam param = this.boundParam[(parameterIndex - 1)];
        // size of the character buffer that receives the value, including the terminating zero
        switch (param.descType)
        {
            case -2:
                // Type -2 takes two characters per byte plus the terminator; precision 10 gives
                // 21.
                bufSize = param.prec * 2 + 1;
                break;
            case 4:
                // 12 covers "-2147483648" (11 characters) plus the terminator.
                bufSize = 12;
                break;
            case 5:
                // 7 covers "-32768" plus the terminator.
                bufSize = 7;
                break;
            case 6:
                bufSize = 23;
                break;
            case 7:
                bufSize = 14;
                break;
            case 8:
                bufSize = 23;
                break;
            case 91:
            case 9:
                // 11 covers "yyyy-mm-dd" plus the terminator.
                bufSize = 11;
                break;
            case 92:
            case 10:
                // 9 covers "hh:mm:ss" plus the terminator.
                bufSize = 9;
                break;
            case 93:
            case 11:
                bufSize = 30;
                break;
            case 3:
                bufSize = 43;
                break;
            default:
                // Other types get their precision plus one for the terminator.
                bufSize = param.prec + 1;
        }
        byte[] dataBuf = param.allocDataBuf(bufSize);
        byte[] indBuf = param.getIndBuf();
        int[] pointers = new int[4];
        pointers[1] = (pointers[0] = 0);
        pointers[3] = (pointers[2] = 0);
        // Releases native buffers from any earlier binding of this parameter before rebinding.
        freeGlobalVar(param);
        try
        {
            // The native call fills pointers with the addresses of the data and indicator buffers,
            // which getString later passes back.
            this.ODBCOBJ.jdbcBindOutParameter(this.hSTMT, parameterIndex, sqlType, dataBuf,
                                              indBuf, pointers);
        }
        catch (SQLWarning warning)
        {
            this.lastWarning = warning;
        }
        // Stored even after a warning, since a warning does not abort the binding.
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

    public boolean wasNull()
        throws SQLException
    {
        JdbcOdbc.trace("Callablestatement.wasNull");
        JdbcOdbc.checkClosed(this.isClose);
        return this.lastwasNull[0];
    }
}
