/*
 * Shows a bottom sheet with three choices: redeem loyalty points at a branch, redeem them at a
 * shop, or cancel. The fragment is the click handler for all three views and tells them apart by
 * id. Every choice dismisses the sheet, and the two redeem choices then call the matching
 * RedeemLoyaltyListener method.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

public class RedeemLoyaltyPointsDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {


    @BindView(R.id.redeem_from_branch_tv)
    public TextView redeemFromBranchTV;

    @BindView(R.id.redeem_from_shop_tv)
    public TextView redeemFromShopTv;

    @BindView(R.id.redeem_cancel_button)
    public Button redeemCancelBtn;
    public RedeemLoyaltyListener listener;

    /**
     * listener is called without a null check, so it must be assigned before either redeem view is
     * tapped. Cancel only dismisses.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.redeem_cancel_button) {
            this.dismiss();
        } else if (view.getId() == R.id.redeem_from_shop_tv) {
            this.dismiss();
            listener.onShopRedeem();
        } else if (view.getId() == R.id.redeem_from_branch_tv) {
            this.dismiss();
            listener.onBranchRedeem();
        }
    }

    public interface RedeemLoyaltyListener {
        void onShopRedeem();
        void onBranchRedeem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.redeem_loyalty_bottomsheet, container, false);
        ButterKnife.bind(this, view);
        // The click handlers are set after bind because they use the bound fields.
        redeemFromBranchTV.setOnClickListener(this);
        redeemCancelBtn.setOnClickListener(this);
        redeemFromShopTv.setOnClickListener(this);
        return view;
    }
}
