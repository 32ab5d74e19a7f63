/* Stand-in for Android-PickerView 4.1.x's selection listener (com.bigkoo.pickerview.listener.OnOptionsSelectListener),
   under the name PickerViewOptions and TimePickerBuilder use. They only store it; nothing calls a member of it. */
package unnamed;

public interface OnOptionsSelectListener {
}
