#!/usr/bin/env bash
# The Android steps Maven has no plugin for, run in generate-sources:
# - each AAR's classes (and libs/*.jar) -> target/classes, test AARs' -> target/test-classes;
# - Debian's aapt2 links src/main/res with the AARs' res into target/resources.ap_ and writes
#   the R classes of the app and of each library that has resources;
# - Robolectric's com/android/tools/test_config.properties.
# Argument: the framework-res.apk to link against.
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
t=target

unpack() { # $1 = dir of AARs, $2 = class output dir
  local aar tmp
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    tmp=$t/unpacked/$(basename "$aar" .aar)
    if [[ ! -d $tmp ]]; then
      mkdir -p "$tmp"
      unzip -q -o "$aar" -d "$tmp"
    fi
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [[ -f $jar ]] || continue
      # unzip exits 11 (and says so) when a jar has nothing to match, e.g. no Kotlin module
      unzip -qq -o "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || (($? == 11))
      unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || (($? == 11))
    done
  done
}
unpack $t/aars $t/classes
unpack $t/test-aars $t/test-classes

# Resources: libraries first as overlays, the app last so its values win.
rm -rf $t/aapt $t/generated-sources/r
mkdir -p $t/aapt $t/generated-sources/r
links=()
for dir in $t/unpacked/*/; do
  name=$(basename "$dir")
  [[ -f $t/aars/$name.aar && -d $dir/res ]] || continue
  aapt2 compile --dir "$dir/res" -o "$t/aapt/$name.zip"
  links+=(-R "$t/aapt/$name.zip")
done
aapt2 compile --dir src/main/res -o $t/aapt/app.zip
links+=(-R $t/aapt/app.zip)
aapt2 link -o $t/resources.ap_ -I "$framework" --manifest src/main/AndroidManifest.xml \
  --output-text-symbols $t/aapt/R.txt --auto-add-overlay "${links[@]}"

# R classes from the one link: the app's holds every symbol; each library's holds the symbols
# of its own R.txt (those its classes read), with the linked values.
r_class() { # $1 = package, then the R.txt files naming its symbols
  local package=$1 out=$t/generated-sources/r/${1//.//}/R.java
  shift
  mkdir -p "$(dirname "$out")"
  cat "$@" | sort -u -k2,3 | awk -v package="$package" '
    BEGIN { printf "package %s;\n\npublic final class R {\n", package }
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); value[$2 " " $3] = v; next }
    ($2 " " $3) in value {
      if ($2 != class) { if (class != "") print "  }"; class = $2; print "  public static final class " class " {" }
      print "    public static final " $1 " " $3 " = " value[$2 " " $3] ";"
    }
    END { print "  }\n}" }
  ' $t/aapt/R.txt - > "$out"
}
r_class com.qualevik.shop $t/aapt/R.txt
r_class com.example.addressselector $t/aapt/R.txt
declare -A symbols
for dir in $t/unpacked/*/; do
  name=$(basename "$dir")
  [[ -f $t/aars/$name.aar && -s $dir/R.txt ]] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  symbols[$package]+=" $dir/R.txt"
done
for package in "${!symbols[@]}"; do r_class "$package" ${symbols[$package]}; done

mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.qualevik.shop
EOF
