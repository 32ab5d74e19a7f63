/* Stand-in for Android-PickerView 4.1.x's wheel change listener (com.bigkoo.pickerview.listener.OnTimeSelectChangeListener),
   under the name TimePickerBuilder uses. It only stores it; nothing calls a member of it. */
package unnamed;

public interface TimeSelectChangeListener {
}
