#!/bin/bash
# 构建并运行全部测试；其余参数交给 Maven (如 -Dtest=...)
set -e
source "$(dirname "$0")/env.sh"
exec mvn -B ${BUILD_DIR:+-Dbuild.dir=$BUILD_DIR} -Ddb.main.name=$DB_MAIN -Ddb.stat.name=$DB_STAT test "$@"
