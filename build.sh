# Run by pom.xml: unpacks the AARs, makes R and the resources apk with aapt, builds libcandies.so.
set -e
cd target
mkdir -p aar r classes test-classes/com/android/tools
for a in dependency/*.aar; do
  d=aar/$(basename $a .aar)
  unzip -qo $a -d $d
  to=classes; case $d in aar/androidx.test*) to=test-classes; esac
  unzip -qo $d/classes.jar -d $to
  if [ -d $d/res ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
  -J r -F resources.ap_ --extra-packages ${pkgs#:}
find r -name Manifest.java -delete
printf 'android_resource_apk=%s\nandroid_custom_package=com.wellenor.candylejend\n' \
  "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
gcc -shared -fPIC -o libcandies.so ../stubs/candies.c
