#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path) and runs Debian's aapt: R classes for the app and
# each library, and the resources apk that Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${T:-target}")  # build directory (another one lets a second build run beside this one)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
res_args=() packages=()
unpack() { # aar, class output dir
  local aar=$1 out=$2 dir="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -d "$out" -x 'META-INF/*' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]
  done
  # the old support libraries serve only the classes that refresh-layout-kernel needs; their res repeats androidx's
  case "$dir" in *-28.0.0) return ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 10 reads <item type="id"> but not <id> inside values
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in "$T"/aars/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/test-aars/*.aar; do  # test-scope AARs (androidx.test:monitor)
  [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done
# R classes of the first-commit SDK code, from the app's resources
packages+=(com.draletro.opensdk com.draletro.ui com.privilin.hmcp com.controller.gamepad)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -I "$FRAMEWORK" \
  --extra-packages "$extra" $( [ -d src/main/assets ] && echo -A src/main/assets ) -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.bralatro.qfyyx
PROPS
