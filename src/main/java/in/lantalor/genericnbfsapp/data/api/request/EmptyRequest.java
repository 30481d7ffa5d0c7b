/*
 * Request body with a single optional string field, param, and no construction logic.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class EmptyRequest {
    public String param;
}
