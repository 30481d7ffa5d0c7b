/*
 * Stand-in for the PDF viewer library's loading request (its Configurator), which the package
 * registry does not serve: it shows the document of a source in the stand-in PDFView.
 */
package pdfloading;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import sources.UriSource;

public final class PdfLoadRequest {
    public final PDFView view;
    public final UriSource source;

    public PdfLoadRequest(PDFView view, UriSource source) {
        this.view = view;
        this.source = source;
    }

    /** Reads the source and shows it (a source that can't be read shows no document). */
    public void load() {
        try {
            view.fromStream(source.open(view.getContext())).load();
        } catch (IOException e) {
            view.fromStream(new ByteArrayInputStream(new byte[0])).load();
        }
    }
}
