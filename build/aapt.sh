#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R and the resource apk with Debian's aapt.
# Called by the build (maven-antrun-plugin, generate-sources) with the target folder as $1.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"; work="$target/aar-x"; classes="$target/classes"; testclasses="$target/test-classes"
mkdir -p "$work" "$classes" "$testclasses"
resdirs=(); pkgs=()
for aar in "$aars"/*.aar; do
  name="$(basename "$aar" .aar)"; dir="$work/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    # aapt 1 reads aapt2's resource syntax only after these fixes
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]*")#<attr $1#g; s#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  out="$classes"; case "$name" in androidx.test*) out="$testclasses";; esac
  mkdir -p "$out/META-INF/aars"
  if [ ! -f "$out/META-INF/aars/$name" ]; then
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    touch "$out/META-INF/aars/$name"
  fi
  # the old support library is there for its classes (ARouter calls them); AndroidX holds the same resources
  case "$name" in com.android.support.*) ;; *)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi;;
  esac
  if [ -s "$dir/R.txt" ]; then
    pkg="$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    pkgs+=("$pkg")
  fi
done
own="cn.com.broadlink.uiwidget:com.norvidor.acfreedom:cn.com.broadlink.unify.libs.data_logic:cn.com.broadlink.unify.libs.online_h5"
extra="$own$(printf ':%s' "${pkgs[@]}")"
rdir="$target/generated-sources/r"; mkdir -p "$rdir" "$target/res-apk"
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
# Cordova's own cordova.js, taken from the npm package of the same version as org.apache.cordova:framework
cdv="$target/cordova-assets"
if [ ! -f "$cdv/js/cordova.js" ]; then
  mkdir -p "$cdv/js" "$target/npm"
  (cd "$target/npm" && npm pack --silent cordova-android@10.1.1 >/dev/null)
  tar -xzf "$target/npm/cordova-android-10.1.1.tgz" -O package/templates/project/assets/www/cordova.js > "$cdv/js/cordova.js"
fi
assets+=(-A "$cdv")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$root/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  --custom-package cn.com.broadlink.unify.app --extra-packages "$extra" \
  -J "$rdir" -F "$target/res-apk/resources.ap_"
