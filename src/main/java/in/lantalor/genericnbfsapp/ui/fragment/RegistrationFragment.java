/*
 * Runs the sign-up form inside LoginActivity and hands the result to the host through
 * RegistrationListener. A User passed to newInstance travels in the arguments and is unwrapped in
 * onCreate. onActivityCreated uses it to pre-fill the form: from its webPayUser when duplicateUser
 * is set, and from its own fields otherwise. Tapping register copies the form back into that same
 * User and calls onDuplicateUser or onRegister. Validation errors come back keyed by field number
 * and are shown on the matching view through errorViews, which onActivityCreated fills.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.core.common.ui.fragment.BaseActivityFragment;

import butterknife.BindView;

import com.example.myloadingbutton.MyLoadingButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;

import org.parceler.Parcels;

import java.util.Map;

public class RegistrationFragment extends BaseActivityFragment<LoginActivity> {

    @BindView(R.id.username)
    public TextInputEditText usernameET;
    @BindView(R.id.user_email)
    public TextInputEditText emailET;
    @BindView(R.id.user_mobile)
    public TextInputEditText mobileET;
    @BindView(R.id.user_first_name)
    public TextInputEditText firstNameET;
    @BindView(R.id.user_last_name)
    public TextInputEditText lastNameET;
    @BindView(R.id.user_password)
    public TextInputEditText passwordET;
    @BindView(R.id.user_confirm_password)
    public TextInputEditText passwordConfirmET;
    @BindView(R.id.user_referral_code)
    public TextInputEditText referralCodeET;
    @BindView(R.id.user_terms_and_conditions)
    public CheckBox tAndCCheckbox;
    @BindView(R.id.terms_condition_text)
    public TextView tAndCTV;
    @BindView(R.id.user_register_button)
    public MyLoadingButton registerButton;

    public RegistrationListener listener;

    public User user;

    /**
     * Maps error keys to views: 0 first name, 1 last name, 2 mobile, 3 email, 4 username, 5
     * password, 6 confirm password, 7 terms checkbox. The referral code has no key. The capacity
     * of 8 matches the eight keys.
     */
    public final SimpleArrayMap<Integer, TextView> errorViews = new SimpleArrayMap<>(8);


    /**
     * Needs user to be non-null, which holds only when the fragment got a User through
     * newInstance. In the duplicate branch the form is still read into user in place, so
     * onDuplicateUser receives the updated object even though readForm's return value is ignored.
     */
    private void onRegisterClicked() {
        hideKeyboard(registerButton);
        registerButton.setAnimationDuration(400);
        registerButton.setBackgroundColorResource(R.color.colorAccent);
        registerButton.setProgressColor(Color.WHITE);

        if (user.duplicateUser) {
            readForm(user);
            listener.onDuplicateUser(user);
        } else {
            listener.onRegister(readForm(user));
        }
    }

    public static RegistrationFragment newInstance(User customer) {
        RegistrationFragment fragment = new RegistrationFragment();

        Bundle bundle = new Bundle();
        // Parcels.wrap lets the User travel in a Bundle; onCreate unwraps it under the same "user"
        // key.
        bundle.putParcelable("user", Parcels.wrap(customer));

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onValidationErrors(ArrayMap<Integer, Integer> errors) {
        // Each value is a string resource id. For example, an entry with key 3 puts that string as
        // the error on emailET.
        for (Map.Entry<Integer, Integer> errorE : errors.entrySet()) {
            errorViews.get(errorE.getKey()).setError(getString(errorE.getValue()));
        }

        // After the errors are shown, first name, last name and email on user are cleared. They
        // stay null until the next readForm writes the form back.
        user.firstname = null;
        user.lastname = null;
        user.email = null;
    }

    /**
     * A null or empty value leaves whatever the field already shows.
     */
    public final void fillField(String s, EditText editText) {
        if (!TextUtils.isEmpty(s)) {
            editText.setText(s);
        }
    }

    public final void initErrorViews() {
        errorViews.put(0, firstNameET);
        errorViews.put(1, lastNameET);
        errorViews.put(3, emailET);
        errorViews.put(2, mobileET);
        errorViews.put(4, usernameET);
        errorViews.put(5, passwordET);
        errorViews.put(6, passwordConfirmET);
        errorViews.put(7, tAndCCheckbox);
    }

    @SuppressWarnings("ConstantConditions")
    public final User readForm(User user) {
        // Only the checkbox error is cleared here; errors on the text fields are left as they are.
        tAndCCheckbox.setError(null);

        user.firstname = firstNameET.getText().toString();
        user.lastname = lastNameET.getText().toString();
        user.mobileNumber = mobileET.getText().toString();
        user.email = emailET.getText().toString();
        user.username = usernameET.getText().toString();
        user.password = passwordET.getText().toString();
        user.confirmPassword = passwordConfirmET.getText().toString();
        user.agreedToTAndC = tAndCCheckbox.isChecked() ? 1 : 0;
        // An empty referral field leaves any referralCode already on user unchanged rather than
        // blanking it.
        if (!TextUtils.isEmpty(referralCodeET.getText().toString())) {
            user.referralCode = referralCodeET.getText().toString();
        }
        return user;
    }

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getHostActivity().setToolbarVisible(false);
        // errorViews is empty until this runs, so onValidationErrors depends on it having run
        // first.
        initErrorViews();
        getHostActivity().applyInputFilters(firstNameET);
        getHostActivity().applyInputFilters(lastNameET);
        getHostActivity().applyInputFilters(usernameET);

        // A null user skips pre-filling and leaves the form empty.
        if (user != null && user.duplicateUser) {
            fillFromWebPayUser(user);
        } else if (user != null) {
            fillFromUser(user);
        }

        // The host styles the button before this fragment installs its own click handler.
        listener.setupButton(registerButton);
        registerButton.setMyButtonClickListener(() -> {
            onRegisterClicked();
        });
        tAndCTV.setLinksClickable(true);
        tAndCTV.setMovementMethod(LinkMovementMethod.getInstance());
        // The terms text is HTML, and the link movement method makes its links tappable.
        tAndCTV.setText(Html.fromHtml(getString(R.string.register_terms_and_conditions)));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that doesn't implement RegistrationListener fails here on attach, not on the
        // first callback.
        if (context instanceof RegistrationListener) {
            listener = (RegistrationListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRegistrationListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            user = (User) Parcels.unwrap(getArguments().getParcelable("user"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Guarded because onDetach nulls listener.
        if (listener != null) {
            listener.onRegistrationResumed();
        }
    }

    public final void fillFromUser(User user) {
        fillField(user.firstname, firstNameET);
        fillField(user.lastname, lastNameET);
        fillField(user.email, emailET);
    }

    /**
     * webPayUser must be non-null when duplicateUser is set. Unlike fillFromUser, this also
     * pre-fills the mobile number.
     */
    public final void fillFromWebPayUser(User user) {
        fillField(user.webPayUser.firstName, firstNameET);
        fillField(user.webPayUser.lastName, lastNameET);
        fillField(user.webPayUser.email, emailET);
        fillField(user.webPayUser.mobile, mobileET);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_registration;
    }

    public interface RegistrationListener {
        void onRegistrationResumed();

        void onDuplicateUser(User user);

        void setupButton(MyLoadingButton registerButton);

        void onRegister(User newUser);
    }
}
