/*
 * Empty type with no fields or methods, so its instances carry no data.
 */
package com.telmefen.imuthoot.data.api.response;

public final class PlRenewDetailsResponse {
}
