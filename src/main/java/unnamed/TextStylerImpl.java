package unnamed;

/** The text styler that SingletonFactory builds. */
public class TextStylerImpl {
}
