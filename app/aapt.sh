#!/bin/bash
# aapt (v1, Debian) -> target/res.ap_ (binary resources for Robolectric) and R.java for the app package
# (+ $EXTRA packages); each AAR's own R class is generated from the AAR's R.txt with the app's final ids
# (a full R per library would be ~3 MB of Java each). Also writes Robolectric's test_config.properties.
set -euo pipefail
APP=$1 LIBS=$2 T=$3
EXTRA=app.paint.board:org.litepal:cc.shinichi.library
GEN=$T/generated-sources/r
mkdir -p "$GEN" "$T/test-classes/com/android/tools"
S=()
for r in "$LIBS"/aar/*/res; do [ -n "$(ls -A "$r" 2>/dev/null)" ] && S+=(-S "$r"); done
aapt package -f -m --auto-add-overlay \
  -M "$APP/src/main/AndroidManifest.xml" -S "$APP/src/main/res" "${S[@]}" -A "$APP/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$EXTRA" \
  -J "$GEN" --output-text-symbols "$T" -F "$T/res.ap_"
for d in "$LIBS"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  mkdir -p "$GEN/${pkg//.//}"
  sort -s -k2,2 "$d/R.txt" | awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; $1 = $2 = $3 = ""; v[k] = substr($0, 4); next }
    FNR == 1 { print "package " pkg ";\npublic final class R {" }
    ($2 " " $3) in v {
      if ($2 != t) { if (t != "") print "  }"; t = $2; print "  public static final class " t " {" }
      print "    public static final " $1 " " $3 " = " v[$2 " " $3] ";"
    }
    END { if (t != "") print "  }"; print "}" }' "$T/R.txt" - > "$GEN/${pkg//.//}/R.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$APP/src/main/AndroidManifest.xml
android_resource_apk=$T/res.ap_
android_custom_package=nff.wtnowa.heswyh
P
