package unnamed;

/** Gives the channel member form (AddTescoMemberActivity) its view and model. */
public class AddTescoMemberModule {
    private final OilBuyContract.View2 view;

    public AddTescoMemberModule(OilBuyContract.View2 view) {
        this.view = view;
    }

    public OilBuyContract.Model provideModel(AddTescoMemberModel model) {
        return model;
    }

    public OilBuyContract.View2 provideView() {
        return view;
    }
}
