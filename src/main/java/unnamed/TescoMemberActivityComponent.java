package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.TescoMemberActivity;

import dagger.Component;

/** Injects the channel member view's presenter; Dagger generates DaggerTescoMemberActivityComponent. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TescoMemberModule.class)
public interface TescoMemberActivityComponent {
    void inject(TescoMemberActivity activity);
}
