/*
 * Hands out the success and failure activity this module was constructed with, returning the same
 * instance on every call.
 */
package lib.nbfs.app.di.module.success;

import in.lantalor.genericnbfsapp.ui.activity.success.SuccessFailureActivity;

public class SuccessFailureModule {
    private final SuccessFailureActivity activity;

    public SuccessFailureModule(SuccessFailureActivity activity) {
        this.activity = activity;
    }

    public SuccessFailureActivity provideActivity() {
        return activity;
    }
}
