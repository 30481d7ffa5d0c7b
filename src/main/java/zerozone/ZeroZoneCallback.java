package zerozone;

import android.view.View;
import android.widget.RelativeLayout;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.zerozone.ZeroZoneFragment;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import utils.ViewUtils;

/**
 * The Zero Zone list's callbacks. 0: the error text loads the list again. 1: the load's answer: the
 * loans fill the list (an empty list, or a failed load with its message, shows the empty layout).
 * 2: the loading state shows or hides the loader.
 */
public final class ZeroZoneCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final ZeroZoneFragment fragment;
    public final int kind;

    public ZeroZoneCallback(ZeroZoneFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                fragment.loadZeroZoneList();
                break;
            case 1:
                List items = fragment.getViewModel().items;
                List shown = fragment.getViewModel().displayItems;
                items.clear();
                shown.clear();
                if (value instanceof List) {
                    items.addAll((List) value);
                    shown.addAll(items);
                }
                fragment.zeroZoneAdapter.notifyDataSetChanged();
                boolean empty = shown.isEmpty();
                ViewUtils.setVisible((RelativeLayout) fragment.binding.emptyLayout, empty);
                if (empty) {
                    ((TypefacedTextView) fragment.binding.errorText).setText(value instanceof String
                            ? (String) value : fragment.getString(R.string.zero_zone_empty));
                }
                break;
            default:
                if (Boolean.TRUE.equals(value)) {
                    fragment.zeroZoneHelper.show(fragment.getActivity());
                } else {
                    fragment.zeroZoneHelper.hide();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
