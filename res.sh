#!/usr/bin/env bash
# Unpacks the AAR libraries and compiles the app's resources with Debian's aapt; $1 is the build directory.
# R is written for com.health, for each library package, and for com.enablex.pelvania (the video SDK's
# resources, whose stand-ins are in stubs/res).
set -e
t=$1; S=(); P=(com.enablex.pelvania)
for a in "$t"/aar/*.aar; do d=${a%.aar}; rm -rf "$d"; unzip -q -o "$a" classes.jar AndroidManifest.xml 'res/*' -d "$d" || [ $? -eq 11 ]
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" '*.class' -d "$t/classes" || [ $? -eq 11 ]; fi
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); done
A=(); if [ -d src/main/assets ]; then A=(-A src/main/assets); fi
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${P[*]}")"
