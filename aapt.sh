#!/bin/bash
# Runs at generate-sources, after maven-dependency-plugin copied every AAR (all scopes) into target/aar/.
# 1) AAR classes (classes.jar + libs/*.jar) -> target/classes   2) aapt: R.java for app + every library package, res apk
# 3) com/android/tools/test_config.properties: the only keys Robolectric 4.18.1 reads are
#    android_merged_manifest, android_resource_apk, android_custom_package (assets come from the apk, add -A dir to aapt).
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] && [ -d /usr/share/fonts/truetype/dejavu ] || { echo "need: apt-get install -y aapt android-framework-res fonts-dejavu-core" >&2; exit 1; }
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/assets/fonts
# Font assets: each font the code names is a copy of one of Debian's DejaVu faces (fonts-dejavu-core), in turn.
D=/usr/share/fonts/truetype/dejavu; F=($D/DejaVuSans.ttf $D/DejaVuSerif.ttf $D/DejaVuSansCondensed.ttf $D/DejaVuSerif-Italic.ttf $D/DejaVuSansMono.ttf $D/DejaVuSans-Oblique.ttf)
i=0; grep -rhoE '"fonts/[^"]*"' src/main/java | tr -d '"' | LC_ALL=C sort -u | while IFS= read -r n; do cp "${F[$((i++ % 6))]}" "$T/assets/$n"; done
S=(-S src/main/res); P=()
for f in $T/aar/*.aar; do
  a=${f%.aar}/; rm -rf "$a"; unzip -qo "$f" -d "$a"
  for j in "$a"classes.jar "$a"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$a"res ] && [ -n "$(ls -A "$a"res)" ]; then
    S+=(-S "$a"res); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a"AndroidManifest.xml | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" -I $FW \
  -A $T/assets -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${P[*]}")" -F $T/resources.ap_
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
P
