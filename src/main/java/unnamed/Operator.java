package unnamed;

import io.reactivex.SingleObserver;
import org.jetbrains.annotations.NotNull;

/**
 * Maps each downstream observer to the observer used upstream; building it may throw.
 */
public interface Operator<Downstream, Upstream> {

  /**
   * Returns the observer to use upstream for the given downstream observer.
   * @param observer the downstream observer
   * @return the upstream observer
   * @throws Exception on failure
   */
  @NotNull
  SingleObserver<? super Upstream> apply(@NotNull SingleObserver<? super Downstream> observer) throws Exception;
}
