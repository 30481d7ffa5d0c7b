package upload;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.telmefen.imuthoot.data.api.request.FileUploadRequest;
import com.telmefen.imuthoot.data.api.response.FileUploadResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import repository.UserRepository;

/**
 * Uploads an image the customer picked (api/file-upload) for the signed-in customer, as the kind
 * given (the PAN card's, a KYC proof's). Runs the call on the calling thread: callers keep it off
 * the main thread.
 */
public final class ImageUploader implements UploadService {
    public final UserRepository repository;

    public ImageUploader(UserRepository repository) {
        this.repository = repository;
    }

    /** The server's answer (where it keeps the image), or null when the image can't be read. */
    public FileUploadResponse upload(Context context, Uri image, String imageType) throws IOException {
        byte[] content = read(context, image);
        if (content == null) {
            return null;
        }
        String type = context.getContentResolver().getType(image);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension == null) {
            String path = image.getLastPathSegment() == null ? "" : image.getLastPathSegment();
            extension = path.contains(".") ? path.substring(path.lastIndexOf('.') + 1) : "png";
        }
        String name = image.getLastPathSegment() == null ? "image." + extension : image.getLastPathSegment();
        FileUploadRequest request = new FileUploadRequest(null, repository.user == null ? null : repository.user.getCustomerId(),
                null, extension, name, imageType, Base64.encodeToString(content, Base64.NO_WRAP));
        return repository.apiService.fileUpload(repository.request(request)).execute().body();
    }

    private static byte[] read(Context context, Uri image) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(image)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.size() == 0 ? null : out.toByteArray();
        }
    }
}
