package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.AddTescoMemberActivity;

/** What DaggerAddTescoMemberComponent's builder hands back: it injects the channel member form. */
public interface AddTescoMemberComponent {
    void inject(AddTescoMemberActivity activity);
}
