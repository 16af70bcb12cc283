#!/bin/bash
# Part of the Maven build (generate-sources), given the target folder: unpacks the AARs that Maven
# copied there and puts their classes on the class path, compiles their resources and the app's
# with aapt2, links them against Debian's framework-res.apk (writing R for the app and for each
# library package), and writes the test_config.properties through which Robolectric finds the
# resources and the manifest.
set -e
target=$1
base=$(cd "$(dirname "$0")" && pwd)
rm -rf "$target/res" "$target/generated-sources/r"
mkdir -p "$target/res" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
zips=()
packages=()
for file in "$target"/aar/*.aar; do
    name=$(basename "$file" .aar)
    aar="$target/aar/$name"
    rm -rf "$aar"
    mkdir -p "$aar"
    (cd "$aar" && jar xf "$file")
    if [ -f "$aar/classes.jar" ]; then
        (cd "$target/classes" && jar xf "$aar/classes.jar")
    fi
    if [ -d "$aar/res" ]; then
        aapt2 compile --dir "$aar/res" -o "$target/res/$name.zip"
        zips+=("$target/res/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt2 compile --dir "$base/src/main/res" -o "$target/res/app.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest "$base/src/main/AndroidManifest.xml" \
    --auto-add-overlay --java "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -o "$target/resources.ap_" "${zips[@]}" "$target/res/app.zip"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=cleaner.booster.clean.master.kleenmaster
END
