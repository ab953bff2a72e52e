#!/bin/bash
# Links the app's and the AARs' resources with Debian's aapt: R.java for each package, and
# resources.ap_. Before that it pins the generated R to the decompiled R$*.java files of the tree:
# every id of R$id is defined and keeps its value, and every other R$<type> entry whose resource
# exists keeps its value (res-pin/values/public.xml).
set -e
top=$(cd "$(dirname "$0")/.." && pwd)
cd "$1"
src=$top/src/main/java
sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' aar/*/res/values/values.xml
mkdir -p res-pin/values
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for f in $src/com/caldalia/android/ufamily/R\$*.java $src/com/google/android/material/R\$*.java; do
    type=${f##*R\$}; type=${type%.java}
    grep -oE 'int [A-Za-z0-9_]+ = (0x[0-9a-fA-F]+|[0-9]+);' "$f" | while read -r _ name _ value; do
      value=${value%;}
      hex=$(printf '0x%08x' "$value")
      if [ "$type" = id ]; then
        echo "  <item type=\"id\" name=\"$name\"/>"
      elif ! ls $top/src/main/res/$type*/"$name".* >/dev/null 2>&1 &&
           ! grep -qs "<$type name=\"$name\"" $top/src/main/res/values/*.xml aar/*/res/values/values.xml; then
        continue
      fi
      echo "  <public type=\"$type\" name=\"$name\" id=\"$hex\"/>"
    done
  done
  echo '</resources>'
} > res-pin/values/public.xml
S=; P=
for d in aar/*/; do
  [ -d "$d/res" ] || continue
  S="$S -S $d/res"
  P="$P:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M $top/src/main/AndroidManifest.xml -S res-pin -S $top/src/main/res $S \
  -A $top/src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --extra-packages "${P#:}:com.caldalia.android.mcas:org.linphone.core:com.hyphenate.easeui" -F resources.ap_
