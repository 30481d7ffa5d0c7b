package in.lantalor.genericnbfsapp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import app.core.common.util.AuthSettings;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.appcompatsettings.AppCompatSettingsActivity;
import in.lantalor.genericnbfsapp.ui.activity.applyloancrm.ApplyLoanCRMActivity;
import in.lantalor.genericnbfsapp.ui.activity.applyloanhistory.ApplyLoanHistoryActivity;
import in.lantalor.genericnbfsapp.ui.activity.faq.FaqActivity;
import in.lantalor.genericnbfsapp.ui.activity.featuredloan.FeaturedLoansActivity;
import in.lantalor.genericnbfsapp.ui.activity.goldloan.GoldLoanActivity;
import in.lantalor.genericnbfsapp.ui.activity.inbox.InboxActivity;
import in.lantalor.genericnbfsapp.ui.activity.insurance.InsuranceActivity;
import in.lantalor.genericnbfsapp.ui.activity.linkbankaccount.LinkBankAccountActivity;
import in.lantalor.genericnbfsapp.ui.activity.linkproduct.LinkProductActivity;
import in.lantalor.genericnbfsapp.ui.activity.loan.LoanActivity;
import in.lantalor.genericnbfsapp.ui.activity.loanathome.LoanAtHomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.loaneligibilitycalculator.LoanEligibiltyCalculatorActivity;
import in.lantalor.genericnbfsapp.ui.activity.loansummary.LoansSummaryActivity;
import in.lantalor.genericnbfsapp.ui.activity.referfriend.ReferFriendActivity;
import in.lantalor.genericnbfsapp.ui.activity.vas.VASActivity;
import in.lantalor.genericnbfsapp.ui.activity.goldcoinemi.GoldCoinEmiPayActivity;
import in.lantalor.genericnbfsapp.ui.activity.hlquickpay.HLQuickPayActivity;
import in.lantalor.genericnbfsapp.ui.activity.plquickpay.PLQuickPayActivity;
import in.lantalor.genericnbfsapp.ui.activity.chatbot.ChatBotActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;
import in.lantalor.genericnbfsapp.ui.activity.panupdate.PanUpdateActivity;
import in.lantalor.genericnbfsapp.ui.activity.userprofile.UserProfileActivity;
import nbfs.app.core.util.UserSession;

import org.parceler.Parcels;

/**
 * The older generation's home: the user's name in the toolbar, the link-product banner for a
 * signed-in user with no customer linked, the loan tiles, the chat bot and WhatsApp. Notifications
 * open it with "notification_id" and "notification_loan", and it opens that loan's page.
 */
public class HomeActivity extends AbstractBaseAppCompatActivity {
    public Toolbar mToolbar;
    public View linkProductView;
    public Button linkProductButton;
    public TextView goldRateTV;
    public LinearLayout llLoans;
    public LinearLayout llApplyLoan1;
    public LinearLayout llApplyLoan2;
    public LinearLayout llOtherLoanInnerlayout;
    public LinearLayout llOtherLoanInnerlayout2;

    public UserSession userSession;
    public int notificationId;

    /** The menu entries that open a screen with no extras. */
    private static final java.util.Map<Integer, Class<?>> MENU_SCREENS = new java.util.HashMap<>();

