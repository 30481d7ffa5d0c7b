/*
 * Builds a loan creation request from CreateLoanDetails and a main product id supplied by the
 * caller. It copies product, location and contact data and joins two address lines. Names are
 * normalised as in ApplyLoanCRMRequest. Payout fields are filled according to account_type.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import in.lantalor.genericnbfsapp.data.model.CreateLoanDetails;

public class CreateLoanRequest {
    public int main_product_id;
    public int product_id;

    public String address;
    public String city;
    public String city_id;
    public String state_id;
    public String bank_id;
    public String bank_address;
    public String pin;
    public String user_first_name;
    public String user_last_name;
    public String user_email;
    public String user_mobile;
    public String product_name;
    public String uuid;
    public String account_type;
    public String acc_holder_name;
    public String accno;
    public String ifsc;
    public String imt;

    public int salutation;
    public int gender;
    public String lead_amount;
    public String name;

    /**
     * Joins address1 and address2 with one space, and either may be null. Example: "12 Main St"
     * and null give "12 Main St"; null and "Block B" give " Block B" with a leading space; both
     * null give an empty string.
     */
    private static String GetAddress(CreateLoanDetails details) {
        StringBuilder addressBuilder = new StringBuilder();
        String address1 = details.address1;

        if (address1 != null)
            addressBuilder.append(address1);

        if (details.address2 != null) {
            addressBuilder.append(" ");
            addressBuilder.append(details.address2);
        }

        return String.valueOf(addressBuilder);
    }

    public static CreateLoanRequest GetLoanRequest(CreateLoanDetails details, int main_product_id) {
        CreateLoanRequest request = new CreateLoanRequest();
        request.main_product_id = main_product_id;
        request.product_id = details.productId;
        request.product_name = details.productName;
        request.address = GetAddress(details);
        request.city_id = details.cityId;
        request.city = details.city;
        request.state_id = details.state;
        request.bank_id = details.bank;
        request.pin = details.pinCode;

        String fname = details.user_first_name;
        String lname = details.user_last_name;

        // A non-blank last name keeps both names as given. Otherwise the first name is split on
        // whitespace into first and last parts.
        if (lname != null && lname.trim().length() > 0) {
            if (fname != null && fname.trim().length() > 0)
                request.user_first_name = fname.substring(0,1).toUpperCase() + fname.substring(1).toLowerCase();

            request.user_last_name = lname.substring(0,1).toUpperCase() + lname.substring(1).toLowerCase();
        } else if (fname != null && fname.trim().length() > 0) {
            // No last name given: split the first name into first and last parts
            String[] names = fname.trim().split("\\s+");
            // Example: "anna maria lee" gives anna and maria; a single word such as "anna" fills
            // both names.
            fname = names[0];
            lname = null;
            if (names.length > 1) {
                lname = names[1];
            }

            if (fname != null)
                request.user_first_name = fname.substring(0,1).toUpperCase() + fname.substring(1).toLowerCase();

            if (lname != null && lname.trim().length() > 0)
                request.user_last_name = lname.substring(0,1).toUpperCase() + lname.substring(1).toLowerCase();
            else if (fname != null) {
                request.user_last_name = fname.substring(0,1).toUpperCase() + fname.substring(1).toLowerCase();
            }
        }

        // Either name may still be null here if none was given.
        if (request.user_first_name != null)
            request.user_first_name = request.user_first_name.toUpperCase();
        if (request.user_last_name != null)
            request.user_last_name = request.user_last_name.toUpperCase();
        request.user_email = details.user_email;

        request.user_mobile = details.user_mobile;
        request.uuid = details.user_id;
        request.account_type = details.accountType;
        // account_type must be non-null here, or equalsIgnoreCase throws NullPointerException. For
        // any type other than imt, ignoring case, the holder name, account number and IFSC are
        // copied. For imt they are sent as empty strings, and bank_id becomes "0", overriding the
        // bank copied earlier.
        if (!request.account_type.equalsIgnoreCase("imt")) {
            request.acc_holder_name = details.name;
            request.accno = details.accountNumber;
            request.ifsc = details.ifsc;
        } else {
            request.accno = "";
            request.ifsc = "";
            request.acc_holder_name = "";
            request.bank_id = "0";
        }

        request.salutation = details.salutation;
        request.gender = details.gender;
        request.lead_amount = details.lead_amount;

        return request;
    }
}
