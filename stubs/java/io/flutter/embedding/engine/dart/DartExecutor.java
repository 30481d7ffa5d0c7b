/*
 * Stand-in for the Flutter embedding's DartExecutor. It records the entrypoint and the messages that
 * the app sends towards Dart; no Dart VM runs.
 */
package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    private DartEntrypoint entrypoint;
    private final List<String> sent = new ArrayList<>();

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        this.entrypoint = entrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    @Override
    public void send(String channel, String method, Object arguments) {
        sent.add(channel + "#" + method + ":" + arguments);
    }

    /** What was sent, as "channel#method:arguments". */
    public List<String> getSentMessages() {
        return sent;
    }

    public static class DartEntrypoint {
        public final String function;

        public DartEntrypoint(String function) {
            this.function = function;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
