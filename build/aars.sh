#!/bin/sh
# Makes the AARs usable: their classes join target/classes, their res join aapt,
# which makes R for the app and every library package, and the resource table Robolectric reads.
# $1: framework-res.apk to link against; $2: the packages that get an R besides the app's.
set -e
fw="$1"; pkgs="$2"; t=target
mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=""
for a in $t/aars/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar/$n
  if [ ! -f "$d/.done" ] || [ "$a" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "../../../$a")
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*'; done
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res="$res -S $d/res"
done
extra=""; [ -d stubs/res ] && extra="-S stubs/res"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $extra $res \
  --extra-packages "$pkgs" -I "$fw" -J $t/generated-sources/r -F $t/resources.ap_
top=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$top/$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.sylaza.oilbuy
P
