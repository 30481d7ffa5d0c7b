package com.telmefen.imuthoot.ui.myloans;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.ui.PaymentGatewayFragment;
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsFragment;
import com.weipl.checkout.WLCheckoutActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import di.AppComponent;
import stubs.server.State;
import stubs.server.StubServer;

/** Test helper of the my-loans screens: a signed-in customer of the stand-in server and the hub as the post-login home opens it. */
final class MyLoansTestSupport {
    private MyLoansTestSupport() {
    }

    /** Signs the customer in as a finished sign-in leaves it: the user with their profile and a session the server issued. */
    static void signIn(StubServer server, String customerId) {
        State.Customer c = server.state.byCustomerId(customerId);
        String[] tokens = server.state.issueTokens(c);
        User user = new User(c.first_name, c.last_name, c.email, null, c.mobile_number, c.muthoot_id, null, null,
                c.uuid, c.customer_id, c.unit_code, "1", "0", "0", 0.0, null);
        // The profile the sign-in fetched (api/customer-profile): its KYC decides renewals and top-ups.
        user.setProfile(new com.google.gson.Gson().fromJson(c.profile, com.telmefen.imuthoot.data.api.response.Profile.class));
        ((AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent())
                .userRepositoryProvider.get().saveSession(user, tokens[0], tokens[1], null);
    }

    /** The hub, opened on a tab by its loan type (the post-login home's extra), or on the default tab. */
    static MyLoansActivity open(Integer loanType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLoansActivity.class);
        if (loanType != null) {
            intent.putExtra("loan_type", loanType.intValue());
        }
        return Robolectric.buildActivity(MyLoansActivity.class, intent).setup().get();
    }

    /** Lays the screen out so that lists bind their rows. */
    static void layout(MyLoansActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Chooses a gateway on the payment options and pays: the gateway screen opened for its answer. */
    static ShadowActivity.IntentForResult payWith(MyLoansActivity activity, String gateway) {
        PaymentGatewayFragment options = (PaymentGatewayFragment) activity.getCurrentFragment();
        StubBackend.advance(0);
        for (int i = 0; i < options.binding.gatewayList.getChildCount(); i++) {
            View radio = options.binding.gatewayList.getChildAt(i).findViewById(R.id.radio_gateway);
            if (radio != null && gateway.equals(radio.getTag())) {
                radio.performClick();
            }
        }
        options.binding.payButton.performClick();
        idleUntil(activity, () -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        return Shadows.shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The customer leaves the gateway screen without paying: its answer goes back to the hub. */
    static void leaveGateway(MyLoansActivity activity, ShadowActivity.IntentForResult opened) {
        PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, opened.intent).setup().get();
        gateway.onBackPressed();
        Shadows.shadowOf(activity).receiveResult(opened.intent, Shadows.shadowOf(gateway).getResultCode(), Shadows.shadowOf(gateway).getResultIntent());
    }

    /**
     * The customer pays on Worldline's checkout, set paid by the test (it confirms the payment to the server), after
     * the app's start preloaded it (behind the splash's integrity gate, as its passing branch does); the answer goes back to the hub.
     */
    static void payOnWorldline(MyLoansActivity activity, ShadowActivity.IntentForResult opened) {
        StubBackend.preloadCheckout();
        WLCheckoutActivity.outcome = new String[] {"0300", "0300|paid"};
        try {
            PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, opened.intent).setup().get();
            Robolectric.buildActivity(WLCheckoutActivity.class, Shadows.shadowOf(gateway).getNextStartedActivity()).setup();
            Shadows.shadowOf(activity).receiveResult(opened.intent, Shadows.shadowOf(gateway).getResultCode(), Shadows.shadowOf(gateway).getResultIntent());
        } finally {
            WLCheckoutActivity.outcome = null;
        }
    }

    /** The row of the gold loans list at that position, once the list shows that many. */
    static View loanRow(MyLoansActivity activity, int count, int position) {
        idleUntil(activity, () -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == count);
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(position);
    }

    /** Back from a screen the loan's details opened: the details show again and the customer stays there. */
    static void backToDetails(MyLoansActivity activity) {
        activity.onBackPressed();
        idleUntil(activity, () -> true);
        org.junit.Assert.assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof GoldLoanDetailsFragment);
    }

    static void idleUntil(MyLoansActivity activity, java.util.function.BooleanSupplier condition) {
        StubBackend.idleUntil(() -> {
            layout(activity);
            try {
                return condition.getAsBoolean();
            } catch (NullPointerException e) {
                // A view of the condition is not there yet (the next screen is still being built).
                return false;
            }
        });
    }
}
