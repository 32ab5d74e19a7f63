package unnamed;

/**
 * Maps each {@link State} constant to its branch index in a switch.
 */
@Metadata(k = 3, mv = {1, 5, 1})
public final class ReadyStateSwitchMap {
    // Indexed by State.ordinal(). Done maps to 1, Ready to 2, and every other state stays 0.
    public static final int[] $SwitchMap$unnamed$State = new int[State.values().length];

    static {
        $SwitchMap$unnamed$State[State.Done.ordinal()] = 1;
        $SwitchMap$unnamed$State[State.Ready.ordinal()] = 2;
    }
}
