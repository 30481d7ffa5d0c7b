/*
 * Declares the hook that fills a GoldCoinEmiPayActivity's dependencies when it is handed that
 * activity.
 */
package app.nbfs.core.ui.mvp.goldcoinemi;

import in.lantalor.genericnbfsapp.ui.activity.goldcoinemi.GoldCoinEmiPayActivity;

public interface GoldCoinEmiPayComponent {
    void inject(GoldCoinEmiPayActivity activity);
}
