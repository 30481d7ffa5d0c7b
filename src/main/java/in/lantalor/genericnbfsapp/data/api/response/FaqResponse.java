/*
 * A question and answer with an id and timestamps, all kept as raw strings, so the caller must
 * parse any dates.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class FaqResponse {
    @SerializedName("id")
    public String id;
    @SerializedName("question")
    public String question;
    @SerializedName("answer")
    public String answer;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
}
