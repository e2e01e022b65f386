#!/bin/bash
# 准备本机环境 (由 test.sh / start.sh 引入)：memcached、两个数据库及其表结构、stubs/ 下的替身服务。
# DB_MAIN / DB_STAT 可改库名 (默认 eby / eby_stat)。
set -e
cd "$(dirname "${BASH_SOURCE[0]}")/.."
DB_MAIN=${DB_MAIN:-eby}
DB_STAT=${DB_STAT:-eby_stat}

listening() { (exec 3<>/dev/tcp/127.0.0.1/$1) 2>/dev/null; }

mariadb -uroot -e 'select 1' >/dev/null 2>&1 || { start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd; sleep 5; }
listening 6379 || redis-server --daemonize yes --bind 127.0.0.1 --port 6379 --save "" --appendonly no
if ! listening 11211; then
	command -v memcached >/dev/null || { apt-get update -qq && apt-get install -y -qq memcached >/dev/null; }
	memcached -d -u root -l 127.0.0.1 -p 11211
fi

# 建库并载入表结构 (CREATE TABLE IF NOT EXISTS，可重复执行)
for pair in "$DB_MAIN:eby" "$DB_STAT:eby_stat"; do
	db=${pair%%:*}
	mariadb -uroot -e "CREATE DATABASE IF NOT EXISTS \`$db\` DEFAULT CHARACTER SET utf8mb4"
	for f in src/main/resources/sql/${pair##*:}/*.sql; do
		[ -e "$f" ] && mariadb -uroot "$db" < "$f"
	done
done

# 外部服务的替身：java stubs/Name.java PORT
start_stub() {
	[ -f stubs/$1.java ] || return 0
	listening $2 && return 0
	nohup java stubs/$1.java $2 > /tmp/stub-$1.log 2>&1 &
	for i in $(seq 1 120); do listening $2 && return 0; sleep 0.5; done
	echo "stub $1 did not start:"; cat /tmp/stub-$1.log; return 1
}
start_stub SmsGateway 9007
start_stub MapApi 8091
start_stub OssServer 8092
