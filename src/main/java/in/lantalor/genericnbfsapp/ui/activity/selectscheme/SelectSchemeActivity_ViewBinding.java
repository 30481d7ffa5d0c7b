/*
 * Binds the toolbar and scheme list, and routes clicks on the proceed button to `onProceed`
 * through a debounced listener. `unbind` clears the fields and detaches that listener; a second
 * call throws.
 */
package in.lantalor.genericnbfsapp.ui.activity.selectscheme;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class SelectSchemeActivity_ViewBinding implements Unbinder {

    public SelectSchemeActivity target;
    /**
     * Held so that `unbind` can detach the listener, since the button is not stored on the
     * activity.
     */
    public View proceedButtonView;

    public SelectSchemeActivity_ViewBinding(final SelectSchemeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.loan_select_RV, "field 'recyclerView'",
                RecyclerView.class);

        // Only a click method is bound to this id, so its description names just the method.
        proceedButtonView = Utils.findRequiredView(source, R.id.loan_select_proceed_button, "method 'onProceed'");
        proceedButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProceed();
            }
        });
    }

    @Override
    public void unbind() {

        SelectSchemeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        proceedButtonView.setOnClickListener(null);
        proceedButtonView = null;
    }
}
