/*
 * Holds a category id and description; Gson fills the id from JSON key category_id.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.SerializedName;

public class VasCategory {
    @SerializedName("category_id") public int business_categoryid;
    @SerializedName("category_desc") public String category_desc;
}
