#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes in target/classes and
# makes R (ours and the libraries') and the resource table with Debian's aapt.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res=() packages=()
for aar in target/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
