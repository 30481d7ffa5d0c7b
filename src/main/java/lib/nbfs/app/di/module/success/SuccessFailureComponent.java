/*
 * Declares the injection entry point that fills a SuccessFailureActivity's dependencies.
 */
package lib.nbfs.app.di.module.success;

import in.lantalor.genericnbfsapp.ui.activity.success.SuccessFailureActivity;

public interface SuccessFailureComponent {
    void inject(SuccessFailureActivity activity);
}
