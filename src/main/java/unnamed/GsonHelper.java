package unnamed;

/** Another name of GsonUtils. */
public class GsonHelper extends GsonUtils {
}
