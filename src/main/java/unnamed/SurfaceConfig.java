package unnamed;

/** The type and size class of a surface. */
public abstract class SurfaceConfig {

    @NeverNull
    public abstract ConfigType getConfigType();

    @NeverNull
    public abstract ConfigSize getConfigSize();

    /** The type of a surface. */
    public enum ConfigType {
    }

    /** The size class of a surface. */
    public enum ConfigSize {
    }
}
