/*
 * Static helpers that read camera output options from an OutputConfig, each keyed by an
 * OutputConfig option constant. Getter methods call retrieve with the key. The set-prefixed
 * methods call retrieveOrDefault with the key and the passed value and return its result.
 * isEnabled only checks whether a flash mode option is present.
 */
package unnamed;

import android.util.Size;

import java.util.List;

/**
 * 读取相机输出配置属性（关联 {@link OutputConfig}）
 */
public final class SizeConfigAccessors {

    @NonNull
    public static Size getPreviewSize(OutputConfig config) {
        return config.retrieve(OutputConfig.OPTION_PREVIEW_SIZE);
    }

    @Nullable
    public static Size setPreviewSize(OutputConfig config, Size size) {
        return config.retrieveOrDefault(OutputConfig.OPTION_PREVIEW_SIZE,size);
    }

    @NonNull
    public static Size getCaptureSize(OutputConfig config) {
        return config.retrieve(OutputConfig.OPTION_CAPTURE_SIZE);
    }

    @Nullable
    public static Size setCaptureSize(OutputConfig config, Size size) {
        return config.retrieveOrDefault(OutputConfig.OPTION_CAPTURE_SIZE,size);
    }



    @NonNull
    public static List getSupportedSizes(OutputConfig config) {
        return config.retrieve(OutputConfig.OPTION_SUPPORTED_SIZES);
    }

    @Nullable
    public static List setSupportedSizes(OutputConfig config,
            List supportedSizes) {
        return config.retrieveOrDefault(OutputConfig.OPTION_SUPPORTED_SIZES,supportedSizes);
    }

    public static int getFlashMode(OutputConfig config) {
        // Returns the flash mode as an int; isEnabled below tests the same key for presence.
        return config.retrieve(OutputConfig.OPTION_FLASH_MODE);
    }


    @NonNull
    public static Size getMaxSize(OutputConfig config) {
        return config.retrieve(OutputConfig.OPTION_MAX_SIZE);
    }


    @Nullable
    public static Size setMaxSize(OutputConfig config, Size size) {
        return config.retrieveOrDefault(OutputConfig.OPTION_MAX_SIZE, size);
    }


    public static int getZoomLevel(OutputConfig config) {
        return config.retrieve(OutputConfig.OPTION_ZOOM_LEVEL);
    }

    /**
     * 读取缩放级别, 未设置时返回 {@code zoomLevel}.
     */
    public static int setZoomLevel(OutputConfig config, int zoomLevel) {
        return config.retrieveOrDefault(OutputConfig.OPTION_ZOOM_LEVEL, zoomLevel);
    }

 
    public static boolean isEnabled(OutputConfig config) {
        // Tests whether the flash mode key is present rather than reading its value, so any stored
        // mode, including 0, counts as enabled.
        return config.containsOption(OutputConfig.OPTION_FLASH_MODE);
    }
}
