package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.CarsActivity;

/** Injects CarsActivity (built by DaggerCarsComponent). */
public interface CarsComponent {
    void inject(CarsActivity activity);
}
