package unnamed;

/** Another name of BaseModel2 (which extends it). */
public class AppComponent2 {
}
