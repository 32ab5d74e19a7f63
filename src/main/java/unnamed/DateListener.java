/*
 * Callback interface with one method, which receives a Date once it has been set.
 */
package unnamed;

import java.util.Date;

public interface DateListener {
     public void onDateSet(Date date);
}
