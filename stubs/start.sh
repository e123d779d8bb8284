#!/usr/bin/env bash
# Builds the mod, starts the moderation API stand-in with the sample data on 127.0.0.1:${PORT:-8765}
# and the game stand-in (net.minecraft.client.main.Main) in ${RUN_DIR:-run}, pointed at it.
# Commands for the game come from standard input; see README.md.
set -e
cd "$(dirname "$0")/.."
export JAVA_HOME=${JAVA_HOME:-$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -n 1)}
mvn -q package -DskipTests >&2
CP="target/classes:$(cat target/classpath.txt)"
PORT=${PORT:-8765}
"$JAVA_HOME/bin/java" -cp "$CP" standin.ModerationServer "$PORT" stubs/standin/sample-data.json >&2 &
SERVER=$!
trap 'kill $SERVER' EXIT
sleep 1
"$JAVA_HOME/bin/java" -Djava.awt.headless=true -Dcookielib.api_url="http://127.0.0.1:$PORT/" \
    -Dcookielib.head_url="http://127.0.0.1:$PORT/" -cp "$CP" net.minecraft.client.main.Main "${RUN_DIR:-run}"
