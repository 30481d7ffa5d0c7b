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

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.appcompatsettings.AppCompatSettingsActivity;
import in.lantalor.genericnbfsapp.ui.activity.goldcoinemi.GoldCoinEmiPayActivity;
import in.lantalor.genericnbfsapp.ui.activity.hlquickpay.HLQuickPayActivity;
import in.lantalor.genericnbfsapp.ui.activity.plquickpay.PLQuickPayActivity;
import in.lantalor.genericnbfsapp.ui.activity.chatbot.ChatBotActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;
import in.lantalor.genericnbfsapp.ui.activity.panupdate.PanUpdateActivity;
import in.lantalor.genericnbfsapp.ui.activity.userprofile.UserProfileActivity;
import nbfs.app.core.util.UserSession;

/**
 * The older generation's home: the user's name in the toolbar, the link-product banner for a
 * signed-in user with no customer linked, the loan tiles, the chat bot and WhatsApp. Notifications
 * open it with "notification_id" and "notification_loan".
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
        boolean linked = user.profile != null && !TextUtils.isEmpty(user.profile.customerid);
        linkProductView.setVisibility(!user.isGuest() && !linked ? View.VISIBLE : View.GONE);
        notificationId = getIntent().getIntExtra("notification_id", 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_hl_quick_pay, Menu.NONE, R.string.home_loan_quick_pay_title);
        menu.add(Menu.NONE, R.id.menu_gold_coin_emi, Menu.NONE, R.string.mgbc_emi_pay);
        menu.add(Menu.NONE, R.id.menu_pl_quick_pay, Menu.NONE, R.string.personal_loan_quick_pay_title);
        if (userSession.getUser().isGuest()) {
            menu.add(Menu.NONE, R.id.menu_login, Menu.NONE, R.string.login);
        } else {
            menu.add(Menu.NONE, R.id.menu_profile, Menu.NONE, R.string.nbfs12_menu_profile);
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
            startActivity(new Intent(this, AppCompatSettingsActivity.class).putExtra("app_lock_settings", id == R.id.menu_app_lock));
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
