#!/usr/bin/env bash
# Android build steps Maven cannot do by itself (the app's layouts are plain XML carrying the
# data binding tags that the binding classes look views up by). Run by exec-maven-plugin at generate-sources,
# after maven-dependency-plugin copied every AAR to target/aar/{main,test}/<artifactId>-<version>.aar.
#  0. unzip each AAR to target/aar/{main,test}/<artifactId>-<version>/
#  1. classes.jar (+ libs/*.jar) of each AAR -> target/classes (main) or target/test-classes (test-only AARs)
#  2. aapt (v1, Debian) -> R.java for the app and every library package + resource apk (target/resources.ap_)
#  3. com/android/tools/test_config.properties on the test class path, so Robolectric finds manifest + resource apk
# Usage: android-build.sh <app-package>
set -euo pipefail
PKG=$1
BASE=$(cd "$(dirname "$0")" && pwd)
T=$BASE/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "android-build.sh: needs Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2; exit 1; }

unpack() {  # unpack <zip> <dest-dir>
  rm -rf "$2"; mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
shopt -s nullglob
for f in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do unpack "$f" "${f%.aar}"; done

# AAR values files are written for aapt2; rewrite the constructs Debian's aapt (v1) rejects:
#  <id name="x"/>                         -> <item type="id" name="x"/>
#  <attr format="float" name="android:y"/> -> <attr name="android:y"/>  (v1 reads a format on android: attrs as a redefinition)
for v in "$T"/aar/main/*/res/values*/*.xml; do
  sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' "$v"
done
# v1 wants an id declared (@+id) before it is referenced; aapt2 does not: make @id/ in XML files @+id/
fix_forward_ids() {  # fix_forward_ids <res-dir>...
  local x
  for x in "${@/%//}"*/*.xml; do
    case "$x" in */values*/*) continue;; esac
    sed -i 's#"@id/#"@+id/#g' "$x"
  done
}
for r in "$T"/aar/main/*/res; do fix_forward_ids "$r"; done

explode() {  # explode <dest-dir> <aar-dir>...
  local dest=$1; shift; mkdir -p "$dest"
  for d in "$@"; do
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      if command -v unzip >/dev/null; then unzip -qo "$j" -d "$dest"; else (cd "$dest" && jar xf "$j"); fi
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}
explode "$T/classes" "$T"/aar/main/*/
explode "$T/test-classes" "$T"/aar/test/*/

# Library order for aapt: first -S wins, so app first, then dependents before their dependencies
# (the reverse of the declaration order in pom.xml, which lists dependencies first).
mapfile -t ORDER < <(grep -o '<artifactId>[^<]*</artifactId>' "$BASE/pom.xml" | sed 's/<[^>]*>//g' | tac)
SRC_RES="$BASE/src/main/res" APP_RES="$T/res-app"
rm -rf "$APP_RES"
cp -r "$SRC_RES" "$APP_RES"
fix_forward_ids "$APP_RES"
RES_ARGS=(-S "$APP_RES")
declare -A SEEN_PKG=() SEEN_DIR=()
PKGS=(com.bellelin.arch)   # the base module shares the app's resources
add_lib() {
  local d=${1%/}
  [ -n "${SEEN_DIR[$d]:-}" ] && return; SEEN_DIR[$d]=1
  local p=""; [ -f "$d/AndroidManifest.xml" ] && p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$PKG" ] && [ -z "${SEEN_PKG[$p]:-}" ]; then SEEN_PKG[$p]=1; PKGS+=("$p"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
}
for a in "${ORDER[@]}"; do for d in "$T"/aar/main/"$a"-[0-9]*/; do add_lib "$d"; done; done
for d in "$T"/aar/main/*/; do add_lib "$d"; done   # anything not named in pom.xml
EXTRA=$(IFS=:; echo "${PKGS[*]}")

mkdir -p "$T/generated-sources/r"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=$PKG
PROPS
echo "android-build.sh: $(( ${#RES_ARGS[@]} / 2 )) res dirs, ${#PKGS[@]} library R packages"
