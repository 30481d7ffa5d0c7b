/*
 * Holds the state of an appointment form. Text fields start with defaults such as "0" for amounts
 * and "" for names. Lists hold branches, time slots, dates and other choices, and LiveData carries
 * loading, appointment, error, image and success updates. BookAppointmentActivity sets marketRate
 * from its intent and uses dataLoaded to start one fetch. Two helpers are included: one copies
 * picked content into the cache directory as a file, and one checks the email held by the
 * repository's user.
 */
package com.telmefen.imuthoot.ui.bookappointment;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.request.SaveAppointmentRequest;
import com.telmefen.imuthoot.data.api.response.QueryCustomerResponse;

import validation.InputValidator;

import repository.UserRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import providers.DependencyProvider;

import kotlin.jvm.internal.Intrinsics;

public final class BookAppointmentViewModel extends ViewModel {
    public final MutableLiveData appointmentLiveData;
    public final ArrayList branchList;
    public final ArrayList categoryList;
    public String branchName;
    public String city;
    public QueryCustomerResponse customerResponse;
    public String customerName;
    /**
     * BookAppointmentActivity.onStart sets this to true before launching the fetch, so later
     * starts skip it.
     */
    public boolean dataLoaded;
    public final ArrayList dateList;
    public final ArrayList documentList;
    public final InputValidator emailValidator;
    public final MutableLiveData errorLiveData;
    public String goldWeight;
    public final ArrayList imageList;
    public final MutableLiveData imageLiveData;
    public String interestRate;
    public final ArrayList itemList;
    public final MutableLiveData loadingLiveData;
    public String loanAmount;
    public String loanToValue;
    public long lastUpdateTime;
    /**
     * Parsed by the activity from the market_rate extra; it stays 0 until then.
     */
    public int marketRate;
    public String mobileNumber;
    public final ArrayList officerList;
    public String pincode;
    public int pendingCount;
    public final ArrayList purposeList;
    public String remarks;
    public Uri selectedImageUri;
    public int selectedBranchIndex;
    public boolean submitEnabled;
    public final MutableLiveData successLiveData;
    public final DependencyProvider resourcesProvider;
    public final SaveAppointmentRequest saveAppointmentRequest;
    public final ArrayList serviceList;
    public String address;
    public String emailAddress;
    public String userEmail = "";
    public String estimatedValue;
    public String comments;
    public String tenure;
    public String preferredDate;
    public final ArrayList timeSlotList;
    public final UserRepository userRepository;

    public BookAppointmentViewModel(UserRepository userRepository, InputValidator emailValidator, DependencyProvider resourcesProvider) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        this.userRepository = userRepository;
        this.emailValidator = emailValidator;
        this.resourcesProvider = resourcesProvider;
        this.loadingLiveData = new MutableLiveData();
        this.appointmentLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.imageLiveData = new MutableLiveData();
        this.successLiveData = new MutableLiveData();
        this.branchList = new ArrayList<>();
        this.timeSlotList = new ArrayList<>();
        this.dateList = new ArrayList<>();
        this.serviceList = new ArrayList<>();
        this.categoryList = new ArrayList<>();
        this.purposeList = new ArrayList<>();
        this.officerList = new ArrayList<>();
        this.documentList = new ArrayList<>();
        this.imageList = new ArrayList<>();
        this.itemList = new ArrayList<>();
        this.loanAmount = "0";
        this.remarks = "";
        this.goldWeight = "0";
        this.interestRate = "0";
        this.branchName = "";
        this.tenure = "0";
        this.loanToValue = "0";
        this.customerName = "";
        this.mobileNumber = "";
        this.emailAddress = "";
        this.address = "";
        this.city = "";
        this.pincode = "";
        this.preferredDate = "";
        this.submitEnabled = true;
        this.comments = "";
        // Unlike the other numeric defaults, this one starts as "0.0".
        this.estimatedValue = "0.0";
        this.saveAppointmentRequest = new SaveAppointmentRequest();
    }

    /**
     * Copies the content at uri into the app cache as IMG_yyyyMMdd_HHmmss plus an extension from
     * the MIME type. There is no extension when the type is unknown. Two copies in the same second
     * with the same extension share one name. In that case createNewFile returns false and the
     * second copy writes over the first. A copy that fails midway is deleted and null returned.
     */
    public final File copyUriToCacheFile(Context context, Uri uri) {
        try {
            String mimeType = context.getContentResolver().getType(uri);
            // For image/jpeg MimeTypeMap gives "jpg"; a null or unknown type gives null, so the
            // name gets no extension.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            // Uses the default locale and time zone, with only second precision.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            Intrinsics.checkNotNullExpressionValue(timeStamp, "format(...)");
            // For a jpeg this is IMG_, the 15-character stamp, then .jpg.
            String str = "IMG_" + timeStamp + (extension != null ? "." + extension : "");
            File file = new File(context.getCacheDir(), str);
            file.createNewFile();
            // Both streams close when the block ends, the input first; an exception from opening
            // the input, such as FileNotFoundException, lands in the catch below.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                 InputStream input = context.getContentResolver().openInputStream(uri)) {
                // A null stream leaves the file empty, and that empty file is still returned.
                if (input != null) {
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int bytesRead = input.read(buffer);
                        // read returns -1 at the end of the stream; the <= 0 test also ends the
                        // loop on a zero-length read.
                        if (bytesRead <= 0) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                }
                fileOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                return null;
            }
            return file;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns false for a null or empty email on the repository's user, and otherwise the result
     * of InputValidator.isValidEmail; the form's emailAddress field is not consulted.
     */
    public final boolean hasValidEmail() {
        boolean isValid;
        boolean result;
        String email = this.userRepository.user.getEmail();
        if (email == null || email.length() == 0) {
            result = false;
        } else {
            if (!InputValidator.isValidEmail(email)) {
                isValid = false;
            } else {
                isValid = true;
            }
            result = isValid;
        }
        return result;
    }

    // Lets checked exceptions (such as from file creation) escape without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
