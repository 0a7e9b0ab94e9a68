#!/bin/bash
# Called by Maven (generate-sources) after the AARs are copied into target/aar/.
# AAR classes -> target/classes; aapt -> R classes (app + every library with resources) and the
# resources apk that Robolectric loads (named in src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail; cd "$(dirname "$0")"
command -v aapt >/dev/null || { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt >/dev/null; }
T=target; mkdir -p $T/classes $T/r
for a in $T/aar/*.aar; do d=${a%.aar}/; unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d "$d"res ] && RES+=" -S ${d}res" && PKGS+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml)"
done
# aapt1 (Debian, Android 10) rejects aapt2-era syntax in AAR res: <macro> (inlined here), <id name=../>,
# format= on android: attrs, forward @id/ refs, percent <dimen>; so patch the unpacked copies.
rm -rf $T/aar/*/res/*-v3[2-9]*   # these need a framework newer than API 31
perl -0777 -pi -e 'BEGIN{for my $f(@ARGV){open F,$f;local $/;my $c=<F>;$M{$1}=$2 while $c=~/<macro name="([^"]+)">([^<]*)</g}}
  1 while s/\@macro\/(\w+)/$M{$1}/g; s/\s*<macro [^>]*>[^<]*<\/macro>//g; s/<id name=("[^"]+")\s*\/>/<item type="id" name=$1\/>/g;
  s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/="\@id\//="\@+id\//g;
  s/<dimen name=("[^"]+")>([\d.]+%)<\/dimen>/<item type="dimen" format="fraction" name=$1>$2<\/item>/g' $(find $T/aar -path '*/res/*.xml')
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $T/android-31.jar -S src/main/res $RES \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) --extra-packages "com.obtarel.haitianbible.trivia$PKGS" -J $T/r -F $T/resources.ap_
javac -nowarn -d $T/classes $(find $T/r -name R.java)
