/*
 * Hosts a two-tab screen for listing linked accounts and adding new ones, plus an OTP step that
 * temporarily replaces the tabs. setupViews injects the session, pager adapter and presenter, and
 * onCreate then binds the views and fills the pager with them, so injection must already have run.
 * showFragmentContainer hides the tabs and shows a ValidateOtpFragment in content_frame. The
 * fragment's resend and verify callbacks go to the presenter. The back button restores the tabs,
 * and a successful link relaunches the activity from scratch.
 */
package in.lantalor.genericnbfsapp.ui.activity.linkmultiplebankaccounts;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.telmefen.imuthoot.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import nbfs.app.core.util.UserSession;
import nbfs.app.core.ui.adapter.LinkedAccountsPagerAdapter;
import nbfs.core.app.ui.screen.linkbankaccounts.BankAccountLinkPresenter;
import nbfs.core.app.ui.screen.linkbankaccounts.LinkMultipleBankAccountsModule;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LinkMultipleBankAccountsFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LinkedAccountsFragment;

import z.sye.space.library.PageStateLayout;

public class LinkMultipleBankAccountsActivity extends AbstractBaseAppCompatActivity implements ValidateOtpFragment.OnValidateOtpListener {
    @Inject
    public UserSession userSession;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    /**
     * Hidden and shown together with the tab strip, so that only content_frame is visible during
     * the OTP step.
     */
    @BindView(R.id.viewpager_view)
    public View quickPayView;
    /**
     * Hosts the OTP fragment. It is visible only between showFragmentContainer and the back press
     * that leaves the OTP step.
     */
    @BindView(R.id.content_frame)
    public FrameLayout contentFrame;

    @Inject
    public LinkedAccountsPagerAdapter pagerAdapter;
    public PageStateLayout pageStateLayout;

    @Inject
    public BankAccountLinkPresenter presenter;

    @Override
    public void setupViews() {
        // Builds a subcomponent around a module holding this activity and injects every @Inject
        // field. Until this runs, userSession, pagerAdapter and presenter are null.
        NBFSApplication.get(this).getAppComponent()
                .linkMultipleBankAccountsComponent(new LinkMultipleBankAccountsModule(this)).inject(this);
    }

    public UserSession getUserSession() {
        return userSession;
    }

    /** The session, as the add-account tab asks for it. */
    public UserSession getUserStore() {
        return userSession;
    }

    public BankAccountLinkPresenter getPresenter() {
        return presenter;
    }

    /**
     * The frame is made visible before the fragment transaction is queued, so the fragment appears
     * in a shown container rather than behind the pager.
     */
    public void showFragmentContainer() {
        tabLayout.setVisibility(View.GONE);
        quickPayView.setVisibility(View.GONE);
        contentFrame.setVisibility(View.VISIBLE);
        showValidateOtpFragment();
    }

    public void showMessage(String message) {
        showSnackbarMessage(message);
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and OK always relaunches the
     * screen.
     */
    public void showLinkedSuccessDialog() {
        com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder builder = new com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder(this);
        builder.setDescription("Acme Credit Account linked successfully");
        builder.setHeaderDrawable(R.drawable.dialog_bg);
        builder.setStyle(com.github.javiersantos.materialstyleddialogs.enums.Style.HEADER_WITH_ICON);
        builder.setIcon(R.drawable.ic_successful);
        builder.setCancelable(false);
        builder.setPositive(getString(R.string.ok), (dialog, which) -> restartActivity(dialog, which));
        builder.show();
    }

    /**
     * Starts a new instance and then finishes this one, so onCreate and injection run again and
     * both tabs are rebuilt. The dialog and button parameters only match the positive-button
     * callback shape.
     */
    private void restartActivity(MaterialDialog dialog, DialogAction dialogButton) {
        startActivity(new Intent(LinkMultipleBankAccountsActivity.this, LinkMultipleBankAccountsActivity.class));
        finish();
    }

    /**
     * True maps to showLoading(false), and false maps to dismissLoading.
     */
    public void showLoading2(boolean loading) {
        if (loading) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    /**
     * Restarts the countdown only if the OTP fragment is still in content_frame. If the user has
     * already backed out, nothing happens.
     */
    public void retryOtpFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof ValidateOtpFragment) {
            ((ValidateOtpFragment) fragment).restartCountdown();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_multiple_bank_accounts);
        // Must follow setContentView because the bindings are looked up in the inflated layout.
        // setSupportActionBar below needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.link_multiple_banks_title);
        }
        setupViewPager();
    }

    public final void setupViewPager() {
        // Without the pager view there is nothing to fill, and tabLayout.setupWithViewPager would
        // have no pager to follow.
        if (viewPager == null) {
            return;
        }
        // Adding order fixes the tab positions: 0 is the linked-accounts list and 1 is the
        // add-account form. Each title becomes its tab's label.
        pagerAdapter.addFragment(new LinkedAccountsFragment(), getString(R.string.tab_list_account));
        pagerAdapter.addFragment(new LinkMultipleBankAccountsFragment(), getString(R.string.tab_add_account));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LinkedAccountsPagerAdapter adapter = (LinkedAccountsPagerAdapter) viewPager.getAdapter();
                Fragment fragment = adapter.getItem(position);
                // Neither tab needs extra handling when selected
                if (fragment instanceof LinkedAccountsFragment) {

                } else if (fragment instanceof LinkMultipleBankAccountsFragment) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
        // Runs after setAdapter so the TabLayout creates one tab per adapter page, using the
        // titles given above.
        tabLayout.setupWithViewPager(viewPager);
    }

    public final void showValidateOtpFragment() {
        Fragment fragment = new ValidateOtpFragment();
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replaces whatever is in content_frame and records the step on the back stack, so a back
        // press pops the OTP fragment. commitAllowingStateLoss lets the commit proceed even after
        // state has been saved, at the cost of the step possibly not surviving a restore.
        mFragmentTransaction.replace(R.id.content_frame, fragment);
        mFragmentTransaction.addToBackStack("ValidateOtpFragment");
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onResendRequested() {
        // A resend repeats the link request for the signed-in user's muthoot_id, with null as the
        // second argument and true as the third.
        String customerId = userSession.getUser().muthoot_id;
        presenter.linkAccount(customerId, null, true);
    }

    @Override
    public void onVerifyRequested(final String otpValue, final Button verifyButton, final int otpCount) {
        // Only the entered OTP reaches the presenter. The button and request count are ignored.
        presenter.verifyOtp(otpValue);
    }


    @Override
    public void onBackPressed() {
        // The check must come before super.onBackPressed. That call pops the back stack, after
        // which content_frame no longer holds the OTP fragment and the tabs would stay hidden.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof ValidateOtpFragment) {
            tabLayout.setVisibility(View.VISIBLE);
            quickPayView.setVisibility(View.VISIBLE);
            contentFrame.setVisibility(View.GONE);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes the toolbar up arrow through the same path so the tab visibility is restored
            // there too.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
