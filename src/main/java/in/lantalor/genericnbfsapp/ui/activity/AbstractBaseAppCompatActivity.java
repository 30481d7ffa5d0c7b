/*
 * A base activity that screens extend. onCreate calls the subclass's setupViews and then shows the
 * empty page state if isEmptyStateEnabled is overridden to return true. onDestroy closes any
 * loading dialog. It also holds character tests and the InputFilters built on them, plus helpers
 * for alert dialogs, the loading dialog, snackbars and the soft keyboard. The loadingDialog field
 * links showLoading and dismissLoading. The messenger field must be set before showInfoMessage or
 * showErrorMessage is called.
 */
package in.lantalor.genericnbfsapp.ui.activity;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.telmefen.imuthoot.R;

import app.common.core.ui.dialog.LoadingDialog;
import app.common.core.util.AppMessenger;

import z.sye.space.library.PageStateLayout;

public abstract class AbstractBaseAppCompatActivity extends AppCompatActivity {

    public AppMessenger messenger;
    public LoadingDialog loadingDialog;
    public InputMethodManager inputMethodManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews runs after super.onCreate, so the subclass can set its content view there. It
        // also runs before the empty-state check, so that check sees the finished layout.
        setupViews();
        if (isEmptyStateEnabled()) {
            showEmptyState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog opened by showLoading along with the activity, so it does not stay
        // attached to a window that is going away.
        dismissLoading();
    }

    public abstract void setupViews();

    /**
     * Hook that defaults to no empty state. Subclasses return true to have showEmptyState called
     * during onCreate.
     */
    public boolean isEmptyStateEnabled() {
        return false;
    }

    /**
     * Method used to check
     * if a character is a letter, a digit or a space.
     *
     * @return true if character is a letter, a digit or a space
     * false otherwise
     */
    public final boolean isAlnumOrSpace(char c) {
        // Only ASCII ranges count. An accented letter such as 'é', a tab, or a digit from another
        // script returns false.
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ';
    }

    public final boolean isAlnumPunctuation(char c) {
        // Adds eleven punctuation marks to the letters, digits and space. Other marks such as '!',
        // '_' and quotes are still rejected.
        return isAlnumOrSpace(c) || c == '.' || c == ',' || c == ':' || c == '(' || c == ')' || c == '@' || c == '#' || c == '&' || c == '-' || c == '+' || c == '/';
    }

    public final boolean isUpperOrDigit(char c) {
        // Unlike isAlnumOrSpace, this test rejects both spaces and lowercase letters.
        return (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }

    public final boolean isUpperCase(char c) {
        return (c >= 'A' && c <= 'Z');
    }

    /**
     * Only the newly inserted range source[start, end) is checked, not the existing text in dest.
     * Returning null keeps the insertion as typed. Returning "" replaces it with nothing, so one
     * bad character drops the whole chunk: pasting "ab!c" inserts nothing, not "abc".
     */
    public InputFilter alphanumericFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!isAlnumOrSpace(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Same all-or-nothing check as alphanumericFilter, using the wider punctuation set.
     */
    public InputFilter alnumPunctuationFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!isAlnumPunctuation(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Same pattern as the other filters: lowercase letters or spaces anywhere in a paste reject
     * the whole insertion.
     */
    public InputFilter upperAlnumFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!isUpperOrDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Accepts only A–Z, so even digits are refused.
     */
    public InputFilter uppercaseFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!isUpperCase(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    public void applyInputFilters(EditText editText) {
        // setFilters replaces every filter already on the field, including a maxLength set in
        // layout XML. The result is a 25-character cap plus the alphanumeric check.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(25);
        editText.setFilters(new InputFilter[]{alphanumericFilter, lengthFilter});
    }

    public final void showEmptyState() {
        PageStateLayout.a_2.u(R.layout.page_state_empty);
    }

    public void showAlertDialog(String title, String message, boolean cancellable, int positiveButtonText,
                                   DialogInterface.OnClickListener positionListener,
                                   int negativeButtonText, DialogInterface.OnClickListener negativeListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setTitle(title)
                .setCancelable(cancellable);
        // A button is added when either its text resource is non-zero or its listener is non-null.
        // Passing 0 and null leaves that button out.
        if (positiveButtonText != 0 || positionListener != null)
            builder.setPositiveButton(positiveButtonText, positionListener);
        if (negativeButtonText != 0 || negativeListener != null)
            builder.setNegativeButton(negativeButtonText, negativeListener);
        builder.create().show();
    }

    /**
     * Each call dismisses any earlier dialog before creating a new one and storing it in the field,
     * so dismissLoading reaches the one that is showing.
     */
    public void showLoading(boolean cancellable) {
        dismissLoading();
        loadingDialog = new LoadingDialog(this);
        // Window features must be requested before the dialog's content is shown, so this comes
        // before show.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(cancellable);
        loadingDialog.show();
    }

    public void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception ex) {
            // Ignored: the dialog may not exist or may no longer be attached
        }
    }

    public void showInfoMessage(String message) {
        messenger.showInfo(message);
    }

    public void showErrorMessage(String message) {
        messenger.showError(message);
    }

    public void showSnackbarResource(int res) {
        Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG).show();
    }

    public void showSnackbarMessage(String message) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        // Allows long messages to wrap onto up to five lines instead of being cut short.
        tv.setMaxLines(5);
        snackbar.show();
    }

    /** A message for the user, as a snackbar. */
    public void showMessage(String message) {
        showSnackbarMessage(message);
    }

    public boolean hideKeyboard(View view) {
        // The service is looked up once and cached in the field for later calls. The return value
        // is what hideSoftInputFromWindow reports for the given view's window.
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        return inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
