/*
 * Declares a bottom sheet with a title and a message text view; its ViewBinding class fills these
 * fields and wires the back view and the ok button to the two handlers.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

public class VasMessageFragment extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    public TextView titleTv;

    @BindView(R.id.message_tv)
    public TextView messageTv;

    @OnClick(R.id.back_view)
    public void onClose() {
        throw null;
    }

    @OnClick(R.id.ok_button)
    public void onOk() {
        throw null;
    }
}
