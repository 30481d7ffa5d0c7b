/*
 * Bottom-sheet dialog fragment holding a list and a proceed button; its binding class fills the
 * two view fields and sends clicks on the proceed button and the back view to onProceed and
 * cancel.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

public class MVisaSelectionFragment extends BottomSheetDialogFragment {


    @BindView(R.id.mvisa_list)
    public RecyclerView recyclerView;

    @BindView(R.id.proceed_button)
    public AppCompatButton proccedButton;

    @OnClick(R.id.proceed_button)
    public void onProceed() {
        throw new NullPointerException();
    }

    @OnClick(R.id.back_view)
    public void cancel() {
        throw new NullPointerException();
    }
}
