/*
 * Stand-in for the PDF viewer library's document source of a content URI (the library is not
 * served; see com.github.barteksc.pdfviewer.PDFView). The caller sets the URI; PdfLoadRequest
 * opens it.
 */
package sources;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class UriSource {
    public final int kind;
    public Uri uri;

    public UriSource(int kind) {
        this.kind = kind;
    }

    /** The document's bytes, read through the context's content resolver. */
    public InputStream open(Context context) throws IOException {
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new IOException("No content at " + uri);
        }
        return stream;
    }
}
