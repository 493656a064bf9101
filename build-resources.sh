#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs that Maven copied into target/aar, puts
# their classes into target/classes (on every class path), and links the app's resources with
# theirs through Debian's aapt, giving R for javac and a resource APK for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD/target
res=(-S src/main/res)
pkgs=()
mkdir -p "$top/classes" "$top/generated-sources/r" "$top/test-classes/com/android/tools"
for aar in "$top"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$top/classes"; fi
  if [ -d "$dir/res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    pkgs+=("$pkg")
    # The old support library's resources repeat androidx's under the same names: its R is
    # generated from androidx's.
    case $pkg in android.support.*) ;; *) res+=(-S "$dir/res") ;; esac
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$top/generated-sources/r" -F "$top/resources.ap_"
cat > "$top/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$top/resources.ap_
android_custom_package=com.rennolix.sxdownloader.freedownloader.videodownloader
END
