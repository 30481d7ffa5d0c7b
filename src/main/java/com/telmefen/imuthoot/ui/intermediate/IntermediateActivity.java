/*
 * Routes an integer screen code, taken from the launching intent's "applyPageNo" extra, to one
 * destination. onCreate stores that code and the "isFromBannerClick" flag in the view model,
 * inflates the navigation graph and drops several intent extras. For a fixed set of codes it calls
 * openScreen only if the user's getMuthootId() value is non-empty. openScreen switches on the
 * code; most branches first ask UserRepository.checkAccess and show a "not active" toast when it
 * returns true. Otherwise a branch finishes this activity and starts another with extras, resets
 * the graph's start destination, navigates inside the graph, posts a delayed task or calls into
 * the dashboard fragment. navController and navGraph are assigned in onCreate and must be set
 * before openScreen touches them.
 */
package com.telmefen.imuthoot.ui.intermediate;

import runnables.DelayedLoanRunnable;

import androidx.lifecycle.ViewModelLazy;

import kotlin.text.StringsKt;

import injection.LazyProducer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanActivity;
import com.telmefen.imuthoot.ui.billpayment.BillPaymentActivity;
import com.telmefen.imuthoot.ui.creditscore.CreditScoreActivity;
import com.telmefen.imuthoot.ui.editprofile.EditProfileActivity;
import com.telmefen.imuthoot.ui.ewire.EwireActivity;
import com.telmefen.imuthoot.ui.faq.FAQActivity;
import com.telmefen.imuthoot.ui.featuredloans.FeaturedLoanActivity;
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment;
import com.telmefen.imuthoot.ui.instapl.InstaPLActivity;
import com.telmefen.imuthoot.ui.insurance.InsuranceActivity;
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity;
import com.telmefen.imuthoot.ui.linkbank.LinkBankActivity;
import com.telmefen.imuthoot.ui.linkpan.LinkPanActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.mynps.MyNPSActivity;
import com.telmefen.imuthoot.ui.notification.NotificationActivity;
import com.telmefen.imuthoot.ui.rewards.RewardsActivity;
import com.telmefen.imuthoot.ui.settings.SettingsActivity;

import androidx.navigation.Navigation;
import utils.ViewUtils;

import kotlin.collections.ArraysKt;

import repository.UserRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

public final class IntermediateActivity extends Hilt_IntermediateActivity {
    /**
     * Matches the fallback used when reading "applyPageNo"; openScreen has no case 0, so a missing
     * extra leaves this activity open with no destination chosen.
     */
    public static final int DEFAULT_APPLY_PAGE_NO = 0;
    /**
     * Resolved through getViewModel(), which returns the same instance for the activity's whole
     * lifetime, so onCreate can write applyPageNo once and read it back a few lines later.
     */
    public final ViewModelLazy viewModel;
    /**
     * Assigned in onCreate after setContentView and null before that; branches of openScreen that
     * use the field directly rely on onCreate having run first.
     */
    public NavController navController;
    /**
     * Inflated but not installed in onCreate; a branch that changes its start destination must
     * then pass it to navController.setGraph for the change to take effect.
     */
    public NavGraph navGraph;

