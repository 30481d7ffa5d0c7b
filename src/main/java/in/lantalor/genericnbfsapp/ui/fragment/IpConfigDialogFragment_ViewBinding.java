/*
 * Connects the host name and URL inputs of the IP configuration dialog to IpConfigDialogFragment,
 * and sends clicks on the set button to onSet through a debounced listener. The set view is kept
 * so that unbind() can remove its listener.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

public class IpConfigDialogFragment_ViewBinding implements Unbinder {
    public IpConfigDialogFragment target;

    public View viewSet;

    public IpConfigDialogFragment_ViewBinding(final IpConfigDialogFragment target, View source) {
        this.target = target;
        target.hostName = Utils.findRequiredViewAsType(source, R.id.hostName, "field 'hostName'", TextInputEditText.class);
        target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", TextInputEditText.class);
        View view = Utils.findRequiredView(source, R.id.set, "method 'onSet'");
        viewSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The target is read from the binding's field when the click happens, not captured
                // from the constructor parameter.
                IpConfigDialogFragment_ViewBinding.this.target.onSet();
            }
        });
    }

    @Override
    public void unbind() {
        IpConfigDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hostName = null;
        target.url = null;

        viewSet.setOnClickListener(null);
        viewSet = null;
    }
}
