package unnamed;

/** SetUpActivity's module: the screen as the view, CarPresenter as the model. */
public class SetUpModule {
    private final DataContract.View2 view;

    public SetUpModule(DataContract.View2 view) {
        this.view = view;
    }

    public DataContract.View2 provideView() {
        return view;
    }

    public DataContract.Presenter provideModel(CarPresenter model) {
        return model;
    }
}
