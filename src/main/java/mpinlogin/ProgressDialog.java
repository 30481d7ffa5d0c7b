package mpinlogin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.auth.AuthActivity;
import com.telmefen.imuthoot.ui.auth.AuthViewModel;
import com.telmefen.imuthoot.ui.auth.mpinlogin.MPINLoginViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import result.ResultError;

/**
 * The MPIN sign-in, a sheet over the sign-in screen (MpinLoginContainerFragment shows it): the four
 * digits sign in the customer whose MPIN is set on this device. Its links go to the username and
 * password sign-in and, for a forgotten MPIN, to the sign-up by mobile number that sets a new one.
 * Closing the sheet closes the sign-in screen.
 */
public final class ProgressDialog extends BottomSheetDialogFragment {
    public Fragment containerFragment;
    private EditText mpinInput;
    private TextView errorText;

    public ProgressDialog() {
    }

    public ProgressDialog(Fragment containerFragment) {
        this.containerFragment = containerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_mpin_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mpinInput = view.findViewById(R.id.et_mpin);
        errorText = view.findViewById(R.id.tv_mpin_error);
        AuthViewModel auth = new ViewModelProvider(requireActivity()).get(AuthViewModel.class);
        MPINLoginViewModel model = new ViewModelProvider(this, requireActivity().getDefaultViewModelProviderFactory()).get(MPINLoginViewModel.class);
        view.findViewById(R.id.btn_mpin_login).setOnClickListener(v -> {
            String mpin = mpinInput.getText().toString().trim();
            if (!mpin.matches("\\d{4}")) {
                showError(getString(R.string.enter_mpin));
                return;
            }
            errorText.setVisibility(View.GONE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new MpinLoginAction(model, auth, mpin, null));
        });
        view.findViewById(R.id.tv_mpin_password_login).setOnClickListener(v -> leaveFor(R.id.loginBSContainerFragment));
        view.findViewById(R.id.tv_mpin_forgot).setOnClickListener(v -> leaveFor(R.id.mobileSignupContainerFragment));
        model.liveData.observe(getViewLifecycleOwner(), value -> {
            if (value instanceof ResultError) {
                mpinInput.setText("");
                showError(((ResultError) value).getMessage());
            }
        });
    }

    private void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    /** Closes the sheet and opens another page of the sign-in screen. */
    private void leaveFor(int destination) {
        AuthActivity activity = (AuthActivity) requireActivity();
        dismiss();
        activity.messageView.navigate(destination);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
