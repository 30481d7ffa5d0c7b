/*
 * Shows a bottom sheet listing six fixed feature descriptions, labelled A. to F., in a
 * RecyclerView, with an OK button and a back view that report to a QuickpayMessageListener.
 * onCreateView binds the views, creates the adapter and attaches it to the list. It then turns the
 * entries from getMessageEntries into QuickpayMessageItem objects through an RxJava chain and adds
 * each one to the adapter. As in the login message sheet, showing the dialog forces the sheet
 * expanded, and a callback resets it to expanded on every state change or slide.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import shared.app.core.data.remote.model.ApiError;
import app.core.common.util.LoanCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import io.reactivex.Observable;

import in.lantalor.genericnbfsapp.ui.adapter.QuickpayMessageItem;

import java.util.ArrayList;
import java.util.List;

public class QuickpayMessageFragement extends BottomSheetDialogFragment {

    @BindView(R.id.quickpay_message_rv)
    public RecyclerView recyclerView;
    /**
     * Created anew in each onCreateView. getAdapter reads this field, so the subscriber adds items
     * to the list currently on screen.
     */
    public FastItemAdapter<QuickpayMessageItem> adapter;
    public QuickpayMessageListener listener;


    public static FastItemAdapter<QuickpayMessageItem> getAdapter(QuickpayMessageFragement quickpayMessageFragement) {
        return quickpayMessageFragement.adapter;
    }

    /**
     * Plain holder pairing a label such as "A." with its text. Because it is an inner class, each
     * entry also holds a reference to the fragment.
     */
    public class QuickpayMessageEntry {
        public QuickpayMessageEntry(String title, String description) {
            this.title = title;
            this.description = description;
        }

        public String title;
        public String description;
    }

    private void expandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog d =  (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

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

    public void setListener(QuickpayMessageListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the login message sheet, neither onClose nor onOk dismisses the sheet. They only
     * notify the listener, and do nothing when none is set.
     */
    @OnClick(R.id.back_view)
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Same show-time forced expansion as the login message sheet.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> expandBottomSheet(dialog1));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_quickpay_message, container, false);
        ButterKnife.bind(this, view);
        adapter = new FastItemAdapter<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Java evaluates getMessageEntries() before just() is called, so the list is built on the
        // calling thread. subscribeOn(io) only moves the emission of that ready list, and
        // observeOn brings the items back to the main thread before they reach the adapter.
        Observable.just(getMessageEntries())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // emit the entries of the list one by one
                .flatMapIterable(entries -> entries)
                .map(qE -> {
                    // Mapping: the description becomes the item's message and the title its
                    // message id. So the entry ("A.", "View all active Loans") yields an item
                    // whose message id is "A.".
                    QuickpayMessageItem qmI = new QuickpayMessageItem();
                    qmI.setMessage(qE.description);
                    qmI.setMessageId(qE.title);
                    return qmI;
                }).subscribe(new LoanCallback<QuickpayMessageItem>() {
            @Override
            public void onFailure(ApiError apiError) {
                super.onFailure(apiError);
            }

            @Override
            public void onSuccess(QuickpayMessageItem quickpayMessageItem) {
                super.onSuccess(quickpayMessageItem);
                // flatMapIterable and observeOn keep the order, so items arrive A. first and the
                // sheet shows them as listed.
                getAdapter(QuickpayMessageFragement.this).add(quickpayMessageItem);
            }
        });
        return view;
    }

    /**
     * Builds a new list on each call, with six entries in fixed order.
     */
    public List<QuickpayMessageEntry> getMessageEntries() {
        List<QuickpayMessageEntry> entries =  new ArrayList<>();
        entries.add(new QuickpayMessageEntry("A.", "View all active Loans"));
        entries.add(new QuickpayMessageEntry("B.", "View transaction history of all active loans"));
        entries.add(new QuickpayMessageEntry("C.", "Pay for multiple loans in single transcation to save on payment gateway charges"));
        entries.add(new QuickpayMessageEntry("D.", "Withdraw available balance for MOS loans"));
        entries.add(new QuickpayMessageEntry("E.", "Withdraw extra amount on all eligible loans( TOPUP)"));
        entries.add(new QuickpayMessageEntry("F.", "Renew IPL loans"));
        return entries;
    }

    @OnClick(R.id.ok_button)
    public void onOk() {
        if (listener != null) {
            listener.onOk();
        }
    }

    public interface QuickpayMessageListener {
        void onOk();
        void onClose();
    }

    
}
