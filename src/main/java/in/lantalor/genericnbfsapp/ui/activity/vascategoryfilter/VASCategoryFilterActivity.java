/*
 * Lets the user pick one category from the list in the launching intent's "categories" extra and
 * hands it back to the caller. setupViews builds the dependency-injection component. onCreate then
 * binds the views, configures the RecyclerView with the injected pieces and streams each category
 * into the adapter as a VasFilterItem. Click handling is attached only after that stream
 * completes. A tap returns the item's category in the "category" extra with result code 1 and
 * closes the screen.
 */
package in.lantalor.genericnbfsapp.ui.activity.vascategoryfilter;

import androidx.recyclerview.widget.DividerItemDecoration;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.nbfs.core.ui.screen.categoryfilter.VasCategoryFilterModule;
import app.nbfs.core.util.LoanCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.IAdapter;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.VasCategory;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.adapter.VasFilterItem;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

public class VASCategoryFilterActivity extends AbstractBaseAppCompatActivity {

    @Inject
    public RecyclerView.LayoutManager layoutManager;
    @Inject
    public RecyclerView.ItemAnimator itemAnimator;
    @Inject
    public PageStateLayout pageStateLayout;
    @Inject
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<VasFilterItem> adapter;

    @BindView(R.id.filter_list)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Builds this screen's injection graph. onCreate reads layoutManager, itemAnimator and adapter
     * right after super.onCreate, so injection has to be finished by then.
     */
    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent()
                .vasCategoryFilterComponent(new VasCategoryFilterModule(this))
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vas_category);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Has to follow setSupportActionBar, which installs the bound toolbar as the action bar
        // these calls configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Select Category");

        // The extra holds a Parceler wrapper, and unwrap restores the List of VasCategory from it.
        List<VasCategory> categories = Parcels.unwrap(getIntent().getParcelableExtra("categories"));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(itemAnimator);
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider line between
        // stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setAdapter(adapter);

        // Emit each category separately, wrap it in a list item and add it to the adapter on the main thread
        io.reactivex.Observable.just(categories)
                .flatMapIterable(VASCategoryFilterActivity::toIterable)
                .map(category -> {
                    VasFilterItem item = new VasFilterItem();
                    item.setCategory(category);
                    return item;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<VasFilterItem>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(VasFilterItem itemData) {
                        super.onNext(itemData);
                        adapter.add(itemData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The click listener is set only once every item has been emitted. If the
                        // stream ends in onError, this never runs and the rows stay unclickable.
                        adapter.withOnClickListener((v, vh, item, pos) -> onCategoryItemSelected(v, vh, item, pos));
                    }
                });

    }


    // Returns the chosen category to the caller and closes the screen
    private boolean onCategoryItemSelected(View v, IAdapter vh, VasFilterItem item, int pos) {
        Intent values = new Intent();
        values.putExtra("category", Parcels.wrap(item.category));
        setResult(1, values);
        finish();
        // Returning true tells FastAdapter that this click was consumed.
        return true;
    }

    /**
     * Identity function that flatMapIterable uses to split the single emitted list into one
     * emission per category, in list order. The throws clause matches RxJava's Function signature.
     */
    public static Iterable<VasCategory> toIterable(List<VasCategory> categories) throws Exception {
        return categories;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow arrives as android.R.id.home and is handled the same way as the
        // back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
