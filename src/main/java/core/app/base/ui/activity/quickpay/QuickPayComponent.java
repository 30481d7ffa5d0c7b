/*
 * Exposes one injection method, which fills QuickPayActivity's fields.
 */
package core.app.base.ui.activity.quickpay;

import in.lantalor.genericnbfsapp.ui.activity.quickpayloan.QuickPayActivity;

public interface QuickPayComponent {
    void inject(QuickPayActivity activity);
}
