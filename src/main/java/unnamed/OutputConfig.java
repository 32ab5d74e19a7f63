/*
 * Defines a keyed store of camera output options. Values are looked up by the string constants
 * below. retrieve returns the stored value typed as the caller's T, retrieveOrDefault falls back
 * to a given default, and containsOption tests whether a key is present.
 */
package unnamed;

/**
 * 相机输出配置: 按选项键读取已存的值
 */
public interface OutputConfig {
    String OPTION_PREVIEW_SIZE = "output.previewSize";

    String OPTION_CAPTURE_SIZE = "output.captureSize";

    String OPTION_SUPPORTED_SIZES = "output.supportedSizes";

    String OPTION_FLASH_MODE = "output.flashMode";

    String OPTION_MAX_SIZE = "output.maxSize";

    String OPTION_ZOOM_LEVEL = "output.zoomLevel";

    <T> T retrieve(@NonNull String option);

    /** Returns the stored value, or defaultValue when none is stored. */
    @Nullable
    <T> T retrieveOrDefault(@NonNull String option, @Nullable T defaultValue);

    /**
     * Lets a caller check for an option before calling retrieve when no default fits.
     */
    boolean containsOption(@NonNull String option);
}
