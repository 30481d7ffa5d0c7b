package bankdetails;

import com.telmefen.imuthoot.ui.linkbank.bankdetails.BankDetailsFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import utils.ViewUtils;

/**
 * Fetches the account's uploaded PDF (run on the screen's background executor) and shows it in the
 * uploaded-document view on the main thread; a document that can't be fetched hides the view.
 */
public final class PdfDownloadTask implements Runnable {
    public final String url;
    public final BankDetailsFragment fragment;

    public PdfDownloadTask(String url, BankDetailsFragment fragment) {
        this.url = url;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        byte[] document;
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            document = out.toByteArray();
        } catch (IOException e) {
            document = null;
        }
        byte[] fetched = document;
        fragment.mainHandler.post(() -> {
            if (fragment.binding == null || fragment.getView() == null) {
                return;
            }
            if (fetched == null) {
                ViewUtils.setVisible(fragment.binding.uploadedDocumentPdf, false);
            } else {
                fragment.binding.uploadedDocumentPdf.fromStream(new ByteArrayInputStream(fetched)).load();
            }
        });
    }
}
