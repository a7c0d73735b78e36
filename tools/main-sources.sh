#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, initialize): target/main-src is src/main/java as a tree of
# symbolic links, less the files that the pom's <main.excluded> patterns name (globs relative to
# src/main/java). kotlinc and javac compile target/main-src.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
SRC=$ROOT/src/main/java
OUT=$ROOT/target/main-src
set -f; PATTERNS=(${1:-}); set +f
rm -rf "$OUT" && mkdir -p "$OUT"
cd "$SRC"
find . -type f | sed 's#^\./##' | sort | while read -r f; do
  for p in "${PATTERNS[@]}"; do [[ $f == $p ]] && continue 2; done
  mkdir -p "$OUT/$(dirname "$f")" && ln -s "$SRC/$f" "$OUT/$f"
done
