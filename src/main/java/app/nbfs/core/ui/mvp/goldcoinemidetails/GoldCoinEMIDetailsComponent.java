/*
 * Declares the hook that fills a GoldCoinEMIDetailsActivity's dependencies when it is handed that
 * activity.
 */
package app.nbfs.core.ui.mvp.goldcoinemidetails;

import in.lantalor.genericnbfsapp.ui.activity.goldcoinemidetails.GoldCoinEMIDetailsActivity;

public interface GoldCoinEMIDetailsComponent {
    void inject(GoldCoinEMIDetailsActivity activity);
}
