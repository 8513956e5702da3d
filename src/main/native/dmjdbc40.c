/*
 * dmjdbc40.c - the native methods of JdbcOdbcAPI (libdmjdbc40.so).
 *
 * Each native converts its Java arguments, calls one function of the client library through
 * the table filled by sqlAllocHandleEnv, writes the outputs back into the Java arrays and
 * returns the ODBC return code unchanged.
 *
 * Java sees only small non-zero ints: ODBC handles and bound buffers live in tables here.
 * A bound buffer is returned as a pair (index, serial): the index alone finds it, and a
 * release frees it only when the serial matches, so a stale pair frees nothing.
 */
#include <dlfcn.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#include <sql.h>
#include <sqlext.h>
#include <jni.h>

#include "dbmaker_sql_JdbcOdbcAPI.h"

/* The client's two extras (slots 25 and 26); declared only for their types. */
SQLRETURN SQL_API SQLGetBlobHandle(SQLHSTMT hstmt, SQLUSMALLINT column, SQLINTEGER *handle);
SQLRETURN SQL_API SQLGetBlob(SQLINTEGER handle, SQLINTEGER offset, SQLPOINTER buffer,
                             SQLINTEGER length, SQLINTEGER *read);

/* sqlAllocHandleEnv's own code: the client library could not be loaded. */
#define RC_NO_LIBRARY (-1000)

/* ---------------------------------------------------------------------------------------- */
/* Function table                                                                            */

/* Slots are ODBC function ids: 1..72 as in sqlext.h, ODBC 3 ids 1001..1021 at id - 928. */
#define NSLOT 94
#define ODBC3(id) ((id) - 928)

static const char *const slot_name[NSLOT] = {
	[SQL_API_SQLALLOCCONNECT] = "SQLAllocConnect",
	[SQL_API_SQLALLOCENV] = "SQLAllocEnv",
	[SQL_API_SQLALLOCSTMT] = "SQLAllocStmt",
	[SQL_API_SQLBINDCOL] = "SQLBindCol",
	[SQL_API_SQLCANCEL] = "SQLCancel",
	[SQL_API_SQLCOLATTRIBUTE] = "SQLColAttribute",
	[SQL_API_SQLCONNECT] = "SQLConnect",
	[SQL_API_SQLDESCRIBECOL] = "SQLDescribeCol",
	[SQL_API_SQLDISCONNECT] = "SQLDisconnect",
	[SQL_API_SQLERROR] = "SQLError",
	[SQL_API_SQLEXECDIRECT] = "SQLExecDirect",
	[SQL_API_SQLEXECUTE] = "SQLExecute",
	[SQL_API_SQLFETCH] = "SQLFetch",
	[SQL_API_SQLFREECONNECT] = "SQLFreeConnect",
	[SQL_API_SQLFREEENV] = "SQLFreeEnv",
	[SQL_API_SQLFREESTMT] = "SQLFreeStmt",
	[SQL_API_SQLGETCURSORNAME] = "SQLGetCursorName",
	[SQL_API_SQLNUMRESULTCOLS] = "SQLNumResultCols",
	[SQL_API_SQLPREPARE] = "SQLPrepare",
	[SQL_API_SQLROWCOUNT] = "SQLRowCount",
	[SQL_API_SQLSETCURSORNAME] = "SQLSetCursorName",
	[SQL_API_SQLSETPARAM] = "SQLSetParam",
	[SQL_API_SQLTRANSACT] = "SQLTransact",
	[SQL_API_SQLBULKOPERATIONS] = "SQLBulkOperations",
	[25] = "SQLGetBlobHandle",
	[26] = "SQLGetBlob",
	[SQL_API_SQLCOLUMNS] = "SQLColumns",
	[SQL_API_SQLDRIVERCONNECT] = "SQLDriverConnect",
	[SQL_API_SQLGETCONNECTOPTION] = "SQLGetConnectOption",
	[SQL_API_SQLGETDATA] = "SQLGetData",
	[SQL_API_SQLGETFUNCTIONS] = "SQLGetFunctions",
	[SQL_API_SQLGETINFO] = "SQLGetInfo",
	[SQL_API_SQLGETSTMTOPTION] = "SQLGetStmtOption",
	[SQL_API_SQLGETTYPEINFO] = "SQLGetTypeInfo",
	[SQL_API_SQLPARAMDATA] = "SQLParamData",
	[SQL_API_SQLPUTDATA] = "SQLPutData",
	[SQL_API_SQLSETCONNECTOPTION] = "SQLSetConnectOption",
	[SQL_API_SQLSETSTMTOPTION] = "SQLSetStmtOption",
	[SQL_API_SQLSPECIALCOLUMNS] = "SQLSpecialColumns",
	[SQL_API_SQLSTATISTICS] = "SQLStatistics",
	[SQL_API_SQLTABLES] = "SQLTables",
	[SQL_API_SQLBROWSECONNECT] = "SQLBrowseConnect",
	[SQL_API_SQLCOLUMNPRIVILEGES] = "SQLColumnPrivileges",
	[SQL_API_SQLDATASOURCES] = "SQLDataSources",
	[SQL_API_SQLDESCRIBEPARAM] = "SQLDescribeParam",
	[SQL_API_SQLEXTENDEDFETCH] = "SQLExtendedFetch",
	[SQL_API_SQLFOREIGNKEYS] = "SQLForeignKeys",
	[SQL_API_SQLMORERESULTS] = "SQLMoreResults",
	[SQL_API_SQLNATIVESQL] = "SQLNativeSql",
	[SQL_API_SQLNUMPARAMS] = "SQLNumParams",
	[SQL_API_SQLPARAMOPTIONS] = "SQLParamOptions",
	[SQL_API_SQLPRIMARYKEYS] = "SQLPrimaryKeys",
	[SQL_API_SQLPROCEDURECOLUMNS] = "SQLProcedureColumns",
	[SQL_API_SQLPROCEDURES] = "SQLProcedures",
	[SQL_API_SQLSETPOS] = "SQLSetPos",
	[SQL_API_SQLSETSCROLLOPTIONS] = "SQLSetScrollOptions",
	[SQL_API_SQLTABLEPRIVILEGES] = "SQLTablePrivileges",
	[SQL_API_SQLDRIVERS] = "SQLDrivers",
	[SQL_API_SQLBINDPARAMETER] = "SQLBindParameter",
	[ODBC3(SQL_API_SQLALLOCHANDLE)] = "SQLAllocHandle",
	[ODBC3(SQL_API_SQLBINDPARAM)] = "SQLBindParam",
	[ODBC3(SQL_API_SQLCLOSECURSOR)] = "SQLCloseCursor",
	[ODBC3(SQL_API_SQLCOPYDESC)] = "SQLCopyDesc",
	[ODBC3(SQL_API_SQLENDTRAN)] = "SQLEndTran",
	[ODBC3(SQL_API_SQLFREEHANDLE)] = "SQLFreeHandle",
	[ODBC3(SQL_API_SQLGETCONNECTATTR)] = "SQLGetConnectAttr",
	[ODBC3(SQL_API_SQLGETDESCFIELD)] = "SQLGetDescField",
	[ODBC3(SQL_API_SQLGETDESCREC)] = "SQLGetDescRec",
	[ODBC3(SQL_API_SQLGETDIAGFIELD)] = "SQLGetDiagField",
	[ODBC3(SQL_API_SQLGETDIAGREC)] = "SQLGetDiagRec",
	[ODBC3(SQL_API_SQLGETENVATTR)] = "SQLGetEnvAttr",
	[ODBC3(SQL_API_SQLGETSTMTATTR)] = "SQLGetStmtAttr",
	[ODBC3(SQL_API_SQLSETCONNECTATTR)] = "SQLSetConnectAttr",
	[ODBC3(SQL_API_SQLSETDESCFIELD)] = "SQLSetDescField",
	[ODBC3(SQL_API_SQLSETDESCREC)] = "SQLSetDescRec",
	[ODBC3(SQL_API_SQLSETENVATTR)] = "SQLSetEnvAttr",
	[ODBC3(SQL_API_SQLSETSTMTATTR)] = "SQLSetStmtAttr",
	[ODBC3(SQL_API_SQLFETCHSCROLL)] = "SQLFetchScroll",
};

