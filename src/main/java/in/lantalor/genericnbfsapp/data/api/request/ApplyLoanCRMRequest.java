/*
 * Builds a loan application request from CreateLoanDetails, copying product, location, contact and
 * lead fields. Names are normalised: when no last name is given, the first name is split on
 * whitespace, and both names are finally upper-cased.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import in.lantalor.genericnbfsapp.data.model.CreateLoanDetails;

public class ApplyLoanCRMRequest {
    public int product_id;
    public String city_id;
    public String city;
    public String state_id;
    public String pin;

    public String user_first_name;
    public String user_last_name;
    public String user_email;
    public String user_mobile;
    public String uuid;
    public int request_type;

    public int salutation;
    public int gender;
    public String lead_amount;
    public String name;

    /**
     * Either name may stay null when it is not supplied; the toUpperCase calls below skip it.
     */
    public static ApplyLoanCRMRequest GetLoanRequest(CreateLoanDetails details) {
        ApplyLoanCRMRequest request = new ApplyLoanCRMRequest();
        // Source and JSON names differ: state_id takes details.state and uuid later takes
        // details.user_id.
        request.product_id = details.productId;

        request.city_id = details.cityId;
        request.city = details.city;
        request.state_id = details.state;
        request.pin = details.pinCode;

        String fname = details.user_first_name;
        String lname = details.user_last_name;

        // With a non-blank last name, both names are taken as given. A blank or null first name
        // then leaves user_first_name null.
        if (lname != null && lname.trim().length() > 0) {
            if (fname != null && fname.trim().length() > 0)
                request.user_first_name = fname.substring(0,1).toUpperCase() + fname.substring(1).toLowerCase();

            request.user_last_name = lname.substring(0,1).toUpperCase() + lname.substring(1).toLowerCase();
        } else if (fname != null && fname.trim().length() > 0) {
            // No last name given: split the first name into first and last parts
            String[] names = fname.trim().split("\\s+");
            // Example: "anna maria lee" gives anna and maria; words after the second are dropped.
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
                // A single word fills both names, so "anna" ends up as ANNA ANNA.
                request.user_last_name = fname.substring(0,1).toUpperCase() + fname.substring(1).toLowerCase();
            }
        }

        // This overrides the first-letter capitalisation above, so Anna becomes ANNA.
        if (request.user_first_name != null)
            request.user_first_name = request.user_first_name.toUpperCase();
        if (request.user_last_name != null)
            request.user_last_name = request.user_last_name.toUpperCase();
        request.user_email = details.user_email;

        request.user_mobile = details.user_mobile;
        request.uuid = details.user_id;
        // A request_type of -1 is sent as 0; any other value passes through unchanged.
        if (details.request_type == -1)
            request.request_type = 0;
        else
            request.request_type = details.request_type;

        request.salutation = details.salutation;
        request.gender = details.gender;
        request.lead_amount = details.lead_amount;

        return request;
    }
}
