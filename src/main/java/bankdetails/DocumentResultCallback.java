/*
 * Receives the document pickers' results on the bank account details screen, one instance per
 * picker kind. A gallery image or a PDF is used through its returned URI. The camera's bitmap is
 * first written as a JPEG into the app cache. Either way the URI goes to cacheSelectedDocument and
 * then to showDocumentPreview with a preview type (2 gallery, 1 PDF, 3 camera). A cancelled, empty
 * or failed result only turns the fragment's progress off.
 */
package bankdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telmefen.imuthoot.ui.linkbank.bankdetails.BankDetailsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The document pickers' results on the bank account details screen: 0 the gallery's image, 1 the
 * camera's photo, 2 the PDF chosen. The document is copied to the cache and previewed; a picker
 * closed without one shows the upload arrow again.
 */
public final class DocumentResultCallback implements ActivityResultCallback<ActivityResult> {
    public final BankDetailsFragment fragment;
    public final int kind;

    public DocumentResultCallback(BankDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancel and a missing intent end the same way: progress goes off and nothing is
        // previewed.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            fragment.setProgressVisible(false);
            return;
        }
        switch (kind) {
            case 0:
            case 2: {
                Uri uri = data.getData();
                if (uri == null) {
                    fragment.setProgressVisible(false);
                    return;
                }
                fragment.cacheSelectedDocument(uri);
                fragment.showDocumentPreview(uri, kind == 0 ? 2 : 1);
                break;
            }
            case 1: {
                // Without an output file the camera hands back its photo as a bitmap.
                Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
                if (!(photo instanceof Bitmap)) {
                    fragment.setProgressVisible(false);
                    return;
                }
                String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                File file = new File(fragment.requireContext().getCacheDir(), "IMG_" + stamp + ".jpg");
                // The photo is compressed at JPEG quality 90 of 100. A write error drops the photo
                // and turns progress off.
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    fragment.setProgressVisible(false);
                    return;
                }
                // The cached file's URI then takes the same path as a gallery pick.
                Uri uri = Uri.fromFile(file);
                fragment.cacheSelectedDocument(uri);
                fragment.showDocumentPreview(uri, 3);
                break;
            }
            default:
                break;
        }
    }
}
