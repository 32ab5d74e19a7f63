package unnamed;

/** RanksActivity's module: the screen as the view, RanksModel as the model. */
public class RanksModule {
    private final ResultContract.View2 view;

    public RanksModule(ResultContract.View2 view) {
        this.view = view;
    }

    public ResultContract.View2 provideView() {
        return view;
    }

    public ResultContract.Model provideModel(RanksModel model) {
        return model;
    }
}
