/*
 * Bottom sheet that offers the app-lock types not already in use and reports the one the user
 * confirms. onCreateView binds the views, fills the list from getAvailableLockTypes() and routes
 * row taps to onItemSelected, which checks one row and records selectedType. onProceed hands that
 * type to notifyLockChosen, which calls the matching LockSelectionListener method, so setListener
 * must be called before proceed for the choice to reach anyone. Skip and back both ask the host
 * HomeActivity to continue home and then close the sheet, which stays fully expanded while shown.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.telmefen.imuthoot.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import shared.app.core.data.remote.model.ApiError;
import app.core.common.util.AuthSettings;
import app.core.common.util.LoanCallback;

import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.adapter.AppLockOnBoardItem;

import java.util.ArrayList;

public class AppLockSecondaryFragment extends BottomSheetDialogFragment {

    @BindView(R.id.secondary_app_lock_rv)
    public RecyclerView recyclerView;

    @BindView(R.id.proceed_button)
    public AppCompatButton proccedButton;

    /**
     * Null unless setListener is called; in that case confirming a choice only dismisses the
     * sheet.
     */
    public LockSelectionListener listener;
    public FastItemAdapter<AppLockOnBoardItem> adapter;
    public AuthSettings lockManager;
    /**
     * Label of the last tapped row; null until the first tap, and onProceed ignores presses while
     * it is null.
     */
    public String selectedType;
    /**
     * Compared against each tap so that tapping the already checked row does not uncheck it.
     */
    public int selectedPosition = -1; // -1: no item selected

    public AppLockSecondaryFragment() {
    }

    @OnClick(R.id.skip_view)
    public void onSkip() {
        //continue to home
        try {
            ((HomeActivity) getActivity()).continueToHome();
        } catch(Exception e){
        }
        // dismiss() sits outside the try so the sheet still closes when the host is not a
        // HomeActivity and the cast throws.
        dismiss();
    }

    @OnClick(R.id.mpin_back_iv)
    public void back(){
        //continue to home
        try {
            ((HomeActivity) getActivity()).continueToHome();
        } catch(Exception e){
        }
        dismiss();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_onboard_secondary, container, false);
        ButterKnife.bind(this, view);
        lockManager = AuthSettings.getInstance();
        // The button only looks disabled; it stays clickable, and the null check on selectedType
        // in onProceed is what blocks a press before any row is chosen.
        proccedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.disabled_action_button));
        adapter = new FastItemAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Observable.just evaluates getAvailableLockTypes() here, on the calling thread, and
        // subscribeOn moves only the emission. observeOn brings each item back to the main thread
        // for adapter.add, and flatMapIterable wraps each string in its own row, in list order.
        Observable.just(getAvailableLockTypes())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapIterable(list -> list)
                .map(s -> {
                    AppLockOnBoardItem item = new AppLockOnBoardItem();
                    item.setText(s);
                    return item;
                })
                .subscribe(new LoanCallback<AppLockOnBoardItem>() {
            @Override
            public void onFailure(ApiError throwable) {
                super.onFailure(throwable);
            }

            @Override
            public void onResult(AppLockOnBoardItem item) {
                super.onResult(item);
                adapter.add(item);
            }
        });

        adapter.withOnClickListener((view1, itemAdapter, item, position) -> onItemSelected(view1, itemAdapter, item, position));


        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Expansion waits for the show listener, where the dialog's design_bottom_sheet container
        // is looked up.
        dialog.setOnShowListener(dialog1 -> expandBottomSheet(dialog1));

        return dialog;
    }

    private void expandBottomSheet(@NonNull DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;

        FrameLayout bottomSheet =  d.findViewById(R.id.design_bottom_sheet);
        // Expands at once, then the callback re-requests STATE_EXPANDED on every state change and
        // slide, so a drag cannot collapse or hide the sheet.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    public void setListener(LockSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves out the lock type already set, comparing without regard to case. The added strings
     * use the exact spellings that notifyLockChosen matches, and FingerPrint also depends on
     * fingerprintManager.isHardwareDetected().
     */
    public ArrayList<String> getAvailableLockTypes(){
        // Example: with MPIN already set and fingerprint hardware present, the list is
        // [FingerPrint, Pattern].
        ArrayList<String> list = new ArrayList<>();

        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(getActivity());

        String selectedLock = lockManager.getLockType();

        if(!selectedLock.equalsIgnoreCase("FingerPrint") && fingerprintManager.isHardwareDetected())
            list.add("FingerPrint");

        if(!selectedLock.equalsIgnoreCase("MPIN"))
            list.add("MPIN");

        if(!selectedLock.equalsIgnoreCase("Pattern"))
            list.add("Pattern");

        return list;
    }

    @OnClick(R.id.proceed_button)
    public void onProceed(){
        if(selectedType != null) {
            notifyLockChosen(selectedType);
            dismiss();
        }
    }

    public final void notifyLockChosen(String type) {
        // Matches exactly and case-sensitively, unlike the equalsIgnoreCase filter in
        // getAvailableLockTypes; any other string calls no listener method.
        switch(type){
            case "FingerPrint":
                if(listener != null)
                    listener.onFingerprintSelected();
                break;
            case "MPIN":
                if(listener != null)
                    listener.onMpinSelected();
                break;
            case "Pattern":
                if(listener != null)
                    listener.onPatternSelected();
                break;
        }
    }


    private boolean onItemSelected(View view, IAdapter itemAdapter, AppLockOnBoardItem item, int position) {


        proccedButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_button));
        // Tapping the checked row again skips updateSelection, but tapping a new row checks it and
        // unchecks the old one. Example: with row 2 checked, tapping row 0 calls
        // updateSelection(0, 2) and sets selectedPosition to 0.
        if(position != selectedPosition) {
            updateSelection(position, selectedPosition);
            selectedPosition = position;
        }

        selectedType = item.label;

        // Returning false tells FastAdapter the click was not consumed.
        return false;
    }

    public final void updateSelection(int next, int prev) {
        adapter.getAdapterItem(next).setChecked(true);
        adapter.notifyAdapterItemChanged(next);

        // prev is -1 on the first selection, when there is no earlier row to uncheck.
        if (prev >= 0) {
            adapter.getAdapterItem(prev).setChecked(false);
            adapter.notifyAdapterItemChanged(prev);
        }
    }

    public interface LockSelectionListener{
        public void onFingerprintSelected();
        public void onMpinSelected();
        public void onPatternSelected();
    }


}
