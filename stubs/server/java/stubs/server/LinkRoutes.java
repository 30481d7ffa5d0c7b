/*
 * Part of the backend stand-in (see StubServer): the phone app's accounts: the accounts
 * linked to a customer, linking another account of theirs (found by mobile number or Muthoot ID,
 * confirmed by an OTP sent to that account's mobile number); bank accounts: the customer's list, the
 * banks, IFSC look-up, adding one (checked, confirmed by an OTP, active or waiting for approval as the
 * bank's records of the holder's name decide, or first waiting for its eSign where eSign applies: the
 * eSign round's document signed, or a new round for an account still waiting); the PAN checked
 * against the name and date of birth on record (an image of the card asked for a PAN not seeded with
 * an Aadhaar number); the customer's open appointment lead, the branches, purposes and time slots of a new one, and
 * booking it (refused when one is open, its slot is full or its pincode unserved); the post offices of a pincode and the KYC address
 * change's application. State: the "link" section of stubs/server/data.json
 * (accounts that can be linked, links, banks, IFSC codes, the bank's records, bank accounts per
 * customer, the PAN records, appointment leads by mobile number, post offices by pincode), changed by
 * the requests.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer.Call;
import stubs.server.StubServer.Reply;

public final class LinkRoutes implements Routes {

    static JsonObject section(State state) {
        JsonObject link = state.file.getAsJsonObject("link");
        if (link == null) {
            link = new JsonObject();
            link.add("accounts", new JsonArray());
            state.file.add("link", link);
        }
        if (!link.has("linked")) {
            link.add("linked", new JsonObject());
        }
        if (!link.has("pending")) {
            link.add("pending", new JsonObject());
        }
        return link;
    }

    /** The links a customer holds (created empty on first use). */
    static JsonArray linksOf(State state, String customerId) {
        JsonObject linked = section(state).getAsJsonObject("linked");
        if (!linked.has(customerId)) {
            linked.add(customerId, new JsonArray());
        }
        return linked.getAsJsonArray(customerId);
    }

    static JsonObject account(State state, String customerId) {
        for (JsonElement e : section(state).getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("customer_id").getAsString().equals(customerId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean isLinked(State state, String customerId, String accountId) {
        for (JsonElement e : linksOf(state, customerId)) {
            if (e.getAsJsonObject().get("customer_id").getAsString().equals(accountId)) {
                return true;
            }
        }
        return false;
    }


    // ---- bank accounts ----

    static JsonObject ifscOf(State state, String code) {
        for (JsonElement e : section(state).getAsJsonArray("ifsc")) {
            if (e.getAsJsonObject().get("ifsccode").getAsString().equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject bankById(State state, int id) {
        for (JsonElement e : section(state).getAsJsonArray("banks")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject bankByName(State state, String name) {
        for (JsonElement e : section(state).getAsJsonArray("banks")) {
            if (e.getAsJsonObject().get("bank_name").getAsString().equalsIgnoreCase(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The bank accounts a customer holds (created empty on first use). */
    static JsonArray accountsOf(State state, String customerId) {
        JsonObject all = section(state).getAsJsonObject("bank_accounts");
        if (all == null) {
            all = new JsonObject();
            section(state).add("bank_accounts", all);
        }
        if (!all.has(customerId)) {
            all.add(customerId, new JsonArray());
        }
        return all.getAsJsonArray(customerId);
    }

    /** The customer's name as the app sends it: first, middle (where the profile has one) and last names. */
    static String fullName(State.Customer c) {
        String middle = text(c.profile, "middle_name");
        return (c.first_name + " " + (middle.isEmpty() ? "" : middle + " ") + c.last_name).trim();
    }

    /** A stored account as the app reads it (BankAccountDetail). */
    static JsonObject detail(State state, State.Customer c, JsonObject account) {
        JsonObject ifsc = ifscOf(state, account.get("ifsc_code").getAsString());
        JsonObject bank = bankById(state, account.get("parent_id").getAsInt());
        JsonObject out = new JsonObject();
        out.addProperty("account_number", account.get("account_number").getAsString());
        out.addProperty("bank_br_name", ifsc.get("branchname").getAsString());
        out.addProperty("bank_branch_name", ifsc.get("branchname").getAsString());
        out.addProperty("billdesk_cust_name", fullName(c));
        out.addProperty("billdesk_validation_id", "");
        out.addProperty("billdesk_verification_status", account.has("billdesk_verification_status")
                ? account.get("billdesk_verification_status").getAsString() : "0");
        out.addProperty("cust_bank_det_id", account.get("cust_bank_det_id").getAsInt());
        out.addProperty("doc_path", "");
        out.addProperty("ifsc_code", account.get("ifsc_code").getAsString());
        out.addProperty("in_coolingperiod", 0);
        out.addProperty("is_active", account.get("is_active").getAsString());
        out.addProperty("is_created_thru", account.get("is_created_thru").getAsInt());
        out.addProperty("is_esigned", account.has("is_esigned") ? account.get("is_esigned").getAsString() : "0");
        out.addProperty("parent_bank_name", bank.get("bank_name").getAsString());
        out.addProperty("parent_id", account.get("parent_id").getAsInt());
        out.addProperty("r", 0);
        out.addProperty("approval_status", account.get("approval_status").getAsString());
        if (account.has("remarks")) {
            out.addProperty("verf_mismatch_remarks", account.get("remarks").getAsString());
        }
        for (String name : new String[] {"verification_reason", "cheque_doc_path", "passbook_doc_path"}) {
            if (account.has(name)) {
                out.addProperty(name, account.get(name).getAsString());
            }
        }
        return out;
    }

    /** One of the customer's bank accounts by its id, or null. */
    static JsonObject accountById(State state, String customerId, String id) {
        for (JsonElement e : accountsOf(state, customerId)) {
            if (String.valueOf(e.getAsJsonObject().get("cust_bank_det_id").getAsInt()).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The id the next bank account gets. */
    static int nextBankId(State state) {
        int nextId = 301;
        for (Map.Entry<String, JsonElement> all : section(state).getAsJsonObject("bank_accounts").entrySet()) {
            for (JsonElement e : all.getValue().getAsJsonArray()) {
                nextId = Math.max(nextId, e.getAsJsonObject().get("cust_bank_det_id").getAsInt() + 1);
            }
        }
        return nextId;
    }

    /**
     * A new eSign round for an account (kept on it, or on the account waiting for its OTP): its log
     * id and the document the customer signs, which names the round; the answer gets both.
     */
    static void openEsignRound(State state, JsonObject account, String name, Map<String, Object> answer) {
        int log = section(state).has("next_nsdl_log") ? section(state).get("next_nsdl_log").getAsInt() : 9001;
        section(state).addProperty("next_nsdl_log", log + 1);
        account.addProperty("nsdl_log_id", String.valueOf(log));
        answer.put("nsdl_log_id", log);
        answer.put("xml", "<Esign txn=\"" + log + "\" ts=\"" + java.time.LocalDateTime.now().withNano(0) + "\"><Doc account=\""
                + text(account, "account_number") + "\" ifsc=\"" + (account.has("ifsc") ? text(account, "ifsc") : text(account, "ifsc_code"))
                + "\" name=\"" + name + "\"/></Esign>");
    }

    /** The documents a customer uploaded (created empty on first use). */
    static JsonArray uploadsOf(State state, String customerId) {
        JsonObject all = section(state).getAsJsonObject("uploads");
        if (all == null) {
            all = new JsonObject();
            section(state).add("uploads", all);
        }
        if (!all.has(customerId)) {
            all.add(customerId, new JsonArray());
        }
        return all.getAsJsonArray(customerId);
    }

    /** A document the customer uploaded, by the file name the server gave it, or null. */
    static JsonObject upload(State state, String customerId, String fileName) {
        for (JsonElement e : uploadsOf(state, customerId)) {
            if (!fileName.isEmpty() && e.getAsJsonObject().get("file_name").getAsString().equals(fileName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The largest document the server takes. */
    static final int MAX_UPLOAD = 5 * 1024 * 1024;

    private static void registerUploads(StubServer server) {
        // FileUploadRequest: a document's bytes (Base64) with its kind; kept under a name of the
        // server's (customer, kind, a running number, the extension), which the answer gives.
        server.route("api/file-upload", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            if (!c.customer_id.equals(call.str("CustomerCode"))) {
                return Reply.fail("Unknown customer");
            }
            byte[] content;
            try {
                content = java.util.Base64.getDecoder().decode(call.str("FileContent"));
            } catch (IllegalArgumentException e) {
                content = new byte[0];
            }
            if (content.length == 0) {
                return Reply.fail("The file is empty");
            }
            if (content.length > MAX_UPLOAD) {
                return Reply.fail("The file is larger than 5 MB");
            }
            String extension = call.str("FileExtension").toLowerCase().replaceAll("[^a-z0-9]", "");
            boolean pdf = content.length > 4 && new String(content, 0, 5, java.nio.charset.StandardCharsets.ISO_8859_1).equals("%PDF-");
            if (extension.equals("pdf") != pdf) {
                return Reply.fail(pdf ? "A PDF is sent as a .pdf file" : "The file is not a PDF");
            }
            JsonArray uploads = uploadsOf(call.state, c.customer_id);
            // The kind: the document nature's number (1 cheque leaf, 2 passbook page), else the image's type (pan_card, ...).
            String kind = call.str("DocType").isEmpty() ? call.str("ImageType").replaceAll("[^A-Za-z0-9_]", "")
                    : call.str("DocType").replaceAll("\\.0$", "");
            if (kind.isEmpty()) {
                return Reply.fail("Say what the document is");
            }
            String name = c.customer_id + "_" + kind + "_" + (uploads.size() + 1) + (extension.isEmpty() ? "" : "." + extension);
            JsonObject kept = new JsonObject();
            kept.addProperty("file_name", name);
            kept.addProperty("file_path", "uploads/" + name);
            kept.addProperty("doc_type", kind);
            kept.addProperty("bank_det_id", call.str("BankDetId"));
            kept.addProperty("image_type", call.str("ImageType"));
            kept.addProperty("original_name", call.str("FileName"));
            kept.addProperty("size", content.length);
            uploads.add(kept);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("file_name", name);
            out.put("file_path", "uploads/" + name);
            return Reply.ok(out, "Document uploaded");
        });
    }

    private static void registerBanks(StubServer server) {
        // LinkBankRequest: the signed-in customer's accounts (those not active yet only when asked).
        server.route("api/link-bank", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            if (!c.customer_id.equals(call.str("customerid"))) {
                return Reply.fail("Unknown customer");
            }
            boolean all = "1".equals(call.str("is_non_active_required"));
            JsonArray details = new JsonArray();
            for (JsonElement e : accountsOf(call.state, c.customer_id)) {
                if (all || "1".equals(e.getAsJsonObject().get("is_active").getAsString())) {
                    details.add(detail(call.state, c, e.getAsJsonObject()));
                }
            }
            JsonObject out = new JsonObject();
            out.add("bank_account_details", details);
            out.addProperty("is_esign_enabled", section(call.state).get("esign_enabled").getAsInt());
            out.addProperty("is_pennydrop_enabled", section(call.state).get("pennydrop_enabled").getAsInt());
            return Reply.ok(out);
        });
        server.route("api/bank-list", call -> Reply.ok(section(call.state).getAsJsonArray("banks")));
        // BankIfscRequest: the bank and branch of a code.
        server.route("api/bank-ifsc", call -> {
            JsonObject ifsc = ifscOf(call.state, call.str("ifsc_code"));
            if (ifsc == null) {
                return Reply.fail("No branch has the IFSC code " + call.str("ifsc_code"));
            }
            JsonObject out = ifsc.deepCopy();
            out.addProperty("country", "India");
            JsonObject status = new JsonObject();
            status.addProperty("substatuscode", "0");
            status.addProperty("statusdescription", "Found");
            out.add("statuscode", status);
            return Reply.ok(out);
        });
        // AddCustomerBankAccountDetailsRequest: the account is checked (IFSC of the bank chosen, account
        // number, not linked already), kept waiting, and an OTP goes to the customer's mobile number.
        // The answer gives the id the account gets and, where eSign applies to a new account, opens
        // its eSign round (the document to sign), which follows the OTP.
        server.route("api/add-customer-bank-account-details", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            if (!c.customer_id.equals(call.str("customerid"))) {
                return Reply.fail("Unknown customer");
            }
            JsonObject ifsc = ifscOf(call.state, call.str("ifsc"));
            if (ifsc == null) {
                return Reply.fail("No branch has the IFSC code " + call.str("ifsc"));
            }
            JsonObject bank = bankByName(call.state, ifsc.get("bankname").getAsString());
            if (!String.valueOf(bank.get("id").getAsInt()).equals(call.str("bank_id"))) {
                return Reply.fail("The IFSC code is not one of the bank chosen");
            }
            String number = call.str("account_number");
            if (!number.matches("\\d{9,18}")) {
                return Reply.fail("Enter a valid account number");
            }
            // An account of the customer's sent again (its id given) comes with the cheque leaf or
            // passbook page uploaded for it.
            JsonObject again = accountById(call.state, c.customer_id, call.str("cust_bank_det_id"));
            if (again != null) {
                if (!again.get("account_number").getAsString().equals(number)) {
                    return Reply.fail("The account number is not this account's");
                }
                JsonObject cheque = upload(call.state, c.customer_id, call.str("cheque_image"));
                JsonObject passbook = upload(call.state, c.customer_id, call.str("passbook_image"));
                if (cheque == null && passbook == null
                        || !String.valueOf(again.get("cust_bank_det_id").getAsInt()).equals(text(cheque != null ? cheque : passbook, "bank_det_id"))) {
                    return Reply.fail("Upload the account's cancelled cheque leaf or passbook front page first");
                }
            }
            for (JsonElement e : accountsOf(call.state, c.customer_id)) {
                if (again == null && e.getAsJsonObject().get("account_number").getAsString().equals(number)) {
                    return Reply.fail("This bank account is already added");
                }
            }
            JsonObject pending = call.data.getAsJsonObject().deepCopy();
            pending.addProperty("parent_id", bank.get("id").getAsInt());
            int id = again != null ? again.get("cust_bank_det_id").getAsInt() : nextBankId(call.state);
            pending.addProperty("new_id", id);
            boolean esign = again == null && section(call.state).get("esign_enabled").getAsInt() == 1;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("cust_bank_det_id", String.valueOf(id));
            out.put("is_active", 0);
            out.put("is_esign_enabled", section(call.state).get("esign_enabled").getAsInt());
            out.put("is_esigned", 0);
            out.put("is_pennydrop_enabled", section(call.state).get("pennydrop_enabled").getAsInt());
            out.put("billdesk_verification_status", 0);
            out.put("nsdl_log_id", 0);
            out.put("xml", "");
            if (esign) {
                openEsignRound(call.state, pending, fullName(c), out);
            }
            section(call.state).getAsJsonObject("pending").add("bank:" + c.customer_id, pending);
            call.state.issueOtp("addbank:" + c.customer_id);
            return Reply.ok(out, "OTP sent to your mobile number");
        });
        // VerifyAddBankOtpRequest: a right OTP adds the waiting account. With its eSign round open it
        // waits for its eSign (20). Otherwise the bank's records decide: the holder's name matches the
        // customer's, the account is active at once; otherwise (another name, or an account the
        // records do not hold) it waits for approval (21).
        server.route("api/verify-add-bank-otp", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            JsonObject pendingAll = section(call.state).getAsJsonObject("pending");
            if (!c.customer_id.equals(call.str("customerid")) || !pendingAll.has("bank:" + c.customer_id)) {
                return Reply.fail("No bank account is waiting for an OTP");
            }
            if (!call.state.checkOtp("addbank:" + c.customer_id, call.str("otp"))) {
                return Reply.fail("The OTP is not correct");
            }
            JsonObject pending = pendingAll.remove("bank:" + c.customer_id).getAsJsonObject();
            String number = pending.get("account_number").getAsString();
            JsonObject records = section(call.state).getAsJsonObject("bank_records");
            String holder = records.has(number) ? records.get(number).getAsString() : null;
            boolean verified = holder != null && holder.equalsIgnoreCase(fullName(c));
            JsonObject again = accountById(call.state, c.customer_id, text(pending, "cust_bank_det_id"));
            if (again != null) {
                String cheque = text(pending, "cheque_image");
                String passbook = text(pending, "passbook_image");
                if (!cheque.isEmpty()) {
                    again.addProperty("cheque_doc_path", text(upload(call.state, c.customer_id, cheque), "file_path"));
                }
                if (!passbook.isEmpty()) {
                    again.addProperty("passbook_doc_path", text(upload(call.state, c.customer_id, passbook), "file_path"));
                }
                again.addProperty("is_active", verified ? "1" : "21");
                again.addProperty("approval_status", verified ? "1" : "0");
                String masked = "XXXX" + number.substring(number.length() - 4);
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("add_bank_status", verified ? 1 : 21);
                out.put("billdesk_verification_status", verified ? 1 : 0);
                out.put("is_esigned", 0);
                out.put("message", verified
                        ? "Your account " + masked + " is linked"
                        : "Your account " + masked + " is waiting for approval of the document sent");
                return Reply.ok(out);
            }
            boolean esign = pending.has("nsdl_log_id");
            JsonObject account = new JsonObject();
            account.addProperty("cust_bank_det_id", pending.get("new_id").getAsInt());
            account.addProperty("account_number", number);
            account.addProperty("ifsc_code", pending.get("ifsc").getAsString().toUpperCase());
            account.addProperty("parent_id", pending.get("parent_id").getAsInt());
            account.addProperty("is_active", esign ? "20" : verified ? "1" : "21");
            account.addProperty("approval_status", verified && !esign ? "1" : "0");
            if (esign) {
                account.addProperty("is_esigned", "0");
                account.addProperty("nsdl_log_id", pending.get("nsdl_log_id").getAsString());
            }
            account.addProperty("is_created_thru", 2);
            account.addProperty("created_on", LocalDate.now().toString());
            if (!verified) {
                account.addProperty("remarks", holder == null ? "Account not found in the bank's records" : "Name mismatch");
            }
            accountsOf(call.state, c.customer_id).add(account);
            String masked = "XXXX" + number.substring(number.length() - 4);
            String bankName = bankById(call.state, pending.get("parent_id").getAsInt()).get("bank_name").getAsString();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("add_bank_status", esign ? 20 : verified ? 1 : 21);
            out.put("billdesk_verification_status", verified ? 1 : 0);
            out.put("is_esigned", 0);
            out.put("message", esign
                    ? "Your " + bankName + " account " + masked + " is added: sign it with eSign to link it"
                    : verified
                    ? "Your " + bankName + " account " + masked + " is linked"
                    : "Your " + bankName + " account " + masked + " is waiting for approval: "
                    + (holder == null ? "the bank's records do not hold it" : "the name on it is not yours"));
            return Reply.ok(out);
        });
        // ReverifyBankAccountRequest: an account of the customer's waiting for its eSign gets a new
        // eSign round.
        server.route("api/reverify-bank-account", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            JsonObject account = accountById(call.state, c.customer_id, call.str("cust_bank_det_id"));
            if (!c.customer_id.equals(call.str("customerid")) || account == null || !"20".equals(text(account, "is_active"))
                    || !account.get("account_number").getAsString().equals(call.str("account_number"))) {
                return Reply.fail("No such bank account waits for its eSign");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("cust_bank_det_id", call.str("cust_bank_det_id"));
            out.put("is_esign_enabled", section(call.state).get("esign_enabled").getAsInt());
            out.put("is_pennydrop_enabled", section(call.state).get("pennydrop_enabled").getAsInt());
            openEsignRound(call.state, account, fullName(c), out);
            return Reply.ok(out);
        });
        // UpdateWithEsignDataRequest: the end of an account's eSign round. A signed response that names
        // the round signs the account, which the bank's records then decide as a new one's (active, or
        // waiting for approval); an empty or other one leaves it waiting for its eSign.
        server.route("api/update-with-esign-data", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            JsonObject account = accountById(call.state, c.customer_id, call.str("cust_bank_det_id"));
            if (!c.customer_id.equals(call.str("customerid")) || account == null || !"20".equals(text(account, "is_active"))
                    || text(account, "nsdl_log_id").isEmpty() || !text(account, "nsdl_log_id").equals(call.str("nsdl_log_id"))) {
                return Reply.fail("No eSign round is open for this bank account");
            }
            String number = account.get("account_number").getAsString();
            if (!number.equals(call.str("account_number"))) {
                return Reply.fail("The account number is not this account's");
            }
            boolean signed = call.str("xml").contains("txn=\"" + text(account, "nsdl_log_id") + "\"");
            JsonObject records = section(call.state).getAsJsonObject("bank_records");
            boolean verified = records.has(number) && records.get(number).getAsString().equalsIgnoreCase(fullName(c));
            String masked = "XXXX" + number.substring(number.length() - 4);
            if (signed) {
                account.addProperty("is_esigned", "1");
                account.addProperty("is_active", verified ? "1" : "21");
                account.addProperty("approval_status", verified ? "1" : "0");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("add_bank_status", !signed ? 20 : verified ? 1 : 21);
            out.put("billdesk_verification_status", verified ? 1 : 0);
            out.put("is_esigned", signed ? 1 : 0);
            out.put("message", !signed ? "Your account " + masked + " is not signed yet: sign it with eSign to link it"
                    : verified ? "Your account " + masked + " is linked" : "Your account " + masked + " is waiting for approval");
            return Reply.ok(out);
        });
    }


    // ---- PAN ----

    private static void registerPan(StubServer server) {
        // VerifyCustomerPanDetailsRequest: the PAN's record against the customer's name: status 1 the
        // names match, 2 they differ (the customer then gives the name as on the card). A PAN not
        // seeded with an Aadhaar number on record asks for the card's image.
        server.route("api/verify-customer-pan-details", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            String pan = call.str("pan_number").toUpperCase();
            if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
                return Reply.fail("Enter a valid PAN");
            }
            JsonObject record = section(call.state).getAsJsonObject("pan_registry").getAsJsonObject(pan);
            if (record == null) {
                return Reply.fail("No PAN " + pan + " is on record");
            }
            for (State.Customer other : call.state.customers) {
                if (other != c && pan.equals(text(other.profile, "pan_no")) && "1".equals(text(other.profile, "is_pan_verified"))) {
                    return Reply.fail("This PAN is verified for another customer");
                }
            }
            boolean matches = record.get("name").getAsString().equalsIgnoreCase(fullName(c));
            JsonObject out = new JsonObject();
            out.addProperty("pan_status", "Valid");
            String seeding = record.has("seeding_status") ? record.get("seeding_status").getAsString() : "Y";
            out.addProperty("seeding_status", seeding);
            out.addProperty("name", "");
            out.addProperty("dob", "");
            out.addProperty("status", matches ? 1 : 2);
            out.addProperty("pan_name_match_perc", matches ? "100" : "0");
            out.addProperty("invalid_pan_count", 0);
            out.addProperty("is_pan_document_upload", "N".equals(seeding) ? 1 : 0);
            out.addProperty("nsdl_count", 1);
            return Reply.ok(out, matches ? "The PAN is in your name" : "The name on the PAN differs from yours");
        });
        // UpdateCustomerPanDetailsRequest: the name (and date of birth, where given) confirmed against the
        // PAN's record; a match verifies the PAN on the customer's profile.
        server.route("api/update-customer-pan-details", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            if (!c.customer_id.equals(call.str("customer_id"))) {
                return Reply.fail("Unknown customer");
            }
            String pan = call.str("pan_number").toUpperCase();
            JsonObject record = section(call.state).getAsJsonObject("pan_registry").getAsJsonObject(pan);
            if (record == null) {
                return Reply.fail("No PAN " + pan + " is on record");
            }
            String name = call.str("new_customer_name").isEmpty() ? call.str("customer_name") : call.str("new_customer_name");
            String dob = call.str("new_customer_dob").isEmpty() ? call.str("customer_dob") : call.str("new_customer_dob");
            if (!record.get("name").getAsString().equalsIgnoreCase(name.trim())) {
                return Reply.fail("The name does not match the PAN's record");
            }
            if (!dob.isEmpty() && !record.get("dob").getAsString().equals(dob.trim())) {
                return Reply.fail("The date of birth does not match the PAN's record");
            }
            c.profile.addProperty("pan_no", pan);
            c.profile.addProperty("is_pan_verified", "1");
            c.profile.addProperty("is_pan_update_allowed", "0");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", "1");
            return Reply.ok(out, "Your PAN " + pan.substring(0, 2) + "XXXXX" + pan.substring(7) + " is verified");
        });
    }

    static String text(JsonObject object, String name) {
        JsonElement e = object == null ? null : object.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }


    // ---- appointments ----

    private static void registerAppointments(StubServer server) {
        // QueryCustomerRequest: the customer's open gold-loan appointment lead (by mobile number), if any.
        server.route("api/query-customer", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            if (!call.str("mobile").equals(c.mobile_number)) {
                return Reply.fail("Unknown mobile number");
            }
            JsonObject leads = section(call.state).getAsJsonObject("appointments");
            JsonObject lead = leads == null ? null : leads.getAsJsonObject(c.mobile_number);
            JsonObject out = new JsonObject();
            out.addProperty("status", lead == null ? "0" : lead.has("status") ? text(lead, "status") : "1");
            out.addProperty("createdon", lead == null ? "" : text(lead, "createdon"));
            out.addProperty("leadid", lead == null ? null : text(lead, "leadid"));
            out.addProperty("statusid", lead == null ? "" : text(lead, "statusid"));
            out.addProperty("cif", c.customer_id);
            out.addProperty("open_lead_exist", lead == null ? "0" : "1");
            for (String field : new String[] {"appointment_date", "appointment_slot_from", "appointment_slot_to",
                    "required_amount", "virtaual_passcode", "lead_source", "branch_id"}) {
                out.addProperty(field, lead == null ? "" : text(lead, field));
            }
            return Reply.ok(out);
        });
        // AppointmentBranchListRequest: the branches (the home section's list) of a pincode, or of a branch code ("islah").
        server.route("api/appointment-branch-list", call -> {
            if (call.session() == null) {
                return Reply.sessionExpired();
            }
            List<JsonObject> found = branchesFor(call.state, call.str("pincode"), call.str("islah"));
            if (found.isEmpty() && !call.str("pincode").isEmpty()) {
                return Reply.fail(corresPincodeError(call.str("pincode")));
            }
            JsonArray out = new JsonArray();
            for (JsonObject b : found) {
                JsonObject o = new JsonObject();
                o.addProperty("org_unitid", b.get("branch_id").getAsInt());
                o.addProperty("unit_code", text(b, "branch_code"));
                o.addProperty("unit_name", text(b, "branch_name"));
                o.addProperty("address1", text(b, "address"));
                o.addProperty("address2", "");
                o.addProperty("city", text(b, "city"));
                o.addProperty("landmark", text(b, "landmark"));
                o.addProperty("landphone", text(b, "ph1"));
                o.addProperty("r", out.size() + 1);
                o.addProperty("result_count", found.size());
                out.add(o);
            }
            return Reply.ok(out);
        });
        // AppointmentPurposeListRequest: the entries of a value group (PURPOSE, ADDRESS_PROOF), of a parent if one is named.
        server.route("api/appointment-purpose-list", call -> {
            if (call.session() == null) {
                return Reply.sessionExpired();
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : section(call.state).getAsJsonArray("appointment_lists")) {
                JsonObject entry = e.getAsJsonObject();
                if (text(entry, "value_group_id").equals(call.str("value_group_id"))
                        && (call.str("parent_id").isEmpty() || text(entry, "parent_id").equals(call.str("parent_id")))) {
                    out.add(entry);
                }
            }
            return Reply.ok(out);
        });
        // TimeSlotAvailabilityRequest: the slots of a branch on a date, each with the appointments booked in it.
        server.route("api/time-slot-availability", call -> {
            if (call.session() == null) {
                return Reply.sessionExpired();
            }
            if (branchesFor(call.state, "", "").stream().noneMatch(b -> text(b, "branch_id").equals(call.str("branch_id")))) {
                return Reply.fail("Unknown branch");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : section(call.state).getAsJsonArray("appointment_slots")) {
                JsonObject slot = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("appointmen_slot_id", slot.get("id").getAsInt());
                o.addProperty("appointment_count", booked(call.state, call.str("branch_id"), call.str("date"), text(slot, "id")));
                o.addProperty("appointment_slot_from", text(slot, "from"));
                o.addProperty("appointment_slot_to", text(slot, "to"));
                o.addProperty("max_slot_availabilty", text(slot, "max"));
                o.addProperty("server_time", LocalDate.now().toString());
                o.addProperty("isValidTime", true);
                out.add(o);
            }
            return Reply.ok(out);
        });
        // SaveAppointmentRequest: a new appointment lead, refused when one is open already, when its branch visit's
        // slot is full, or when its home visit's pincode is one no branch serves. The lead is then the open one.
        server.route("api/save-appointment", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            JsonObject leads = section(call.state).getAsJsonObject("appointments");
            if (leads.has(c.mobile_number)) {
                return Reply.fail("An appointment of yours is open already");
            }
            boolean atHome = !call.str("address1").isEmpty();
            if (atHome && branchesFor(call.state, call.str("pincode"), "").isEmpty()) {
                return Reply.fail(corresPincodeError(call.str("pincode")));
            }
            JsonObject slot = null;
            for (JsonElement e : section(call.state).getAsJsonArray("appointment_slots")) {
                if (text(e.getAsJsonObject(), "id").equals(call.str("appointment_slot_id"))) {
                    slot = e.getAsJsonObject();
                }
            }
            if (!atHome) {
                if (slot == null) {
                    return Reply.fail("Choose a time slot");
                }
                if (booked(call.state, call.str("branch_id"), call.str("appointment_date"), text(slot, "id"))
                        >= slot.get("max").getAsInt()) {
                    return Reply.fail("This time slot is full. Please choose another");
                }
            }
            if (!section(call.state).has("appointment_bookings")) {
                section(call.state).add("appointment_bookings", new JsonArray());
            }
            JsonArray bookings = section(call.state).getAsJsonArray("appointment_bookings");
            JsonObject booking = call.data.getAsJsonObject().deepCopy();
            String leadId = "APT-" + (3000 + bookings.size() + 1);
            booking.addProperty("leadid", leadId);
            bookings.add(booking);
            JsonObject lead = new JsonObject();
            lead.addProperty("leadid", leadId);
            lead.addProperty("createdon", java.time.LocalDateTime.now().withNano(0).toString());
            lead.addProperty("status", "Scheduled");
            lead.addProperty("statusid", "100003");
            lead.addProperty("appointment_date", backendDate(call.str("appointment_date"), slot));
            lead.addProperty("appointment_slot_from", slot == null ? "" : text(slot, "from"));
            lead.addProperty("appointment_slot_to", slot == null ? "" : text(slot, "to"));
            lead.addProperty("required_amount", call.str("req_amount"));
            lead.addProperty("virtaual_passcode", "");
            lead.addProperty("lead_source", "App");
            lead.addProperty("branch_id", call.str("branch_id"));
            leads.add(c.mobile_number, lead);
            JsonObject out = new JsonObject();
            out.addProperty("name", "leadid");
            out.addProperty("value", leadId);
            out.addProperty("crm_leadid", leadId);
            out.addProperty("crm_message", "Appointment booked");
            return Reply.ok(out);
        });
        // RescheduleAppointmentRequest: the customer's open lead moved to another date and slot of its branch,
        // refused for another lead, an unknown slot or a full one.
        server.route("api/reschedule-appointment", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            JsonObject lead = section(call.state).getAsJsonObject("appointments").getAsJsonObject(c.mobile_number);
            if (lead == null || !text(lead, "leadid").equals(call.str("leadid"))) {
                return Reply.fail("No open appointment has the lead id " + call.str("leadid"));
            }
            JsonObject slot = null;
            for (JsonElement e : section(call.state).getAsJsonArray("appointment_slots")) {
                if (text(e.getAsJsonObject(), "id").equals(call.str("appointment_slot_id"))) {
                    slot = e.getAsJsonObject();
                }
            }
            if (slot == null) {
                return Reply.fail("Choose a time slot");
            }
            if (booked(call.state, call.str("branch_id"), call.str("rescheduleddate"), text(slot, "id")) >= slot.get("max").getAsInt()) {
                return Reply.fail("This time slot is full. Please choose another");
            }
            if (!section(call.state).has("appointment_bookings")) {
                section(call.state).add("appointment_bookings", new JsonArray());
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("leadid", text(lead, "leadid"));
            booking.addProperty("branch_id", call.str("branch_id"));
            booking.addProperty("appointment_date", call.str("rescheduleddate"));
            booking.addProperty("appointment_slot_id", text(slot, "id"));
            JsonArray bookings = section(call.state).getAsJsonArray("appointment_bookings");
            for (int i = bookings.size() - 1; i >= 0; i--) {
                if (text(bookings.get(i).getAsJsonObject(), "leadid").equals(text(lead, "leadid"))) {
                    bookings.remove(i);
                }
            }
            bookings.add(booking);
            lead.addProperty("appointment_date", backendDate(call.str("rescheduleddate"), slot));
            lead.addProperty("appointment_slot_from", text(slot, "from"));
            lead.addProperty("appointment_slot_to", text(slot, "to"));
            lead.addProperty("branch_id", call.str("branch_id"));
            JsonObject out = new JsonObject();
            out.addProperty("name", "leadid");
            out.addProperty("value", text(lead, "leadid"));
            out.addProperty("crmleadid", text(lead, "leadid"));
            out.addProperty("crmmessage", "Your appointment is moved");
            return Reply.ok(out);
        });
    }

    /** A yyyy-MM-dd date at its slot's first hour, as the backend keeps appointment dates (MM/dd/yyyy hh:mm:ss a). */
    static String backendDate(String date, JsonObject slot) {
        try {
            int hour = slot == null ? 10 : slot.get("from").getAsInt();
            return LocalDate.parse(date).atTime(hour, 0)
                    .format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US));
        } catch (RuntimeException e) {
            return date;
        }
    }

    /** The branches (the home section's list) of a pincode and/or a branch code; both empty: all. */
    static List<JsonObject> branchesFor(State state, String pincode, String branchCode) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject home = state.file.getAsJsonObject("home");
        JsonArray branches = home == null ? null : home.getAsJsonArray("branches");
        for (JsonElement e : branches == null ? new JsonArray() : branches) {
            JsonObject b = e.getAsJsonObject();
            if ((pincode.isEmpty() || text(b, "pincode").equals(pincode))
                    && (branchCode.isEmpty() || text(b, "branch_code").equals(branchCode))) {
                found.add(b);
            }
        }
        return found;
    }

    /** The backend's message for a correspondence pincode it does not serve. */
    static String corresPincodeError(String pincode) {
        return "Invalid value " + pincode + " of Corres Pincode_L.\r\n";
    }

    /** The appointments booked at a branch on a date in a slot. */
    static int booked(State state, String branchId, String date, String slotId) {
        JsonArray bookings = section(state).getAsJsonArray("appointment_bookings");
        int count = 0;
        for (JsonElement e : bookings == null ? new JsonArray() : bookings) {
            JsonObject b = e.getAsJsonObject();
            if (text(b, "branch_id").equals(branchId) && text(b, "appointment_date").equals(date)
                    && text(b, "appointment_slot_id").equals(slotId)) {
                count++;
            }
        }
        return count;
    }


    // ---- KYC address change ----

    private static void registerKyc(StubServer server) {
        // PincodeRequest: the post offices of a pincode.
        server.route("api/kyc-post-office-details", call -> {
            if (call.session() == null) {
                return Reply.sessionExpired();
            }
            JsonArray offices = section(call.state).getAsJsonObject("post_offices").getAsJsonArray(call.str("pincode"));
            if (offices == null) {
                return Reply.fail("No post office has the pincode " + call.str("pincode"));
            }
            return Reply.ok(offices);
        });
        // AddressChangeCafRequest: the customer's open KYC renewal (their Aadhaar number and its
        // application id, as their profile holds them); the application is kept with the post office
        // of the pincode chosen.
        server.route("api/address-change-caf", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            if (text(c.profile, "caf_id").isEmpty() || !call.str("uid").equals(text(c.profile, "aadhar_no"))
                    || !call.str("caf_id").equals(text(c.profile, "caf_id"))) {
                return Reply.fail("No KYC renewal of this Aadhaar number is open");
            }
            JsonArray offices = section(call.state).getAsJsonObject("post_offices").getAsJsonArray(call.str("pincode"));
            JsonObject office = null;
            for (JsonElement e : offices == null ? new JsonArray() : offices) {
                if (e.getAsJsonObject().get("post_office").getAsString().equals(call.str("post_office"))) {
                    office = e.getAsJsonObject();
                }
            }
            if (office == null) {
                return Reply.fail("Choose a post office of the pincode");
            }
            JsonObject application = call.data.getAsJsonObject().deepCopy();
            application.addProperty("customer_id", c.customer_id);
            if (!section(call.state).has("address_changes")) {
                section(call.state).add("address_changes", new JsonArray());
            }
            section(call.state).getAsJsonArray("address_changes").add(application);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", "1");
            return Reply.ok(out, "Your address change is applied for");
        });
    }

    // ---- KYC address proof ----

    /** A document type of the address proof, by its id, or null. */
    static JsonObject docType(State state, String id) {
        for (JsonElement e : section(state).getAsJsonArray("kyc_doc_types")) {
            if (e.getAsJsonObject().get("attachment_typeid").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void registerKycProof(StubServer server) {
        // The document types an address proof may be.
        server.route("api/kyc-doc-types", call -> {
            if (call.session() == null) {
                return Reply.sessionExpired();
            }
            return Reply.ok(section(call.state).getAsJsonArray("kyc_doc_types"));
        });
        // The business date: today on the server's clock.
        server.route("api/server-date", call -> {
            if (call.session() == null) {
                return Reply.sessionExpired();
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("date", LocalDate.now().toString());
            return Reply.ok(out);
        });
        // SaveCustomerKycRequest: the proof's type and number (type 22 digits only, the others
        // letters, digits and . ( ) @ # / -, at most 20), a file this customer uploaded, a pincode
        // with a post office on record; kept with a reference number.
        server.route("api/save-customer-kyc", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            if (!c.customer_id.equals(call.str("customer_id"))) {
                return Reply.fail("Unknown customer");
            }
            JsonObject type = docType(call.state, call.str("attachment_typeid"));
            if (type == null) {
                return Reply.fail("Choose the document type");
            }
            String number = call.str("attachment_value");
            boolean valid = call.str("attachment_typeid").equals("22") ? number.matches("\\d{1,20}")
                    : number.matches("[A-Za-z0-9 .()@#/-]{1,20}");
            if (!valid) {
                return Reply.fail("The document number is not valid for " + type.get("attachment_type_name").getAsString());
            }
            boolean uploaded = false;
            for (JsonElement e : uploadsOf(call.state, c.customer_id)) {
                uploaded |= e.getAsJsonObject().get("file_path").getAsString().equals(call.str("attachment_file_path"));
            }
            if (!uploaded) {
                return Reply.fail("Upload the document first");
            }
            if (section(call.state).getAsJsonObject("post_offices").getAsJsonArray(call.str("pincode")) == null) {
                return Reply.fail("No post office has the pincode " + call.str("pincode"));
            }
            if (!section(call.state).has("kyc_proofs")) {
                section(call.state).add("kyc_proofs", new JsonArray());
            }
            JsonArray proofs = section(call.state).getAsJsonArray("kyc_proofs");
            JsonObject proof = call.data.getAsJsonObject().deepCopy();
            String reference = "KYC" + c.customer_id + "-" + (proofs.size() + 1);
            proof.addProperty("reference", reference);
            proofs.add(proof);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", "1");
            return Reply.ok(out, type.get("attachment_type_name").getAsString() + " saved as " + reference);
        });
    }

    @Override
    public void register(StubServer server) {
        registerKycProof(server);
        registerBanks(server);
        registerUploads(server);
        registerPan(server);
        registerAppointments(server);
        registerKyc(server);
        // GetLinkedCustomersRequest: the accounts linked to the signed-in customer.
        server.route("api/get-linked-customers", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            if (!c.customer_id.equals(call.str("customerid"))) {
                return Reply.fail("Unknown customer");
            }
            JsonArray out = new JsonArray();
            int n = 0;
            for (JsonElement e : linksOf(call.state, c.customer_id)) {
                JsonObject link = e.getAsJsonObject();
                JsonObject account = account(call.state, link.get("customer_id").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("cust_linked_id", ++n);
                row.addProperty("linked_customerid", Integer.parseInt(account.get("customer_id").getAsString()));
                row.addProperty("linked_cust_code", account.get("cust_code").getAsString());
                row.addProperty("linked_cust_name", account.get("name").getAsString());
                row.addProperty("created_on", link.get("created_on").getAsString());
                row.addProperty("status", 1);
                row.addProperty("linked_cust_email", account.get("email").getAsString());
                row.addProperty("linked_cust_mobile", account.get("mobile").getAsString());
                out.add(row);
            }
            return Reply.ok(out);
        });
        // LinkAccountRequest: the account to link, by mobile number or Muthoot ID; its OTP is issued
        // (sent to the account's mobile number) and the account waits for it.
        server.route("api/link-account", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            String mobile = call.str("mobile_number");
            String muthootId = call.str("muthoot_id");
            if (mobile.isEmpty() && muthootId.isEmpty()) {
                return Reply.fail("Enter a mobile number or a Muthoot ID");
            }
            JsonObject found = null;
            boolean alreadyLinked = false;
            for (JsonElement e : section(call.state).getAsJsonArray("accounts")) {
                JsonObject account = e.getAsJsonObject();
                boolean matches = mobile.isEmpty()
                        ? muthootId.equalsIgnoreCase(account.get("muthoot_id").getAsString())
                        : mobile.equals(account.get("mobile").getAsString());
                if (!matches || account.get("customer_id").getAsString().equals(c.customer_id)) {
                    continue;
                }
                if (isLinked(call.state, c.customer_id, account.get("customer_id").getAsString())) {
                    alreadyLinked = true;
                    continue;
                }
                found = account;
                break;
            }
            if (found == null) {
                return Reply.fail(alreadyLinked ? "That account is already linked"
                        : mobile.isEmpty() ? "No account has that Muthoot ID" : "No other account has that mobile number");
            }
            section(call.state).getAsJsonObject("pending").addProperty(c.customer_id, found.get("customer_id").getAsString());
            call.state.issueOtp("link:" + c.customer_id);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("customerid", Integer.parseInt(found.get("customer_id").getAsString()));
            out.put("otp_status", true);
            return Reply.ok(out, "OTP sent to the mobile number of the account");
        });
        // LinkAccountVerifyRequest: the OTP of the account waiting; a right one links it.
        server.route("api/link-account-verify", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            JsonObject pending = section(call.state).getAsJsonObject("pending");
            if (!pending.has(c.customer_id)) {
                return Reply.fail("No account is waiting to be linked");
            }
            if (!call.state.checkOtp("link:" + c.customer_id, call.str("otp"))) {
                return Reply.fail("The OTP is not correct");
            }
            String accountId = pending.remove(c.customer_id).getAsString();
            JsonObject link = new JsonObject();
            link.addProperty("customer_id", accountId);
            link.addProperty("created_on", LocalDate.now().toString());
            linksOf(call.state, c.customer_id).add(link);
            JsonObject account = account(call.state, accountId);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", "1");
            out.put("islogout", false);
            out.put("message", "The account of " + account.get("name").getAsString() + " (" + account.get("cust_code").getAsString() + ") is linked");
            return Reply.ok(out);
        });
    }
}
