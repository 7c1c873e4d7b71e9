#!/bin/bash
# Builds R (for the app and each AAR package) and the compiled resources that Robolectric loads,
# with Debian's aapt, and puts each AAR's classes on the class path (target/classes).
set -e
target="$1"; base="$(dirname "$target")"
gen="$target/generated-sources/r"; res="$target/aar-res"
rm -rf "$gen" "$res" "$target/aars"; mkdir -p "$gen" "$res" "$target/classes"
for f in "$target"/aar-files/*.aar; do
  d="$target/aars/$(basename "$f" .aar)"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
done
dirs=(); pkgs=()
for aar in "$target"/aars/*/; do
  name=$(basename "$aar")
  [ -f "$aar/classes.jar" ] && (cd "$target/classes" && jar xf "$aar/classes.jar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  # the support library's attributes clash with androidx core's: its res stays out, its R is made
  case "$name" in com.android.support.*|android.arch.*) continue;; esac
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$res/$name"
    grep -rl '<id name=' "$res/$name" | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    dirs+=(-S "$res/$name")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.ixretix.parentapp$' | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${dirs[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  -F "$target/resources.ap_" --extra-packages "$extra"
