package com.telmefen.imuthoot;

import android.content.Intent;

import androidx.collection.b_2;
import androidx.collection.g_2;

import com.telmefen.imuthoot.ui.homeprelogin.HomePreLoginActivity;

import core.AppLifecycleCallbacks;

import j.D_2;
import j.q_2;

import java.lang.ref.WeakReference;

public final class MuthootApplication extends Hilt_MuthootApplication {

    public static MuthootApplication instance;
    public boolean initialized = false;

    /**
     * Starts HomePreLoginActivity as the only task. 32768 is FLAG_ACTIVITY_CLEAR_TASK and
     * 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when starting from the application
     * context.
     */
    public final void navigateToHomePreLogin() {
        Intent newAct= new Intent(getApplicationContext(), HomePreLoginActivity.class);
        newAct.addFlags(32768);
        newAct.addFlags(268435456);
        getApplicationContext().startActivity(newAct);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // instance stays null until super.onCreate has returned.
        instance = this;
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
        // Sets the default mode to 1 and reapplies it to every live delegate.
        if (q_2.b != 1) {
            q_2.b = 1;
            synchronized (q_2.h) {
                g_2 delegates = q_2.g;
                b_2 iterator = new b_2(delegates);
                while (iterator.hasNext()) {
                    // Entries whose referent has been collected give null and are skipped.
                    q_2 delegate = (q_2) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((D_2) delegate).m(true, true);
                    }
                }
            }
        }
    }
}
