/*
 * Immutable value implementing AmountRecord from a non-null ParamMap, a long and an int, which the
 * getters return under AmountRecord's names. equals accepts any AmountRecord and compares through
 * its getters, and hashCode mixes the same three fields.
 */
package unnamed;

public final class ImmutableImageInfoImpl extends AmountRecord {
    private final ParamMap tagBundle;
    private final long timestamp;
    private final int rotationDegrees;

    public ImmutableImageInfoImpl(ParamMap tagBundle, long timestamp, int rotationDegrees) {
        // Rejected eagerly so that equals and hashCode can dereference tagBundle without checks.
        if (tagBundle == null) {
            throw new NullPointerException("Null tagBundle");
        }
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
    }

    @NonNull
    @Override
    public ParamMap getRequestFactory() {
        return this.tagBundle;
    }

    @Override
    public long getStartTime() {
        return this.timestamp;
    }

    @Override
    public int getCount() {
        return this.rotationDegrees;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AmountRecord) {
            AmountRecord that = (AmountRecord) o;
            return this.tagBundle.equals(that.getRequestFactory())
                    && this.timestamp == that.getStartTime()
                    && this.rotationDegrees == that.getCount();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies by 1000003 and XORs in the next field. The long is folded to 32
        // bits by XORing its halves, so 0x100000002 gives 1 ^ 2 = 3.
        h *= 1000003;
        h ^= this.tagBundle.hashCode();
        h *= 1000003;
        long v = this.timestamp;
        h ^= (int) (v ^ (v >>> 32));
        h *= 1000003;
        h ^= this.rotationDegrees;
        return h;
    }

    @Override
    public String toString() {
        return "ImmutableImageInfo{tagBundle=" + this.tagBundle + ", timestamp="
                + this.timestamp + ", rotationDegrees=" + this.rotationDegrees + "}";
    }
}
