/*
 * Callback told which Node was checked and at which position.
 */
package unnamed;

import com.caveman.listcheckbox.bean.Node;

public interface NodeCheckListener {
    void onNodeChecked(Node node, int position);
}
