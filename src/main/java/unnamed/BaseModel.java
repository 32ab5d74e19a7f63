package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/** App-wide holder of the cache; presenters and models only keep it. */
@Singleton
public class BaseModel extends CacheService {
    @Inject
    public BaseModel() {
    }
}
