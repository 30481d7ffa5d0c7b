/*
 * Displays a user's email, mobile number, name and KYC state, and opens dialogs for changing the
 * password, editing the email and mobile number, and entering an edit OTP. The User arrives
 * through newInstance as a parcel under the key "user" and is unwrapped in onCreate.
 * onActivityCreated then fills the views and wires the buttons, so the views must be bound by
 * then. Results from the dialogs come back through the listener methods this fragment implements
 * and are passed on to the host UserProfileActivity, which saves them and shows errors as
 * snackbars.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.collection.ArrayMap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.data.model.ChangePassword;
import in.lantalor.genericnbfsapp.data.model.EditUserDetails;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.locateus.LocateUsActivity;
import in.lantalor.genericnbfsapp.ui.activity.userprofile.UserProfileActivity;

import org.parceler.Parcels;

public class UserDetailsFragment extends BaseActivityFragment<UserProfileActivity> implements ChangePasswordDialogFragment.ChangePasswordListener, EditEmailAndNumberFragment.EditDetailsListener, EditEmailAndNumberOtpFragment.OtpListener {

    /**
     * Set in onAttach from the hosting context; the interface declares no methods.
     */
    public UserDetailsListener listener;
    public User user;
    /**
     * Remembered so dismissOtpDialog can close the OTP dialog later; null until showEditOtpDialog
     * runs.
     */
    public EditEmailAndNumberOtpFragment otpFragment;

    @BindView(R.id.user_email)
    public TextView userEmailET;
    @BindView(R.id.user_mobile)
    public TextView userMobileET;
    @BindView(R.id.change_password_button)
    public Button changePasswordButton;
    @BindView(R.id.user_kyc_status)
    public TextView kycStatusTV;
    @BindView(R.id.user_kyc_hint)
    public TextView kycHintTV;
    @BindView(R.id.user_locate_us)
    public AppCompatButton locateUs;
    @BindView(R.id.edit_details_btn)
    public TextView userDetailsEditBtn;
    @BindView(R.id.username)
    public TextView usernameET;


    /**
     * The fragment registers itself as listener, so the new password details come back through
     * onChangeRequested.
     */
    private void onChangePasswordClicked(View aView) {
        ChangePasswordDialogFragment changePasswordDialogFragment = new ChangePasswordDialogFragment();
        changePasswordDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialogTheme);
        FragmentManager fm = getHostActivity().getSupportFragmentManager();
        changePasswordDialogFragment.setListener(this);
        changePasswordDialogFragment.show(fm, "ChangePassword");
    }

    private void onLocateUsClicked(View aView) {
        Intent intent = new Intent(getActivity(), LocateUsActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_details;
    }

    public UserDetailsFragment() {

    }

    /**
     * The user travels in the arguments bundle, so it is restored when the system recreates the
     * fragment.
     */
    public static UserDetailsFragment newInstance(User aUSer) {
        UserDetailsFragment fragment = new UserDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("user", Parcels.wrap(aUSer));

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = Parcels.unwrap(getArguments().getParcelable("user"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onResultReceived(ArrayMap<Integer, Integer> resultMap) {

    }

    public final void setTextValue(TextView aTextView, String aValue) {
        aTextView.setText(aValue);
    }

    public void dismissOtpDialog() {
        if (otpFragment != null) {
            otpFragment.dismiss();
        }
    }

    /**
     * Needs a non-null user and bound views; it is called from onActivityCreated and from setUser.
     */
    public final void populateDetails() {
        setTextValue(userEmailET, user.email);
        setTextValue(userMobileET, user.mobileNumber);
        setTextValue(usernameET, user.getFullName());

        // With KYC complete the status reads yes and both the hint and the locate-us button are
        // hidden; otherwise it reads no and both are shown.
        kycStatusTV.setText(getString(R.string.kyc_completed_status, getString(user.getKycStatus() ? R.string.yes : R.string.no)));
        kycHintTV.setVisibility(!user.getKycStatus() ? View.VISIBLE : View.GONE);
        locateUs.setVisibility(user.getKycStatus() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onChangeRequested(ChangePassword aChangePassword) {
        getHostActivity().changePassword(aChangePassword);
    }

    @Override
    public void showError2(String aMessage, View aView) {
        hideKeyboard(aView);
        getHostActivity().showSnackbarMessage(aMessage);
    }

    /**
     * Replaces the user and refreshes the views at once, so it must not be called before the views
     * are bound.
     */
    public void setUser(User aUser) {
        user = aUser;
        populateDetails();
    }

    private void onEditDetailsClicked(View aView) {
        openEditDialog();
    }

    /**
     * The dialog gets the current email and mobile as arguments under "email" and "mobile"; its
     * results come back through onDetailsUpdated or submitDetails.
     */
    public final void openEditDialog() {
        EditEmailAndNumberFragment editDialogFragment = new EditEmailAndNumberFragment();
        Bundle args = new Bundle();
        args.putString("email", user.email);
        args.putString("mobile", user.mobileNumber);
        editDialogFragment.setArguments(args);
        editDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialogTheme);

        FragmentManager fm = getHostActivity().getSupportFragmentManager();
        editDialogFragment.setListener(this);
        editDialogFragment.show(fm, "Edit");
    }

    @Override
    public void onDetailsUpdated(String email, String mobile, boolean isEmailChanged, boolean isMobileChanged) {
        // Submits only when at least one trimmed value differs from the stored one: the unchanged
        // email with extra spaces plus the unchanged mobile submits nothing, while any new mobile
        // number does.
        if (!(user.email.equals(email.trim()) && user.mobileNumber.equals(mobile.trim()))) {
            getHostActivity().submitUserDetails(email, mobile, isEmailChanged, isMobileChanged);
        }
    }

    @Override
    public void showError(String aMessage, View aView) {
        hideKeyboard(aView);
        getHostActivity().showSnackbarMessage(aMessage);
    }


    @Override
    public void submitDetails(EditUserDetails details) {
        getHostActivity().saveEditedDetails(details);
    }

    /**
     * Replaces any earlier OTP dialog reference; the edited details are passed as a parcel under
     * "UserDetails".
     */
    public void showEditOtpDialog(EditUserDetails details) {
        otpFragment = new EditEmailAndNumberOtpFragment();
        otpFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialogTheme);
        Bundle args = new Bundle();
        args.putParcelable("UserDetails", Parcels.wrap(details));
        otpFragment.setArguments(args);
        FragmentManager fm = getHostActivity().getSupportFragmentManager();
        otpFragment.setListener(this);
        otpFragment.show(fm, "EditOtp");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        populateDetails();
        String muthoot_id = user.muthoot_id;
        // Editing is offered only when the user has no muthoot_id, and a blank one counts as none.
        if (muthoot_id == null || muthoot_id.trim().isEmpty()) {
            userDetailsEditBtn.setVisibility(View.VISIBLE);
        } else {
            userDetailsEditBtn.setVisibility(View.GONE);
        }
        // Each handler goes through a private method that opens a dialog or, for locate us, starts
        // LocateUsActivity.
        changePasswordButton.setOnClickListener(view -> onChangePasswordClicked(view));
        locateUs.setOnClickListener(view -> onLocateUsClicked(view));
        userDetailsEditBtn.setOnClickListener(view -> onEditDetailsClicked(view));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Make sure references implement the listener
        if (context instanceof UserDetailsListener) {
            listener = (UserDetailsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnUserDetailsListener");
        }
    }

    public interface UserDetailsListener {

    }

}
