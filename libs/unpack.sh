#!/bin/bash
# Unpacks each AAR in $1/aar-files into $1/aars/<name> (res/, AndroidManifest.xml) and its
# classes.jar and libs/*.jar into $1/classes, where the app's class paths find them.
set -e
target="$1"
stamp="$target/classes/.unpacked"
if [ -f "$stamp" ] && [ -z "$(find "$target/aar-files" -newer "$stamp" -name '*.aar')" ]; then
  exit 0
fi
rm -rf "$target/aars"
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aars/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class'
  done
done
touch "$stamp"
