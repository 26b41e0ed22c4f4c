#!/bin/bash
# The resource step: Debian's aapt2 compiles each library's res/ and the app's src/main/res,
# then links them into one resource file (resources.ap_) and the R classes of the app and of
# every library, keeping the numeric ids listed in src/main/stable-ids.txt.
# Arguments: <src/main> <unpacked AARs> <target> <Android jar holding the framework resources>
set -e
main="$1"; aars="$2"; target="$3"; framework="$4"
flat="$target/aapt/flat"; gen="$target/generated-sources/r"
rm -rf "$target/aapt" "$gen"
mkdir -p "$flat" "$gen"
links=(); packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
    links+=(-R "$flat/$name.zip")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
if [ -d "$main/res" ]; then
  aapt2 compile --dir "$main/res" -o "$flat/app.zip"
  links+=(-R "$flat/app.zip")
fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt2 link -I "$framework" --auto-add-overlay "${links[@]}" \
  --manifest "$main/AndroidManifest.xml" --java "$gen" --extra-packages "$extra" \
  --stable-ids "$main/stable-ids.txt" --non-final-ids -o "$target/resources.ap_"
cp "$main/AndroidManifest.xml" "$target/AndroidManifest.xml"
