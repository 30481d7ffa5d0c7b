/*
 * Lists the signed-in user's own customer entry followed by each linked account as tappable rows.
 * The row whose code equals accountState.selectedCustomerCode gets a green tick, and the others
 * get a grey one. Tapping another row writes its code into the shared CustomerAccountState and
 * reports it to the listener, while tapping the selected row closes the dialog. setAccountState
 * must be called before the view is created, and setListener before any row is tapped, because
 * both are used without null checks there.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import app.shared.common.ui.presenter.loan.CustomerAccountState;

import in.lantalor.genericnbfsapp.data.api.response.LinkedAccountListResponse;

import java.util.List;

public class ChooseCustomerDialogFragment extends DialogFragment {

    /**
     * Checked for null on link and dismiss, but row taps call it directly.
     */
    public CustomerSelectionListener listener;
    /**
     * Shared with the caller: row taps write selectedCustomerCode into this object, so the caller
     * sees the new selection.
     */
    public CustomerAccountState accountState;

    /**
     * Inflates one row without attaching it, fills it in, then adds it to the given layout. Rows
     * appear in the order this method is called.
     */
    public final void addCustomerView(LinearLayout layout, String customerName, String customerId, boolean isSelected) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.view_choose_customer_single, layout, false);
        // The customer id is stored as the tag so the click handler can read back which row was
        // tapped.
        view.setTag(customerId);
        TextView nameTv = view.findViewById(R.id.tv_customer_name);
        TextView codeTv = view.findViewById(R.id.tv_customer_code);
        ImageView ivStatus = view.findViewById(R.id.iv_status);
        nameTv.setText(customerName);
        codeTv.setText(customerId);
        // Only the row that matches the current selection gets the green tick.
        if (isSelected) {
            ivStatus.setBackgroundResource(R.drawable.ic_tick_green);
        } else {
            ivStatus.setBackgroundResource(R.drawable.ic_tick_grey);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switch to the tapped customer, or just close if it is already selected
                if (!TextUtils.equals(accountState.selectedCustomerCode, v.getTag().toString())) {
                    // Records the new selection before notifying the listener. This branch leaves
                    // the dialog open.
                    accountState.selectedCustomerCode = v.getTag().toString();
                    listener.onCustomerSelected(v.getTag().toString());
                } else {
                    ChooseCustomerDialogFragment.this.dismiss();
                }
            }
        });
        layout.addView(view);
    }

    public void setListener(CustomerSelectionListener listener) {
        this.listener = listener;
    }

    public void setAccountState(CustomerAccountState accountState) {
        this.accountState = accountState;
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.ll_link_account)
    public void onLinkAccount() {
        // Without a listener, tapping link does nothing.
        if (listener != null) {
            listener.onLinkRequested();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the frame and uses a translucent theme, so only the inflated content is drawn.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the dialog gets its content, which is why this
        // happens while the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.translucent);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_customer, container, false);
        ButterKnife.bind(this, view);
        boolean isSelected;
        LinearLayout linearLayout = view.findViewById(R.id.ll_customer_accounts);
        // The user's own profile is always the first row. It is marked selected when the stored
        // code equals that profile's id.
        isSelected = TextUtils.equals(accountState.selectedCustomerCode, accountState.getSession().userDetails.getProfile().muthoot_id);
        addCustomerView(linearLayout, accountState.getSession().userDetails.getProfile().getFullName(),
                accountState.getSession().userDetails.getProfile().muthoot_id, isSelected);
        List<LinkedAccountListResponse> listAccount = accountState.linkedAccounts;
        // A null or empty linked list leaves just the user's own row.
        if (listAccount != null && listAccount.size() > 0) {
            for (int i = 0; i < accountState.linkedAccounts.size(); i++) {
                isSelected = TextUtils.equals(accountState.selectedCustomerCode, accountState.linkedAccounts.get(i).linkedCustCode);
                addCustomerView(linearLayout, accountState.linkedAccounts.get(i).linkedCustName,
                        accountState.linkedAccounts.get(i).linkedCustCode, isSelected);
            }
        }

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Notifies the listener on every dismissal, whether from the close icon, a tap on the
        // selected row or a system dismiss.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public interface CustomerSelectionListener {
        void onLinkRequested();
        void onCustomerSelected(String customerId);
        void onDismiss();
    }
}
