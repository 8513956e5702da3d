/* Stand-in: settings of the stand-in for the database's client library (see dmclient.c).
 * The one place that says which local PostgreSQL server and ODBC driver it hands on to.
 * Each may be overridden at build time, e.g. make CFLAGS+=-DDM_PG_PORT='"5433"'. */
#ifndef DMCONFIG_H
#define DMCONFIG_H

#ifndef DM_PG_DRIVER
#define DM_PG_DRIVER "PostgreSQL ANSI"
#endif
#ifndef DM_PG_SERVER
#define DM_PG_SERVER "localhost"
#endif
#ifndef DM_PG_PORT
#define DM_PG_PORT "5432"
#endif
/* psqlodbc options: UpdatableCursors=1 for SQLSetPos update/delete and SQLBulkOperations;
 * no driver log files (the system odbcinst.ini may turn CommLog on). */
#ifndef DM_PG_OPTIONS
#define DM_PG_OPTIONS "UpdatableCursors=1;CommLog=0;Debug=0"
#endif
/* Database used to run CREATE DATABASE for connect mode 2. */
#ifndef DM_PG_MAINTENANCE_DB
#define DM_PG_MAINTENANCE_DB "postgres"
#endif

#endif
