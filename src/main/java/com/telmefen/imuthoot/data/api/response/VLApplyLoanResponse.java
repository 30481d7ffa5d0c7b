/*
 * Holds a single lead_id string that starts empty rather than null, though setLead_id accepts
 * null.
 */
package com.telmefen.imuthoot.data.api.response;

public final class VLApplyLoanResponse {

    private String lead_id = "";

    public final String getLead_id() {
        return lead_id;
    }

    public final void setLead_id(String lead_id) {
        this.lead_id = lead_id;
    }

    public VLApplyLoanResponse() {
        super();
    }
}
