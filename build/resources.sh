#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources, from the project root).
# Unpacks the AARs that Maven copied into target/aars, rewrites in those copies what Debian's aapt v1
# rejects, compiles src/main/res with every library's res into target/resources.ap_, writes R.java for
# the app and every library package, and puts the libraries' classes on the class path
# (target/classes for the app's libraries, target/test-classes for test-scoped ones).
set -euo pipefail
T=target
AAR=$T/aar
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$AAR" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

res_args=()
pkgs=()
for f in "$T"/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir=$AAR/$name
  if [ ! -f "$dir/.done" ] || [ "$f" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$f" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 knows no resources of API 31 and newer
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)' -exec rm -rf {} +
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e '/android:lStar/d' \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    # classes: test-scoped AARs (androidx.test) go beside the tests only
    dest=$T/classes
    case "$name" in monitor-*) dest=$T/test-classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
    touch "$dir/.done"
  fi
  case "$name" in monitor-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -J "$GEN" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" --extra-packages "$extra" -A src/main/assets \
  -I "$FRAMEWORK" -F "$T/resources.ap_"

# core's classes read ColorStateListItem_android_lStar, whose attribute aapt v1 does not know
for r in $(grep -l 'ColorStateListItem_lStar' -r "$GEN"); do
  grep -q 'ColorStateListItem_android_lStar' "$r" ||
    sed -i -E 's#^(\s*)public static( final)? int ColorStateListItem_lStar ?= ?([0-9]+);#&\n\1public static\2 int ColorStateListItem_android_lStar=\3;#' "$r"
done

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.zenlavo.evsano.photomixer
PROPS
