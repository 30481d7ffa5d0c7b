/*
 * Declares the injection entry point that fills a SplashActivity's dependencies.
 */
package lib.nbfs.app.di.module.splash;

import in.lantalor.genericnbfsapp.ui.activity.splash.SplashActivity;

public interface SplashComponent {
    void inject(SplashActivity activity);
}
