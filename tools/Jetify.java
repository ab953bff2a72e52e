/*
 * Build step: what Android's Jetifier does for AARs built against the old support library. Some
 * AARs served here (arouter-api 1.5.2, refresh-layout-kernel 2.x, rxlifecycle-android 2.x) still
 * name android.support classes; every unpacked class that does is rewritten to the AndroidX names.
 * Run: java -cp ASM_JARS tools/Jetify.java CLASS_DIR...
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    /** Old class or package prefix to its AndroidX name; the longest matching prefix wins. */
    private static final Map<String, String> MAPPING = Map.ofEntries(
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/", "androidx/core/app/"),
            Map.entry("android/support/v4/content/", "androidx/core/content/"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/view/", "androidx/core/view/"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"));

    /** Classes that the AARs themselves ship under android.support (e.g. AndroidX core's AIDL) stay. */
    private static Path root;

    private static final Remapper REMAPPER = new Remapper() {
        @Override
        public String map(String name) {
            if (Files.exists(root.resolve(name + ".class"))) {
                return name;
            }
            String best = null;
            for (String prefix : MAPPING.keySet()) {
                if (name.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                    best = prefix;
                }
            }
            return best == null ? name : MAPPING.get(best) + name.substring(best.length());
        }
    };

    public static void main(String[] args) throws IOException {
        byte[] marker = "android/support/".getBytes(StandardCharsets.UTF_8);
        for (String dir : args) {
            root = Path.of(dir);
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    byte[] bytes = Files.readAllBytes(file);
                    if (file.startsWith(Path.of(dir, "android/support")) || indexOf(bytes, marker) < 0) {
                        continue;
                    }
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, REMAPPER), 0);
                    Files.write(file, writer.toByteArray());
                }
            }
        }
    }

    private static int indexOf(byte[] bytes, byte[] marker) {
        outer:
        for (int i = 0; i <= bytes.length - marker.length; i++) {
            for (int j = 0; j < marker.length; j++) {
                if (bytes[i + j] != marker[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
