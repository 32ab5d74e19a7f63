package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/** App-wide holder of the repository (service) manager; presenters and models only keep it. */
@Singleton
public class BaseModel2 extends AppComponent2 {
    @Inject
    public BaseModel2() {
    }
}
