/*
 * Exposes an injector that supplies dependencies to broadcast receivers.
 */
package unnamed;

import android.content.BroadcastReceiver;
import dagger.android.AndroidInjector;

public interface BroadcastReceiverComponent {
    AndroidInjector<BroadcastReceiver> getBroadcastReceiver();
}
