/*
 * Static helpers shared by the screens: a null-or-empty test, digit conversion between ASCII and
 * Persian digits, hiding the keyboard, reading and writing string preferences, and showing
 * right-to-left confirm and progress dialogs. The two preference methods share one private
 * preferences file, so a value written by one is read by the other.
 */
package com.melmera.drycleaning.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public class Utilities {
    /**
     * Both preference methods open this same file name, so every key in PreferencesTypes lives in
     * one store.
     */
    private static final String PREFERENCES = "drycleaning";

    public static boolean isNullOrEmpty(String s) {
        // The null test comes first, so an empty check never runs on a null reference. A string of
        // spaces counts as non-empty.
        return s == null || s.isEmpty();
    }

    /** Persian (۰-۹) and Arabic-Indic (٠-٩) digits to ASCII. */
    public static String numbersToEnglish(String s) {
        // Null passes through unchanged rather than throwing.
        if (s == null) return null;
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Each digit is shifted by its offset within its block. For example, Persian five
            // minus Persian zero is 5, and '0' plus 5 gives '5'. Any other character, including
            // letters and separators, is copied unchanged, so the length never changes.
            if (chars[i] >= '۰' && chars[i] <= '۹') chars[i] = (char) (chars[i] - '۰' + '0');
            else if (chars[i] >= '٠' && chars[i] <= '٩') chars[i] = (char) (chars[i] - '٠' + '0');
        }
        return new String(chars);
    }

    /** ASCII digits to Persian (۰-۹). */
    public static String numbersToPersian(String s) {
        if (s == null) return null;
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // This is the reverse shift into the Persian block only. Arabic-Indic digits are never
            // produced.
            if (chars[i] >= '0' && chars[i] <= '9') chars[i] = (char) (chars[i] - '0' + '۰');
        }
        return new String(chars);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When no view has focus, there is no window token to use, and nothing is done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void addToPreferences(Context context, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this call already sees the new value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** A missing key reads as "". */
    public static String readFromPreferences(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    /** Shows a yes/no dialog; "بله" calls asker.AlertConfirmed, "خیر" asker.AlertNotConfirmed. */
    public static AlertDialog confirmAlert(AppCompatActivity activity, String title, String message, final AlertAsker asker) {
        // show() puts the dialog on screen before returning, so its window exists for the next
        // line. Each button's callback receives the button's which value.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("بله", (d, which) -> asker.AlertConfirmed(which))
                .setNegativeButton("خیر", (d, which) -> asker.AlertNotConfirmed(which))
                .show();
        // The layout direction is set after show so it applies to the live dialog window and lays
        // the buttons out right to left.
        dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        return dialog;
    }

    public static ProgressDialog showIndefiniteProgress(Context context, String title, String message,
                                                        boolean indeterminate, boolean cancelable) {
        // The dialog is shown immediately. The caller owns the returned dialog and has to dismiss
        // it.
        ProgressDialog dialog = ProgressDialog.show(context, title, message, indeterminate, cancelable);
        dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        return dialog;
    }
}
