/*
 * Hosts the bank-linking flow in a navigation host. It observes LinkBankViewModel's approvalStatus
 * and errorMessage, and forwards OTP verify and resend requests from HLQuickPayCallbacks to
 * view-model coroutines. It also passes another activity's signed result on to submitNsdlLink.
 * Outcomes are shown by navigating to LinkBankSuccessFragment with a title, description and status
 * string built in showResult, and back presses depend on which fragment the host currently shows.
 */
package com.telmefen.imuthoot.ui.linkbank;

import dialogs.DialogDismissListener;
import observers.LiveDataObserver;

import dialogactions.DialogConfirmListener;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import linkbankjobs.LinkBankCallback;
import linkbankjobs.LinkBankLambda;
import linkbankjobs.LinkBankOtpCoroutine;
import linkbankjobs.LinkBankSubmitCoroutine;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;

import androidx.navigation.Navigation;
import utils.ViewUtils;

import callbacks.HLQuickPayCallbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LinkBankActivity extends Hilt_LinkBankActivity implements HLQuickPayCallbacks {

    public final ViewModelLazy viewModel;
    /**
     * Both start empty and are read in onActivityResult as the account and log ids sent to
     * submitNsdlLink.
     */
    public String custBankDetId = "";
    public String nsdlLogId = "";
    public static final int defaultStatus = 0;

    public LinkBankActivity() {
        int i = 0;
        // ViewModelLazy builds LinkBankViewModel on the first getValue call and reuses it;
        // LinkBankLambda variants 1, 0 and 2 fill its store, factory and extras slots.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LinkBankViewModel.class), new LinkBankLambda(this, 1), new LinkBankLambda(this, i), new LinkBankLambda(this, 2));
    }

    public final LinkBankViewModel getViewModel() {
        return (LinkBankViewModel) viewModel.getValue();
    }

    /**
     * The bundle keys match the ones LinkBankSuccessFragment reads from its arguments, so renaming
     * one side loses that screen's text or icon.
     */
    public final void showStatusFragment(String title, String description, String linkBankStatus) {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_container);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("link_bank_status", linkBankStatus);
        navController.navigate(R.id.linkBankSuccessFragment, bundle, null);
    }

    public static final void showResult(LinkBankActivity activity, int status, String description) {

        // z means no usable description: it stays true for null, and is recomputed below for blank
        // text.
        boolean z = true;
        if (description != null) {
            // Trim surrounding whitespace and check whether anything is left.
            int length = description.length() - 1;
            int i = 0;
            boolean z2 = false;
            // Characters at or below code 32 count as blank. i walks forward to the first
            // non-blank, then length walks back; for " ok " i stops at 1 and length at 2, giving
            // "ok", while "  " leaves an empty slice so z is true.
            while (i <= length) {
                boolean z3 = Intrinsics.compare(description.charAt(!z2 ? i : length), 32) <= 0;
                if (!z2) {
                    if (!z3) {
                        z2 = true;
                    } else {
                        i++;
                    }
                } else if (!z3) {
                    break;
                } else {
                    length--;
                }
            }
            z = Intrinsics.areEqual(description.subSequence(i, length + 1).toString(), "");
        }
        // Status 1 shows the pending screen with "Approval Pending", which the success fragment
        // draws with the pending icon. Status 2 is a failure that shows description unless it is
        // blank, and any other value is a failure with the default message, ignoring description.
        if (status == 1) {
            String title = activity.getString(R.string.nsdl_link_pending_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String string = activity.getString(R.string.link_bank_verify);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String linkBankStatus = "Approval Pending";
            activity.showStatusFragment(title, string, linkBankStatus);
        } else if (status != 2) {
            String title2 = activity.getString(R.string.fail);
            Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
            String defaultDesc = activity.getString(R.string.default_error_msg);
            Intrinsics.checkNotNullExpressionValue(defaultDesc, "getString(...)");
            activity.showStatusFragment(title2, defaultDesc, "Failed");
        } else {
            String title3 = activity.getString(R.string.fail);
            Intrinsics.checkNotNullExpressionValue(title3, "getString(...)");
            activity.showStatusFragment(title3, z ? activity.getString(R.string.default_error_msg) : description, "Failed");
        }
    }

    public final Fragment getCurrentFragment() {
        Fragment navigationHost = getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        if (navigationHost != null) {
            // Only the nav host's first child fragment is returned; an empty child list makes
            // get(0) throw, and a missing nav host gives null.
            navigationHost = navigationHost.getChildFragmentManager().getFragments().get(0);
        }
        return navigationHost;
    }

    @Override
    public final void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        // A status screen closes the whole activity, the OTP screen asks for confirmation through
        // a dialog first, and other fragments get the normal back behaviour.
        if (currentFragment instanceof LinkBankSuccessFragment) {
            finish();
        } else if (currentFragment instanceof ValidateOTPFragment) {
            String title = getString(R.string.cancelalert);
            String description = getString(R.string.cancelerrormsg);
            Intrinsics.checkNotNullExpressionValue (description, "getString(...)");
            ViewUtils.showAlertDialog(this, title, description, false, R.string.cancelyes, new DialogConfirmListener(this, 12), R.string.cancelno, new DialogDismissListener(8));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view holding nav_host_container is set before any observer can navigate.
        setContentView(R.layout.link_bank);
        // The activity is the lifecycle owner, so these observers stop when it is destroyed.
        getViewModel().approvalStatus.observe(this, new LiveDataObserver(19, new LinkBankCallback(this, 1)));
        getViewModel().errorMessage.observe(this, new LiveDataObserver(19, new LinkBankCallback(this, 0)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results whose request code equals the view model's maxAttempts value (100) are
        // handled here.
        if (requestCode == getViewModel().maxAttempts) {
            String accountId = custBankDetId;
            String logId = nsdlLogId;
            // -1 is Activity.RESULT_OK: the "signedResponse" extra is then sent, and a missing
            // intent or extra becomes the text "null" through String.valueOf. Any other result
            // code sends an empty signed response.
            if (resultCode == -1) {
                String signedResponsePrimaryKey = data != null ? data.getStringExtra("signedResponse") : null;
                getViewModel().submitNsdlLink(accountId, logId, String.valueOf(signedResponsePrimaryKey), getViewModel().nsdlLogId);
            } else {
                getViewModel().submitNsdlLink(accountId, logId, "", getViewModel().nsdlLogId);
            }
        }
    }

    @Override
    public final void verifyOtp(String res) {
        LinkBankViewModel viewModel = getViewModel();
        // Both OTP actions run in viewModelScope, so they go on across activity recreation and are
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LinkBankSubmitCoroutine(viewModel, res, null));
    }

    @Override
    public final void resendOtp() {
        LinkBankViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LinkBankOtpCoroutine(viewModel, null));
    }
}
