package com.telmefen.imuthoot.ui.trackservicerequest;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import activitybindings.ServiceRequestsBinding;

import bindings.ToolbarBinding;

import com.telmefen.imuthoot.R;

import navigation.NavigationClickListener;

import utils.ViewUtils;

/**
 * The service requests: a toolbar over the list of the customer's requests and a request's status
 * (its navigation graph). The screens set the toolbar's title; its arrow goes back.
 */
public final class ServiceRequestsActivity extends Hilt_ServiceRequestsActivity {
    public ServiceRequestsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_service_requests, null, false);
        binding = new ServiceRequestsBinding((ConstraintLayout) view, ToolbarBinding.bind(view.findViewById(R.id.toolbar)));
        setContentView(view);
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        ViewUtils.setVisible(binding.toolbar.backButton, true);
        ViewUtils.setOnClick(binding.toolbar.backButton, new NavigationClickListener(this, 0));
    }
}
