/* Stand-in for Android-PickerView 4.1.x's option type that PickerViewOptions keeps as pickerDecoration, under the
   name it uses. It only stores it; nothing calls a member of it. */
package unnamed;

public interface PickerLayout {
}
