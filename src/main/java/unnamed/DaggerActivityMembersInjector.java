/*
 * Members injector for DaggerAppCompatActivity that fills in its two fragment dispatching
 * injectors, one for support fragments and one for framework fragments. injectMembers asks each
 * Provider for a value at the moment of injection and hands it to a static setter. The static
 * setters write the activity's fields o and p directly, so they can also be called without an
 * injector instance.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Provider;

public final class DaggerActivityMembersInjector implements InstanceInjector<DaggerAppCompatActivity> {
    private final Provider<DispatchingInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    public DaggerActivityMembersInjector(
            Provider<DispatchingInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    }

    public static InstanceInjector<DaggerAppCompatActivity> create(
            Provider<DispatchingInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
        return new DaggerActivityMembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(DaggerAppCompatActivity instance) {
        // The providers are resolved here, once per injection, not in the constructor. Whether
        // several activities end up sharing an injector therefore depends on the providers passed
        // in.
        injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    }

    public static void injectSupportFragmentInjector(
            DaggerAppCompatActivity instance, DispatchingInjector<Fragment> supportFragmentInjector) {
        // This is a direct field write with no null check, so whatever the provider returned, null
        // included, is stored as is.
        instance.o = supportFragmentInjector;
    }

    public static void injectFrameworkFragmentInjector(
            DaggerAppCompatActivity instance, DispatchingInjector<android.app.Fragment> frameworkFragmentInjector) {
        instance.p = frameworkFragmentInjector;
    }
}
