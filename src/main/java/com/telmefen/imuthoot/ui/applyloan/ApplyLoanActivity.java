/*
 * Screen for the loan application form. The constructor sets up a lazily created
 * ApplyLoanViewModel. onCreate passes it the product id from the Intent. onBackPressed ends the
 * screen with a result once the success view is showing.
 */
package com.telmefen.imuthoot.ui.applyloan;

import androidx.lifecycle.ViewModelLazy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.SuccessFragment;

import loansupport.ActivityViewModelSupplier;

import kotlin.jvm.internal.Reflection;

public final class ApplyLoanActivity extends Hilt_ApplyLoanActivity {
  public final ViewModelLazy viewModel$delegate;

  public ApplyLoanActivity() {
    super();
    ActivityViewModelSupplier activityViewModelSupplier = new ActivityViewModelSupplier(this, 0);
    ActivityViewModelSupplier activityViewModelSupplier2 = new ActivityViewModelSupplier(this, 1);
    // ViewModelLazy takes the class, then the store, factory and extras producers; the ViewModel
    // is created only at the first getValue.
    ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApplyLoanViewModel.class), activityViewModelSupplier2, activityViewModelSupplier, new ActivityViewModelSupplier(this, 2));
    this.viewModel$delegate = viewModelLazy;
  }

  @Override
  public final void onBackPressed() {
    Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    // Looks at the first child fragment inside the container fragment. Only a SuccessFragment
    // there ends the screen with RESULT_OK; any other step goes back as usual.
    Fragment currentFragment = fragmentById == null ? null : fragmentById.getChildFragmentManager().getFragments().get(0);
    if (currentFragment instanceof SuccessFragment) {
      setResult(RESULT_OK);
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131558430);
    ApplyLoanViewModel viewModel = (ApplyLoanViewModel) viewModel$delegate.getValue();
    // If the Intent has no product_id extra, the product is 9; loanType copies the same value for
    // the form.
    viewModel.productId = getIntent().getIntExtra("product_id", 9);
    viewModel.loanType = viewModel.productId;
  }
}
