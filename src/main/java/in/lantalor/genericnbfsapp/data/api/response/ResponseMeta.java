/*
 * Final holder of one public api_version string; it cannot be subclassed.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public final class ResponseMeta {
  public String api_version;
}
