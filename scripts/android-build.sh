#!/usr/bin/env bash
# Android steps that Maven has no plugin for, run by pom.xml in generate-sources:
#  1. unpack every AAR that maven-dependency-plugin copied to target/aars, its classes into target/classes;
#  2. make R.java (app and every library package) and the resource APK with Debian's aapt;
#  3. write Robolectric's test_config.properties, so tests find that APK and the manifest.
# Usage: scripts/android-build.sh <target dir> <manifest> <app res dir>
set -euo pipefail
target=$1 manifest=$2 res=$3
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars unpacked=$target/aar classes=$target/classes
rsrc=$target/generated-sources/r apk=$target/resources.ap_

mkdir -p "$unpacked" "$classes" "$rsrc"
res_args=() packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # aapt 1 (API 29) reads neither <id name=..> nor the API 31 attribute android:lStar.
    if [ -d "$dir/res" ]; then
      { grep -rl --include='*.xml' -e '<id name=' -e 'android:lStar' "$dir/res" || true; } | while read -r f; do
        sed -i -e 's/<id name=/<item type="id" name=/g' -e '/<attr name="android:lStar"/d' "$f"
      done
    fi
    touch "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$res" "${res_args[@]}" \
  -I "$framework" -J "$rsrc" --extra-packages "$extra" -F "$apk"

mkdir -p "$target/test-classes/com/android/tools"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$apk
android_merged_manifest=$(readlink -f "$manifest")
android_custom_package=$app_pkg
EOF
