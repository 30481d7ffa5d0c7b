/*
 * Eligibility calculator input whose amount and gold weight arrive as text and are parsed to Float
 * in fromData.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class LoanEligibilityCalculatorRequest {
    public String name;

    public String uuid;

    public String email;

    public String mobile;

    /**
     * Boxed Float, so an absent value stays null rather than becoming 0.
     */
    public Float amount = null;

    public Float gold_weight = null;
    public Boolean with_stone;

    public static LoanEligibilityCalculatorRequest fromData(String name, String gold_weight, String amount, String uuid,
                                                            String email, String phone, Boolean with_stone) {
        LoanEligibilityCalculatorRequest request = new LoanEligibilityCalculatorRequest();
        // A null input leaves the field null; otherwise Float.valueOf parses it, so "12.5" becomes
        // 12.5f and non-numeric or empty text throws NumberFormatException.
        if (amount != null) {
            request.amount = Float.valueOf(amount);
        }
        if (gold_weight != null) {
            request.gold_weight = Float.valueOf(gold_weight);
        }
        request.name = name;
        request.uuid = uuid;
        request.email = email;
        // The phone argument fills the mobile field.
        request.mobile = phone;
        request.with_stone = with_stone;
        return request;
    }
}
