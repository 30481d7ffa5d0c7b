package x2;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import e8.ToolbarBinding;

/** The views of the failure screen (included_section): its button (a), toolbar (b), description (c) and title (d). */
public final class IncludedSectionBinding {
    public final AppCompatButton a;
    public final ToolbarBinding b;
    public final TypefacedTextView c;
    public final TypefacedTextView d;

    public IncludedSectionBinding(AppCompatButton a, ToolbarBinding b, TypefacedTextView c, TypefacedTextView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