    static {
        MENU_SCREENS.put(R.id.menu_inbox, InboxActivity.class);
        MENU_SCREENS.put(R.id.menu_apply_history, ApplyLoanHistoryActivity.class);
        MENU_SCREENS.put(R.id.menu_bank_accounts, LinkBankAccountActivity.class);
        MENU_SCREENS.put(R.id.menu_eligibility, LoanEligibiltyCalculatorActivity.class);
        MENU_SCREENS.put(R.id.menu_coupons, VASActivity.class);
        MENU_SCREENS.put(R.id.menu_insurance, InsuranceActivity.class);
        MENU_SCREENS.put(R.id.menu_refer_friend, ReferFriendActivity.class);
        MENU_SCREENS.put(R.id.menu_faq, FaqActivity.class);
    }

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent().plus(new HomeModule(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        User user = userSession.getUser();
        getSupportActionBar().setTitle(user.isGuest() ? getString(R.string.nbfs_home_guest)
                : getString(R.string.nbfs_home_greeting, user.getFullName()));
        showLinkBanner(user);
        linkProductButton.setOnClickListener(v -> startActivityForResult(new Intent(this, LinkProductActivity.class), 701));
        fillBlocks(user);
        notificationId = getIntent().getIntExtra("notification_id", 0);
        openNotifiedLoan(user);
    }

    /**
     * My loans (a guest signs in first), the apply-loan tiles that take a lead for product type 0
     * gold, 1 personal, 2 home, 3 vehicle and 4 Loan@Home (a signed-in user's details come from
     * the profile; a guest signs in first for home and vehicle, whose applications need a customer), and the other loans.
     */
    public void fillBlocks(User user) {
        addTile(llLoans, R.string.title_activity_my_loan, new Intent(this, user.isGuest() ? LoginActivity.class : LoanActivity.class), -1);
        int[] products = {R.string.gold_loan, R.string.personal_loan, R.string.home_loan, R.string.vehicle_loan, R.string.gold_loan_at_home};
        for (int type = 0; type < products.length; type++) {
            addTile(type < 3 ? llApplyLoan1 : llApplyLoan2, products[type], new Intent(this, user.isGuest() && (type == 2 || type == 3) ? LoginActivity.class : ApplyLoanCRMActivity.class)
                    .putExtra("product_type", type).putExtra("enable_input", user.isGuest()), -1);
        }
        // A guest who asks to create a featured loan is handed back with RESULT_OK.
        addTile(llOtherLoanInnerlayout, R.string.activity_featured_loans, new Intent(this, FeaturedLoansActivity.class), 900);
        addTile(llOtherLoanInnerlayout, R.string.nbfs_gold_loan_online, new Intent(this, GoldLoanActivity.class), -1);
        addTile(llOtherLoanInnerlayout2, R.string.nbfs_loan_at_home, new Intent(this, LoanAtHomeActivity.class), -1);
    }

    /** A request code below 0 starts the screen for no result. */
    private void addTile(LinearLayout block, int label, Intent target, int requestCode) {
        Button tile = new Button(this);
        tile.setText(label);
        tile.setOnClickListener(v -> startActivityForResult(target, requestCode));
        block.addView(tile, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * A push with a loan (1 pay, 2 renew, 3 top-up, 4 withdraw) opens that loan's summary, which
     * loads it and offers what the push names; the extra is dropped so that it opens only once.
     */
    public void openNotifiedLoan(User user) {
        Loan loan = Parcels.unwrap(getIntent().getParcelableExtra("notification_loan"));
        getIntent().removeExtra("notification_loan");
        if (loan == null || user.isGuest() || notificationId < 1 || notificationId > 4) {
            return;
        }
        loan.isRenewAvailable |= notificationId == 2;
        loan.isTopUpAvailable |= notificationId == 3;
        startActivity(new Intent(this, LoansSummaryActivity.class).putExtra(LoansSummaryActivity.ARG_LOAN, Parcels.wrap(loan)));
    }

    /**
     * Settings hand back 2001 when the app lock must be reset with the username and password;
     * after a forgotten lock (login required) the lock itself is dropped first. A guest's featured
     * loan signs in first. A customer linked (701) is in the session: the banner goes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 2001) {
            AuthSettings lock = AuthSettings.getInstance();
            if (lock.isLoginRequired()) {
                lock.setLoginRequired(false);
                lock.resetPrimaryLock();
                lock.resetSecondaryLock();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else if (requestCode == 900 && resultCode == RESULT_OK) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (requestCode == 701 && resultCode == RESULT_OK) {
            showLinkBanner(userSession.getUser());
        }
    }

    /** The link-product banner: for a signed-in user with no customer linked. */
    private void showLinkBanner(User user) {
        boolean linked = user.profile != null && !TextUtils.isEmpty(user.profile.customerid);
        linkProductView.setVisibility(!user.isGuest() && !linked ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_hl_quick_pay, Menu.NONE, R.string.home_loan_quick_pay_title);
        menu.add(Menu.NONE, R.id.menu_gold_coin_emi, Menu.NONE, R.string.mgbc_emi_pay);
        menu.add(Menu.NONE, R.id.menu_pl_quick_pay, Menu.NONE, R.string.personal_loan_quick_pay_title);
        menu.add(Menu.NONE, R.id.menu_eligibility, Menu.NONE, R.string.title_activity_loan_eligibilty_calculator);
        menu.add(Menu.NONE, R.id.menu_refer_friend, Menu.NONE, R.string.nav_item_refer_friend);
        menu.add(Menu.NONE, R.id.menu_faq, Menu.NONE, R.string.faq);
        if (userSession.getUser().isGuest()) {
            menu.add(Menu.NONE, R.id.menu_login, Menu.NONE, R.string.login);
        } else {
            // Coupon Khazana and insurance work for the customer's own id: none for a guest.
            menu.add(Menu.NONE, R.id.menu_coupons, Menu.NONE, R.string.nbfs_coupon_khazana);
            menu.add(Menu.NONE, R.id.menu_insurance, Menu.NONE, R.string.insurance_title);
            menu.add(Menu.NONE, R.id.menu_inbox, Menu.NONE, R.string.inbox_title);
            menu.add(Menu.NONE, R.id.menu_apply_history, Menu.NONE, R.string.activity_apply_loan_history);
            menu.add(Menu.NONE, R.id.menu_bank_accounts, Menu.NONE, R.string.linked_bank_accounts_title);
            menu.add(Menu.NONE, R.id.menu_profile, Menu.NONE, R.string.nbfs_profile_menu_profile);
            menu.add(Menu.NONE, R.id.menu_update_pan, Menu.NONE, R.string.activity_update_pan_title);
            menu.add(Menu.NONE, R.id.menu_settings, Menu.NONE, R.string.nav_item_settings);
            menu.add(Menu.NONE, R.id.menu_app_lock, Menu.NONE, R.string.nbfs_app_lock);
            menu.add(Menu.NONE, R.id.menu_logout, Menu.NONE, R.string.logout);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_login) {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        } else if (id == R.id.menu_pl_quick_pay) {
            startActivity(new Intent(this, PLQuickPayActivity.class));
            return true;
        } else if (id == R.id.menu_gold_coin_emi) {
            startActivity(new Intent(this, GoldCoinEmiPayActivity.class));
            return true;
        } else if (id == R.id.menu_hl_quick_pay) {
            startActivity(new Intent(this, HLQuickPayActivity.class));
            return true;
        } else if (id == R.id.menu_settings || id == R.id.menu_app_lock) {
            // App lock opens the settings at its lock chooser.
            startActivityForResult(new Intent(this, AppCompatSettingsActivity.class).putExtra("app_lock_settings", id == R.id.menu_app_lock), 1001);
            return true;
        } else if (MENU_SCREENS.containsKey(id)) {
            startActivity(new Intent(this, MENU_SCREENS.get(id)));
            return true;
        } else if (id == R.id.menu_profile) {
            startActivity(new Intent(this, UserProfileActivity.class));
            return true;
        } else if (id == R.id.menu_update_pan) {
            startActivity(new Intent(this, PanUpdateActivity.class));
            return true;
        } else if (id == R.id.menu_logout) {
            // Forget the user and start over as the guest.
            userSession.clearUser();
            NBFSApplication.getInstance(this).createGuestComponent();
            NBFSApplication.restartWithClearedUser();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fab_whatsapp) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.nbfs_whatsapp_greeting));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showSnackbarResource(R.string.nbfs_whatsapp_missing);
            }
        } else {
            // The bot's picture and its "ask" banner all open the chat bot.
            startActivity(new Intent(this, ChatBotActivity.class));
        }
    }

    /** The app-lock sheets hand back here once the user has set up or skipped a lock. */
    public void continueToHome() {
        invalidateOptionsMenu();
    }

    public void onAppLockSkipped() {
        continueToHome();
    }

    public void onAuthSetupSkipped() {
        continueToHome();
    }

    public void proceedAfterFingerprintSetup() {
        continueToHome();
    }
}
