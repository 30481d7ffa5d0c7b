package com.telmefen.imuthoot.ui.myloans.goldloan.loanrenew;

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
 * The Hilt base of LoanRenewDetailsFragment (its generated one, written out): the screen's layout, its
 * injected fields set once from the fragment's component, and Hilt's view-model factory (BaseFragment).
 */
public abstract class Hilt_LoanRenewDetailsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loan_renew_details, container, false);
    }

    @Override
    protected void inject(ApplicationComponentHolder component) {
        LoanRenewDetailsFragment screen = (LoanRenewDetailsFragment) this;
        screen.setFormatter(new AmountFormatter());
        screen.setLoader(new Loader(0));
        screen.setTransactionUserProvider(component.singletonComponent.provideTransactionUserProvider.get());
    }
}
