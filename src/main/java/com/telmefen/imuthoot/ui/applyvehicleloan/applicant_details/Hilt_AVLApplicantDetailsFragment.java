package com.telmefen.imuthoot.ui.applyvehicleloan.applicant_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;
import com.telmefen.imuthoot.R;
import di.ApplicationComponentHolder;
import loading.Loader;
import validation.InputValidator;

/**
 * The Hilt base of AVLApplicantDetailsFragment (its generated one, written out): the step's layout, its injected fields
 * set once from the fragment's component, and Hilt's view-model factory (BaseFragment).
 */
public abstract class Hilt_AVLApplicantDetailsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.avl_applicant_details, container, false);
    }

    @Override
    protected void inject(ApplicationComponentHolder component) {
        AVLApplicantDetailsFragment screen = (AVLApplicantDetailsFragment) this;
        screen.setInputValidator(new InputValidator());
        screen.setLoader(new Loader(0));
    }
}
