/*
 * Build step: what Android's Jetifier does for a support-library AAR, for the support classes that
 * arouter-api 1.5.2 still names (Fragment, ActivityCompat, ActivityOptionsCompat, annotations): the
 * unpacked classes are rewritten to the AndroidX ones, so that fragment routes get their arguments
 * and activity routes start. Run: java -cp ASM_JARS tools/Jetify.java CLASS_DIR...
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

public class Jetify {
    private static final Map<String, String> MAPPING =
            Map.of("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
                    "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
                    "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
                    "android/support/annotation/NonNull", "androidx/annotation/NonNull",
                    "android/support/annotation/Nullable", "androidx/annotation/Nullable",
                    "android/support/annotation/RequiresApi", "androidx/annotation/RequiresApi");

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            try (Stream<Path> files = Files.walk(Path.of(dir, "com/alibaba/android/arouter"))) {
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    ClassReader reader = new ClassReader(Files.readAllBytes(file));
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, new SimpleRemapper(MAPPING)), 0);
                    Files.write(file, writer.toByteArray());
                }
            }
        }
    }
}
