package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The elements configured for click events. */
public class EventFields {
    public List<EventField> fields = new ArrayList<>();
}
