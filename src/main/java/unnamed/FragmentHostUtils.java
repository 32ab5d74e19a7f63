/*
 * Returns the FragmentHost of a source only when that source is a HostFragment; any other source
 * yields null, which callers must handle.
 */
package unnamed;

public final class FragmentHostUtils {

   private FragmentHostUtils() {
   }

   @Nullable
   public static FragmentHost resolveHost(@NonNull ConfigSource source) {
      if (source instanceof HostFragment) {
         return ((HostFragment) source).getFragmentHost();
      }
      return null;
   }
}
