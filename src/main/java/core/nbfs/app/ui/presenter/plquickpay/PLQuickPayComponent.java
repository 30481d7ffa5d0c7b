/*
 * Exposes one injection method, which fills PLQuickPayActivity's fields.
 */
package core.nbfs.app.ui.presenter.plquickpay;

import in.lantalor.genericnbfsapp.ui.activity.plquickpay.PLQuickPayActivity;

public interface PLQuickPayComponent {
    void inject(PLQuickPayActivity activity);
}
