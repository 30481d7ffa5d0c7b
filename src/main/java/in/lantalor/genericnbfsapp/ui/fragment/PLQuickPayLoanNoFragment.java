/*
 * Collects a loan number and reports it to the host activity through LoanNoListener when the
 * search button is pressed. onAttach requires the host to implement the listener, and onDetach
 * drops it. errorViews links error keys to text fields so showValidationErrors can mark them.
 * showError sets a message on the loan-number field directly.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.ui.activity.plquickpay.PLQuickPayActivity;

import java.util.Map;

public class PLQuickPayLoanNoFragment extends BaseActivityFragment<PLQuickPayActivity>  {

    /**
     * The search button.
     */
    @BindView(R.id.search_button)
    public Button searchButton;

    @BindView(R.id.br_code_edit_text)
    public EditText edtLoanNo;

    /**
     * Filled in onActivityCreated, with key 0 for the loan-number field. That is the only key
     * registered.
     */
    public final SimpleArrayMap<Integer, TextView> errorViews = new SimpleArrayMap<>(1);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_p_l_quick_pay_loan_no;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToParent) {
        if (!isVisibleToParent){
            // Emptied when the fragment is hidden from its parent, so a returning user starts with
            // a blank field.
            edtLoanNo.setText("");
        }
    }

    @Override
    public void showValidationErrors(ArrayMap<Integer, Integer> validationErrors) {
        // Each entry maps an errorViews key to a string resource ID. For example, key 0 with a
        // resource ID puts that resource's text as the error on the loan-number field.
        for (Map.Entry<Integer, Integer> entry : validationErrors.entrySet())
            errorViews.get(entry.getKey()).setError(getString(entry.getValue()));
    }

    public void showError(String error){
        if (edtLoanNo != null)
            edtLoanNo.setError(error);
    }

    public LoanNoListener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        errorViews.put(0, edtLoanNo);
        searchButton.setOnClickListener(view->onSearchClicked(view));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoanNoListener) {
            listener = (LoanNoListener) context;
        }else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLoginActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    private void onSearchClicked(View view) {
        hideKeyboard(view);
        // The typed text is passed unchanged, including an empty string.
        listener.onLoanNoSearch(edtLoanNo.getText().toString());
    }

    public interface LoanNoListener{
        void onLoanNoSearch(String loanNo);
    }
}
