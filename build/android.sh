#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and links the resources with Debian's aapt.
# Arguments: the build directory (target) and framework-res.apk. Run by Maven at generate-sources.
set -euo pipefail
T=$1 FRAMEWORK=$2
BASE=$(cd "$T/.." && pwd)
X=$T/aar/x
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=() packages=()
for aar in "$T"/aar/all/*.aar; do
  name=$(basename "$aar" .aar) dir=$X/$(basename "$aar" .aar)
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  if [ -f "$T/aar/main/$name.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && jar xf "$j")
  done
  if [ "$out" = "$T/test-classes" ]; then
    rm -f "$out"/META-INF/*.kotlin_module
  elif [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  fi
done
# aapt 1 reads the AARs' resources once three aapt2-only forms are rewritten
find "$X" -path '*/res/values*/*.xml' -exec perl -0pi -e \
  's/(<attr\s+)format="[^"]*"\s+(name="android:[^"]*")/$1$2/g; s/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<id\s+name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g' {} +
find "$X" -path '*/res/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${res[@]}" "${assets[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
