/* Stand-in for Android-PickerView 4.1.x's time selection listener (com.bigkoo.pickerview.listener.OnTimeSelectListener),
   under the name PickerViewOptions uses. It only stores it; nothing calls a member of it. */
package unnamed;

public interface OnTimeSelectListener {
}
