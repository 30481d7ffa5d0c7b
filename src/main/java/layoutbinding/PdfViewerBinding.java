package layoutbinding;

import android.view.View;

import com.telmefen.imuthoot.R;

/** The toolbar (layout_toolbar) as the appointment view binds it: a the toolbar, b its back arrow, c its title. */
public final class PdfViewerBinding {
    public final View a;
    public final View b;
    public final View c;

    private PdfViewerBinding(View toolbar) {
        this.a = toolbar;
        this.b = toolbar.findViewById(R.id.toolbar_back);
        this.c = toolbar.findViewById(R.id.toolbar_title);
    }

    public static PdfViewerBinding bind(View view) {
        return new PdfViewerBinding(view);
    }
}
