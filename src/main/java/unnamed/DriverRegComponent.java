package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.riskreg.AddDriverActivity;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.DriverListActivity;

/** Injects the driver screens; DriverRegComponentImpl builds it. */
public interface DriverRegComponent {
    void inject(AddDriverActivity activity);

    void inject(DriverListActivity activity);
}
