package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files: downloads (APKs, attachments) and pictures (camera, crop,
 * compress), under the app's external files directory (its files directory when there is none).
 * A download is written to its temp file and renamed to the final name when complete.
 */
public class ApkFileUtil {
    private static File root() {
        Context c = ToastUtils.getContext();
        File dir = c.getExternalFilesDir(null);
        return dir != null ? dir : c.getFilesDir();
    }

    private static File dir(String name) {
        File d = new File(root(), name);
        d.mkdirs();
        return d;
    }

    private static File downloads() {
        return dir("download");
    }

    public static File getApkFile(String name) {
        return new File(downloads(), name);
    }

    public static File getTempApkFile(String name) {
        return new File(downloads(), name + ".tmp");
    }

    public static File getDownloadFile(String name) {
        return new File(downloads(), name);
    }

    public static File getTempDownloadFile() {
        return new File(downloads(), "download.tmp");
    }

    public static File getFile(String name) {
        return new File(downloads(), name);
    }

    public static File getTempFile() {
        return new File(downloads(), "file.tmp");
    }

    public static File getTempDir() {
        return dir("temp");
    }

    public static File getCompressDir() {
        return dir("compress");
    }

    public static File getImageDir() {
        return dir("image");
    }

    public static File getPhotoDir() {
        return dir("photo");
    }

    public static File getPictureDir() {
        return dir("picture");
    }

    public static File getCameraFile() {
        return new File(getPhotoDir(), "camera.png");
    }

    public static File getTempImageFile() {
        return new File(getTempDir(), "image.png");
    }

    public static File getCropFile() {
        return dir("crop");
    }

    public static File getTempCropFile() {
        return new File(getTempDir(), "crop");
    }

    public static File getSaveFile() {
        return new File(getPictureDir(), "save.png");
    }
}
