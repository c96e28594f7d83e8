#!/bin/bash
# Unpacks the AARs that the build copied into target/aar (Maven puts no AAR on a class path): their
# classes into target/classes, their resources beside them. Then compiles src/main/res with the
# AARs' resources through Debian's aapt: the R classes of the app and of the libraries into target/generated-sources/r, the
# resource package into target/resources.ap_, and the test_config.properties that Robolectric reads.
set -euo pipefail
base=$1
target=$2
out=$target/generated-sources/r
mkdir -p "$out" "$target/classes/com/android/tools"
res=(-S "$base/src/main/res")
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    # Unpacked again whenever the AAR differs from the one unpacked (a copy keeps the repository's time).
    sum=$(md5sum < "$aar")
    [ -f "$dir/.unpacked" ] && [ "$(cat "$dir/.unpacked")" = "$sum" ] && continue
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -x "META-INF/MANIFEST.MF" -d "$target/classes" || [ $? = 11 ]; fi
    done
    echo "$sum" > "$dir/.unpacked"
done
packages="com.galdenix.residential:resources:residential:residentialui:commonui:onboarding:node:res:me:lp:ek:v00:y30:com.zendesk.sdk"
for dir in "$target"/aar/*/; do
    [ -f "$dir/AndroidManifest.xml" ] || continue
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$package"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
python3 "$base/build/aar_res.py" "$target" /usr/share/android-framework-res/framework-res.apk
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -A "$base/src/main/assets" \
    -J "$out" --extra-packages "$packages" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.zenlafen.plume.iguana
PROPS
# Android 10's framework-res has no android:lStar, so the AARs' R classes lack
# ColorStateListItem_android_lStar, which androidx.core reads when it inflates a color state list;
# it falls back to the app's own lStar attribute, so the missing index points at that one.
for r in $(grep -rl 'ColorStateListItem_lStar = ' "$out"); do
    grep -q 'ColorStateListItem_android_lStar = ' "$r" && continue
    sed -i 's/^\(\s*public static \(final \)\?int ColorStateListItem_lStar = \([0-9]*\);\)/\1\n        public static final int ColorStateListItem_android_lStar = \3;/' "$r"
done
