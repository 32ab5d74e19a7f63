/*
 * Dagger map-key annotation for methods, keying map entries by a Fragment subclass.
 */
package unnamed;

import android.app.Fragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import dagger.MapKey;

@Target(ElementType.METHOD)
@MapKey
public @interface RouteFragment {
    Class<? extends Fragment> value();
}
