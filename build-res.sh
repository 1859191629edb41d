#!/usr/bin/env bash
# Called by the build with its target folder. Unpacks the AARs that Maven copied there, puts their
# classes on the class paths, and runs Debian's aapt over the app's res and theirs: it writes the
# R classes and the resource apk that Robolectric loads.
set -eu
cd "$(dirname "$0")"
target=$1
framework=/usr/share/android-framework-res/framework-res.apk

# unpack <folder of .aar files> <folder for their classes>
unpack() {
    for aar in "$1"/*.aar; do
        dir=${aar%.aar}
        [ -d "$dir" ] && continue
        unzip -qo "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
        fi
    done
}
unpack "$target/aar" "$target/classes"
unpack "$target/test-aar" "$target/test-aar-classes"

apk=$target/resources.apk
if [ -f "$apk" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml build-res.sh -newer "$apk")" ]; then
    exit 0
fi

res=(-S src/main/res)
packages=()
for dir in "$target"/aar/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I "$framework" -J "$target/generated-sources/r" -F "$apk"
