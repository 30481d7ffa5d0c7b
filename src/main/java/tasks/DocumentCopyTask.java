package tasks;

import android.net.Uri;

import com.telmefen.imuthoot.ui.linkbank.bankdetails.BankDetailsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picked document into its cache file (4: the bank account details screen, on its
 * background executor), then, on the main thread, makes that file the selected document: the
 * upload arrow is enabled. A document that can't be read selects nothing.
 */
public final class DocumentCopyTask implements Runnable {
    public final BankDetailsFragment fragment;
    public final Uri source;
    public final int kind;
    public final File target;

    public DocumentCopyTask(BankDetailsFragment fragment, Uri source, int kind, File target) {
        this.fragment = fragment;
        this.source = source;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        boolean copied;
        try (InputStream in = fragment.requireContext().getApplicationContext().getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long total = 0;
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                total += n;
            }
            // Counted, not read from the file: the preview may be writing the same cache file.
            copied = total > 0;
        } catch (IOException | IllegalStateException e) {
            copied = false;
        }
        boolean selected = copied;
        fragment.mainHandler.post(() -> {
            if (fragment.binding == null || fragment.getView() == null) {
                return;
            }
            fragment.setProgressVisible(false);
            if (selected) {
                fragment.selectedDocumentUri = Uri.fromFile(target);
                fragment.updateDocumentSelection(target.getName());
            } else {
                fragment.updateDocumentSelection(null);
            }
        });
    }
}
