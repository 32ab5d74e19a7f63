/*
 * A Dagger component for the company list. Its builder takes the app-wide AppComponent and a
 * CompanyMemberModule, and build() returns a component that injects CompanyMemberActivity.
 */
package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.CompanyMemberActivity;

import dagger.Component;

/** Injects the company list's presenter (Dagger generates DaggerCompanyMemberComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CompanyMemberModule.class)
public interface CompanyMemberComponent {
    void injectCompanyMemberActivity(CompanyMemberActivity activity);

    @Component.Builder
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        /**
         * The module has to be supplied because it holds the view instance.
         */
        Builder setModule(CompanyMemberModule module);

        CompanyMemberComponent build();
    }
}
