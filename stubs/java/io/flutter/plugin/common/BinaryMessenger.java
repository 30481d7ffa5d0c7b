/*
 * Stand-in for the Flutter embedding's BinaryMessenger: where a MethodChannel sends its calls.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, String method, Object arguments);
}
