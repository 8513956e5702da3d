/* Stand-in for the database's client library (libdmclient.so / libdmsingle.so), which cannot
 * be had here. It hands every ODBC call on to unixODBC and the PostgreSQL ODBC driver on a
 * local server (dmconfig.h), and adds only what the JNI half (src/main/native) relies on:
 * database names in SQLConnect and connect modes, ODBC 3 environments, LOB handles
 * (dmclient.h), SQLGetData into a file (C type 301), a few connect and statement attributes,
 * cursor types, SQL_REFRESH of the current row and empty catalogue arguments; and it evens out
 * a few psqlodbc answers that differ from the client's (reading a column again, relative fetch
 * before the start, re-executing a CALL, max rows, precision of character columns, refresh from
 * the server, the primary key as best row identifier, "%" as procedure column pattern).
 * Functions not defined here come straight from libodbc, which this library links against;
 * libodbc's own ones behind the overrides are reached with dlsym on libodbc.so.2. */
#include <dlfcn.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include "dmclient.h"
#include "dmconfig.h"

/* ---- the real libodbc functions behind the overrides ---- */

static void *odbc_lib;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void *real(const char *name)
{
    if (!odbc_lib)
        odbc_lib = dlopen("libodbc.so.2", RTLD_NOW);
    return odbc_lib ? dlsym(odbc_lib, name) : NULL;
}

