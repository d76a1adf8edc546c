#!/bin/bash
# Unpacks the AARs, puts their classes on the class path and makes R and the resource apk with aapt.
# Usage: android.sh TARGET_DIR FRAMEWORK_RES_APK
set -e
target=$(realpath "$1")
framework=$2
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools" "$target/assets"
resdirs=()
packages=()
for aar in "$target"/aar-files/*.aar; do
    lib="$target/aar/$(basename "$aar" .aar)"
    mkdir -p "$lib" && unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$lib" 2>/dev/null || true
    # Debian's aapt knows ids only in the older item form, and its framework lacks the newer attributes
    find "$lib" -path '*/res/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:\(lStar\)"\/>/d' {} +
done
for lib in "$target"/aar/*/; do
    for jar in "$lib"classes.jar "$lib"libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && unzip -qo "$jar")
    done
    if [ -d "$lib"res ] && [ -n "$(ls -A "$lib"res)" ]; then
        resdirs+=(-S "$lib"res)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib"AndroidManifest.xml | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -I "$framework" -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} \
    -F "$target/resources.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=org.galnera.tincapp
PROPS
