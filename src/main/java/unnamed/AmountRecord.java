/*
 * Value record of a parameter map, start time and count, served as a ConfigSource; of builds it
 * through ImmutableImageInfoImpl, which holds the fields.
 */
package unnamed;

import com.google.auto.value.AutoValue;

/**
 * Immutable value type. ImmutableImageInfoImpl holds its fields, equals and hashCode.
 */
@AutoValue
abstract public class AmountRecord implements ConfigSource {

    public static ConfigSource of(@NonNull ParamMap parameters, long startTime, int count) {
        return new ImmutableImageInfoImpl(parameters, startTime, count);
    }

    @Override
    public void registerListener(@NonNull final ConfigData.ConfigListener builder) {
        // Only the count is passed to the listener; the parameters and start time are not.
        builder.setCount(getCount());
    }

    @Override
    @NonNull
    public abstract ParamMap getRequestFactory();

    @Override
    public abstract long getStartTime();

    @Override
    public abstract int getCount();

}
