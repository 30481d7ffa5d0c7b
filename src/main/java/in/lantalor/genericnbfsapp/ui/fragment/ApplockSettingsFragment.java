/*
 * Bottom sheet that lists the actions available for one app lock type, named by the "type"
 * argument, and reports the chosen action to an ApplockSettingsListener. onCreateView takes the
 * shared AuthSettings instance, asks buildLockOptions which rows fit the current lock state, wraps
 * each LockOption in a LockItem and adds it to a FastItemAdapter. Clicks go through onItemClick,
 * which maps the option's action code to onRemove, onLockChanged or onAdd, and refuses an add
 * while two locks are active.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import shared.app.core.data.remote.model.ApiError;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.core.common.util.AuthSettings;
import app.core.common.util.LoanCallback;

import in.lantalor.genericnbfsapp.ui.adapter.LockItem;

import java.util.ArrayList;

public class ApplockSettingsFragment extends BottomSheetDialogFragment implements LockItem.LockChangeListener {

    @BindView(R.id.mpin_settings_rv)
    public RecyclerView recyclerView;
    @BindView(R.id.title_tv)
    public TextView titleTv;

    /**
     * Taken from the "type" argument; buildLockOptions matches it exactly against "Pattern",
     * "MPIN" and "FingerPrint".
     */
    public String lockType;
    /**
     * Every callback site checks this for null, so clicks do nothing until setListener is called.
     */
    public ApplockSettingsListener listener;
    public AuthSettings lockManager;
    public FastItemAdapter<LockItem> adapter;

    /**
     * actionType is the code onItemClick switches on (0, 1 or 2); label is the row text.
     */
    public class LockOption {
        public int actionType;
        public String label;

        public LockOption(int action, String label) {
            this.actionType = action;
            this.label = label;
        }
    }

    private LockItem createLockItem(LockOption option) throws Exception {
        LockItem item = new LockItem();
        item.setOption(option);
        item.setListener(this);
        item.setSettings(lockManager);
        item.setLockTag(lockType);
        return item;
    }

    /**
     * Counts the primary and secondary locks that exist and are active, and allows an add only
     * while the count is below two; an active primary and no secondary lock give a count of 1, so
     * the add goes ahead.
     */
    public final boolean canAddLock(String type) {
        int lockCount = 0;
        if(lockManager.hasPrimaryLock() && lockManager.isLockActive(lockManager.getPrimaryLock())) {
            lockCount++;
        }
        if(lockManager.hasSecondaryLock() && lockManager.isLockActive(lockManager.getSecondaryLock())) {
            lockCount++;
        }

        if(lockCount < 2) {
            return true;
        } else {
            return  false;
        }
    }

    /**
     * Code 0 calls onRemove only when the sheet's lock type is active, 1 calls onLockChanged, and
     * 2 calls onAdd if canAddLock allows it and otherwise shows a dialog; any other code does
     * nothing.
     */
    private boolean onItemClick(View view, com.mikepenz.fastadapter.IAdapter holder, LockItem item, int position) {
        switch (item.option.actionType) {
            case 0: {
                if (listener != null && lockManager.isLockActive(lockType)) {
                    listener.onRemove(lockType);
                }
                break;
            }
            case 1: {
                if (listener != null) {
                    listener.onLockChanged(lockType);
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    if (canAddLock(lockType)) {
                        listener.onAdd(lockType);
                    } else {
                        //show error dialog
                        androidx.appcompat.app.AlertDialog.Builder builder;
                        builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                        // Not cancelable, so back press and outside touches leave it open; the
                        // empty Ok handler relies on the standard button behaviour, which closes
                        // the dialog.
                        builder.setMessage("You can only set one primary and one secondary applock")
                                .setCancelable(false);

                        builder.setPositiveButton("Ok", (dialog, which) -> {
                        });
                        final androidx.appcompat.app.AlertDialog alert = builder.create();
                        alert.show();
                    }
                }

                break;
            }
        }
        return false;
    }

    /**
     * Pattern and MPIN get codes 0 and 1 when a non-empty value is stored and only code 2
     * otherwise. Fingerprint gets code 1 when the primary or secondary lock equals "FingerPrint"
     * ignoring case, else code 2. Any other type gives an empty list and an empty sheet.
     */
    public final ArrayList<LockOption> buildLockOptions() {
        ArrayList<LockOption> list = new ArrayList<>();
        switch(lockType) {
            case "Pattern": {
                if (lockManager.getPattern() != null && lockManager.getPattern().length() > 0) {
                    list.add(new LockOption(0, "Change Pattern"));
                    list.add(new LockOption(1, "Disable Pattern"));
                } else {
                    list.add(new LockOption(2, "Set Pattern"));
                }
                break;
            }

            case "MPIN": {
                if (lockManager.getMpin() != null && lockManager.getMpin().length() > 0) {
                    list.add(new LockOption(0, "Change MPIN"));
                    list.add(new LockOption(1, "Disable MPIN"));
                } else {
                    list.add(new LockOption(2, "Set MPIN"));
                }
                break;
            }

            case "FingerPrint": {
                // && binds tighter than ||, so each null check guards only its own
                // equalsIgnoreCase call.
                if (lockManager.getPrimaryLock() != null && lockManager.getPrimaryLock().equalsIgnoreCase("FingerPrint") ||
                        lockManager.getSecondaryLock() != null && lockManager.getSecondaryLock().equalsIgnoreCase("FingerPrint")) {
                    list.add(new LockOption(1, "Disable Fingerprint"));
                } else {
                    list.add(new LockOption(2, "Set Fingerprint"));
                }
                break;
            }
        }

        return list;
    }

    public void setListener(ApplockSettingsListener listener) {
        this.listener = listener;
    }

    /**
     * Called from a LockItem; redraws the first row for any type other than FingerPrint (compared
     * ignoring case).
     */
    @Override
    public void onLockChanged(String lockType) {
        if (!lockType.equalsIgnoreCase("FingerPrint")) {
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup container,
                             Bundle savedDialogInstance) {
        View root = layoutInflater.inflate(R.layout.bottomsheet_applock_mpin_setting,
                container,
                false);
        ButterKnife.bind(this, root);

        // Must be set before buildLockOptions and createLockItem run below, since both read it.
        lockManager = AuthSettings.getInstance();

        lockType = getArguments().getString("type");
        titleTv.setText(lockType);

        adapter = new FastItemAdapter<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        // Observable.just evaluates buildLockOptions at once on the calling thread, so the rows
        // reflect the lock state at this moment. Because of observeOn, each LockItem is created
        // and added to the adapter on the main thread.
        io.reactivex.Observable.just(buildLockOptions())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMapIterable(list -> toIterable(list))
                .map(option -> createLockItem(option))
                .subscribe(new LoanCallback<LockItem>() {
                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                    }

                    @Override
                    public void onSuccess(LockItem item) {
                        super.onSuccess(item);
                        adapter.add(item);
                    }
                });

        adapter.withOnClickListener((view, holder, item, position) -> onItemClick(view, holder, item, position));
        return root;
    }

    /**
     * The generated binding wires the back arrow to this through a debounced listener.
     */
    @OnClick(R.id.app_lock_settings_back_iv)
    public void onBack() {
        if (listener != null) {
            listener.onBack2();
        }
    }

    public static <T> Iterable<T> toIterable(ArrayList<T> list) throws Exception {
        return list;
    }

    /**
     * The type passed to onAdd, onRemove and onLockChanged is always the sheet's own lockType.
     */
    public interface ApplockSettingsListener {
        void onBack2();
        void onAdd(String type);
        void onRemove(String type);
        void onLockChanged(String type);
    }
}
