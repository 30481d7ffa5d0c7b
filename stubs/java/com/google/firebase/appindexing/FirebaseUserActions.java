// Stand-in for Firebase App Indexing's FirebaseUserActions (the library is not served; the Google
// app that receives the reports is the device's). It keeps the actions that were ended, in order,
// instead of sending them.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUserActions {
    private static FirebaseUserActions instance;
    public final List<Action> ended = new ArrayList<>();

    public static synchronized FirebaseUserActions getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseUserActions();
        }
        return instance;
    }

    public Task<Void> end(Action action) {
        ended.add(action);
        return Tasks.forResult(null);
    }
}
