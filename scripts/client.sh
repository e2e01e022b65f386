#!/bin/bash
# 运行 com.melvavio.cxf.client 下的命令行客户端，对着 start.sh 启动的程序：bash scripts/client.sh BaseInfoAdapterClient
# 客户端里的 ws.warehouse.example 就是本程序自己的 SOAP 服务：http.proxyHost/http.proxyPort 把它指到本机 8080。
set -e
cd "$(dirname "$0")/.."
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
exec java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8080 -cp "target/classes:$(cat target/cp.txt)" com.melvavio.cxf.client.$1 "${@:2}"
