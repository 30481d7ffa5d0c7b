package com.telmefen.imuthoot.ui.applyvehicleloan.vehicle_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;
import com.telmefen.imuthoot.R;
import di.ApplicationComponentHolder;
import loading.Loader;

/**
 * The Hilt base of AVLVehicleDetailsFragment (its generated one, written out): the step's layout, its injected fields
 * set once from the fragment's component, and Hilt's view-model factory (BaseFragment).
 */
public abstract class Hilt_AVLVehicleDetailsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_avl_vehicle_details, container, false);
    }

    @Override
    protected void inject(ApplicationComponentHolder component) {
        AVLVehicleDetailsFragment screen = (AVLVehicleDetailsFragment) this;
        screen.setLoader(new Loader(0));
        screen.setRepository(component.component.userRepositoryProvider.get());
    }
}
