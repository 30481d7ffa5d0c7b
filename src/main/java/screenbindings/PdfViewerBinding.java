package screenbindings;

import com.github.barteksc.pdfviewer.PDFView;

import bindings.ToolbarBinding;

/** The views of the PDF viewer (fragment_pdf_viewer) that its code uses; kind 23 as the screen builds it. */
public final class PdfViewerBinding {
    public final int kind;
    public final PDFView pdfView;
    public final ToolbarBinding toolbar;

    public PdfViewerBinding(int kind, PDFView pdfView, ToolbarBinding toolbar) {
        this.kind = kind;
        this.pdfView = pdfView;
        this.toolbar = toolbar;
    }
}
