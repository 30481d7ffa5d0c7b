/*
 * Lets the user link a product either by the registered mobile number or by a customer id. In
 * mobile-number mode the text field shows the number from LinkProductActivity and cannot be
 * focused. In customer-id mode the field is cleared for typing. Link now either asks the activity
 * for an OTP or links with the typed id. The host must be LinkProductActivity, since every
 * activity call casts to it.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.core.common.ui.fragment.BaseActivityFragment;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.linkproduct.LinkProductActivity;

public class LinkProductAddFragment extends BaseActivityFragment{

  @BindView(R.id.rg_link_type)
  public RadioGroup rgLinkType;
  @BindView(R.id.rb_mobile_number)
  public RadioButton rbMobileNumber;
  @BindView(R.id.rb_customer_id)
  public RadioButton rbCustomerId;
  @BindView(R.id.link_now_button)
  public Button linkNowButton;
  @BindView(R.id.customer_id_mob_no_text)
  public EditText customerIdMobNoET;

  /**
   * Read once in onActivityCreated, then written back into the field each time the mobile option
   * is selected again.
   */
  public String mobileNumber;

  @Override public int getLayoutId() {
    return R.layout.fragment_link_product_add_fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    ((LinkProductActivity)getBaseActivity()).setActionBarTitle(getString(R.string.title_activity_link_product));

    linkNowButton.setOnClickListener(view -> onLinkNowClicked(view));

    mobileNumber = ((LinkProductActivity)getBaseActivity()).getMobileNumber();

    // The option is checked before the change listener is attached, so this initial selection does
    // not run onLinkTypeChanged.
    rbMobileNumber.setChecked(true);
    customerIdMobNoET.setText(mobileNumber);
    customerIdMobNoET.setFocusable(false);
    rgLinkType.setOnCheckedChangeListener((group, checkedId) -> onLinkTypeChanged(group,checkedId));
  }

  /**
   * Mobile mode only calls requestOtp and never reads the text. Customer-id mode passes the raw
   * text with the flags true and false. If neither option is checked, a snackbar is shown.
   */
  private void onLinkNowClicked(View view){
    hideKeyboard(linkNowButton);

    if (rbMobileNumber.isChecked()) {
      ((LinkProductActivity)getBaseActivity()).requestOtp();
    } else if (rbCustomerId.isChecked()) {
      ((LinkProductActivity)getBaseActivity()).linkAccount(customerIdMobNoET.getText().toString(), true, false);
    } else {
      ((LinkProductActivity)getBaseActivity()).showSnackbarResource(R.string.something_went_wrong);
    }
  }

  private void onLinkTypeChanged(RadioGroup radioGroup, int checkedId) {
    // Switching mode clears any earlier customer-id error. In customer-id mode the field is
    // emptied and made focusable again for typing.
    setCustomerIdError(null);
    if (checkedId == R.id.rb_mobile_number) {
      customerIdMobNoET.setText(mobileNumber);
      customerIdMobNoET.setFocusable(false);
    } else if (checkedId == R.id.rb_customer_id) {
      customerIdMobNoET.setText("");
      customerIdMobNoET.setHint(R.string.customer_id);
      customerIdMobNoET.setFocusableInTouchMode(true);
    }
  }

  /**
   * Passing null clears the field's error.
   */
  public void setCustomerIdError(String error) {
    customerIdMobNoET.setError(error);
  }

  @Override public void bindResults(ArrayMap results) {
  }

  @Override public void setProgressVisible(boolean visible) {
  }
}
