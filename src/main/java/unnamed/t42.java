package unnamed;

/** Short name of AppComponent (which extends it). */
public interface t42 {
}
