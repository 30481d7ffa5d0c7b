/*
 * Shows a list of expandable FAQ entries, filled in as a presenter delivers them. onCreate
 * inflates the layout, binds views, sets up the toolbar with an up arrow, shows loading and asks
 * the presenter to load. setupRecyclerView attaches the adapter and adds the expansion extension,
 * so it has to run before entries are clicked. showMessage ends loading with an error snackbar
 * instead.
 */
package in.lantalor.genericnbfsapp.ui.activity.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.IItem;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.adapter.FAQExpandableItem;

import nbfs.app.core.ui.screen.faq.FaqModule;
import nbfs.app.core.ui.screen.faq.FaqPresenter;

import z.sye.space.library.PageStateLayout;

public class FaqActivity extends AbstractBaseAppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Neither these nor adapter and presenter are assigned in this class. setupRecyclerView and
     * onCreate use them as they stand.
     */
    public RecyclerView.ItemAnimator itemAnimator;
    public RecyclerView.LayoutManager layoutManager;

    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<IItem> adapter;
    public com.mikepenz.fastadapter.expandable.ExpandableExtension faqAdapterHelper;

    public FaqPresenter presenter;
    public PageStateLayout pageStateLayout;

    // Dependency injection for this screen
    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this)
                .getAppComponent()
                .plus(new FaqModule(this))
                .inject(this);
    }

    public void addItem(FAQExpandableItem item) {
        adapter.add(item);
    }

    /**
     * Loading is dismissed first so the error is not left under the progress state.
     */
    public void showMessage(String error) {
        dismissLoading();
        this.showSnackbarMessage(error);
    }

    public void setupRecyclerView() {
        dismissLoading();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(adapter);
        // The extension is created here rather than at declaration, so click handling relies on
        // setupRecyclerView having run.
        faqAdapterHelper = new com.mikepenz.fastadapter.expandable.ExpandableExtension<>();
        adapter.addExtension(faqAdapterHelper);
        adapter.withOnClickListener((v, adapter, itemFAQ, position)
                -> {
            if (itemFAQ instanceof FAQExpandableItem) {
                // This is read before collapsing, because afterwards the item would report itself
                // collapsed and every click would re-expand it. The net effect is at most one open
                // entry, and tapping the open one just closes it.
                boolean isCurrentlyExpanded = ((FAQExpandableItem)itemFAQ).isExpanded();

                // Collapse the previously expanded item
                faqAdapterHelper.collapse();

                // If the clicked item was collapsed, expand it
                if (!isCurrentlyExpanded) {
                    faqAdapterHelper.expand(adapter.getAdapterPosition(itemFAQ));
                }
            }
            // Returning false leaves the click unconsumed for the adapter's other handling.
            return false;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and handed to pageStateLayout together with the
        // activity.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_faq,
                null, false);
        pageStateLayout.e(this, contentView);

        // Binding the views after setting the
        // content view to the above layout
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.faq);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Loading is shown before the request, so that a result arriving through setupRecyclerView
        // or showMessage has something to dismiss.
        showLoading(false);
        presenter.loadFaqs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }
}
