package dbmaker.sql;

import java.io.InputStream;
import java.io.Reader;

/**
 * Per-column state for a bound result or update column: the fetched value as a String, raw binary
 * buffers, and any stream or reader waiting to be written on update.
 */
public class JdbcOdbcBindCol extends JdbcOdbc {

    /** The type of the column */
    protected int type;

    /**
     * The descType of the column. It can assumed the same values as type.
     */
    protected int descType;

    /** The internal data of the column in String format */
    protected String data;

    /**
     * Buffer handed to native code by allocBindDataBuf; a new call replaces the previous array.
     */
    protected byte[] binaryData;
    /**
     * Four bytes, the size of a 32-bit length or indicator value written alongside the data.
     */
    protected byte[] binaryLen;

    /**
     * A value used before executing the update (before update Rs) to indicate
     * which of the streams references are used
     */
    protected int streamType;

    /**
     * Length paired with updateStream or updateReader when the column is written.
     */
    protected int inputLen;

    /**
     * Stream information for doing the UpdateSream functions
     * 
     * @see #getStreamType()
     * @see #setStreamType(int)
     */
    protected InputStream updateStream;

    /**
     * Kept only so the stream returned for this column stays reachable.
     */
    protected JdbcOdbcInputStream input;

    /**
     * Reader information for doing the UpdateSreader functions
     * 
     * @see #getStreamType()
     * @see #setStreamType(int)
     */
    protected Reader updateReader;

    protected int gDatabufPtr1 = 0, gDatabufPtr2 = 0, gIndbufPtr1 = 0, gIndbufPtr2 = 0;

    public JdbcOdbcBindCol() {
        // 99 marks a type not yet set; descType starts the same way.
        type = 99;
        descType = 99;
        data = null;
        binaryLen = new byte[4];
        // Zero means no stream or reader is pending; clearStreamType restores it after use.
        streamType = 0;
    }

    public byte[] allocBindDataBuf(int size) {
        binaryData = new byte[size];
        return binaryData;
    }

    public void clearStreamType() {
        streamType = 0;
    }

    /**
     * Gets the binaryLen
     * 
     * @return Returns a byte[]
     */
    public byte[] getBinaryLen() {
        return binaryLen;
    }

    /**
     * Gets the retrieved data as a String
     * 
     * @return Returns a String
     */
    public String getData() {
        return data;
    }

    /**
     * Gets the descType
     * 
     * @return Returns an int
     */
    public int getDescType() {
        return descType;
    }

    /**
     * Getter for the stream information to be used in UpdateStream
     *
     * @return Returns the stream information that defines the stream to be
     *         used as the data for row modification
     *
     * @see #getReader()
     * @see #getStreamType()
     */
    public InputStream getInputStream() {
        return updateStream;
    }

    /**
     * Getter for the reader information to be used in UpdateReader
     *
     * @return Returns the reader information that defines the stream to be
     *         used as the data for row modification
     *
     * @see #getInputStream()
     * @see #getStreamType()
     */
    public Reader getReader() {
        return updateReader;
    }

    public int getStreamLen() {
        return this.inputLen;
    }

    /**
     * This getter method returns stream type
     * 
     * @return Returns the stream type that indicates the values are stream
     *         information, NULL value or neithor
     */
    public int getStreamType() {
        return streamType;
    }

    /**
     * This getter returns the type of the column
     *
     * @return Returns an integer corresponding to the type of value that the
     *         column holds
     */
    public int getType() {
        return type;
    }

    /**
     * Replaces any previously kept stream.
     */
    public void keepGetStream(JdbcOdbcInputStream input) {
        this.input = input;
    }

    /**
     * Sets the retrieved data as a String *
     * 
     * @param newData
     *            The new data
     */
    public void setData(String newData) {
        this.data = newData;
    }

    /**
     * Sets the descType
     * 
     * @param newDescType
     *            The type of the column
     */
    public void setDescType(int newDescType) {
        this.descType = newDescType;
    }

    /**
     * This setter method sets a new stream value to be used for row
     * modification
     * 
     * @param newValue
     *            The new value that defines the stream to be used as the data
     *            for row modification
     *
     * @see #setReader(Reader)
     * @see #setStreamType(int)
     */
    public void setInputStream(InputStream newValue) {
        this.updateStream = newValue;
    }

    /**
     * This setter method sets a new reader value to be used for row
     * modification
     * 
     * @param newValue
     *            The new value that defines the reader to be used as the data
     *            for row modification
     *
     * @see #setInputStream(InputStream)
     * @see #setStreamType(int)
     */
    public void setReader(Reader newValue) {
        this.updateReader = newValue;
    }

    public void setStreamLen(int inputLen) {
        this.inputLen = inputLen;
    }

    /**
     * This setter method sets the stream type. This value indicates what kind
     * of streams are used
     * 
     * @param newType
     *            The new Stream Type that determines what kind of streams are
     *            used
     *
     * @see #getStreamType()
     */
    public void setStreamType(int newType) {
        this.streamType = newType;
    }

    /**
     * This setter method sets the type for the column
     * 
     * @param newType
     *            The new type to set to the column
     *
     * @see #getType()
     **/

    public void setType(int newType) {
        this.type = newType;
    }
}
