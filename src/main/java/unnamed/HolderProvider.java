/*
 * Generic supplier whose single get method returns a Holder.
 */
package unnamed;

public interface HolderProvider<Holder> {
  Holder get();
}
