package unnamed;

/** CarsActivity's module: the screen as the view, CarsModel as the model. */
public class CarsModule {
    private final CarsContract.View2 view;

    public CarsModule(CarsContract.View2 view) {
        this.view = view;
    }

    public CarsContract.View2 provideView() {
        return view;
    }

    public CarsContract.Model provideModel(CarsModel model) {
        return model;
    }
}
