#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the support-library AARs onto the class paths, has
# Debian's aapt make R and the resources .ap_, and tells Robolectric where they are.
set -eu
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar"

# unpack NAME.aar into target/aar/NAME and its jars into the class folder given second
unpack() {
    dir=$T/aar/$(basename "$1" .aar)
    [ -d "$dir" ] && return
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
}

res=() packages=()
for aar in "$T"/aars/*.aar; do
    unpack "$aar" "$T/classes"
    dir=$T/aar/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# test-only AARs (Robolectric's androidx.test parts) go to the test classes
for aar in "$T"/test-aars/*.aar; do
    [ -e "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -A src/main/assets --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.BrideRix
EOF
