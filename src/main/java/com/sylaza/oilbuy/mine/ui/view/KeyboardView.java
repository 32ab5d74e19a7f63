/*
 * Builds an amount keypad in code, one horizontal row per entry of ROWS. Every key is a TextView
 * tagged with its key name, and all keys share one click handler. The handler switches on the tag
 * and calls one or more callbacks of a single listener whose methods all do nothing by default, so
 * a screen overrides only the names it uses. Showing and hiding go through show and hideKeyboard,
 * which toggle visibility and then notify the listener.
 */
package com.sylaza.oilbuy.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The in-app amount keyboard of the recharge and withdrawal screens: digits, a point, delete,
 * clear, hide and confirm keys. Each key reports to the listener under every name the screens
 * implement (the key's tag is its label: "0".."9", ".", "del", "clear", "hide", "ok").
 */
public class KeyboardView extends LinearLayout {
    /**
     * Four rows: three of four keys and a last row of three. Every key gets layout weight 1, so
     * the keys in the last row are wider, a third of the width instead of a quarter.
     */
    private static final String[][] ROWS = {{"1", "2", "3", "del"}, {"4", "5", "6", "clear"}, {"7", "8", "9", "hide"}, {".", "0", "ok"}};
    private OnKeyboardClickListener listener;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String[] row : ROWS) {
            LinearLayout line = new LinearLayout(context);
            for (String key : row) {
                TextView k = new TextView(context);
                k.setTag(key);
                // Only the tag is matched in press, so the four command keys can show Chinese
                // captions while their tags stay "del", "clear", "hide" and "ok". Digit and point
                // keys show their own tag.
                k.setText("del".equals(key) ? "删除" : "clear".equals(key) ? "清空" : "hide".equals(key) ? "收起" : "ok".equals(key) ? "确定" : key);
                k.setGravity(Gravity.CENTER);
                k.setPadding(0, 24, 0, 24);
                k.setOnClickListener(this::press);
                line.addView(k, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line);
        }
    }

    private void press(View key) {
        // With no listener set, taps do nothing. Hiding through the hide key is skipped too,
        // because it is handled inside this switch.
        if (listener == null) return;
        String k = (String) key.getTag();
        switch (k) {
            case "del":
                listener.onDeleteClick();
                listener.onDelete();
                break;
            case "clear":
                listener.onClearClick();
                listener.onClear();
                break;
            case "hide":
                // The hide key has no callback of its own. It goes through hideKeyboard, which
                // sets the view to GONE and fires the three hide callbacks.
                hideKeyboard();
                break;
            case "ok":
                listener.onConfirmClick();
                listener.onConfirm();
                break;
            case ".":
                listener.onDotClick();
                listener.onPointClick();
                listener.onDot();
                break;
            default:
                // Only the ten digit tags reach this branch, so parseInt always gets one digit.
                // For example, tag "7" passes the key view and 7.
                listener.onNumberClick(key, Integer.parseInt(k));
        }
    }

    public void setOnKeyboardClickListener(OnKeyboardClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only VISIBLE counts as showing, so INVISIBLE and GONE both return false.
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public boolean isKeyboardShown() {
        return isShowing();
    }

    /**
     * onKeyboardShow fires on every call, even when the keypad is already visible.
     */
    public void show() {
        setVisibility(VISIBLE);
        if (listener != null) listener.onKeyboardShow();
    }

    public void showKeyboard() {
        show();
    }

    public void hideKeyboard() {
        setVisibility(GONE);
        if (listener != null) {
            listener.onKeyboardHide();
            listener.onCloseClick();
            listener.onHideKeyboard();
        }
    }

    /** The keys; each screen implements the names it uses. */
    public interface OnKeyboardClickListener {
        default void onNumberClick(View view, int number) {
        }

        default void onDeleteClick() {
        }

        default void onDelete() {
        }

        default void onClearClick() {
        }

        default void onClear() {
        }

        default void onEmptyClick() {
        }

        default void onConfirmClick() {
        }

        default void onConfirm() {
        }

        default void onCancel() {
        }

        default void onDotClick() {
        }

        default void onPointClick() {
        }

        default void onDot() {
        }

        default void onKeyboardShow() {
        }

        default void onKeyboardHide() {
        }

        default void onCloseClick() {
        }

        default void onHideKeyboard() {
        }

        default void onKeyboardReset() {
        }
    }
}
