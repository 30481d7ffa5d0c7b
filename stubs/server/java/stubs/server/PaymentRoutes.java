/*
 * Part of the backend stand-in (see StubServer): payments. Bill payment and eWire links,
 * UPI collect requests and their status (paid once the payer's stand-in approves), the personal-loan quick pay's OTP, and the home-loan quick pay (details checked against the
 * loan, OTP, loan dues, payment started and its status asked for). Payments are recorded in
 * State.payments by transaction id; a home or vehicle loan's is paid only by the gateway's confirmation
 * (gateway-payment, sent by the gateway's stand-in once a test set it paid), which books it on the loan.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import stubs.server.State.Customer;
import stubs.server.StubServer.Reply;

public final class PaymentRoutes implements Routes {
    /** Statuses of a recorded payment. */
    public static final String PENDING = "PENDING";
    public static final String SUCCESS = "SUCCESS";

    private static final AtomicLong NEXT_TXN = new AtomicLong(900001);
    /** The payer's UPI app (not rebuilt): it approves a collect request only once a test sets this. */
    public static boolean upiPayerApproves;

    @Override
    public void register(StubServer server) {
        // The bill-payment page of the customer with that mobile number.
        server.route("api/bill-payment", call -> {
            Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            if (!call.str("mobile").equals(c.mobile_number)) {
                return Reply.fail("Mobile number is not registered");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("bharat_pay_url", server.baseUrl() + "billpay?customer=" + c.customer_id);
            return Reply.ok(out);
        });
        // The eWire page of a campaign (1, 2 or 3) for the signed-in customer's mobile number.
        server.route("api/ewire", call -> {
            Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            String campaign = call.str("campaign_id");
            if (!campaign.equals("1") && !campaign.equals("2") && !campaign.equals("3")) {
                return Reply.fail("No such campaign");
            }
            if (!call.str("mobile").equals(c.mobile_number)) {
                return Reply.fail("Mobile number is not registered");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("ewire_url", server.baseUrl() + "ewire?campaign=" + campaign + "&customer=" + c.customer_id);
            return Reply.ok(out);
        });
        // The scratch card that came with a payment changes from one status to another (scratched).
        server.route("api/update-scratch-card-status", call -> {
            Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            String card = call.str("scratch_cards_tran_id");
            String key = "scratch-card:" + card;
            JsonObject record = call.state.payments.computeIfAbsent(key, k -> new JsonObject());
            String current = record.has("status") ? record.get("status").getAsString() : "0";
            if (card.isEmpty() || !current.equals(call.str("current_status")) || current.equals(call.str("status"))) {
                return Reply.fail("This scratch card can't be updated");
            }
            record.addProperty("status", call.str("status"));
            record.addProperty("customer_id", c.customer_id);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("voucher_no", "V" + card);
            out.put("accts_trans_headerid", State.sha256(key).substring(0, 10));
            out.put("status", "Scratch card updated");
            out.put("request_id", card);
            return Reply.ok(out);
        });
        // A UPI collect request to the customer's UPI id for a transaction; it waits for the payer.
        server.route("api/init-hypto-upi-pay", call -> {
            String upiId = call.str("upi_id");
            if (!upiId.matches("[A-Za-z0-9._-]{2,}@[A-Za-z]{2,}")) {
                return Reply.fail("Invalid UPI id");
            }
            double amount;
            try {
                amount = Double.parseDouble(call.str("amount"));
            } catch (NumberFormatException e) {
                return Reply.fail("Invalid amount");
            }
            String txn = call.str("transaction_id");
            if (txn.isEmpty() || amount <= 0) {
                return Reply.fail("Invalid transaction");
            }
            JsonObject payment = call.state.payments.computeIfAbsent(txn, k -> new JsonObject());
            payment.addProperty("transaction_id", txn);
            payment.addProperty("gateway", "UPI");
            payment.addProperty("upi_id", upiId);
            payment.addProperty("amount", amount);
            payment.addProperty("customerid", call.str("customerid"));
            payment.addProperty("status", PENDING);
            return Reply.ok(upi(payment));
        });
        server.route("api/hypto-status-check", call -> {
            JsonObject payment = call.state.payments.get(call.str("transaction_id"));
            if (payment == null || !payment.has("upi_id")) {
                return Reply.fail("No such transaction");
            }
            if (upiPayerApproves && PENDING.equals(payment.get("status").getAsString())) {
                payment.addProperty("status", SUCCESS);
            }
            return Reply.ok(upi(payment));
        });

        // Quick pay of SBL, BNPL and personal loans: the customers with a loan of that type whose loan
        // number, Muthoot id or mobile number (each one given) match.
        server.route("api/sbl-customer-details", call -> {
            String product = product(call.str("loan_type"));
            java.util.List<Map<String, Object>> found = new java.util.ArrayList<>();
            for (Customer c : call.state.customers) {
                for (JsonObject loan : c.loans) {
                    if (!product.equals(loan.get("product").getAsString())
                            || !matches(call.str("loan_number"), loan.get("loan_number").getAsString())
                            || !matches(call.str("muthoot_id"), c.muthoot_id)
                            || !matches(call.str("mobile_number"), c.mobile_number)) {
                        continue;
                    }
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("customerid", c.customer_id);
                    out.put("mobile", c.mobile_number);
                    out.put("cust_code", c.muthoot_id);
                    out.put("cust_name", c.first_name + " " + c.last_name);
                    out.put("unit_name", loan.get("unit_name").getAsString());
                    out.put("unit_code", loan.get("unit_code").getAsString());
                    found.add(out);
                    break;
                }
            }
            if (call.str("loan_number").isEmpty() && call.str("muthoot_id").isEmpty() && call.str("mobile_number").isEmpty()) {
                return Reply.fail("Enter the loan number, the customer id or the mobile number");
            }
            return found.isEmpty() ? Reply.fail("No customer found for these details") : Reply.ok(found);
        });
        // The OTP of a quick pay goes to the chosen customer's mobile number.
        server.route("api/sbl-quick-pay-otp", call -> {
            Customer c = call.state.byCustomerId(call.str("customer_id"));
            if (c == null) {
                return Reply.fail("No such customer");
            }
            call.state.issueOtp("quickpay:" + c.customer_id);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("customerid", c.customer_id);
            out.put("user_mobile", c.mobile_number);
            out.put("otp_status", true);
            return Reply.ok(out, "OTP sent to your registered mobile number");
        });
        // The OTP given back opens a quick-pay session of that customer (its token).
        server.route("api/sbl-quick-pay-verify-otp", call -> {
            Customer c = call.state.byCustomerId(call.str("customer_id"));
            if (c == null || !call.state.checkOtp("quickpay:" + c.customer_id, call.str("otp"))) {
                return Reply.fail("Invalid OTP");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("token", call.state.issueTokens(c)[0]);
            return Reply.ok(out);
        });

        // Personal-loan quick pay: the personal loan that the loan number, customer code and mobile number (each one
        // given) match; its OTP goes to the owner's mobile number, and the right OTP gives the loan.
        server.route("api/pl-repay-get-loan-list", call -> {
            JsonObject loan = personalLoan(call);
            if (loan == null) {
                return Reply.fail("No personal loan matches these details");
            }
            if (!"1".equals(call.str("Is_Otp_Req"))) {
                return Reply.fail("An OTP is needed to pay this loan");
            }
            Customer c = owner(call.state, loan);
            call.state.issueOtp("pl:" + loan.get("loan_number").getAsString());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("mobile", c.mobile_number);
            out.put("otp_status", "1");
            out.put("sms", "An OTP has been sent to ******" + c.mobile_number.substring(c.mobile_number.length() - 4));
            return Reply.ok(out);
        });
        server.route("api/pl-repay-verify-otp", call -> {
            JsonObject loan = personalLoan(call);
            if (loan == null || !call.state.checkOtp("pl:" + loan.get("loan_number").getAsString(), call.str("otp"))) {
                return Reply.fail("Invalid OTP");
            }
            Customer c = owner(call.state, loan);
            String number = loan.get("loan_number").getAsString();
            call.state.quickPayLoans.put(number, call.metaStr("device_id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("abbreviation", "PL");
            out.put("cust_code", c.muthoot_id);
            out.put("cust_name", c.first_name + " " + c.last_name);
            out.put("customerid", Integer.parseInt(c.customer_id));
            out.put("loan_amount", loan.get("loan_amount").getAsDouble());
            out.put("loan_date", loan.get("loan_date").getAsString());
            out.put("loan_number", Integer.parseInt(number.substring(number.lastIndexOf('-') + 1)));
            out.put("mobile", c.mobile_number);
            out.put("ol_loan_id", loan.get("advance_id").getAsInt());
            out.put("org_unitid", Integer.parseInt(loan.get("unit_code").getAsString()));
            out.put("is_cdpl", 0);
            return Reply.ok(out);
        });

        // Gold-loan quick pay: the loan by its number (the digits after the last '-'), its branch (unit code)
        // and its owner's Muthoot id; the amount must be within the loan's outstanding. The OTP goes to the owner.
        server.route("api/quick-pay-otp", call -> {
            JsonObject loan = goldLoan(call.state, call.str("loan_number"), call.str("unit_code"));
            Customer c = loan == null ? null : owner(call.state, loan);
            if (c == null || !call.str("muthoot_id").equalsIgnoreCase(c.muthoot_id)) {
                return Reply.fail("No gold loan matches these details");
            }
            double amount;
            try {
                amount = Double.parseDouble(call.str("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            double outstanding = loan.get("outstanding_amount").getAsDouble();
            if (amount < 1 || amount > outstanding) {
                return Reply.fail(String.format(java.util.Locale.ROOT, "Enter an amount between 1 and %.0f", outstanding));
            }
            call.state.issueOtp("quickpay:" + c.customer_id);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("customerid", c.customer_id);
            out.put("user_mobile", c.mobile_number);
            out.put("otp_status", true);
            return Reply.ok(out, "OTP sent to your registered mobile number");
        });
        server.route("api/quick-pay-verify-otp", call -> {
            Customer c = call.state.byCustomerId(call.str("customerid"));
            if (c == null || !call.state.checkOtp("quickpay:" + c.customer_id, call.str("otp"))) {
                return Reply.fail("Invalid OTP");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("token", call.state.issueTokens(c)[0]);
            return Reply.ok(out);
        });

        // Vehicle loan: loan number, the owner's mobile number, date of birth (ddMMyyyy) and EMI must match;
        // the OTP goes to that mobile number; the right OTP brings the loan's dues.
        server.route("api/vl-repay-generate-otp", call -> {
            JsonObject loan = vehicleLoan(call);
            if (loan == null) {
                return Reply.fail("The details do not match our records");
            }
            call.state.issueOtp("vl:" + loan.get("loan_number").getAsString());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("otp_status", true);
            out.put("mobile_number", call.str("mobile_number"));
            out.put("repayer_number", call.str("mobile_number"));
            return Reply.ok(out, "OTP sent to your registered mobile number");
        });
        server.route("api/vl-repay-verify-otp", call -> {
            JsonObject loan = vehicleLoan(call);
            if (loan == null) {
                return Reply.fail("The details do not match our records");
            }
            if (!call.state.checkOtp("vl:" + loan.get("loan_number").getAsString(), call.str("otp"))) {
                return Reply.fail("Invalid OTP");
            }
            Customer c = owner(call.state, loan);
            double emiDue = loan.get("emi_due").getAsDouble();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("loan_no", loan.get("loan_number").getAsString());
            out.put("customer_name", c.first_name + " " + c.last_name);
            out.put("instalment_amount", String.format(java.util.Locale.ROOT, "%.0f", loan.get("emi_amount").getAsDouble()));
            out.put("emi_due", String.format(java.util.Locale.ROOT, "%.0f", emiDue));
            out.put("total_receivable_pluschc", String.format(java.util.Locale.ROOT, "%.0f", emiDue + loan.get("charges").getAsDouble()));
            out.put("repayer_mobile_no", c.mobile_number);
            return Reply.ok(out);
        });
        // A payment of the amount chosen (1 to the amount outstanding), recorded as pending. A signed-in
        // customer's payment (from the loans on the home screen) is the post-login routes' own.
        StubServer.Handler signedIn = server.handler("api/vl-initiate-payment");
        server.route("api/vl-initiate-payment", call -> {
            if (signedIn != null && call.session() != null) {
                return signedIn.handle(call);
            }
            JsonObject loan = loanByNumber(call.state, call.str("loan_number"), "vehicle");
            if (loan == null || !call.str("mobile_number").equals(owner(call.state, loan).mobile_number)) {
                return Reply.fail("No such loan");
            }
            double amount;
            try {
                amount = Double.parseDouble(call.str("transaction_amount"));
            } catch (NumberFormatException e) {
                return Reply.fail("Invalid amount");
            }
            if (amount <= 0 || amount > loan.get("outstanding_amount").getAsDouble()) {
                return Reply.fail("Amount must be between 1 and the amount outstanding");
            }
            long txn = NEXT_TXN.getAndIncrement();
            JsonObject payment = new JsonObject();
            payment.addProperty("transaction_id", String.valueOf(txn));
            payment.addProperty("kind", "vehicle");
            payment.addProperty("loan_number", loan.get("loan_number").getAsString());
            payment.addProperty("amount", amount);
            payment.addProperty("status", PENDING);
            call.state.payments.put(String.valueOf(txn), payment);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("gateway_details", gatewayDetails());
            out.put("txn_id", txn);
            return Reply.ok(out);
        });
        // The gateway's answer: kept with the payment; counted paid only when the gateway confirmed it (gateway-payment below).
        server.route("api/vl-payment-update", call -> {
            JsonObject payment = call.state.payments.get(call.str("txn_id"));
            if (payment == null || !call.str("loan_number").equals(payment.get("loan_number").getAsString())) {
                return Reply.fail("No such transaction");
            }
            payment.addProperty("gateway_response", call.str("gateway_response"));
            payment.addProperty("pg_type", call.str("pg_type"));
            if (!SUCCESS.equals(payment.get("status").getAsString())) {
                return Reply.fail("Payment not received for transaction " + call.str("txn_id"));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", "success");
            return Reply.ok(out, "Payment of Rs " + payment.get("amount").getAsString() + " received for loan "
                    + payment.get("loan_number").getAsString());
        });

        // Home loan: loan number, date of birth (ddMMyyyy) and EMI must match the loan.
        server.route("api/hl-repay-validate-details", call -> {
            JsonObject loan = homeLoan(call);
            if (loan == null) {
                return Reply.fail("The details do not match our records");
            }
            Customer c = owner(call.state, loan);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("contact_no", c.mobile_number);
            out.put("mhil_loan_xl_upload_id", loan.get("xl_upload_id").getAsInt());
            out.put("loan_no", loan.get("loan_number").getAsString());
            return Reply.ok(out);
        });
        server.route("api/hl-repay-generate-otp", call -> {
            JsonObject loan = homeLoan(call);
            if (loan == null || !call.str("mobile_number").equals(owner(call.state, loan).mobile_number)) {
                return Reply.fail("The details do not match our records");
            }
            call.state.issueOtp("hl:" + loan.get("loan_number").getAsString());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("value", "1");
            out.put("message", "OTP sent to your registered mobile number");
            return Reply.ok(out);
        });
        // The loan's dues, once the OTP sent for it is given back.
        server.route("api/hl-repay-get-loan-details", call -> {
            JsonObject loan = loanByNumber(call.state, call.str("loan_number"), "home");
            if (loan == null || !call.str("mobile_number").equals(owner(call.state, loan).mobile_number)) {
                return Reply.fail("No such loan");
            }
            if (!call.state.checkOtp("hl:" + call.str("loan_number"), call.str("otp"))) {
                return Reply.fail("Invalid OTP");
            }
            Customer c = owner(call.state, loan);
            double emi = loan.get("emi_amount").getAsDouble();
            double overdue = loan.get("overdue_emi_amount").getAsDouble();
            double penal = loan.get("penal_interest").getAsDouble();
            double other = loan.get("other_charges").getAsDouble();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("amount_to_be_collected", overdue + penal + other);
            out.put("cbc_gst_amount", 0);
            out.put("contact_no", c.mobile_number);
            out.put("customer_name", c.first_name + " " + c.last_name);
            out.put("emi_amount", emi);
            out.put("file_order", 1);
            out.put("loan_no", loan.get("loan_number").getAsString());
            out.put("mhil_loan_xl_upload_id", loan.get("xl_upload_id").getAsInt());
            out.put("other_charges", other);
            out.put("overdue_emi_amount", overdue);
            out.put("penal_interest", penal);
            return Reply.ok(out);
        });
        // Starts a payment on the loan: a transaction id and the payment options.
        server.route("api/hl-repay-mhil-save-transaction", call -> {
            JsonObject loan = null;
            for (Customer c : call.state.customers) {
                for (JsonObject l : c.loans) {
                    if (l.has("xl_upload_id") && String.valueOf(l.get("xl_upload_id").getAsInt()).equals(call.str("xluploadid"))) {
                        loan = l;
                    }
                }
            }
            if (loan == null || !call.str("mobilenumber").equals(owner(call.state, loan).mobile_number)) {
                return Reply.fail("No such loan");
            }
            double amount;
            try {
                amount = Double.parseDouble(call.str("collectedamount"));
            } catch (NumberFormatException e) {
                return Reply.fail("Invalid amount");
            }
            if (amount <= 0 || amount > loan.get("outstanding_amount").getAsDouble()) {
                return Reply.fail("Amount must be between 1 and the amount outstanding");
            }
            long txn = NEXT_TXN.getAndIncrement();
            JsonObject payment = new JsonObject();
            payment.addProperty("transaction_id", String.valueOf(txn));
            payment.addProperty("kind", "home");
            payment.addProperty("loan_number", loan.get("loan_number").getAsString());
            payment.addProperty("amount", amount);
            payment.addProperty("status", PENDING);
            call.state.payments.put(String.valueOf(txn), payment);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("gateway_details", gatewayDetails());
            out.put("mhil_txn_id", txn);
            out.put("techprocess_token", State.sha256("techprocess:" + txn).substring(0, 32));
            return Reply.ok(out);
        });
        // The app reports the gateway's answer; the status is the one recorded for the transaction (gateway-payment below).
        server.route("api/hl-repay-update", call -> {
            JsonObject payment = call.state.payments.get(call.str("txn_id"));
            if (payment == null || !call.str("loan_number").equals(payment.get("loan_number").getAsString())) {
                return Reply.fail("No such transaction");
            }
            payment.addProperty("gateway_response", call.str("gateway_response"));
            if (!SUCCESS.equals(payment.get("status").getAsString())) {
                return Reply.fail("Payment not received for transaction " + call.str("txn_id"));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", "success");
            return Reply.ok(out, "Payment of Rs " + payment.get("amount").getAsString() + " received for loan "
                    + payment.get("loan_number").getAsString());
        });
        // A gateway's confirmation of a home or vehicle loan's payment (a signed-in customer's vehicle loan's too): a SUCCESS of
        // the amount due (Google Pay's with its charge) books it: the loan owes that much less and it pays the dues (a home
        // loan's overdue EMI, penal interest, other charges; a vehicle loan's EMI due, then charges), each EMI it pays no longer
        // pending. Another amount is refused and the payment keeps waiting; any other answer leaves it unpaid. The confirmations
        // of other payments go on to the part that started them.
        StubServer.Handler others = server.handler("gateway-payment");
        server.route("gateway-payment", call -> {
            JsonObject payment = call.state.payments.get(call.str("txn_id"));
            String kind = payment == null || !payment.has("kind") ? "" : payment.get("kind").getAsString();
            if (!kind.equals("home") && !kind.equals("vehicle")) {
                return others.handle(call);
            }
            Reply answer = confirm(call, payment);
            if (answer.code == 0 && SUCCESS.equals(payment.get("status").getAsString())) {
                JsonObject loan = loanByNumber(call.state, payment.get("loan_number").getAsString(), kind);
                double amount = payment.get("amount").getAsDouble();
                if (kind.equals("home")) {
                    settle(loan, amount, "overdue_emi_amount", "penal_interest", "other_charges");
                } else {
                    settle(loan, amount, "emi_due", "charges");
                }
            }
            return answer;
        });
        // The checkout page that the splash preloads (the checkout SDK's stand-in asks for it): where it is served.
        server.route("checkout/preload", call -> Reply.ok(java.util.Collections.singletonMap("checkout_url", server.baseUrl() + "checkout")));
    }

    /**
     * A gateway's confirmation of a payment waiting for it: a SUCCESS of the amount due, or of the amount and Google Pay's
     * charge on it, marks it paid; a SUCCESS of another amount is refused and it keeps waiting; any other answer leaves it unpaid.
     */
    static Reply confirm(StubServer.Call call, JsonObject payment) {
        if (!PENDING.equals(payment.get("status").getAsString())) {
            return Reply.fail("No payment " + call.str("txn_id") + " waits for the gateway");
        }
        long due = Math.round(payment.get("amount").getAsDouble());
        long paid;
        try {
            paid = Math.round(Double.parseDouble(call.str("amount")));
        } catch (NumberFormatException e) {
            paid = 0;
        }
        if (SUCCESS.equals(call.str("status")) && paid != due && paid != due + MyLoansRoutes.googlePayCharge(due)) {
            return Reply.fail("The amount paid is not the " + due + " due on " + call.str("txn_id"));
        }
        payment.addProperty("status", call.str("status"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", call.str("status"));
        return Reply.ok(out);
    }

    /**
     * A paid amount booked on an EMI loan: the loan owes that much less, the amount pays the loan's dues in the order given
     * (each that the loan records, down to 0), and each EMI it pays in full is no longer pending.
     */
    static void settle(JsonObject loan, double amount, String... dues) {
        loan.addProperty("outstanding_amount", Math.max(0, loan.get("outstanding_amount").getAsDouble() - amount));
        double left = amount;
        for (String due : dues) {
            if (loan.has(due)) {
                double paid = Math.min(left, loan.get(due).getAsDouble());
                loan.addProperty(due, loan.get(due).getAsDouble() - paid);
                left -= paid;
            }
        }
        if (loan.has("pending_installments") && loan.has("emi_amount") && loan.get("emi_amount").getAsDouble() > 0) {
            long paidEmis = (long) Math.floor(amount / loan.get("emi_amount").getAsDouble());
            loan.addProperty("pending_installments", Math.max(0, loan.get("pending_installments").getAsLong() - paidEmis));
        }
    }

    private static Map<String, Object> upi(JsonObject payment) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("upi_id", payment.get("upi_id").getAsString());
        out.put("amount", payment.get("amount").getAsDouble());
        out.put("order_id", payment.get("transaction_id").getAsString());
        out.put("status", payment.get("status").getAsString());
        out.put("bank_ref_num", SUCCESS.equals(payment.get("status").getAsString())
                ? State.sha256("upi:" + payment.get("transaction_id").getAsString()).substring(0, 12) : "");
        return out;
    }

    /** The payment options offered: Worldline (TechProcess) and Google Pay, with their charges. */
    private static Map<String, Object> gatewayDetails() {
        Map<String, Object> gpay = new LinkedHashMap<>();
        gpay.put("message1", "Google Pay: no charges up to Rs 2,000");
        gpay.put("message2", "Rs 5 above Rs 2,000");
        gpay.put("gpay_bank_charge", 5.0);
        gpay.put("gpay_chargeable_amt", 2000.0);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("display_key", "Net banking");
        row.put("display_value", "Rs 10");
        Map<String, Object> techProcess = new LinkedHashMap<>();
        techProcess.put("normal_transaction", java.util.Collections.singletonList(row));
        Map<String, Object> charges = new LinkedHashMap<>();
        charges.put("TechProcess", techProcess);
        charges.put("GPAY", gpay);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("gateway_charges", charges);
        out.put("gateway_types", "techprocess,gpay");
        return out;
    }

    /** The loans' product for a quick pay's loan type (SBL, BNPL, PL). */
    static String product(String loanType) {
        switch (loanType.toUpperCase(java.util.Locale.ROOT)) {
            case "BNPL":
                return "bnpl";
            case "PL":
                return "personal";
            default:
                return "sbl";
        }
    }

    /** An empty criterion matches anything; a given one must match (letters in any case). */
    static boolean matches(String given, String value) {
        return given.isEmpty() || given.equalsIgnoreCase(value);
    }

    /** The home loan whose number, date of birth and EMI the request gives, or null. */
    private static JsonObject vehicleLoan(StubServer.Call call) {
        JsonObject loan = loanByNumber(call.state, call.str("loan_number"), "vehicle");
        if (loan == null || !call.str("dob").equals(loan.get("dob").getAsString())
                || !call.str("mobile_number").equals(owner(call.state, loan).mobile_number)) {
            return null;
        }
        try {
            return Double.parseDouble(call.str("emi_amount")) == loan.get("emi_amount").getAsDouble() ? loan : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject homeLoan(StubServer.Call call) {
        JsonObject loan = loanByNumber(call.state, call.str("loan_number"), "home");
        if (loan == null || !call.str("dob").equals(loan.get("dob").getAsString())) {
            return null;
        }
        try {
            return Double.parseDouble(call.str("emi_amount")) == loan.get("emi_amount").getAsDouble() ? loan : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A gold loan by the number after its last '-' (leading zeros or not) and its unit code. */
    static JsonObject goldLoan(State state, String number, String unitCode) {
        long wanted;
        try {
            wanted = Long.parseLong(number.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        for (Customer c : state.customers) {
            for (JsonObject loan : c.loans) {
                String no = loan.get("loan_number").getAsString();
                if ("gold".equals(loan.get("product").getAsString()) && unitCode.trim().equals(loan.get("unit_code").getAsString())) {
                    try {
                        if (Long.parseLong(no.substring(no.lastIndexOf('-') + 1)) == wanted) {
                            return loan;
                        }
                    } catch (NumberFormatException ignored) {
                        // another numbering
                    }
                }
            }
        }
        return null;
    }

    /** The personal loan whose number, owner's customer code and mobile number match those given (one at least), or null. */
    private static JsonObject personalLoan(StubServer.Call call) {
        if (call.str("loan_number").isEmpty() && call.str("customer_code").isEmpty() && call.str("mobile_no").isEmpty()) {
            return null;
        }
        for (Customer c : call.state.customers) {
            for (JsonObject loan : c.loans) {
                if ("personal".equals(loan.get("product").getAsString()) && matches(call.str("loan_number"), loan.get("loan_number").getAsString())
                        && matches(call.str("customer_code"), c.muthoot_id) && matches(call.str("mobile_no"), c.mobile_number)) {
                    return loan;
                }
            }
        }
        return null;
    }

    static JsonObject loanByNumber(State state, String number, String product) {
        for (Customer c : state.customers) {
            for (JsonObject loan : c.loans) {
                if (loan.get("loan_number").getAsString().equalsIgnoreCase(number)
                        && product.equals(loan.get("product").getAsString())) {
                    return loan;
                }
            }
        }
        return null;
    }

    static Customer owner(State state, JsonObject loan) {
        for (Customer c : state.customers) {
            if (c.loans.contains(loan)) {
                return c;
            }
        }
        return null;
    }
}
