#!/bin/bash
# Stand-in setup: the database's own server cannot be had here, so the stand-in client
# library in this folder talks to a local PostgreSQL server. This script installs what is
# missing (PostgreSQL, unixODBC headers, the PostgreSQL ODBC driver), starts the cluster, and
# creates the login role and the database that the tests and the example use. Safe to run twice.
set -euo pipefail

DM_USER=dmuser
DM_PASS=dmpass
DM_DB=dmtest

missing=()
for p in postgresql unixodbc-dev odbc-postgresql; do
    dpkg-query -W -f='${Status}' "$p" 2>/dev/null | grep -q 'install ok installed' || missing+=("$p")
done
if [ ${#missing[@]} -gt 0 ]; then
    export DEBIAN_FRONTEND=noninteractive
    apt-get update </dev/null
    apt-get install -y --no-install-recommends "${missing[@]}" </dev/null
fi

# Newest installed server version; create its main cluster if the install did not.
ver=$(ls /usr/lib/postgresql | sort -V | tail -1)
if ! pg_lsclusters -h | awk -v v="$ver" '$1==v && $2=="main"' | grep -q .; then
    pg_createcluster "$ver" main </dev/null
fi
pg_ctlcluster "$ver" main status >/dev/null 2>&1 || pg_ctlcluster "$ver" main start </dev/null

cd /
runuser -u postgres -- psql -X -q -v ON_ERROR_STOP=1 \
    -v user="$DM_USER" -v pass="$DM_PASS" -v db="$DM_DB" <<'SQL'
SELECT NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = :'user') AS need_role \gset
\if :need_role
CREATE ROLE :"user" LOGIN CREATEDB PASSWORD :'pass';
\else
ALTER ROLE :"user" LOGIN CREATEDB PASSWORD :'pass';
\endif
SELECT NOT EXISTS (SELECT 1 FROM pg_database WHERE datname = :'db') AS need_db \gset
\if :need_db
CREATE DATABASE :"db" OWNER :"user";
\endif
SQL
echo "PostgreSQL $ver ready: role $DM_USER, database $DM_DB"
