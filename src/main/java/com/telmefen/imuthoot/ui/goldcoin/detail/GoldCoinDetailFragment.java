/*
 * Shows one payment detail screen: customer name, email and phone, scheme number, due date,
 * tenure, due installments, due amount, late fee, discount and total payable, with a pay button.
 * Hilt wiring (component context, component manager, inflater wrapping and default view model
 * factory) injects the AmountFormatter on attach and backs a lazily created GoldCoinViewModel.
 * onViewCreated resolves every view by id into a LoanPayLayoutBinding and only then calls
 * bindContent, which reads the view model's detailResponse and fills the views. Attach must run
 * before binding, because getFormatter throws until injection sets formatter, and binding must
 * exist before bindContent reads it.
 */
package com.telmefen.imuthoot.ui.goldcoin.detail;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import databinding.LoanPayLayoutBinding;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.AmountDetails;
import com.telmefen.imuthoot.data.api.response.CustomerDetails;
import com.telmefen.imuthoot.data.api.response.GoldCoinDetailResponse;
import com.telmefen.imuthoot.data.api.response.SchemeAddlinfo;
import com.telmefen.imuthoot.data.api.response.SchemeDetails;
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import toolbar.ToolbarBinding;

import di.ApplicationComponentHolder;

import goldcoindetail.DetailFragmentInjector;
import goldcoindetail.FragmentCallback;
import goldcoindetail.FragmentProducer;

import androidx.viewbinding.ViewBindings;

import androidx.navigation.Navigation;
import com.telmefen.imuthoot.R;
import utils.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import observers.LiveDataObserver;

import listeners.NavigationClickListener;

import formatting.AmountFormatter;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;

/**
 * Implements GeneratedComponentManager so Hilt can ask this fragment for its component;
 * generatedComponent is also used here to reach the injector that supplies the formatter.
 */
