package pb;

import android.view.View;

/** A screen's binding that holds one view (23: the image preview's ImageView, as b). */
public final class ViewBindingHolder {
    public final View b;
    public final int kind;

    public ViewBindingHolder(View b, int kind) {
        this.b = b;
        this.kind = kind;
    }
}
