package unnamed;

/** Another name of BaseModel (which extends it). */
public class CacheService {
}
