/*
 * Shows the user's loan history as four swipeable tabs (personal, home, vehicle and gold) under a
 * toolbar with an up arrow. setupViews fills the injected pager adapter, presenter and session;
 * onCreate then binds the views and fills the pager. The four history lists are plain fields that
 * stay null until their setters run, and the getters hand them, the presenter and the session to
 * callers.
 */
package in.lantalor.genericnbfsapp.ui.activity.applyloanhistory;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.telmefen.imuthoot.R;

import nbfs.app.core.util.UserSession;
import nbfs.app.core.ui.adapter.LinkedAccountsPagerAdapter;
import nbfs.app.core.ui.screen.loanhistory.LoanHistoryModule;
import nbfs.app.core.ui.screen.loanhistory.LoanHistoryPresenter;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.response.GoldLoanHistoryResponse;
import in.lantalor.genericnbfsapp.data.api.response.HistoryListResponse;
import in.lantalor.genericnbfsapp.data.api.response.HomeLoanHistoryResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanLeadHistoryResponse;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.fragment.GoldLoanHistoryFragment;
import in.lantalor.genericnbfsapp.ui.fragment.HomeLoanHistoryFragment;
import in.lantalor.genericnbfsapp.ui.fragment.PersonalLoanHistoryFragment;
import in.lantalor.genericnbfsapp.ui.fragment.VehicleLoanHistoryFragment;

import java.util.List;

import javax.inject.Inject;

public class ApplyLoanHistoryActivity extends AbstractBaseAppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tabs)
    public TabLayout tabs;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @Inject
    public LinkedAccountsPagerAdapter pagerAdapter;
    @Inject
    public LoanHistoryPresenter presenter;
    @Inject
    public UserSession userSession;

    /**
     * Each list is held on the activity so any holder of it can read it later, and each is null
     * until its setter is called, so readers must allow for that.
     */
    public List<HistoryListResponse> historyList;
    public  List<HomeLoanHistoryResponse> homeLoanHistory;
    public List<VehicleLoanLeadHistoryResponse> vehicleLoanHistory;
    public List<GoldLoanHistoryResponse> goldLoanHistory;

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this)
                .getUserComponent()
                .plus(new LoanHistoryModule(this))
                .inject(this);
    }

    public List<GoldLoanHistoryResponse> getGoldLoanHistory() {
        return goldLoanHistory;
    }

    public List<HistoryListResponse> getHistoryList() {
        return historyList;
    }

    public List<HomeLoanHistoryResponse> getHomeLoanHistory() {
        return homeLoanHistory;
    }

    public UserSession getUserSession() {
        return userSession;
    }

    public LoanHistoryPresenter getPresenter() {
        return presenter;
    }

    /** The gold loan tab's name for the presenter. */
    public LoanHistoryPresenter getHistoryPresenter() {
        return presenter;
    }

    /** The gold loan tab's name for the session. */
    public UserSession getSessionManager() {
        return userSession;
    }

    public List<VehicleLoanLeadHistoryResponse> getVehicleLoanHistory() {
        return vehicleLoanHistory;
    }

    public void setGoldLoanHistory(List<GoldLoanHistoryResponse> goldLoanHistory) {
        this.goldLoanHistory = goldLoanHistory;
    }

    public void setHistoryList(List<HistoryListResponse> historyList) {
        this.historyList = historyList;
    }

    public void setHomeLoanHistory(List<HomeLoanHistoryResponse> homeLoanHistory) {
        this.homeLoanHistory = homeLoanHistory;
    }

    public void setVehicleLoanHistory(List<VehicleLoanLeadHistoryResponse> vehicleLoanHistory) {
        this.vehicleLoanHistory = vehicleLoanHistory;
    }

    /**
     * Adds the tabs in a fixed order, so index 0 is personal loan and index 3 is gold loan. It
     * returns early, leaving the pager empty, if the views are not bound or the adapter was not
     * injected.
     */
    public void setupViewPager() {
        if (viewpager == null) return;
        if (pagerAdapter == null)
            return;
        pagerAdapter.addFragment(new PersonalLoanHistoryFragment(), getString(R.string.personal_loan));
        pagerAdapter.addFragment(new HomeLoanHistoryFragment(), getString(R.string.home_loan));
        pagerAdapter.addFragment(new VehicleLoanHistoryFragment(), getString(R.string.vehicle_loan));
        pagerAdapter.addFragment(new GoldLoanHistoryFragment(), getString(R.string.gold_loan));
        viewpager.setAdapter(pagerAdapter);
        // With four pages a limit of 3 keeps every tab alive: from page 0, pages 1 to 3 all lie
        // within three steps, so swiping never rebuilds a fragment.
        viewpager.setOffscreenPageLimit(3);
        // Must come after setAdapter, so the tabs are built from the filled adapter and stay in
        // step with swipes.
        tabs.setupWithViewPager(viewpager);
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_loan_history);
        // Binding must come before setupViewPager, which returns early while viewpager is still
        // null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.activity_apply_loan_history);
        setupViewPager();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen; the case has no return, so super still receives the
            // item and its result is what is returned.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
