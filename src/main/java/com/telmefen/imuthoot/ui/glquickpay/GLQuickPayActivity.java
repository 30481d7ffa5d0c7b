/*
 * Drives the quick-pay screen for gold loans through a GLQuickPayViewModel whose paymentMode,
 * navigationEvent and messageEvent streams it observes. An amount can arrive as a scan result in
 * onActivityResult; it is cut out of the scanned text and handed to applyAmount. applyAmount
 * resets the visible GLQuickPayFragment's form, stores a new GoldLoan with that amount and asks
 * for the amount details. The OTP callbacks launch coroutines on the view model, and openMyLoans
 * hands the current loan to the loans screen and closes this one.
 */
package com.telmefen.imuthoot.ui.glquickpay;

import androidx.lifecycle.ViewModelLazy;

import kotlin.text.StringsKt;

import scanner.ScanIntentIntegrator;

import observers.LiveDataObserver;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import quickpay.GLQuickPayFactory;
import quickpay.GLQuickPayObserver;
import quickpay.LoadQuickPayDetailsAction;
import quickpay.CheckoutAction;

import com.telmefen.imuthoot.data.model.GoldLoan;

import kotlinx.coroutines.BuildersKt;

import quickpaylisteners.AmountEnteredListener;
import quickpaylisteners.CheckoutListener;

import gateway.PaymentGatewayBinding;

import utils.ViewUtils;
import viewtools.NumberUtils;

import java.util.List;

import callbacks.HLQuickPayCallbacks;

