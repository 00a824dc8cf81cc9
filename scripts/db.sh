#!/usr/bin/env bash
# Private MariaDB for the workflow engine: 127.0.0.1:3307, database/user/password "workflow".
# usage: bash scripts/db.sh start|load|stop
#   start  installs mariadb-server if needed, initializes the data dir, starts the server, creates db and user
#   load   drops and recreates the tables (src/main/resources/db/schema.sql), then loads example-data.sql
#   stop   stops the server
set -e
cd "$(dirname "$0")/.."
DIR=${WORKFLOW_DB_DIR:-/tmp/workflow-mariadb}
PORT=3307
SOCK=$DIR/mysqld.sock
PID=$DIR/mysqld.pid

client() { $(command -v mariadb || command -v mysql) --protocol=socket -S "$SOCK" -uroot "$@"; }
running() { [ -S "$SOCK" ] && client -e 'select 1' >/dev/null 2>&1; }

install() {
	export PATH=$PATH:/usr/sbin
	if ! command -v mariadbd >/dev/null && ! command -v mysqld >/dev/null; then
		apt-get update -q
		DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
		# the package may start a system instance: the private one does not need it
		service mariadb stop >/dev/null 2>&1 || true
	fi
}

start() {
	install
	if running; then echo "MariaDB already running on 127.0.0.1:$PORT"; else
		mkdir -p "$DIR"
		if [ ! -d "$DIR/data/mysql" ]; then
			$(command -v mariadb-install-db || command -v mysql_install_db) --user=root --datadir="$DIR/data" \
				--auth-root-authentication-method=socket --skip-test-db --lower-case-table-names=1 >"$DIR/install.log" 2>&1 \
				|| { cat "$DIR/install.log"; exit 1; }
		fi
		$(command -v mariadbd || command -v mysqld) --no-defaults --user=root --datadir="$DIR/data" \
			--bind-address=127.0.0.1 --port=$PORT --socket="$SOCK" --pid-file="$PID" \
			--lower-case-table-names=1 --character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci \
			--sql-mode=STRICT_TRANS_TABLES,ERROR_FOR_DIVISION_BY_ZERO,NO_AUTO_CREATE_USER,NO_ENGINE_SUBSTITUTION,NO_BACKSLASH_ESCAPES \
			--log-error="$DIR/error.log" >/dev/null 2>&1 &
		for i in $(seq 1 60); do running && break; sleep 1; done
		running || { tail -20 "$DIR/error.log"; exit 1; }
		echo "MariaDB started on 127.0.0.1:$PORT (data in $DIR)"
	fi
	client -e "CREATE DATABASE IF NOT EXISTS workflow CHARACTER SET utf8mb4;
		CREATE USER IF NOT EXISTS 'workflow'@'127.0.0.1' IDENTIFIED BY 'workflow';
		GRANT ALL PRIVILEGES ON workflow.* TO 'workflow'@'127.0.0.1';"
}

load() {
	running || { echo "MariaDB is not running: bash scripts/db.sh start"; exit 1; }
	client --default-character-set=utf8mb4 workflow < src/main/resources/db/schema.sql
	client --default-character-set=utf8mb4 workflow < src/main/resources/db/example-data.sql
	echo "schema and example data loaded"
}

stop() {
	if [ -f "$PID" ]; then kill "$(cat "$PID")" 2>/dev/null || true
		for i in $(seq 1 30); do [ -f "$PID" ] || break; sleep 1; done
	fi
	echo "MariaDB stopped"
}

case "$1" in
	start) start ;;
	load) load ;;
	stop) stop ;;
	*) echo "usage: $0 start|load|stop"; exit 2 ;;
esac