/* Loaded client libraries, index 1..MAXLIB; Java's hDLL[0] is the index. */
#define MAXLIB 8
static struct {
	void *dl;
	void *fn[NSLOT];
} libs[MAXLIB + 1];
static int nlibs;

/* The value Java passes as the last argument: library index * 256 + slot (0 = not found). */
static void *fn_of(jint v)
{
	int lib = v >> 8, slot = v & 0xff;
	if (v <= 0 || lib > nlibs || slot >= NSLOT)
		return NULL;
	return libs[lib].fn[slot];
}

/* Declares `f` as a pointer to the client's `name` picked by `v`; SQL_ERROR if there is none. */
#define GETFN(f, name, v) \
	__typeof__(&name) f = (__typeof__(&name)) fn_of(v); \
	if (f == NULL) \
		return SQL_ERROR

/* ---------------------------------------------------------------------------------------- */
/* Tables of handles and buffers                                                             */

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

typedef struct {
	void **ptr;   /* slot 0 is never used */
	jint *serial;
	jint n;
} table_t;

static table_t handles, buffers;
static jint next_serial;

/* Stores p in a free slot; returns its index (0 when out of memory), sets *serial. */
static jint t_put(table_t *t, void *p, jint *serial)
{
	jint i;
	pthread_mutex_lock(&lock);
	for (i = 1; i < t->n && t->ptr[i] != NULL; i++)
		;
	if (i >= t->n) {
		jint n = t->n ? t->n * 2 : 64;
		void **np = realloc(t->ptr, n * sizeof *np);
		jint *ns = np ? realloc(t->serial, n * sizeof *ns) : NULL;
		if (np)
			t->ptr = np;
		if (ns == NULL) {
			pthread_mutex_unlock(&lock);
			return 0;
		}
		t->serial = ns;
		memset(t->ptr + t->n, 0, (n - t->n) * sizeof *np);
		memset(t->serial + t->n, 0, (n - t->n) * sizeof *ns);
		t->n = n; /* i is the first new slot */
	}
	t->ptr[i] = p;
	if (++next_serial <= 0)
		next_serial = 1;
	t->serial[i] = next_serial;
	if (serial)
		*serial = next_serial;
	pthread_mutex_unlock(&lock);
	return i;
}

static void *t_get(table_t *t, jint i)
{
	void *p = NULL;
	pthread_mutex_lock(&lock);
	if (i > 0 && i < t->n)
		p = t->ptr[i];
	pthread_mutex_unlock(&lock);
	return p;
}

/* Clears slot i and returns what it held; with check set, only when the serial matches. */
static void *t_take(table_t *t, jint i, int check, jint serial)
{
	void *p = NULL;
	pthread_mutex_lock(&lock);
	if (i > 0 && i < t->n && (!check || t->serial[i] == serial)) {
		p = t->ptr[i];
		t->ptr[i] = NULL;
		t->serial[i] = 0;
	}
	pthread_mutex_unlock(&lock);
	return p;
}

/* ODBC handle of a Java handle id (NULL for 0 or unknown ids). */
static SQLHANDLE H(jint id)
{
	return (SQLHANDLE) t_get(&handles, id);
}

/* Handle for the diagnostic calls: env/dbc/stmt ids go through the table; any other handle
 * type (the client's LOB handles) is the client's own int. */
static SQLHANDLE diag_handle(jint type, jint id)
{
	if (type == SQL_HANDLE_ENV || type == SQL_HANDLE_DBC || type == SQL_HANDLE_STMT)
		return H(id);
	return (SQLHANDLE) (intptr_t) id;
}

/* A bound buffer: indicator, size and data in one allocation (data 16 bytes in, so aligned
 * for any C type). */
typedef struct {
	SQLLEN ind;
	SQLLEN size;
	unsigned char data[];
} nbuf_t;

/* Allocates a zeroed buffer of size data bytes (plus a terminating zero) and stores it in
 * the table; *id and *serial get its pair. */
static nbuf_t *buf_new(SQLLEN size, jint *id, jint *serial)
{
	nbuf_t *b = calloc(1, sizeof(nbuf_t) + size + 1);
	if (b == NULL)
		return NULL;
	b->size = size;
	*id = t_put(&buffers, b, serial);
	if (*id == 0) {
		free(b);
		return NULL;
	}
	return b;
}

static nbuf_t *buf_get(jint id)
{
	return (nbuf_t *) t_get(&buffers, id);
}

static void buf_release(jint id, jint serial)
{
	free(t_take(&buffers, id, 1, serial));
}

/* ---------------------------------------------------------------------------------------- */
/* Java array helpers                                                                        */

/* Writes v into a[0] (a may be NULL: the caller does not want it). */
static void put_int(JNIEnv *env, jintArray a, jint v)
{
	if (a != NULL)
		(*env)->SetIntArrayRegion(env, a, 0, 1, &v);
}

static jint get_int(JNIEnv *env, jintArray a)
{
	jint v = 0;
	if (a != NULL)
		(*env)->GetIntArrayRegion(env, a, 0, 1, &v);
	return v;
}

static jsize alen(JNIEnv *env, jarray a)
{
	return a != NULL ? (*env)->GetArrayLength(env, a) : 0;
}

/* Native copy of a byte array plus a terminating zero (NULL for a null array). *n gets the
 * array length. Free with free(). */
static unsigned char *bytes_in(JNIEnv *env, jbyteArray a, jsize *n)
{
	unsigned char *p;
	*n = alen(env, a);
	if (a == NULL)
		return NULL;
	p = malloc(*n + 1);
	if (p == NULL)
		return NULL;
	(*env)->GetByteArrayRegion(env, a, 0, *n, (jbyte *) p);
	p[*n] = 0;
	return p;
}

/* Copies n bytes of p back into the array and frees p. */
static void bytes_out(JNIEnv *env, jbyteArray a, unsigned char *p, jsize n)
{
	if (a != NULL && p != NULL)
		(*env)->SetByteArrayRegion(env, a, 0, n, (jbyte *) p);
	free(p);
}

/* Stores a buffer pair into arr[pos], arr[pos+1]. */
static void put_pair(JNIEnv *env, jintArray arr, jsize pos, jint id, jint serial)
{
	jint v[2] = { id, serial };
	if (arr != NULL && alen(env, arr) >= pos + 2)
		(*env)->SetIntArrayRegion(env, arr, pos, 2, v);
}

static jint min_len(jint want, jsize have)
{
	if (want < 0)
		return 0;
	return want < have ? want : have;
}

