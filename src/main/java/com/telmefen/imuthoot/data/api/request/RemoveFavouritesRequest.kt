/*
 * Only unit_id is non-null; the branch and vertical ids accept null.
 */
package com.telmefen.imuthoot.data.api.request

data class RemoveFavouritesRequest(
    var preferred_branch_id: String?,
    var unit_id: String,
    var vertical_id: String?
)
