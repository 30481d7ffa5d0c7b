/*
 * Lists featured loans with a search box that filters them by title, and opens a detail screen for
 * a tapped loan. onCreate binds views and sets up the toolbar. setupRecyclerView then attaches the
 * adapter, shows loading and asks the presenter to load. Items arrive one at a time through
 * addItem, and the firstLoad flag makes only the first one end the loading state. setupSearch
 * installs the click and filter behavior, and a success from the detail screen is passed back up
 * by finishing this one.
 */
package in.lantalor.genericnbfsapp.ui.activity.featuredloan;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.featuredloandetail.FeaturedLoanDetailsActivity;
import in.lantalor.genericnbfsapp.ui.adapter.FeaturedLoanItem;

import nbfs.app.core.ui.screen.featuredloan.FeaturedLoansModule;
import nbfs.app.core.ui.screen.featuredloan.FeaturedLoansPresenter;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

public class FeaturedLoansActivity extends AbstractBaseAppCompatActivity {
    public FeaturedLoansPresenter presenter;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.featured_loans_recycler_view)
    public RecyclerView featuredLoansRecyclerView;
    @BindView(R.id.search_view)
    public MaterialSearchView searchView;

    public RecyclerView.ItemAnimator itemAnimator;
    public RecyclerView.LayoutManager layoutManager;
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<FeaturedLoanItem> adapter;
    /**
     * Created once in onCreate and reused for every tap, with the tapped loan replacing the same
     * extra each time.
     */
    public Intent detailIntent;
    /**
     * True from setupRecyclerView until the first item or showContent, so loading is dismissed
     * once rather than once per item.
     */
    public boolean firstLoad;
    public PageStateLayout pageStateLayout;

    // Dependency injection for this screen
    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this)
                .getUserComponent()
                .plus(new FeaturedLoansModule(this))
                .inject(this);
    }

    public void addItem(FeaturedLoanItem item) {
        // With three items arriving, only the first call dismisses loading; the other two just
        // add.
        if (firstLoad) {
            dismissLoading();
            firstLoad = false;
        }
        adapter.add(item);
    }

    public final void setupRecyclerView() {
        featuredLoansRecyclerView.setLayoutManager(layoutManager);
        featuredLoansRecyclerView.setItemAnimator(itemAnimator);
        featuredLoansRecyclerView.setAdapter(adapter);

        firstLoad = true;
        showLoading(false);
        presenter.loadFeaturedLoans();
    }

    public void showContent() {
        // Clearing the flag stops a later addItem from dismissing loading a second time.
        firstLoad = false;
        pageStateLayout.g();
        dismissLoading();
    }

    public void setupSearch() {

        adapter.withOnClickListener((v, adapter, item, position) -> {
            // The loan is wrapped with Parceler so it can travel as an intent extra. 900 is the
            // request code that onActivityResult checks.
            detailIntent.putExtra("featured_loan_item", Parcels.wrap(item.loan));
            startDetailWithTransition(detailIntent, 900, v.findViewById(R.id.featured_loan_icon));
            // Returning true marks the click as consumed.
            return true;
        });

        adapter.getItemFilter()
                .withFilterPredicate((item, constraint)
                        -> (item.loan.title.toLowerCase().contains(((String) constraint).toLowerCase())));

    }

    public final void startDetailWithTransition(Intent intent, int request_code, View sharedImage )
    {
        // Shared-element scene transitions exist only from API 21. Older devices start the detail
        // screen without the animation but with the same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivityForResult(intent, request_code,
                    androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                            sharedImage,
                            getString(R.string.activity_image_trans_featured_loan_image))
                            .toBundle()
            );
        }
        else
            startActivityForResult(intent,request_code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the detail screen reports success, this screen returns success to its own caller
        // with its launching intent and closes. Any other request code or result is left to the
        // superclass.
        if (requestCode == 900 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_featured_loans,
                null, false);
        pageStateLayout.e(this, contentView);

        ButterKnife.bind(this);
        // This must exist before any tap, since the click listener fills it rather than building a
        // new intent.
        detailIntent = new Intent(this, FeaturedLoanDetailsActivity.class);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_featured_loans);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Runs after ButterKnife.bind because it uses the bound recycler view.
        setupRecyclerView();

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every keystroke and on submit alike. Returning false leaves
                // the search view's default handling in place.
                adapter.filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.filter(query);
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu to add items to action bar if it is present.
        getMenuInflater().inflate(R.menu.featured_loans_menu, menu);

        // Getting the SearchView menu item
        MenuItem item = menu.findItem(R.id.action_search);
        // Links the search view to the action bar item so that tapping the item opens it.
        searchView.setMenuItem(item);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Up navigation behaves as back.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }
}
