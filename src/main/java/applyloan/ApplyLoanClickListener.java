/*
 * Routes every action of the personal loan form through invoke, which branches on kind. Clicks
 * arrive through onClick with their view, and the view model's LiveData answers arrive as observed
 * values. Lookups and submissions run as coroutines in the view model's scope and come back on
 * that LiveData to kind 3, kind 4 or the refusal branch; each of these sets its LiveData back to
 * null once read. State is shared with the fragment and view model: the date text, the pincode id,
 * and the parallel id and label lists that fill builds. check and submit read those lists by
 * spinner position, so master values must be loaded before a send.
 */
package applyloan;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.request.ApplyGoldLoanRequest;
import com.telmefen.imuthoot.data.api.response.ApplyGoldLoanResponse;
import com.telmefen.imuthoot.data.api.response.PLLocationListResponse;
import com.telmefen.imuthoot.data.api.response.RetrivePLCRMMasterValuesResponse;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.ui.applypersonalloan.ApplyPersonalLoanFragment;
import com.telmefen.imuthoot.ui.applypersonalloan.ApplyPersonalLoanViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import bindings.DashboardPostLoginBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import utils.ViewUtils;

/**
 * The personal loan form's actions and observers. 0: the date icon picks the date of birth; 1: Submit
 * checks the form and sends the request (product 402); 2: the pincode is looked up; 3: an answer: the
 * pincode's locations (none: a notice; else the form opens) or the lead created (the result screen with
 * its lead id); 4: master values loaded into their spinner; 5: a refusal.
 */
public final class ApplyLoanClickListener implements View.OnClickListener, Function1<Object, Unit> {
    /**
     * Supplies the binding, date text, calendar and view model that the branches read.
     */
    public final ApplyPersonalLoanFragment fragment;
    /**
     * Selects the branch of invoke; any value other than 0 to 4 falls into the refusal branch.
     */
    public final int kind;

    public ApplyLoanClickListener(ApplyPersonalLoanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Hands the clicked view to invoke, which the click kinds 0 to 2 ignore, so one dispatch
        // serves both clicks and observed values.
        invoke(view);
    }

