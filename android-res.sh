#!/usr/bin/env bash
# Takes in the Android libraries (AARs) and links the resources with Debian's aapt:
# each AAR's classes go to target/classes, its res/ joins the link, its assets/ are merged
# with the app's own (the app's win), and R classes are generated for the app, for
# cn.sharesdk and for every library package.
set -eu
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r" "$T/merged-assets"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/merged-assets"
res=() pkgs=cn.sharesdk
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  # support-v4's classes.jar holds only META-INF, so unzip exits 11 on it: not an error here.
  [ -f "$d/classes.jar" ] && { unzip -qq -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' >/dev/null 2>&1 || true; }
  [ -d "$d/assets" ] && cp -R "$d/assets/." "$T/merged-assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
[ -d src/main/assets ] && cp -R src/main/assets/. "$T/merged-assets/"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A "$T/merged-assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"
# The app's Manifest class is committed (src/main/java); drop the generated copies.
find "$T/generated-sources/r" -name Manifest.java -delete
abs=$(pwd)
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$abs/$T/resources.ap_
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_merged_assets=$abs/$T/merged-assets
android_custom_package=com.quavifen.zunlan
EOF
