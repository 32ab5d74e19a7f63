/*
 * Members injector that sets the presenter of a RanksActivity from a LoginPresenter provider.
 */
package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.RanksActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class RanksActivityMembersInjector implements MembersInjector<RanksActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public RanksActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RanksActivity> create(Provider<LoginPresenter> presenterProvider) {
    return new RanksActivityMembersInjector(presenterProvider);}

  @Override
  public void injectMembers(RanksActivity instance) {
    // A presenter is fetched on every injection, so whether activities share one depends on how
    // the provider is scoped.
    InjectionHelper.injectPresenter(instance, presenterProvider.get());
  }
}
