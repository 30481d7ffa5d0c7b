/*
 * Shows one scratch card in a full-screen dialog and reports back to a ScratchCardListener.
 * onViewCreated looks up the layout's views, builds the binding, and parses the amount, then
 * either shows it formatted or hides the amount views. It then hooks up the scratch surface's
 * reveal listener and the close button. A card already scratched is shown in its revealed state,
 * with texts picked by reward type; otherwise the scratch surface is shown. onDismiss passes the
 * scratched flag to the listener, and onStart stretches the dialog window to fill the screen.
 */
package com.telmefen.imuthoot.ui.rewards.demo;

import adapters.ClickAction;

import rewards.ComposableLambdaWrapper;

import rewards.LottieUpdateListener;
import rewards.ScratchCardListener;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.anupkumarpanwar.scratchview.ScratchView;
import utils.ScreenHelpers;
import com.google.android.material.card.MaterialCardView;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import bindings.FragmentGlTopUpAmountDetailsBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ScratchCardViewFragment extends DialogFragment {
    /**
     * Raw amount text; null or empty counts as zero.
     */
    public final String amount;
    public final boolean alreadyScratched;
    /**
     * Set in onViewCreated and read through getBinding.
     */
    public FragmentGlTopUpAmountDetailsBinding binding;
    public final Context context;
    /**
     * Non-null after the full constructor; only the no-argument constructor leaves it null, which
     * onCreate handles.
     */
    public final ScratchCardListener listener;
    public final String rewardType;
    public final String scratchCardId;
    /**
     * Starts false; whatever it holds at dismissal is what onDismiss reports to the listener.
     */
    public boolean scratched;

    /**
     * scratchCardId and the listener must be non-null or the checks below throw
     * NullPointerException; context, amount and rewardType may be null.
     */
    public ScratchCardViewFragment(Context context, boolean alreadyScratched, String scratchCardId, String amount, String rewardType, ScratchCardListener scratchCardListener) {
        super(2131558678);
        Intrinsics.checkNotNullParameter(scratchCardId, "scratchCardId");
        Intrinsics.checkNotNullParameter(scratchCardListener, "scratchCardListener");
        this.context = context;
        this.alreadyScratched = alreadyScratched;
        this.scratchCardId = scratchCardId;
        this.amount = amount;
        this.rewardType = rewardType;
        this.listener = scratchCardListener;
    }

    /**
     * The fragment manager recreates a dialog that was showing (a turned screen, a restored
     * process) with this constructor. It has neither the card nor the listener, so it closes at once.
     */
    public ScratchCardViewFragment() {
        super(2131558678);
        this.context = null;
        this.alreadyScratched = false;
        this.scratchCardId = "";
        this.amount = null;
        this.rewardType = null;
        this.listener = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null listener means the instance came from the no-argument constructor, so it is
        // dismissed before its view is used.
        if (this.listener == null) {
            dismiss();
        }
    }

    @Override
    public final int getTheme() {
        return 2132082991;
    }

    /**
     * Throws UninitializedPropertyAccessException until onViewCreated sets the binding.
     */
    public final FragmentGlTopUpAmountDetailsBinding getBinding() {
        FragmentGlTopUpAmountDetailsBinding fragmentGlTopUpAmountDetailsBinding = this.binding;
        if (fragmentGlTopUpAmountDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return fragmentGlTopUpAmountDetailsBinding;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // When the listener is RewardsFragmentDemo, true makes it reset and reload the list from
        // page one, and false does nothing.
        this.listener.onDismissed(this.scratched);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Whole-number amount: the parsed double is truncated toward zero.
        long doubleValue;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Look up the layout's views; the first missing one is reported by its id.
        int missingId = 2131362263;
        lookup:
        {
            if ((MaterialCardView) ViewBindings.findChildViewById(view, 2131362263) == null) {
                break lookup;
            }
            missingId = 2131362300;
            ConstraintLayout clRewardBg = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362300);
            if (clRewardBg == null) {
                break lookup;
            }
            missingId = 2131362302;
            ConstraintLayout clRewardDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362302);
            if (clRewardDetails == null) {
                break lookup;
            }
            missingId = 2131362394;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362394) == null) {
                break lookup;
            }
            missingId = 2131362395;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362395) == null) {
                break lookup;
            }
            missingId = 2131362837;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362837) == null) {
                break lookup;
            }
            missingId = 2131362838;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362838) == null) {
                break lookup;
            }
            missingId = 2131362938;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362938);
            if (ivClose == null) {
                break lookup;
            }
            missingId = 2131362940;
            AppCompatImageView ivStar = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362940);
            if (ivStar == null) {
                break lookup;
            }
            missingId = 2131363010;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363010) == null) {
                break lookup;
            }
            missingId = 2131363492;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131363492);
            if (lottieAnimationView == null) {
                break lookup;
            }
            missingId = 2131364137;
            ScratchView scratchCard = (ScratchView) ViewBindings.findChildViewById(view, 2131364137);
            if (scratchCard == null) {
                break lookup;
            }
            missingId = 2131364476;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364476) == null) {
                break lookup;
            }
            missingId = 2131364536;
            TypefacedTextView tvRewardText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364536);
            if (tvRewardText == null) {
                break lookup;
            }
            missingId = 2131364551;
            TypefacedTextView tvBottomText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364551);
            if (tvBottomText == null) {
                break lookup;
            }
            missingId = 2131364599;
            TypefacedTextView tvAmountLabel = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364599);
            if (tvAmountLabel == null) {
                break lookup;
            }
            missingId = 2131364600;
            TypefacedTextView tvAmount = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364600);
            if (tvAmount == null) {
                break lookup;
            }
            missingId = 2131365014;
            TypefacedTextView tvMessage = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365014);
            if (tvMessage == null) {
                break lookup;
            }
            missingId = 2131365101;
            TypefacedTextView tvTitle = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365101);
            if (tvTitle == null) {
                break lookup;
            }
            // Nineteen views are looked up, but twelve go into the binding; the other seven are
            // only checked for presence.
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new FragmentGlTopUpAmountDetailsBinding(clRewardBg, clRewardDetails, ivClose, ivStar,
                    lottieAnimationView, scratchCard, tvRewardText, tvBottomText, tvAmountLabel, tvAmount, tvMessage,
                    tvTitle);
            String str = this.amount;
            // Null or empty gives 0; otherwise parseDouble followed by the long cast drops the
            // fraction, so "150.75" becomes 150 and "0.5" becomes 0. Text that is not a number
            // makes parseDouble throw NumberFormatException.
            if (str == null || str.length() == 0) {
                doubleValue = 0;
            } else {
                doubleValue = (long) Double.parseDouble(str);
            }
            // Only a positive amount is shown, formatted with the rupee prefix; zero, as with
            // "0.5" above, hides the amount, its label, the star and the message.
            if (doubleValue > 0) {
                getBinding().amount.setText(ScreenHelpers.formatAmount(doubleValue, "₹ "));
            } else {
                ViewUtils.setVisible(getBinding().amount, false);
                ViewUtils.setVisible(getBinding().tvAmountLabel, false);
                ViewUtils.setVisible(getBinding().ivStar, false);
                ViewUtils.setVisible(getBinding().tvMessage, false);
            }
            // The reveal listener receives the truncated amount and this dialog.
            getBinding().scratchCard.setRevealListener(new ComposableLambdaWrapper(1, doubleValue, this));
            getBinding().lottieAnimationView.addAnimatorUpdateListener(new LottieUpdateListener());
            // A card scratched earlier skips the scratch surface and shows its revealed state at
            // once; with no positive amount the reward background is shown as well.
            if (this.alreadyScratched) {
                ViewUtils.setVisible(getBinding().scratchCard, false);
                if (doubleValue <= 0) {
                    ViewUtils.setVisible(getBinding().clRewardBg, true);
                }
                ViewUtils.setVisible(getBinding().tvMessage, false);
                ViewUtils.setVisible(getBinding().tvTitle, false);
                String str2 = this.rewardType;
                if (str2 != null) {
                    // Types "2" and "3" share the reward text but differ in bottom text, and "4"
                    // has its own pair. Any other value, or null, hides the reward details block
                    // instead.
                    switch (str2) {
                        case "2":
                            getBinding().tvRewardText.setText(getString(2132017481));
                            getBinding().tvBottomText.setText(getString(2132018684));
                            break;
                        case "3":
                            getBinding().tvRewardText.setText(getString(2132017481));
                            getBinding().tvBottomText.setText(getString(2132017367));
                            break;
                        case "4":
                            getBinding().tvRewardText.setText(getString(2132017722));
                            getBinding().tvBottomText.setText(getString(2132017366));
                            break;
                        default:
                            ViewUtils.setVisible(getBinding().clRewardDetails, false);
                            break;
                    }
                } else {
                    ViewUtils.setVisible(getBinding().clRewardDetails, false);
                }
            } else {
                // A card not yet scratched shows the scratch surface for the user to reveal.
                ViewUtils.setVisible(getBinding().scratchCard, true);
            }
            ViewUtils.setOnClick(getBinding().ivClose, new ClickAction(this, 9));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the window fills the screen in both directions. getDialog
                // or getWindow can be null, as when the fragment is not shown as a dialog, hence
                // the two checks.
                window.setLayout(-1, -1);
            }
        }
    }
}
