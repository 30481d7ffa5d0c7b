/*
 * Connects LinkProductActivity's toolbar and content frame to views found under a source view, and
 * clears them on unbind.
 */
package in.lantalor.genericnbfsapp.ui.activity.linkproduct;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LinkProductActivity_ViewBinding implements Unbinder {
    public LinkProductActivity target;

    public LinkProductActivity_ViewBinding(LinkProductActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.link_product_toolbar, "field 'toolbar'", Toolbar.class);
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LinkProductActivity target = this.target;
        // A second unbind throws. The target reference is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.contentFrame = null;
    }
}
