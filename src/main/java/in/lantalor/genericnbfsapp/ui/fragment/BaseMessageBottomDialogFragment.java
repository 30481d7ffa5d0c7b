/*
 * Declares six views, a back layout, a skip button, title and message texts and two action
 * buttons, which BaseMessageBottomDialogFragment_ViewBinding fills from a layout with the matching
 * ids.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

public class BaseMessageBottomDialogFragment extends BottomSheetDialogFragment {


    @BindView(R.id.back_view)
    public LinearLayout backView;
    @BindView(R.id.skip_button)
    public Button skipButton;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.message_tv)
    public TextView messageTv;
    @BindView(R.id.first_button)
    public Button firstbutton;
    @BindView(R.id.second_button)
    public Button secondButton;

}
