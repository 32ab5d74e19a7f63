/*
 * Dagger component that takes AppComponent's bindings and NoticeListModule's view and model, and
 * injects them into NoticeListActivity.
 */
package unnamed;

import dagger.Component;

/** Injects NoticeListActivity's presenter (Dagger generates DaggerNoticeListComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = NoticeListModule.class)
public interface NoticeListComponent {
    void inject(com.sylaza.oilbuy.mvp.ui.activity.NoticeListActivity target);
}
