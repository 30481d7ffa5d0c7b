/*
 * Shows a user's loyalty points and offers share, referral and redeem actions. The User comes in
 * through newInstance as a parcel under "user" and is unwrapped in onCreate, and onActivityCreated
 * writes the points and wires the three buttons. Share and add-points clicks go to the hosting
 * activity through LoyaltyPointsListener, which onAttach requires and onDetach clears. Whether
 * points can be redeemed is decided here from the balance.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.userprofile.UserProfileActivity;

import androidx.collection.ArrayMap;

import org.parceler.Parcels;

public class UserLoyaltyPointFragment extends BaseActivityFragment<UserProfileActivity> implements RedeemLoyaltyPointsDialogFragment.RedeemLoyaltyListener, View.OnClickListener {

    /**
     * Non-null only between onAttach and onDetach; the share handlers use it without a check.
     */
    public LoyaltyPointsListener listener;
    public User user;

    @BindView(R.id.loyalty_points)
    public TextView loyaltyPointsTV;

    @BindView(R.id.share_via_fb_button)
    public FloatingActionButton shareViaFbButton;

    @BindView(R.id.add_points_button)
    public FloatingActionButton addPointsButton;

    @BindView(R.id.redeem_button)
    public Button redeemPointsButton;

    private void onShareClicked(View aView) {
        listener.onShare();
    }

    private void onAddPointsClicked(View aView) {
        // The referral text built from the user's referral code is sent along with muthoot_id as
        // the channel id.
        listener.onReferralShare(getReferralMessage(), user.muthoot_id);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_loyalty_point;
    }

    public UserLoyaltyPointFragment() {

    }

    public static UserLoyaltyPointFragment newInstance(User aUser) {
        UserLoyaltyPointFragment fragment = new UserLoyaltyPointFragment();
        Bundle args = new Bundle();
        args.putParcelable("user", Parcels.wrap(aUser));

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = Parcels.unwrap(getArguments().getParcelable("user"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onResultReceived(ArrayMap<Integer, Integer> resultMap) {

    }

    public final void updatePointsText() {
        // If the balance holds a fraction, the (int) cast drops it, so 1234.9 shows as 1234.
        loyaltyPointsTV.setText(String.valueOf((int) user.loyaltyPoints));
    }

    public final String getReferralMessage() {
        // The refer_message string resource is formatted with the user's referral code as its
        // argument.
        String referralMessage = getString(R.string.refer_message, user.referralCode);
        return referralMessage;
    }

    @Override
    public void onShopRedeem() {

    }

    public final void redeemPoints() {
        // Redemption needs at least 1000 points: a balance of exactly 1000 opens the shop link,
        // while 999.5 only shows the minimum-points snackbar.
        if (user.loyaltyPoints >= 1000.0) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://www.loyaltyshop.example"));
            startActivity(intent);
        } else {
            getHostActivity().showSnackbarResource(R.string.minimum_point_redemption_message);
        }
    }

    /**
     * Refreshes the points text at once, so the views must already be bound.
     */
    public void setUser(User aUser) {
        user = aUser;
        updatePointsText();
    }

    @Override
    public void onBranchRedeem() {
        getHostActivity().showSnackbarMessage("Please visit the nearest branch");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updatePointsText();
        shareViaFbButton.setOnClickListener(view -> onShareClicked(view));
        addPointsButton.setOnClickListener(view -> onAddPointsClicked(view));
        // The redeem button uses the fragment's own onClick, which filters by view id.
        redeemPointsButton.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Make sure references implement the listener
        if (context instanceof LoyaltyPointsListener) {
            listener = (LoyaltyPointsListener) context;
        } else {
            // Attaching to a context that does not implement LoyaltyPointsListener fails with a
            // RuntimeException.
            throw new RuntimeException(context.toString()
                    + " must implement OnUserDetailsListener");
        }
    }

    public interface LoyaltyPointsListener {
        void onShare();
        /**
         * aChannelId receives the user's muthoot_id from onAddPointsClicked.
         */
        void onReferralShare(String aMessage, String aChannelId);
    }

    @Override
    public void onClick(View aView) {
        if (aView.getId() == R.id.redeem_button) {
            redeemPoints();
        }
    }
}
