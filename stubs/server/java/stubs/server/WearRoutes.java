/*
 * Part of the backend stand-in (see StubServer): a loan's details, as the watch app asks for them (the phone app's
 * request of the same name agrees), computed from the customers' loans in the state; and the watch app's body
 * cipher (AES-CBC under its fixed IV, with the key that each request sends).
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.State.Customer;
import stubs.server.StubServer.Reply;

public final class WearRoutes implements Routes {
    static final String KEY_HEADER = "key";
    private static final byte[] IV = Base64.getDecoder().decode("QXg3QldKbm9zOXIwWkhZSA==");

    @Override
    public void register(StubServer server) {
        // The gold loans list (api/loans-list) is PostLoginRoutes', the phone's request of the same name.
        // One of the customer's loans, found by its advance id and number, with what is payable on the business date.
        server.route("api/loan-details", call -> {
            Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            for (JsonObject loan : c.loans) {
                if (text(loan, "advance_id").equals(call.str("loan_advanceid"))
                        && String.valueOf(PostLoginRoutes.loanSerial(text(loan, "loan_number"))).equals(call.str("loan_number"))) {
                    Map<String, Object> details = details(c, loan, LocalDate.parse(text(call.state.file.getAsJsonObject("postlogin"),
                            "business_date")));
                    // What an InstaOD loan can still draw: the room its gold leaves over the principal.
                    details.put("odg_balance_amount", (double) MyLoansRoutes.topupAllowed(call.state, loan));
                    return Reply.ok(details);
                }
            }
            return Reply.fail("No such loan");
        });
    }

    /**
     * A loan's details on the business date: the outstanding principal, the interest due on it since interest was
     * last paid (as the loans list computes it) and the loan's charges; a gold loan is repaid at once, so it has no
     * EMI (investment type 2).
     */
    static Map<String, Object> details(Customer c, JsonObject loan, LocalDate today) {
        long principal = Math.round(loan.get("outstanding_amount").getAsDouble());
        long interest = PostLoginRoutes.goldInterestDue(loan, today);
        long charges = loan.has("charges") ? Math.round(loan.get("charges").getAsDouble()) : 0;
        double amount = loan.get("loan_amount").getAsDouble();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("cash_pmt_allowed", 0.0);
        out.put("customerid", Integer.parseInt(c.customer_id));
        out.put("emi_amount", 0L);
        out.put("expiry_date", text(loan, "expiry_date"));
        out.put("int_computed_date", today.toString());
        out.put("interest_paid", 0L);
        out.put("interest_paid_upto", text(loan, "interest_paid_upto"));
        out.put("loan_advanceid", Long.parseLong(text(loan, "advance_id")));
        out.put("loan_amount", amount);
        out.put("loan_date", text(loan, "loan_date"));
        out.put("is_pan_verified", 0);
        out.put("cashbackoffervalue", 0);
        out.put("deduct_amount", 0.0);
        out.put("loan_number", PostLoginRoutes.loanSerial(text(loan, "loan_number")));
        out.put("loan_tenure", (int) ChronoUnit.MONTHS.between(LocalDate.parse(text(loan, "loan_date")),
                LocalDate.parse(text(loan, "expiry_date"))));
        out.put("net_weight", loan.get("net_weight").getAsDouble());
        out.put("odg_balance_amount", 0.0);
        out.put("odg_min_interest", 0.0);
        out.put("payable_charges", charges);
        out.put("payable_interest", interest);
        out.put("payable_principal", principal);
        out.put("period_type", 1);
        out.put("principal_paid", Math.round(amount) - principal);
        out.put("printing_name", c.first_name + " " + c.last_name);
        out.put("ptype_short_name", text(loan, "loan_number").split("-")[0]);
        out.put("schemeid", 1);
        out.put("trans_mode", 1);
        out.put("unit_code", text(loan, "unit_code"));
        out.put("unit_name", text(loan, "unit_name"));
        out.put("interest_after_waiver", (double) interest);
        out.put("minimumamountdue", (int) interest);
        out.put("plcashbackamount", 0);
        out.put("investment_type", 2);
        return out;
    }

    /** The watch app's request body: Base64 of AES-CBC (PKCS5) under its fixed IV with the request's key. */
    static String decrypt(String body, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(body.trim())),
                StandardCharsets.UTF_8);
    }

    /** The answer to the watch app, encrypted the same way as its request. */
    static String encrypt(String json, String key) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key)
                    .doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
