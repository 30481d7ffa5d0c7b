/*
 * A dialog that reads the old, new and confirmed passwords and checks them with a
 * PasswordChangePresenter. If they pass, it forwards them to the listener and closes; if not, it
 * marks the failing fields with error text. onCreateView binds the views, creates the presenter
 * and fills fieldErrorViews, and the button handler depends on all three. The presenter reports
 * errors as a map from field index to string resource id, and fieldErrorViews turns each index
 * back into its input view.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import app.core.common.util.PasswordChangePresenter;

import in.lantalor.genericnbfsapp.data.model.ChangePassword;

import java.util.Map;

public class ChangePasswordDialogFragment extends DialogFragment {
    @BindView(R.id.change_password_button)
    public AppCompatButton changePasswordButton;
    @BindView(R.id.old_password)
    public TextInputEditText oldPassword;
    @BindView(R.id.new_password)
    public TextInputEditText newPassword;
    @BindView(R.id.confirm_new_password)
    public TextInputEditText confirmPassword;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * Sized for the three password fields, with keys 0, 1 and 2 as assigned in bindErrorViews.
     */
    public final ArrayMap<Integer, TextView> fieldErrorViews
            = new ArrayMap<>(3);

    /**
     * Used without a null check when validation passes, so setListener must be called before the
     * button is tapped.
     */
    public ChangePasswordListener listener;
    public PasswordChangePresenter presenter;

    /**
     * Clears old errors first so fields the user has fixed lose their message. readPasswords runs
     * twice, so the listener gets a fresh object built from the same text that was validated.
     */
    private void attemptChangePassword(View v) {
        clearErrors();
        if (presenter.validate(readPasswords())) {
            listener.onChangeRequested(readPasswords());
            dismiss();
        } else {
            // On failure the button is shown again and the progress bar hidden before the errors
            // appear.
            setLoading(false);
            showErrors();
        }
    }

    // Keys match the field indices used by the presenter's error map
    public final void bindErrorViews() {
        fieldErrorViews.put(0, oldPassword);
        fieldErrorViews.put(1, newPassword);
        fieldErrorViews.put(2, confirmPassword);
    }

    public final ChangePassword readPasswords() {
        ChangePassword passwords = new ChangePassword();
        passwords.oldPassword = oldPassword.getText().toString();
        passwords.newPassword = newPassword.getText().toString();
        passwords.confirmPassword = confirmPassword.getText().toString();
        return passwords;
    }

    public void setListener(ChangePasswordListener listener) {
        this.listener = listener;
    }

    public final void showErrors() {
        // For each entry, the key picks the view and the value is resolved with getString. For
        // example, key 1 puts the message on newPassword. The presenter's keys must stay within 0
        // to 2, because any other key finds no view here.
        for (Map.Entry<Integer, Integer> error : presenter.getErrors().entrySet()) {
            TextView errorView = fieldErrorViews.get(error.getKey());
            errorView.setError(getString(error.getValue()));
        }
    }

    public final void setLoading(boolean isLoading) {
        // INVISIBLE keeps the button's space in the layout while loading, and GONE removes the
        // progress bar entirely when idle.
        changePasswordButton.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    public interface ChangePasswordListener {
        void onChangeRequested(ChangePassword changePassword);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.change_password_dialog_fragment, container, false);
        getDialog().setTitle(R.string.chaange_password_string);
        ButterKnife.bind(this, view);
        // Created before the click listener is attached, so attemptChangePassword always finds a
        // presenter.
        presenter = new PasswordChangePresenter();
        bindErrorViews();
        changePasswordButton.setOnClickListener(v -> attemptChangePassword(v));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Runs after super.onStart(), which shows the dialog. This stretches the window to
                // full width while its height still follows the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void clearErrors() {
        // Clears all three mapped views, whether or not each one had an error.
        for (Map.Entry<Integer, TextView> error : fieldErrorViews.entrySet()) {
            TextView errorView = fieldErrorViews.get(error.getKey());
            errorView.setError(null);
        }
    }
}
