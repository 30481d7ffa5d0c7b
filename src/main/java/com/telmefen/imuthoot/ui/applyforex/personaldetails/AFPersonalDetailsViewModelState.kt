package com.telmefen.imuthoot.ui.applyforex.personaldetails

/** What the forex personal details step's view model reports: loading, a message to show, or the details loaded. */
sealed class AFPersonalDetailsViewModelState {
    data class IsLoading(val state: Boolean) : AFPersonalDetailsViewModelState()
    data class Error(val errorMessage: String) : AFPersonalDetailsViewModelState()
    data class Success(val firstName: String, val lastName: String, val mobileNumber: String) : AFPersonalDetailsViewModelState()
}
