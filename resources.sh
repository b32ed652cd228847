#!/usr/bin/env bash
# Run by Maven: unpacks the AARs' classes; aapt makes R and the resource table.
set -eu
cd target
mkdir -p classes gen
for aar in aar/*.aar; do
  mkdir -p ${aar%.aar}
  (cd ${aar%.aar} && jar xf ../../$aar && cd ../../classes && jar xf ../${aar%.aar}/classes.jar)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  -S aar/appcompat-v7/res --extra-packages android.support.v7.appcompat \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_
