#!/bin/bash
# aapt 1 (Debian package `aapt`, Android 10) resource build:
#   target/resources.ap_            compiled resources for Robolectric (binary mode)
#   target/generated-sources/r      R.java for every library package (app's own R.java dropped:
#                                   the committed src/main/java/com/ixrito/R.java is used instead)
set -euo pipefail
BASE=${1:-$(pwd)}; T=${2:-$BASE/target}
FW=/usr/share/android-framework-res/framework-res.apk
AARS=$T/aars
APP_PKG=com.ixrito
mkdir -p "$T/generated-sources/r" "$T/aapt"
# unzip AARs (once per file) and put their classes.jar / libs/*.jar into target/classes, so that
# kotlinc, javac and surefire see them through Maven's own output directory.
mkdir -p "$AARS" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  d="$AARS/$(basename "$f" .aar)"
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qq -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; }
    done
    touch "$d/.done"
  fi
done
# framework attrs known to the Android 10 framework-res.apk (for sanitize rule 8)
export FW_ATTRS="$T/aapt/fw-attrs.txt" COMPAT_ATTRS="$T/aapt/compat-attrs.txt"
mkdir -p "$T/aapt"
[ -s "$FW_ATTRS" ] || aapt dump resources "$FW" 2>/dev/null | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' | sed 's#.*android:attr/##' | sort -u > "$FW_ATTRS"
rm -rf "$T/aapt/res"; : > "$COMPAT_ATTRS"
res=(); pkgs=()
# aapt 1: the first -S wins on a conflict; app res first, then libraries (sorted = deterministic)
for d in $(ls -d "$AARS"/*/ | sort); do
  d=${d%/}
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    lres="$d/res"
    # workaround hook: sanitized copy of library res (see sanitize-res.sh)
    if [ -x "$BASE/tools/sanitize-res.sh" ]; then lres=$("$BASE/tools/sanitize-res.sh" "$d/res" "$T/aapt/res/$(basename "$d")"); fi
    res+=(-S "$lres")
    # R classes only for libraries that have resources of their own
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
# public.xml + ids.xml (the committed R.java ids of what res/ defines, type ids 1<->4 swapped for aapt 1)
mkdir -p "$T/aapt/public/values"
python3 "$BASE/tools/public-from-r.py" "$BASE/src/main/java/${APP_PKG//.//}/R.java" "$BASE/src/main/res" "$T/aapt/public/values"
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  sort -u "$COMPAT_ATTRS" | sed 's#.*#  <attr name="android_&" format="reference|string|integer|boolean|color|float|dimension|fraction"/>#'
  echo '</resources>'; } > "$T/aapt/public/values/compat-attrs.xml"
# aapt 1 has no navigation type: each res/navigation graph is compiled as an xml resource and its
# navigation id (pinned in public.xml) is an alias of it
rm -rf "$T/aapt/public/xml"
if [ -d "$BASE/src/main/res/navigation" ]; then
  mkdir -p "$T/aapt/public/xml"
  { echo '<resources>'
    for f in "$BASE"/src/main/res/navigation/*.xml; do
      n=$(basename "$f" .xml); cp "$f" "$T/aapt/public/xml/navigation_$n.xml"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/navigation_$n</item>"
    done
    echo '</resources>'; } > "$T/aapt/public/values/navigation.xml"
fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 21 --target-sdk-version 34 \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" -S "$T/aapt/public" "${res[@]}" \
  -I "$FW" \
  -F "$T/resources.ap_" \
  -J "$T/generated-sources/r" \
  --output-text-symbols "$T/aapt" \
  --ignore-assets '!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:<dir>navigation' \
  --extra-packages "$extra"
{ set +x; } 2>/dev/null
# undo the 0x01<->0x04 type swap (binary resources.ap_, library R.java, R.txt)
python3 "$BASE/tools/swap-type-ids.py" "$T/resources.ap_" "$T/generated-sources/r" "$T/aapt/R.txt"
rm -f "$T/generated-sources/r/${APP_PKG//.//}/R.java"
python3 "$BASE/tools/check-ids.py" "$BASE/src/main/java/${APP_PKG//.//}/R.java" "$T/resources.ap_" "$T/aapt/defined.txt"
echo "aapt: $(ls "$T/generated-sources/r" -R | grep -c 'R.java') library R.java files, $(stat -c %s "$T/resources.ap_") bytes resources.ap_"
