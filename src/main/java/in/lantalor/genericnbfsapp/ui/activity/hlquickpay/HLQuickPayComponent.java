/*
 * Declares the injection point that fills the first home-loan quick pay screen.
 */
package in.lantalor.genericnbfsapp.ui.activity.hlquickpay;

public interface HLQuickPayComponent {
    void inject(HLQuickPayActivity activity);
}
