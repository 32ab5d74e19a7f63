package unnamed;

/** Another name of ClickAspect. */
public class ClickTracker extends ClickAspect {
}
