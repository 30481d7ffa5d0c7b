/*
 * Plain holder of ten public string fields describing one scheme, which OglSchemes$$Parcelable
 * copies field by field.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class OglSchemes {
    public String scheme_name;
    public String trans_mode;
    public String roundof_type;
    public String interestrate;
    public String min_loanamount;
    public String topup_amount;
    public String schemeid;
    public String inmultiplesof;
    public String prod_typeid;
    public String ptype_short_name;
}
