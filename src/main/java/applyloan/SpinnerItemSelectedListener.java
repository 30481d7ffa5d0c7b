package applyloan;

import android.view.View;
import android.widget.AdapterView;

import com.telmefen.imuthoot.ui.applypersonalloan.ApplyPersonalLoanFragment;
import com.telmefen.imuthoot.ui.applypersonalloan.ApplyPersonalLoanViewModel;

/**
 * The personal loan form's spinners. 6: a state loads its cities; 0: a city loads its locations (each
 * clears the levels below it). The other spinners (5 location, 1-4 the choices, 7-10 the years and
 * months) are read when the form is sent.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ApplyPersonalLoanFragment fragment;
    public final int kind;

    public SpinnerItemSelectedListener(ApplyPersonalLoanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position <= 0 || (kind != 6 && kind != 0)) {
            return;
        }
        ApplyPersonalLoanViewModel viewModel = fragment.getViewModel();
        if (kind == 6) {
            String stateId = viewModel.levelOneIds.get(position);
            clear(viewModel.levelTwoIds, viewModel.levelTwoLabels, viewModel.levelTwoCodes);
            clear(viewModel.levelThreeIds, viewModel.levelThreeLabels, null);
            fragment.setLevelTwoAdapter();
            fragment.setLevelThreeAdapter();
            fragment.requestData(2, stateId);
        } else {
            String cityId = viewModel.levelTwoIds.get(position);
            clear(viewModel.levelThreeIds, viewModel.levelThreeLabels, null);
            fragment.setLevelThreeAdapter();
            fragment.requestData(3, cityId);
        }
    }

    /** Keeps only the placeholder entry of a level's parallel lists. */
    private static void clear(java.util.List<String> ids, java.util.List<String> labels, java.util.List<String> codes) {
        ids.subList(1, ids.size()).clear();
        labels.subList(1, labels.size()).clear();
        if (codes != null) {
            codes.subList(1, codes.size()).clear();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
