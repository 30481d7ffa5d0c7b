package app.nbfs.core.util;

import io.reactivex.observers.DisposableObserver;

/**
 * The offers screens' Rx observer: the screens override onNext, onError and onComplete
 * themselves (and call up to these, which do nothing).
 */
public class LoanCallback<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
