package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.SetUpActivity;

/** Injects SetUpActivity (built by SetUpActivityComponent). */
public interface ActivityComponent {
    void inject(SetUpActivity activity);
}
