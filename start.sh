#!/usr/bin/env bash
# The start command: builds, then hosts the app under Robolectric against the backend stand-in.
# Commands come from stdin, one a line, or from -Dapp.commands="cmd;cmd" (see README.md).
set -e
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start-classpath.txt </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED "$@" \
    -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" com.elrivio.tederen.AppMain
