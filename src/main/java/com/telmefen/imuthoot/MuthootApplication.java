package com.telmefen.imuthoot;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import core.AppLifecycleCallbacks;

public final class MuthootApplication extends Hilt_MuthootApplication {

    public static MuthootApplication instance;
    public boolean initialized = false;

    /**
     * Starts HomePreLoginActivity as the only task. FLAG_ACTIVITY_NEW_TASK is required when starting
     * from the application context.
     */
    public final void navigateToHomePreLogin() {
        Intent newAct= new Intent().setClassName(getApplicationContext(), "com.telmefen.imuthoot.ui.homeprelogin.HomePreLoginActivity");
        newAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        newAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(newAct);
    }

    /** The application's context, for work that outlives a screen (the my-loans reminders). */
    public static android.content.Context appContext() {
        return instance.getApplicationContext();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // instance stays null until super.onCreate has returned.
        instance = this;
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
        // Sets the default mode to 1 (MODE_NIGHT_NO) and reapplies it to every live delegate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
