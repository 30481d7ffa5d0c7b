/*
 * Copies a picked content Uri into a timestamp-named file in the app cache and uploads it on the
 * ViewModel's coroutine scope. It also holds the account, customer name, selected option and list
 * state that the bank-details screen reads and writes. The File returned by copyToCacheFile is the
 * kind of argument uploadDocument takes. UploadBankDocumentTask receives this ViewModel, so it can
 * reach the repository and the LiveData fields.
 */
package com.telmefen.imuthoot.ui.linkbank.bankdetails;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import bankdetails.UploadBankDocumentTask;

import com.telmefen.imuthoot.data.api.response.BankAccountDetail;

import repository.UserRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BankDetailsViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final ArrayList accountList;
    public final ArrayList documentList;
    public String selectedOption;
    public BankAccountDetail bankAccountDetail;
    public String accountNumber;
    public String customerName;
    public final MutableLiveData detailLiveData;
    public final MutableLiveData errorLiveData;
    public int mode;
    /** The name the server gave the document uploaded for the account (empty until one is). */
    public String uploadedFileName = "";

    public BankDetailsViewModel(final UserRepository userRepository) {
        super();
        this.userRepository = userRepository;
        this.accountList = new ArrayList<>();
        this.documentList = new ArrayList<>();
        this.selectedOption = "0";
        this.accountNumber = "";
        this.customerName = "";
        this.detailLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
    }

    public final File copyToCacheFile(final Context context, final Uri contentUri) {
        try {
            final String type = context.getContentResolver().getType(contentUri);
            // A null or unknown MIME type gives a null extension, and the name then has no suffix.
            // For example, "image/png" gives "png" and a name ending in ".png".
            final String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            // The timestamp has one-second resolution, so two copies made in the same second get
            // the same name. createNewFile then leaves the existing file in place and
            // FileOutputStream truncates it, so the later copy replaces the earlier one.
            final String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            final String fileName = new StringBuilder("IMG_").append(format)
                    .append(extensionFromMimeType != null ? ".".concat(extensionFromMimeType) : "").toString();
            final File file = new File(context.getCacheDir(), fileName);
            file.createNewFile();
            try (final OutputStream outputStream = new FileOutputStream(file);
                 final InputStream openInputStream = context.getContentResolver().openInputStream(contentUri)) {
                if (openInputStream != null) {
                    // The stream is copied in 8 KB chunks until read returns -1 at its end. A null
                    // stream leaves the file empty.
                    final byte[] buffer = new byte[8192];
                    while (true) {
                        final int read = openInputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                }
                outputStream.flush();
            }
            catch (Exception ex) {
                // A failure while opening or copying is only printed, so the caller still gets the
                // file, which may be empty or partial.
                ex.printStackTrace();
            }
            return file;
        }
        catch (Throwable thrown) {
            // Errors outside the copy, such as createNewFile failing, reach the caller unchecked
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /** Uploads the picked document (its cache file) for the account shown, as the nature chosen. */
    public final void uploadDocument(final File file) {
        // The upload runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UploadBankDocumentTask(this, file, null));
    }

    public final BankAccountDetail getBankAccountDetail() {
        return this.bankAccountDetail;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is rethrown
        // unchanged. The return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
