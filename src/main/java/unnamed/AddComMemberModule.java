package unnamed;

/** Gives the company form (AddComMemberActivity) its view and its model; CameraModule provides them to the component. */
public class AddComMemberModule {
    private final ComMemberContract.View2 view;

    public AddComMemberModule(ComMemberContract.View2 view) {
        this.view = view;
    }

    public ComMemberContract.Model provideCarModel(DriverRemoteModel model) {
        return model;
    }

    public ComMemberContract.View2 provideView() {
        return view;
    }
}
