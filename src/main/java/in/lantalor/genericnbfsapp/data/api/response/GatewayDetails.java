/*
 * Gson model binding the JSON keys gateway_order and gateway_types to strings and gateway_charges
 * to a nested GatewayCharges object.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.lantalor.genericnbfsapp.data.model.GatewayCharges;

public class GatewayDetails {
  @Expose
  @SerializedName(value = "gateway_order")
  public String gatewayOrder;

  @Expose
  @SerializedName(value = "gateway_types")
  public String gatewayTypes;

  @Expose
  @SerializedName(value = "gateway_charges")
  public GatewayCharges gatewayCharges;

}
