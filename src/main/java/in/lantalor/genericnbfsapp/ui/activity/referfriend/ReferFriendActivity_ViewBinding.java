/*
 * Binds the toolbar of the refer-friend screen and clears it on unbind; a second unbind throws
 * because `target` is nulled by the first.
 */
package in.lantalor.genericnbfsapp.ui.activity.referfriend;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class ReferFriendActivity_ViewBinding implements Unbinder {
    public ReferFriendActivity target;

    public ReferFriendActivity_ViewBinding(ReferFriendActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ReferFriendActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
    }
}