/* Declares a static pointer r_NAME to libodbc's NAME, looked up on first use. */
#define REAL(ret, name, args) \
    typedef ret (*name##_fn) args; \
    static name##_fn r_##name(void) { \
        static name##_fn f; \
        if (!f) f = (name##_fn)real(#name); \
        return f; \
    }

REAL(SQLRETURN, SQLAllocHandle, (SQLSMALLINT, SQLHANDLE, SQLHANDLE *))
REAL(SQLRETURN, SQLFreeHandle, (SQLSMALLINT, SQLHANDLE))
REAL(SQLRETURN, SQLFreeStmt, (SQLHSTMT, SQLUSMALLINT))
REAL(SQLRETURN, SQLSetEnvAttr, (SQLHENV, SQLINTEGER, SQLPOINTER, SQLINTEGER))
REAL(SQLRETURN, SQLDriverConnect, (SQLHDBC, SQLHWND, SQLCHAR *, SQLSMALLINT, SQLCHAR *,
                                   SQLSMALLINT, SQLSMALLINT *, SQLUSMALLINT))
REAL(SQLRETURN, SQLDisconnect, (SQLHDBC))
REAL(SQLRETURN, SQLExecDirect, (SQLHSTMT, SQLCHAR *, SQLINTEGER))
REAL(SQLRETURN, SQLSetConnectAttr, (SQLHDBC, SQLINTEGER, SQLPOINTER, SQLINTEGER))
REAL(SQLRETURN, SQLGetConnectAttr, (SQLHDBC, SQLINTEGER, SQLPOINTER, SQLINTEGER, SQLINTEGER *))
REAL(SQLRETURN, SQLSetStmtAttr, (SQLHSTMT, SQLINTEGER, SQLPOINTER, SQLINTEGER))
REAL(SQLRETURN, SQLGetStmtAttr, (SQLHSTMT, SQLINTEGER, SQLPOINTER, SQLINTEGER, SQLINTEGER *))
REAL(SQLRETURN, SQLGetData, (SQLHSTMT, SQLUSMALLINT, SQLSMALLINT, SQLPOINTER, SQLLEN, SQLLEN *))
REAL(SQLRETURN, SQLSetPos, (SQLHSTMT, SQLSETPOSIROW, SQLUSMALLINT, SQLUSMALLINT))
REAL(SQLRETURN, SQLExecute, (SQLHSTMT))
REAL(SQLRETURN, SQLPrepare, (SQLHSTMT, SQLCHAR *, SQLINTEGER))
REAL(SQLRETURN, SQLBindParameter, (SQLHSTMT, SQLUSMALLINT, SQLSMALLINT, SQLSMALLINT, SQLSMALLINT,
                                   SQLULEN, SQLSMALLINT, SQLPOINTER, SQLLEN, SQLLEN *))
REAL(SQLRETURN, SQLFetchScroll, (SQLHSTMT, SQLSMALLINT, SQLLEN))
REAL(SQLRETURN, SQLNumResultCols, (SQLHSTMT, SQLSMALLINT *))
REAL(SQLRETURN, SQLColAttribute, (SQLHSTMT, SQLUSMALLINT, SQLUSMALLINT, SQLPOINTER,
                                  SQLSMALLINT, SQLSMALLINT *, SQLLEN *))
REAL(SQLRETURN, SQLTables, (SQLHSTMT, SQLCHAR *, SQLSMALLINT, SQLCHAR *, SQLSMALLINT,
                            SQLCHAR *, SQLSMALLINT, SQLCHAR *, SQLSMALLINT))
REAL(SQLRETURN, SQLSpecialColumns, (SQLHSTMT, SQLUSMALLINT, SQLCHAR *, SQLSMALLINT, SQLCHAR *,
                                    SQLSMALLINT, SQLCHAR *, SQLSMALLINT, SQLUSMALLINT, SQLUSMALLINT))
REAL(SQLRETURN, SQLProcedureColumns, (SQLHSTMT, SQLCHAR *, SQLSMALLINT, SQLCHAR *, SQLSMALLINT,
                                      SQLCHAR *, SQLSMALLINT, SQLCHAR *, SQLSMALLINT))
REAL(SQLRETURN, SQLForeignKeys, (SQLHSTMT, SQLCHAR *, SQLSMALLINT, SQLCHAR *, SQLSMALLINT,
                                 SQLCHAR *, SQLSMALLINT, SQLCHAR *, SQLSMALLINT,
                                 SQLCHAR *, SQLSMALLINT, SQLCHAR *, SQLSMALLINT))

/* ---- per-handle state ---- */

struct conn {
    SQLHDBC h;
    int connect_mode;    /* 1402 */
    int disconnect_mode; /* 1403 */
    char db[256];        /* database name given to SQLConnect, answers 109 */
    struct conn *next;
};

struct stmt {
    SQLHSTMT h;
    SQLULEN fetch_size;  /* 104 */
    long cursor_type;    /* 6 as the client set it, -1 = not set */
    long concurrency;    /* 7 as the client set it, -1 = not set */
    int last_col;        /* column of the last SQLGetData */
    int last_done;       /* it returned the whole value: reading it again starts over */
    char *sql;           /* last SQL prepared or executed directly, run again by SQL_REFRESH */
    int prepared;        /* sql was prepared: SQLExecute runs it again with its parameters */
    SQLULEN *deleted;    /* rows deleted by SQLSetPos since, which a new run no longer holds */
    int ndeleted;
    struct stmt *next;
};

struct blob {
    SQLINTEGER id;
    SQLHSTMT owner;
    unsigned char *data;
    SQLLEN len;
    struct blob *next;
};

static struct conn *conns;
static struct stmt *stmts;
static struct blob *blobs;
static SQLINTEGER next_blob_id = 1;

static struct conn *find_conn(SQLHDBC h, int create)
{
    struct conn *c;
    for (c = conns; c; c = c->next)
        if (c->h == h)
            return c;
    if (!create)
        return NULL;
    c = calloc(1, sizeof *c);
    c->h = h;
    c->next = conns;
    conns = c;
    return c;
}

static struct stmt *find_stmt(SQLHSTMT h, int create)
{
    struct stmt *s;
    for (s = stmts; s; s = s->next)
        if (s->h == h)
            return s;
    if (!create)
        return NULL;
    s = calloc(1, sizeof *s);
    s->h = h;
    s->cursor_type = s->concurrency = -1;
    s->next = stmts;
    stmts = s;
    return s;
}

static void drop_conn(SQLHDBC h)
{
    struct conn **p, *c;
    for (p = &conns; (c = *p); p = &c->next)
        if (c->h == h) {
            *p = c->next;
            free(c);
            return;
        }
}

/* Forgets a statement and frees its LOB handles. */
static void drop_stmt(SQLHSTMT h)
{
    struct stmt **p, *s;
    struct blob **q, *b;
    for (p = &stmts; (s = *p); p = &s->next)
        if (s->h == h) {
            *p = s->next;
            free(s->sql);
            free(s->deleted);
            free(s);
            break;
        }
    for (q = &blobs; (b = *q);)
        if (b->owner == h) {
            *q = b->next;
            free(b->data);
            free(b);
        } else
            q = &b->next;
}

/* ---- handles ---- */

SQLRETURN SQL_API SQLAllocHandle(SQLSMALLINT type, SQLHANDLE in, SQLHANDLE *out)
{
    SQLRETURN rc = r_SQLAllocHandle()(type, in, out);
    if (!SQL_SUCCEEDED(rc) || !out)
        return rc;
    if (type == SQL_HANDLE_ENV) {
        /* The client's environments are ODBC 3 from the start. */
        r_SQLSetEnvAttr()(*out, SQL_ATTR_ODBC_VERSION, (SQLPOINTER)SQL_OV_ODBC3, 0);
    } else if (type == SQL_HANDLE_DBC || type == SQL_HANDLE_STMT) {
        /* A freed handle's address may come back: start from clean state. */
        pthread_mutex_lock(&lock);
        if (type == SQL_HANDLE_DBC)
            drop_conn(*out);
        else
            drop_stmt(*out);
        pthread_mutex_unlock(&lock);
    }
    return rc;
}

SQLRETURN SQL_API SQLFreeHandle(SQLSMALLINT type, SQLHANDLE h)
{
    SQLRETURN rc = r_SQLFreeHandle()(type, h);
    if (SQL_SUCCEEDED(rc) && (type == SQL_HANDLE_DBC || type == SQL_HANDLE_STMT)) {
        pthread_mutex_lock(&lock);
        if (type == SQL_HANDLE_DBC)
            drop_conn(h);
        else
            drop_stmt(h);
        pthread_mutex_unlock(&lock);
    }
    return rc;
}

SQLRETURN SQL_API SQLFreeStmt(SQLHSTMT h, SQLUSMALLINT option)
{
    SQLRETURN rc = r_SQLFreeStmt()(h, option);
    if (SQL_SUCCEEDED(rc) && option == SQL_DROP) {
        pthread_mutex_lock(&lock);
        drop_stmt(h);
        pthread_mutex_unlock(&lock);
    }
    return rc;
}

/* ---- connecting ---- */

/* Copies an ODBC string argument (length or SQL_NTS) into dst; 0 if it does not fit or
 * holds a ';', which would end the value in the connection string. */
static int copy_arg(char *dst, size_t size, const SQLCHAR *src, SQLSMALLINT len)
{
    size_t n;
    if (!src)
        n = 0;
    else if (len == SQL_NTS)
        n = strlen((const char *)src);
    else if (len < 0)
        return 0;
    else
        n = (size_t)len;
    if (n >= size)
        return 0;
    if (n)
        memcpy(dst, src, n);
    dst[n] = 0;
    return strchr(dst, ';') == NULL;
}

static SQLRETURN driver_connect(SQLHDBC h, const char *db, const char *user, const char *pwd)
{
    char cs[1024];
    snprintf(cs, sizeof cs,
             "Driver={" DM_PG_DRIVER "};Server=" DM_PG_SERVER ";Port=" DM_PG_PORT
             ";Database=%s;Uid=%s;Pwd=%s;" DM_PG_OPTIONS, db, user, pwd);
    return r_SQLDriverConnect()(h, NULL, (SQLCHAR *)cs, SQL_NTS, NULL, 0, NULL,
                                SQL_DRIVER_NOPROMPT);
}

/* CREATE DATABASE "db" through the maintenance database, as the same user. Failures are left
 * for the connect that follows to report (e.g. "database ... does not exist") on the caller's
 * handle; an existing database is used as it is. */
static void create_database(const char *db, const char *user, const char *pwd)
{
    SQLHENV env = NULL;
    SQLHDBC dbc = NULL;
    SQLHSTMT st = NULL;
    char sql[600], *p = sql;
    const char *s;

    /* The name is an identifier, not a bind parameter: quote it, doubling inner quotes. */
    p += sprintf(p, "CREATE DATABASE \"");
    for (s = db; *s; s++) {
        if (*s == '"')
            *p++ = '"';
        *p++ = *s;
    }
    strcpy(p, "\"");

    if (!SQL_SUCCEEDED(SQLAllocHandle(SQL_HANDLE_ENV, SQL_NULL_HANDLE, &env)))
        return;
    if (SQL_SUCCEEDED(r_SQLAllocHandle()(SQL_HANDLE_DBC, env, &dbc))) {
        if (SQL_SUCCEEDED(driver_connect(dbc, DM_PG_MAINTENANCE_DB, user, pwd))) {
            if (SQL_SUCCEEDED(r_SQLAllocHandle()(SQL_HANDLE_STMT, dbc, &st))) {
                r_SQLExecDirect()(st, (SQLCHAR *)sql, SQL_NTS);
                r_SQLFreeHandle()(SQL_HANDLE_STMT, st);
            }
            r_SQLDisconnect()(dbc);
        }
        r_SQLFreeHandle()(SQL_HANDLE_DBC, dbc);
    }
    r_SQLFreeHandle()(SQL_HANDLE_ENV, env);
}

/* SQLConnect(NAME, user, password): the PostgreSQL database NAME on the local server. */
SQLRETURN SQL_API SQLConnect(SQLHDBC h, SQLCHAR *dsn, SQLSMALLINT dsn_len,
                             SQLCHAR *uid, SQLSMALLINT uid_len,
                             SQLCHAR *pwd, SQLSMALLINT pwd_len)
{
    char db[256], user[256], pass[256];
    struct conn *c;
    int mode;

    if (!copy_arg(db, sizeof db, dsn, dsn_len) || !copy_arg(user, sizeof user, uid, uid_len)
        || !copy_arg(pass, sizeof pass, pwd, pwd_len))
        return SQL_ERROR;

    pthread_mutex_lock(&lock);
    c = find_conn(h, 1);
    strcpy(c->db, db);
    mode = c->connect_mode;
    pthread_mutex_unlock(&lock);

    if (mode == 2)
        create_database(db, user, pass);
    return driver_connect(h, db, user, pass);
}

/* ---- connect attributes ---- */

SQLRETURN SQL_API SQLSetConnectAttr(SQLHDBC h, SQLINTEGER attr, SQLPOINTER value,
                                    SQLINTEGER len)
{
    struct conn *c;
    if (attr != DM_ATTR_CONNECT_MODE && attr != DM_ATTR_DISCONNECT_MODE)
        return r_SQLSetConnectAttr()(h, attr, value, len);
    pthread_mutex_lock(&lock);
    c = find_conn(h, 1);
    if (attr == DM_ATTR_CONNECT_MODE)
        c->connect_mode = (int)(SQLLEN)value;
    else
        c->disconnect_mode = (int)(SQLLEN)value;
    pthread_mutex_unlock(&lock);
    return SQL_SUCCESS;
}

/* Copies a string answer the ODBC way: truncated to the buffer, full length in *out_len. */
static SQLRETURN put_string(const char *s, SQLPOINTER buf, SQLINTEGER size, SQLINTEGER *out_len)
{
    SQLINTEGER n = (SQLINTEGER)strlen(s);
    if (out_len)
        *out_len = n;
    if (buf && size > 0) {
        SQLINTEGER k = n < size ? n : size - 1;
        memcpy(buf, s, k);
        ((char *)buf)[k] = 0;
    }
    return (buf && n < size) ? SQL_SUCCESS : SQL_SUCCESS_WITH_INFO;
}

static SQLINTEGER lob_file_no(void)
{
    /* Seeded from the process id so that two processes rarely meet on one work file. */
    static SQLINTEGER n;
    if (!n)
        n = (SQLINTEGER)(getpid() % 200000) * 10000 + 1;
    return n++;
}

SQLRETURN SQL_API SQLGetConnectAttr(SQLHDBC h, SQLINTEGER attr, SQLPOINTER value,
                                    SQLINTEGER size, SQLINTEGER *out_len)
{
    struct conn *c;
    SQLRETURN rc = SQL_SUCCESS;
    const char *tmp;
    char dir[1024];

    switch (attr) {
    case SQL_ATTR_CURRENT_CATALOG:
    case DM_ATTR_LOB_FILE_NO:
        break;
    case DM_ATTR_LOB_FILE_DIR:
        tmp = getenv("TMPDIR");
        if (!tmp || !*tmp)
            tmp = "/tmp";
        snprintf(dir, sizeof dir, "%s%s", tmp, tmp[strlen(tmp) - 1] == '/' ? "" : "/");
        return put_string(dir, value, size, out_len);
    default:
        return r_SQLGetConnectAttr()(h, attr, value, size, out_len);
    }

    pthread_mutex_lock(&lock);
    c = find_conn(h, 0);
    if (attr == SQL_ATTR_CURRENT_CATALOG) {
        /* The database given to SQLConnect; before that, the driver's answer. */
        if (c && c->db[0])
            rc = put_string(c->db, value, size, out_len);
        else
            rc = r_SQLGetConnectAttr()(h, attr, value, size, out_len);
    } else if (value) {
        *(SQLINTEGER *)value = lob_file_no();
    }
    pthread_mutex_unlock(&lock);
    return rc;
}

/* ---- statement attributes ---- */

/* Hands psqlodbc the cursor it supports for the client's type and concurrency: updatable or
 * scrollable cursors become static (psqlodbc updates only those), updatable becomes ROWVER. */
static SQLRETURN apply_cursor(SQLHSTMT h, long type, long conc)
{
    SQLULEN real_conc = conc > SQL_CONCUR_READ_ONLY ? SQL_CONCUR_ROWVER : SQL_CONCUR_READ_ONLY;
    SQLULEN real_type = (type > 0 || real_conc != SQL_CONCUR_READ_ONLY)
                        ? SQL_CURSOR_STATIC : SQL_CURSOR_FORWARD_ONLY;
    SQLRETURN rc = r_SQLSetStmtAttr()(h, SQL_ATTR_CURSOR_TYPE, (SQLPOINTER)real_type, 0);
    if (SQL_SUCCEEDED(rc))
        rc = r_SQLSetStmtAttr()(h, SQL_ATTR_CONCURRENCY, (SQLPOINTER)real_conc, 0);
    return SQL_SUCCEEDED(rc) ? SQL_SUCCESS : rc;
}

SQLRETURN SQL_API SQLSetStmtAttr(SQLHSTMT h, SQLINTEGER attr, SQLPOINTER value, SQLINTEGER len)
{
    struct stmt *s;
    long type, conc;
    long v = (long)(SQLLEN)value;
    SQLRETURN rc;

    if (attr == SQL_ATTR_MAX_ROWS) {
        /* psqlodbc keeps 0 (01S02) on a statement that has executed something without result
         * columns; close that statement first, as the client takes the value there. */
        SQLSMALLINT cols = -1;
        rc = r_SQLSetStmtAttr()(h, attr, value, len);
        if (rc == SQL_SUCCESS_WITH_INFO && SQL_SUCCEEDED(r_SQLNumResultCols()(h, &cols))
            && cols == 0) {
            r_SQLFreeStmt()(h, SQL_CLOSE);
            rc = r_SQLSetStmtAttr()(h, attr, value, len);
        }
        return rc;
    }
    if (attr != DM_ATTR_FETCH_SIZE && attr != SQL_ATTR_CURSOR_TYPE && attr != SQL_ATTR_CONCURRENCY)
        return r_SQLSetStmtAttr()(h, attr, value, len);
    if (attr == SQL_ATTR_CURSOR_TYPE && v != 0 && v != 2 && v != 3)
        return r_SQLSetStmtAttr()(h, attr, value, len);
    if (attr == SQL_ATTR_CONCURRENCY && v != 1 && v != 2)
        return r_SQLSetStmtAttr()(h, attr, value, len);

    pthread_mutex_lock(&lock);
    s = find_stmt(h, 1);
    if (attr == DM_ATTR_FETCH_SIZE) {
        s->fetch_size = (SQLULEN)v;
        pthread_mutex_unlock(&lock);
        return SQL_SUCCESS;
    }
    type = attr == SQL_ATTR_CURSOR_TYPE ? v : s->cursor_type < 0 ? 0 : s->cursor_type;
    conc = attr == SQL_ATTR_CONCURRENCY ? v : s->concurrency < 0 ? 1 : s->concurrency;
    pthread_mutex_unlock(&lock);
    rc = apply_cursor(h, type, conc);
    if (rc == SQL_SUCCESS) {
        pthread_mutex_lock(&lock);
        s = find_stmt(h, 1);
        if (attr == SQL_ATTR_CURSOR_TYPE)
            s->cursor_type = v;
        else
            s->concurrency = v;
        pthread_mutex_unlock(&lock);
    }
    return rc;
}

SQLRETURN SQL_API SQLGetStmtAttr(SQLHSTMT h, SQLINTEGER attr, SQLPOINTER value,
                                 SQLINTEGER size, SQLINTEGER *out_len)
{
    struct stmt *s;
    long v = -1;

    if (attr == DM_ATTR_FETCH_SIZE || attr == SQL_ATTR_CURSOR_TYPE
        || attr == SQL_ATTR_CONCURRENCY) {
        pthread_mutex_lock(&lock);
        s = find_stmt(h, 0);
        if (attr == DM_ATTR_FETCH_SIZE)
            v = s ? (long)s->fetch_size : 0;
        else if (s)
            v = attr == SQL_ATTR_CURSOR_TYPE ? s->cursor_type : s->concurrency;
        pthread_mutex_unlock(&lock);
    }
    if (v < 0)
        return r_SQLGetStmtAttr()(h, attr, value, size, out_len);
    /* Written as a 32-bit integer, as psqlodbc answers these. */
    if (value)
        *(SQLUINTEGER *)value = (SQLUINTEGER)v;
    return SQL_SUCCESS;
}

/* ---- long data ---- */

/* Reads what is left of a column on the current row into a malloc'd buffer.
 * Returns SQL_SUCCESS (with *len = SQL_NULL_DATA for NULL), SQL_NO_DATA or an error. */
static SQLRETURN read_column(SQLHSTMT h, SQLUSMALLINT col, unsigned char **data, SQLLEN *len)
{
    SQLLEN used = 0, cap = 65536, ind;
    unsigned char *buf = malloc(cap);
    SQLRETURN rc;

    *data = NULL;
    for (;;) {
        rc = r_SQLGetData()(h, col, SQL_C_BINARY, buf + used, cap - used, &ind);
        if (!SQL_SUCCEEDED(rc) || ind == SQL_NULL_DATA) {
            free(buf);
            if (SQL_SUCCEEDED(rc))
                *len = SQL_NULL_DATA, rc = SQL_SUCCESS;
            return rc;
        }
        if (ind != SQL_NO_TOTAL && ind <= cap - used) {
            used += ind;
            break;
        }
        /* Truncated (01004): the buffer is full; grow to the known total, or double. */
        used = cap;
        cap = (ind != SQL_NO_TOTAL && ind > 0) ? used + ind : cap * 2;
        buf = realloc(buf, cap);
    }
    *data = buf;
    *len = used;
    return SQL_SUCCESS;
}

/* psqlodbc answers SQL_NO_DATA when a column is read again; the client starts the value over.
 * Called before each read: if the last read took this whole column, re-position on the row
 * (SQL_POSITION resets psqlodbc's SQLGetData state). */
static void before_read(SQLHSTMT h, SQLUSMALLINT col)
{
    struct stmt *s;
    int again;
    pthread_mutex_lock(&lock);
    s = find_stmt(h, 0);
    again = s && s->last_col == col && s->last_done;
    pthread_mutex_unlock(&lock);
    if (again)
        r_SQLSetPos()(h, 1, SQL_POSITION, SQL_LOCK_NO_CHANGE);
}

static void after_read(SQLHSTMT h, SQLUSMALLINT col, int done)
{
    struct stmt *s;
    pthread_mutex_lock(&lock);
    s = find_stmt(h, 1);
    s->last_col = col;
    s->last_done = done;
    pthread_mutex_unlock(&lock);
}

SQLRETURN SQL_API SQLGetBlobHandle(SQLHSTMT h, SQLUSMALLINT column, SQLINTEGER *handle)
{
    unsigned char *data;
    SQLLEN len;
    struct blob *b;
    SQLRETURN rc;

    before_read(h, column);
    rc = read_column(h, column, &data, &len);
    after_read(h, column, SQL_SUCCEEDED(rc));

    if (!SQL_SUCCEEDED(rc))
        return rc;
    if (len == SQL_NULL_DATA) {
        if (handle)
            *handle = 0;
        return SQL_SUCCESS;
    }
    b = calloc(1, sizeof *b);
    b->owner = h;
    b->data = data;
    b->len = len;
    pthread_mutex_lock(&lock);
    b->id = next_blob_id++;
    if (next_blob_id <= 0)
        next_blob_id = 1;
    b->next = blobs;
    blobs = b;
    pthread_mutex_unlock(&lock);
    if (handle)
        *handle = b->id;
    return SQL_SUCCESS;
}

SQLRETURN SQL_API SQLGetBlob(SQLINTEGER handle, SQLINTEGER offset, SQLPOINTER buffer,
                             SQLINTEGER length, SQLINTEGER *read)
{
    struct blob *b;
    SQLLEN n = 0;

    if (offset < 0 || length < 0 || (length > 0 && !buffer))
        return SQL_ERROR;
    pthread_mutex_lock(&lock);
    for (b = blobs; b && b->id != handle; b = b->next)
        ;
    if (b && offset < b->len) {
        n = b->len - offset < length ? b->len - offset : length;
        memcpy(buffer, b->data + offset, n);
    }
    pthread_mutex_unlock(&lock);
    if (!b)
        return SQL_INVALID_HANDLE;
    if (read)
        *read = (SQLINTEGER)n;
    return SQL_SUCCESS;
}

/* C type 301 writes the whole column into the named file; other types pass through. */
SQLRETURN SQL_API SQLGetData(SQLHSTMT h, SQLUSMALLINT col, SQLSMALLINT ctype, SQLPOINTER buf,
                             SQLLEN size, SQLLEN *ind)
{
    char name[4096];
    unsigned char *data;
    SQLLEN len;
    SQLRETURN rc;
    FILE *f;

    before_read(h, col);
    if (ctype != DM_SQL_C_FILE) {
        rc = r_SQLGetData()(h, col, ctype, buf, size, ind);
        after_read(h, col, rc == SQL_SUCCESS);
        return rc;
    }
    if (!buf || size <= 0 || size >= (SQLLEN)sizeof name)
        return SQL_ERROR;
    memcpy(name, buf, size);
    name[size] = 0;

    rc = read_column(h, col, &data, &len);
    after_read(h, col, 0); /* the next call on this column gets SQL_NO_DATA */
    if (!SQL_SUCCEEDED(rc))
        return rc;
    if (len == SQL_NULL_DATA) {
        if (ind)
            *ind = SQL_NULL_DATA;
        return SQL_SUCCESS;
    }
    f = fopen(name, "wb");
    if (!f || fwrite(data, 1, len, f) != (size_t)len) {
        if (f)
            fclose(f);
        free(data);
        return SQL_ERROR;
    }
    free(data);
    if (fclose(f) != 0)
        return SQL_ERROR;
    if (ind)
        *ind = len;
    return SQL_SUCCESS;
}

/* ---- positioned operations ---- */

/* Notes the statement's SQL, which SQL_REFRESH runs again. */
static void note_sql(SQLHSTMT h, SQLCHAR *sql, SQLINTEGER len, int prepared)
{
    struct stmt *s;
    size_t n = !sql ? 0 : len == SQL_NTS ? strlen((char *)sql) : len < 0 ? 0 : (size_t)len;
    pthread_mutex_lock(&lock);
    s = find_stmt(h, 1);
    free(s->sql);
    s->sql = malloc(n + 1);
    if (n)
        memcpy(s->sql, sql, n);
    s->sql[n] = 0;
    s->prepared = prepared;
    s->ndeleted = 0;
    pthread_mutex_unlock(&lock);
}

SQLRETURN SQL_API SQLPrepare(SQLHSTMT h, SQLCHAR *sql, SQLINTEGER len)
{
    SQLRETURN rc = r_SQLPrepare()(h, sql, len);
    if (SQL_SUCCEEDED(rc))
        note_sql(h, sql, len, 1);
    return rc;
}

SQLRETURN SQL_API SQLExecDirect(SQLHSTMT h, SQLCHAR *sql, SQLINTEGER len)
{
    note_sql(h, sql, len, 0);
    return r_SQLExecDirect()(h, sql, len);
}

/* SQL_REFRESH of the current row (row 0 is the whole one-row rowset) re-reads it from the
 * server: psqlodbc's cursors here are static and refresh only its own cache (and on row 0 move
 * a row on). The statement is run again and the cursor fetches the same row, less the rows
 * deleted before it; bound parameters and columns stay bound. Rows inserted before it in the
 * new run's order are not counted. */
SQLRETURN SQL_API SQLSetPos(SQLHSTMT h, SQLSETPOSIROW row, SQLUSMALLINT op, SQLUSMALLINT lk)
{
    struct stmt *s;
    SQLULEN current = 0;
    char *sql = NULL;
    SQLULEN *more;
    int prepared = 0, before = 0, i;
    SQLRETURN rc;

    if (op == SQL_REFRESH && row == 0)
        row = 1;
    if ((op != SQL_REFRESH && op != SQL_DELETE) || row > 1
        || !SQL_SUCCEEDED(r_SQLGetStmtAttr()(h, SQL_ATTR_ROW_NUMBER, &current, 0, NULL)))
        return r_SQLSetPos()(h, row, op, lk);
    if (op == SQL_DELETE) {
        rc = r_SQLSetPos()(h, row, op, lk);
        pthread_mutex_lock(&lock);
        s = find_stmt(h, 1);
        if (SQL_SUCCEEDED(rc) && current >= 1
            && (more = realloc(s->deleted, (s->ndeleted + 1) * sizeof *more))) {
            s->deleted = more;
            s->deleted[s->ndeleted++] = current;
        }
        pthread_mutex_unlock(&lock);
        return rc;
    }
    pthread_mutex_lock(&lock);
    s = find_stmt(h, 0);
    if (s && s->sql && current >= 1) {
        sql = strdup(s->sql);
        prepared = s->prepared;
        for (i = 0; i < s->ndeleted; i++)
            before += s->deleted[i] < current;
        s->ndeleted = 0;
    }
    pthread_mutex_unlock(&lock);
    if (!sql)
        return r_SQLSetPos()(h, row, op, lk);
    r_SQLFreeStmt()(h, SQL_CLOSE);
    rc = prepared ? r_SQLExecute()(h) : r_SQLExecDirect()(h, (SQLCHAR *)sql, SQL_NTS);
    free(sql);
    if (SQL_SUCCEEDED(rc))
        rc = r_SQLFetchScroll()(h, SQL_FETCH_ABSOLUTE, (SQLLEN)(current - before));
    after_read(h, 0, 0); /* the new row is read from its start */
    return rc;
}

/* psqlodbc leaves the result row of a CALL with OUT parameters open as a cursor, which the
 * client does not: close a cursor left open before executing the statement again. */
SQLRETURN SQL_API SQLExecute(SQLHSTMT h)
{
    r_SQLFreeStmt()(h, SQL_CLOSE);
    return r_SQLExecute()(h);
}

/* A relative fetch that passes the first row leaves the cursor before it with SQL_NO_DATA
 * (psqlodbc instead stays on the first row with a warning). */
SQLRETURN SQL_API SQLFetchScroll(SQLHSTMT h, SQLSMALLINT orientation, SQLLEN offset)
{
    SQLULEN row = 0;
    if (orientation == SQL_FETCH_RELATIVE && offset < 0
        && SQL_SUCCEEDED(r_SQLGetStmtAttr()(h, SQL_ATTR_ROW_NUMBER, &row, 0, NULL))
        && row >= 1 && (SQLLEN)row + offset < 1)
        return r_SQLFetchScroll()(h, SQL_FETCH_ABSOLUTE, 0);
    return r_SQLFetchScroll()(h, orientation, offset);
}

/* psqlodbc answers SQL_DESC_PRECISION 0 for character and binary columns; the client answers
 * their length. */
SQLRETURN SQL_API SQLColAttribute(SQLHSTMT h, SQLUSMALLINT col, SQLUSMALLINT field,
                                  SQLPOINTER cbuf, SQLSMALLINT clen, SQLSMALLINT *out_len,
                                  SQLLEN *num)
{
    SQLLEN type = 0;
    SQLRETURN rc = r_SQLColAttribute()(h, col, field, cbuf, clen, out_len, num);
    if (field != SQL_DESC_PRECISION || rc != SQL_SUCCESS || !num || *num != 0)
        return rc;
    r_SQLColAttribute()(h, col, SQL_DESC_CONCISE_TYPE, NULL, 0, NULL, &type);
    switch (type) {
    case SQL_CHAR: case SQL_VARCHAR: case SQL_LONGVARCHAR:
    case SQL_BINARY: case SQL_VARBINARY: case SQL_LONGVARBINARY:
        return r_SQLColAttribute()(h, col, SQL_DESC_LENGTH, cbuf, clen, out_len, num);
    }
    return rc;
}

/* ---- catalogue: empty strings mean "any" ---- */

/* Whether an argument is the empty string. */
static int empty(const SQLCHAR *s, SQLSMALLINT len)
{
    return s && (len == 0 || (len == SQL_NTS && !*s));
}

static SQLCHAR *any(SQLCHAR *s, SQLSMALLINT *len)
{
    if (empty(s, *len)) {
        *len = 0;
        return NULL;
    }
    return s;
}

/* Whether an argument is the lone pattern "%". */
static int percent(const SQLCHAR *s, SQLSMALLINT len)
{
    return s && ((len == 1 && s[0] == '%') || (len == SQL_NTS && !strcmp((const char *)s, "%")));
}

SQLRETURN SQL_API SQLTables(SQLHSTMT h, SQLCHAR *cat, SQLSMALLINT cat_len,
                            SQLCHAR *sch, SQLSMALLINT sch_len, SQLCHAR *tab, SQLSMALLINT tab_len,
                            SQLCHAR *typ, SQLSMALLINT typ_len)
{
    /* "%" with the other names empty asks for the list of catalogs, schemas or table types. */
    if (empty(tab, tab_len) && ((percent(cat, cat_len) && empty(sch, sch_len))
                                || (percent(sch, sch_len) && empty(cat, cat_len))
                                || (percent(typ, typ_len) && empty(cat, cat_len) && empty(sch, sch_len))))
        return r_SQLTables()(h, cat, cat_len, sch, sch_len, tab, tab_len, typ, typ_len);
    cat = any(cat, &cat_len);
    sch = any(sch, &sch_len);
    tab = any(tab, &tab_len);
    typ = any(typ, &typ_len);
    /* Otherwise a lone "%" type list means every type. */
    if (percent(typ, typ_len))
        typ = NULL, typ_len = 0;
    return r_SQLTables()(h, cat, cat_len, sch, sch_len, tab, tab_len, typ, typ_len);
}

/* Only the "%" column pattern (any) is made NULL: psqlodbc answers no rows for any column
 * pattern; other patterns stay as it answers them. */
SQLRETURN SQL_API SQLProcedureColumns(SQLHSTMT h, SQLCHAR *cat, SQLSMALLINT cat_len,
                                      SQLCHAR *sch, SQLSMALLINT sch_len,
                                      SQLCHAR *proc, SQLSMALLINT proc_len,
                                      SQLCHAR *col, SQLSMALLINT col_len)
{
    if (percent(col, col_len))
        col = NULL, col_len = 0;
    return r_SQLProcedureColumns()(h, cat, cat_len, sch, sch_len, proc, proc_len, col, col_len);
}

/* SQL_BEST_ROWID: psqlodbc names none for a table without OIDs; the client names the primary
 * key's columns, valid for the session. Parameters: table, then schema (NULL = the table the
 * search path finds). */
static const char best_rowid_sql[] =
    "SELECT CAST(2 AS SMALLINT) AS \"SCOPE\", a.attname AS \"COLUMN_NAME\","
    " CAST(CASE t.typname WHEN 'bool' THEN -7 WHEN 'int2' THEN 5 WHEN 'int4' THEN 4"
    " WHEN 'int8' THEN -5 WHEN 'numeric' THEN 2 WHEN 'float4' THEN 7 WHEN 'float8' THEN 8"
    " WHEN 'bpchar' THEN 1 WHEN 'text' THEN -1 WHEN 'bytea' THEN -3 WHEN 'date' THEN 91"
    " WHEN 'time' THEN 92 WHEN 'timestamp' THEN 93 ELSE 12 END AS SMALLINT) AS \"DATA_TYPE\","
    " t.typname AS \"TYPE_NAME\","
    " CAST(CASE WHEN t.typname = 'numeric' AND a.atttypmod > 4 THEN (a.atttypmod - 4) >> 16"
    " WHEN t.typname IN ('bpchar', 'varchar') AND a.atttypmod > 4 THEN a.atttypmod - 4"
    " ELSE CASE t.typname WHEN 'bool' THEN 1 WHEN 'int2' THEN 5 WHEN 'int4' THEN 10"
    " WHEN 'int8' THEN 19 WHEN 'float4' THEN 7 WHEN 'float8' THEN 15 WHEN 'date' THEN 10"
    " WHEN 'time' THEN 8 WHEN 'timestamp' THEN 26 END END AS INTEGER) AS \"COLUMN_SIZE\","
    " CAST(CASE WHEN t.typname = 'numeric' AND a.atttypmod > 4 THEN ((a.atttypmod - 4) >> 16) + 2"
    " WHEN t.typlen > 0 THEN t.typlen WHEN a.atttypmod > 4 THEN a.atttypmod - 4 END"
    " AS INTEGER) AS \"BUFFER_LENGTH\","
    " CAST(CASE WHEN t.typname = 'numeric' AND a.atttypmod > 4 THEN (a.atttypmod - 4) & 65535"
    " WHEN t.typname IN ('int2', 'int4', 'int8') THEN 0 END AS SMALLINT) AS \"DECIMAL_DIGITS\","
    " CAST(1 AS SMALLINT) AS \"PSEUDO_COLUMN\""
    " FROM pg_catalog.pg_class c JOIN pg_catalog.pg_namespace n ON n.oid = c.relnamespace"
    " JOIN pg_catalog.pg_index i ON i.indrelid = c.oid AND i.indisprimary"
    " JOIN pg_catalog.pg_attribute a ON a.attrelid = c.oid AND a.attnum = ANY (i.indkey)"
    " JOIN pg_catalog.pg_type t ON t.oid = a.atttypid"
    " WHERE c.relname = ? AND COALESCE(n.nspname = CAST(? AS name), pg_catalog.pg_table_is_visible(c.oid))"
    " ORDER BY array_position(CAST(i.indkey AS int2[]), a.attnum)";

SQLRETURN SQL_API SQLSpecialColumns(SQLHSTMT h, SQLUSMALLINT id, SQLCHAR *cat, SQLSMALLINT cat_len,
                                    SQLCHAR *sch, SQLSMALLINT sch_len,
                                    SQLCHAR *tab, SQLSMALLINT tab_len,
                                    SQLUSMALLINT scope, SQLUSMALLINT nullable)
{
    SQLLEN tab_ind, sch_ind;
    SQLRETURN rc;

    if (id != SQL_BEST_ROWID)
        return r_SQLSpecialColumns()(h, id, cat, cat_len, sch, sch_len, tab, tab_len, scope,
                                     nullable);
    sch = any(sch, &sch_len);
    tab_ind = tab ? tab_len : SQL_NULL_DATA;
    sch_ind = sch ? sch_len : SQL_NULL_DATA;
    rc = r_SQLBindParameter()(h, 1, SQL_PARAM_INPUT, SQL_C_CHAR, SQL_VARCHAR, 128, 0, tab, 0,
                              &tab_ind);
    if (SQL_SUCCEEDED(rc))
        rc = r_SQLBindParameter()(h, 2, SQL_PARAM_INPUT, SQL_C_CHAR, SQL_VARCHAR, 128, 0, sch, 0,
                                  &sch_ind);
    if (SQL_SUCCEEDED(rc))
        rc = r_SQLExecDirect()(h, (SQLCHAR *)best_rowid_sql, SQL_NTS);
    r_SQLFreeStmt()(h, SQL_RESET_PARAMS);
    return rc;
}

SQLRETURN SQL_API SQLForeignKeys(SQLHSTMT h, SQLCHAR *pcat, SQLSMALLINT pcat_len,
                                 SQLCHAR *psch, SQLSMALLINT psch_len,
                                 SQLCHAR *ptab, SQLSMALLINT ptab_len,
                                 SQLCHAR *fcat, SQLSMALLINT fcat_len,
                                 SQLCHAR *fsch, SQLSMALLINT fsch_len,
                                 SQLCHAR *ftab, SQLSMALLINT ftab_len)
{
    pcat = any(pcat, &pcat_len);
    psch = any(psch, &psch_len);
    ptab = any(ptab, &ptab_len);
    fcat = any(fcat, &fcat_len);
    fsch = any(fsch, &fsch_len);
    ftab = any(ftab, &ftab_len);
    return r_SQLForeignKeys()(h, pcat, pcat_len, psch, psch_len, ptab, ptab_len,
                              fcat, fcat_len, fsch, fsch_len, ftab, ftab_len);
}
