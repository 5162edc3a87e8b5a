#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs are copied to target/aars: unpacks each,
# puts its classes into target/classes, and runs Debian's aapt once over the app's and the
# libraries' resources. That writes the R classes, target/resources.ap_ and the config file through
# which Robolectric finds the manifest, resources and assets.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$target/classes"
  fi
  if [ -d "$dir/res" ]; then
    # aapt 1 does not know the <id name="..."/> tag of newer AARs.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # The first commit holds these two R classes itself.
    case $package in
      androidx.cardview|androidx.lifecycle.viewmodel.ktx) ;;
      *) packages+=("$package") ;;
    esac
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" -A "$base/src/main/assets" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.lornedex.answer
CONFIG
