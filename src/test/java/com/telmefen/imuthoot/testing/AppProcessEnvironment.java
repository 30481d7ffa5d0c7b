package com.telmefen.imuthoot.testing;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.weipl.checkout.WLCheckoutActivity;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.pluginapi.config.ConfigurationStrategy;

/**
 * Robolectric's test environment for the phone module (chosen by {@link Spec}, a Robolectric plugin named in
 * src/test/resources-phone/META-INF/services): each test starts as a new process of the app does. The manifest's
 * content providers are installed before the application's onCreate, as Android does (Robolectric's own step, off
 * by default), so the app's start-up providers (androidx.startup's InitializationProvider with WorkManager's
 * initializer, FirebaseInitProvider) set WorkManager and Firebase up. One JVM runs all the tests, and these libraries
 * keep their process-wide instances in static fields: before each test's application is created, the last test's are
 * dropped (its WorkManager's threads and database closed, the checkout's preload undone), so that the app's start-up
 * sets them up for this one.
 */
public class AppProcessEnvironment extends AndroidTestEnvironment {
    /** Hands Robolectric this environment in place of its default one. */
    public static final class Spec extends AndroidSandbox.TestEnvironmentSpec {
        public Spec() {
            super(AppProcessEnvironment.class);
        }
    }

    public AppProcessEnvironment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
            ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
        super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
        setInstallContentProviders(true);
    }

    @Override
    public void setUpApplicationState(String tmpDirName, ConfigurationStrategy.Configuration configuration, AndroidManifest appManifest) {
        WorkManagerImpl last = WorkManagerImpl.getInstance();
        if (last != null) {
            // Its task thread may still be opening the database (the start-up's force-stop check): the database is
            // closed only once both executors have stopped, or the close and that open wait on each other for ever.
            if (shutDown(last.getConfiguration().getExecutor()) & shutDown(last.getConfiguration().getTaskExecutor())) {
                last.getWorkDatabase().close();
            }
        }
        clear(WorkManagerImpl.class, "sDelegatedInstance");
        clear(WorkManagerImpl.class, "sDefaultInstance");
        clear(AppInitializer.class, "sInstance");
        FirebaseApp.clearInstancesForTest();
        // The checkout's preload (the splash's or a payment test's) is process-wide: a new process starts without it.
        WLCheckoutActivity.c = false;
        WLCheckoutActivity.w0 = false;
        WLCheckoutActivity.e = null;
        WLCheckoutActivity.r = null;
        WLCheckoutActivity.token = null;
        super.setUpApplicationState(tmpDirName, configuration, appManifest);
        // A device's package manager names the app's process after its package; Robolectric leaves the name unset
        // from API 28 on, and WorkManager runs work only in the process of that name.
        android.content.pm.ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        if (info.processName == null) {
            info.processName = info.packageName;
        }
    }

    /** Stops the executor's threads and waits for the task each was running; true once they have all ended. */
    private static boolean shutDown(Executor executor) {
        if (!(executor instanceof ExecutorService)) {
            return true;
        }
        ExecutorService service = (ExecutorService) executor;
        service.shutdownNow();
        try {
            return service.awaitTermination(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    private static void clear(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
