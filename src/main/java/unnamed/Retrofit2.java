package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/** App-wide holder of the error handler; presenters and models only keep it. */
@Singleton
public class Retrofit2 extends Scheduler3 {
    @Inject
    public Retrofit2() {
    }
}
