/*
 * Part of the backend stand-in (see StubServer): one implementation per part of the program adds
 * its endpoints.
 */
package stubs.server;

public interface Routes {
    void register(StubServer server);
}
