#!/bin/bash
# Runs in generate-sources: the built files (tools/sources/*.txt and stubs/java) -> target/src,
# AAR classes -> target/classes, aapt -> R.java + resources.ap_ (ids of the tree's R.java kept
# through a generated public.xml), Robolectric test_config.properties -> target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar

# ---- the built files ----
python3 tools/link-sources.py
echo "prepare-android: $(find $T/src -type l | wc -l) source files linked"

for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$d" 2>/dev/null || true
done
# AAR classes: kept apart in aar-classes (the Kotlin compiles' class path, so that no stale class of the
# project stands in for a file no longer built) and copied into classes for javac and the tests
if [ ! -d $T/aar-classes ]; then
  for j in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  done
fi
cp -r $T/aar-classes/. $T/classes/
echo "prepare-android: AAR classes unpacked"
# the manifest, with the libraries' components merged in (after their AARs are unpacked)
python3 tools/built-manifest.py src/main/AndroidManifest.xml $T/AndroidManifest.xml

# ---- resources ----
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
rm -rf $GEN && mkdir -p $GEN $T/test-classes/com/android/tools $T/res-public/values
RES_ARGS=(-S src/main/res -S $T/res-public)
PKGS=()
FWLIST=$T/fw-public.txt
aapt dump resources $FW | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\): flags=0x40000000/\1/p' > $FWLIST
for d in $T/aar/*/; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    fixed=$T/aar-res/$(basename "$d")
    [ -d "$fixed" ] || python3 tools/fix-aar-res.py $FWLIST "$d/res" "$fixed"
    RES_ARGS+=(-S "$fixed")
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
# the app's own modules whose R the code imports and the tree does not hold
PKGS+=(org.valnoria.ldsaccount org.valnoria.mobile.about org.valnoria.mobile.ui org.valnoria.mobile.ui.core
  org.valnoria.mobile.ui.compose.material3 org.valnoria.ldstools.feature.actionmessage org.valnoria.ldstools.repo.attendance)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# the libraries' assets (the phone-number library's metadata...), which go into resources.ap_
mkdir -p $T/merged-assets
for a in $T/aar/*/assets src/main/assets; do [ -d "$a" ] && cp -r "$a"/. $T/merged-assets/; done
# first pass: which resources exist; second pass: those named in the tree's R.java files keep their ids
echo '<resources/>' > $T/res-public/values/public.xml
rm -rf $T/symbols && mkdir -p $T/symbols
aapt package -f --auto-add-overlay --no-version-vectors -M $T/AndroidManifest.xml "${RES_ARGS[@]}" \
  -I $FW --output-text-symbols $T/symbols -J $T/symbols
python3 tools/public-ids.py src/main/java $T/symbols/R.txt > $T/res-public/values/public.xml
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $T/AndroidManifest.xml "${RES_ARGS[@]}" -I $FW \
  -A $T/merged-assets --extra-packages "$EXTRA" -J $GEN -F $T/resources.ap_
python3 tools/restore-fw-attrs.py $GEN
echo "prepare-android: aapt OK (${#PKGS[@]} library packages)"

# ---- Robolectric binary-resources config ----
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_merged_assets=$PWD/$T/merged-assets
android_custom_package=org.valnoria.ldstools
PROPS
echo "prepare-android: test_config.properties written"
