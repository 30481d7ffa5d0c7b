/*
 * Runs a two-step MPIN setup in a bottom sheet that stays fully expanded: the user enters a PIN on
 * a PinLockView, taps proceed, then enters it again to confirm. The pin listener records the first
 * PIN and checks the confirmation against it, keeping confirming, firstPin and pinValid in step
 * with the header text and the look of the proceed button. onProceedClicked and onBackClicked read
 * those flags to move between steps or to report to the MPinCallback. Skip marks setup as skipped
 * in AuthSettings, tells the host activity and closes the sheet. The views exist only after
 * onCreateView, so the step methods must not run before it.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

import com.andrognito.pinlockview.PinLockListener;

import app.core.common.util.AuthSettings;

import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;

public class OnBoardMPinFragment extends BottomSheetDialogFragment {

    /**
     * Receives the final PIN or a cancel; it may stay null, and those events are then dropped.
     */
    public MPinCallback listener;

    @BindView(R.id.mpin_back_iv)
    public ImageView pinBack;

    @BindView(R.id.mpin_header_tv)
    public TextView pinHeader;

    @BindView(R.id.pin_lock_view)
    public PinLockView pinLockView;

    @BindView(R.id.indicator_dots)
    public IndicatorDots indicatorDots;

    @BindView(R.id.mpin_continue)
    public Button proceedButton;

    /**
     * confirming is false during entry and true during confirmation; firstPin holds the PIN
     * captured in the entry step; pinValid turns true only once a confirmation matches it.
     */
    public boolean confirming = false;
    public String firstPin = null;
    public boolean pinValid = false;

    public Animation shakeAnimation;

    public AuthSettings prefs;

    /**
     * The proceed button is only restyled, never disabled, so the flags this listener sets are
     * what onProceedClicked actually checks.
     */
    public PinLockListener pinListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            if (!OnBoardMPinFragment.this.confirming) {
                //On First Attempt
                OnBoardMPinFragment.this.proceedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_button));
                OnBoardMPinFragment.this.firstPin = pin;
                // The entry step has nothing to match against, so pinValid stays false;
                // onProceedClicked checks firstPin instead.
                pinValid = false;
            } else {

                //On Confirm Attempt
                if (!OnBoardMPinFragment.this.firstPin.equalsIgnoreCase(pin)) {
                    OnBoardMPinFragment.this.pinHeader.setText("Wrong MPIN");
                    OnBoardMPinFragment.this.indicatorDots.startAnimation(shakeAnimation);
                    OnBoardMPinFragment.this.pinLockView.resetPinLockView();
                } else {
                    OnBoardMPinFragment.this.proceedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_button));
                    pinValid = true;
                }
            }
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
            // Any edit withdraws an earlier match, so a changed confirmation must be completed and
            // matched again before proceed works.
            OnBoardMPinFragment.this.proceedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.disabled_action_button));
            pinValid = false;
            if (OnBoardMPinFragment.this.confirming) {
                OnBoardMPinFragment.this.pinHeader.setText("Confirm your MPIN");
            } else {
                // In the entry step an edit drops the captured PIN until onComplete stores a full
                // one again.
                OnBoardMPinFragment.this.firstPin = null;
            }
        }

        @Override
        public void onEmpty() {

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.bottomsheet_onboard_mpin, container, false);
        // Binding must come before pinLockView and the other views are used below, since they are
        // null until then; it also wires the skip view to onSkip.
        ButterKnife.bind(this, contentView);
        prefs = AuthSettings.getInstance();
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
        pinLockView.attachIndicatorDots(indicatorDots);
        pinLockView.setPinLockListener(pinListener);
        proceedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.disabled_action_button));

        proceedButton.setOnClickListener(view -> OnBoardMPinFragment.this.onProceedClicked(view));
        pinBack.setOnClickListener(view -> OnBoardMPinFragment.this.onBackClicked(view));
        return contentView;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet view is looked up inside the shown dialog, so setup runs from the show
        // listener.
        dialog.setOnShowListener(dialogInterface -> OnBoardMPinFragment.this.setupBottomSheet(dialogInterface));
        return dialog;
    }

    private void setupBottomSheet(DialogInterface dialogInterface) {
        // Keep the sheet fully expanded

        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        // Snapping back to expanded on every state change and every slide keeps the user from
        // dragging the sheet down or collapsing it.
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


    private void onProceedClicked(View view) {
        // The PIN must be exactly four characters long; tapping proceed with nothing captured, or
        // after an edit cleared firstPin, does nothing.
        if (firstPin == null || firstPin.length() != 4) {
            return;
        }

        if (!confirming) {
            // With a PIN such as 1234 captured, proceed only moves to confirmation; the PIN
            // reaches the listener on a later tap, after a match.
            showConfirmStep();
        } else {
            if (!pinValid) {
                return;
            }

            if (listener != null) {
                listener.onPinSet(firstPin);
            }
        }
    }

    private void onBackClicked(View view) {
        // Back from confirmation returns to entry and discards the first PIN; back from entry
        // cancels the whole setup.
        if (confirming) {
            resetToEnterStep();
        } else {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public void setListener(MPinCallback listener) {
        this.listener = listener;
    }

    public final void showConfirmStep() {
        confirming = true;
        pinHeader.setText("Confirm your MPIN");
        // The pad is cleared so the user has to type the PIN again instead of reusing the digits
        // left from the entry step.
        pinLockView.resetPinLockView();
        proceedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.disabled_action_button));
        pinValid = false;
    }

    public final void resetToEnterStep() {
        // Puts every flag, the header and the button style back to the entry step and clears the
        // pad, so nothing captured earlier carries over.
        firstPin = null;
        confirming = false;
        pinHeader.setText("Enter MPIN");
        proceedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.disabled_action_button));
        pinValid = false;
        proceedButton.setVisibility(View.VISIBLE);
        pinLockView.resetPinLockView();
    }

    public interface MPinCallback {
        void onPinSet(String pin);

        void onCancel();
    }

    @OnClick(R.id.skip_view)
    public void onSkip() {
        // The flag is written only when it is not already set; the host is told and the sheet
        // closes in either case.
        if (! prefs.isAuthSetupSkipped()) {
            prefs.setAuthSetupSkipped(true);
        }

        // If the host is not a HomeActivity, or no activity is attached, the exception is ignored
        // and the sheet is still dismissed.
        try {
            ((HomeActivity) getActivity()).onAuthSetupSkipped();
        } catch (Exception e) {
            //DO NOTHING
        }

        this.dismiss();
    }
}
