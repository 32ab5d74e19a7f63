/*
 * Maps each LazyThreadSafetyMode ordinal to a fixed case number, SYNCHRONIZED to 1, PUBLICATION to
 * 2 and NONE to 3, filled once when the class loads. Indexing by ordinal keeps these numbers
 * independent of the enum's declaration order.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata(
   mv = {1, 5, 1},
   k = 3
)
public final class LazyModeSwitchMap {
   public static final int[] $SwitchMap$unnamed$LazyThreadSafetyMode = new int[LazyThreadSafetyMode.values().length];

   static {
      $SwitchMap$unnamed$LazyThreadSafetyMode[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
      $SwitchMap$unnamed$LazyThreadSafetyMode[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
      $SwitchMap$unnamed$LazyThreadSafetyMode[LazyThreadSafetyMode.NONE.ordinal()] = 3;
   }
}
