/*
 * Sends the user profile screen's requests and routes each reply to a screen method. Every request
 * goes through call, which unwraps the answer's data and runs the work on an IO thread. On the
 * main thread it then passes either the data or the error message to one of two consumers. A
 * detail change takes two calls: updateDetails asks for an OTP, then saveDetails sends the details
 * carrying that OTP.
 */
package app.core.base.ui.activity.profile;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.ChangePasswordRequest;
import in.lantalor.genericnbfsapp.data.api.request.UserProfileRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.model.ChangePassword;
import in.lantalor.genericnbfsapp.data.model.EditUserDetails;
import in.lantalor.genericnbfsapp.data.model.UserProfile;
import in.lantalor.genericnbfsapp.ui.activity.userprofile.UserProfileActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * The user profile screen's calls: the profile with its scores, a change of email or mobile number
 * (first an OTP is sent, then the details are saved with it) and a change of password.
 */
public class UserProfilePresenter {
    private final UserProfileActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    public UserProfilePresenter(UserProfileActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /** The profile goes onto the saved user, then the tabs show it. */
    public void fetchProfile(String uuid) {
        // The profile is applied to the screen before the tabs are built. A failure goes to
        // onLoyaltyError instead.
        call(api.userProfile(NbfsApiService.request(session, view, UserProfileRequest.GetUserProfileRequest(uuid))),
                profile -> {
                    view.updateUserProfile(profile);
                    view.setupTabs();
                }, view::onLoyaltyError);
    }

    /** Asks for an OTP for the change: only what changed is sent. */
    public void updateDetails(String uuid, String email, String mobile, boolean emailChanged, boolean mobileChanged) {
        EditUserDetails details = new EditUserDetails();
        details.uuid = uuid;
        // An unchanged field is sent as null; for example, changing only the email sends
        // mobile_number as null.
        details.email = emailChanged ? email : null;
        details.mobile_number = mobileChanged ? mobile : null;
        call(api.editUserDetails(NbfsApiService.request(session, view, details)), view::onUserDetailsEdited, view::onUpdateError);
    }

    /** The change with its OTP. */
    public void saveDetails(EditUserDetails details) {
        // The saved answer is ignored; the screen is only told that the update finished.
        call(api.editUserDetails(NbfsApiService.request(session, view, details)), saved -> view.onProfileUpdated(), view::onUpdateError);
    }

    public void changePassword(String uuid, String newPassword, String oldPassword) {
        // Failures here go to onDetailsError, not onUpdateError.
        call(api.changePassword(NbfsApiService.request(session, view,
                ChangePasswordRequest.GetChangePasswordRequest(uuid, newPassword, oldPassword))), view::onPasswordChanged, view::onDetailsError);
    }

    /**
     * T is the data inside APIResponse. A failure is reduced to its message string before it
     * reaches failed.
     */
    private <T> void call(Observable<APIResponse<T>> answer, Consumer<T> next, Consumer<String> failed) {
        answer.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<T>() {
                    @Override
                    public void onSuccess(T response) {
                        accept(next, response);
                    }

                    @Override
                    public void onError(ApiError error) {
                        accept(failed, error.getMessage());
                    }
                });
    }

    /**
     * RxJava's Consumer.accept may throw any Exception, so a failure inside a screen handler is
     * rethrown wrapped in an IllegalStateException.
     */
    private static <T> void accept(Consumer<T> consumer, T value) {
        try {
            consumer.accept(value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
