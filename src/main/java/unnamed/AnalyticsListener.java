package unnamed;

/** Hears the tracker's events: a code and the event's parts. */
public interface AnalyticsListener {
    void onEvent(int what, Object... objArr);
}
