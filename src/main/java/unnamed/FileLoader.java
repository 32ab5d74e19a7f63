/*
 * Reads a file in one pass into an array sized from its length, through a lazily created shared
 * instance.
 */
package unnamed;

import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Reads whole files. */
public class FileLoader {
    private static FileLoader instance;

    public static FileLoader getInstance() {
        if (instance == null) {
            instance = new FileLoader();
        }
        return instance;
    }

    /** The number of bytes read and the bytes; -1 and null when the file can't be read. */
    public Pair<Integer, byte[]> load(String path) {
        File file = new File(path);
        // Sized once from file.length(); a missing file gives length 0, and opening it then
        // throws, which yields (-1, null).
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // Stops at the end of the stream, so a file that shrank after sizing returns fewer
                // bytes read than the array holds.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Pair.create(read, bytes);
        } catch (IOException e) {
            return Pair.create(-1, null);
        }
    }
}
