package unnamed;

/** An event an EventSubscriber receives. */
public class BusEvent {
}
