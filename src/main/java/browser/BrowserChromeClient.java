/*
 * Answers the in-app browser's requests for a file and for location. The file request keeps the
 * page's callback on the fragment and launches a chooser that offers the gallery, plus a camera
 * capture when a photo file can be made. The fragment later completes the callback from its
 * activity result.
 */
package browser;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telmefen.imuthoot.ui.BrowserFragment;

import java.io.File;
import java.io.IOException;

/**
 * The in-app browser's page requests: a file to upload (a photo from the camera or a file from the
 * gallery; the answer comes back in BrowserFragment.onActivityResult, request 1) and the location.
 */
public final class BrowserChromeClient extends WebChromeClient {
    public final BrowserFragment fragment;

    public BrowserChromeClient(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // A still-pending earlier request is answered with null first, so that page request ends
        // as cancelled before the new callback replaces it.
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback.onReceiveValue(null);
        }
        fragment.filePathCallback = callback;
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If the photo file cannot be created, the camera option is dropped and only the gallery
        // is offered.
        try {
            File photo = BrowserFragment.createImageFile(fragment);
            // The path is stored with a "file:" prefix so the result handler can turn it into a
            // Uri when the camera returns no data.
            fragment.cameraImagePath = "file:" + photo.getAbsolutePath();
            camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        } catch (IOException | RuntimeException e) {
            camera = null;
        }
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        gallery.setType("*/*");
        Intent chooser = Intent.createChooser(gallery, null);
        if (camera != null) {
            // Adds the camera intent as an extra entry beside the gallery apps in the chooser.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {camera});
        }
        // If launching throws, the chooser is retried without the camera entry; a second failure
        // propagates.
        try {
            fragment.startActivityForResult(chooser, 1);
        } catch (RuntimeException e) {
            chooser.removeExtra(Intent.EXTRA_INITIAL_INTENTS);
            fragment.startActivityForResult(chooser, 1);
        }
        // Returning true tells WebView the app now owns the callback and will call it.
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grants location to the asking origin (true) and does not remember the grant (false), so
        // the prompt reaches this method again next time.
        callback.invoke(origin, true, false);
    }
}
