package upload;

import android.content.Context;
import android.net.Uri;

import com.telmefen.imuthoot.data.api.response.FileUploadResponse;

import java.io.IOException;

/** What uploads a customer's image (the KYC address proof's view model holds one); ImageUploader does it. */
public interface UploadService {
    FileUploadResponse upload(Context context, Uri image, String imageType) throws IOException;
}
