/*
 * Dagger-style members injector that sets an InjectableDialogFragment's injector field to a
 * DispatchingAndroidInjector<Fragment>. injectMembers fetches that injector from the stored
 * provider at call time and passes it to the static injectChildFragmentInjector, which can also be
 * called directly with an injector already in hand.
 */
package unnamed;

import android.app.Fragment;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;

public final class ChildFragmentMembersInjector implements MembersInjector<InjectableDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public ChildFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<InjectableDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new ChildFragmentMembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(InjectableDialogFragment instance) {
    // The provider is asked on every call, so each injected fragment receives whatever the
    // provider returns at that moment.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  public static void injectChildFragmentInjector(
      InjectableDialogFragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    // Writes the field directly, so injector must stay visible to this package.
    instance.injector = childFragmentInjector;
  }
}
