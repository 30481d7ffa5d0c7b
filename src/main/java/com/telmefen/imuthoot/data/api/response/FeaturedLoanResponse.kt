/*
 * Describes one featured loan: scheme, target group, benefit texts, a link with its url_text
 * label, interest rates, and image and thumb strings.
 */
package com.telmefen.imuthoot.data.api.response

data class FeaturedLoanResponse (
    val id: Int,
    val scheme: String?,
    val target_group: String,
    val benefits: List<String>,
    val link: String,
    val url_text: String,
    val interest_rates: List<InterestRate>,
    val image: String,
    val thumb: String
)
