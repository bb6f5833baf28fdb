#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin wrote
# target/aars (the AAR files, ':'-separated). Needs Debian's aapt + android-framework-res.
set -e
cd target
# R ids can change with any res edit and javac inlines them: never keep classes built earlier
rm -rf aar r classes test-classes
mkdir aar r
S= P=
for a in $(tr : ' ' < aars); do
  d=aar/$(basename $a .aar)
  unzip -qo $a -d $d
  # AAR code goes to target/classes, which is on javac's and surefire's class path
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d classes; done
  [ ! -d $d/res ] || S="$S -S $d/res"
  P="$P $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
[ ! -d ../src/main/assets ] || S="$S -A ../src/main/assets"
# aapt v1 rejects some aapt2-era XML: <id .../>, @id/ forward references, format= on android: attrs
find aar -name '*.xml' | xargs sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/"@id\//"@+id\//g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk
# aapt wrote the app's R.java with every merged id; each library package gets an R whose
# nested classes extend the app's (static fields resolve through the superclass).
A=$(find r -name R.java)
B=$(dirname ${A#r/} | tr / .)
sed -i 's/public static final class/public static class/' $A
T=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' $A)
for p in $P; do
  f=r/$(echo $p | tr . /)/R.java
  mkdir -p ${f%/R.java}
  { echo "package $p; public final class R {"
    for t in $T; do echo "public static class $t extends $B.R.$t {}"; done
    echo "}"; } > $f
done
javac -nowarn -d classes $(find r -name R.java)
