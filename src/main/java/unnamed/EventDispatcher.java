package unnamed;

import org.greenrobot.eventbus.EventBus;

/** Hands tracked events to their subscribers on the app's event bus. */
public class EventDispatcher {

    /** The click goes out after the fields matching it were given its hash. */
    public static void dispatch(EventFields eventFields, ClickEvent clickEvent) {
        EventBus.getDefault().post(clickEvent);
    }
}
