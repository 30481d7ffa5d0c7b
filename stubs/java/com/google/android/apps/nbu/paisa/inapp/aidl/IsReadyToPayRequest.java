package com.google.android.apps.nbu.paisa.inapp.aidl;

/** Stand-in for the Google Pay in-app client's readiness request (not served): the request's JSON. */
public class IsReadyToPayRequest {
    private final String request;

    public IsReadyToPayRequest(String request) {
        this.request = request;
    }

    public String getRequest() {
        return request;
    }
}
