/*
 * Connects BaseDrawerToggle to an AppCompatActivity's support action bar. Home indicator and title
 * updates go to that bar, and the base class is built with the themed context from the activity's
 * drawer toggle delegate.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActivityDrawerToggle extends BaseDrawerToggle {

    private final AppCompatActivity activity;

    public ActivityDrawerToggle(@NonNull AppCompatActivity activity,
                                @NonNull DrawerConfig config) {
        // The base class receives the action bar's themed context from the delegate, not the
        // activity itself.
        super(activity.getDrawerToggleDelegate().getActionBarThemedContext(), config);
        this.activity = activity;
    }

    @Override
    public void setHomeIndicator(Drawable drawable, @StringRes int contentDescription) {
        final ActionBar supportActionBar = activity.getSupportActionBar();
        // A null drawable turns the home-as-up button off. Otherwise the button is enabled first,
        // and the delegate then installs the drawable and its content description.
        if (drawable == null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        } else {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            activity.getDrawerToggleDelegate().setActionBarUpIndicator(drawable, contentDescription);
        }
    }

    @Override
    public void setActionBarTitle(CharSequence title) {
        activity.getSupportActionBar().setTitle(title);
    }

}
