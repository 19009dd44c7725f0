#!/bin/sh
# Unpacks the AARs that Maven copied, puts their classes on the classpath and runs Debian's aapt
# to make R and the resource package that Robolectric reads (called by Maven in generate-sources).
set -e
mkdir -p target/classes target/generated-sources/r
res="" packages=""
for aar in target/aar/*.aar; do
    dir="${aar%.aar}"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res $res --extra-packages "${packages#:}" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
