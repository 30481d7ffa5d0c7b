/*
 * Collects a mobile number and passes it to the host activity through
 * SmartPayListener.onMobileSearch when the search button is pressed. onAttach requires the host to
 * implement the listener, throwing otherwise, and onDetach releases it. Hiding the fragment clears
 * and focuses the field. showError sets an error message on it.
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

public class PLQuickPaySmartPayFragment extends BaseActivityFragment<PLQuickPayActivity>  {

    /**
     * The search button.
     */
    @BindView(R.id.search_button)
    public Button searchButton;

    @BindView(R.id.masked_edit_text)
    public EditText edtMobNo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_p_l_quick_pay_smart_pay;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToParent) {
        // Runs only when the fragment becomes hidden from its parent. The field is emptied so
        // stale input is not shown on return.
        if (!isVisibleToParent){
            edtMobNo.setText("");
            edtMobNo.requestFocus();
        }
    }

    @Override
    public void showValidationErrors(ArrayMap<Integer, Integer> validationErrors) {

    }


    public void showError(String error){
        if (edtMobNo != null)
            edtMobNo.setError(error);
    }

    public SmartPayListener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        searchButton.setOnClickListener(view->onSearchClicked(view));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PLQuickPaySmartPayFragment.SmartPayListener) {
            listener = (SmartPayListener) context;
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
        // Skipped once detached, since onDetach clears the listener. The text is sent as typed,
        // without checking.
        if (listener!=null)
            listener.onMobileSearch(edtMobNo.getText().toString());
    }

    public interface SmartPayListener{
        void onMobileSearch(String customerId);
    }
}
