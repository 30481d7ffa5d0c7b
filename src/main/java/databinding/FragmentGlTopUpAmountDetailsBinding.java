package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the top-up amount and bank (layout fragment_gl_top_up_amount_details).
 */
public final class FragmentGlTopUpAmountDetailsBinding implements ViewBinding {
    public final ScrollView root;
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
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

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

    private static <T extends View> T required(T found, View root, int id) {
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }
}
