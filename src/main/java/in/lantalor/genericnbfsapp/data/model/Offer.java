/*
 * Gson target for a reply that carries a rate string, an app update message and a list of offer
 * items, each with an image and a title.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Offer {
    @Expose
    @SerializedName("rate")
    public String rate;
    @Expose
    @SerializedName("app_version_update")
    public String updateMessage;
    @Expose
    @SerializedName("offers")
    public List<OfferItem> offers;

    /**
     * Gson uses this no-arg constructor, so offers stays an empty list when the JSON has no offers
     * key; a key that is present replaces the list.
     */
    public Offer(){
        offers = new ArrayList<>();
    }


    public static class OfferItem{
        @Expose
        @SerializedName("image")
        public String image;
        @Expose
        @SerializedName("title")
        public String title;
    }
}
