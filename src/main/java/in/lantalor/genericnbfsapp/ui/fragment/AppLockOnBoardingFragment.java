/*
 * Lets the user choose an app lock type in a bottom sheet and reports the choice to a
 * LockTypeListener. onCreateView builds the list from getAvailableLockTypes, one
 * AppLockOnBoardItem per type. A tap marks that row checked, unchecks the previous one and records
 * its label. Proceed maps the recorded label to one listener method and dismisses. Skip stores the
 * skipped flag in AuthSettings, tells a HomeActivity host and dismisses. The sheet is forced to
 * stay expanded.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import shared.app.core.data.remote.model.ApiError;
import app.core.common.util.AuthSettings;
import app.core.common.util.LoanCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.adapter.AppLockOnBoardItem;

import java.util.ArrayList;

public class AppLockOnBoardingFragment extends BottomSheetDialogFragment {

    @BindView(R.id.app_lock_list)
    public RecyclerView recyclerView;
    @BindView(R.id.proceed_button)
    public AppCompatButton proccedButton;

    public FastItemAdapter<AppLockOnBoardItem> adapter;
    /**
     * Label of the last tapped row, null until a row is tapped; Proceed does nothing while it is
     * null.
     */
    public String selectedLockType;
    /**
     * Adapter position of the checked row; -1 means no row is checked yet.
     */
    public int selectedPosition = -1;
    public LockTypeListener listener;
    public AuthSettings prefs;

    /**
     * Order is fixed: FingerPrint comes first when the device has a fingerprint sensor, then MPIN
     * and Pattern. Without a sensor the list is [MPIN, Pattern], and every position shifts down by
     * one.
     */
    public ArrayList<String> getAvailableLockTypes() {
        ArrayList<String> types = new ArrayList<>();
        if (androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(getActivity()).isHardwareDetected()) {
            types.add("FingerPrint");
        }
        types.add("MPIN");
        types.add("Pattern");
        return types;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(di -> expandBottomSheet(di));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_app_lock_onboard, container, false);
        ButterKnife.bind(this, view);
        prefs = AuthSettings.getInstance();
        // Proceed starts with the disabled look; only the background changes when a row is
        // selected, and the button itself stays clickable.
        proccedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.disabled_action_button));
        adapter = new FastItemAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The whole list is emitted once and then split into single lock types
        Observable.just(getAvailableLockTypes())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapIterable(types -> types)
                .map(type -> {
                    // Each type string becomes the row's text; onSuccess then adds the rows to the
                    // adapter one at a time on the main thread.
                    AppLockOnBoardItem item = new AppLockOnBoardItem();
                    item.setText(type);
                    return item;
                }).subscribe(new LoanCallback<AppLockOnBoardItem>() {
            @Override
            public void onSuccess(AppLockOnBoardItem item) {
                super.onSuccess(item);
                adapter.add(item);
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
            }
        });
        // Returning false leaves the click unconsumed, so FastAdapter's own click handling still
        // runs.
        adapter.withOnClickListener((v, adapter, item, pos) -> {
            onItemSelected(v, adapter, item, pos);
            return false;
        });

        return view;
    }

    private void expandBottomSheet(android.content.DialogInterface di) {
        BottomSheetDialog d = (BottomSheetDialog) di;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    private boolean onItemSelected(View view, IAdapter clickedAdapter, AppLockOnBoardItem item, int position) {
        // Any tap switches Proceed to the enabled look, even a tap on the row that is already
        // selected.
        proccedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_button));
        // Re-tapping the checked row changes no checked state; only a different position swaps the
        // check marks.
        if (position != selectedPosition) {
            updateSelection(position, selectedPosition);
            selectedPosition = position;
        }
        // Recorded on every tap; dispatchLockType relies on it matching one of the strings from
        // getAvailableLockTypes.
        selectedLockType = item.label;
        return false;
    }

    /**
     * Checks selectedPos and unchecks prevPos, notifying the adapter of each change so the rows
     * redraw. Example: tapping row 1 first gives updateSelection(1, -1), which only checks row 1;
     * tapping row 0 next gives updateSelection(0, 1), which checks row 0 and unchecks row 1.
     */
    public final void updateSelection(int selectedPos, int prevPos) {
        adapter.getAdapterItem(selectedPos).setChecked(true);
        adapter.notifyAdapterItemChanged(selectedPos);
        if (prevPos >= 0) {
            adapter.getAdapterItem(prevPos).setChecked(false);
            adapter.notifyAdapterItemChanged(prevPos);
        }

    }

    @OnClick(R.id.proceed_button)
    public void onProceed() {
        // Without a selection the tap is ignored and the sheet stays open.
        if (selectedLockType != null) {
            dispatchLockType(selectedLockType);
            dismiss();
        }
    }

    public void setListener(LockTypeListener listener) {
        this.listener = listener;
    }

    public final void dispatchLockType(String lockType) {
        // Labels are matched exactly; an unmatched label or a null listener gives no callback,
        // though onProceed still dismisses the sheet.
        switch (lockType) {
            case "FingerPrint":
                if (listener != null) {
                    listener.onFingerPrintSelected();
                }
                break;
            case "Pattern":
                if (listener != null) {
                    listener.onPatternSelected();
                }
                break;
            case "MPIN":
                if (listener != null) {
                    listener.onMpinSelected();
                }
                break;
        }
    }

    @OnClick(R.id.skip_button)
    public void onSkip() {
        // The flag is saved first, so it persists even if notifying the host fails.
        prefs.setAppLockSkipped(true);
        try {
            ((HomeActivity) getActivity()).onAppLockSkipped();
        } catch (Exception e) {

        }
        // Reached even when the host is not a HomeActivity, because the cast failure above is
        // caught and ignored.
        dismiss();
    }


    public interface LockTypeListener {
        void onFingerPrintSelected();

        void onPatternSelected();

        void onMpinSelected();
    }

}
