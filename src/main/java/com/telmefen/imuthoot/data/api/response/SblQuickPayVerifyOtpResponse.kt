/*
 * Wraps one nullable token string, so callers must handle null before using it.
 */
package com.telmefen.imuthoot.data.api.response

data class SblQuickPayVerifyOtpResponse(
        var token: String?
)
