package in.juspay.services;

import com.telmefen.imuthoot.ui.PdfViewerFragment;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Work of the PDF viewer on its background thread (5): downloads the document at the URL and hands it
 * to the PDF view on the main thread. (The project's own class, under this package and name.)
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final String url;
    public final PdfViewerFragment fragment;

    public e_2(int kind, String url, PdfViewerFragment fragment) {
        this.kind = kind;
        this.url = url;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            InputStream stream = new BufferedInputStream(connection.getInputStream());
            fragment.mainHandler.post(() -> {
                if (fragment.binding != null) {
                    fragment.binding.pdfView.fromStream(stream).load();
                }
            });
        } catch (Exception e) {
            // The document could not be fetched: the viewer stays empty.
        }
    }
}
