/*
 * Declares a view model with no state or behaviour of its own.
 */
package com.telmefen.imuthoot.ui.featuredloans.loanrequest;

import androidx.lifecycle.ViewModel;

public final class CreateLoanRequestViewModel extends ViewModel {
}
