/*
 * Gson model holding one value bound to the JSON "uuid" key.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ForgotUserNameResponse {
  @SerializedName("uuid")
  public String uuid;
}
