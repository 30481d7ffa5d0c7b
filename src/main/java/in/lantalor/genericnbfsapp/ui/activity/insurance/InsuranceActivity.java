/*
 * Lists insurance vendors fetched through an injected presenter and opens the chosen vendor in a
 * browser screen. onCreate binds views, creates the adapter and asks the presenter for the list;
 * showVendors then fills the adapter and attaches it to the RecyclerView, or shows the no-data
 * text when nothing came back. Clicking a vendor first requests camera and storage permissions
 * and, only when all are granted, asks the presenter to open that vendor. openVendorBrowser starts
 * BrowserActivity with the vendor's name and URL as extras, and setLoading shows or hides the
 * loading indicator.
 */
package in.lantalor.genericnbfsapp.ui.activity.insurance;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.IAdapter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import nbfs.app.core.feature.screen.insurance.InsuranceModule;
import nbfs.app.core.feature.screen.insurance.InsurancePresenter;
import app.core.common.util.LoanCallback;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.response.InsuranceListResponse;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.browser.BrowserActivity;
import in.lantalor.genericnbfsapp.ui.adapter.InsuranceItem;

import java.util.List;

import javax.inject.Inject;

public class InsuranceActivity extends AbstractBaseAppCompatActivity {

    @Inject
    public InsurancePresenter presenter;
    @Inject
    public UserSession userManager;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_insurance)
    public RecyclerView rvInsurance;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;

    /**
     * Created in setupVendorList rather than injected, and attached to rvInsurance only when
     * showVendors receives at least one vendor.
     */
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<InsuranceItem> adapter;

    @Override public void setupViews() {
        // Builds the insurance subcomponent from the user-scoped component with an InsuranceModule
        // tied to this activity and fills the @Inject fields.
        NBFSApplication.getInstance(this).getUserComponent().insuranceComponent(new InsuranceModule(this)).inject(this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nbfs_activity_insurance);
        ButterKnife.bind(InsuranceActivity.this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.insurance_title);
        }
        // The adapter must exist before loadInsuranceList, since showVendors adds to it.
        setupVendorList();
        presenter.loadInsuranceList();
    }

    public final void setupVendorList() {
        adapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        rvInsurance.setLayoutManager(new LinearLayoutManager(this));
        rvInsurance.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // The listener returns true, so each click counts as handled.
        adapter.withOnClickListener((v, holder, item, position) -> onVendorClicked(v,holder,item,position));
    }

    private boolean onVendorClicked(View v, IAdapter holder, InsuranceItem vendor, int position) {
        RxPermissions rxPermissions = new RxPermissions(this);

        // RxPermissions.request emits true only when all three permissions are granted and false
        // otherwise, so one denial shows the toast instead of opening the vendor.
        rxPermissions
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new LoanCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        super.onSuccess(result);
                        if(result){
                            presenter.openVendor(vendor.vendorId, vendor.vendorType, vendor.vendorName);
                        } else {
                            Toast.makeText(InsuranceActivity.this, "Need Permission to continue.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        return true;
    }

    public void openVendorBrowser(String vendorName, String vendorUrl) {
        Intent i = new Intent(InsuranceActivity.this, BrowserActivity.class);
        i.putExtra("vendor_name", vendorName);
        i.putExtra("vendor_url", vendorUrl);
        startActivity(i);
    }

    public void showVendors(List<InsuranceListResponse> insuranceListResponses) {
        // Null and empty lists both take the no-data branch. Items are appended, so a second call
        // adds to the vendors already listed.
        if(insuranceListResponses != null && insuranceListResponses.size() != 0) {
            for (InsuranceListResponse insuranceListResponse: insuranceListResponses){
                adapter.add(
                        new InsuranceItem(this,
                                insuranceListResponse.vendorId,
                                insuranceListResponse.vendorName,
                                insuranceListResponse.vendorCode
                                ));
            }
            rvInsurance.setAdapter(adapter);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            rvInsurance.setVisibility(View.GONE);
        }
    }

    public void setLoading(boolean loading) {
        // true shows the base class loading indicator; false dismisses it.
        if(loading){
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
