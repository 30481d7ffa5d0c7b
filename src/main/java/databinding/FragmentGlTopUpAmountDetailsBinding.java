/*
 * Carries three unrelated sets of views under one type, each filled by its own constructor while
 * the fields of the other sets stay null. bind checks each top-up id with required and calls the
 * private constructor, whose root must be a ScrollView. The public constructors take views a
 * screen has already found. The landing constructor sets root to its ConstraintLayout. The
 * loan-form constructor delegates to the private constructor with all nulls, so root stays null
 * and the form's own root goes to formRoot. Callers must know which constructor built an instance
 * before reading any field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import android.widget.Spinner;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import toolbar.ToolbarLayoutBinding;

import com.telmefen.imuthoot.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the top-up amount and bank (layout fragment_gl_top_up_amount_details), and under the same name
 * the pre-login landing's views (activity_home_pre_login; built by the screen from its views). The fields of the
 * other layout stay null.
 */
public final class FragmentGlTopUpAmountDetailsBinding implements ViewBinding {
    /**
     * Set by every constructor, but null for an instance made by the loan-form constructor;
     * getRoot returns it as is.
     */
    public final View root;
    public final TypefacedTextView loanAmountText;
    public final TypefacedTextView interestText;
    public final TypefacedTextView topupAmountText;
    public final TypefacedTextView chargesText;
    public final TypefacedTextView payableText;
    public final LinearLayout bankLayout;
    public final TypefacedTextView bankNameText;
    public final TypefacedTextView accountNumberText;
    public final TypefacedTextView changeBankText;
    public final TypefacedTextView descriptionText;
    public final CheckBox termsCheckBox;
    public final AppCompatButton continueButton;

    // ---- the pre-login landing ----
    public final AppCompatButton btnLoginFirst;
    /**
     * Landing fields are final and the top-up constructor sets them to null, so an instance never
     * switches from one layout to the other.
     */
    public final ConstraintLayout rootLayout;
    public final DotsIndicator dotsIndicator;
    public final ImageView iconQuickPay;
    public final ImageView logo;
    public final ImageView iconAzendur;
    /**
     * A nested binding handed in whole by the caller, not looked up here.
     */
    public final LayoutSignInBinding signInLayout;
    public final RelativeLayout container;
    public final TypefacedTextView loginFirst;
    public final TypefacedTextView registeredUser;
    public final ViewPager viewPager;

    /**
     * Each final field must be assigned exactly once, which is why every landing field gets an
     * explicit null after the top-up fields are set.
     */
    private FragmentGlTopUpAmountDetailsBinding(ScrollView root, TypefacedTextView loanAmountText, TypefacedTextView interestText, TypefacedTextView topupAmountText, TypefacedTextView chargesText, TypefacedTextView payableText, LinearLayout bankLayout, TypefacedTextView bankNameText, TypefacedTextView accountNumberText, TypefacedTextView changeBankText, TypefacedTextView descriptionText, CheckBox termsCheckBox, AppCompatButton continueButton) {
        this.root = root;
        this.loanAmountText = loanAmountText;
        this.interestText = interestText;
        this.topupAmountText = topupAmountText;
        this.chargesText = chargesText;
        this.payableText = payableText;
        this.bankLayout = bankLayout;
        this.bankNameText = bankNameText;
        this.accountNumberText = accountNumberText;
        this.changeBankText = changeBankText;
        this.descriptionText = descriptionText;
        this.termsCheckBox = termsCheckBox;
        this.continueButton = continueButton;
        this.btnLoginFirst = null;
        this.rootLayout = null;
        this.dotsIndicator = null;
        this.iconQuickPay = null;
        this.logo = null;
        this.iconAzendur = null;
        this.signInLayout = null;
        this.container = null;
        this.loginFirst = null;
        this.registeredUser = null;
        this.viewPager = null;
    }

    /**
     * Stores views the landing screen has already found, as given and with no null checks, and
     * sets every top-up field to null.
     */
    public FragmentGlTopUpAmountDetailsBinding(ConstraintLayout root, AppCompatButton btnLoginFirst, ConstraintLayout rootLayout,
            DotsIndicator dotsIndicator, ImageView iconQuickPay, ImageView logo, ImageView iconAzendur, LayoutSignInBinding signInLayout,
            RelativeLayout container, TypefacedTextView loginFirst, TypefacedTextView registeredUser, ViewPager viewPager) {
        this.root = root;
        this.btnLoginFirst = btnLoginFirst;
        this.rootLayout = rootLayout;
        this.dotsIndicator = dotsIndicator;
        this.iconQuickPay = iconQuickPay;
        this.logo = logo;
        this.iconAzendur = iconAzendur;
        this.signInLayout = signInLayout;
        this.container = container;
        this.loginFirst = loginFirst;
        this.registeredUser = registeredUser;
        this.viewPager = viewPager;
        this.loanAmountText = null;
        this.interestText = null;
        this.topupAmountText = null;
        this.chargesText = null;
        this.payableText = null;
        this.bankLayout = null;
        this.bankNameText = null;
        this.accountNumberText = null;
        this.changeBankText = null;
        this.descriptionText = null;
        this.termsCheckBox = null;
        this.continueButton = null;
    }

