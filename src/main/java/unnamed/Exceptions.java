package unnamed;

import io.reactivex.internal.util.ExceptionHelper;
import org.jetbrains.annotations.NotNull;

public final class Exceptions {

  /**
   * Throwing here also blocks construction through reflection.
   */
  private Exceptions() {
    throw new IllegalStateException("No instances!");
  }

  /**
   * Rethrows the given Throwable if it is a VirtualMachineError, ThreadDeath or LinkageError.
   * @param t the Throwable instance to test
   */
  public static void throwIfFatal(@NotNull Throwable t) {
    // Only these fatal kinds escape; any other Throwable returns normally so the caller can handle
    // it.
    if (t instanceof VirtualMachineError) {
      throw (VirtualMachineError)t;
    } else if (t instanceof ThreadDeath) {
      throw (ThreadDeath)t;
    } else if (t instanceof LinkageError) {
      throw (LinkageError)t;
    }
  }

  /**
   * Never returns normally; throws the exception built by {@link ExceptionUtil#wrap}.
   *
   * @param throwable the {@code Throwable} to pass on
   */
  @NotNull
  public static RuntimeException propagate(@NotNull Throwable throwable) {
    // The return type lets callers write "throw propagate(t)", so the compiler sees the path end.
    throw ExceptionHelper.wrapOrThrow(throwable);
  }
}
