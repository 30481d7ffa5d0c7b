package utils;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.math.BigDecimal;

import formatting.AmountFormatter;
import loading.Loader;

/**
 * The app's own small helpers that its screens use: the providers of the loader and the amount formatter that
 * screens take from their component, the action-bar setup, the trimmed text of a field, an amount with a prefix
 * and a stored flag.
 */
public final class ScreenHelpers {
    private ScreenHelpers() {
    }

    /** The loader of a screen; every screen gets its own, whatever component asks. */
    public static Loader provideLoader(Object component) {
        return new Loader(0);
    }

    /** The amount formatter of a screen. */
    public static AmountFormatter provideFormatter(Object component) {
        return new AmountFormatter();
    }

    /** Shows the action bar with the up arrow as asked and the given title. */
    public static void setupActionBar(ActionBar actionBar, boolean homeAsUp, String title) {
        if (actionBar != null) {
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
            actionBar.setTitle(title);
        }
    }

    /** The text of a field without its leading and trailing spaces. */
    public static String clean(TextView field) {
        CharSequence text = field.getText();
        return text == null ? "" : text.toString().trim();
    }

    /** An amount as the screens show it, after the given prefix ("₹ 1,250.00"). */
    public static String formatAmount(double amount, String prefix) {
        return prefix + AmountFormatter.format(BigDecimal.valueOf(amount).toPlainString());
    }

    /** Stores a flag in the given preferences. */
    public static void storeFlag(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
