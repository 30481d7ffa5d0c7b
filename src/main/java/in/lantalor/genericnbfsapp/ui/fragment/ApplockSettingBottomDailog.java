/*
 * Bottom sheet that lists every app-lock type the device can offer, so the user can pick one.
 * onCreateView binds the list, adds row dividers and fills it from getLockTypes(). A tap on a row
 * calls the matching LockSettingListener method at once, with no separate confirm step and without
 * dismissing the sheet. The back icon only dismisses. The dialog stays fully expanded while shown.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import app.core.common.util.LoanCallback;

import in.lantalor.genericnbfsapp.ui.adapter.AppLockSettingsItem;

import java.util.ArrayList;

public class ApplockSettingBottomDailog extends BottomSheetDialogFragment {

    @BindView(R.id.applock_settings_rv)
    public RecyclerView recyclerView;

    public FastItemAdapter<AppLockSettingsItem> adapter;
    /**
     * Null unless setListener is called; row taps are then still consumed but notify no one.
     */
    public LockSettingListener listener;
    public ApplockSettingBottomDailog() {
    }

    @OnClick(R.id.app_lock_settings_back_iv)
    public void onBack(){
        // Closes without calling the listener, so backing out reports no choice.
        dismiss();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_applock_setting, container, false);
        ButterKnife.bind(this, view);

        adapter = new FastItemAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        // getLockTypes() runs at once on the calling thread because Observable.just takes a ready
        // value. The rows are then emitted one per lock type and added on the main thread, in the
        // order FingerPrint, MPIN, Pattern when fingerprint hardware is found.
        Observable.just(getLockTypes())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapIterable(list -> list)
                .map(s -> {
                    AppLockSettingsItem item = new AppLockSettingsItem();
                    item.setText(s);
                    return item;
                })
                .subscribe(new LoanCallback<AppLockSettingsItem>() {
            @Override
            public void onFailure(ApiError throwable) {
                super.onFailure(throwable);
            }

            @Override
            public void onResult(AppLockSettingsItem lockSettingsItem) {
                super.onResult(lockSettingsItem);
                adapter.add(lockSettingsItem);
            }
        });

        adapter.withOnClickListener((view1, itemAdapter, item, position) -> onItemSelected(view1, itemAdapter, item, position));

        return view;
    }

    private boolean onItemSelected(View view, IAdapter itemAdapter, AppLockSettingsItem item, int position) {

        // Matches the row label case-sensitively against the three lock names. It returns true,
        // marking the click consumed, for those, and false for any other label.
        switch(item.label){
            case "FingerPrint":
                if(listener != null)
                    listener.onFingerprintSelected();
                return true;
            case "MPIN":
                if(listener != null)
                    listener.onMpinSelected();
                return true;
            case "Pattern":
                if(listener != null)
                    listener.onPatternSelected();
                return true;
        }
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Expansion is done from the show listener, where the dialog's design_bottom_sheet
        // container is looked up.
        dialog.setOnShowListener(dialog1 -> expandBottomSheet(dialog1));

        return dialog;
    }

    private void expandBottomSheet(@NonNull DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;

        FrameLayout bottomSheet =  d.findViewById(R.id.design_bottom_sheet);
        // The callback forces STATE_EXPANDED again on every state change and slide, so dragging
        // cannot collapse or hide the sheet.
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

    /**
     * Unlike the secondary sheet, nothing is filtered by the current lock, and only FingerPrint
     * depends on fingerprintManager.isHardwareDetected(). Example: when c() is false, the list is [MPIN, Pattern].
     */
    public final ArrayList<String> getLockTypes() {

        ArrayList<String> list = new ArrayList<>();

        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(getActivity());

        // Example: on a device with fingerprint hardware, the list is [FingerPrint, MPIN,
        // Pattern].
        if(fingerprintManager.isHardwareDetected())
            list.add("FingerPrint");

        list.add("MPIN");

        list.add("Pattern");

        return list;
    }
    public void setListener(LockSettingListener listener) {
        this.listener = listener;
    }

    /**
     * Called from onItemSelected once per tap on a known row. The sheet stays open afterwards, so
     * a host that wants it closed must dismiss it.
     */
    public interface LockSettingListener {
        public void onMpinSelected();
        public void onPatternSelected();
        public void onFingerprintSelected();
    }
}
