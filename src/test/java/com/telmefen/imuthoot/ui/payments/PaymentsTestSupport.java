package com.telmefen.imuthoot.ui.payments;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.telmefen.imuthoot.data.model.User;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import dagger.hilt.internal.GeneratedComponentManager;
import di.AppComponent;
import repository.UserRepository;
import stubs.server.State;
import stubs.server.StubServer;

/** Test helper of the payment screens: a signed-in customer of the stand-in server, and what a screen showed. */
final class PaymentsTestSupport {
    private PaymentsTestSupport() {
    }

    static AppComponent component() {
        return (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** Signs the customer in as a finished sign-in would leave it: the user and a session the server issued. */
    static UserRepository signIn(StubServer server, String customerId) {
        State.Customer c = server.state.byCustomerId(customerId);
        String[] tokens = server.state.issueTokens(c);
        User user = new User(c.first_name, c.last_name, c.email, null, c.mobile_number, c.muthoot_id, null, null,
                c.uuid, c.customer_id, c.unit_code, "1", "0", "0", 0.0, null);
        UserRepository repository = component().userRepositoryProvider.get();
        repository.saveSession(user, tokens[0], tokens[1], null);
        return repository;
    }

    static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The loan of that number as the server keeps it. */
    static com.google.gson.JsonObject loan(StubServer server, String number) {
        for (State.Customer c : server.state.customers) {
            for (com.google.gson.JsonObject loan : c.loans) {
                if (number.equals(loan.get("loan_number").getAsString())) {
                    return loan;
                }
            }
        }
        return null;
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }
}
