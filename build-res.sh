#!/bin/sh
# Runs in generate-sources (cwd = project basedir) after maven-dependency-plugin copied the .aar files to target/aar/{main,test}/.
set -e
# unzip is much faster than one JVM per archive; fall back to the JDK's jar tool
x() { if command -v unzip >/dev/null; then unzip -q -o "$1"; else jar xf "$1"; fi; }
FW=/usr/share/android-framework-res/framework-res.apk
T=${T:-target}
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/res-patched
# 0. unpack each copied .aar into a directory of the same name
for a in $T/aar/main/*.aar $T/aar/test/*.aar; do
  if [ ! -f "$a" ]; then continue; fi
  d=${a%.aar}; rm -rf $d; mkdir -p $d; (cd $d && x "$OLDPWD/$a")
done
# 1. AAR classes (classes.jar + libs/*.jar): main -> target/classes, test-only (androidx.test:monitor...) -> target/test-classes
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for j in $T/aar/$scope/*/classes.jar $T/aar/$scope/*/libs/*.jar; do
    if [ -f "$j" ]; then (cd $dest && x "$OLDPWD/$j"); fi
  done
done
rm -rf $T/classes/META-INF $T/test-classes/META-INF
# 2. aapt: app res first (highest priority), then every AAR res/ dir; one R class per AAR package
S="-S src/main/res"; PKGS=""
for d in $T/aar/main/*/; do
  d=${d%/}; [ -d $d/res ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  PKGS="$PKGS${PKGS:+:}$pkg"
  r=$T/res-patched/$(basename $d); rm -rf $r; cp -r $d/res $r
  # aapt1 + API-29 framework-res has no android:lStar (API 31): drop it from core's ColorStateListItem styleable
  grep -rl 'android:lStar' $r | xargs -r sed -i '/<attr name="android:lStar"\/>/d'
  # aapt1 does not know the aapt2 shorthand <id name="x"/>
  grep -rl '<id name=' $r | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
  S="$S -S $r"
done
rm -rf $T/generated-sources/r/*
set -x
aapt package -f -m --auto-add-overlay --extra-packages "$PKGS" \
  -M src/main/AndroidManifest.xml $S -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_
{ set +x; } 2>/dev/null
# re-add the dropped styleable index as alias of the app-namespace lStar (same meaning)
find $T/generated-sources/r -name R.java | xargs grep -l 'ColorStateListItem_lStar' | xargs -r sed -i \
  's/^\(\s*public static final int ColorStateListItem_lStar\s*=\s*\([0-9]*\);\)/\1 public static final int ColorStateListItem_android_lStar = \2;/'
# 3. Robolectric binary-resources config
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=app.resources
PROPS
echo "aapt OK: $(echo $PKGS | tr ':' '\n' | wc -l) extra R packages"
