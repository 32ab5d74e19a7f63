package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import java.util.Map;

/**
 * Declares, for each Android component type, a map from concrete class to the factory for its
 * injector. The private constructor keeps it from being instantiated or subclassed from outside.
 */
@GlideModuleMarker
public abstract class AndroidInjectionModule {
  private AndroidInjectionModule() {}
  
  @ProvidesMethod
  public abstract Map<Class<? extends Activity>, ComponentInjector.InjectorFactory<? extends Activity>> activityInjectors();

  
  @ProvidesMethod
  public abstract Map<Class<? extends BroadcastReceiver>, ComponentInjector.InjectorFactory<? extends BroadcastReceiver>> broadcastReceiverInjectors();

  
  @ProvidesMethod
  public abstract Map<Class<? extends ContentProvider>, ComponentInjector.InjectorFactory<? extends ContentProvider>> contentProviderInjectors();

  
  @ProvidesMethod
  public abstract Map<Class<? extends Fragment>, ComponentInjector.InjectorFactory<? extends Fragment>> fragmentInjectors();

  
  @ProvidesMethod
  public abstract Map<Class<? extends Service>, ComponentInjector.InjectorFactory<? extends Service>> serviceInjectors();

}
