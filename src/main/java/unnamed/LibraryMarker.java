package unnamed;

/**
 * Declares no members; it exists to carry the annotation above.
 */
@h1(h1.a.LIBRARY)
public interface LibraryMarker {

}
