package com.telmefen.imuthoot.ui.applyvehicleloan.income_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;
import com.telmefen.imuthoot.R;
import di.ApplicationComponentHolder;
import formatting.AmountFormatter;
import loading.Loader;

/**
 * The Hilt base of AVLIncomeDetailsFragment (its generated one, written out): the step's layout, its injected fields
 * set once from the fragment's component, and Hilt's view-model factory (BaseFragment).
 */
public abstract class Hilt_AVLIncomeDetailsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_avl_apply_income_details, container, false);
    }

    @Override
    protected void inject(ApplicationComponentHolder component) {
        AVLIncomeDetailsFragment screen = (AVLIncomeDetailsFragment) this;
        screen.setLoader(new Loader(0));
        screen.setFormatter(new AmountFormatter());
    }
}
