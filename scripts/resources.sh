#!/bin/sh
# Unpacks the AARs that Maven copied into target/aars (and target/test-aars): their classes (classes.jar
# and libs/*.jar) go into target/classes (target/test-classes), their res/ to aapt, which makes R for
# the app and for each library package, and target/resources.ap_ for Robolectric.
set -e
top=$(pwd)
t=$top/target
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
rm -rf "$t/aar"
res=""
packages="com.mivitix.tools:butterknife"
unpack() {
    for a in "$1"/*.aar; do
        [ -f "$a" ] || continue
        d=$t/aar/$(basename "$a" .aar)
        mkdir -p "$d"
        unzip -q -o "$a" -d "$d"
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            if [ -f "$j" ]; then
                (cd "$2" && unzip -q -o "$j")
            fi
        done
        if [ -d "$d/res" ] && [ "$1" = "$t/aars" ]; then
            res="$res -S $d/res"
            packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
        fi
    done
}
unpack "$t/aars" "$t/classes"
unpack "$t/test-aars" "$t/test-classes"
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
