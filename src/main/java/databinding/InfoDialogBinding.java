/*
 * Binds the info dialog's title, message, note text and OK button. It can inflate the info_dialog
 * layout itself or bind an existing view. Both routes end in bind, which finds the four children
 * by id, rejects a missing one with a NullPointerException that names its resource, and casts the
 * root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the info dialog (layout info_dialog).
 */
public final class InfoDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TypefacedTextView title;
    public final TypefacedTextView message;
    public final TypefacedTextView hiddenText;
    public final AppCompatButton okButton;

    private InfoDialogBinding(LinearLayout root, TypefacedTextView title, TypefacedTextView message, TypefacedTextView hiddenText, AppCompatButton okButton) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.hiddenText = hiddenText;
        this.okButton = okButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the layout's root parameters are not resolved against a
     * container and the view is left unattached.
     */
    public static InfoDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout parameters while the
        // next step decides attachment. When attachToParent is true, parent must be non-null, or
        // addView throws NullPointerException.
        View view = inflater.inflate(R.layout.info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InfoDialogBinding bind(View view) {
        TypefacedTextView title = required(view.findViewById(R.id.tv_info_title), view, R.id.tv_info_title);
        TypefacedTextView message = required(view.findViewById(R.id.tv_info_message), view, R.id.tv_info_message);
        // The hiddenText field is filled from the tv_info_note id.
        TypefacedTextView hiddenText = required(view.findViewById(R.id.tv_info_note), view, R.id.tv_info_note);
        AppCompatButton okButton = required(view.findViewById(R.id.btn_info_ok), view, R.id.btn_info_ok);
        return new InfoDialogBinding((LinearLayout) view, title, message, hiddenText, okButton);
    }

    private static <T extends View> T required(T found, View root, int id) {
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }
}
