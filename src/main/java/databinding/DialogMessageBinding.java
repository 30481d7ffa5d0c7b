/*
 * Binds the message dialog's title, message, cancel text and OK button, either by inflating the
 * layout or by wrapping a view that is already inflated. Both inflate paths end in bind, which
 * checks each id through required, so a missing view fails at once with its resource name. The
 * root is cast to LinearLayout, and getRoot returns that narrower type to ViewBinding callers.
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
 * View binding of the message dialog (layout dialog_message).
 */
public final class DialogMessageBinding implements ViewBinding {
    public final LinearLayout root;
    public final TypefacedTextView tvTitle;
    public final TypefacedTextView tvMessage;
    public final TypefacedTextView tvCancel;
    public final AppCompatButton btnOk;

    private DialogMessageBinding(LinearLayout root, TypefacedTextView tvTitle, TypefacedTextView tvMessage, TypefacedTextView tvCancel, AppCompatButton btnOk) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.tvCancel = tvCancel;
        this.btnOk = btnOk;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so no parent supplies layout params and nothing is attached.
     */
    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the parent can supply layout params, then adds
     * the view only when asked; attachToParent true needs a non-null parent.
     */
    public static DialogMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogMessageBinding bind(View view) {
        TypefacedTextView tvTitle = required(view.findViewById(R.id.tv_dialog_title), view, R.id.tv_dialog_title);
        TypefacedTextView tvMessage = required(view.findViewById(R.id.tv_dialog_message), view, R.id.tv_dialog_message);
        TypefacedTextView tvCancel = required(view.findViewById(R.id.tv_dialog_cancel), view, R.id.tv_dialog_cancel);
        AppCompatButton btnOk = required(view.findViewById(R.id.btn_dialog_ok), view, R.id.btn_dialog_ok);
        return new DialogMessageBinding((LinearLayout) view, tvTitle, tvMessage, tvCancel, btnOk);
    }

    /**
     * Returns found unchanged; on null it throws NullPointerException whose message carries the
     * full resource name of id, such as the entry for tv_dialog_title.
     */
    private static <T extends View> T required(T found, View root, int id) {
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }
}
