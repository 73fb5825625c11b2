#!/bin/bash
# Run by Maven at generate-sources: unpacks the AARs that it copied to target/aar, makes R with
# Debian's aapt, and makes target/stub.p12, the key store of the server replacement in stubs/.
set -e
cd target
mkdir -p classes test-classes r
res= pkgs=
for aar in aar/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  case $dir in */monitor-*|*/espresso-*) out=test-classes ;; *) out=classes ;; esac
  unzip -qo "$dir/classes.jar" -d $out
  if [ -d "$dir/res" ]; then
    grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/'
    res="$res -S $dir/res"
  fi
  [ -s "$dir/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
  -J r --extra-packages "${pkgs#:}" -F resources.ap_
[ -f stub.p12 ] || keytool -genkeypair -keystore stub.p12 -storetype PKCS12 -storepass changeit \
  -alias stub -keyalg RSA -dname CN=status-api.example -ext SAN=dns:status-api.example -validity 3650
