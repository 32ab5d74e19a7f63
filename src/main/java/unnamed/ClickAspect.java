/*
 * Provides static hooks for clicks, checked changes, item clicks and focus changes, each taking
 * the listener and the event's arguments. Every body is empty, so a call returns at once with no
 * effect.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

/**
 * The click-analytics hooks every listener calls first (the analytics SDK is not part of this
 * build, so they record nothing and never stop a click).
 */
public class ClickAspect {
    /**
     * Several view-click entry points share this signature, and each one is empty.
     */
    public static void trackClick(Object listener, View view) {
    }

    public static void onViewClick(Object listener, View view) {
    }

    public static void beforeClick(Object listener, View view) {
    }

    public static void trackViewClick(Object listener, View view) {
    }

    public static void trackViewOnClick(Object listener, View view) {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void handleClick(Object listener, View view) {
    }

    /**
     * The RadioGroup hooks receive the id of the button that is now checked.
     */
    public static void onCheckedChanged(Object listener, RadioGroup group, int checkedId) {
    }

    public static void trackCheckedChanged(Object listener, RadioGroup group, int checkedId) {
    }

    /**
     * The item hooks get the position and row id just as OnItemClickListener receives them.
     */
    public static void trackItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * hasFocus is the new focus state passed to OnFocusChangeListener.
     */
    public static void trackFocusChange(Object listener, View view, boolean hasFocus) {
    }

    public static void onFocusChange(Object listener, View view, boolean hasFocus) {
    }
}
