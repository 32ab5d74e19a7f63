package unnamed;

/** WalletActivity's presenter: the screen shows what the wallet list handed it and sends nothing. */
@ActivityScope
public class WalletPresenter extends BasePresenter2<WalletContract.Model, WalletContract.View> {
    public WalletPresenter(WalletContract.Model model, WalletContract.View view) {
        super(model, view);
    }
}
