/*
 * A dialog for editing the email and mobile number. It loads the current values from the "email"
 * and "mobile" arguments. On proceed it checks both against fixed patterns, then passes the
 * trimmed values and a changed flag for each field to the listener and closes. Validation failures
 * go to listener.showError2 with proceedTv as the anchor view, so the listener must be set before
 * proceed is tapped. Cancel and the close icon dismiss without notifying anyone.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

public class EditEmailAndNumberFragment extends DialogFragment {

    public EditDetailsListener listener;
    @BindView(R.id.email_email_userdetails)
    public EditText emailEditText;
    @BindView(R.id.mobile_number_edit_userdetails)
    public EditText mobileNumberEditext;
    @BindView(R.id.cancel_tv)
    public TextView cancel;
    @BindView(R.id.proceed_tv)
    public TextView proceedTv;
    /**
     * Recomputed on every proceed tap from the untrimmed text.
     */
    public boolean emailChanged;
    public boolean mobileChanged;
    /**
     * Null when the fragment has no arguments or a key is absent.
     */
    public String originalEmail, originalMobile;

    private void onProceedClicked(View view) {
        // Compares the untrimmed text, ignoring case, with the argument values, so a null original
        // always counts as changed. Each tap recomputes both flags.
        emailChanged = !emailEditText.getText().toString().equalsIgnoreCase(originalEmail);
        mobileChanged = !mobileNumberEditext.getText().toString().equalsIgnoreCase(originalMobile);
        if (validateInputs(emailEditText.getText().toString().trim(), mobileNumberEditext.getText().toString().trim())) {
            notifyDetailsUpdated(emailEditText.getText().toString().trim(), mobileNumberEditext.getText().toString().trim(), emailChanged, mobileChanged);
        }
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * With no listener nothing is reported and the dialog stays open.
     */
    public final void notifyDetailsUpdated(String email, String mobile, boolean emailChange, boolean mobileChange) {
        if (listener != null) {
            listener.onDetailsUpdated(email, mobile, emailChange, mobileChange);
            dismiss();
        }
    }

    public void setListener(EditDetailsListener listener) {
        this.listener = listener;
    }

    public final boolean validateEmail(String email) {
        String emailPattern = "^[\\w|\\.]+@[\\w-]+(\\.[\\w-]+)+$";
        if (!email.matches(emailPattern)) {
            listener.showError2("Please enter a valid email Id", proceedTv);
            return false;
        } else {
            return true;
        }

    }

    public final boolean validateMobile(String mobileNumber) {
        // Exactly ten ASCII digits: "9876543210" passes, but "+919876543210" and "98765 43210"
        // fail.
        if (!mobileNumber.matches("\\d{10}")) {
            listener.showError2("Please enter a valid mobile number", proceedTv);
            return false;
        }
        return true;

    }

    public final boolean validateInputs(String email, String mobileNumber) {
        // && stops at the first failure, so an invalid email reports only the email error.
        return validateEmail(email) && validateMobile(mobileNumber);
    }

    public interface EditDetailsListener {
        void onDetailsUpdated(String email, String mobile, boolean emailChangeRequired, boolean mobileChangeRequired);

        void showError2(String errorMessage, View v);
    }

    @OnClick(R.id.close_iv)
    public void onClosePopup() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.update_email_number_dialog_fragment, container, false);
        getDialog().setTitle(R.string.edit_text);
        ButterKnife.bind(this, view);
        // Runs after binding because it writes into the bound inputs.
        loadArguments();
        proceedTv.setOnClickListener(v -> onProceedClicked(v));
        cancel.setOnClickListener(v -> onCancelClicked(v));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Applied after super.onStart() shows the dialog: full width, with height
                // following the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public final void loadArguments() {
        if (getArguments() != null) {
            originalEmail = getArguments().getString("email");
            originalMobile = getArguments().getString("mobile");
            // Null values are skipped, so those inputs keep the layout's default text.
            if (originalEmail != null) {
                emailEditText.setText(originalEmail);
            }
            if (originalMobile != null) {
                mobileNumberEditext.setText(originalMobile);
            }
        }
    }
}
