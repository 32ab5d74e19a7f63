/*
 * Exposes the view held by AddTescoMemberModule as a provider. Each get() asks the module again,
 * so it returns whatever the module holds at that moment.
 */
package unnamed;

import javax.inject.Provider;

/** The view AddTescoMemberModule provides, for DaggerAddTescoMemberComponent. */
public final class ProvideAddTescoMemberViewFactory {
    private ProvideAddTescoMemberViewFactory() {
    }

    public static Provider<OilBuyContract.View2> create(AddTescoMemberModule module) {
        return module::provideView;
    }
}
