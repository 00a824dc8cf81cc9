#!/usr/bin/env bash
# Starts the private MariaDB, loads schema and example data, and runs the webapp at http://127.0.0.1:8080/ (Ctrl-C stops it).
set -e
cd "$(dirname "$0")/.."
bash scripts/db.sh start
bash scripts/db.sh load
mvn -B jetty:run
