/* Stand-in for listcheckbox's bean-to-node converter, under the name TreeCheckListAdapter uses: a Node stays as
   it is; any other item becomes a leaf Node whose id is the item and whose name is its text. */
package unnamed;

import com.caveman.listcheckbox.bean.Node;

import java.util.ArrayList;
import java.util.List;

public class NodeConverter {
    private static final NodeConverter INSTANCE = new NodeConverter();

    public static NodeConverter getInstance() {
        return INSTANCE;
    }

    public <T> List<Node> convert(List<T> datas) {
        List<Node> nodes = new ArrayList<>();
        for (T item : datas) {
            nodes.add(item instanceof Node ? (Node) item : new Node(item, String.valueOf(item)));
        }
        return nodes;
    }
}
