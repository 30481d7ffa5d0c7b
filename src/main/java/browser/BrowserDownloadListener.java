/*
 * Hands each download the page starts to the system DownloadManager, which saves the file under
 * the public Downloads folder with a guessed name and shows a notification when it completes.
 * Nothing is queued if the fragment has no context or the service is unavailable.
 */
package browser;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.telmefen.imuthoot.ui.BrowserFragment;

/** A file the page offers goes to the phone's downloads through the download manager. */
public final class BrowserDownloadListener implements DownloadListener {
    public final BrowserFragment fragment;

    public BrowserDownloadListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Context context = fragment.getContext();
        // A fragment no longer attached has no context, and the download is dropped without
        // notice.
        if (context == null) {
            return;
        }
        // The file name comes from the URL, the Content-Disposition header and the MIME type; it
        // is used both as the title and as the saved file name.
        String name = URLUtil.guessFileName(url, contentDisposition, mimeType);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        // Forwards the browser's user agent so the server sees the same client as the page load.
        request.addRequestHeader("User-Agent", userAgent);
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without the download service, the request is silently skipped.
        if (manager != null) {
            manager.enqueue(request);
        }
    }
}
