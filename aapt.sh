#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs that it copied to target/aar on the
# class path (Robolectric's own test AARs on the test class path), makes R and the resource apk with
# Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for aar in $t/aar/*.aar; do
    n=$(basename "$aar" .aar) && d=$t/aar-x/$n
    unzip -qo "$aar" -d "$d"
    out=$t/classes && [[ $n == androidx.test.* ]] && out=$t/test-classes
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qqo "$jar" -d $out -x 'META-INF/*'; fi
    done
    [[ $n == androidx.test.* || $n == androidx.core.core-* ]] && continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.lormeza.training\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
