package in.lantalor.genericnbfsapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Runs the older generation's Rx work on the test thread, then lets the main looper catch up. */
public final class NbfsTestSupport {
    private NbfsTestSupport() {
    }

    public static void syncRx() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper()));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
