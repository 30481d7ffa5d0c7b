/*
 * Runs a two-step unlock-pattern setup in a bottom sheet held fully expanded: the user draws a
 * pattern, taps proceed, then redraws it to confirm. A PatternLockView listener turns each
 * finished drawing into a string. It stores that string in the draw step and compares against it
 * in the confirm step, updating the header, the look of the proceed button and the confirming,
 * firstPattern and patternComplete flags. onProceedClicked and onBackClicked read those flags to
 * switch steps or to report to the PatternCallback, passing along the type argument when one was
 * supplied. Skip records the choice in AuthSettings, informs the host activity and closes the
 * sheet.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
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

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import app.core.common.util.AuthSettings;

import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;

import java.util.List;

public class OnBoardPatternFragment extends BottomSheetDialogFragment {

    public PatternCallback listener;

    @BindView(R.id.pattern_header_tv)
    public TextView patternHeader;

    @BindView(R.id.patter_back_iv)
    public ImageView patternBack;


    @BindView(R.id.pattern_lock_view)
    public PatternLockView patternLockView;


    @BindView(R.id.pattern_continue)
    public Button proceedButton;

    /**
     * confirming marks the redraw step; firstPattern holds the string form of the drawing from the
     * draw step; patternComplete turns true only when a redraw matches it.
     */
    public boolean confirming = false;
    public String firstPattern = null;
    public boolean patternActive;
    public boolean patternComplete = false;

    public Animation shakeAnimation;

    public AuthSettings prefs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.bottomsheet_onboard_pattern, container, false);
        // Binding fills the view fields used just below and wires the skip view to onSkip, so it
        // must come first.
        ButterKnife.bind(this, contentView);
        prefs = AuthSettings.getInstance();
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);

        // The button is only restyled, never disabled; the checks in onProceedClicked decide
        // whether a tap does anything.
        proceedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.disabled_action_button));

        proceedButton.setOnClickListener(view -> OnBoardPatternFragment.this.onProceedClicked(view));


        patternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
                // Each new drag withdraws any earlier match, so in the confirm step proceed works
                // again only after a matching redraw is finished.
                patternActive = false;
                patternHeader.setText("Release finger when done");

                OnBoardPatternFragment.this.proceedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.disabled_action_button));
                patternComplete = false;
            }

            @Override
            public void onCleared() {
                // During confirmation a clear keeps the stored pattern, because the redraw still
                // has to be compared with it.
                if (!confirming) {
                    firstPattern = null;
                }
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // Only this string form is stored and compared, so two drawings match when they
                // produce the same string.
                String complete = com.andrognito.patternlockview.utils.PatternLockUtils.patternToString(OnBoardPatternFragment.this.patternLockView, pattern);
                if (!OnBoardPatternFragment.this.confirming) {
                    OnBoardPatternFragment.this.firstPattern = complete;
                    OnBoardPatternFragment.this.patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
                    OnBoardPatternFragment.this.proceedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_button));
                    OnBoardPatternFragment.this.patternHeader.setText("Pattern Captured");
                    // A first drawing is captured but not yet confirmed, so patternComplete stays
                    // false.
                    patternComplete = false;
                }else{
                    if(!OnBoardPatternFragment.this.firstPattern.equalsIgnoreCase(complete)){
                        patternActive = true;
                        OnBoardPatternFragment.this.patternHeader.setText("Wrong Pattern");
                        patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                        patternComplete = false;
                        OnBoardPatternFragment.this.patternHeader.startAnimation(shakeAnimation);
                        // The wrong drawing stays on screen in error mode briefly and the grid is
                        // cleared 100 ms later; confirming is still true, so firstPattern survives
                        // that clear.
                        new Handler().postDelayed(()->{OnBoardPatternFragment.this.patternLockView.clearPattern();},100);
                    }else{
                        OnBoardPatternFragment.this.proceedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_button));
                        OnBoardPatternFragment.this.patternHeader.setText("Pattern Captured");
                        patternComplete = true;
                    }
                }
            }
        });

        patternBack.setOnClickListener(view -> OnBoardPatternFragment.this.onBackClicked(view));
        return contentView;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet view is looked up inside the shown dialog, so setup waits for the show event.
        dialog.setOnShowListener(dialogInterface -> OnBoardPatternFragment.this.setupBottomSheet(dialogInterface));
        return dialog;
    }


    private void setupBottomSheet(DialogInterface dialogInterface) {
        // Keep the sheet fully expanded

        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        // Forcing the expanded state on every state change and every slide keeps the sheet from
        // being dragged down or collapsed.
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

    @OnClick(R.id.skip_view)
    public void onSkip() {

            // The skip flag is set only once; the host is notified and the sheet is dismissed in
            // every case.
            if (! prefs.isAuthSetupSkipped()) {
                prefs.setAuthSetupSkipped(true);
            }

            // A host that is not a HomeActivity, or no attached activity, throws here; the
            // exception is ignored so that dismissal still happens.
            try {
                ((HomeActivity) getActivity()).onAuthSetupSkipped();
            }catch (Exception e){
                // Ignored
            }

            this.dismiss();

    }


    private void onProceedClicked(View view) {
        if (!confirming) {
            // With nothing captured, or after a clear dropped the capture, proceed does nothing in
            // the draw step.
            if (firstPattern == null) {
                return;
            }
            proceedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.disabled_action_button));
            showConfirmStep();
            patternComplete = false;
        } else {
            // In the confirm step proceed reports only after a matching redraw; for example, draw
            // a shape, tap proceed, redraw the same shape, and a second tap sends that shape's
            // string to onPatternSet.
            if (patternComplete && listener != null) {
                // The type argument is passed on unchanged, and it is null when no arguments or no
                // such key were given.
                String mPinResetFlag = (getArguments() != null ? getArguments().getString("type") : null);
                listener.onPatternSet(firstPattern, mPinResetFlag);
            }
        }
    }

    private void onBackClicked(View view) {
        // Back from confirmation returns to drawing and forgets the first pattern; back from the
        // draw step cancels setup through the listener.
        if (confirming) {
            resetToDrawStep();
        } else {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public final void showConfirmStep() {
        // confirming is set before the grid is cleared, so a clear that reports onCleared leaves
        // firstPattern in place.
        confirming = true;
        patternHeader.setText("Re-draw the pattern to confirm");
        patternLockView.clearPattern();
        patternComplete = false;
    }

    public void setListener(PatternCallback listener) {
        this.listener = listener;
    }

    public final void resetToDrawStep() {
        // Puts every flag, the header and the button style back to the draw step and clears the
        // grid, so an earlier capture cannot carry over.
        firstPattern = null;
        confirming = false;
        patternHeader.setText("Draw your pattern");
        proceedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.disabled_action_button));
        patternComplete = false;
        patternLockView.clearPattern();
    }

    public interface PatternCallback {
        void onPatternSet(String pattern, String mPinResetFlag);

        void onCancel();
    }

}
