package unnamed;

/** Another name of Retrofit2 (which extends it). */
public class Scheduler3 {
}
