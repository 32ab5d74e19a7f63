package unnamed;

import android.app.Activity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Picking pictures with PictureSelector: from the gallery or the camera, optionally cropped,
 * compressed into the given directory. The result comes back to onActivityResult under
 * PictureConfig.CHOOSE_REQUEST (read with PictureSelector.obtainMultipleResult).
 */
public class PictureHelper {
    /** Gallery: up to max pictures (single choice when max is 1). */
    public static void openGallery(Activity activity, Object unused, boolean compress, int max, boolean crop,
                                   String outDir, Object unused2) {
        forResult(PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlidePictureEngine.INSTANCE)
                .maxSelectNum(max)
                .selectionMode(max > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(false)
                .isEnableCrop(crop)
                .isCompress(compress)
                .compressSavePath(outDir));
    }

    public static void openGallery2(Activity a, Object u, boolean compress, int max, boolean crop, String outDir, Object u2) {
        openGallery(a, u, compress, max, crop, outDir, u2);
    }

    public static void selectPicture(Activity a, Object u, boolean compress, int max, boolean crop, String outDir, Object u2) {
        openGallery(a, u, compress, max, crop, outDir, u2);
    }

    public static void selectPictures(Activity a, Object u, boolean compress, int max, boolean crop, String outDir, Object u2) {
        openGallery(a, u, compress, max, crop, outDir, u2);
    }

    public static void selectPhoto(Activity a, Object u, boolean compress, int max, boolean crop, String outDir, Object u2) {
        openGallery(a, u, compress, max, crop, outDir, u2);
    }

    /**
     * Camera: the photo (format ext, e.g. ".png") is saved at outPath (a directory, or a file whose
     * directory is used), then compressed into compressDir.
     */
    public static void openCamera(Activity activity, Object unused, String ext, String outPath, boolean crop,
                                  String compressDir) {
        File out = new File(outPath);
        boolean isFile = out.getName().contains(".");
        forResult(PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlidePictureEngine.INSTANCE)
                .imageFormat(ext)
                .setOutputCameraPath(isFile ? out.getParent() : outPath)
                .cameraFileName(isFile ? out.getName() : "")
                .isEnableCrop(crop)
                .isCompress(true)
                .compressSavePath(compressDir));
    }

    public static void openCamera2(Activity a, Object u, String ext, String outPath, boolean crop, String dir) {
        openCamera(a, u, ext, outPath, crop, dir);
    }

    public static void takePhoto(Activity a, Object u, String ext, String outPath, boolean crop, String dir) {
        openCamera(a, u, ext, outPath, crop, dir);
    }

    public static void takePicture(Activity a, Object u, String ext, String outPath, boolean crop, String dir) {
        openCamera(a, u, ext, outPath, crop, dir);
    }

    /**
     * Starts the picker for CHOOSE_REQUEST. forResult(int) is looked up as a method handle: its
     * overloads name androidx.activity.result types that the activity library on this class path
     * lacks, and plain reflection loads every overload's types.
     */
    private static void forResult(PictureSelectionModel model) {
        try {
            MethodHandles.publicLookup().findVirtual(PictureSelectionModel.class, "forResult",
                    MethodType.methodType(void.class, int.class)).invoke(model, PictureConfig.CHOOSE_REQUEST);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request parameters as they are sent (a copy, in their order). */
    public static Map<String, String> buildParams(Map<String, String> params) {
        return new LinkedHashMap<>(params);
    }
}
