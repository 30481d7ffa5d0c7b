/*
 * Serves one activity's dependency graph: AppComponent's retained component builds it with the
 * host activity, and each screen's injector casts it to its own interface. It keeps the singleton
 * component under two field names. It creates one AppSignatureVerifier per instance on first
 * request and hands it out under eight method names. It also builds fragment components that carry
 * this component and the fragment, and it obtains view-model factories from ViewModelComponentImpl
 * using the singleton component.
 */
package di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import signing.AppSignatureVerifier;

/**
 * An activity's component, written out by hand. The activities' injectors read the singleton
 * component from it (appComponent) and the activity-scoped helper (the signature verifier that
 * BaseActivity's integrity gate uses); it builds the components of the activity's fragments and
 * its view models. It implements each screen's injector interface (ACTIVITY INJECTORS below).
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        applyloan.ActivityEntryPoint,
        appointment.ActivityComponentProvider,
        authflow.AuthActivityComponent,
        banklisting.ComponentHolder,
        billpaymentsupport.ActivityComponentEntryPoint,
        components.ActivityInjector,
        contactscreen.ContactUsActivity_GeneratedInjector,
        ewirescreen.EwireEntryPoint,
        faqscreen.FaqEntryPoint,
        forgotpasswordactions.ForgotPasswordEntryPoint,
        goldloancalculator.GoldLoanCalculatorActivity_GeneratedInjector,
        helpers.GoldCoinActivityInjector,
        homescreen.HomeActivity_GeneratedInjector,
        injection.ActivityComponentHolder,
        injectors.ApplyPersonalLoanActivityInjector,
        injectors.ApplyVehicleLoanActivityInjector,
        injectors.BaseActivityInjector,
        injectors.FeaturedLoanActivityInjector,
        startup.ComponentProvider,
        instapl.InstaPLComponent,
        insurance.InsuranceComponent,
        j9.ActivityComponentBuilder,
        kyc.ActivityComponentManager,
        lead.LeadComponentManager,
        linkbankjobs.LinkBankActivityInjector,
        linkpaninjection.GeneratedActivityComponent,
        loanrequestscreen.LoanRequestComponentProvider,
        loanscreen.LoanComponentProvider,
        myloans.MyLoansActivityInjector,
        notifications.NotificationEntryPoint,
        npsinject.MyNPSEntryPoint,
        offersinject.OffersEntryPoint,
        paysupport.MuthootPayActivityInjector,
        prelogin.HomePreLoginComponent,
        quickpayinjection.PLQuickPayComponentHolder,
        quickpaysupport.QuickPayActivityGeneratedComponent,
        rbiguidelinessupport.RBIGuidelinesActivityGeneratedComponent,
        recovery.ActivityGeneratedComponent,
        rewardsdemodi.GeneratedDemoActivityComponent,
        scoring.CreditScoreActivity_GeneratedInjector,
        trackrequest.ServiceRequestsComponent,
        zerozone.ZeroZoneActivityInjector
        // ACTIVITY INJECTORS above: one per screen that casts the component to it
        {

    // Both fields point at the same AppComponent, set together in the constructor, so injectors
    // may read either name.
    public final AppComponent appComponent;
    public final AppComponent singletonComponent;
    public final Activity activity;
    // Null until the first accessor call; after that, the one verifier reused for every later
    // request on this component.
    private AppSignatureVerifier signatureVerifier;

    public ActivityComponent(AppComponent appComponent, Activity activity) {
        this.appComponent = appComponent;
        this.singletonComponent = appComponent;
        this.activity = activity;
    }

    /** The activity-scoped signature verifier; the injectors ask for it under several names. */
    public AppSignatureVerifier activityHelper() {
        // Created on first request, so an activity whose injectors never ask for it builds no
        // verifier; later calls return the cached instance.
        if (signatureVerifier == null) {
            signatureVerifier = new AppSignatureVerifier(activity);
        }
        return signatureVerifier;
    }

    // An alias of activityHelper; it and every alias below return the same cached verifier.
    public AppSignatureVerifier signatureHelper() {
        return activityHelper();
    }

    public AppSignatureVerifier getSignatureHelper() {
        return activityHelper();
    }

    public AppSignatureVerifier activityDependency() {
        return activityHelper();
    }

    public AppSignatureVerifier activityDependencies() {
        return activityHelper();
    }

    public AppSignatureVerifier createActivityDependencies() {
        return activityHelper();
    }

    public AppSignatureVerifier provideActivityDependency() {
        return activityHelper();
    }

    public AppSignatureVerifier getActivityScopedDependency() {
        return activityHelper();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Passes the singleton component rather than this activity component, so the factory is
        // built from the app-wide bindings.
        return ViewModelComponentImpl.factoryFactory(appComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A fresh builder on each call. fragment() must be called before build(), or the new
        // holder receives a null fragment.
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // The enclosing ActivityComponent becomes the fragment component's parent, and the
                // holder takes the singleton component from it.
                return new ApplicationComponentHolder(ActivityComponent.this, fragment);
            }
        };
    }
}
