#!/usr/bin/env bash
# Builds, starts the outside-service stand-ins from stubs/ on localhost, then the service with
# docchat.properties (or the settings file given as the first argument).
set -e
cd "$(dirname "$0")"
mvn -q -B install -DskipTests
mvn -q -B -pl 001_api dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP=001_api/target/classes:$(cat 001_api/target/classpath.txt)
java -cp "$CP" com.prilavia.docchat.stubs.StandIns 17771 17772 17773 17780 17775 > /dev/null &
trap 'kill $!' EXIT
java -cp "$CP" com.prilavia.docchat.api.Main "${1:-docchat.properties}"
