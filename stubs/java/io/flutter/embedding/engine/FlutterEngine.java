/*
 * Stand-in for the Flutter embedding's FlutterEngine (the EezyEMI module is a Flutter program that
 * is not part of this project). Only the members the app calls; no Dart code runs.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final NavigationChannel navigationChannel = new NavigationChannel();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    /** Releases the engine; the stand-in holds nothing to release. */
    public void destroy() {
    }

    /** Keeps the route the Flutter screen opens on. */
    public static class NavigationChannel {
        private String initialRoute;

        public void setInitialRoute(String route) {
            initialRoute = route;
        }

        public String getInitialRoute() {
            return initialRoute;
        }
    }
}
