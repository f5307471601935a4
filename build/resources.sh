#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class path and makes R and
# <build dir>/resources.ap_ from src/main/res, the AARs' res and src/main/assets with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1 t=${2:-target}
rm -rf $t/aar $t/res $t/generated-sources/r
mkdir -p $t/aar $t/res $t/generated-sources/r $t/classes $t/test-classes
resdirs=() packages=()
for aar in $t/aars/test/*.aar; do
  name=$(basename "$aar" .aar) dir=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  out=$t/test-classes
  [ -e $t/aars/main/$name.aar ] && out=$t/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $out
  done
  [ "$out" = $t/classes ] || continue
  if [ -d "$dir/res" ]; then
    # aapt v1 and API 29's framework: no format= on android: attrs, no <id>, no android:lStar.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/' -e 's/<attr format="[^"]*" (name="android:)/<attr \1/' \
      -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
    resdirs+=(-S "$dir/res")
  fi
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# aapt v1 has no navigation type: the graph is staged as xml, and R gets a navigation class below.
cp -r src/main/res $t/res/app
if ls src/main/res/navigation/*.xml >/dev/null 2>&1; then
  mkdir -p $t/res/app/xml && mv $t/res/app/navigation/* $t/res/app/xml/
  grep -rl '@navigation/' $t/res/app | xargs -r sed -i 's/@navigation\//@xml\//g'
fi
rm -rf $t/res/app/navigation
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $t/res/app "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
for r in $(find $t/generated-sources/r -name R.java); do
  sed -i -E 's/^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar=\3;/' "$r"
done
r=$t/generated-sources/r/com/obtarel/zulubible/R.java
if ls src/main/res/navigation/*.xml >/dev/null 2>&1; then
  nav=$(for f in src/main/res/navigation/*.xml; do n=$(basename "$f" .xml)
    echo "public static final int $n=$(sed -n -E "/class xml /,/}/s/.*int $n\s*=\s*(0x[0-9a-f]+);.*/\1/p" $r);"; done)
  sed -i "0,/^public final class R {/s//&\npublic static final class navigation {\n$(echo $nav)\n}/" $r
fi
