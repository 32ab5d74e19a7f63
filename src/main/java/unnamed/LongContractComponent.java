/*
 * Activity-scoped Dagger component on ActivityModule and AppComponent that injects
 * LongContractActivity.
 */
package unnamed;

import dagger.Component;

import com.sylaza.oilbuy.mine.ui.activity.LongContractActivity;

@ActivityScope
@Component(modules = ActivityModule.class, dependencies = AppComponent.class)
public interface LongContractComponent {
	public void inject(LongContractActivity activity);
}
