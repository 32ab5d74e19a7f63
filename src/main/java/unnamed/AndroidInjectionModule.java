/*
 * Dagger module that declares five map multibindings from an Android framework class to its
 * AndroidInjector factory. They cover activities, broadcast receivers, content providers,
 * framework fragments and services.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import java.util.Map;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.Multibinds;

@Module
public abstract class AndroidInjectionModule {
  /**
   * The private constructor stops anyone creating the module; Dagger only reads its abstract
   * declarations.
   */
  private AndroidInjectionModule() {}
  
  @Multibinds
  public abstract Map<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>> activityInjectors();

  
  @Multibinds
  public abstract Map<Class<? extends BroadcastReceiver>, AndroidInjector.Factory<? extends BroadcastReceiver>> broadcastReceiverInjectors();

  
  @Multibinds
  public abstract Map<Class<? extends ContentProvider>, AndroidInjector.Factory<? extends ContentProvider>> contentProviderInjectors();

  
  @Multibinds
  public abstract Map<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>> fragmentInjectors();

  
  @Multibinds
  public abstract Map<Class<? extends Service>, AndroidInjector.Factory<? extends Service>> serviceInjectors();

}
