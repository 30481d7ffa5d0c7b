/*
 * Binds LanguageDialogFragment's views from the inflated layout. It fills the recyclerView field
 * and routes debounced clicks on the OK button to onLanguagOk. unbind clears both and may run only
 * once; a second call throws IllegalStateException.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LanguageDialogFragment_ViewBinding implements Unbinder {

    public LanguageDialogFragment target;
    public View languageOkView;

    public LanguageDialogFragment_ViewBinding(final LanguageDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.languages_rv, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.language_ok, "method 'onLanguagOk'");
        languageOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onLanguagOk(); }
        });
    }

    @Override
    public void unbind() {
        LanguageDialogFragment target = this.target;
        // Nulling target first is what lets a repeated unbind be detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        languageOkView.setOnClickListener(null);
        languageOkView = null;
    }
}
