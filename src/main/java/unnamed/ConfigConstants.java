/*
 * Four type codes, 0 to 3, telling apply how to fill a string map.
 */
package unnamed;

import java.util.Map;

public interface ConfigConstants {
    int TYPE_A = 0;
    int TYPE_B = 1;
    int TYPE_C = 2;
    int TYPE_D = 3;
    void apply(Map<String, String> config, int type);
}
