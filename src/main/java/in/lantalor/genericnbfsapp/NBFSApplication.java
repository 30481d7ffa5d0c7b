/*
 * Application object that builds the Dagger application graph at startup and hands out a per-user
 * subgraph from it. onCreate creates appComponent and initialises AuthSettings and Firebase
 * Analytics. createUserComponent and createGuestComponent then derive userComponent from
 * appComponent with plus, so neither may run before onCreate. Static fields hold the application
 * context and the flags that openHome and restartWithClearedUser set before relaunching
 * HomeActivity as a fresh task.
 */
package in.lantalor.genericnbfsapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDexApplication;

import app.core.common.util.AuthSettings;

import com.google.firebase.analytics.FirebaseAnalytics;

import nbfs.core.app.AppComponent;
import nbfs.core.app.ApplicationModule;
import nbfs.core.app.DaggerAppComponent;
import nbfs.core.app.user.UserComponent;
import nbfs.core.app.user.UserModule;

import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;

public class NBFSApplication extends MultiDexApplication {
    /**
     * Set to "clearUserDetails" by restartWithClearedUser; starts as an empty string.
     */
    public static String lastAction = "";
    /**
     * Set by getInstance to the application context of the context passed in. openHome and restartWithClearedUser
     * start activities from it, so getInstance must have been called first.
     */
    public static Context appContext;
    public static String pendingValue = "";
    /**
     * Set true by openHome before HomeActivity is started; nothing in this class resets it.
     */
    public static boolean homeRequested = false;

    /**
     * Null until onCreate builds it; every user or guest component is created from it.
     */
    public AppComponent appComponent;
    /**
     * Replaced on each createUserComponent or createGuestComponent call. getUserComponent fills it
     * with a guest component while it is still null.
     */
    public UserComponent userComponent;
    public boolean guest;

    public static NBFSApplication getInstance(Context context) {
        NBFSApplication.appContext = context.getApplicationContext();
        // The cast holds only while this class is the application class declared for the app. Each
        // call also refreshes appContext as a side effect.
        return (NBFSApplication) context.getApplicationContext();
    }

    public static NBFSApplication get(Context context) {
        return getInstance(context);
    }

    public static void openHome() {
        homeRequested = true;
        Intent intent = new Intent(appContext, HomeActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. NEW_TASK is also required because
        // appContext is not an activity. Together they drop the back stack and start HomeActivity
        // at its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public static void restartWithClearedUser() {
        // Unlike openHome, this leaves homeRequested unchanged and records the action in
        // lastAction instead.
        lastAction = "clearUserDetails";
        Intent intent = new Intent(appContext, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public UserComponent createUserComponent(User userDetails) {
        // Assigns and returns in one step, so the new component immediately replaces any previous
        // user or guest one.
        return userComponent = appComponent.plus(new UserModule(userDetails));
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }


    public UserComponent getUserComponent() {
        // Falls back lazily to a guest user when no user component exists yet, so callers get a
        // component once appComponent is built.
        if (userComponent == null) {
            userComponent = createGuestComponent();
        }
        return userComponent;
    }

    public boolean getGuest() {
        return guest;
    }

    public UserComponent createGuestComponent() {
        return userComponent = appComponent.plus(new UserModule(User.GetGuestUser()));
    }

    public void setGuest(boolean value) {
        guest = value;
    }

    public void savePushToken(String token) {
        // Stored under the key push_token in the default shared preferences. apply writes
        // asynchronously without reporting failure.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        sharedPreferences.edit().putString("push_token", token).apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must be built before any component factory runs, since createUserComponent,
        // createGuestComponent and getUserComponent all call plus on it.
        appComponent = DaggerAppComponent.builder().applicationModule(new ApplicationModule(this)).build();
        AuthSettings.init(this);

        FirebaseAnalytics.getInstance(this);
    }

    /** The application graph under the name the offers screen calls it by. */
    public nbfs.core.app.ApplicationsGraph getApplicationComponent() {
        // The method reference implements ApplicationsGraph, so each call on the returned object
        // reads appComponent at that moment.
        return this::getAppComponent;
    }
}
