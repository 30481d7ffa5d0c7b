package layouts;

import android.view.View;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/** The KYC renewal screen's two tabs (layout layout_kyc_tabs): the document tab on the left, the address change on the right. */
public final class TabLayoutBinding {
    public final View root;
    public final TypefacedTextView tabLeft;
    public final TypefacedTextView tabRight;

    private TabLayoutBinding(View root) {
        this.root = root;
        this.tabLeft = root.findViewById(R.id.tab_left);
        this.tabRight = root.findViewById(R.id.tab_right);
    }

    public static TabLayoutBinding bind(View view) {
        return new TabLayoutBinding(view);
    }
}
