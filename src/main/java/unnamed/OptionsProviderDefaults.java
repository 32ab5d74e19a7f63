/*
 * Ignores its Interceptor argument and returns Interceptor.DEFAULT_OPTIONS as the Identifier.
 */
package unnamed;

public final class OptionsProviderDefaults {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public static Identifier provideOptions(Interceptor provider) {
        return Interceptor.DEFAULT_OPTIONS;
    }
}
