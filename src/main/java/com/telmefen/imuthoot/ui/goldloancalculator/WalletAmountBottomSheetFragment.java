package com.telmefen.imuthoot.ui.goldloancalculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

import kotlin.jvm.functions.Function1;
import utils.ViewUtils;

/**
 * The gold loan calculator's wallet sheet: the weight of the gold in the customer's wallet, in grams
 * (up to 1000). Done hands it to the calculator, which works the loan out on it.
 */
public final class WalletAmountBottomSheetFragment extends BottomSheetDialogFragment {
    private final Function1<String, ?> onAmount;

    /**
     * The fragment manager recreates a sheet that was showing (a turned screen, a restored process) with this
     * constructor. It has no calculator to hand the weight to, so it closes at once.
     */
    public WalletAmountBottomSheetFragment() {
        this(null);
    }

    public WalletAmountBottomSheetFragment(Function1<String, ?> onAmount) {
        this.onAmount = onAmount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onAmount == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_wallet_amount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText grams = view.findViewById(R.id.wallet_grams_input);
        view.findViewById(R.id.wallet_done).setOnClickListener(v -> {
            String text = grams.getText().toString().trim();
            if (!text.matches("[0-9]+(\\.[0-9]+)?") || Double.parseDouble(text) > 1000) {
                ViewUtils.showToast(requireContext(), R.string.calculator_wallet_grams_invalid);
                return;
            }
            if (onAmount != null) {
                onAmount.invoke(text);
            }
            dismiss();
        });
    }
}
