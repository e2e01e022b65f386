#!/bin/bash
# 在 8080 端口启动程序 (SOAP 服务在 /services/ 下)
set -e
source "$(dirname "$0")/env.sh"
exec mvn -B -Ddb.main.name=$DB_MAIN -Ddb.stat.name=$DB_STAT jetty:run "$@"
