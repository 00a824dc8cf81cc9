#!/usr/bin/env bash
# Builds the project and runs the tests on the private MariaDB (started and loaded with the example data first).
set -e
cd "$(dirname "$0")/.."
bash scripts/db.sh start && bash scripts/db.sh load && mvn -B test
