package K9;

import android.widget.CompoundButton;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.linkaccount.performlinkaccount.LinkAccountFragment;

import utils.ViewUtils;

/**
 * The link form's choice of what the account is found by. 0 (the second button): the Muthoot ID,
 * its field shows and the mobile number's hides; 1 (the first button): the mobile number.
 */
public final class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LinkAccountFragment fragment;
    public final int kind;

    public RadioCheckListener(LinkAccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) {
            return;
        }
        boolean byMuthootId = kind == 0;
        ViewUtils.setVisible(fragment.requireView().findViewById(R.id.link_mobile_row), !byMuthootId);
        ViewUtils.setVisible(fragment.requireView().findViewById(R.id.ll_fourth_row), byMuthootId);
    }
}
