/*
 * Stand-in for the PDF viewer library's view, which the package registry does not serve. The app only places it in
 * layouts, finds it and shows or hides it; it has no members of its own beyond a layout's view.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PDFView extends FrameLayout {
    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
