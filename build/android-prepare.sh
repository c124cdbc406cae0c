#!/usr/bin/env bash
# Android part of the Maven build, run by exec-maven-plugin in generate-sources.
# Args: <basedir> <build dir> <resources apk> <folder of the jetifier's jars>
# (after dependency:copy-dependencies put every AAR, transitively, in <build dir>/aar/<scope>/)
#  0. lays out the sources in the build: src/main/java less the paths of build/excluded-sources.txt, as links
#     in <build dir>/app-sources (the pom's source directory);
#  1. rewrites the libraries built on the old support library to AndroidX (jetifier), then puts the classes of every
#     AAR on the class paths (compile/runtime AARs into target/classes, test AARs into target/test-classes);
#  2. links src/main/res + every compile/runtime AAR's res/ against API 29's framework-res.apk with aapt v1 into the
#     resources apk Robolectric loads, and writes R.java for the app's two packages and for each library package
#     whose R some library bytecode references.
set -euo pipefail
base=$1; out=$2; apk=$3; jetcp=$4
aars=$out/aar
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

# 0. sources in the build
src=$out/app-sources
rm -rf "$src"; mkdir -p "$src"
(cd "$base" && find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | sort) |
  awk 'NR == FNR { sub(/#.*/, ""); gsub(/[ \t]+$/, ""); if ($0 != "") ex[++n] = $0; next }
       { for (i = 1; i <= n; i++) if (index($0, ex[i]) == 1) next; print }' "$base/build/excluded-sources.txt" - |
  while read -r f; do
    rel=${f#src/main/java/}
    mkdir -p "$src/$(dirname "$rel")"
    ln -s "$base/$f" "$src/$rel"
  done
echo "sources in the build: $(find "$src" -type l | wc -l)"

# unzip each AAR copied by dependency:copy-dependencies (target/aar/<scope>/x-1.0.aar -> target/aar/<scope>/x-1.0/)
unzip_aar() { # <aar dir> <archive to unzip there>
  rm -rf "$1"; mkdir -p "$1"; unzip -qq -o "$2" -d "$1"
}
for a in "$aars"/{compile,runtime,test}/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then unzip_aar "$d" "$a"; fi
done

# jetifier: a library whose classes name android.support / android.arch types that no library defines (AndroidX
# itself keeps some AIDL interfaces there) is built on the old support library (Mosby, Facebook, ...): it is rewritten
# to AndroidX by build/Jetify.java into target/aar/jetified/, and that copy is the one unzipped and used.
# (.jar files in target/aar/compile/ are plain jars the pom copies there for this: Mosby's mvp-common.)
jet=$aars/jetified
mkdir -p "$jet"
jars=("$aars"/compile/*.jar)
defined=$(mktemp); refs=$(mktemp); trap 'rm -f "$defined" "$refs"' EXIT
for j in "$aars"/{compile,runtime}/*/classes.jar "${jars[@]}"; do
  [ -f "$j" ] && unzip -Z1 "$j" 'android/*' 2>/dev/null || true
done | sed -n 's/\.class$//p' | sort -u > "$defined"
uses_support() { # <classes.jar or jar>
  unzip -p "$1" '*.class' 2>/dev/null | grep -aoE '(^|[^A-Za-z0-9_/$])L?android/(support|arch)/[A-Za-z0-9_/$]+' |
    sed -E 's#^.*(android/)#\1#' | sort -u | comm -23 - "$defined" > "$refs" || true
  [ -s "$refs" ]
}
source_of() { # <aar or jar>: its jetified copy if there is one
  local j=$jet/$(basename "$1")
  if [ -f "$j" ] && [ "$j" -nt "$1" ]; then echo "$j"; else echo "$1"; fi
}
pairs=()
for a in "$aars"/compile/*.aar "$aars"/runtime/*.aar "${jars[@]}"; do
  [ -f "$a" ] || continue
  j=$jet/$(basename "$a")
  if [ -f "$j" ] && [ "$j" -nt "$a" ]; then continue; fi
  if [ -f "$j.plain" ] && [ "$j.plain" -nt "$a" ]; then continue; fi   # checked before: no support types
  c=$a; [[ $a == *.aar ]] && c=${a%.aar}/classes.jar
  if uses_support "$c"; then pairs+=("$a" "$j"); else touch "$j.plain"; fi
done
if [ ${#pairs[@]} -gt 0 ]; then
  java -cp "$jetcp/*" "$base/build/Jetify.java" "${pairs[@]}" 2>&1 | grep -v '^Note: '
fi
for a in "$aars"/compile/*.aar "$aars"/runtime/*.aar; do
  [ -f "$a" ] || continue
  s=$(source_of "$a")
  if [ "$s" != "$a" ] && [ "$s" -nt "${a%.aar}" ]; then unzip_aar "${a%.aar}" "$s"; fi
done

# 1. AAR classes
extract() { # <aar dir> <dest>
  local jar
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
mkdir -p "$out/classes" "$out/test-classes"
for d in "$aars"/compile/*/; do [ -d "$d" ] && extract "${d%/}" "$out/classes"; done
for d in "$aars"/runtime/*/; do [ -d "$d" ] && extract "${d%/}" "$out/classes"; done
for d in "$aars"/test/*/; do [ -d "$d" ] && extract "${d%/}" "$out/test-classes"; done
for j in "${jars[@]}"; do [ -f "$j" ] && unzip -qq -o "$(source_of "$j")" -x 'META-INF/*' -d "$out/classes"; done

# 2. resources
res=(-S "$base/src/main/res")      # first -S wins on a duplicate resource: the app's own res/ goes first
assets=()
[ -d "$base/src/main/assets" ] && assets+=(-A "$base/src/main/assets")
classes=$(mktemp); trap 'rm -f "$defined" "$refs" "$classes"' EXIT
for j in "$aars"/compile/*/classes.jar "$aars"/runtime/*/classes.jar; do [ -f "$j" ] || continue; unzip -p "$j" '*.class' >> "$classes" 2>/dev/null || true; done
# + packages of stand-ins in stubs/ that read their own R (their attrs are in src/main/res)
pkgs=(nl.zalnefen.android.base com.cooltechworks.views.shimmer)
for d in "$aars"/compile/*/ "$aars"/runtime/*/; do   # AARs in alphabetical order of artifactId-version
  [ -d "$d" ] || continue
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  # aapt v1 writes the full R (every symbol) for each extra package: only emit those some bytecode uses
  if grep -aqF "${pkg//.//}/R\$" "$classes"; then pkgs+=("$pkg"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res[@]}" "${assets[@]}" \
  -J "$out/generated-sources/r" \
  --extra-packages "$extra" \
  --output-text-symbols "$out" \
  -F "$apk"
echo "aapt: $apk, R.java for $(find "$out/generated-sources/r" -name R.java | wc -l) packages"
