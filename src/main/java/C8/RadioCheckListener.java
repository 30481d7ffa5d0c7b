package C8;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telmefen.imuthoot.ui.hlquickpay.details.HLQuickPayLoanDetailsFragment;

import com.telmefen.imuthoot.ui.vlquickpay.details.VLQuickPayLoanDetailsFragment;

import e6.FragmentGlTopUpAmountDetailsBinding;
import e8.WithdrawalProcessingBinding;

/**
 * An amount chosen in a radio group, by its screen and a number (a screen that answers its own
 * callbacks, IndexedCallbackTarget, gets the checked id: the personal loan's repay details). 3: on the home-loan dues, the chosen
 * amount is kept (another amount is typed in its field) and the pay button becomes usable. 2: the same on
 * the vehicle-loan dues (the pay button reads the choice).
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Object owner;
    public final int kind;

    public RadioCheckListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (owner instanceof callbacks.IndexedCallbackTarget) {
            ((callbacks.IndexedCallbackTarget) owner).onIndexedCallback(kind, checkedId);
            return;
        }
        if (kind == 2 && owner instanceof VLQuickPayLoanDetailsFragment) {
            FragmentGlTopUpAmountDetailsBinding binding = ((VLQuickPayLoanDetailsFragment) owner).binding;
            if (binding != null) {
                binding.etOtherAmount.setEnabled(checkedId == com.telmefen.imuthoot.R.id.rb_hl_other_amount);
                binding.btnProceed.setEnabled(true);
                binding.btnProceed.setBackgroundResource(com.telmefen.imuthoot.R.drawable.bg_button_enabled);
            }
            return;
        }
        if (kind == 3 && owner instanceof HLQuickPayLoanDetailsFragment) {
            HLQuickPayLoanDetailsFragment fragment = (HLQuickPayLoanDetailsFragment) owner;
            WithdrawalProcessingBinding binding = fragment.binding;
            RadioButton checked = group.findViewById(checkedId);
            if (binding == null || checked == null) {
                return;
            }
            boolean other = checked == binding.fourthOption;
            fragment.selectedAmount = !other && checked.getTag() instanceof Long ? (Long) checked.getTag() : 0L;
            binding.amountInput.setEnabled(other);
            binding.proceedButton.setEnabled(true);
            binding.proceedButton.setBackgroundResource(com.telmefen.imuthoot.R.drawable.bg_button_enabled);
        }
    }
}
