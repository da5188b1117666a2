#!/bin/bash
# Unpacks the AARs that Maven copied into target/ and makes R and resources.ap_ with aapt.
set -e
cd "$(dirname "$0")"
t=target
res=()
for a in $t/aar/*.aar; do
    d=${a%.aar}
    unzip -qo "$a" -d "$d"
    unzip -qo "$d/classes.jar" -d $t/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
    [ -d "$d/res" ] && res+=(-S "$d/res")
done
for a in $t/test-aar/*.aar; do
    unzip -p "$a" classes.jar > $t/test.jar
    unzip -qo $t/test.jar -d $t/test-classes
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -F $t/resources.ap_
# Robolectric finds the app through this file on the test class path.
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.pelribex.moghadammadahi\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
