/* Stand-in for Android-PickerView 4.1.x's time picker (com.bigkoo.pickerview.view.TimePickerView), under the name
   TimePickerBuilder uses: a view holding the options' layout, with only the wheels the type flags ask for shown. */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TimePickerView extends FrameLayout {

    public TimePickerView(PickerViewOptions options) {
        super(options.context);
        LayoutInflater.from(options.context).inflate(options.layoutId, this, true);
        // The time layout holds the year, month, day, hour, minute and second wheels in the flags' order.
        ViewGroup wheels = (ViewGroup) getChildAt(0);
        for (int i = 0; i < wheels.getChildCount() && i < options.visibleFields.length; i++) {
            wheels.getChildAt(i).setVisibility(options.visibleFields[i] ? View.VISIBLE : View.GONE);
        }
    }
}