    private void launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // Runs the block in the view model's scope, so a lookup or send follows the view model's
        // lifetime rather than the fragment view's and is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getViewModel()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block);
    }

    private static String text(Object field) {
        // The binding field must be an EditText. Null text reads as "" and surrounding spaces are
        // dropped, so " 560001 " still passes the six-digit pincode test.
        EditText input = (EditText) field;
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    private static int position(Object spinner) {
        // A spinner gives -1 when nothing is selected, which the <= 0 tests in check treat like
        // the placeholder at position 0.
        return ((Spinner) spinner).getSelectedItemPosition();
    }

    private static String item(Object spinner) {
        Object selected = ((Spinner) spinner).getSelectedItem();
        // With nothing selected the request gets "0" for that field instead of null.
        return selected == null ? "0" : selected.toString();
    }

    /** The message of the first thing missing or wrong on the form, or 0 when it can be sent. */
    private int check(DashboardPostLoginBinding binding) {
        // Tests run in form order and the first failure wins, so a form missing both gender and
        // PAN reports gender. Position 0 is the Select placeholder that fill puts first in the
        // four choice spinners.
        if (position(binding.firstChoiceSpinner) <= 0) {
            return R.string.apply_loan_select_title;
        } else if (position(binding.secondChoiceSpinner) <= 0) {
            return R.string.pl_select_gender;
        } else if (fragment.dateText.isEmpty()) {
            return R.string.pl_select_dob;
        } else if (!text(binding.capsInput).matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return R.string.pl_enter_pan;
        } else if (position(binding.thirdChoiceSpinner) <= 0) {
            return R.string.pl_select_employment;
        } else if (!text(binding.detailInput).matches("[0-9]+") || Long.parseLong(text(binding.detailInput)) == 0) {
            return R.string.pl_enter_salary;
        } else if (position(binding.fourthChoiceSpinner) <= 0) {
            return R.string.pl_select_salary_mode;
        } else if (text(binding.extraInput).isEmpty()) {
            return R.string.pl_enter_designation;
        } else if (position(binding.levelOneSpinner) <= 0 || position(binding.levelTwoSpinner) <= 0
                || position(binding.levelThreeSpinner) <= 0) {
            return R.string.pl_select_location;
        } else if (!text(binding.amountInput).matches("[0-9]+") || Long.parseLong(text(binding.amountInput)) == 0) {
            // The amount follows the same rule as the salary.
            return R.string.apply_loan_enter_amount;
        }
        return 0;
    }

    private void submit() {
        ApplyPersonalLoanViewModel viewModel = fragment.getViewModel();
        DashboardPostLoginBinding binding = fragment.binding;
        int message = check(binding);
        // A non-zero result is a string resource; only that one message is shown and nothing is
        // sent.
        if (message != 0) {
            ViewUtils.showToast(fragment.requireContext(), message);
            return;
        }
        // Email and mobile fall back to "" when the user has none.
        User user = viewModel.userRepository.user;
        // One position indexes both levelTwoLabels and levelTwoIds, which fill appends in step, so
        // the label and id sent belong to the same entry.
        int city = position(binding.levelTwoSpinner);
        // Spinner positions become ids through choiceIds, whose lists 0 to 3 belong to the first
        // to fourth choice spinners. 402 and 1 are passed as fixed values, and the pincode id from
        // the last successful lookup goes last.
        ApplyGoldLoanRequest request = new ApplyGoldLoanRequest(viewModel.levelTwoLabels.get(city), viewModel.levelTwoIds.get(city),
                Integer.parseInt(viewModel.choiceIds.get(1).get(position(binding.secondChoiceSpinner))), text(binding.amountInput),
                text(binding.pincodeInput), 402, 1, Integer.parseInt(viewModel.choiceIds.get(0).get(position(binding.firstChoiceSpinner))),
                viewModel.levelOneLabels.get(position(binding.levelOneSpinner)), viewModel.levelOneIds.get(position(binding.levelOneSpinner)),
                user.getEmail() == null ? "" : user.getEmail(), viewModel.firstName, viewModel.lastName,
                user.getMobile_number() == null ? "" : user.getMobile_number(), user.getUuid(), "0", "", "", fragment.dateText,
                viewModel.choiceIds.get(2).get(position(binding.thirdChoiceSpinner)), text(binding.capsInput), text(binding.detailInput),
                viewModel.choiceIds.get(3).get(position(binding.fourthChoiceSpinner)),
                viewModel.levelThreeIds.get(position(binding.levelThreeSpinner)), text(binding.extraInput),
                item(binding.primaryOptionSpinner), item(binding.primaryPairedSpinner), item(binding.secondaryOptionSpinner),
                item(binding.secondaryPairedSpinner), null, viewModel.pincodeId);
        // The created lead comes back to kind 3, which tells it apart from a location list by its
        // type.
        launch(new SubmitLoanRequestCoroutine(viewModel, request, null));
    }

    @SuppressWarnings("unchecked")
    private void fill(int group, List<RetrivePLCRMMasterValuesResponse> values) {
        ApplyPersonalLoanViewModel viewModel = fragment.getViewModel();
        // Groups 1 to 3 append to the location lists without clearing them, then have the fragment
        // rebuild that level's adapter.
        if (group == 1) {
            for (RetrivePLCRMMasterValuesResponse value : values) {
                viewModel.levelOneIds.add(String.valueOf(value.getId()));
                viewModel.levelOneLabels.add(value.getList_value());
            }
            fragment.setLevelOneAdapter();
        } else if (group == 2) {
            for (RetrivePLCRMMasterValuesResponse value : values) {
                viewModel.levelTwoIds.add(String.valueOf(value.getId()));
                viewModel.levelTwoLabels.add(value.getList_value());
                viewModel.levelTwoCodes.add(value.getCrm_key());
            }
            fragment.setLevelTwoAdapter();
        } else if (group == 3) {
            for (RetrivePLCRMMasterValuesResponse value : values) {
                viewModel.levelThreeIds.add(String.valueOf(value.getId()));
                viewModel.levelThreeLabels.add(value.getList_value());
            }
            fragment.setLevelThreeAdapter();
        } else {
            // Groups 4 to 7 map to choice list and spinner 0 to 3; e.g. group 5 fills
            // choiceIds.get(1), the list submit reads for the second choice spinner. group must
            // lie between 1 and 7.
            ArrayList<String> ids = viewModel.choiceIds.get(group - 4);
            ArrayList<String> labels = viewModel.choiceLabels.get(group - 4);
            // Cleared first, so loading a group again replaces its entries instead of adding to
            // them.
            ids.clear();
            labels.clear();
            // The placeholder "-1" with the Select label sits at position 0, so ids line up with
            // spinner positions and check can treat position 0 as nothing chosen.
            ids.add("-1");
            labels.add(fragment.getString(R.string.pl_select));
            for (RetrivePLCRMMasterValuesResponse value : values) {
                ids.add(String.valueOf(value.getId()));
                labels.add(value.getList_value());
            }
            Object[] spinners = {fragment.binding.firstChoiceSpinner, fragment.binding.secondChoiceSpinner,
                    fragment.binding.thirdChoiceSpinner, fragment.binding.fourthChoiceSpinner};
            ((Spinner) spinners[group - 4]).setAdapter(ViewUtils.createAdapter(fragment.requireContext(), labels));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        ApplyPersonalLoanViewModel viewModel = fragment.getViewModel();
        if (kind == 0) {
            Calendar calendar = fragment.calendar;
            new DatePickerDialog(fragment.requireContext(), (picker, year, month, day) -> {
                // Picker months start at 0, hence month + 1: day 5, month 2, year 1998 gives
                // "05/03/1998", the text check needs non-empty and submit sends.
                fragment.dateText = String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year);
                ((TextView) fragment.requireView().findViewById(R.id.pl_dob_text)).setText(fragment.dateText);
            }, calendar.get(Calendar.YEAR) - 25, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (kind == 1) {
            submit();
        } else if (kind == 2) {
            String pincode = text(fragment.binding.pincodeInput);
            // Exactly six digits are required; anything else only shows a toast and launches
            // nothing.
            if (!pincode.matches("[0-9]{6}")) {
                ViewUtils.showToast(fragment.requireContext(), R.string.apply_loan_enter_pincode);
            } else {
                // The location list for the pincode comes back to kind 3.
                launch(new CheckPincodeCoroutine(viewModel, pincode, null));
            }
        } else if (value == null) {
            return Unit.INSTANCE;
        } else if (kind == 3) {
            // Cleared first so a re-attached observer is not given the same answer again, since
            // LiveData hands its last value to new observers.
            viewModel.statusLiveData.setValue(null);
            if (value instanceof ApplyGoldLoanResponse) {
                ApplyGoldLoanResponse lead = (ApplyGoldLoanResponse) value;
                String crm = lead.getCrm_leadid();
                // getCrm_leadid is shown when it is non-empty; when it is null or empty,
                // getOnle_lead_id is shown instead.
                ApplyPersonalLoanFragment.showResultScreen(fragment, crm == null || crm.isEmpty() ? lead.getOnle_lead_id() : crm);
            } else {
                List<PLLocationListResponse> locations = (List<PLLocationListResponse>) value;
                // No location for the pincode leaves pincodeId and the form as they were.
                if (locations.isEmpty()) {
                    ApplyPersonalLoanFragment.showNoticeDialog(fragment);
                } else {
                    // Only the first location's pincode id is kept; the pincode text watcher
                    // resets it to "0" and disables the form when the pincode changes.
                    viewModel.pincodeId = String.valueOf(locations.get(0).getPincode_id());
                    fragment.setFormEnabled(true);
                }
            }
        } else if (kind == 4) {
            // The pair's first value is the group number that fill branches on; the second is the
            // list of values for that group.
            Pair<Integer, List<RetrivePLCRMMasterValuesResponse>> loaded = (Pair<Integer, List<RetrivePLCRMMasterValuesResponse>>) value;
            viewModel.userLiveData.setValue(null);
            fill(loaded.getFirst(), loaded.getSecond());
        } else {
            viewModel.errorLiveData.setValue(null);
            // The value here is the refusal's message text.
            ApplyPersonalLoanFragment.showError(fragment, (String) value);
        }
        return Unit.INSTANCE;
    }
}
