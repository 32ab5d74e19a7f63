package unnamed;

import android.content.BroadcastReceiver;

public interface BroadcastReceiverComponent {
    /**
     * Supplies the injector used to inject BroadcastReceiver instances.
     */
    AndroidInjector<BroadcastReceiver> getBroadcastReceiver();
}
