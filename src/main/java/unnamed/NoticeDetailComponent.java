/*
 * Dagger component that takes AppComponent's bindings and NoticeDetailModule's view, model and
 * downloader, and injects them into NoticeDetailActivity.
 */
package unnamed;

import dagger.Component;

/** Injects NoticeDetailActivity's presenter (Dagger generates DaggerNoticeDetailComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = NoticeDetailModule.class)
public interface NoticeDetailComponent {
    void inject(com.sylaza.oilbuy.mvp.ui.activity.NoticeDetailActivity target);
}