import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class GLQuickPayActivity extends Hilt_GLQuickPayActivity implements HLQuickPayCallbacks, AmountEnteredListener, CheckoutListener {
    
    public static final int DEFAULT_STEP = 0;
    public final ViewModelLazy viewModel;
    
    public GLQuickPayActivity() {
        super();
        
        GLQuickPayFactory factoryProducer = new GLQuickPayFactory(this, 0);
        GLQuickPayFactory storeProducer = new GLQuickPayFactory(this, 1);
        GLQuickPayFactory extrasProducer = new GLQuickPayFactory(this, 2);
        // ViewModelLazy takes the store, factory and extras producers in that order, so the
        // producer built with 1 is the store and the one built with 0 is the factory.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GLQuickPayViewModel.class), storeProducer, factoryProducer, extrasProducer);
    }
    
    public final GLQuickPayViewModel getViewModel() {
        return (GLQuickPayViewModel) viewModel.getValue();
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        PaymentGatewayBinding scanResult = ScanIntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A null parse result means the result was not a scan, so it goes to the default handling.
        if (scanResult == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            String paymentContent = (String) scanResult.contents;
            if (paymentContent != null) {
                // The amount follows the first '='; a scan that cannot be parsed is ignored.
                try {
                    // For text starting with "&", the amount runs from after the first "=" to the
                    // next "&", or to the end if there is none. For example, "&amount=250&x=1" has
                    // "=" at 7, so the cut is substring(8, 11), which is "250".
                    if (StringsKt.startsWith(paymentContent, "&", false)) {
                        int lastIndexEqual = StringsKt.indexOf(paymentContent, "=", 0, false);
                        
                        int amountStartingIndex = lastIndexEqual + 1;
                        int amountEndingIndex = StringsKt.indexOf(paymentContent, "&", amountStartingIndex, false);
                        if (amountEndingIndex < 0) {
                            amountEndingIndex = paymentContent.length();
                        }
                        
                        paymentContent = paymentContent.substring(amountStartingIndex, amountEndingIndex);
                    } else {
                        // Otherwise everything after the first "=" is used, so "amt=99.5" gives
                        // "99.5", and text without any "=" is kept whole.
                        paymentContent = StringsKt.substringAfter(paymentContent, "=", paymentContent);
                    }
                    applyAmount(paymentContent);
                } catch (Exception unused) {
                }
            }
        }
    }
    
    /**
     * Clears the quick-pay form of the visible [GLQuickPayFragment], stores a [GoldLoan] with
     * [data] as amount and fetches the amount details.
     */
    public final void applyAmount(String data) {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof GLQuickPayFragment) {
            GLQuickPayFragment quickPayFragment = (GLQuickPayFragment) fragment;
            // Blank text is skipped, and nothing happens unless the visible screen is a
            // GLQuickPayFragment.
            if (StringsKt.trim(data).toString().length() != 0) {
                // parseDouble throws on non-numeric text, and that happens before the form is
                // changed. When called from onActivityResult, the exception is caught there.
                double parseDouble = Double.parseDouble(data);
                // The flag is set before the fields are cleared and before the fetch, so the
                // fragment's view model can tell the amount came from a scan.
                quickPayFragment.getViewModel().amountFromScan = true;
                quickPayFragment.binding.loanNumberInput.setText("");
                quickPayFragment.binding.nameInput.setText("");
                quickPayFragment.binding.emailInput.setText("");
                quickPayFragment.binding.mobileInput.setText("");
                GLQuickPayViewModel model = quickPayFragment.getViewModel();
                long amount = NumberUtils.roundToLong(parseDouble);
                // The rounded amount is the second argument; most of the other arguments are
                // nulls, zeros or empty strings.
                model.goldLoan = new GoldLoan(null, Long.valueOf(amount), "", "", Long.valueOf(0L), null, 0, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null,
                        null, null, null, 0, 0L, 0, 0, null, null, 0, 0L, false, false, null, null, null, 0, null, null,
                        null, -31, 1073741823, null);
                // The fetch receives the original text in data, not the rounded amount.
                quickPayFragment.getViewModel().fetchAmountDetails("", "", "0", "", data);
            }
        }
    }
    
    /**
     * Returns the visible [Fragment] in [FragmentContainerView].
     */
    public final Fragment getCurrentFragment() {
        Fragment requestHostFragment = getSupportFragmentManager().findFragmentById(2131362741);
        if (requestHostFragment != null) {
            FragmentManager childFragmentManager = requestHostFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                List fragments = childFragmentManager.getFragments();
                if (fragments != null) {
                    // The first child fragment of the container is taken as the visible screen;
                    // null is returned if the container or its list is not there.
                    return (Fragment) fragments.get(0);
                }
            }
        }
        return null;
    }
    
    @Override
    public final void verifyOtp(String otp) {
        ViewUtils.log("customerId get " + getViewModel().customerId);
        GLQuickPayViewModel model = getViewModel();
        String customerId = getViewModel().customerId;
        // The OTP is checked together with the customerId currently held by the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadQuickPayDetailsAction(model, customerId, otp, null));
    }
    
    @Override
    public final void resendOtp() {
        GLQuickPayViewModel model = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckoutAction(model, null));
    }
    
    /**
     * Starts [MyLoansActivity] with the current gold loan and closes this screen.
     */
    public final void openMyLoans() {
        // The target is named as a class-name string rather than a class literal.
        android.content.Intent intent = new android.content.Intent().setClassName(this, "com.telmefen.imuthoot.ui.myloans.MyLoansActivity");
        intent.putExtra("is_from_quick_pay", true);
        intent.putExtra("gold_loan", getViewModel().goldLoan);
        startActivity(intent);
        // RESULT_OK is set before finish so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }
    
    @Override
    public final void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558448);
        LiveData paymentMode = getViewModel().paymentMode;
        // All three observers follow the activity's lifecycle and are removed when it is
        // destroyed.
        paymentMode.observe(this, new LiveDataObserver(7, new GLQuickPayObserver(this, 2)));
        LiveData navigationEvent = getViewModel().navigationEvent;
        navigationEvent.observe(this, new LiveDataObserver(7, new GLQuickPayObserver(this, 0)));
        LiveData messageEvent = getViewModel().messageEvent;
        messageEvent.observe(this, new LiveDataObserver(7, new GLQuickPayObserver(this, 1)));
    }
}
