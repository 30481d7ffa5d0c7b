package com.telmefen.imuthootwear;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.telmefen.imuthootwear.ui.MainActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.device.KeyStoreStandIn;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * Test helper: the backend stand-in on a free loopback port with the app's base URL pointed at it, the key
 * store stand-in, the phone's side of pairing (its sign-in tokens sent as the data item that the phone writes)
 * and starting MainActivity as the launcher does.
 */
public final class WatchApp {
    public final StubServer server;
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private WatchApp(StubServer server) {
        this.server = server;
    }

    public static WatchApp start() throws IOException {
        KeyStoreStandIn.install();
        StubServer server = StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        return new WatchApp(server);
    }

    /**
     * Ends the activities and runs what they left on the main thread before the server stops: Compose's main
     * dispatcher keeps a pending dispatch for good once Robolectric drops it at the end of a test.
     */
    public void stop() {
        for (ActivityController<MainActivity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        server.stop();
    }

    /** The customer of the data file with that user name. */
    public State.Customer customer(String username) {
        return server.state.byUsername(username);
    }

    /** A phone sign-in of the customer: the app token and secure token that the server issues. */
    public String[] phoneSignIn(String username) {
        return server.state.issueTokens(customer(username));
    }

    public MainActivity launch() {
        return start(Robolectric.buildActivity(MainActivity.class));
    }

    private MainActivity start(ActivityController<MainActivity> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    /** The activity that {@code activity} started last (MainActivity restarting itself), started. */
    public MainActivity next(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("the activity started nothing");
        }
        return start(Robolectric.buildActivity(MainActivity.class, intent));
    }

    /** MainActivity on Home: the watch paired by the phone after the customer's phone sign-in. */
    public MainActivity pairedHome(String username) {
        MainActivity welcome = launch();
        new WearScreen(welcome).awaitText("Connect phone");
        String[] tokens = phoneSignIn(username);
        welcome.onDataChanged(phoneData(tokens[0], tokens[1], "7150"));
        MainActivity home = next(welcome);
        new WearScreen(home).awaitText("My Gold Loans");
        return home;
    }

    /** The phone's data item that pairs the watch: the session of the phone's sign-in and the gold rate. */
    public static DataEventBuffer phoneData(String appToken, String secureToken, String goldRate) {
        PutDataMapRequest request = PutDataMapRequest.create("/user_data/1");
        request.getDataMap().putString("app_token", appToken);
        request.getDataMap().putString("app_version", "v4.3.1");
        request.getDataMap().putString("channel_id", "1");
        request.getDataMap().putString("device_id", "watch_test");
        request.getDataMap().putString("os", "android");
        request.getDataMap().putString("os_version", "35");
        request.getDataMap().putString("secure_token", secureToken);
        request.getDataMap().putString("gold_rate", goldRate);
        PutDataRequest put = request.asPutDataRequest();
        DataItem item = new Item(put.getUri(), put.getData());
        Buffer buffer = allocate(Buffer.class);
        buffer.events = Collections.singletonList(new Event(item));
        return buffer;
    }

    /**
     * The buffer that the data layer hands to onDataChanged. Its constructor needs Play services' DataHolder,
     * whose bytecode the JVM's verifier refuses, so the test buffer is made without running it.
     */
    static class Buffer extends DataEventBuffer {
        List<DataEvent> events;

        Buffer() {
            super(null);
        }

        @Override
        public Iterator<DataEvent> iterator() {
            return events.iterator();
        }

        @Override
        public int getCount() {
            return events.size();
        }
    }

    private static <T> T allocate(Class<T> type) {
        try {
            Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static final class Item implements DataItem {
        private final Uri uri;
        private byte[] data;

        Item(Uri uri, byte[] data) {
            this.uri = uri;
            this.data = data;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public DataItem setData(byte[] data) {
            this.data = data;
            return this;
        }

        @Override
        public Map<String, DataItemAsset> getAssets() {
            return Collections.emptyMap();
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public DataItem freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    }

    private static final class Event implements DataEvent {
        private final DataItem item;

        Event(DataItem item) {
            this.item = item;
        }

        @Override
        public int getType() {
            return DataEvent.TYPE_CHANGED;
        }

        @Override
        public DataItem getDataItem() {
            return item;
        }

        @Override
        public DataEvent freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    }
}
