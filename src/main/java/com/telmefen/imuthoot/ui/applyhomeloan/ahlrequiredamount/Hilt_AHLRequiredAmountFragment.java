package com.telmefen.imuthoot.ui.applyhomeloan.ahlrequiredamount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

import com.telmefen.imuthoot.R;

import di.ApplicationComponentHolder;

import formatting.AmountFormatter;

import loading.Loader;

import validation.InputValidator;

/**
 * The Hilt base of AHLRequiredAmountFragment (its generated one, written out): the step's layout, its injected fields
 * set once from the fragment's component, and Hilt's view-model factory (BaseFragment).
 */
public abstract class Hilt_AHLRequiredAmountFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ahl_apply_required_amount, container, false);
    }

    @Override
    protected void inject(ApplicationComponentHolder component) {
        AHLRequiredAmountFragment screen = (AHLRequiredAmountFragment) this;
        screen.setFormatter(new AmountFormatter());
        screen.setLoader(new Loader(0));
    }
}
