/* Stand-in: declares what the stand-in for the database's client library (libdmclient.so /
 * libdmsingle.so, see dmclient.c) adds to plain ODBC 3. Everything else is unixODBC's API. */
#ifndef DMCLIENT_H
#define DMCLIENT_H

#include <sql.h>
#include <sqlext.h>

/* SQLGetData C type: write the whole column into the file named in the buffer
 * (not zero-terminated, BufferLength = name length). */
#define DM_SQL_C_FILE 301

/* Connect attributes. */
#define DM_ATTR_CONNECT_MODE    1402 /* 2 = create the database, 1 = start it, 0 = normal */
#define DM_ATTR_DISCONNECT_MODE 1403 /* 1 = terminate the database at disconnect, 0 = normal */
#define DM_ATTR_LOB_FILE_NO     1424 /* int that differs on every read */
#define DM_ATTR_LOB_FILE_DIR    1425 /* work-file directory, with a trailing '/' */

/* Statement attribute: fetch size, kept and read back. */
#define DM_ATTR_FETCH_SIZE      104

/* The two extras, at function-table slots 25 and 26. Reads the column's whole value on the current row; *handle = non-zero int, 0 for NULL.
 * The handle stays valid until the statement is freed. */
SQLRETURN SQL_API SQLGetBlobHandle(SQLHSTMT hstmt, SQLUSMALLINT column, SQLINTEGER *handle);

/* Copies up to length bytes from the 0-based offset of the value; *read = bytes copied. */
SQLRETURN SQL_API SQLGetBlob(SQLINTEGER handle, SQLINTEGER offset, SQLPOINTER buffer,
                             SQLINTEGER length, SQLINTEGER *read);

#endif
