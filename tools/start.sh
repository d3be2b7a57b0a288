#!/bin/bash
# Starts the app under Robolectric (its host): App, then the launcher ux/main/MainActivity; prints the
# text of the first screen and saves a PNG of it (target/start-screen.png).
set -euo pipefail
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:-} -Xmx3g -Xss8m"
mvn -B -q test -Dtest=AppStart -DappStartTest.skip=true -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false "$@"
