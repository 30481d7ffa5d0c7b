/*
 * Lets a customer look up a loan and confirm their mobile number by OTP before paying. The user
 * enters a loan number plus either a date of birth or an EMI amount, as chosen by selectedMode.
 * The tick button sends these to the presenter, and onLoanDetailsLoaded stores the contact number
 * and loan number from the first match and reveals the mobile row. Continue checks the typed
 * mobile number against that stored number and asks for an OTP. onOtpGenerated then shows the OTP
 * fragment, whose verify callback forwards the code. openLoanDetails opens the details screen, and
 * an OK result from that screen closes this one.
 */
package in.lantalor.genericnbfsapp.ui.activity.hlquickpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.response.CommonStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.HLgenerateOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.HLloanDetailsResponse;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.hlquickpayloandetails.HLQuickPayLoanDetailsActivity;
import app.core.common.util.FormatUtils;
import nbfs.app.core.util.UserSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class HLQuickPayActivity extends AbstractBaseAppCompatActivity implements DatePickerDialog.OnDateSetListener, ValidateOtpFragment.OnValidateOtpListener {
    @BindView(R.id.rl_dob)
    public RelativeLayout rlDOB;
    @BindView(R.id.tiedt_emi_amount)
    public TextInputEditText tiedtEMI;
    @BindView(R.id.tiedt_loan_no)
    public TextInputEditText tiedtLoanNumber;
    @BindView(R.id.tiedt_dob)
    public TextInputEditText tiedtDOB;
    @BindView(R.id.tiedt_mob_no)
    public TextInputEditText tiedtMobNumber;
    @BindView(R.id.btn_tick)
    public AppCompatButton btnTick;
    @BindView(R.id.img_calender)
    public ImageView imgCalendar;

    @BindView(R.id.rl_emi)
    public RelativeLayout rlEMI;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.btn_reset)
    public AppCompatButton btnReset;
    @BindView(R.id.btn_continue)
    public AppCompatButton btnContinue;
    @BindView(R.id.content_frame_VL)
    public FrameLayout contentFrameVL;
    @BindView(R.id.ll_change_mobile_no)
    public LinearLayout llChangeMobNumber;
    public UserSession repository;
    @BindView(R.id.rb_dob)
    public RadioButton rbD0B;
    @BindView(R.id.rb_emi_amount)
    public RadioButton rbEMIAmount;
    /**
     * enteredEmi and formattedDob hold the last values sent for lookup, and the one not used by
     * selectedMode is set to an empty string.
     */
    public String enteredEmi;
    public String enteredLoanNumber ;
    public String formattedDob ;
    /**
     * contactNumber and confirmedLoanNo are set only in onLoanDetailsLoaded and are reused for OTP
     * requests, verification and openLoanDetails. resetForm leaves them unchanged.
     */
    public String contactNumber;
    public String confirmedLoanNo;
    public HLQuickPayPresenter presenter;
    @BindView(R.id.ll_buttons)
    public LinearLayout llButton;

    // 1: verify by date of birth, 2: verify by EMI amount
    public int selectedMode = 1;

    /**
     * onDobRowTapped and onDobFieldTapped are the listeners set at start. onDobRowSelected and
     * onDobFieldSelected replace them when DOB mode is chosen again, and all four simply open the
     * picker.
     */
    private void onDobRowTapped(View v) {
        showDatePicker();
    }

    /**
     * Listens only to the DOB radio button, so unchecked means EMI mode. Each branch clears the
     * other mode's field, which keeps a stale DOB or EMI from staying on screen.
     */
    private void onDobModeChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            rlDOB.setVisibility(View.VISIBLE);
            rlEMI.setVisibility(View.GONE);
            rlDOB.setOnClickListener(this::onDobRowSelected);
            tiedtDOB.setOnClickListener(this::onDobFieldSelected);
            tiedtEMI.setText("");
            selectedMode = 1;
        } else {
            rlEMI.setVisibility(View.VISIBLE);
            rlDOB.setVisibility(View.GONE);
            tiedtDOB.setText("");
            selectedMode = 2;
        }
    }

    private void onDobFieldTapped(View v) {
        showDatePicker();
    }

    private void onDobFieldSelected(View v) {
        showDatePicker();
    }

    private void onDobRowSelected(View v) {
        showDatePicker();
    }

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent().plus(new HLQuickPayModule(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_l_quick_pay);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.home_loan_quick_pay_title);
        }
        initDobSelection();
    }

    /**
     * The radio button is checked before its listener is attached, so onDobModeChanged does not
     * run for this first state. The DOB row is shown directly instead.
     */
    public void initDobSelection() {
        rbD0B.setChecked(true);
        rlDOB.setVisibility(View.VISIBLE);
        rlDOB.setOnClickListener(this::onDobRowTapped);
        tiedtDOB.setOnClickListener(this::onDobFieldTapped);
        rbD0B.setOnCheckedChangeListener(this::onDobModeChanged);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * limit is given today's year, month and day, so the max date is today and a future birth date
     * cannot be picked. An empty field opens the picker at today.
     */
    public void showDatePicker() {
        Calendar today = Calendar.getInstance();
        Calendar limit = Calendar.getInstance();
        limit.set(Calendar.YEAR, today.get(Calendar.YEAR));
        limit.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
        limit.set(Calendar.MONTH, today.get(Calendar.MONTH));

        Objects.requireNonNull(tiedtDOB.getText());
        DatePickerDialog dpd;
        if (tiedtDOB.getText().toString().isEmpty()) {
            dpd = DatePickerDialog.newInstance(HLQuickPayActivity.this, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        } else {
            // The field holds d/M/yyyy as written by onDateSet. For example, "5/3/1990" gives day
            // 5, month 3 and year 1990, and the month is passed as index 2 because the picker
            // counts months from 0.
            String selectedDate[] = tiedtDOB.getText().toString().split("/");
            int date = Integer.parseInt(selectedDate[0]);
            int month = Integer.parseInt(selectedDate[1]);
            int year = Integer.parseInt(selectedDate[2]);
            dpd = DatePickerDialog.newInstance(HLQuickPayActivity.this, year, month - 1, date);
        }
        dpd.setMaxDate(limit);
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    @OnClick({R.id.btn_tick, R.id.btn_continue, R.id.img_calender, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                submitMobileForOtp();
                break;
            case R.id.img_calender:
                showDatePicker();
                break;
            case R.id.btn_tick:
                submitLoanDetails();
                break;
            case R.id.btn_reset:
                resetForm();
                break;

        }
    }

    /**
     * The picker's month is 0-based, so a month index of 1 on day 2 of 1990 gives "2/2/1990". The
     * text is stored without zero padding, exactly as built, not reformatted by sdf.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String _date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        String format = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date result = null;
        try {
            result = sdf.parse(_date);
        } catch (ParseException e) {
        }
        // result is null only when parsing failed, and then the field is cleared.
        if (result == null) {
            tiedtDOB.setText("");
        } else
            tiedtDOB.setText(_date);
    }

    /**
     * A resend repeats the request with the same stored contact number and loan number, so
     * onLoanDetailsLoaded must have run first.
     */
    @Override
    public void onResendRequested2() {
      presenter.generateOtp( contactNumber,confirmedLoanNo);
    }

    /**
     * The loan number is trimmed, but the EMI text is sent as typed. In DOB mode the date is
     * converted by FormatUtils.formatDate before sending. Each request carries exactly one
     * non-empty value out of DOB and EMI.
     */
    public final void submitLoanDetails() {
        enteredLoanNumber = tiedtLoanNumber.getText().toString().trim();
        if (enteredLoanNumber.isEmpty()) {
            tiedtLoanNumber.setError(getString(R.string.valid_loan_number));
        } else {
            if (selectedMode == 1) {
                String dob = tiedtDOB.getText().toString();
                if (dob.isEmpty()) {
                    tiedtDOB.setError(getString(R.string.dob_empty));
                } else {
                     formattedDob = FormatUtils.formatDate(tiedtDOB.getText().toString());
                    enteredEmi="";

                    presenter.fetchLoanDetails(enteredLoanNumber,formattedDob,enteredEmi);
                }
            } else if (selectedMode == 2) {
                String emi = tiedtEMI.getText().toString();
                if (emi.isEmpty()) {
                    tiedtEMI.setError(getString(R.string.emi_empty));
                } else {
                    enteredEmi=tiedtEMI.getText().toString();
                    formattedDob="";

                    presenter.fetchLoanDetails(enteredLoanNumber,formattedDob,enteredEmi);

                }
            }
        }
    }

    /**
     * The number must be non-empty, at least 10 characters, and equal to contactNumber from the
     * lookup. For example, "98765" fails the length check, and a 10-digit number that differs from
     * the stored one gets the mismatch error.
     */
    public final void submitMobileForOtp() {
       String  mobileNum= tiedtMobNumber.getText().toString().trim();
        if (mobileNum.isEmpty()) {
            tiedtMobNumber.setError(getString(R.string.valid_mobile_number));
        } else if (mobileNum.length() < 10) {
            tiedtMobNumber.setError(getString(R.string.bad_mobile_number));
        } else if(!contactNumber.equals(mobileNum)){
            tiedtMobNumber.setError("Mobile Number is not matched!");
        }else {

            presenter.generateOtp( contactNumber,confirmedLoanNo );

        }

    }

    /**
     * Passes the stored contact number and loan number under PhoneNumber and loanNumber. Request
     * code 304 is matched in onActivityResult.
     */
    public void openLoanDetails(CommonStatusResponse response) {
        Intent i=new Intent(this,HLQuickPayLoanDetailsActivity.class);
        Bundle bundle= new Bundle();
        bundle.putString("PhoneNumber",contactNumber);
        bundle.putString("loanNumber",confirmedLoanNo);
        i.putExtras(bundle);

        startActivityForResult(i,304);

    }

    /**
     * Only the first entry is used. A null or empty list changes nothing, so the tick stays plain
     * and the mobile row stays hidden.
     */
    public void onLoanDetailsLoaded(List<HLloanDetailsResponse> responseList) {
       if(responseList!=null && !responseList.isEmpty()){
           contactNumber = responseList.get(0).getContactNumber();
           String uploadId = responseList.get(0).getMhilLoanXlUploadId();
            confirmedLoanNo=responseList.get(0).getLoanNo();
           btnTick.setBackground(getResources().getDrawable(R.drawable.ic_tick_green));
           llChangeMobNumber.setVisibility(View.VISIBLE);
           llButton.setVisibility(View.VISIBLE);
       }

    }

    /**
     * Each call creates a new ValidateOtpFragment, which replaces any one already in
     * content_frame_VL.
     */
    public void onOtpGenerated(HLgenerateOtpResponse response) {
        contentFrameVL.setVisibility(View.VISIBLE);
        ValidateOtpFragment fragment = new ValidateOtpFragment();
        replaceContentFragment(fragment, true);
    }

    /**
     * Checking the DOB radio button fires onDobModeChanged when EMI mode was active, which puts
     * the screen back in DOB mode before the fields are cleared.
     */
    public final void resetForm() {
        rbD0B.setChecked(true);
        tiedtLoanNumber.setText("");
        tiedtDOB.setText("");
        tiedtEMI.setText("");
        tiedtMobNumber.setText("");
        btnTick.setBackground(getResources().getDrawable(R.drawable.ic_tick));
        llChangeMobNumber.setVisibility(View.GONE);
        llButton.setVisibility(View.GONE);

    }

    /**
     * The OTP is verified against the stored contactNumber, not the text currently in the mobile
     * field.
     */
    public final void sendOtp(String otp) {

       presenter.verifyOtp(contactNumber,otp);

    }
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    /**
     * Unlike commit, commitAllowingStateLoss does not throw when called after the activity state
     * was saved. The change may then be lost if the activity is restored.
     */
    public final void replaceContentFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.content_frame_VL, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only the OTP is used. The button and duration are ignored.
     */
    @Override
    public void onVerifyRequested(String otp, Button viewClicked, int duration) {
        sendOtp(otp);
    }


    /**
     * Only an OK result from the details screen closes this one. Any other result keeps it open so
     * the user can look up again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 304 ) {
            if (resultCode == Activity.RESULT_OK){
                finish();
            }

        }
    }

    /**
     * super may only pop the OTP fragment, but finish always runs afterwards, so back always
     * closes this screen. The toolbar up arrow goes through here too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
