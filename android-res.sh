#!/bin/bash
# Build step run by Maven (generate-sources): unpacks each AAR that Maven copied to <build>/aars, puts its classes
# into <build>/classes (Maven leaves AARs off the class path), then Debian's aapt compiles src/main/res with every
# AAR's res/ into R classes and the resource package that Robolectric loads through test_config.properties.
set -e
out="$1"; root="$(cd "$(dirname "$0")" && pwd)"
mkdir -p "$out/classes" "$out/aars-unpacked" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(); pkgs=(com.braratra.project.online)
for aar in "$out"/aars/*.aar; do
  d="$out/aars-unpacked/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out/classes"; done
    # Debian's aapt (v1) refuses <id name=".."/> and format="" on android: attrs in these res folders.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*"[[:space:]]+(name="android:)/<attr \1/g' {} +
  fi
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$root/src/main/res" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$out/generated-sources/r" -F "$out/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.casual.pok.game\n' \
  "$root/src/main/AndroidManifest.xml" "$out/resources.ap_" > "$out/test-classes/com/android/tools/test_config.properties"
