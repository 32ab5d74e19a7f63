/*
 * Identifier that wraps a non-null value and compares by that value.
 */
package unnamed;

public final class ValueIdentifier extends Identifier {

  private final Object value;

  public ValueIdentifier(Object value) {
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @NonNull
  @Override public Object value() {
    return value;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Identifier whose value() equals this value counts as equal, not just another
    // ValueIdentifier.
    if (o instanceof Identifier) {
      Identifier that = (Identifier) o;
      return value.equals(that.value());
    }
    return false;
  }

  @Override public int hashCode() {
    // Only the value's hash varies the result, so equal values always give equal hashes.
    int h = 1000003;
    h ^= value.hashCode();
    return h;
  }

  @Override public String toString() {
    return "Identifier{value=" + value + "}";
  }
}
