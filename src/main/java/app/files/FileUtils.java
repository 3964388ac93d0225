/*
 * Static helpers that build relative paths, create file-system exceptions and list one directory
 * level. walkTree hands each entry to the caller's visitor, and any IOException from the walk
 * escapes unchecked through sneakyThrow.
 */
package app.files;

import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

public abstract class FileUtils {

    public static Path resolveFromParent(String[] more) {
        // Joins the segments under the parent directory, so {"a", "b"} gives "../a/b".
        return Paths.get("..", more);
    }

    // Intentionally empty
    public static void doNothing() {}

    public static FileSystemException newFileSystemException(String s) {
        return new FileSystemException(s);
    }

    public static FileSystemLoopException newFileSystemLoopException(String inputPath) {
        return new FileSystemLoopException(inputPath);
    }

    public static Path resolveFromCurrent(String[] more) {
        return Paths.get("", more);
    }

    // Intentionally empty
    public static void idle() {}

    public static void walkTree(Path tree, Set<FileVisitOption> s, FileVisitor<? super Path> walker) {
        try {
            // With a maximum depth of 1, entries directly inside tree go to visitFile,
            // subdirectories included, and the walk does not descend into them.
            Files.walkFileTree(tree, s, 1, walker); // Depth 1 = Non recursive
        } catch (IOException e) {
            // Rethrown unchecked so the signature needs no throws clause
            throw FileUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates
        // unchanged; the return type only lets callers write "throw".
        throw (T) thrown;
    }

}
