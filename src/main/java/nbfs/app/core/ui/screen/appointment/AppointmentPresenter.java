/*
 * Validates the appointment form, reporting each bad field by index with its error string, and
 * opens the preview only when every field passes. submit then books the appointment and shows a
 * success dialog carrying the server's status.
 */
package nbfs.app.core.ui.screen.appointment;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.collection.ArrayMap;

import com.telmefen.imuthoot.R;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.BookAppointmentRequest;
import in.lantalor.genericnbfsapp.data.model.BookAppointment;
import in.lantalor.genericnbfsapp.ui.activity.appointment.AppointmentActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Book a branch appointment: holds the appointment across the form and its preview, checks the
 * form (field keys 0 to 5: name, email, mobile, branch, date, time) and sends it to the server.
 */
public class AppointmentPresenter {
    private final AppointmentActivity view;
    private final NbfsAccountsApi api;
    private final UserSession session;
    /**
     * One instance lasts the presenter's life, and getAppointment hands out this same object, so
     * whatever the screen writes into it is shared across the form and the preview.
     */
    private final BookAppointment appointment = new BookAppointment();

    public AppointmentPresenter(AppointmentActivity view, NbfsAccountsApi api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public BookAppointment getAppointment() {
        return appointment;
    }

    /** The form's errors go back to it; a complete form opens the preview. */
    public void save(BookAppointment filled) {
        // Keys are field indexes and values are string resource ids. Every failing field is
        // collected, not just the first.
        ArrayMap<Integer, Integer> errors = new ArrayMap<>();
        // A name of only spaces, such as three blanks, fails through trim.
        if (TextUtils.isEmpty(filled.name) || filled.name.trim().isEmpty()) {
            errors.put(0, R.string.nbfs_error_name);
        }
        if (TextUtils.isEmpty(filled.email) || !Patterns.EMAIL_ADDRESS.matcher(filled.email).matches()) {
            errors.put(1, R.string.nbfs_error_email);
        }
        // Null is checked first because String.matches needs a non-null receiver. The pattern
        // wants exactly ten digits starting with 6 to 9, so 9876543210 passes while 5876543210 and
        // 987654321 fail.
        if (filled.mobile == null || !filled.mobile.matches("[6-9][0-9]{9}")) {
            errors.put(2, R.string.nbfs_error_mobile);
        }
        if (TextUtils.isEmpty(filled.branch)) {
            errors.put(3, R.string.nbfs_error_branch);
        }
        if (TextUtils.isEmpty(filled.date)) {
            errors.put(4, R.string.nbfs_error_date);
        }
        if (TextUtils.isEmpty(filled.time)) {
            errors.put(5, R.string.nbfs_error_time);
        }
        if (!errors.isEmpty()) {
            // The error map goes to the screen through setTimeSlots, and the return keeps the
            // preview from opening.
            view.setTimeSlots(errors);
            return;
        }
        view.showPreviewFragment();
    }

    public void submit(BookAppointment filled) {
        BookAppointmentRequest request = BookAppointmentRequest.GetBookAppointmentRequest(filled);
        api.bookAppointment(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<BookAppointment>() {
                    @Override
                    public void onSuccess(BookAppointment booked) {
                        // Only the status is taken from the server's reply; the rest of the dialog
                        // shows what the user entered.
                        filled.status = booked.status;
                        view.showSuccessDialog(filled);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.showLoadError(error.getMessage());
                    }
                });
    }
}
