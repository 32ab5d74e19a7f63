package unnamed;

/** OrderModule for the order detail screen. */
public class OrderDetailModule extends OrderModule {
    public OrderDetailModule(OrderContract.View2 view) {
        super(view);
    }
}
