#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path (target/classes, target/test-classes), makes R for the app and
# every library with Debian's aapt, the resource APK, and Robolectric's test_config.properties.
set -euo pipefail
T=$1            # target directory
BASE=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"; mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
unpack() {      # $1 folder of .aar files, $2 classes dir
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$T/aar/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qn "$j" -d "$2" -x "META-INF/*" 2>/dev/null || true; done
  done
}
unpack "$T/aars" "$T/classes"
unpack "$T/test-aars" "$T/test-classes"
python3 "$BASE/tools/fix-aar-values.py" "$T/aar"
pkgs=(); res=()
for d in "$T"/aar/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$T/generated-sources/r" \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" -S "$BASE/src/main/res" "${res[@]}" \
  -A "$BASE/src/main/assets" --extra-packages "$extra" -F "$T/resources.ap_"
# The first commit holds its own androidx/cardview/R.java with other ids; the build leaves that copy out
# (pom.xml) and compiles this one, kept under another relative path so the exclusion does not match it.
mkdir -p "$T/generated-sources/r/aapt/androidx/cardview"
mv "$T/generated-sources/r/androidx/cardview/R.java" "$T/generated-sources/r/aapt/androidx/cardview/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.obtadex.datumgroup.gis_ro_new
EOP
