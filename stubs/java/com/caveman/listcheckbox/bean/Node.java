// Stand-in for listcheckbox (com.caveman.listcheckbox.bean.Node): one row of a checkable tree, with
// its id, name, expand icon (-1: none; the tree adapter sets it), child rows and checked state.
package com.caveman.listcheckbox.bean;

import java.util.ArrayList;
import java.util.List;

public class Node {
    private final Object id;
    private final String name;
    private int icon = -1;
    private boolean checked;
    private final List<Node> children = new ArrayList<>();

    public Node(Object id, String name) {
        this.id = id;
        this.name = name;
    }

    public Object getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
