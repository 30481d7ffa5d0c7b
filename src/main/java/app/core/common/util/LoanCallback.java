package app.core.common.util;

import io.reactivex.observers.DisposableObserver;
import shared.app.core.data.remote.model.ApiError;

/**
 * The older generation's Rx observer: each item goes to onSuccess, a failure reaches onError as an
 * ApiError, and the end of the stream to onComplete. Subclasses override what they need.
 */
public class LoanCallback<T> extends DisposableObserver<T> {
    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable throwable) {
        onError(ApiError.from(throwable));
    }

    // The screens override these under several names: each passes on to the next.
    public void onSuccess(T t) {
        onResult(t);
    }

    public void onResult(T t) {
        onNextItem(t);
    }

    public void onNextItem(T t) {
    }

    public void onError(ApiError error) {
        onFailure(error);
    }

    public void onFailure(ApiError error) {
        onApiError(error);
    }

    public void onApiError(ApiError error) {
    }

    @Override
    public void onComplete() {
    }
}
