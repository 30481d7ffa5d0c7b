package com.telmefen.imuthoot.ui.myloans.goldloan.topup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

import com.telmefen.imuthoot.R;

import di.ApplicationComponentHolder;

import formatting.AmountFormatter;

import loading.Loader;

import repository.AppRepository;

/**
 * The Hilt base of TopupCustomerDetailsFragment (its generated one, written out): the screen's layout, its
 * injected fields set once from the fragment's component, and Hilt's view-model factory (BaseFragment).
 */
public abstract class Hilt_TopupCustomerDetailsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topup_customer_details, container, false);
    }

    @Override
    protected void inject(ApplicationComponentHolder component) {
        TopupCustomerDetailsFragment screen = (TopupCustomerDetailsFragment) this;
        screen.setFormatter(new AmountFormatter());
        screen.setLoader(new Loader(0));
        screen.setAppRepository(new AppRepository(component.singletonComponent.userRepositoryProvider.get()));
    }
}
