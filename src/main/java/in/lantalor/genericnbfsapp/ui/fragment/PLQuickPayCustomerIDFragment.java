/*
 * Collects a customer ID in a single text field and passes it to the host activity when the search
 * button is pressed. The host must implement CustomerIdListener, which onAttach checks and
 * onDetach releases. onActivityCreated wires the button. showError puts a message on the field.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.ui.activity.plquickpay.PLQuickPayActivity;

public class PLQuickPayCustomerIDFragment extends BaseActivityFragment<PLQuickPayActivity>  {

    /**
     * The search button.
     */
    @BindView(R.id.search_button)
    public Button searchButton;

    @BindView(R.id.masked_edit_text)
    public EditText customerIdET;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_p_l_quick_pay_customer_i_d;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToParent) {
        // Runs when the fragment is hidden from its parent. The field is emptied and focused, so
        // it is ready when the fragment is shown again.
        if (!isVisibleToParent){
            customerIdET.setText("");
            customerIdET.requestFocus();
        }
    }

    @Override
    public void showValidationErrors(ArrayMap<Integer, Integer> validationErrors) {

    }


    public void showError(String error){
        if (customerIdET != null)
            customerIdET.setError(error);
    }

    public CustomerIdListener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        searchButton.setOnClickListener(view->onSearchClicked(view));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any other context throws, so the fragment never runs without a listener.
        if (context instanceof PLQuickPayCustomerIDFragment.CustomerIdListener) {
            listener = (CustomerIdListener) context;
        }else {
            throw new RuntimeException(context.toString()
                    + " must implement onPLQuickPayCustomerIdListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    private void onSearchClicked(View view) {
        hideKeyboard(view);
        // Sent only while attached. The text goes out as typed, including an empty string, with no
        // checking here.
        if (listener!=null)
            listener.onCustomerIdSearch(customerIdET.getText().toString());
    }

    public interface CustomerIdListener{
        void onCustomerIdSearch(String customerId);
    }
}
