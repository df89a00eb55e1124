#!/bin/sh
# Unpacks the AARs that Maven copied onto the class path; links all resources and R with aapt.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
res="-S ../src/main/res"
packages=
for file in dependency/*.aar; do
    dir=aar/$(basename "$file" .aar)
    mkdir "$dir" && (cd "$dir" && jar xf "../../$file")
    (cd classes && jar xf "../$dir/classes.jar")
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res \
    --extra-packages "${packages#:}" -I /usr/share/android-framework-res/framework-res.apk \
    -J gen -F resources.ap_
javac -d classes $(find gen -name R.java)
