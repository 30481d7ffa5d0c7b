/*
 * Fills the six view fields of a BaseMessageBottomDialogFragment from a source view and clears
 * them again on unbind. It wires no click handlers, so only the field references are managed.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class BaseMessageBottomDialogFragment_ViewBinding implements Unbinder {
    public BaseMessageBottomDialogFragment target;

    public BaseMessageBottomDialogFragment_ViewBinding(BaseMessageBottomDialogFragment target,
                                                       View source) {
        this.target = target;


        // Each required lookup fails when its id is missing from the source view or the view is
        // not of the given class; the quoted field name tells which one failed.
        target.backView = Utils.findRequiredViewAsType(source,
                R.id.back_view,
                "field 'backView'",
                LinearLayout.class);
        target.skipButton = Utils.findRequiredViewAsType(source,
                R.id.skip_button,
                "field 'skipButton'",
                Button.class);
        target.titleTv = Utils.findRequiredViewAsType(source,
                R.id.title_tv,
                "field 'titleTv'",
                TextView.class);
        target.messageTv = Utils.findRequiredViewAsType(source,
                R.id.message_tv,
                "field 'messageTv'",
                TextView.class);
        target.firstbutton = Utils.findRequiredViewAsType(source,
                R.id.first_button,
                "field 'firstbutton'",
                Button.class);
        target.secondButton = Utils.findRequiredViewAsType(source,
                R.id.second_button,
                "field 'secondButton'",
                Button.class);
    }

    @Override
    public void unbind() {
        BaseMessageBottomDialogFragment target = this.target;
        // unbind is allowed once: target is cleared here, so any later call throws. Setting each
        // field to null drops the fragment's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.skipButton = null;
        target.titleTv = null;
        target.messageTv = null;
        target.firstbutton = null;
        target.secondButton = null;
    }
}
