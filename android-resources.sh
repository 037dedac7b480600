#!/bin/sh
# Compiles the manifest, src/main/res and each AAR's res (as overlays) with Debian's aapt into
# <build dir>/resources.ap_ for Robolectric, and writes the R classes of the AARs' packages and of
# the card SDK (com.bramevel.mcpsdk) into the built sources. com/valridor/R.java is the given one
# (res/values/public.xml keeps its ids).
# Usage: android-resources.sh <AAR dir> <build dir> <built sources> <framework-res.apk>
set -e
aars=$1 out=$2 src=$3 android=$4
rm -rf "$out/aar-res" "$out/r"
mkdir -p "$out/aar-res" "$out/r"
overlays="" packages=com.bramevel.mcpsdk
for aar in "$aars"/*.aar; do
  d="$out/aar-res/$(basename "$aar" .aar)"
  mkdir -p "$d"
  (cd "$d" && unzip -q -o "$aar" 'res/*' AndroidManifest.xml 2>/dev/null) || true
  [ -n "$(find "$d/res" -type f 2>/dev/null)" ] || continue
  # This aapt (Android 10) reads no <id> element and knows no android:lStar (Android 12).
  find "$d/res" -path '*values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"/>|<item name="\1" type="id"/>|g' -e 's|<attr name="android:lStar"/>||g' {} +
  overlays="$overlays -S $d/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res $overlays --auto-add-overlay \
  --extra-packages "$packages" -I "$android" -F "$out/resources.ap_" -J "$out/r"
# This aapt writes one R.java whatever the package: a copy for each package. The styleable index
# of android:lStar, which androidx.core reads, is that of its own lStar.
for p in $(echo "$packages" | tr : ' '); do
  dir="$src/$(echo "$p" | tr . /)"
  mkdir -p "$dir"
  sed -e "s/^package .*;/package $p;/" \
    -e 's/^\( *\)public static final int ColorStateListItem_lStar=\(.*\);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' \
    "$out/r/R.java" > "$dir/R.java"
done
