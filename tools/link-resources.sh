#!/usr/bin/env bash
# Compiles the app's and the AARs' resources with Debian's aapt2 and links them against framework-res.apk.
# The ids of the project's own R files (com/talnono/consumer/R.java, androidx/recyclerview/R.java) are kept
# through --stable-ids; those two files are compiled as they are and aapt2's copies of them are dropped.
# Usage: tools/link-resources.sh <project dir> <build dir>   (Maven runs it in generate-sources)
set -euo pipefail
base=${1:-.}
cd "$base"
target=${2:-target}
out=$target/aapt
aars=$target/aars
gen=$target/generated-sources/r
rm -rf "$out" "$gen" "$aars"
mkdir -p "$target/classes" "$target/test-classes"

# Each AAR: unpacked under aars/<name>/, its classes (and libs/*.jar) into classes/ (test AARs: test-classes/).
unpack() {
  local aar=$1 dest=$2 name
  name=$(basename "$aar" .aar)
  mkdir -p "$aars/$name"
  unzip -qo "$aar" -d "$aars/$name"
  for jar in "$aars/$name"/classes.jar "$aars/$name"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -d "$dest" || [ $? -eq 11 ]; }
  done
  return 0
}
for aar in "$target"/aar-files/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/test-aar-files/*.aar; do unpack "$aar" "$target/test-classes"; done
[ -d "$target/test-aar-files" ] && rm -rf "$aars"/monitor
mkdir -p "$out/flat" "$gen" "$target/test-classes/com/android/tools"
framework=/usr/share/android-framework-res/framework-res.apk

# Stable ids from the project's R files: "pkg:type/name = 0x7f......".
python3 - "$out/stable-ids.txt" <<'PY'
import re, sys
out = open(sys.argv[1], "w")
for path, pkg in (("src/main/java/com/talnono/consumer/R.java", "com.talnono.consumer"),
                  ("src/main/java/androidx/recyclerview/R.java", "com.talnono.consumer")):
    kind = None
    for line in open(path):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static (?:final )?int (\w+) = (-?\d+|0x[0-9a-fA-F]+);", line)
        if m and kind != "styleable":
            out.write(f"{pkg}:{kind}/{m.group(1)} = 0x{int(m.group(2), 0) & 0xffffffff:08x}\n")
PY
sort -u -o "$out/stable-ids.txt" "$out/stable-ids.txt"

links=()
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
    links+=(-R "$out/flat/$name.zip")
  fi
done
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o "$out/flat/app.zip"
  links+=(-R "$out/flat/app.zip")
fi
packages+=(com.zenrovex.indiasdk com.app.imagepickerlibrary)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.talnono.consumer | paste -sd: -)

aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${links[@]}" --java "$gen" --non-final-ids --stable-ids "$out/stable-ids.txt" \
  --extra-packages "$extra" -o "$out/app.apk"

# The project's own R files are the ones compiled.
rm -f "$gen/com/talnono/consumer/R.java" "$gen/androidx/recyclerview/R.java"

cat > "$target"/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(cd "$out" && pwd)/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.talnono.consumer
PROPS
