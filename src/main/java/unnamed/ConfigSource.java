/*
 * Exposes a start time, a count, a request parameter map and listener registration, the last two
 * restricted to the library group.
 */
package unnamed;

public interface ConfigSource {
    long getStartTime();

    int getCount();

    @RestrictedApi(RestrictedApi.Scope.LIBRARY_GROUP)
    @NotNull
    ParamMap getRequestFactory();

    @RestrictedApi(RestrictedApi.Scope.LIBRARY_GROUP)
    void registerListener(@NotNull ConfigData.ConfigListener listener);
}
