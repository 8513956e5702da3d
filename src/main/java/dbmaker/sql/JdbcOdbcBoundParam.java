/*
 * Holds one bound parameter's buffers: a fixed 4-byte indicator buffer created with the object, a
 * data buffer sized on demand, and an optional input stream with its length.
 */
package dbmaker.sql;

import java.io.InputStream;

public class JdbcOdbcBoundParam extends JdbcOdbc {
    protected byte[] indBuf = new byte[4];

    protected byte[] dataBuf;

    protected int gDatabufPtr1, gDatabufPtr2, gIndbufPtr1, gIndbufPtr2;

    protected int prec;

    /**
     * The descType of the parameter.
     */
    protected int descType;

    protected InputStream inputStream;

    protected int inputStreamLen;

    /**
     * Each call replaces the previous buffer with a new zero-filled array of the given size, which
     * getDataBuf then returns; before the first call getDataBuf returns null.
     */
    public byte[] allocDataBuf(int size) {
        dataBuf = new byte[size];
        return dataBuf;
    }

    public byte[] getDataBuf() {
        return dataBuf;
    }

    /**
     * Getter for the indBuf field
     * 
     * @return Returns the indBuf field
     */
    public byte[] getIndBuf() {
        return indBuf;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public int getInputStreamLen() {
        return inputStreamLen;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void setInputStreamLen(int inputStreamLen) {
        this.inputStreamLen = inputStreamLen;
    }
}
