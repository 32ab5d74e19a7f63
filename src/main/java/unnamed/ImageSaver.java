package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Saves a picture of the viewer as a PNG file and tells the gallery about it. */
public class ImageSaver {
    /** Writes the bitmap to the file (or, for a directory, to a new file in it); false when it fails. */
    public boolean save(Context context, Bitmap bitmap, File file) {
        if (bitmap == null || file == null) return false;
        File out = file.isDirectory() ? new File(file, System.currentTimeMillis() + ".png") : file;
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) return false;
        } catch (Exception e) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(out)));
        return true;
    }
}
