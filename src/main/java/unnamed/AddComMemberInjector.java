package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.AddComMemberActivity;

/** What AddComMemberComponent's builder hands back: it injects the company form. */
public interface AddComMemberInjector {
    void inject(AddComMemberActivity activity);
}
