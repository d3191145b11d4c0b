#!/usr/bin/env bash
# Android steps of the Maven build, run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied every AAR dependency (and kotlin-android-extensions) to target/aars.
# The build folder is the first argument (default target).
#  1. unpack each AAR; its classes.jar (and libs/*.jar) go into target/classes, which is on the
#     compile and test class paths (Maven itself never puts an AAR there);
#  2. link app + AAR resources with aapt against the API 29 framework-res into target/resources.ap_
#     (Robolectric reads it through com/android/tools/test_config.properties) and generate R for the
#     app packages and for every AAR package that has an R.txt; compile R into target/classes;
#  3. undo the com.intellij relocation in kotlin-android-extensions (built for the shaded
#     kotlin-compiler-embeddable) so that kotlin-maven-plugin's unshaded kotlin-compiler can load it,
#     and point SmartRefreshLayout's support-library references at AndroidX.
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
EXTRA_APP_PACKAGES=com.welrozo.tv.player.app   # R is generated in the manifest package and in these

if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "android-prep: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi

# target/classes is rebuilt from scratch (kotlinc recompiles everything anyway); target/aars is
# emptied on exit so that AARs of an earlier dependency set never linger into the next build
trap 'rm -rf "$T/aars"' EXIT
rm -rf "$T/aar" "$T/gen" "$T/classes"
mkdir -p "$T/aar" "$T/gen" "$T/classes"
res=()
pkgs=("$EXTRA_APP_PACKAGES")
for a in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt2's shorthand <id name="x"/> is unknown to aapt 1
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FW" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/gen" -F "$T/resources.ap_"
javac -nowarn --release 8 -d "$T/classes" $(find "$T/gen" -name R.java)

cat > "$T/Rename.java" <<'EOF'
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Renames class-name prefixes in class files' constant pools, given as from=to pairs after the first two arguments:
 * copies a jar (in.jar out.jar), or rewrites every class under a folder in place (dir -).
 */
public class Rename {
    static String[] from, to;

    public static void main(String[] args) throws IOException {
        from = new String[args.length - 2];
        to = new String[args.length - 2];
        for (int i = 2; i < args.length; i++) {
            from[i - 2] = args[i].split("=")[0];
            to[i - 2] = args[i].split("=")[1];
        }
        if (args[1].equals("-")) {
            try (var files = Files.walk(Paths.get(args[0]))) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    Files.write(p, fix(Files.readAllBytes(p)));
                }
            }
            return;
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(e.getName().endsWith(".class") ? fix(b) : b);
                out.closeEntry();
            }
        }
    }

    static String map(String s) {
        for (int i = 0; i < from.length; i++) {
            s = s.replace(from[i], to[i]).replace(from[i].replace('/', '.'), to[i].replace('/', '.'));
        }
        return s;
    }

    static byte[] fix(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(in.readLong()); // magic, minor and major version
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: out.writeUTF(map(in.readUTF())); break;
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: out.writeInt(in.readInt()); // 3, 4, 9, 10, 11, 12, 17, 18
            }
        }
        in.transferTo(out); // the rest of the class file does not refer to the pool by offset
        return bytes.toByteArray();
    }
}
EOF
java "$T/Rename.java" "$T"/aars/*kotlin-android-extensions-*.jar "$T/kotlin-android-extensions.jar" \
  org/jetbrains/kotlin/com/intellij/=com/intellij/
# the served SmartRefreshLayout AARs are built against the support library (a Gradle build would jetify them)
java "$T/Rename.java" "$T/classes/com/scwang" - \
  android/support/v4/view/ViewPager=androidx/viewpager/widget/ViewPager \
  android/support/v4/view/=androidx/core/view/ \
  android/support/v4/widget/NestedScrollView=androidx/core/widget/NestedScrollView \
  android/support/v4/app/=androidx/fragment/app/ \
  android/support/v4/content/=androidx/core/content/ \
  android/support/v7/widget/RecyclerView=androidx/recyclerview/widget/RecyclerView \
  android/support/design/widget/AppBarLayout=com/google/android/material/appbar/AppBarLayout \
  android/support/design/widget/CoordinatorLayout=androidx/coordinatorlayout/widget/CoordinatorLayout \
  android/support/annotation/=androidx/annotation/
