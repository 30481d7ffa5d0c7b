/*
 * Plain holder of three card strings, parcelled field by field by MVisaCardsResponse$$Parcelable.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class MVisaCardsResponse {

    public String card_identifier;


    public String card_no;

    public String card_typeid;
}