    public IntermediateActivity() {
        LazyProducer factoryProducer = new LazyProducer(this, 0);
        // ViewModelLazy takes the store producer, the factory producer and the extras producer in
        // that order, so LazyProducer index 1 supplies the store, 0 the factory and 2 the creation
        // extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IntermediateViewModel.class), new LazyProducer(this, 1), factoryProducer, new LazyProducer(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getViewModel().applyPageNo = getIntent().getIntExtra("applyPageNo", 0);

        getViewModel();
        getIntent().getIntExtra("goToInternalScreen", 0);

        // Only case 61 of openScreen uses this flag, where it picks campaign_id "1" instead of
        // "3".
        getViewModel().isFromBannerClick = getIntent().getBooleanExtra("isFromBannerClick", false);

        // Initialize the NavGraph
        setContentView(R.layout.activity_intermediate);
        // findNavController looks up the nav host inside the inflated layout, so it must come
        // after setContentView or the lookup would throw.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_intermediate);
        // The graph is kept aside rather than set, so a branch of openScreen can choose its start
        // destination before the graph is installed.
        navGraph = navController.getNavInflater().inflate(R.navigation.intermediate_nav_graph);

        // Remove all the non-required data from the intent
        getIntent().removeExtra("notification_id");
        // Only "applyPageNo" and "isFromBannerClick" have been read by this point, and none of the
        // removed keys is read anywhere in this class.
        getIntent().removeExtra("application_page_num");
        getIntent().removeExtra("internal_screen_id_value");
        getIntent().removeExtra("loan_advance_id");
        getIntent().removeExtra("topup");
        getIntent().removeExtra("loan_advanceid");
        getIntent().removeExtra("transaction_type");

        // 29 and 35 are listed but have no case in openScreen, so they pass the ID check and then
        // open nothing. For example, code 34 with an ID of "" skips openScreen entirely, while
        // code 20 goes straight to openScreen whatever the ID.
        if (ArraysKt.contains(new Integer[]{11, 27, 28, 29, 34, 35, 36, 37, 51, 50}, getViewModel().applyPageNo)) {
            // These screens open only for a user with a Muthoot ID
            User user = getViewModel().userRepository.user;
            // A null or zero-length ID leaves the activity open with no destination, no toast and
            // no login redirect, unlike case 61, which sends such a user to login.
            if (user.getMuthootId() != null) {
                String muthootId = user.getMuthootId();
                if (muthootId.length() > 0) {
                    openScreen(getViewModel().applyPageNo, getViewModel().isFromBannerClick);
                }
            }
        } else {
            // We can directly take them to the respective screen
            openScreen(getViewModel().applyPageNo, getViewModel().isFromBannerClick);
        }
    }

