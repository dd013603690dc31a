#!/bin/bash
# Part of the Maven build (generate-sources): puts the unpacked AARs' classes on the class path
# (target/classes), links the app's resources with theirs through Debian's aapt (R for the app and
# for each library package) and tells Robolectric where the result is (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for aar in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -o -q "$aar" -d "$d"
    # aapt 1 knows no <id/> tag (newer AARs use it): write those ids in its <item type="id"/> form.
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -o -qq "$jar" -d $T/classes; fi
    done
  fi
done
res=(-S src/main/res)
[ -d stubs/sdk/res ] && res+=(-S stubs/sdk/res)
pkgs=()
for d in $T/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # The old support library (under MaterialEditText and SmartRefreshLayout) has AndroidX's resources under
    # older names: only its R packages are made.
    case "$d" in *"/com.android.support."*) ;; *) res+=(-S "$d/res") ;; esac
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res[@]}" -I $FRAMEWORK \
  --extra-packages "$extra" -F $T/resources.ap_
# R of the old support library packages: entries of their R.txt that AndroidX's resources lack (a few drawables,
# strings and attrs of their own) are declared as 0, "no such resource"; their classes only name them.
python3 - "$T" <<'PY'
import glob, os, re, sys
T = sys.argv[1]
for d in glob.glob(T + "/aar/com.android.support.*/R.txt"):
    pkg = re.search(r'package="([^"]+)"', open(os.path.dirname(d) + "/AndroidManifest.xml").read()).group(1)
    java = T + "/generated-sources/r/" + pkg.replace(".", "/") + "/R.java"
    if not os.path.exists(java):
        continue
    src = open(java).read()
    have, cls = set(), None
    for line in src.splitlines():
        m = re.search(r"class (\w+) \{|static final int(?:\[\])? (\w+)", line)
        if m and m.group(1):
            cls = m.group(1)
        elif m:
            have.add((cls, m.group(2)))
    for line in open(d):
        kind, cls, name, _ = line.split(" ", 3)
        if (cls, name) not in have:
            if "class %s {" % cls not in src:
                src = src.rstrip()[:-1] + "    public static final class %s {\n    }\n}\n" % cls
            decl = "public static final %s %s = %s;" % (kind, name, "{}" if kind == "int[]" else "0")
            src = src.replace("class %s {" % cls, "class %s {\n        %s" % (cls, decl), 1)
    open(java, "w").write(src)
PY
mkdir -p $T/assets; [ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lannorex.phoneapp
PROPS
