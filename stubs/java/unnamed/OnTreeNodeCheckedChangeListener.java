/* Stand-in for listcheckbox's check listener (OnTreeNodeCheckedChangeListener), under the name
   TreeCheckListAdapter uses: told the id, name and row of a node whose check box the user clicked. */
package unnamed;

public interface OnTreeNodeCheckedChangeListener {
    void onCheckChange(Object id, String name, int position, boolean checked);
}
