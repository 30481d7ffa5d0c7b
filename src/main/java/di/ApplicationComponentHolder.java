/*
 * Serves one fragment's dependency graph: ActivityComponent's fragment builder creates it from the
 * activity component and the fragment, and each screen's fragment injector casts it to its own
 * interface. App-wide objects are reached through the singleton component, which is taken from the
 * activity component. The view-model factories it hands to the hilt-android runtime come from that
 * same singleton component. It creates no objects of its own beyond what those components provide.
 */
package di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A fragment's component, written out by hand: the fragments' injectors read the singleton
 * component from it (singletonComponent, also named component) and the activity's component. It
 * implements each screen's injector interface (FRAGMENT INJECTORS below).
 */
public final class ApplicationComponentHolder implements dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        Ta.ComponentEntryPoint,
        applyloan.ApplyPersonalLoanComponent,
        applyloan.FragmentEntryPoint,
        appointmentlist.FragmentComponentHolder,
        bankdetails.BankDetailsFragmentInjector,
        banklisting.ComponentHolder,
        browser.BrowserFragmentInjector,
        callbacks.HiltComponentHolder,
        callbacks.TransactionSummaryFragmentInjector,
        contactscreen.ContactUsFragment_GeneratedInjector,
        customerlistsupport.FragmentComponentEntryPoint,
        di.FragmentComponent,
        di.FragmentComponentImpl,
        di.InjectionComponent,
        enablefingerprint.EnableFingerprintEntryPoint,
        entrypoints.FormFragmentEntryPoint,
        entrypoints.LoanActivityBinding,
        fingerprintui.FingerprintEntryPoint,
        forexui.CurrencyDetailsInjector,
        forgotpasswordactions.ForgotPasswordFragmentInjector,
        forgotpasswordactions.ResetPasswordFragmentInjector,
        goldcoindetail.DetailFragmentInjector,
        goldcointype.TypeSelectionInjector,
        startup.ComponentProvider,
        insurance.InsuranceInjector,
        j9.FragmentComponentBuilder,
        ja.SummaryFragmentInjector,
        l8.ApplyPersonalLoanBinding,
        l8.FailureFragmentInjector,
        l8.FragmentComponent,
        loandetails.FeaturedLoanDetailsFragmentInjector,
        loanrequestscreen.LoanRequestComponent,
        loginsheet.LoginBSContainerEntryPoint,
        mpinlogin.MpinLoginComponent,
        mpinunlock.MpinUnlockFragmentInjector,
        passwordcallbacks.ChangePasswordComponent,
        patternunlock.PatternUnlockComponent,
        paysupport.MuthootPayWithdrawFragmentInjector,
        paysupport.WithdrawalProcessingFragmentInjector,
        q9.GeneratedComponentHolder,
        quickpaylist.CustomerListEntryPoint,
        quickpaysearch.QuickPaySearchEntryPoint,
        quickpaysupport.FragmentGeneratedComponent,
        recovery.ForgotUsernameFragmentComponent,
        registration.RegisterComponent,
        renewdetails.RenewDetailsInjector,
        renewsuccess.HiltEntryPoint,
        repaydetails.RepayDetailsInjector,
        rewards.RewardsFragmentDemoInjector,
        rewardsdi.GeneratedFragmentComponent,
        sblsupport.ListingEntryPoint,
        settingssupport.FragmentInjector,
        signup.MobileSignupContainerFragmentInjector,
        statement.StatementOnEmailFragmentInjector,
        tasks.TopupSuccessInjector,
        trackrequest.ListFragmentComponent,
        trackrequest.StatusFragmentComponent,
        uicallbacks.OfferActionListener,
        uicallbacks.PaymentGatewayEntryPoint,
        uploadpanactions.AddPanImageFragmentInjector,
        useraccount.ApplicationComponent,
        vehiclesupport.VehicleEntryPoint,
        withdrawal.WithdrawEntryPoint,
        zerozone.ZeroZoneComponentProvider,
        listingtasks.GeneratedHolder,
        loanapply.ApplyLoanFragmentInjector,
        support.ComponentSource
        // FRAGMENT INJECTORS above: one per screen that casts the component to it
        {

    // The same AppComponent under two names, both copied from activityComponent.appComponent in
    // the constructor.
    public final AppComponent singletonComponent;
    public final AppComponent component;
    // The owning activity's component, kept so injectors can reach activity-scoped objects such as
    // the signature verifier from activityHelper().
    public final ActivityComponent activityComponent;
    // Null if the builder's fragment() was never called; nothing here checks it.
    public final Fragment fragment;

    public ApplicationComponentHolder(ActivityComponent activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        // Reads appComponent, so a null activityComponent throws NullPointerException here, before
        // any field but activityComponent is set.
        this.singletonComponent = activityComponent.appComponent;
        this.component = singletonComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Passes the same AppComponent the activity component uses. A view model is therefore
        // built from the same singleton-backed factory source whether it is requested from a
        // fragment or from its activity.
        return ViewModelComponentImpl.factoryFactory(singletonComponent);
    }
}
