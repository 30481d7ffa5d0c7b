/*
 * Bottom sheet that confirms an app lock was set, with wording chosen by the lock type passed in
 * the arguments under "type". onCreateView reads that type, stores it in lockType and fills the
 * two messages. Pressing okay hands the same lockType to the OnSuccessListener. The sheet does not
 * dismiss itself on okay, so whoever receives onSuccess must close it. It is held fully expanded
 * while shown.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

public class AppLockSuccessFragment extends BottomSheetDialogFragment {

    @BindView(R.id.success_message_tv)
    public TextView successMessage;

    @BindView(R.id.setting_message_tv)
    public TextView settingsMessage;

    /**
     * Set in onCreateView from the arguments and passed back unchanged by onOkay.
     */
    public String lockType;
    public OnSuccessListener listener;

    public AppLockSuccessFragment() {
    }

    @OnClick(R.id.okay_btn)
    public void onOkay(){
        // With no listener set, okay does nothing and the sheet stays open.
        if(listener != null)
            listener.onSuccess(lockType);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_onboard_success, container, false);
        ButterKnife.bind(this, view);

        // The fragment needs arguments with a "type" entry. The cases below match it
        // case-sensitively, and any other value leaves both messages as the layout defines them.
        lockType = getArguments().getString("type");
        switch(lockType){
            case "MPIN":
                successMessage.setText("Your MPIN has been set successfully");
                settingsMessage.setText("You can disable the MPIN lock by");
                break;
            case "FingerPrint":
                successMessage.setText("Your fingerprint has been set successfully");
                settingsMessage.setText("You can disable the fingerprint lock by");
                break;
            case "Pattern":
                successMessage.setText("Your Pattern has been set successfully");
                settingsMessage.setText("You can disable the Pattern lock by");
                break;
        }
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Expansion waits for the show listener, where the sheet container is found by its
        // Material id.
        dialog.setOnShowListener(dialog1 -> expandBottomSheet(dialog1));

        return dialog;
    }

    private void expandBottomSheet(@NonNull DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;

        FrameLayout bottomSheet =  d.findViewById(R.id.design_bottom_sheet);
        // The callback re-requests STATE_EXPANDED on each state change and slide, so the user
        // cannot drag the sheet down.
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

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener{
        public void onSuccess(String whichLock);
    }
}
