/*
 * Shows the result of a bank-linking attempt from three string arguments: "title", "description"
 * and "link_bank_status". onViewCreated binds the required child views and puts the title in both
 * the toolbar and the page. It then picks the status icon, animation and title colour from the
 * status text, and the done and toolbar back buttons get their click actions.
 */
package com.telmefen.imuthoot.ui.linkbank;

import listeners.BackClickListener;

import actions.ClickAction;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.LinkBankSuccessBinding;
import databinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;
import bindings.StatusHeaderBinding;

public final class LinkBankSuccessFragment extends Fragment {

    public LinkBankSuccessBinding binding;

    public LinkBankSuccessFragment() {
        // Passing the layout to the Fragment constructor makes the default onCreateView inflate
        // it.
        super(R.layout.link_bank_success);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // missingId moves to the next id as each lookup succeeds, so a failed lookup leaves it on
        // the first missing view; if the button exists but the view at 2131364278 does not, the
        // message names 2131364278.
        int missingId = 2131362177;
        LinkBankSuccessBinding viewBinding = null;
        AppCompatButton doneButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362177);
        if (doneButton != null) {
            missingId = 2131364278;
            View statusIconView = ViewBindings.findChildViewById(view, 2131364278);
            if (statusIconView != null) {
                // The status header and toolbar are included layouts, bound through their own
                // binding classes.
                StatusHeaderBinding statusIcon = StatusHeaderBinding.bind(statusIconView);
                missingId = 2131364368;
                View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    missingId = 2131364588;
                    TypefacedTextView descriptionText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364588);
                    if (descriptionText != null) {
                        missingId = 2131365101;
                        TypefacedTextView titleText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365101);
                        if (titleText != null) {
                            // The root must be a LinearLayout, or this cast fails.
                            LinearLayout rootLayout = (LinearLayout) view;
                            viewBinding = new LinkBankSuccessBinding(doneButton, statusIcon, toolbarBinding, descriptionText, titleText);
                        }
                    }
                }
            }
        }
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = viewBinding;

        // Each value is null when no bundle was passed or the key is absent.
        Bundle arguments = getArguments();
        String title = arguments != null ? arguments.getString("title") : null;
        Bundle arguments2 = getArguments();
        String description = arguments2 != null ? arguments2.getString("description") : null;
        Bundle arguments3 = getArguments();
        String linkBankStatus = arguments3 != null ? arguments3.getString("link_bank_status") : null;
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar(binding.toolbar.toolbar);
        }
        ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
            // String concatenation turns a null title into the text "null" here, whereas
            // setText(null) on titleText below shows empty text.
            binding.toolbar.toolbarTitle.setText("" + title);
            ViewUtils.setVisible(binding.toolbar.backButton, true);
            ViewUtils.setClickAction(binding.toolbar.backButton, new BackClickListener(appCompatActivity, 2));
        }
        binding.titleText.setText(title);
        binding.descriptionText.setText(description);
        // A null status skips the switch, and an unknown string falls to default; either way the
        // icon and animation stay as inflated.
        if (linkBankStatus != null) {
            switch (linkBankStatus) {
                // Only "Success" plays the animation; the pending and failure cases hide it and
                // swap in their own icons.
                case "Success":
                    binding.statusIcon.icon.setImageResource(R.drawable.circle_success);
                    binding.statusIcon.animation.playAnimation();
                    break;
                case "Verification Pending":
                case "Approval Pending":
                case "eSign Pending Pending":
                    ViewUtils.setVisible(binding.statusIcon.animation, false);
                    binding.statusIcon.icon.setImageResource(R.drawable.circle_pending);
                    break;
                case "Failed":
                    ViewUtils.setVisible(binding.statusIcon.animation, false);
                    binding.statusIcon.icon.setImageResource(R.drawable.ic_wrong);
                    TypefacedTextView typefacedTextView = binding.titleText;
                    // Failure also colours the title red, reading the colour through the host
                    // activity.
                    int c = ContextCompat.getColor(requireActivity(), R.color.colorRedPrimary);
                    typefacedTextView.setTextColor(c);
                    break;
                default:
                    break;
            }
        }
        ViewUtils.setClickAction(binding.doneButton, new ClickAction(this, 10));
    }
}
