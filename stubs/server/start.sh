#!/usr/bin/env bash
# Starts the B2B API server stand-in (stubs/server) as its own process for the tests and the start
# command, and stops it again when the process that called this script (Maven) ends.
# Usage: start.sh TARGET_DIR BIND_IP CLASSPATH
set -e
T=$1; IP=${2:-127.0.0.1}; CP=$3
here=$(cd "$(dirname "$0")" && pwd)
sed "s/^127\.0\.0\.1 /$IP /" "$here/../hosts" > "$T/hosts"
if [ ! -f "$T/stub-server.jks" ]; then
  san=$(awk '!/^#/ {printf "%sdns:%s", (n++?",":""), $2}' "$here/../hosts")
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-b2b \
    -ext "san=$san,ip:$IP" -keystore "$T/stub-server.jks" -storepass changeit -keypass changeit -noprompt
  keytool -exportcert -alias stub -keystore "$T/stub-server.jks" -storepass changeit -file "$T/stub.cer"
  rm -f "$T/stub-trust.jks"
  keytool -importcert -noprompt -alias stub -file "$T/stub.cer" -keystore "$T/stub-trust.jks" -storepass changeit
fi
pkill -f "B2BServer $IP " || true
owner=$PPID
setsid bash -c "java -cp '$T/server:$CP' B2BServer $IP '$T/stub-server.jks' '$here/data' >'$T/server.log' 2>&1 & s=\$!;
  while kill -0 $owner 2>/dev/null && kill -0 \$s 2>/dev/null; do sleep 1; done; kill \$s 2>/dev/null" </dev/null >/dev/null 2>&1 &
for i in $(seq 1 60); do
  if (exec 3<>/dev/tcp/$IP/443) 2>/dev/null; then echo "B2B server stand-in up on $IP:443"; exit 0; fi
  sleep 0.5
done
echo "B2B server stand-in did not start; see $T/server.log" >&2; cat "$T/server.log" >&2; exit 1