    // ---- the pre-login loan form (fragment_apply_loan_pre_login; built by ApplyLoanPreLoginFragment from its views) ----
    public AppCompatButton primaryButton;
    /**
     * These form fields are not final, so callers may reassign them later; the other two
     * constructors leave them at their default null.
     */
    public CheckBox checkBox;
    public CustomizedEditText amountInput;
    public CustomizedEditText emailInput;
    public CustomizedEditText firstNameInput;
    public CustomizedEditText lastNameInput;
    public CustomizedEditText mobileInput;
    public CustomizedEditText pincodeInput;
    public Spinner spinner;
    public ToolbarLayoutBinding toolbarInclude;
    public TypefacedTextView clickableText;

    /**
     * The delegated call also leaves every landing field null, so only the eleven form fields and
     * formRoot carry views.
     */
    public FragmentGlTopUpAmountDetailsBinding(AppCompatButton primaryButton, CheckBox checkBox, CustomizedEditText amountInput,
            CustomizedEditText emailInput, CustomizedEditText firstNameInput, CustomizedEditText lastNameInput,
            CustomizedEditText mobileInput, CustomizedEditText pincodeInput, RelativeLayout root, Spinner spinner,
            ToolbarLayoutBinding toolbarInclude, TypefacedTextView clickableText) {
        // Thirteen nulls match only the private top-up constructor, so it runs first: every final
        // field, root included, is null before the form fields are set.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null);
        this.primaryButton = primaryButton;
        this.checkBox = checkBox;
        this.amountInput = amountInput;
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.mobileInput = mobileInput;
        this.pincodeInput = pincodeInput;
        // The root parameter goes to formRoot, not root, because root is final and the delegated
        // call has already assigned it null.
        this.formRoot = root;
        this.spinner = spinner;
        this.toolbarInclude = toolbarInclude;
        this.clickableText = clickableText;
    }

    /**
     * Declared after the constructor, but still a plain instance field that defaults to null for
     * the other two constructors.
     */
    public RelativeLayout formRoot;

    /**
     * Always returns root, so a loan-form instance returns null here; use formRoot for that
     * instance.
     */
    @Override
    public View getRoot() {

        return root;
    }

    /**
     * Looks up all twelve top-up views and stops at the first missing one, then casts the root to
     * ScrollView; a root of another class throws ClassCastException only after every lookup has
     * succeeded.
     */
    public static FragmentGlTopUpAmountDetailsBinding bind(View view) {
        TypefacedTextView loanAmountText = required(view.findViewById(R.id.gta_loan_amount_text), view, R.id.gta_loan_amount_text);
        TypefacedTextView interestText = required(view.findViewById(R.id.gta_interest_text), view, R.id.gta_interest_text);
        TypefacedTextView topupAmountText = required(view.findViewById(R.id.gta_topup_amount_text), view, R.id.gta_topup_amount_text);
        TypefacedTextView chargesText = required(view.findViewById(R.id.gta_charges_text), view, R.id.gta_charges_text);
        TypefacedTextView payableText = required(view.findViewById(R.id.gta_payable_text), view, R.id.gta_payable_text);
        LinearLayout bankLayout = required(view.findViewById(R.id.gta_bank_layout), view, R.id.gta_bank_layout);
        TypefacedTextView bankNameText = required(view.findViewById(R.id.gta_bank_name_text), view, R.id.gta_bank_name_text);
        TypefacedTextView accountNumberText = required(view.findViewById(R.id.gta_account_number_text), view, R.id.gta_account_number_text);
        TypefacedTextView changeBankText = required(view.findViewById(R.id.gta_change_bank_text), view, R.id.gta_change_bank_text);
        TypefacedTextView descriptionText = required(view.findViewById(R.id.gta_description_text), view, R.id.gta_description_text);
        CheckBox termsCheckBox = required(view.findViewById(R.id.gta_terms_check_box), view, R.id.gta_terms_check_box);
        AppCompatButton continueButton = required(view.findViewById(R.id.gta_continue_button), view, R.id.gta_continue_button);
        return new FragmentGlTopUpAmountDetailsBinding((ScrollView) view, loanAmountText, interestText, topupAmountText, chargesText, payableText, bankLayout, bankNameText, accountNumberText, changeBankText, descriptionText, termsCheckBox, continueButton);
    }

    /**
     * Passes found through, or throws NullPointerException whose message carries the resource name
     * of id.
     */
    private static <T extends View> T required(T found, View root, int id) {
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }
}