/* ---------------------------------------------------------------------------------------- */
/* Library, environment and handles                                                          */

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlAllocHandleEnv
	(JNIEnv *env, jobject obj, jint type, jint parent, jintArray phEnv, jintArray funcs,
	 jint mode, jintArray hDLL)
{
	int lib = 0, i;
	jint v[NSLOT];
	jsize nfunc;
	SQLHANDLE h = SQL_NULL_HANDLE;
	SQLRETURN rc;

	pthread_mutex_lock(&lock);
	if (mode == 0) {
		/* reuse the library loaded before */
		lib = get_int(env, hDLL);
		if (lib < 1 || lib > nlibs)
			lib = 0;
	} else {
		void *dl = dlopen(mode == 2 ? "libdmsingle.so" : "libdmclient.so", RTLD_NOW);
		if (dl != NULL) {
			for (i = 1; i <= nlibs; i++)
				if (libs[i].dl == dl)
					lib = i;
			if (lib == 0 && nlibs < MAXLIB) {
				lib = ++nlibs;
				libs[lib].dl = dl;
				for (i = 1; i < NSLOT; i++)
					if (slot_name[i] != NULL)
						libs[lib].fn[i] = dlsym(dl, slot_name[i]);
			}
		}
	}
	pthread_mutex_unlock(&lock);
	if (lib == 0)
		return RC_NO_LIBRARY;

	for (i = 0; i < NSLOT; i++)
		v[i] = libs[lib].fn[i] != NULL ? (lib << 8) | i : 0;
	nfunc = alen(env, funcs);
	if (funcs != NULL)
		(*env)->SetIntArrayRegion(env, funcs, 0, nfunc < NSLOT ? nfunc : NSLOT, v);
	put_int(env, hDLL, lib);

	{
		GETFN(f, SQLAllocHandle, v[ODBC3(SQL_API_SQLALLOCHANDLE)]);
		rc = f((SQLSMALLINT) type, H(parent), &h);
	}
	if (SQL_SUCCEEDED(rc))
		put_int(env, phEnv, t_put(&handles, h, NULL));
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlAllocHandle
	(JNIEnv *env, jobject obj, jint type, jint parent, jintArray out, jint fv)
{
	SQLHANDLE h = SQL_NULL_HANDLE;
	SQLRETURN rc;
	GETFN(f, SQLAllocHandle, fv);
	rc = f((SQLSMALLINT) type, H(parent), &h);
	if (SQL_SUCCEEDED(rc))
		put_int(env, out, t_put(&handles, h, NULL));
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlFreeHandle
	(JNIEnv *env, jobject obj, jint type, jint id, jint fv)
{
	SQLRETURN rc;
	GETFN(f, SQLFreeHandle, fv);
	rc = f((SQLSMALLINT) type, H(id));
	if (SQL_SUCCEEDED(rc))
		t_take(&handles, id, 0, 0);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlFreeStmt
	(JNIEnv *env, jobject obj, jint hstmt, jint option, jint fv)
{
	GETFN(f, SQLFreeStmt, fv);
	return f(H(hstmt), (SQLUSMALLINT) option);
}

/* Both release a bound buffer given by its pair. */
JNIEXPORT void JNICALL Java_dbmaker_sql_JdbcOdbcAPI_ReleaseGlobalPtr
	(JNIEnv *env, jobject obj, jint id, jint serial)
{
	buf_release(id, serial);
}

JNIEXPORT void JNICALL Java_dbmaker_sql_JdbcOdbcAPI_releaseStoredBytes
	(JNIEnv *env, jobject obj, jint id, jint serial)
{
	buf_release(id, serial);
}

/* ---------------------------------------------------------------------------------------- */
/* Environment and connection                                                                */

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlSetEnvAttr
	(JNIEnv *env, jobject obj, jint henv, jint attr, jint value, jint fv)
{
	GETFN(f, SQLSetEnvAttr, fv);
	return f(H(henv), attr, (SQLPOINTER) (intptr_t) value, 0);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetEnvAttr
	(JNIEnv *env, jobject obj, jint henv, jint attr, jintArray out, jint fv)
{
	SQLLEN v = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetEnvAttr, fv);
	rc = f(H(henv), attr, &v, 0, NULL);
	put_int(env, out, (jint) v);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlConnect
	(JNIEnv *env, jobject obj, jint hdbc, jbyteArray jdb, jbyteArray juser, jbyteArray jpass,
	 jint fv)
{
	jsize ndb, nuser, npass;
	unsigned char *db, *user, *pass;
	SQLRETURN rc;
	GETFN(f, SQLConnect, fv);
	db = bytes_in(env, jdb, &ndb);
	user = bytes_in(env, juser, &nuser);
	pass = bytes_in(env, jpass, &npass);
	rc = f(H(hdbc), db, (SQLSMALLINT) ndb, user, (SQLSMALLINT) nuser, pass, (SQLSMALLINT) npass);
	free(db);
	free(user);
	free(pass);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlDisconnect
	(JNIEnv *env, jobject obj, jint hdbc, jint fv)
{
	GETFN(f, SQLDisconnect, fv);
	return f(H(hdbc));
}

/* (environment, connection, completion type): 0 = commit, 1 = rollback. */
JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlTransact
	(JNIEnv *env, jobject obj, jint henv, jint hdbc, jint type, jint fv)
{
	GETFN(f, SQLTransact, fv);
	return f(H(henv), H(hdbc), (SQLUSMALLINT) type);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlSetConnectAttrInt
	(JNIEnv *env, jobject obj, jint hdbc, jint attr, jint value, jint fv)
{
	GETFN(f, SQLSetConnectAttr, fv);
	return f(H(hdbc), attr, (SQLPOINTER) (intptr_t) value, 0);
}

/* value and StringLength */
JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlSetConnectAttrInt2
	(JNIEnv *env, jobject obj, jint hdbc, jint attr, jint value, jint len, jint fv)
{
	GETFN(f, SQLSetConnectAttr, fv);
	return f(H(hdbc), attr, (SQLPOINTER) (intptr_t) value, len);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlSetConnectAttrString
	(JNIEnv *env, jobject obj, jint hdbc, jint attr, jbyteArray jval, jint fv)
{
	jsize n;
	unsigned char *val;
	SQLRETURN rc;
	GETFN(f, SQLSetConnectAttr, fv);
	val = bytes_in(env, jval, &n);
	rc = f(H(hdbc), attr, val, n);
	free(val);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetConnectAttrInt
	(JNIEnv *env, jobject obj, jint hdbc, jint attr, jintArray out, jint fv)
{
	SQLLEN v = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetConnectAttr, fv);
	rc = f(H(hdbc), attr, &v, 0, NULL);
	put_int(env, out, (jint) v);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetConnectAttrInt2
	(JNIEnv *env, jobject obj, jint hdbc, jint attr, jintArray out, jintArray outlen, jint fv)
{
	SQLLEN v = 0;
	SQLINTEGER len = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetConnectAttr, fv);
	rc = f(H(hdbc), attr, &v, sizeof v, &len);
	put_int(env, out, (jint) v);
	put_int(env, outlen, len);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetConnectAttrString
	(JNIEnv *env, jobject obj, jint hdbc, jint attr, jbyteArray jbuf, jintArray outlen, jint fv)
{
	jsize n;
	unsigned char *buf;
	SQLINTEGER len = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetConnectAttr, fv);
	buf = bytes_in(env, jbuf, &n);
	rc = f(H(hdbc), attr, buf, n, &len);
	bytes_out(env, jbuf, buf, n);
	put_int(env, outlen, len);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetInfoInt
	(JNIEnv *env, jobject obj, jint hdbc, jint type, jintArray out, jint fv)
{
	SQLULEN v = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetInfo, fv);
	rc = f(H(hdbc), (SQLUSMALLINT) type, &v, sizeof(SQLUINTEGER), NULL);
	put_int(env, out, (jint) v);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetInfoShort
	(JNIEnv *env, jobject obj, jint hdbc, jint type, jintArray out, jint fv)
{
	SQLULEN v = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetInfo, fv);
	rc = f(H(hdbc), (SQLUSMALLINT) type, &v, sizeof(SQLUSMALLINT), NULL);
	put_int(env, out, (jint) (SQLUSMALLINT) v);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetInfoStr
	(JNIEnv *env, jobject obj, jint hdbc, jint type, jbyteArray jbuf, jint buflen,
	 jintArray outlen, jint fv)
{
	jsize n;
	unsigned char *buf;
	SQLSMALLINT len = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetInfo, fv);
	buf = bytes_in(env, jbuf, &n);
	rc = f(H(hdbc), (SQLUSMALLINT) type, buf, (SQLSMALLINT) min_len(buflen, n), &len);
	bytes_out(env, jbuf, buf, n);
	put_int(env, outlen, len);
	return rc;
}

/* ---------------------------------------------------------------------------------------- */
/* Diagnostics                                                                               */

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetDiagRec
	(JNIEnv *env, jobject obj, jint type, jint id, jint rec, jbyteArray jstate,
	 jintArray jnative, jbyteArray jmsg, jintArray jlen, jint fv)
{
	SQLCHAR state[6] = "";
	SQLCHAR small[1024];
	SQLCHAR *msg = small;
	SQLINTEGER native = 0;
	SQLSMALLINT len = 0;
	SQLHANDLE h;
	jsize n;
	unsigned char *out;
	SQLRETURN rc;
	GETFN(f, SQLGetDiagRec, fv);
	h = diag_handle(type, id);
	rc = f((SQLSMALLINT) type, h, (SQLSMALLINT) rec, state, &native, msg, sizeof small, &len);
	if (SQL_SUCCEEDED(rc) && len >= (SQLSMALLINT) sizeof small) {
		/* read the whole message, so the return code is not a truncation */
		msg = malloc(len + 1);
		if (msg == NULL)
			return SQL_ERROR;
		rc = f((SQLSMALLINT) type, h, (SQLSMALLINT) rec, state, &native, msg, len + 1, &len);
	}
	if (SQL_SUCCEEDED(rc)) {
		/* the message is cut to the Java buffer; the rest of it is zeroed */
		n = alen(env, jmsg);
		out = calloc(1, n + 1);
		if (len > n)
			len = n;
		if (out != NULL && len > 0)
			memcpy(out, msg, len);
		bytes_out(env, jmsg, out, n);
		if (jstate != NULL)
			(*env)->SetByteArrayRegion(env, jstate, 0, min_len(5, alen(env, jstate)),
						   (jbyte *) state);
		put_int(env, jnative, native);
		put_int(env, jlen, len);
	}
	if (msg != small)
		free(msg);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetDiagFieldInt
	(JNIEnv *env, jobject obj, jint type, jint id, jint rec, jint field, jintArray out, jint fv)
{
	SQLLEN v = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetDiagField, fv);
	rc = f((SQLSMALLINT) type, diag_handle(type, id), (SQLSMALLINT) rec, (SQLSMALLINT) field,
	       &v, 0, NULL);
	put_int(env, out, (jint) v);
	return rc;
}

/* ---------------------------------------------------------------------------------------- */
/* Statements                                                                                */

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlPrepare
	(JNIEnv *env, jobject obj, jint hstmt, jbyteArray jsql, jint fv)
{
	jsize n;
	unsigned char *sql;
	SQLRETURN rc;
	GETFN(f, SQLPrepare, fv);
	sql = bytes_in(env, jsql, &n);
	rc = f(H(hstmt), sql, n);
	free(sql);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlExecDirect
	(JNIEnv *env, jobject obj, jint hstmt, jbyteArray jsql, jint fv)
{
	jsize n;
	unsigned char *sql;
	SQLRETURN rc;
	GETFN(f, SQLExecDirect, fv);
	sql = bytes_in(env, jsql, &n);
	rc = f(H(hstmt), sql, n);
	free(sql);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlExecute
	(JNIEnv *env, jobject obj, jint hstmt, jint fv)
{
	GETFN(f, SQLExecute, fv);
	return f(H(hstmt));
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlCancel
	(JNIEnv *env, jobject obj, jint hstmt, jint fv)
{
	GETFN(f, SQLCancel, fv);
	return f(H(hstmt));
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlCloseCursor
	(JNIEnv *env, jobject obj, jint hstmt, jint fv)
{
	GETFN(f, SQLCloseCursor, fv);
	return f(H(hstmt));
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlFetch
	(JNIEnv *env, jobject obj, jint hstmt, jint fv)
{
	GETFN(f, SQLFetch, fv);
	return f(H(hstmt));
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlFetchScroll
	(JNIEnv *env, jobject obj, jint hstmt, jint orientation, jint offset, jint fv)
{
	GETFN(f, SQLFetchScroll, fv);
	return f(H(hstmt), (SQLSMALLINT) orientation, offset);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlSetPos
	(JNIEnv *env, jobject obj, jint hstmt, jint row, jint op, jint lock_type, jint fv)
{
	GETFN(f, SQLSetPos, fv);
	return f(H(hstmt), (SQLSETPOSIROW) row, (SQLUSMALLINT) op, (SQLUSMALLINT) lock_type);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBulkOperations
	(JNIEnv *env, jobject obj, jint hstmt, jint op, jint fv)
{
	GETFN(f, SQLBulkOperations, fv);
	return f(H(hstmt), (SQLSMALLINT) op);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlRowCount
	(JNIEnv *env, jobject obj, jint hstmt, jintArray out, jint fv)
{
	SQLLEN n = 0;
	SQLRETURN rc;
	GETFN(f, SQLRowCount, fv);
	rc = f(H(hstmt), &n);
	put_int(env, out, (jint) n);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlNumParams
	(JNIEnv *env, jobject obj, jint hstmt, jintArray out, jint fv)
{
	SQLSMALLINT n = 0;
	SQLRETURN rc;
	GETFN(f, SQLNumParams, fv);
	rc = f(H(hstmt), &n);
	put_int(env, out, n);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlNumResultCol
	(JNIEnv *env, jobject obj, jint hstmt, jintArray out, jint fv)
{
	SQLSMALLINT n = 0;
	SQLRETURN rc;
	GETFN(f, SQLNumResultCols, fv);
	rc = f(H(hstmt), &n);
	put_int(env, out, n);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlNumResultCols
	(JNIEnv *env, jobject obj, jint hstmt, jintArray out, jint fv)
{
	return Java_dbmaker_sql_JdbcOdbcAPI_sqlNumResultCol(env, obj, hstmt, out, fv);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlSetCursorName
	(JNIEnv *env, jobject obj, jint hstmt, jbyteArray jname, jint fv)
{
	jsize n;
	unsigned char *name;
	SQLRETURN rc;
	GETFN(f, SQLSetCursorName, fv);
	name = bytes_in(env, jname, &n);
	rc = f(H(hstmt), name, (SQLSMALLINT) n);
	free(name);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetCursorName
	(JNIEnv *env, jobject obj, jint hstmt, jbyteArray jbuf, jint buflen, jintArray outlen, jint fv)
{
	jsize n;
	unsigned char *buf;
	SQLSMALLINT len = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetCursorName, fv);
	buf = bytes_in(env, jbuf, &n);
	rc = f(H(hstmt), buf, (SQLSMALLINT) min_len(buflen, n), &len);
	bytes_out(env, jbuf, buf, n);
	put_int(env, outlen, len);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlSetStmtAttrInt
	(JNIEnv *env, jobject obj, jint hstmt, jint attr, jint value, jint fv)
{
	GETFN(f, SQLSetStmtAttr, fv);
	return f(H(hstmt), attr, (SQLPOINTER) (intptr_t) value, 0);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlSetStmtAttrString
	(JNIEnv *env, jobject obj, jint hstmt, jint attr, jbyteArray jval, jint fv)
{
	jsize n;
	unsigned char *val;
	SQLRETURN rc;
	GETFN(f, SQLSetStmtAttr, fv);
	val = bytes_in(env, jval, &n);
	rc = f(H(hstmt), attr, val, n);
	free(val);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetStmtAttrInt
	(JNIEnv *env, jobject obj, jint hstmt, jint attr, jintArray out, jint fv)
{
	SQLLEN v = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetStmtAttr, fv);
	rc = f(H(hstmt), attr, &v, 0, NULL);
	put_int(env, out, (jint) v);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetStmtAttrString
	(JNIEnv *env, jobject obj, jint hstmt, jint attr, jbyteArray jbuf, jintArray outlen, jint fv)
{
	jsize n;
	unsigned char *buf;
	SQLINTEGER len = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetStmtAttr, fv);
	buf = bytes_in(env, jbuf, &n);
	rc = f(H(hstmt), attr, buf, n, &len);
	bytes_out(env, jbuf, buf, n);
	put_int(env, outlen, len);
	return rc;
}

/* ---------------------------------------------------------------------------------------- */
/* Result columns                                                                            */

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlDescribeCol
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jbyteArray jname, jint buflen,
	 jintArray jnamelen, jintArray jtype, jintArray jprec, jintArray jscale, jintArray jnulls,
	 jint fv)
{
	jsize n;
	unsigned char *name;
	SQLSMALLINT namelen = 0, type = 0, scale = 0, nulls = 0;
	SQLULEN prec = 0;
	SQLRETURN rc;
	GETFN(f, SQLDescribeCol, fv);
	name = bytes_in(env, jname, &n);
	rc = f(H(hstmt), (SQLUSMALLINT) col, name, (SQLSMALLINT) min_len(buflen, n),
	       jnamelen ? &namelen : NULL, jtype ? &type : NULL, jprec ? &prec : NULL,
	       jscale ? &scale : NULL, jnulls ? &nulls : NULL);
	bytes_out(env, jname, name, n);
	put_int(env, jnamelen, namelen);
	put_int(env, jtype, type);
	put_int(env, jprec, (jint) prec);
	put_int(env, jscale, scale);
	put_int(env, jnulls, nulls);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlColAttributeInt
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jint field, jintArray out, jint fv)
{
	SQLLEN v = 0;
	SQLRETURN rc;
	GETFN(f, SQLColAttribute, fv);
	rc = f(H(hstmt), (SQLUSMALLINT) col, (SQLUSMALLINT) field, NULL, 0, NULL, &v);
	put_int(env, out, (jint) v);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlColAttributeStr
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jint field, jbyteArray jbuf, jint buflen,
	 jintArray outlen, jint fv)
{
	jsize n;
	unsigned char *buf;
	SQLSMALLINT len = 0;
	SQLRETURN rc;
	GETFN(f, SQLColAttribute, fv);
	buf = bytes_in(env, jbuf, &n);
	rc = f(H(hstmt), (SQLUSMALLINT) col, (SQLUSMALLINT) field, buf,
	       (SQLSMALLINT) min_len(buflen, n), &len, NULL);
	bytes_out(env, jbuf, buf, n);
	put_int(env, outlen, len);
	return rc;
}

/* SQLGetData into the Java buffer (also holds the file name for C type 301). */
static jint get_data(JNIEnv *env, jint fv, jint hstmt, jint col, jint ctype, jbyteArray jbuf,
		     jint buflen, jintArray jind)
{
	jsize n;
	unsigned char *buf;
	SQLLEN ind = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetData, fv);
	buf = bytes_in(env, jbuf, &n);
	rc = f(H(hstmt), (SQLUSMALLINT) col, (SQLSMALLINT) ctype, buf, min_len(buflen, n), &ind);
	bytes_out(env, jbuf, buf, n);
	put_int(env, jind, (jint) ind);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetDataStr
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jint ctype, jbyteArray jbuf, jint buflen,
	 jintArray jind, jint fv)
{
	return get_data(env, fv, hstmt, col, ctype, jbuf, buflen, jind);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetDataStream
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jint ctype, jbyteArray jbuf, jint buflen,
	 jintArray jind, jint fv)
{
	return get_data(env, fv, hstmt, col, ctype, jbuf, buflen, jind);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetDataInt
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jintArray jval, jintArray jind, jint fv)
{
	SQLINTEGER v = 0;
	SQLLEN ind = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetData, fv);
	rc = f(H(hstmt), (SQLUSMALLINT) col, SQL_C_LONG, &v, sizeof v, &ind);
	put_int(env, jval, v);
	put_int(env, jind, (jint) ind);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetDataDouble
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jdoubleArray jval, jintArray jind, jint fv)
{
	SQLDOUBLE v = 0;
	SQLLEN ind = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetData, fv);
	rc = f(H(hstmt), (SQLUSMALLINT) col, SQL_C_DOUBLE, &v, sizeof v, &ind);
	if (jval != NULL)
		(*env)->SetDoubleArrayRegion(env, jval, 0, 1, &v);
	put_int(env, jind, (jint) ind);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetBlobHandle
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jintArray out, jint fv)
{
	SQLINTEGER lob = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetBlobHandle, fv);
	rc = f(H(hstmt), (SQLUSMALLINT) col, &lob);
	put_int(env, out, lob);
	return rc;
}

/* (LOB handle, 0-based offset, buffer, length, bytes read) */
JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetBlob
	(JNIEnv *env, jobject obj, jint lob, jint offset, jbyteArray jbuf, jint len, jintArray jread,
	 jint fv)
{
	jsize n;
	unsigned char *buf;
	SQLINTEGER nread = 0;
	SQLRETURN rc;
	GETFN(f, SQLGetBlob, fv);
	buf = bytes_in(env, jbuf, &n);
	rc = f(lob, offset, buf, min_len(len, n), &nread);
	bytes_out(env, jbuf, buf, n);
	put_int(env, jread, nread);
	return rc;
}

/* ---------------------------------------------------------------------------------------- */
/* Column binds for SQLSetPos / SQLBulkOperations                                            */

/* Binds column col to b's data with the indicator in ib (b itself when ib is NULL). */
static SQLRETURN bind_col(jint fv, jint hstmt, jint col, SQLSMALLINT ctype, nbuf_t *b,
			  SQLLEN buflen, nbuf_t *ib)
{
	GETFN(f, SQLBindCol, fv);
	return f(H(hstmt), (SQLUSMALLINT) col, ctype, b->data, buflen, ib ? &ib->ind : &b->ind);
}

/* One buffer: value and indicator in one allocation, returned as one pair. */
static jint bind_col_1(JNIEnv *env, jint fv, jint hstmt, jint col, SQLSMALLINT ctype,
		       const void *value, SQLLEN size, SQLLEN ind, jintArray ptrs)
{
	jint id, serial;
	SQLRETURN rc;
	nbuf_t *b = buf_new(size, &id, &serial);
	if (b == NULL)
		return SQL_ERROR;
	if (value != NULL)
		memcpy(b->data, value, size);
	b->ind = ind;
	rc = bind_col(fv, hstmt, col, ctype, b, size, NULL);
	if (SQL_SUCCEEDED(rc))
		put_pair(env, ptrs, 0, id, serial);
	else
		buf_release(id, serial);
	return rc;
}

/* Two buffers: data (pair 1) and indicator (pair 2). */
static jint bind_col_2(JNIEnv *env, jint fv, jint hstmt, jint col, SQLSMALLINT ctype,
		       const void *value, SQLLEN size, SQLLEN ind, jintArray ptrs)
{
	jint id, serial, iid, iserial;
	SQLRETURN rc;
	nbuf_t *b = buf_new(size, &id, &serial);
	nbuf_t *ib = b ? buf_new(0, &iid, &iserial) : NULL;
	if (ib == NULL) {
		if (b)
			buf_release(id, serial);
		return SQL_ERROR;
	}
	if (value != NULL)
		memcpy(b->data, value, size);
	ib->ind = ind;
	rc = bind_col(fv, hstmt, col, ctype, b, size, ib);
	if (SQL_SUCCEEDED(rc)) {
		put_pair(env, ptrs, 0, id, serial);
		put_pair(env, ptrs, 2, iid, iserial);
	} else {
		buf_release(id, serial);
		buf_release(iid, iserial);
	}
	return rc;
}

static SQLSMALLINT ctype_of(jint sqltype)
{
	switch (sqltype) {
	case SQL_BINARY:
	case SQL_VARBINARY:
	case SQL_LONGVARBINARY:
		return SQL_C_BINARY;
	default:
		return SQL_C_CHAR;
	}
}

/* Data at execution: the buffer holds the 1-based column number SQLParamData hands back. */
JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindColAtExec
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jint sqltype, jbyteArray jdata,
	 jbyteArray jind, jintArray ptrs, jint fv)
{
	SQLINTEGER token = col;
	return bind_col_2(env, fv, hstmt, col, ctype_of(sqltype), &token, sizeof token,
			  SQL_LEN_DATA_AT_EXEC(0), ptrs);
}

/* (column, SQL type, value bytes, data buffer, indicator, pointers) */
JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindColBinary
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jint sqltype, jbyteArray jvalue,
	 jbyteArray jdata, jbyteArray jind, jintArray ptrs, jint fv)
{
	jsize n;
	unsigned char *value = bytes_in(env, jvalue, &n);
	jint rc = bind_col_2(env, fv, hstmt, col, SQL_C_BINARY, value, n,
			     value ? (SQLLEN) n : SQL_NULL_DATA, ptrs);
	free(value);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindColDouble
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jdouble value, jbyteArray jdata,
	 jintArray ptrs, jint fv)
{
	SQLDOUBLE v = value;
	return bind_col_1(env, fv, hstmt, col, SQL_C_DOUBLE, &v, sizeof v, sizeof v, ptrs);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindColFloat
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jfloat value, jbyteArray jdata,
	 jintArray ptrs, jint fv)
{
	SQLREAL v = value;
	return bind_col_1(env, fv, hstmt, col, SQL_C_FLOAT, &v, sizeof v, sizeof v, ptrs);
}

/* (column, SQL type, value, data buffer, pointers) as JdbcOdbcResultSet.bindColumn passes them */
JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindColInt
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jint sqltype, jint value, jbyteArray jdata,
	 jintArray ptrs, jint fv)
{
	SQLINTEGER v = value;
	return bind_col_1(env, fv, hstmt, col, SQL_C_LONG, &v, sizeof v, sizeof v, ptrs);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindColIgnore
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jbyteArray jdata, jbyteArray jind,
	 jintArray ptrs, jint fv)
{
	return bind_col_2(env, fv, hstmt, col, SQL_C_CHAR, NULL, 1, SQL_COLUMN_IGNORE, ptrs);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindColNull
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jbyteArray jdata, jbyteArray jind,
	 jintArray ptrs, jint fv)
{
	return bind_col_2(env, fv, hstmt, col, SQL_C_CHAR, NULL, 1, SQL_NULL_DATA, ptrs);
}

/* (column, value bytes, data buffer, indicator, pointers) */
JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindColStr
	(JNIEnv *env, jobject obj, jint hstmt, jint col, jbyteArray jvalue, jbyteArray jdata,
	 jbyteArray jind, jintArray ptrs, jint fv)
{
	jsize n;
	unsigned char *value = bytes_in(env, jvalue, &n);
	jint rc = bind_col_1(env, fv, hstmt, col, SQL_C_CHAR, value, n,
			     value ? (SQLLEN) n : SQL_NULL_DATA, ptrs);
	free(value);
	return rc;
}

/* ---------------------------------------------------------------------------------------- */
/* Parameter binds                                                                           */

/* Column size and decimal digits of a parameter from SQLDescribeParam (slot 58); the
 * defaults stay when the client cannot describe it. */
static void describe_param(jint fv, jint hstmt, jint ipar, SQLULEN *size, SQLSMALLINT *digits)
{
	SQLSMALLINT type = 0, d = 0, nullable = 0;
	SQLULEN s = 0;
	__typeof__(&SQLDescribeParam) f = (__typeof__(&SQLDescribeParam)) fn_of(fv);
	if (f == NULL || !SQL_SUCCEEDED(f(H(hstmt), (SQLUSMALLINT) ipar, &type, &s, &d, &nullable)))
		return;
	if (s > 0)
		*size = s;
	*digits = d;
}

/* SQLBindParameter with the data in b and the indicator in ib (b itself when ib is NULL). */
static SQLRETURN bind_param(jint fv, jint hstmt, jint ipar, SQLSMALLINT io, SQLSMALLINT ctype,
			    SQLSMALLINT sqltype, SQLULEN size, SQLSMALLINT digits, nbuf_t *b,
			    SQLLEN buflen, nbuf_t *ib)
{
	GETFN(f, SQLBindParameter, fv);
	return f(H(hstmt), (SQLUSMALLINT) ipar, io, ctype, sqltype, size, digits, b->data, buflen,
		 ib ? &ib->ind : &b->ind);
}

/* Input parameter in one buffer (value and indicator), returned as one pair. */
static jint bind_param_1(JNIEnv *env, jint fv58, jint fv72, jint hstmt, jint ipar,
			 SQLSMALLINT ctype, SQLSMALLINT sqltype, SQLULEN size, SQLSMALLINT digits,
			 const void *value, SQLLEN vsize, SQLLEN ind, jintArray gvar)
{
	jint id, serial;
	SQLRETURN rc;
	nbuf_t *b = buf_new(vsize, &id, &serial);
	if (b == NULL)
		return SQL_ERROR;
	if (value != NULL)
		memcpy(b->data, value, vsize);
	b->ind = ind;
	describe_param(fv58, hstmt, ipar, &size, &digits);
	rc = bind_param(fv72, hstmt, ipar, SQL_PARAM_INPUT, ctype, sqltype, size, digits, b, vsize,
			NULL);
	if (SQL_SUCCEEDED(rc))
		put_pair(env, gvar, 0, id, serial);
	else
		buf_release(id, serial);
	return rc;
}

/* Parameter in two buffers: data (pair 1) and indicator (pair 2). The data buffer gets
 * value (vsize bytes) and has room for bufsize bytes plus a terminating zero. */
static jint bind_param_2(JNIEnv *env, jint hstmt, jint ipar, SQLSMALLINT io,
			 SQLSMALLINT ctype, SQLSMALLINT sqltype, SQLULEN size, SQLSMALLINT digits,
			 const void *value, SQLLEN vsize, SQLLEN bufsize, SQLLEN ind,
			 jintArray gvar, jint fv72)
{
	jint id, serial, iid, iserial;
	SQLRETURN rc;
	nbuf_t *b = buf_new(bufsize, &id, &serial);
	nbuf_t *ib = b ? buf_new(0, &iid, &iserial) : NULL;
	if (ib == NULL) {
		if (b)
			buf_release(id, serial);
		return SQL_ERROR;
	}
	if (value != NULL)
		memcpy(b->data, value, vsize);
	ib->ind = ind;
	rc = bind_param(fv72, hstmt, ipar, io, ctype, sqltype, size, digits, b, bufsize, ib);
	if (SQL_SUCCEEDED(rc)) {
		put_pair(env, gvar, 0, id, serial);
		put_pair(env, gvar, 2, iid, iserial);
	} else {
		buf_release(id, serial);
		buf_release(iid, iserial);
	}
	return rc;
}

/* Data at execution: the buffer holds the 1-based parameter number SQLParamData hands back. */
JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindInParameterAtexec
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jint ctype, jint sqltype,
	 jbyteArray jdata, jbyteArray jind, jintArray gvar, jint fv72)
{
	SQLINTEGER token = ipar;
	return bind_param_2(env, hstmt, ipar, SQL_PARAM_INPUT, (SQLSMALLINT) ctype,
			    (SQLSMALLINT) sqltype, 0, 0, &token, sizeof token, sizeof token,
			    SQL_LEN_DATA_AT_EXEC(0), gvar, fv72);
}

/* Column size for data of n bytes: the described size, at least n and at least 1. */
static SQLULEN text_size(jint fv58, jint hstmt, jint ipar, jsize n, SQLSMALLINT *digits)
{
	SQLULEN size = 0;
	describe_param(fv58, hstmt, ipar, &size, digits);
	if (size < (SQLULEN) n)
		size = n;
	return size > 0 ? size : 1;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindInParameterBinary
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jint sqltype, jbyteArray jvalue,
	 jbyteArray jdata, jbyteArray jind, jintArray gvar, jint fv58, jint fv72)
{
	jsize n;
	SQLSMALLINT digits = 0;
	unsigned char *value = bytes_in(env, jvalue, &n);
	SQLULEN size = text_size(fv58, hstmt, ipar, n, &digits);
	jint rc = bind_param_2(env, hstmt, ipar, SQL_PARAM_INPUT, SQL_C_BINARY,
			       (SQLSMALLINT) sqltype, size, 0, value, n, n,
			       value ? (SQLLEN) n : SQL_NULL_DATA, gvar, fv72);
	free(value);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindInParameterString
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jint sqltype, jbyteArray jvalue,
	 jbyteArray jdata, jbyteArray jind, jintArray gvar, jint fv58, jint fv72)
{
	jsize n;
	SQLSMALLINT digits = 0;
	unsigned char *value = bytes_in(env, jvalue, &n);
	SQLULEN size = text_size(fv58, hstmt, ipar, n, &digits);
	jint rc = bind_param_2(env, hstmt, ipar, SQL_PARAM_INPUT, SQL_C_CHAR,
			       (SQLSMALLINT) sqltype, size, digits, value, n, n,
			       value ? (SQLLEN) n : SQL_NULL_DATA, gvar, fv72);
	free(value);
	return rc;
}

/* SQL_DEFAULT_PARAM: the column's default value is used. */
JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindInParameterDefault
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jint sqltype, jbyteArray jdata,
	 jbyteArray jind, jintArray gvar, jint fv72)
{
	return bind_param_2(env, hstmt, ipar, SQL_PARAM_INPUT, SQL_C_CHAR, (SQLSMALLINT) sqltype,
			    1, 0, NULL, 0, 4, SQL_DEFAULT_PARAM, gvar, fv72);
}

/* OUT parameter: text into a buffer of the Java buffer's length. */
JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindOutParameter
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jint sqltype, jbyteArray jdata,
	 jbyteArray jind, jintArray ptrs, jint fv72)
{
	jsize n = alen(env, jdata);
	return bind_param_2(env, hstmt, ipar, SQL_PARAM_OUTPUT, SQL_C_CHAR, (SQLSMALLINT) sqltype,
			    n > 1 ? n - 1 : 1, 0, NULL, 0, n, 0, ptrs, fv72);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindInParameterInt
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jint sqltype, jint value, jbyteArray jind,
	 jintArray gvar, jint fv58, jint fv72)
{
	SQLINTEGER v = value;
	return bind_param_1(env, fv58, fv72, hstmt, ipar, SQL_C_LONG, (SQLSMALLINT) sqltype,
			    sqltype == SQL_SMALLINT ? 5 : 10, 0, &v, sizeof v, sizeof v, gvar);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindInParameterFloat
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jint sqltype, jfloat value, jbyteArray jind,
	 jintArray gvar, jint fv58, jint fv72)
{
	SQLREAL v = value;
	return bind_param_1(env, fv58, fv72, hstmt, ipar, SQL_C_FLOAT, (SQLSMALLINT) sqltype,
			    sqltype == SQL_REAL ? 7 : 15, 0, &v, sizeof v, sizeof v, gvar);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindInParameterDouble
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jdouble value, jbyteArray jind,
	 jintArray gvar, jint fv58, jint fv72)
{
	SQLDOUBLE v = value;
	return bind_param_1(env, fv58, fv72, hstmt, ipar, SQL_C_DOUBLE, SQL_DOUBLE, 15, 0, &v,
			    sizeof v, sizeof v, gvar);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindInParameterNull
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jint sqltype, jbyteArray jind,
	 jintArray gvar, jint fv58, jint fv72)
{
	return bind_param_1(env, fv58, fv72, hstmt, ipar, SQL_C_CHAR, (SQLSMALLINT) sqltype, 1, 0,
			    NULL, 1, SQL_NULL_DATA, gvar);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindInParameterDate
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jint year, jint month, jint day,
	 jbyteArray jind, jintArray gvar, jint fv58, jint fv72)
{
	SQL_DATE_STRUCT v = { (SQLSMALLINT) year, (SQLUSMALLINT) month, (SQLUSMALLINT) day };
	return bind_param_1(env, fv58, fv72, hstmt, ipar, SQL_C_TYPE_DATE, SQL_TYPE_DATE, 10, 0,
			    &v, sizeof v, sizeof v, gvar);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindInParameterTime
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jint hour, jint minute, jint second,
	 jbyteArray jind, jintArray gvar, jint fv58, jint fv72)
{
	SQL_TIME_STRUCT v = { (SQLUSMALLINT) hour, (SQLUSMALLINT) minute, (SQLUSMALLINT) second };
	return bind_param_1(env, fv58, fv72, hstmt, ipar, SQL_C_TYPE_TIME, SQL_TYPE_TIME, 8, 0,
			    &v, sizeof v, sizeof v, gvar);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlBindInParameterTimestamp
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jint year, jint month, jint day,
	 jint hour, jint minute, jint second, jint nanos, jbyteArray jind, jintArray gvar,
	 jint fv58, jint fv72)
{
	SQL_TIMESTAMP_STRUCT v = { (SQLSMALLINT) year, (SQLUSMALLINT) month, (SQLUSMALLINT) day,
				   (SQLUSMALLINT) hour, (SQLUSMALLINT) minute,
				   (SQLUSMALLINT) second, (SQLUINTEGER) nanos };
	return bind_param_1(env, fv58, fv72, hstmt, ipar, SQL_C_TYPE_TIMESTAMP,
			    SQL_TYPE_TIMESTAMP, 29, 9, &v, sizeof v, sizeof v, gvar);
}

/* Indicator of a bound parameter; the buffer is found by the first int of its pair. */
JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetParameterInd
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jint id, jintArray out)
{
	nbuf_t *b = buf_get(id);
	if (b == NULL)
		return SQL_INVALID_HANDLE;
	put_int(env, out, (jint) b->ind);
	return SQL_SUCCESS;
}

/* Data of a bound parameter, up to len bytes. */
JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetParameterDatabuf
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jint id, jbyteArray jbuf, jint len)
{
	nbuf_t *b = buf_get(id);
	jint n;
	if (b == NULL)
		return SQL_INVALID_HANDLE;
	n = min_len(len, alen(env, jbuf));
	if (n > b->size)
		n = (jint) b->size;
	if (n > 0)
		(*env)->SetByteArrayRegion(env, jbuf, 0, n, (jbyte *) b->data);
	return SQL_SUCCESS;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetParamPrec
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jintArray out, jint fv)
{
	SQLSMALLINT type = 0, digits = 0, nullable = 0;
	SQLULEN size = 0;
	SQLRETURN rc;
	GETFN(f, SQLDescribeParam, fv);
	rc = f(H(hstmt), (SQLUSMALLINT) ipar, &type, &size, &digits, &nullable);
	put_int(env, out, (jint) size);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetParamType
	(JNIEnv *env, jobject obj, jint hstmt, jint ipar, jintArray out, jint fv)
{
	SQLSMALLINT type = 0, digits = 0, nullable = 0;
	SQLULEN size = 0;
	SQLRETURN rc;
	GETFN(f, SQLDescribeParam, fv);
	rc = f(H(hstmt), (SQLUSMALLINT) ipar, &type, &size, &digits, &nullable);
	put_int(env, out, type);
	return rc;
}

/* The token of the parameter / column that needs data: the int its bound buffer holds. */
JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlParamData
	(JNIEnv *env, jobject obj, jint hstmt, jintArray out, jint fv)
{
	SQLPOINTER token = NULL;
	SQLRETURN rc;
	GETFN(f, SQLParamData, fv);
	rc = f(H(hstmt), &token);
	put_int(env, out, rc == SQL_NEED_DATA && token != NULL ? *(SQLINTEGER *) token : 0);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlPutData
	(JNIEnv *env, jobject obj, jint hstmt, jbyteArray jdata, jint len, jint fv)
{
	jsize n;
	unsigned char *data;
	SQLRETURN rc;
	GETFN(f, SQLPutData, fv);
	data = bytes_in(env, jdata, &n);
	rc = f(H(hstmt), data, min_len(len, n));
	free(data);
	return rc;
}

/* ---------------------------------------------------------------------------------------- */
/* Catalogue functions: null arrays are passed as NULL                                       */

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlGetTypeInfo
	(JNIEnv *env, jobject obj, jint hstmt, jint type, jint fv)
{
	GETFN(f, SQLGetTypeInfo, fv);
	return f(H(hstmt), (SQLSMALLINT) type);
}

/* Up to six name arguments of a catalogue call, copied with a terminating zero. */
typedef struct {
	unsigned char *s[6];
	SQLSMALLINT n[6];
} names_t;

/* Arguments: count pairs (byte array, length passed by Java). */
static void names_in(JNIEnv *env, names_t *a, int count, ...)
{
	va_list ap;
	int i;
	jsize n;
	va_start(ap, count);
	for (i = 0; i < count; i++) {
		jbyteArray arr = va_arg(ap, jbyteArray);
		jint len = va_arg(ap, jint);
		a->s[i] = bytes_in(env, arr, &n);
		a->n[i] = (SQLSMALLINT) min_len(len, n);
	}
	va_end(ap);
}

static void names_free(names_t *a, int count)
{
	int i;
	for (i = 0; i < count; i++)
		free(a->s[i]);
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlTables
	(JNIEnv *env, jobject obj, jint hstmt, jbyteArray cat, jint ncat, jbyteArray sch, jint nsch,
	 jbyteArray tab, jint ntab, jbyteArray typ, jint ntyp, jint fv)
{
	names_t a;
	SQLRETURN rc;
	GETFN(f, SQLTables, fv);
	names_in(env, &a, 4, cat, ncat, sch, nsch, tab, ntab, typ, ntyp);
	rc = f(H(hstmt), a.s[0], a.n[0], a.s[1], a.n[1], a.s[2], a.n[2], a.s[3], a.n[3]);
	names_free(&a, 4);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlColumns
	(JNIEnv *env, jobject obj, jint hstmt, jbyteArray cat, jint ncat, jbyteArray sch, jint nsch,
	 jbyteArray tab, jint ntab, jbyteArray col, jint ncol, jint fv)
{
	names_t a;
	SQLRETURN rc;
	GETFN(f, SQLColumns, fv);
	names_in(env, &a, 4, cat, ncat, sch, nsch, tab, ntab, col, ncol);
	rc = f(H(hstmt), a.s[0], a.n[0], a.s[1], a.n[1], a.s[2], a.n[2], a.s[3], a.n[3]);
	names_free(&a, 4);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlPrimaryKeys
	(JNIEnv *env, jobject obj, jint hstmt, jbyteArray cat, jint ncat, jbyteArray sch, jint nsch,
	 jbyteArray tab, jint ntab, jint fv)
{
	names_t a;
	SQLRETURN rc;
	GETFN(f, SQLPrimaryKeys, fv);
	names_in(env, &a, 3, cat, ncat, sch, nsch, tab, ntab);
	rc = f(H(hstmt), a.s[0], a.n[0], a.s[1], a.n[1], a.s[2], a.n[2]);
	names_free(&a, 3);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlForeignKeys
	(JNIEnv *env, jobject obj, jint hstmt, jbyteArray pcat, jint npcat, jbyteArray psch,
	 jint npsch, jbyteArray ptab, jint nptab, jbyteArray fcat, jint nfcat, jbyteArray fsch,
	 jint nfsch, jbyteArray ftab, jint nftab, jint fv)
{
	names_t a;
	SQLRETURN rc;
	GETFN(f, SQLForeignKeys, fv);
	names_in(env, &a, 6, pcat, npcat, psch, npsch, ptab, nptab, fcat, nfcat, fsch, nfsch,
		 ftab, nftab);
	rc = f(H(hstmt), a.s[0], a.n[0], a.s[1], a.n[1], a.s[2], a.n[2], a.s[3], a.n[3],
	       a.s[4], a.n[4], a.s[5], a.n[5]);
	names_free(&a, 6);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlProcedures
	(JNIEnv *env, jobject obj, jint hstmt, jbyteArray cat, jint ncat, jbyteArray sch, jint nsch,
	 jbyteArray proc, jint nproc, jint fv)
{
	names_t a;
	SQLRETURN rc;
	GETFN(f, SQLProcedures, fv);
	names_in(env, &a, 3, cat, ncat, sch, nsch, proc, nproc);
	rc = f(H(hstmt), a.s[0], a.n[0], a.s[1], a.n[1], a.s[2], a.n[2]);
	names_free(&a, 3);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlProcedureColumns
	(JNIEnv *env, jobject obj, jint hstmt, jbyteArray cat, jint ncat, jbyteArray sch, jint nsch,
	 jbyteArray proc, jint nproc, jbyteArray col, jint ncol, jint fv)
{
	names_t a;
	SQLRETURN rc;
	GETFN(f, SQLProcedureColumns, fv);
	names_in(env, &a, 4, cat, ncat, sch, nsch, proc, nproc, col, ncol);
	rc = f(H(hstmt), a.s[0], a.n[0], a.s[1], a.n[1], a.s[2], a.n[2], a.s[3], a.n[3]);
	names_free(&a, 4);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlSpecialColumns
	(JNIEnv *env, jobject obj, jint hstmt, jint id, jbyteArray cat, jint ncat, jbyteArray sch,
	 jint nsch, jbyteArray tab, jint ntab, jint scope, jint nullable, jint fv)
{
	names_t a;
	SQLRETURN rc;
	GETFN(f, SQLSpecialColumns, fv);
	names_in(env, &a, 3, cat, ncat, sch, nsch, tab, ntab);
	rc = f(H(hstmt), (SQLUSMALLINT) id, a.s[0], a.n[0], a.s[1], a.n[1], a.s[2], a.n[2],
	       (SQLUSMALLINT) scope, (SQLUSMALLINT) nullable);
	names_free(&a, 3);
	return rc;
}

JNIEXPORT jint JNICALL Java_dbmaker_sql_JdbcOdbcAPI_sqlStatistics
	(JNIEnv *env, jobject obj, jint hstmt, jbyteArray cat, jint ncat, jbyteArray sch, jint nsch,
	 jbyteArray tab, jint ntab, jint unique, jint accuracy, jint fv)
{
	names_t a;
	SQLRETURN rc;
	GETFN(f, SQLStatistics, fv);
	names_in(env, &a, 3, cat, ncat, sch, nsch, tab, ntab);
	rc = f(H(hstmt), a.s[0], a.n[0], a.s[1], a.n[1], a.s[2], a.n[2], (SQLUSMALLINT) unique,
	       (SQLUSMALLINT) accuracy);
	names_free(&a, 3);
	return rc;
}
