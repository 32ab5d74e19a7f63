package unnamed;

/** SetPwdActivity's module: the screen as the view, ProfilePresenter as the model. */
public class SetPwdModule {
    private final PasswordContract.View2 view;

    public SetPwdModule(PasswordContract.View2 view) {
        this.view = view;
    }

    public PasswordContract.View2 provideView() {
        return view;
    }

    public PasswordContract.Presenter providePresenter(ProfilePresenter model) {
        return model;
    }
}
