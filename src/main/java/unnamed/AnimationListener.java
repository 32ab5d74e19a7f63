package unnamed;

/** Told of an AnimatedDrawable's events (the message's what). */
public interface AnimationListener {
    void onEvent(int event);
}
