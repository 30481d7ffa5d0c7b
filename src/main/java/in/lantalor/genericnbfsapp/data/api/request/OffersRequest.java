/*
 * Empty request body type with no fields, so instances carry no properties.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class OffersRequest {
}
