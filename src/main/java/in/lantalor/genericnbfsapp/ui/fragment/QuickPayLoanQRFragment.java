/*
 * Shows the quick-pay QR screen for a QuickPayActivity host and forwards taps on the scan button
 * to the host through QuickPayLoanQRInteractionListener. onAttach takes the host as the listener
 * and fails at once if the host doesn't implement the interface. onActivityCreated wires the
 * button, and onDetach drops the listener again.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import app.core.common.ui.fragment.BaseActivityFragment;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.quickpayloan.QuickPayActivity;

public class QuickPayLoanQRFragment extends BaseActivityFragment<QuickPayActivity> {

    @BindView(R.id.view_flipper)
    public ViewFlipper viewFlipper;
    @BindView(R.id.scan_qr_button)
    public Button scanQr;
    public QuickPayLoanQRInteractionListener listener;

    /**
     * Guarded because onDetach nulls the listener, so a click arriving after detach is ignored.
     */
    private void onScanQrClicked(View v) {
        if (listener != null)
            listener.onScanQr();
    }

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // scanQr has to be bound by this point. The click goes through onScanQrClicked so that its
        // null check applies.
        scanQr.setOnClickListener(this::onScanQrClicked);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof  QuickPayLoanQRInteractionListener) {
            listener = (QuickPayLoanQRInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnQuickPayLoanQRInteractionListener");
        }
    }

    @Override
    public void onValidationErrors(ArrayMap<Integer, Integer> errors) {

    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_quick_pay_loan_qr;
    }

    public interface QuickPayLoanQRInteractionListener {
        void onScanQr();
    }
}
