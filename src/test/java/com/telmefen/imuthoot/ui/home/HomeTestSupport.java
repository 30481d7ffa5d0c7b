package com.telmefen.imuthoot.ui.home;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.data.model.User;

import org.robolectric.RuntimeEnvironment;

import di.AppComponent;
import repository.UserRepository;
import stubs.server.State;
import stubs.server.StubServer;

/** Test helper of the home tests: the app's session, and a customer signed in on the stand-in server. */
public final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /** The app's one UserRepository (the application component's). */
    public static UserRepository repository() {
        MuthootApplication app = (MuthootApplication) RuntimeEnvironment.getApplication();
        return ((AppComponent) app.generatedComponent()).userRepositoryProvider.get();
    }

    /** Signs the customer in as a sign-in would leave it: tokens the server issued, the user with the given fields. */
    public static State.Customer signIn(StubServer server, String username, JsonObject fields) {
        State.Customer customer = server.state.byUsername(username);
        String[] tokens = server.state.issueTokens(customer);
        fields.addProperty("uuid", customer.uuid);
        User user = new com.google.gson.Gson().fromJson(fields, User.class);
        repository().saveSession(user, tokens[0], tokens[1], null);
        return customer;
    }
}
