/*
 * Checks LoanDetailsViewModel.getTotalPayable by setting loanDetails straight from JSON parsed
 * with Gson, with no request. The view model takes its repository from the application's generated
 * component.
 */
package com.telmefen.imuthootwear;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.telmefen.imuthootwear.data.api.response.LoanDetailsResponse;
import com.telmefen.imuthootwear.ui.loan_details.LoanDetailsViewModel;

import app.di.SingletonComponentImpl;
import app.session.UserRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The total payable that the loan details show: principal, interest and charges, a missing part counting zero. */
@RunWith(RobolectricTestRunner.class)
public class TotalPayableTest {
    private static String total(String json) {
        LoanDetailsViewModel viewModel = new LoanDetailsViewModel((UserRepository) ((SingletonComponentImpl)
                ((MuthootWearApp) RuntimeEnvironment.getApplication()).generatedComponent()).repositoryProvider.get());
        viewModel.loanDetails = json == null ? null : new Gson().fromJson(json, LoanDetailsResponse.class);
        // With principal 1000, interest 250 and charges 50, the total is ₹ 1,300. Without
        // payable_charges, 1000 + 250 gives ₹ 1,250. With no details at all, the result is ₹ 0,
        // written with the rupee sign, a space and grouping commas.
        return viewModel.getTotalPayable();
    }

    @Test
    public void addsThePayableParts() {
        assertEquals("₹ 1,300", total("{\"payable_principal\":1000,\"payable_interest\":250,\"payable_charges\":50}"));
        assertEquals("₹ 1,250", total("{\"payable_principal\":1000,\"payable_interest\":250}"));
        assertEquals("₹ 0", total(null));
    }
}
