#!/bin/bash
# The Android steps of the Maven build, run by exec-maven-plugin in generate-sources.
#  1. Each AAR in $T/aar (copied there by maven-dependency-plugin): its classes.jar and libs/*.jar
#     are unpacked into $T/aar-classes, and $T/classes, which Maven puts first on the compile and
#     test class paths, starts each build as a fresh copy of it (no classes left from an earlier build).
#  2. Each AAR's res is copied to $T/aar-res with three rewrites that Debian's aapt 1 needs.
#     An AAR built against the old support library is jetified (relocate.py, and its layouts).
#  3. $T/gen-src: src/main/java less the files named in left-out.txt, with stubs/java; $T/gen-test:
#     src/test/java less the tests named in pending.txt.
#  4. aapt compiles src/main/res with the AARs' res into $T/resources.ap_ and writes R for the
#     app's packages and for every AAR package; an R class that src/main/java holds stays as it is.
#     retype.py then moves attr from type id 1, where aapt 1 puts it, to 4, where the code has it.
#  5. Robolectric's test_config.properties points at the resource APK, manifest and assets.
#  6. The Kotlin compiler plugins are moved to the plain compiler's packages (relocate.py).
# Usage: prepare.sh BASEDIR BUILDDIR [LEFT_OUT_LIST]
#        prepare.sh --copy-kotlin-classes BUILDDIR   (after the Kotlin compiler, before javac)
set -euo pipefail
if [ "$1" = --copy-kotlin-classes ]; then
  if [ -d "$2/kotlin-classes" ]; then cp -r "$2/kotlin-classes/." "$2/classes/"; fi
  exit 0
fi
BASE=$1
T=$2
LEFT_OUT=${3:-$BASE/left-out.txt}
# new files that wait for left-out sources, and job tests that do not pass yet (README.md)
PENDING=
[ "$LEFT_OUT" -ef "$BASE/left-out.txt" ] && [ -f "$BASE/pending.txt" ] && PENDING=$BASE/pending.txt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=co.tallato
# R classes that the code imports beside the manifest's package
APP_R_PACKAGES="de.talnolor.android co.tallato.data co.tallato.sdk org.sdmts.pronto"

# a different set of AARs than last time: unpack them all again
aars=$(cd "$T/aar" && ls *.aar | md5sum | cut -d' ' -f1)
if [ "$(cat "$T/aar-classes/.aars" 2>/dev/null)" != "$aars" ]; then
  rm -rf "$T/aar-classes" "$T/aar-x" "$T/aar-res"
fi
mkdir -p "$T/aar-classes" "$T/aar-x" "$T/aar-res"
echo "$aars" > "$T/aar-classes/.aars"

# 1 and 2: AARs
pkgs=""
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  stamp=$T/aar-classes/.aar3-$name
  if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
    rm -rf "$dir" "$T/aar-res/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # built against the old support library: jetified to the AndroidX classes
      old_refs=$(unzip -p "$jar" '*.class' 2>/dev/null | grep -ac -e 'android/support/v7/' -e 'android/support/annotation/' || true)
      if [ "${old_refs:-0}" -gt 0 ]; then
        python3 "$BASE/build-tools/relocate.py" jetify "$jar" "$jar.jetified" && mv "$jar.jetified" "$jar"
      fi
      unzip -q -o "$jar" -d "$T/aar-classes" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' 2>/dev/null || true
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      cp -r "$dir/res" "$T/aar-res/$name"
      # resource types that aapt 1 does not know (navigation graphs)
      find "$T/aar-res/$name" -mindepth 1 -maxdepth 1 -type d -name 'navigation*' -exec rm -rf {} +
      find "$T/aar-res/$name" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e \
        's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
         s#(<declare-styleable\b.*?</declare-styleable>)#my $s = $1; $s =~ s/<attr\s+format="[^"]*"\s+name="(android:[^"]*)"/<attr name="$1"/g; $s =~ s/<attr\s+name="(android:[^"]*)"\s+format="[^"]*"/<attr name="$1"/g; $s#gse'
      find "$T/aar-res/$name" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g' \
        -e 's#android\.support\.v7\.widget\.RecyclerView#androidx.recyclerview.widget.RecyclerView#g' \
        -e 's#android\.support\.v7\.widget\.Toolbar#androidx.appcompat.widget.Toolbar#g'
    fi
    touch "$stamp"
  fi
  if [ -d "$T/aar-res/$name" ] || { [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; }; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs="$pkgs $pkg"
  fi
done

rm -rf "$T/classes" "$T/kotlin-classes"
cp -al "$T/aar-classes" "$T/classes"

# 3: sources
rm -rf "$T/gen-src"
mkdir -p "$T/gen-src"
# a real folder, never a link: left-out files are deleted from it below
case "$(cd "$T/gen-src" && pwd -P)" in "$(cd "$BASE" && pwd -P)/src"*) echo "gen-src inside src" >&2; exit 1;; esac
cp -rL "$BASE/src/main/java/." "$T/gen-src/"
if [ -d "$BASE/stubs/java" ]; then cp -rL "$BASE/stubs/java/." "$T/gen-src/"; fi
if [ -f "$LEFT_OUT" ]; then
  { grep -h -v -e '^#' -e '^\s*$' "$LEFT_OUT" $PENDING || true; } | sed 's#^src/main/java/##' | (cd "$T/gen-src" && xargs -r rm -f)
fi

rm -rf "$T/gen-test"
mkdir -p "$T/gen-test"
cp -rL "$BASE/src/test/java/." "$T/gen-test/"
if [ -f "$LEFT_OUT" ]; then
  { grep -h -v -e '^#' -e '^\s*$' "$LEFT_OUT" $PENDING || true; } | { grep '^src/test/java/' || true; } | sed 's#^src/test/java/##' | (cd "$T/gen-test" && xargs -r rm -f)
fi

# 4: resources
rm -rf "$T/r-gen"
mkdir -p "$T/r-gen"
extra=$(echo $APP_R_PACKAGES $pkgs | tr ' ' '\n' | grep -v "^$APP_PACKAGE\$" | sort -u | paste -sd: -)
sargs=(-S "$BASE/src/main/res")
for d in "$T"/aar-res/*; do [ -d "$d" ] && sargs+=(-S "$d"); done
aargs=()
[ -d "$BASE/src/main/assets" ] && aargs=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${sargs[@]}" "${aargs[@]}" \
  -I "$FRAMEWORK" -J "$T/r-gen" --extra-packages "$extra" -F "$T/resources.ap_"
python3 "$BASE/build-tools/retype.py" "$T/resources.ap_" "$T/r-gen" 1 4
(cd "$T/r-gen" && find . -name R.java) | while read -r r; do
  if [ ! -f "$BASE/src/main/java/$r" ]; then
    mkdir -p "$(dirname "$T/gen-src/$r")"
    cp "$T/r-gen/$r" "$T/gen-src/$r"
  fi
done

# 5: Robolectric's view of the resources
rm -rf "$T/test-classes"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF

# 6: compiler plugins
for p in kotlin-android-extensions kotlin-parcelize-compiler; do
  src=$T/kotlin-plugins/$p.jar
  out=$T/kotlin-plugins/$p-plain.jar
  if [ ! -f "$out" ] || [ "$src" -nt "$out" ]; then
    python3 "$BASE/build-tools/relocate.py" kotlin-plugin "$src" "$out"
  fi
done
