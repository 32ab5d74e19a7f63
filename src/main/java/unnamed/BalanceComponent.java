package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.TescoUploadQualiActivity;

import dagger.Component;

/** Injects the own-qualification screen's presenter (Dagger generates DaggerBalanceComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BalanceModule.class)
public interface BalanceComponent {
    void inject(TescoUploadQualiActivity activity);
}
