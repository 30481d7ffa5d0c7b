/*
 * Form for an appointment request, hosted by AppointmentActivity, which supplies the
 * BookAppointment model, branch names, validation and saving. onActivityCreated takes the model
 * from the host, maps error keys 0 to 5 onto the form fields, fills them and attaches the click
 * handlers; onResume sets the title and branch suggestions. The pickers write into the form, and
 * the book button clears errors and hands the model, updated in place by collectAppointment, to
 * the host's saveAppointment. Errors come back keyed by field through showErrors.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.telmefen.imuthoot.R;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.data.model.BookAppointment;
import in.lantalor.genericnbfsapp.ui.activity.appointment.AppointmentActivity;

import java.util.Calendar;
import java.util.Map;

public class BookAppointmentFragment extends BaseActivityFragment<AppointmentActivity> implements
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {
    @BindView(R.id.user_name)
    public EditText userName;
    @BindView(R.id.user_email)
    public EditText emailAddress;
    @BindView(R.id.user_mobile)
    public EditText mobileNumber;
    @BindView(R.id.appointment_branch_et)
    public AutoCompleteTextView branch;
    @BindView(R.id.appointment_date_et)
    public EditText appointmentDate;
    @BindView(R.id.appointment_time_et)
    public EditText appointmentTime;
    @BindView(R.id.branch_locator)
    public EditText branchLocator;
    @BindView(R.id.pick_group)
    public RadioGroup pickRequirementButton;
    @BindView(R.id.book_appointment_button)
    public Button appointmentButton;
    @BindView(R.id.prefilled_user_details_card)
    public LinearLayout usedDetailsLayout;
    @BindView(R.id.user_details_entry_layout)
    public CardView userDetailsEntryCard;
    @BindView(R.id.book_appointment_name_tv)
    public TextView nameTv;
    @BindView(R.id.book_appointment_email_tv)
    public TextView emailTv;
    @BindView(R.id.book_appointment_mobile_tv)
    public TextView mobileTv;
    @BindView(R.id.edit_button)
    public ImageButton editButton;

    /**
     * Keys used by showErrors: 0 name, 1 email, 2 mobile, 3 branch, 4 date, 5 time.
     */
    public final ArrayMap<Integer, TextView> errorViews = new ArrayMap<>(6);
    /**
     * The object returned by the host's getAppointment; collectAppointment writes into it rather
     * than making a copy.
     */
    public BookAppointment appointment;
    /**
     * Replaced in onActivityCreated by the "uuid" argument, which is null when that key is absent.
     */
    public String uuid = "0";
    /**
     * True once the editable details card is shown; only then does collectAppointment read name,
     * email and mobile from the edit fields.
     */
    public boolean manualEntry = false;

    @Override
    public void setBusy(boolean showProgress) {

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from zero, so 1 is added: dayOfMonth 7 and monthOfYear 2 give "7/3/"
        // followed by the year before formatting.
        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        appointmentDate.setText(FormatUtils.formatDate(date));
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int seconds) {
        // Hour and minute are joined without zero padding, so 9 and 5 give "9:5"; the field is
        // left unchanged when formatTime returns null.
        String time = FormatUtils.formatTime(hourOfDay + ":" + minute, "HH:mm");
        if (time != null) {
            appointmentTime.setText(time);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_appointment;
    }

    public void setBranch(String branchName) {
        branch.setText(branchName);
        branchLocator.setText(getString(R.string.appointment_change_location_text));
    }

    public final void setTextIfNotEmpty(TextView view, String value) {
        if (!TextUtils.isEmpty(value)) {
            view.setText(value);
        }
    }

    /**
     * Puts a grey 11 dp icon left of the text, with 16 pixels of padding between them.
     */
    public final void setIconText(TextView tv, String text, GoogleMaterial.Icon icon) {
        tv.setText(text);
        tv.setCompoundDrawablePadding(16);

        com.mikepenz.iconics.IconicsDrawable ibd = new com.mikepenz.iconics.IconicsDrawable(getActivity());
        ibd.icon(icon);
        ibd.color(Color.GRAY);
        ibd.sizeDp(11);

        tv.setCompoundDrawables(ibd, null, null, null);
    }

    public final void initErrorViews() {
        errorViews.put(0, userName);
        errorViews.put(1, emailAddress);
        errorViews.put(2, mobileNumber);
        errorViews.put(3, branch);
        errorViews.put(4, appointmentDate);
        errorViews.put(5, appointmentTime);
    }

    /**
     * Non-guests see their details in the prefilled card; guests get the editable card and
     * manualEntry is turned on. The edit fields are filled either way, skipping empty values, and
     * a pick-up button is checked only when a choice was recorded.
     */
    public final void populateFields(BookAppointment appointment) {
        if (appointment.isGuest == false) {
            setTextIfNotEmpty(nameTv, appointment.name);
            setIconText(emailTv, appointment.email, GoogleMaterial.Icon.gmd_email);
            setIconText(mobileTv, appointment.mobile, GoogleMaterial.Icon.gmd_phone);

            usedDetailsLayout.setVisibility(View.VISIBLE);
        } else {
            usedDetailsLayout.setVisibility(View.GONE);
            manualEntry = true;
            userDetailsEntryCard.setVisibility(View.VISIBLE);
        }
        setTextIfNotEmpty(userName, appointment.name);
        setTextIfNotEmpty(emailAddress, appointment.email);
        setTextIfNotEmpty(mobileNumber, appointment.mobile);
        setTextIfNotEmpty(branch, appointment.branch);
        setTextIfNotEmpty(appointmentDate, appointment.date);
        setTextIfNotEmpty(appointmentTime, appointment.time);
        if (appointment.isPickUpSelected) {
            if (appointment.pickUp) {
                pickRequirementButton.check(R.id.pick_yes);
            } else {
                pickRequirementButton.check(R.id.pick_no);
            }
        }
    }

    /**
     * Without manual entry, name, email and mobile keep the values the model came with. pickUp is
     * true only for the yes button. isPickUpSelected becomes true when either button is checked
     * and is never set back to false here.
     */
    public final BookAppointment collectAppointment() {
        if (manualEntry) {
            appointment.name = userName.getText().toString();
            appointment.email = emailAddress.getText().toString();
            appointment.mobile = mobileNumber.getText().toString();
        }
        appointment.uuid = uuid;
        appointment.branch = branch.getText().toString();
        appointment.date = appointmentDate.getText().toString();
        appointment.time = appointmentTime.getText().toString();
        appointment.pickUp = pickRequirementButton.getCheckedRadioButtonId() == R.id.pick_yes;
        if (pickRequirementButton.getCheckedRadioButtonId() == R.id.pick_yes
                || pickRequirementButton.getCheckedRadioButtonId() == R.id.pick_no) {
            appointment.isPickUpSelected = true;
        }

        return appointment;
    }

    @Override
    public void showErrors(ArrayMap<Integer, Integer> errors) {
        for (Map.Entry<Integer, Integer> error : errors.entrySet()) {
            if (error.getKey() == 0 ||
                error.getKey() == 1 ||
                error.getKey() == 2) {
                usedDetailsLayout.setVisibility(View.GONE);
                manualEntry = true;
                userDetailsEntryCard.setVisibility(View.VISIBLE);
                errorViews.get(error.getKey()).setError(getString(error.getValue()));
            } else {
                errorViews.get(error.getKey()).setError(getString(error.getValue()));
            }
        }

        // Time and date errors are also reported through the host activity
        if (errors.containsKey(5)) {
            getHostActivity().showMessage(errors.get(5));
        }
        if (errors.containsKey(4)) {
            getHostActivity().showMessage(errors.get(4));
        }
    }

    public void clearErrors() {
        for (Map.Entry<Integer, TextView> error : errorViews.entrySet()) {
            errorViews.get(error.getKey()).setError(null);
        }
    }

    /**
     * later ends with today's date, so the picker opens on today and rejects past days.
     */
    private void showDatePicker(View v) {
        Calendar now = Calendar.getInstance();
        Calendar later = Calendar.getInstance();
        later.set(Calendar.YEAR, now.get(Calendar.YEAR));
        later.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
        later.set(Calendar.MONTH, now.get(Calendar.MONTH));
        DatePickerDialog datePicker = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        datePicker.setMinDate(later);
        datePicker.show(getHostActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    private void showTimePicker(View v) {
        Calendar now = Calendar.getInstance();

        // false selects the 12-hour clock; the picker opens at the current time.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                false
        );

        // Only times from 09:00 to 17:30 can be picked.
        timePickerDialog.setMinTime(9, 0, 0);
        timePickerDialog.setMaxTime(17, 30, 0);
        timePickerDialog.show(getHostActivity().getSupportFragmentManager(), "Timepickerdialog");
    }

    private void openBranchLocator(View v) {
        getHostActivity().openBranchLocator();
    }

    /**
     * Old errors are cleared first, so only those from this attempt remain after the host reports
     * back.
     */
    private void submitAppointment(View v) {
        clearErrors();
        getHostActivity().saveAppointment(collectAppointment());
    }

    /**
     * Copies each known detail that is not null into its edit field, then switches to manual
     * entry.
     */
    private void fillUserDetails(View v) {
        if (appointment.name != null) {
            userName.setText(appointment.name);
        }
        if (appointment.email != null) {
            emailAddress.setText(appointment.email);
        }
        if (appointment.mobile != null) {
            mobileNumber.setText(appointment.mobile);
        }

        usedDetailsLayout.setVisibility(View.GONE);
        manualEntry = true;
        userDetailsEntryCard.setVisibility(View.VISIBLE);
    }

    public final void setClickListeners() {
        appointmentDate.setOnClickListener(v -> {
            showDatePicker(v);
        });
        appointmentTime.setOnClickListener(v -> {
            showTimePicker(v);
        });
        branchLocator.setOnClickListener(v -> {
            openBranchLocator(v);
        });
        appointmentButton.setOnClickListener(v -> {
            submitAppointment(v);
        });
        editButton.setOnClickListener(v -> {
            fillUserDetails(v);
        });
    }

    /**
     * Does nothing when the host has no preferred branches. It runs on every resume, replacing the
     * adapter each time.
     */
    public final void setupBranchAdapter() {
        String preferredBranchList[] = getHostActivity().getPreferredBranchNames();
        if (preferredBranchList.length == 0) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_list_item_1, preferredBranchList);
        branch.setAdapter(adapter);
        // Suggestions appear after a single typed character.
        branch.setThreshold(1);

        branch.setOnItemClickListener((parent, view, position, id) -> {
            onBranchSelected(parent, view, position, id);
        });
    }

    private void onBranchSelected(AdapterView<?> adapterView, View view, int position, long id) {
        getHostActivity().selectBranch(String.valueOf(((TextView) view).getText()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The model must be in place before populateFields, and initErrorViews must run before
        // showErrors can be used.
        appointment = getHostActivity().getAppointment();
        initErrorViews();
        getHostActivity().applyInputFilters(userName);
        populateFields(appointment);
        setClickListeners();

        uuid = getArguments().getString("uuid");
    }

    @Override
    public void onResume() {
        super.onResume();
        getHostActivity().setActionBarTitle(R.string.gold_loan_request);
        setupBranchAdapter();
    }
}
