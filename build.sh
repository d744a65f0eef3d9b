#!/bin/sh -e
C=node_modules/@capacitor/android/capacitor/src/main
D=target/dependency
mvn -q dependency:copy-dependencies
mkdir -p target/r
for a in $D/*.aar; do
x=${a%.aar}; unzip -qo $a -d $x; unzip -qo $x/classes.jar -d target/classes
[ -d $x/res ] && S="$S -S $x/res" && P="$P:$(grep -o 'package="[^"]*' $x/AndroidManifest.xml | cut -c10-)"
done
sed -i 's/<id /<item type="id" /' $D/*/res/values/*.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $S -A src/main/assets -A $C/assets -I $D/android-all-*.jar -F target/app.apk -m -J target/r --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp "target/classes:$D/*" $(find target/r $C/java -name '*.java')
mvn test
