#!/usr/bin/env bash
# Makes R (the app's and each AAR's package) and the resource package with Debian's aapt.
# Usage: aapt.sh AARS_DIR R_OUT_DIR RESOURCES_AP
set -euo pipefail
aars=$1; out=$2; ap=$3
cd "$(dirname "$0")"
mkdir -p "$out"
args=()
packages=()
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -J "$out" -F "$ap"
