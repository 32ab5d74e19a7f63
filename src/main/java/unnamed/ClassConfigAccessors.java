/*
 * Static helpers for the target class and target name options of a TargetConfig. The get methods
 * call retrieve with the option key. The set-prefixed methods call retrieveOrDefault with the key
 * and the passed value, and return whatever it yields.
 */
package unnamed;

/**
 * 读取目标配置属性(关联 {@link TargetConfig})
 */
public final class ClassConfigAccessors {

    @NonNull
    public static Class getTargetClass(TargetConfig config) {
        return config.retrieve(TargetConfig.OPTION_TARGET_CLASS);
    }

    @Nullable
    public static Class setTargetClass(TargetConfig config, Class targetClass) {
        return config.retrieveOrDefault(TargetConfig.OPTION_TARGET_CLASS,targetClass);
    }

    @NonNull
    public static String getTargetName(TargetConfig config) {
        return config.retrieve(TargetConfig.OPTION_TARGET_NAME);
    }

    @Nullable
    public static String setTargetName(TargetConfig config, String targetName) {
        return config.retrieveOrDefault(TargetConfig.OPTION_TARGET_NAME, targetName);
    }
}
