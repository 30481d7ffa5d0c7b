/*
 * Paging request whose rows per page and page index are passed as strings, not numbers.
 */
package com.telmefen.imuthoot.data.api.request

data class CustomerScratchCardsRequest(
    var rows_per_page: String,
    var page_index: String
)
