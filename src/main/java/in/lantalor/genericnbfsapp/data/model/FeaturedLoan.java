/*
 * Maps a loan scheme from JSON, where scheme fills title, target_group fills description and
 * interest_rates fills loanDetails.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeaturedLoan {

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("scheme")
    public String title;

    @Expose
    @SerializedName("target_group")
    public String description;

    /**
     * Both lists start empty, so a FeaturedLoan made with new has non-null lists;
     * FeaturedLoan$$Parcelable still writes -1 when either is set to null.
     */
    @Expose
    @SerializedName("interest_rates")
    public List<FeaturedLoanDetail> loanDetails = new ArrayList<>();

    @Expose
    @SerializedName("benefits")
    public List<String> benefits = new ArrayList<>();

    @Expose
    @SerializedName("link")
    public String url_link;

    @Expose
    @SerializedName("url_text")
    public String url_text;

    @Expose
    @SerializedName("image")
    public String image;

    @Expose
    @SerializedName("thumb")
    public String thumb;
}