public final class GoldCoinDetailFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Hilt context wrapper around the host context, built once by initializeComponentContext and
     * returned from getContext in place of the plain host context.
     */
    public ContextWrapper componentContext;
    /**
     * Read once along with componentContext; when true, getContext returns the wrapper even if the
     * fragment has no host context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only in onViewCreated after every required view is found; each read in bindContent
     * throws UninitializedPropertyAccessException if it is still null.
     */
    public LoanPayLayoutBinding binding;
    /**
     * Looked up from the activity's nav host in bindContent and stored for later use; it is not
     * read in this class.
     */
    public NavController navController;
    /**
     * Injected once by whichever onAttach overload runs first; read through getFormatter, which
     * throws while it is unset.
     */
    public AmountFormatter formatter;
    /**
     * Guards only the creation of componentManager, not reads of the other fields.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Stops a second onAttach call from injecting the formatter again.
     */
    public boolean injected = false;
    /**
     * Creates the GoldCoinViewModel on its first getValue call, not in the constructor.
     */
    public final ViewModelLazy viewModel;

    public GoldCoinDetailFragment() {
        // Passes the layout resource to Fragment, which inflates it in onCreateView; onViewCreated
        // then expects that layout's views.
        super(2131558609);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(GoldCoinViewModel.class);
        FragmentProducer storeProducer = new FragmentProducer(this, 0);
        FragmentProducer extrasProducer = new FragmentProducer(this, 1);
        FragmentProducer factoryProducer = new FragmentProducer(this, 2);
        // The producers are passed in ViewModelLazy's store, factory and extras positions; the
        // factory is the Hilt-aware one that getDefaultViewModelProviderFactory returns.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Throws UninitializedPropertyAccessException until onAttach has injected the formatter, so
     * calling it also checks the fragment has been attached.
     */
    public final AmountFormatter getFormatter() {
        AmountFormatter amountFormatter = this.formatter;
        if (amountFormatter != null) {
            return amountFormatter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("formatter");
        throw null;
    }

    /**
     * Each call goes through the lazy holder, so the first call creates the view model and later
     * calls return the same instance.
     */
    public final GoldCoinViewModel getViewModel() {
        return (GoldCoinViewModel) this.viewModel.getValue();
    }

    /**
     * Runs only while componentContext is null, so the wrapper and the fix flag are both fixed
     * from the first host context seen.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids taking the lock once the manager
        // exists, and the locked check stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix enabled, returns null as Fragment.getContext does
        // before attach, rather than building a wrapper around a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory so Hilt-injected view models, such as the one behind
        // viewModel, can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, because generatedComponent and later getContext
        // calls depend on the attached context.
        initializeComponentContext();
        // Dependencies are injected once, on the first attach.
        if (!injected) {
            injected = true;
            formatter = ScreenHelpers.provideFormatter((ApplicationComponentHolder) (DetailFragmentInjector) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflates with a clone whose context is Hilt-wrapped, so views inflated for this fragment
        // get the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each required view is looked up by id; the first missing one is reported below.
        int missingId = 2131362208;
        // Each lookup is nested inside the previous one, so binding is created only when every
        // required view is found.
        AppCompatButton payButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362208);
        if (payButton != null) {
            missingId = 2131363237;
            // The three LinearLayout lookups are only checked for presence; they are not kept in
            // the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363237) != null) {
                missingId = 2131363354;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363354) != null) {
                    missingId = 2131363452;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363452) != null) {
                        missingId = 2131363772;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363772);
                        if (progressBar != null) {
                            // Casts the root view directly, so the inflated layout's root must be
                            // a ConstraintLayout or this throws ClassCastException.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            missingId = 2131364368;
                            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                            if (toolbarView != null) {
                                // The toolbar is bound as its own sub-binding, whose toolbar and
                                // title views bindContent uses.
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                missingId = 2131364577;
                                TypefacedTextView dueDateText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364577);
                                if (dueDateText != null) {
                                    missingId = 2131364600;
                                    TypefacedTextView discountText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364600);
                                    if (discountText != null) {
                                        missingId = 2131364610;
                                        TypefacedTextView dueAmountText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364610);
                                        if (dueAmountText != null) {
                                            missingId = 2131364625;
                                            TypefacedTextView emailText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364625);
                                            if (emailText != null) {
                                                missingId = 2131364699;
                                                TypefacedTextView dueInstallmentsText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364699);
                                                if (dueInstallmentsText != null) {
                                                    missingId = 2131364741;
                                                    TypefacedTextView lateFeeText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364741);
                                                    if (lateFeeText != null) {
                                                        missingId = 2131364838;
                                                        TypefacedTextView phoneText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364838);
                                                        if (phoneText != null) {
                                                            missingId = 2131364850;
                                                            TypefacedTextView nameText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364850);
                                                            if (nameText != null) {
                                                                missingId = 2131365031;
                                                                TypefacedTextView schemeNumberText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365031);
                                                                if (schemeNumberText != null) {
                                                                    missingId = 2131365032;
                                                                    TypefacedTextView tenureText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365032);
                                                                    if (tenureText != null) {
                                                                        missingId = 2131365125;
                                                                        TypefacedTextView totalAmountText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365125);
                                                                        if (totalAmountText != null) {
                                                                            // The binding is assigned before bindContent runs,
                                                                            // since bindContent reads every view through this
                                                                            // field.
                                                                            this.binding = new LoanPayLayoutBinding(payButton, progressBar, rootLayout, toolbarBinding,
                                                                                    dueDateText, discountText, dueAmountText, emailText, dueInstallmentsText,
                                                                                    lateFeeText, phoneText, nameText, schemeNumberText, tenureText, totalAmountText);
                                                                            bindContent();
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the first missing id into its resource name so the exception names the absent
        // view, not just a number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fills every view from getViewModel().detailResponse and wires the toolbar, pay button and
     * message observer; it must run after binding is set, as onViewCreated ensures.
     */
    private void bindContent() {
        CustomerDetails customerdetails;
        SchemeDetails schemedetails;
        CustomerDetails customerdetails2;
        SchemeDetails schemedetails2;
        CustomerDetails customerdetails3;
        SchemeDetails schemedetails3;
        SchemeDetails schemedetails4;
        SchemeDetails schemedetails5;
        SchemeAddlinfo schemeaddlinfo;
        SchemeDetails schemedetails6;
        SchemeAddlinfo schemeaddlinfo2;
        SchemeDetails schemedetails7;
        SchemeAddlinfo schemeaddlinfo3;
        SchemeDetails schemedetails8;
        List<AmountDetails> amountdetails;
        AmountDetails amountDetails;
        SchemeDetails schemedetails9;
        List<AmountDetails> amountdetails2;
        AmountDetails amountDetails2;
        SchemeDetails schemedetails10;
        List<AmountDetails> amountdetails3;
        AmountDetails amountDetails3;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Finds the NavController from the activity's nav host view, so the activity layout must
        // contain that host or this throws.
        this.navController = Navigation.findNavController(activity, R.id.nav_host_fragment);

        // Casts the host activity, so a host that is not an AppCompatActivity throws
        // ClassCastException; a null activity skips the toolbar setup.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null) {
            LoanPayLayoutBinding loanPayLayoutBinding = this.binding;
            if (loanPayLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Makes this fragment's toolbar the activity's support action bar so the action bar
            // calls below act on it.
            appCompatActivity.setSupportActionBar(((ToolbarBinding) loanPayLayoutBinding.toolbarBinding).toolbar);
        }
        ActionBar actionbar;
        if (appCompatActivity != null) {
            actionbar = appCompatActivity.getSupportActionBar();
        } else {
            actionbar = null;
        }
        // Starts empty and stays empty unless the due date parses further down.
        String dueDate = "";
        if (actionbar != null) {
            // Sets an empty title on the action bar; the visible title is put on the toolbar's own
            // title view just below.
            ScreenHelpers.setupActionBar(actionbar, true, "");
            LoanPayLayoutBinding loanPayLayoutBinding2 = this.binding;
            if (loanPayLayoutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ToolbarBinding) loanPayLayoutBinding2.toolbarBinding).titleText.setText(getString(2132017796));
            LoanPayLayoutBinding loanPayLayoutBinding3 = this.binding;
            if (loanPayLayoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ToolbarBinding) loanPayLayoutBinding3.toolbarBinding).toolbar.setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 28));
        }
        LoanPayLayoutBinding loanPayLayoutBinding4 = this.binding;
        if (loanPayLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        GoldCoinDetailResponse goldCoinDetailResponse = getViewModel().detailResponse;
        ((TypefacedTextView) loanPayLayoutBinding4.nameText).setText((goldCoinDetailResponse == null || (schemedetails3 = goldCoinDetailResponse.getSchemedetails()) == null || (customerdetails3 = schemedetails3.getCustomerdetails()) == null) ? null : customerdetails3.getName());
        GoldCoinDetailResponse goldCoinDetailResponse2 = getViewModel().detailResponse;
        String emailid2 = (goldCoinDetailResponse2 == null || (schemedetails2 = goldCoinDetailResponse2.getSchemedetails()) == null || (customerdetails2 = schemedetails2.getCustomerdetails()) == null) ? null : customerdetails2.getEmailid();
        // A null or empty email hides the email view; a present email sets the text but does not
        // make the view visible again.
        if (emailid2 == null || emailid2.length() == 0) {
            LoanPayLayoutBinding loanPayLayoutBinding5 = this.binding;
            if (loanPayLayoutBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible((TypefacedTextView) loanPayLayoutBinding5.emailText, false);
        } else {
            LoanPayLayoutBinding loanPayLayoutBinding6 = this.binding;
            if (loanPayLayoutBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) loanPayLayoutBinding6.emailText).setText(emailid2);
        }
        LoanPayLayoutBinding loanPayLayoutBinding7 = this.binding;
        if (loanPayLayoutBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        GoldCoinDetailResponse goldCoinDetailResponse3 = getViewModel().detailResponse;
        ((TypefacedTextView) loanPayLayoutBinding7.phoneText).setText((goldCoinDetailResponse3 == null || (schemedetails = goldCoinDetailResponse3.getSchemedetails()) == null || (customerdetails = schemedetails.getCustomerdetails()) == null) ? null : customerdetails.getPhonenumber());
        LoanPayLayoutBinding loanPayLayoutBinding8 = this.binding;
        if (loanPayLayoutBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        GoldCoinDetailResponse goldCoinDetailResponse4 = getViewModel().detailResponse;
        ((TypefacedTextView) loanPayLayoutBinding8.schemeNumberText).setText((goldCoinDetailResponse4 == null || (schemedetails4 = goldCoinDetailResponse4.getSchemedetails()) == null) ? null : schemedetails4.getSchemenumber());
        GoldCoinDetailResponse goldCoinDetailResponse5 = getViewModel().detailResponse;
        String actualduedate = (goldCoinDetailResponse5 == null || (schemedetails5 = goldCoinDetailResponse5.getSchemedetails()) == null || (schemeaddlinfo = schemedetails5.getSchemeaddlinfo()) == null) ? null : schemeaddlinfo.getActualduedate();
        LoanPayLayoutBinding loanPayLayoutBinding9 = this.binding;
        if (loanPayLayoutBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Called only for its check that formatter is set; the date below is formatted without it.
        getFormatter();
        // Due date arrives as yyyy-MM-dd and is shown as dd/MM/yyyy; unparsable dates show as empty.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A null due date becomes an empty string, which fails to parse, so the ParseException
            // branch leaves dueDate empty.
            Date date = inputFormat.parse(actualduedate == null ? "" : actualduedate);
            // The input format uses the default locale while the output uses English, so output
            // digits and separators do not depend on the device locale.
            dueDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
        } catch (ParseException ignored) {
        }
        ((TypefacedTextView) loanPayLayoutBinding9.dueDateText).setText(dueDate);
        GoldCoinDetailResponse goldCoinDetailResponse6 = getViewModel().detailResponse;
        // Missing tenure turns into an empty string through Objects.toString, which the first
        // branch below handles.
        String strValueOf = Objects.toString((goldCoinDetailResponse6 == null || (schemedetails6 = goldCoinDetailResponse6.getSchemedetails()) == null || (schemeaddlinfo2 = schemedetails6.getSchemeaddlinfo()) == null) ? null : schemeaddlinfo2.getSchemetenure(), "");
        // Labels the number of months: empty becomes "0 month", "1" becomes "1 month" and "12"
        // becomes "12 months"; "0" or a negative number matches no branch and is shown as is. A
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (strValueOf.length() == 0) {
            strValueOf = "0 month";
        } else if (Integer.parseInt(strValueOf) == 1) {
            strValueOf = strValueOf + " month";
        } else if (Integer.parseInt(strValueOf) > 1) {
            strValueOf = strValueOf + " months";
        }
        LoanPayLayoutBinding loanPayLayoutBinding10 = this.binding;
        if (loanPayLayoutBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TypefacedTextView) loanPayLayoutBinding10.tenureText).setText(strValueOf);
        GoldCoinDetailResponse goldCoinDetailResponse7 = getViewModel().detailResponse;
        // Due installments use the same month labelling as tenure, including the "0 month" text
        // for a missing value.
        String strValueOf2 = Objects.toString((goldCoinDetailResponse7 == null || (schemedetails7 = goldCoinDetailResponse7.getSchemedetails()) == null || (schemeaddlinfo3 = schemedetails7.getSchemeaddlinfo()) == null) ? null : schemeaddlinfo3.getDueinstallments(), "");
        if (strValueOf2.length() == 0) {
            strValueOf2 = "0 month";
        } else if (Integer.parseInt(strValueOf2) == 1) {
            strValueOf2 = strValueOf2 + " month";
        } else if (Integer.parseInt(strValueOf2) > 1) {
            strValueOf2 = strValueOf2 + " months";
        }
        LoanPayLayoutBinding loanPayLayoutBinding11 = this.binding;
        if (loanPayLayoutBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TypefacedTextView) loanPayLayoutBinding11.dueInstallmentsText).setText(strValueOf2);
        GoldCoinDetailResponse goldCoinDetailResponse8 = getViewModel().detailResponse;
        // The due amount comes from the first amount entry, the late fee from the second and the
        // discount from the third, so the list needs as many entries as each lookup indexes or get
        // throws IndexOutOfBoundsException.
        String dueamount = (goldCoinDetailResponse8 == null || (schemedetails8 = goldCoinDetailResponse8.getSchemedetails()) == null || (amountdetails = schemedetails8.getAmountdetails()) == null || (amountDetails = amountdetails.get(0)) == null) ? null : amountDetails.getDueamount();
        LoanPayLayoutBinding loanPayLayoutBinding12 = this.binding;
        if (loanPayLayoutBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only checks that formatter is set; formatAmount is called statically on AmountFormatter.
        getFormatter();
        ((TypefacedTextView) loanPayLayoutBinding12.dueAmountText).setText(AmountFormatter.formatAmount(dueamount));
        GoldCoinDetailResponse goldCoinDetailResponse9 = getViewModel().detailResponse;
        String latefee = (goldCoinDetailResponse9 == null || (schemedetails9 = goldCoinDetailResponse9.getSchemedetails()) == null || (amountdetails2 = schemedetails9.getAmountdetails()) == null || (amountDetails2 = amountdetails2.get(1)) == null) ? null : amountDetails2.getLatefee();
        // A missing or empty late fee leaves the view with whatever text the layout gave it.
        if (latefee != null && latefee.length() != 0) {
            LoanPayLayoutBinding loanPayLayoutBinding13 = this.binding;
            if (loanPayLayoutBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            getFormatter();
            ((TypefacedTextView) loanPayLayoutBinding13.lateFeeText).setText(AmountFormatter.formatAmount(latefee));
        }
        GoldCoinDetailResponse goldCoinDetailResponse10 = getViewModel().detailResponse;
        String discount = (goldCoinDetailResponse10 == null || (schemedetails10 = goldCoinDetailResponse10.getSchemedetails()) == null || (amountdetails3 = schemedetails10.getAmountdetails()) == null || (amountDetails3 = amountdetails3.get(2)) == null) ? null : amountDetails3.getDiscount();
        // Unlike email, the discount view is shown again when a value is present, so it ends
        // visible or hidden according to the current response.
        if (discount == null || discount.length() == 0) {
            LoanPayLayoutBinding loanPayLayoutBinding14 = this.binding;
            if (loanPayLayoutBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible((TypefacedTextView) loanPayLayoutBinding14.discountText, false);
        } else {
            LoanPayLayoutBinding loanPayLayoutBinding15 = this.binding;
            if (loanPayLayoutBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            getFormatter();
            ((TypefacedTextView) loanPayLayoutBinding15.discountText).setText(AmountFormatter.formatAmount(discount));
            LoanPayLayoutBinding loanPayLayoutBinding16 = this.binding;
            if (loanPayLayoutBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible((TypefacedTextView) loanPayLayoutBinding16.discountText, true);
        }
        // The total comes from the view model's getTotalPayableAmount, not from the amount entries
        // shown above.
        String totalPayableAmount = getViewModel().getTotalPayableAmount();
        LoanPayLayoutBinding loanPayLayoutBinding17 = this.binding;
        if (loanPayLayoutBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        getFormatter();
        ((TypefacedTextView) loanPayLayoutBinding17.totalAmountText).setText(AmountFormatter.formatAmount(totalPayableAmount));
        LoanPayLayoutBinding loanPayLayoutBinding18 = this.binding;
        if (loanPayLayoutBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The pay button's click handling is FragmentCallback with this fragment and index 1; the
        // message observer below uses index 0.
        ViewUtils.setClickListener((AppCompatButton) loanPayLayoutBinding18.payButton, new FragmentCallback(this, 1));
        LiveData messageLiveData = getViewModel().messageLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FragmentCallback messageCallback = new FragmentCallback(this, 0);
        // Bound to the view lifecycle, so LiveData stops delivering messages when the view is
        // destroyed, even if the fragment itself stays alive.
        messageLiveData.observe(viewLifecycleOwner, new LiveDataObserver(messageCallback, 8));
    }

    /**
     * Older attach callback; it checks that a reused fragment is never attached to a different
     * activity, then injects through the same injected guard as onAttach(Context).
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on the first attach, when no wrapper exists yet, and on later attaches only if
        // the wrapper's activity is this same activity; otherwise it throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injected flag means this runs only if onAttach(Context) has not already injected
            // the formatter.
            formatter = ScreenHelpers.provideFormatter((ApplicationComponentHolder) (DetailFragmentInjector) generatedComponent());
        }
    }
}
