/*
 * Exposes a large-object column as a FileInputStream by first copying its bytes into a temporary
 * file, whose directory and counter come from connection attributes. createBlobInputStream copies
 * a blob handle through the native API in fixed-size pieces. createInputStream instead has the
 * native layer write the column into the file itself. Both methods store the file and the open
 * stream in shared fields, so a later close call closes the stream and deletes the file.
 */
package dbmaker.sql;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.SQLWarning;

public class JdbcOdbcInputStream
{
	protected JdbcOdbcAPI odbcApi;
	protected int hdbc;
	protected File tmpFile;
	protected FileInputStream fin;
	
	public JdbcOdbcInputStream(JdbcOdbcAPI odbcApi, int hdbc) throws SQLException
	{
		// The instanceof test is false only for null, so this rejects a null API object.
		if (!(odbcApi instanceof JdbcOdbcAPI))
		{
			throw new SQLException("internal error");
		}
		this.odbcApi = odbcApi;
		this.hdbc = hdbc;
		this.tmpFile = null;
		this.fin = null;
	}

	public void close()throws SQLException
	{
		try
		{
			if (fin != null)	fin.close();
		} catch (IOException e)
		{
			throw new SQLException("Internal error in read file");
		}
		
		if (tmpFile != null)	tmpFile.delete();
	}
	
	public FileInputStream createBlobInputStream(int hBLOB, int len) throws SQLException
	{
		// connection attribute 109: current catalog
		String dbName = odbcApi.jdbcGetConnectAttrString(hdbc, 109);

		String buf_dir = odbcApi.jdbcGetConnectAttrString(hdbc, 1425);
		int countLOBfile= odbcApi.jdbcGetConnectAttrInt(hdbc, 1424);

		String basefilename = "dm"+ dbName +countLOBfile;
		String fullname = buf_dir + basefilename;
		tmpFile = new File(buf_dir, basefilename);

		FileOutputStream fos = null;
		int	bufSize = 16*1024;
		byte [] bBuf;
		int	nRead = 0;
		int	nColLen = len;
		int	getPiece = 0;
		int getOffset = 0;
		int times = 0;

		try
		{
			fos = new FileOutputStream(fullname);
			bBuf = new byte[bufSize];
			// Reads one more piece than there are whole buffers: len 40000 gives 3 reads of 16384,
			// 16384 and 7232 bytes. An exact multiple such as 32768 ends with a zero-byte read,
			// and len 0 makes a single zero-byte read.
			getPiece = 1 + nColLen / bufSize;
			// copy the blob to the temporary file piece by piece
			while (times < getPiece)
			{
				if (nColLen > bufSize)
					nRead = bufSize;
				else
					nRead = nColLen;

            		fos.write(odbcApi.jdbcGetBlob(hBLOB, getOffset, nRead));
				++times;
				nColLen -= bufSize;
				getOffset+= nRead;
				}
			fos.close();
		} catch (IOException e)
		{
			try
			{
				if (fos != null)	fos.close();
			} catch (IOException e1)
			{
			}
			throw new SQLException("Internal error in write file");
		} catch (SQLException e)
		{
			try
			{
				// fos is non-null here because only jdbcGetBlob throws SQLException, and it runs
				// after fos is opened.
				fos.close();
			} catch (IOException e1)
			{
			}
			throw e;
		}

		try
		{
			fin = new FileInputStream(fullname);
		} catch (FileNotFoundException e)
		{
			throw new SQLException("Internal error in read file");
		}
		return fin;
	}

	public FileInputStream createInputStream(int stmt, int nColumn) throws SQLException, SQLWarning
	{
		int	nRead = -1;
		// connection attribute 109: current catalog
		String dbName = odbcApi.jdbcGetConnectAttrString(hdbc, 109);

		String buf_dir = odbcApi.jdbcGetConnectAttrString(hdbc, 1425);
		int countLOBfile= odbcApi.jdbcGetConnectAttrInt(hdbc, 1424);

		String basefilename = "dm"+ dbName +countLOBfile;
		String fullname = buf_dir + basefilename;
		byte [] bFullName = fullname.getBytes();

		nRead = odbcApi.jdbcGetDataFile(stmt, nColumn, bFullName, bFullName.length);
		// When the native call returns -1, the method returns null and leaves tmpFile and fin
		// unchanged.
		if (nRead == -1)
		{
			return null;
		}
		
		tmpFile = new File(buf_dir, basefilename);
		try
		{
			fin = new FileInputStream(fullname);
		} catch (FileNotFoundException e)
		{
			throw new SQLException("Internal error in read file");
		}
		return fin;
	}

}
