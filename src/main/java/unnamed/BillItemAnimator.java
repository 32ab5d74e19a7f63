package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** The pickup-bill rows' add and remove animation. */
public class BillItemAnimator extends DefaultItemAnimator {
}
