package unnamed;

/** The drawer settings a BaseDrawerToggle is built with. */
public class DrawerConfig {
}
