/*
 * Binds the confirm-MPIN layout in one pass. bind looks up the four required children by id and
 * throws on the first one missing. It then casts each child to its type and wraps the included
 * toolbar in its own binding. The root passed in must itself be a LinearLayout, or the cast fails.
 */
package com.telmefen.imuthoot.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mukesh.OtpView;
import com.telmefen.imuthoot.R;

import viewbinding.ToolbarBinding;

/**
 * View binding of fragment_confirm_mpin: the toolbar, the new MPIN, its confirmation (old_mpin) and
 * the error line.
 */
public final class FragmentConfirmMpinBinding {
    public final LinearLayout root;
    public final ToolbarBinding includeToolbar;
    public final OtpView newMpin;
    public final OtpView oldMpin;
    public final TextView confirmMpinErrorTv;

    private FragmentConfirmMpinBinding(LinearLayout root, ToolbarBinding includeToolbar, OtpView newMpin, OtpView oldMpin,
                                       TextView confirmMpinErrorTv) {
        this.root = root;
        this.includeToolbar = includeToolbar;
        this.newMpin = newMpin;
        this.oldMpin = oldMpin;
        this.confirmMpinErrorTv = confirmMpinErrorTv;
    }

    public static FragmentConfirmMpinBinding bind(View view) {
        // The order of this array fixes the indexes read in the constructor call: 0 is the
        // toolbar, 1 and 2 are the two OTP views, and 3 is the error text. Reordering one without
        // the other hands the wrong views to the wrong fields.
        int[] ids = {R.id.include_toolbar, R.id.new_mpin, R.id.old_mpin, R.id.confirm_mpin_error_tv};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // If the layout's view types change, these casts throw ClassCastException rather than
        // returning null.
        return new FragmentConfirmMpinBinding((LinearLayout) view, ToolbarBinding.bind(found[0]), (OtpView) found[1],
                (OtpView) found[2], (TextView) found[3]);
    }
}
