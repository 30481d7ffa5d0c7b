/*
 * Part of the backend stand-in (see StubServer): the server's state in memory, loaded from the
 * data file (customers with their sign-in data, profiles and loans) and changed by the requests
 * (registrations, OTPs issued and checked, tokens issued, MPINs and passwords set).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {

    /** A customer as the data file lists them. */
    public static final class Customer {
        public String uuid;
        public String customer_id;
        public String username;
        /** SHA-256 (hex) of the password. */
        public String password_sha256;
        public String first_name;
        public String last_name;
        public String email;
        public String mobile_number;
        public String muthoot_id;
        public String unit_code;
        public String kyc_status;
        public String referral_code;
        /** SHA-256 (hex) of the MPIN, or null before one is set. */
        public String mpin_sha256;
        /** The device id (app_id) the MPIN was set on. */
        public String device_id;
        public JsonObject profile = new JsonObject();
        public List<JsonObject> loans = new ArrayList<>();
        public List<JsonObject> locations = new ArrayList<>();
        public String created_at = "2020-01-01 10:00:00";
    }

    static final class Data {
        List<Customer> customers = new ArrayList<>();
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    public final List<Customer> customers;
    /** The whole data file, for the parts' own sections ("home", ...). */
    public JsonObject file = new JsonObject();
    /** OTPs issued and not yet used, by what they were issued for ("login:<uuid>", ...). */
    private final Map<String, String> otps = new HashMap<>();
    /** App tokens (sent in each request's meta) and secure tokens (quick unlock), by customer. */
    private final Map<String, Customer> appTokens = new HashMap<>();
    private final Map<String, Customer> secureTokens = new HashMap<>();
    /** Payments started through the payment routes, by transaction id. */
    public final Map<String, JsonObject> payments = new java.util.LinkedHashMap<>();
    /** Registrations waiting for their OTP, by the uuid handed out. */
    public final Map<String, Customer> pending = new HashMap<>();
    /** MPIN set-ups waiting for their OTP, by the secret key handed out. */
    public final Map<String, Customer> mpinSecrets = new HashMap<>();
    /** Personal-loan quick pays whose OTP was verified: the device (request meta's device_id) that verified it, by loan number. */
    public final Map<String, String> quickPayLoans = new HashMap<>();

    private State(List<Customer> customers) {
        this.customers = customers;
    }

    public static State load(String dataFile) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        Data data = new Gson().fromJson(json, Data.class);
        State state = new State(data.customers);
        state.file = new Gson().fromJson(json, JsonObject.class);
        return state;
    }

    public static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public Customer byUsername(String username) {
        for (Customer c : customers) {
            if (c.username != null && c.username.equalsIgnoreCase(username)) {
                return c;
            }
        }
        return null;
    }

    public Customer byMobile(String mobile) {
        for (Customer c : customers) {
            if (mobile != null && mobile.equals(c.mobile_number)) {
                return c;
            }
        }
        return null;
    }

    public Customer byUuid(String uuid) {
        for (Customer c : customers) {
            if (uuid != null && uuid.equals(c.uuid)) {
                return c;
            }
        }
        return null;
    }

    /** The customer whose MPIN was set on that device. */
    public Customer byDevice(String deviceId) {
        for (Customer c : customers) {
            if (deviceId != null && !deviceId.isEmpty() && deviceId.equals(c.device_id)) {
                return c;
            }
        }
        return null;
    }

    public Customer byCustomerId(String customerId) {
        for (Customer c : customers) {
            if (customerId != null && customerId.equals(c.customer_id)) {
                return c;
            }
        }
        return null;
    }

    /** Issues a new 6-digit OTP for that purpose (the SMS it would go out by is not sent). */
    public String issueOtp(String purpose) {
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        otps.put(purpose, otp);
        return otp;
    }

    /** The OTP waiting for that purpose (what the customer would read in the SMS), or null. */
    public String otpFor(String purpose) {
        return otps.get(purpose);
    }

    /** True when otp is the one issued for that purpose; a matching OTP is used up. */
    public boolean checkOtp(String purpose, String otp) {
        String issued = otps.get(purpose);
        if (issued != null && issued.equals(otp)) {
            otps.remove(purpose);
            return true;
        }
        return false;
    }

    /** Starts a session: a new app token and secure token for the customer. */
    public String[] issueTokens(Customer customer) {
        String appToken = UUID.randomUUID().toString();
        String secureToken = UUID.randomUUID().toString();
        appTokens.put(appToken, customer);
        secureTokens.put(secureToken, customer);
        return new String[] {appToken, secureToken};
    }

    public Customer customerByAppToken(String token) {
        return token == null ? null : appTokens.get(token);
    }

    public Customer customerBySecureToken(String token) {
        return token == null ? null : secureTokens.get(token);
    }

    /** Ends the sessions of that app token. */
    public void endSession(String appToken) {
        appTokens.remove(appToken);
    }

    public String newUuid() {
        return String.valueOf(1000 + customers.size() + pending.size() + 1 + RANDOM.nextInt(1000) * 10000);
    }
}
