#!/usr/bin/env bash
# Stand-in for the game's server: builds and signs a stand-in client jar, writes its manifest and a
# stand-in Java 11 package, and serves them on 127.0.0.1. Usage: bash stubs/serve.sh [port]
set -e
port=${1:-8000}
cd "$(dirname "$0")"
out=../target/stub-$port
rm -rf "$out"
mkdir -p "$out/game" "$out/launcher-files" "$out/java/Contents/Home/bin"
javac -d "$out/classes" Client.java
jar cf "$out/game/client.jar" -C "$out/classes" .
sig=$(openssl dgst -sha256 -sign launcher.key "$out/game/client.jar" | base64 -w0)
cat > "$out/game/ClientManifest.json" <<JSON
{"name": "client", "main": "Client", "bootstrap": "http://127.0.0.1:$port/game/client.jar", "bootstrapsig": "$sig", "tooltip": "Stand-in client"}
JSON
printf '#!/bin/sh\nexec java "$@"\n' > "$out/java/Contents/Home/bin/java"
jar cfM "$out/launcher-files/java-11-mac.zip" -C "$out/java" .
exec python3 -m http.server "$port" --bind 127.0.0.1 --directory "$out"
