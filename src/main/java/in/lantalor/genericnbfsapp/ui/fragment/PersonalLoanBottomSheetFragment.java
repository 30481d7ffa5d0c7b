/*
 * Shows a bottom sheet where a seek bar picks a loan amount and four text views show a monthly
 * installment and the total interest for 12 and 60 months. The figures are recomputed on every
 * seek bar change. onCreateView binds the views, sets up the seek bar, shows the figures for the
 * minimum amount and turns two HTML string resources into tappable links. The dialog is held
 * expanded, and the continue and back views report to an optional ActionListener.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

import app.core.common.util.FormatUtils;

public class PersonalLoanBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Optional and set through setListener; the click handlers do nothing while it is null.
     */
    public ActionListener listener;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.tv_monthly_emi_12)
    public TextView tvMontlyEMIFor12;
    @BindView(R.id.tv_monthly_emi_60)
    public TextView tvMontlyEMIFor60;
    @BindView(R.id.tv_total_interest_12)
    public TextView tvTotalInterest12;
    @BindView(R.id.tv_total_interest_60)
    public TextView tvTotalInterest60;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.privacy_policy_text)
    public TextView tvPivacyPolicy;
    @BindView(R.id.tv_more_info)
    public TextView tvMoreInfo;
    /**
     * The amounts are in rupees. (1000000 - 50000) / 5000 = 190 positions above zero, so the top
     * position lands exactly on maxAmount; integer division in setupSeekBar would drop any
     * remainder.
     */
    public int minAmount = 50000, maxAmount = 1000000, step = 5000;

    public static void updateAmount(PersonalLoanBottomSheetFragment sheet, int value) {
        sheet.updateEmiValues(value);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The listener runs each time the dialog is shown, when the sheet view exists.
        dialog.setOnShowListener(
                (dialogInterface) -> expandBottomSheet(dialogInterface));
        return dialog;
    }

    // Opens the sheet expanded and keeps it there whenever it moves.
    private void expandBottomSheet(DialogInterface dialogInterface) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog, and
        // design_bottom_sheet is the Material library's id for the sheet container.
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    public final void setupSeekBar() {
        // Progress counts steps above minAmount: with the defaults max is 190, and progress 10
        // means 50000 + 10 * 5000 = 100000.
        seekBar.setMax((maxAmount - minAmount) / step);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so progress set from code also updates the figures.
                updateAmount(PersonalLoanBottomSheetFragment.this, minAmount + progress * step);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Fills the views before any drag, since the listener fires only on change.
        updateEmiValues(minAmount);
    }

    /**
     * Interest is flat at 13.5% of the amount per year, and the 60-month interest is five times
     * the 12-month one. For 100000 the 12-month interest is 13500 with an installment of 113500 /
     * 12 = 9458.33, and the 60-month interest is 67500 with an installment of 167500 / 60 =
     * 2791.67.
     */
    public final void updateEmiValues(int value) {
        tvAmount.setText("For \u20B9" + value);
        double interestfor12months = 0.135 * value;
        double emifor12months = (value + interestfor12months) / 12;
        String emi12 = FormatUtils.formatAmount(emifor12months);
        String interest12 = FormatUtils.formatAmount(interestfor12months);
        // Shows only the formatted text before the first '.', which drops decimals without
        // rounding. The formatted string must contain a '.', because indexOf returns -1 otherwise
        // and substring then throws.
        tvMontlyEMIFor12.setText(emi12.substring(0, emi12.indexOf(".")));
        tvTotalInterest12.setText(interest12.substring(0, interest12.indexOf(".")));
        double interestfor60months = 5 * interestfor12months;
        double emifor60months = (value + interestfor60months) / 60;
        String emi60 = FormatUtils.formatAmount(emifor60months);
        String interest60 = FormatUtils.formatAmount(interestfor60months);
        tvMontlyEMIFor60.setText(emi60.substring(0, emi60.indexOf(".")));
        tvTotalInterest60.setText(interest60.substring(0, interest60.indexOf(".")));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_personal_loan_message, container, false);
        // Binding must come first because setupSeekBar and the lines below use the bound fields.
        ButterKnife.bind(this, view);
        setupSeekBar();
        // LinkMovementMethod makes the links in the Html.fromHtml spans respond to taps.
        this.tvPivacyPolicy.setLinksClickable(true);
        this.tvPivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        this.tvPivacyPolicy.setText(Html.fromHtml(getString(R.string.read_privacy_policy)));
        this.tvMoreInfo.setLinksClickable(true);
        this.tvMoreInfo.setMovementMethod(LinkMovementMethod.getInstance());
        this.tvMoreInfo.setText(Html.fromHtml(getString(R.string.personal_loan_more_details)));
        return view;
    }

    @OnClick(R.id.btn_continue)
    public void onOk() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @OnClick(R.id.back_view)
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    public interface ActionListener {
        void onConfirm();

        void onClose();
    }
}
