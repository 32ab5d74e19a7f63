package unnamed;

/** Marks a type that belongs to scoped providing. */
public @interface ScopeMarker {
}
