package unnamed;

import androidx.fragment.app.Fragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Method annotation carrying a {@link Fragment} class.
 */
@Target({ElementType.METHOD})
@UnwrapValue
public @interface FragmentRoute {

  /**
   * @return the Fragment class
   */
  Class<? extends Fragment> value();
}
