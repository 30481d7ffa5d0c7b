/*
 * Shows one featured loan that arrives in the launching intent, by placing a details fragment
 * built from the current user and that loan in the content frame. onCreate binds the views, makes
 * the toolbar the action bar with an Up arrow, unwraps the loan from the "featured_loan_item"
 * extra, sets it as the title and then shows the fragment. Every later step reads the stored
 * featuredLoan, so it must be set before showDetailsFragment, openCreateLoan or finishWithResult
 * run. openCreateLoan passes the same loan on to loan creation, and finishWithResult ends the
 * screen with RESULT_OK.
 */
package in.lantalor.genericnbfsapp.ui.activity.featuredloandetail;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.FeaturedLoan;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.createloan.CreateLoanActivity;
import in.lantalor.genericnbfsapp.ui.fragment.FeaturedLoanDetailsFragment;

import javax.inject.Inject;

import nbfs.app.core.ui.activity.featuredloandetail.FeaturedLoanDetailsAnalytics;
import nbfs.app.core.ui.activity.featuredloandetail.FeaturedLoanDetailsModule;
import nbfs.app.core.ui.adapter.LinkedAccountsPagerAdapter;
import nbfs.app.core.util.UserSession;

import org.parceler.Parcels;

public class FeaturedLoanDetailsActivity extends AbstractBaseAppCompatActivity implements FeaturedLoanDetailsFragment.FeaturedLoanDetailsListener {

    @Inject
    public FeaturedLoanDetailsAnalytics analytics;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @Inject
    public UserSession navigator;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @Inject
    public LinkedAccountsPagerAdapter presenter;
    public FeaturedLoan featuredLoan;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent().featuredLoanDetailsComponent(new FeaturedLoanDetailsModule(this)).inject(this);
    }

    public final void showDetailsFragment() {
        // Reads both the injected session and the loan unwrapped in onCreate, so it is only valid
        // after injection and after featuredLoan has been set.
        FeaturedLoanDetailsFragment detailsFragment = FeaturedLoanDetailsFragment.newInstance(navigator.getCurrentUser(), featuredLoan);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so calling this again swaps out any details fragment already in
        // content_frame instead of stacking a second one.
        transaction.replace(R.id.content_frame, detailsFragment);
        transaction.commit();
    }

    public void openCreateLoan() {
        Intent intent = new Intent(this, CreateLoanActivity.class);
        // The loan is wrapped with Parceler so that it can travel as a Parcelable extra; it goes
        // out under "selected_loan", a different key from the "featured_loan_item" key it arrived
        // under.
        intent.putExtra("selected_loan", Parcels.wrap(featuredLoan));
        startActivity(intent);
    }

    public void finishWithResult() {
        // Hands back the intent that started this activity as the result data, so the caller gets
        // its own extras back, including the loan it sent.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_featured_loan_details);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Parcels.unwrap restores the model from the Parceler wrapper that the caller put in the
        // intent; the title and description lines below dereference it straight away.
        featuredLoan = (FeaturedLoan) Parcels.unwrap(getIntent().getParcelableExtra("featured_loan_item"));
        setTitle(featuredLoan.title);
        showErrorMessage(featuredLoan.title);
        showErrorMessage(featuredLoan.description);
        showDetailsFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar Up arrow is handled here, and it behaves like the system back button;
        // every other item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        super.onBackPressed();
        return true;
    }

    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }
}
