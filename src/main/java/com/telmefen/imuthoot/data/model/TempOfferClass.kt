/*
 * Holds one offer's display text and page settings; the text fields default to empty strings, but
 * the click flag, page type, page URL, image URL and page number must always be passed.
 */
package com.telmefen.imuthoot.data.model

data class TempOfferClass(
    val offerHeading : String = "",
    val offerAmount : String ="",
    val offerSubHeading : String ="",
    val adCaptionText : String ="",
    val buttonLabel : String ="",
    val projectId : Int = 1,
    val is_click_enabled : Int,
    val page_type : Int,
    val page_url : String?,
    val bgImageUrl : String?,
    val appl_page_no : Int?
)
