package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.SetPwdActivity;

/** Injects SetPwdActivity (built by DaggerSetPwdComponent). */
public interface SetPwdComponent {
    void inject(SetPwdActivity activity);
}
