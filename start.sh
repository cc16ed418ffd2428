#!/usr/bin/env bash
# Starts the market-list stand-in (stubs/) on localhost:8765, then opens the app in Robolectric.
cd "$(dirname "$0")"
python3 -m http.server 8765 --bind 127.0.0.1 --directory stubs >/dev/null 2>&1 &
trap 'kill $!' EXIT
sleep 1
mvn -B -q test -Dtest=Baslat -Dsurefire.failIfNoSpecifiedTests=false