    /**
     * Acts as a lateinit accessor: it throws UninitializedPropertyAccessException when called
     * before onCreate assigned navGraph, so the trailing return null is never reached.
     */
    public final NavGraph getNavGraph() {
        NavGraph navGraph = this.navGraph;
        if (navGraph != null) {
            return navGraph;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navGraph");
        return null;
    }

    /**
     * ViewModelLazy builds the view model on the first call and returns the cached instance on
     * every later call.
     */
    public final IntermediateViewModel getViewModel() {
        return (IntermediateViewModel) this.viewModel.getValue();
    }

    /**
     * Delegates to the static UserRepository.checkAccess with the same code. openScreen passes
     * each case's own code, except cases 50 and 51, which pass 34.
     */
    public final boolean isAccessDenied(int tabPosition) {
        // Returns true when the given screen is not enabled for the user
        getUserRepository();
        return UserRepository.checkAccess(tabPosition);
    }

    /**
     * Codes without a case, such as 0, 29 or 35, fall out of the switch and nothing happens.
     * Branches that call finish() close this activity before starting the next one, so it is not
     * left on the back stack. Branches that reset the graph, post a task or call the dashboard
     * keep it open.
     */
    public final void openScreen(int internalScreenID, boolean isFromBannerClick) {
        Fragment fragment;
        List<Fragment> fragmentList;
        switch (internalScreenID) {
            case 7:
                if (isAccessDenied(7)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);

                } else {
                    finish();
                    startActivity(new Intent(this, FAQActivity.class));
                }
                break;
            // Cases 8, 31 and 32 all open settings and differ only in the go_to extra:
            // "change_language", none, and "change_password".
            case 8:
                openSettings("change_language", isAccessDenied(8));
                break;
            case 9:
                if (isAccessDenied(9)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    String pdfUrl = getString(R.string.privacy_policy_url);
                    Intrinsics.checkNotNullExpressionValue(pdfUrl, "getString(...)");
                    // The string must end with ".pdf", case-sensitively since ignoreCase is false;
                    // otherwise the branch does nothing, shows no toast and leaves this activity
                    // open.
                    if (StringsKt.endsWith(pdfUrl, ".pdf", false)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.privacy_policy));
                        bundle.putString("url", pdfUrl);
                        // setStartDestination must come before setGraph, because the controller
                        // navigates to the start destination when the graph is installed; the
                        // title and url bundle then become the web view's start arguments.
                        getNavGraph().setStartDestination(R.id.webViewFragment);

                        NavController navController = this.navController;
                        // Same uninitialized guard as getNavGraph; the null assignment after the
                        // throw is never reached.
                        if (navController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            navController = null;
                        }
                        navController.setGraph(getNavGraph(), bundle);
                    }
                }
                break;
            // Same flow as case 9, using the terms-and-conditions string as the URL and its own
            // title.
            case 10:
                if (isAccessDenied(10)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    String pdfUrl2 = getString(R.string.item_my_account_terms_and_conditions);
                    Intrinsics.checkNotNullExpressionValue(pdfUrl2, "getString(...)");
                    if (StringsKt.endsWith(pdfUrl2, ".pdf", false)) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("title", getString(R.string.item_my_account_title_terms_and_conditions));
                        bundle2.putString("url", pdfUrl2);
                        getNavGraph().setStartDestination(R.id.webViewFragment);

                        NavController navController2 = this.navController;
                        if (navController2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            navController2 = null;
                        }
                        navController2.setGraph(getNavGraph(), bundle2);
                    }
                }
                break;
            case 11:
                if (isAccessDenied(11)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    finish();
                    startActivity(new Intent(this, InsuranceActivity.class));
                }
                break;
            case 12:
                getViewModel().userRepository.getClass();
                // Calls UserRepository.checkAccess directly instead of going through
                // isAccessDenied; both end in the same static call with code 12.
                if (UserRepository.checkAccess(12)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    // The task runs on the main thread 1000 ms later. This activity is not
                    // finished here and stays open while the task waits.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedLoanRunnable(1, this, 1), 1000L);
                }
                break;
            case 13:
                if (isAccessDenied(13)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    finish();
                    startActivity(new Intent(this, BillPaymentActivity.class));
                }
                break;
            case 16:
                if (isAccessDenied(16)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    // Cases 16, 30, 53, 59 and 60 share this pattern: set the start destination,
                    // then install the graph so that destination is shown as its root. The field
                    // navController is used here without the uninitialized guard.
                    getNavGraph().setStartDestination(R.id.feedbackFragment);
                    navController.setGraph(getNavGraph());
                }
                break;
            case 17:
                if (isAccessDenied(17)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                }
                break;
            case 18:
                if (isAccessDenied(18)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    finish();
                    startActivity(new Intent(this, RewardsActivity.class));
                }
                break;
            case 19:
                if (isAccessDenied(19)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    // No ".pdf" check here, unlike cases 9 and 10, so the FAQ URL is passed
                    // whatever its form.
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("url", getString(R.string.mos_faqs_url));
                    bundle3.putString("title", getString(R.string.mos_faqs));

                    // Unlike cases 9 and 10, this navigates with an action inside the current
                    // graph rather than replacing the start destination.
                    // The graph's start (the post-login dashboard) runs only in the post-login home: Back leaves.
                    navController.setGraph(getNavGraph());
                    // navController.setGraph above must run first so that the action's source
                    // destination is the current one. The controller found again by id is the one
                    // held in navController.
                    Navigation.findNavController(this, R.id.nav_host_fragment_content_intermediate).navigate(R.id.action_homePostLoginFragment_to_webViewFragment, bundle3, new NavOptions.Builder().setPopUpTo(R.id.homePostLoginFragment, true).build());
                }
                break;
            case 20:
                if (isAccessDenied(20)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    finish();

                    Intent intent = new Intent(this, ApplyLoanActivity.class);
                    // product_id is an int extra: 9 here and 35 for case 23.
                    intent.putExtra("product_id", 9);
                    startActivity(intent);
                }
                break;
            case 21:
                // Lead-creation codes map to product IDs: 21 gives 1, 22 gives 6, 58 gives 2 and
                // 62 gives 5.
                openLeadCreation(1, isAccessDenied(21));
                break;
            case 22:
                openLeadCreation(6, isAccessDenied(22));
                break;
            case 23:
                if (isAccessDenied(23)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    finish();

                    Intent intent2 = new Intent(this, ApplyLoanActivity.class);
                    intent2.putExtra("product_id", 35);
                    startActivity(intent2);
                }
                break;
            case 24:
                if (isAccessDenied(24)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    finish();
                    startActivity(new Intent(this, FeaturedLoanActivity.class));
                }
                break;
            case 25:
                // No access check here, and this activity stays open. The first child of the nav
                // host is taken as the shown fragment, so the host must already hold at least one
                // child; any fragment other than DashboardPostLoginFragment is ignored without a
                // message.
                Fragment hostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_intermediate);
                if (hostFragment != null) {
                    FragmentManager childFragmentManager = hostFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        fragmentList = childFragmentManager.getFragments();
                    } else {
                        fragmentList = null;
                    }
                    if (fragmentList != null) {
                        fragment = fragmentList.get(0);
                    } else {
                        fragment = null;
                    }
                    if (fragment instanceof DashboardPostLoginFragment) {
                        ((DashboardPostLoginFragment) fragment).startLoanAtHomeFlow();
                    }
                }
                break;
            case 27:
                if (isAccessDenied(27)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    finish();
                    startActivity(new Intent(this, LinkPanActivity.class));
                }
                break;
            case 28:
                if (isAccessDenied(28)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    finish();
                    startActivity(new Intent(this, LinkBankActivity.class));
                }
                break;
            case 30:
                if (isAccessDenied(30)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    getNavGraph().setStartDestination(R.id.previousTransactionsFragment);
                    navController.setGraph(getNavGraph());
                }
                break;
            case 31:
                openSettings(null, isAccessDenied(31));
                break;
            case 32:
                openSettings("change_password", isAccessDenied(32));
                break;
            case 33:
                if (isAccessDenied(33)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    finish();
                    startActivity(new Intent(this, EditProfileActivity.class));
                }
                break;
            case 34:
                // MyLoans tab numbers: 34 gives 1, 36 gives 2, 37 gives 3, 47 gives 4, 44 gives 5,
                // 45 gives 6, 51 gives 7, 50 gives 8, 56 gives 9 and 57 gives 10.
                openMyLoans(1, isAccessDenied(34));
                break;
            case 36:
                openMyLoans(2, isAccessDenied(36));
                break;
            case 37:
                openMyLoans(3, isAccessDenied(37));
                break;
            case 38:
                if (isAccessDenied(38)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    finish();
                    startActivity(new Intent(this, NotificationActivity.class));
                }
                break;
            case 40:
                if (isAccessDenied(40)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    finish();
                    startActivity(new Intent(this, MyNPSActivity.class));
                }
                break;
            case 44:
                openMyLoans(5, isAccessDenied(44));
                break;
            case 45:
                openMyLoans(6, isAccessDenied(45));
                break;
            case 47:
                openMyLoans(4, isAccessDenied(47));
                break;
            case 48:
                getViewModel().userRepository.getClass();
                if (UserRepository.checkAccess(48)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    // Same as case 12, but builds the runnable with 2 as its first argument.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedLoanRunnable(2, this, 1), 1000L);
                }
                break;
            case 50:
                // Cases 50 and 51 are gated by code 34, so they follow case 34's access result
                // rather than a code of their own.
                openMyLoans(8, isAccessDenied(34));
                break;
            case 51:
                openMyLoans(7, isAccessDenied(34));
                break;
            case 52:
                finish();
                // Runs with no access check and always finishes this activity before opening the
                // next screen.
                startActivity(new Intent(this, InstaPLActivity.class));
                break;
            case 53:
                if (isAccessDenied(53)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    getNavGraph().setStartDestination(R.id.muthootSachetFragment);
                    navController.setGraph(getNavGraph());
                }
                break;
            case 55:
                if (isAccessDenied(55)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    finish();
                    
                    Intent intent3 = new Intent(this, CreditScoreActivity.class);
                    // sourceID is an int extra with the value 2.
                    intent3.putExtra("sourceID", 2);
                    startActivity(intent3);
                }
                break;
            case 56:
                openMyLoans(9, isAccessDenied(56));
                break;
            case 57:
                openMyLoans(10, isAccessDenied(57));
                break;
            case 58:
                openLeadCreation(2, isAccessDenied(58));
                break;
            case 59:
                if (isAccessDenied(59)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    getNavGraph().setStartDestination(R.id.cmarFragment);
                    navController.setGraph(getNavGraph());
                }
                break;
            case 60:
                if (isAccessDenied(60)) {
                    ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                } else {
                    getNavGraph().setStartDestination(R.id.reportLostFragment);
                    navController.setGraph(getNavGraph());
                }
                break;
            case 61:
                // True exactly when the ID is null or empty. Case 61 is not in onCreate's list, so
                // this is its own gate, and it sends the user to login instead of doing nothing.
                if ((getViewModel().userRepository.user.getMuthootId() != null && getViewModel().userRepository.user.getMuthootId().length() <= 0) || getViewModel().userRepository.user.getMuthootId() == null) {
                    ViewUtils.navigateToLogin(this);
                } else {
                    // The event is tracked before the access check, so it is recorded even when
                    // the toast is shown instead.
                    ViewUtils.trackEvent(this, "ewire_icon_clicked_home", getViewModel().userRepository.user.getUuid(), null, 12);
                    getViewModel().userRepository.getClass();
                    if (UserRepository.checkAccess(61)) {
                        ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
                        // Returning here ends openScreen just as break would, since nothing
                        // follows the switch.
                        return;
                    }
                    finish();
                    Intent intent4 = new Intent(this, EwireActivity.class);
                    // campaign_id is a String here ("1" from a banner, "3" otherwise), while
                    // openLeadCreation stores it as an int, so each receiver must read it with the
                    // matching type.
                    intent4.putExtra("campaign_id", isFromBannerClick ? "1" : "3");
                    startActivity(intent4);
                }
                break;
            case 62:
                openLeadCreation(5, isAccessDenied(62));
                break;
        }
    }

    /**
     * The caller computes the access result and passes it in; when true, the toast is shown and
     * this activity stays open. Otherwise it closes and LeadCreationActivity starts with the given
     * product_id and campaign_id fixed at int 2.
     */
    public final void openLeadCreation(int productId, boolean isLeadCreationAccessDenied) {
        if (isLeadCreationAccessDenied) {
            ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
            return;
        }
        finish();
        Intent intent = new Intent(this, LeadCreationActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("campaign_id", 2);
        startActivity(intent);
    }

    /**
     * loanTab goes into the loan_type extra, and is_from_quick_pay is always false from this path.
     * A denied result shows the toast and keeps this activity open.
     */
    public final void openMyLoans(int loanTab, boolean isAccessDenied) {
        if (isAccessDenied) {
            ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
            return;
        }
        finish();

        Intent intent = new Intent(this, MyLoansActivity.class);
        intent.putExtra("is_from_quick_pay", false);
        intent.putExtra("loan_type", loanTab);
        startActivity(intent);
    }

    /**
     * go_to is added only when non-null, so a null goTo (case 31) opens settings with no go_to
     * extra at all.
     */
    public final void openSettings(String goTo, boolean isAccessDenied) {
        if (isAccessDenied) {
            ViewUtils.showToast(this, R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details);
            return;
        }
        finish();
        Intent intent = new Intent(this, SettingsActivity.class);
        if (goTo != null) {
            intent.putExtra("go_to", goTo);
        }
        startActivity(intent);
    }
}
