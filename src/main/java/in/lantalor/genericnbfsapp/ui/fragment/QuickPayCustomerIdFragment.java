/*
 * Lets the user type a customer id and hands it to the hosting activity. onAttach requires the
 * host to implement the search callback, and the search button hides the keyboard and forwards the
 * entered text. onDetach drops the host reference, so later clicks do nothing. The host can flag a
 * bad id with showCustomerIdError, and when loading finishes the field is emptied and refocused
 * for the next entry.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.ui.activity.quickpayloan.QuickPayActivity;

public class QuickPayCustomerIdFragment extends BaseActivityFragment<QuickPayActivity> {

    /**
     * Implemented by the host activity; it receives the raw text of the id field, untrimmed and
     * possibly empty.
     */
    public interface OnQuickPayLoanQRInteractionListener {
        void onCustomerIdSearch(String customerId);
    }

    public OnQuickPayLoanQRInteractionListener listener;

    @BindView(com.razorpay.R.id.search_button)
    public Button searchButton;

    @BindView(R.id.masked_edit_text)
    public EditText customerIdET;

    public QuickPayCustomerIdFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_pay_customer_id;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        searchButton.setOnClickListener(this::onSearchClicked);

    }

    private void onSearchClicked(View v) {
        hideKeyboard(v);
        // Covers clicks after onDetach, when the listener has been cleared.
        if (listener != null) {
            listener.onCustomerIdSearch(customerIdET.getText().toString());
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnQuickPayLoanQRInteractionListener) {
            listener = (OnQuickPayLoanQRInteractionListener) context;
        } else {
            // Attaching to a host without the callback fails at once rather than leaving searches
            // unhandled.
            throw new RuntimeException(context.toString()
                    + " must implement OnQuickPayLoanQRInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAmountsLoaded(androidx.collection.ArrayMap<Integer, Integer> validationErrors) {
    }

    public void showCustomerIdError(String errorMessage) {
        // The field is null before binding and after unbind, so an error that arrives then is
        // dropped.
        if (customerIdET != null) {
            customerIdET.setError(errorMessage);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (!isLoading) {
            customerIdET.setText("");
            customerIdET.requestFocus();
        }
    }

}
