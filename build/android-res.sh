#!/usr/bin/env bash
# aar classes -> target/(test-)classes; aapt -> R.java and target/app.ap_, which Robolectric loads.
set -euo pipefail
cd "${1:-.}"; base=$(pwd); T=$base/target

res=(-S "$base/src/main/res"); pkgs=()
extract() { # $1=aar -> unpacked to $d; its classes.jar + libs/*.jar -> dir $2
  d="$T/aar/$(basename "$1" .aar)"
  rm -rf "$d"; mkdir -p "$d" "$2"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  rm -f "$2/module-info.class"
}
main=$(tr ':' '\n' < "$T/aars-main.txt")
for a in $main; do
  extract "$a" "$T/classes"
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
for a in $(tr ':' '\n' < "$T/aars-all.txt"); do
  if ! grep -qxF "$a" <<<"$main"; then extract "$a" "$T/test-classes"; fi
done

mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/app.ap_" \
  --extra-packages "$(printf "%s\n" "${pkgs[@]}" | sort -u | paste -sd:)"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.aldator.camera.translator
PROPS
