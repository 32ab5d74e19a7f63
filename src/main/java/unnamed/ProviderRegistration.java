package unnamed;

import android.content.ContentProvider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Identifies the {@link ContentProvider} class associated with the annotated method.
 */
@Target(ElementType.METHOD)
@UnwrapValue
public @interface ProviderRegistration {

  /**
   * Must name a ContentProvider subclass, which the compiler enforces through the bound.
   */
  Class<? extends ContentProvider> value();
}
