/*
 * Keeps the view model's chosen state and city in step with the two spinners, with one listener
 * class serving both by its kind. Positions are offset by one against the lookup lists because the
 * prompt takes position 0. A new state resets the city and starts LoadLookupsTask in the view
 * model's scope, and that task refills the city list and names.
 */
package loanapply;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.response.RetrivePLCRMMasterValuesResponse;
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanFragment;
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The loan request form's state (1) and city (0) spinners. The first item is the prompt ("0": none chosen). A
 * state chosen loads its cities and clears the city.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final ApplyLoanFragment fragment;
    public final int kind;

    public SpinnerItemListener(ApplyLoanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ApplyLoanViewModel viewModel = fragment.getViewModel();
        if (kind == 1) {
            // E.g. position 3 reads stateList index 2 and stores its id as text; position 0 gives
            // "0".
            String chosen = position > 0 ? String.valueOf(((RetrivePLCRMMasterValuesResponse) viewModel.stateList.get(position - 1)).getId()) : "0";
            // Picking the same state again, including the prompt again, returns early, so the city
            // is not cleared and no reload starts.
            if (chosen.equals(viewModel.stateId)) {
                return;
            }
            viewModel.stateId = chosen;
            viewModel.stateName = position > 0 ? ((RetrivePLCRMMasterValuesResponse) viewModel.stateList.get(position - 1)).getList_value() : "";
            viewModel.cityId = "0";
            viewModel.city = "";
            viewModel.cityList.clear();
            // Choosing the prompt clears the city without a load, since LoadLookupsTask fetches
            // the states, not cities, while stateId is "0".
            if (position > 0) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LoadLookupsTask(viewModel, null));
            }
        } else {
            // The upper bound covers a position past the current city list, such as one left over
            // after a new state cleared it; that case and the prompt both give no city.
            RetrivePLCRMMasterValuesResponse city = position > 0 && position <= viewModel.cityList.size() ? (RetrivePLCRMMasterValuesResponse) viewModel.cityList.get(position - 1) : null;
            viewModel.cityId = city == null ? "0" : String.valueOf(city.getId());
            viewModel.city = city == null ? "" : city.getList_value();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
