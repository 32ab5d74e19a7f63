package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.UploadQualiActivity;

import dagger.Component;

/** Injects the company qualification screen's presenter (Dagger generates DaggerUploadQualiComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = UploadQualiModule.class)
public interface UploadQualiComponent {
    void inject(UploadQualiActivity activity);
}
