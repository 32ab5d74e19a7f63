package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs tasks directly in the calling thread, rather than using another thread.
 */

public final class ImmediateExecutor implements Executor {

    private static volatile ImmediateExecutor INSTANCE;

    public static Executor getInstance() {

        // Double-checked locking. Volatile makes the published instance fully visible to other
        // threads.
        if (INSTANCE != null) {
            return INSTANCE;
        }

        synchronized (ImmediateExecutor.class) {
            if (INSTANCE == null) {
                INSTANCE = new ImmediateExecutor();
            }
        }

        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        // Exceptions from command propagate to the caller.
        command.run();
    }
}
