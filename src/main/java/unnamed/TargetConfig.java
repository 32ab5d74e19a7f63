package unnamed;

/**
 * 目标配置: 按选项键读取已存的值
 */
public interface TargetConfig {
    String OPTION_TARGET_CLASS = "target.class";

    String OPTION_TARGET_NAME = "target.name";

    <T> T retrieve(@NonNull String option);

    /** Returns the stored value, or defaultValue when none is stored. */
    @Nullable
    <T> T retrieveOrDefault(@NonNull String option, @Nullable T defaultValue);
}
