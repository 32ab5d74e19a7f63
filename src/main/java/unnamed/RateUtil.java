package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Pattern;

/** Form checks (password, mobile number, ID card, plate, credit code), the soft keyboard, and the store page. */
public class RateUtil {
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{6,20}$");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$|^\\d{15}$");
    private static final Pattern CAR_NUMBER = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-Z0-9]{4,5}[A-Z0-9挂学警港澳]$");
    private static final Pattern CREDIT_CODE = Pattern.compile("^[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}$");

    /** 6 to 20 characters with at least one upper-case letter, one lower-case letter and one digit. */
    public static boolean isValidPassword(String s) {
        return s != null && PASSWORD.matcher(s).matches();
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isPhoneNumber(String s) {
        return isMobile(s);
    }

    /** An 18-character (last may be X) or 15-digit resident ID number. */
    public static boolean isIdCard(String s) {
        return s != null && ID_CARD.matcher(s.trim()).matches();
    }

    public static boolean isValidIdCard(String s) {
        return isIdCard(s);
    }

    /** A vehicle plate: province character, letter, then 5 or 6 letters/digits (new-energy plates have 6). */
    public static boolean isCarNumber(String s) {
        return s != null && CAR_NUMBER.matcher(s.trim().toUpperCase()).matches();
    }

    public static boolean isValidCarNumber(String s) {
        return isCarNumber(s);
    }

    /** An 18-character unified social credit code. */
    public static boolean isValidCreditCode(String s) {
        return s != null && CREDIT_CODE.matcher(s.trim().toUpperCase()).matches();
    }

    public static void showSoftInput(View view, Context context) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Opens this app's page in the store app. */
    public static void goToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未找到应用市场");
        }
    }

    public static void openRating(Activity activity) {
        goToMarket(activity);
    }
}
