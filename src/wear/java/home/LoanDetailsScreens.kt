/*
 * Loan details screen: it takes the loan picked in the list from the previous back-stack entry,
 * fetches that loan's details once through the view model's repository, and draws a Scaffold
 * chosen by the view model's state. fetchLoanDetails moves the state from LOADING to the
 * repository's result and keeps a successful response in the view model. loanDetailsContent lays
 * that response out as a column of cards that the crown can scroll.
 */
@file:JvmName("LoanDetailsScreens")

package home

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.rotary.RotaryScrollEvent
import androidx.compose.ui.input.rotary.onRotaryScrollEvent
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.wear.compose.foundation.rememberActiveFocusRequester
import androidx.wear.compose.material.Card
import androidx.wear.compose.material.CardDefaults
import androidx.wear.compose.material.Scaffold
import app.network.Failure
import app.network.NetworkState
import app.network.Success
import app.ui.compose.ComposableContentLambda
import app.ui.compose.LoanDetailRowContent
import app.ui.compose.LoanDetailsCardContent
import com.telmefen.imuthootwear.data.api.request.LoanDetailsRequest
import com.telmefen.imuthootwear.data.api.response.LoanDetailsResponse
import com.telmefen.imuthootwear.data.api.response.LoansListResponse
import com.telmefen.imuthootwear.ui.loan_details.LoanDetailsViewModel
import graphics.Colors
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch
import ui.home.screen.ClickHandlerLambda
import ui.home.screen.HomeComposables

/** Loan details of the loan chosen in the list (handed on in the list entry's saved state). */
@Composable
fun loanDetailsScreen(navController: NavHostController) {
    val viewModel: LoanDetailsViewModel = hiltViewModel()
    // Null when there is no previous entry or nothing was saved under loan_list_response; then no
    // fetch starts.
    val loan = navController.previousBackStackEntry?.savedStateHandle?.get<LoansListResponse>("loan_list_response")
    val state by viewModel.stateFlow.collectAsState()
    // Keyed on the loan and skipped once loanDetails is set, so returning with the same view model
    // does not fetch again; a failed fetch leaves loanDetails null, so the next run of this effect
    // tries again.
    LaunchedEffect(loan) {
        if (loan != null && viewModel.loanDetails == null) {
            viewModel.loanList = loan
            // Launched in the view model's scope rather than the effect's, so leaving the screen
            // mid-request does not cancel it.
            viewModel.viewModelScope.launch { fetchLoanDetails(viewModel, loan) }
        }
    }
    when (val current = state) {
        is Success -> ComposableContentLambda(current.data, 0, viewModel).invoke(currentComposer, 0)
        is Failure -> Scaffold(timeText = { HomeComposables.errorStateComposable.invoke(currentComposer, 0) }) {
            textComposable(current.message)
        }
        else -> Scaffold(timeText = { HomeComposables.emptyStateComposable.invoke(currentComposer, 0) }) {
            HomeComposables.loanListItemComposable.invoke(currentComposer, 0)
        }
    }
}

/** Asks the backend for the loan's details; the answer is kept in the view model and set as its state. */
suspend fun fetchLoanDetails(viewModel: LoanDetailsViewModel, loan: LoansListResponse) {
    viewModel._state.value = NetworkState.LOADING
    // The list response carries cashback as a number and only 1 counts as applicable; the ids are
    // converted with toInt.
    val request = LoanDetailsRequest(
        cashback_applicability = loan.online_cashback_applicable == 1,
        interest_waiver_applicability = loan.is_waiver_appl_throu_digital,
        loan_advanceid = loan.loan_advanceid.toInt(),
        loan_number = loan.loan_number.toInt(),
        ptype_short_name = loan.ptype_short_name,
        unit_code = loan.unit_code
    )
    val result = viewModel.userRepository.fetchLoanDetails(request)
    if (result is Success) {
        viewModel.loanDetails = result.data as LoanDetailsResponse
    }
    // Set in both outcomes, so the screen leaves LOADING whether the call succeeded or failed.
    viewModel._state.value = result
}

/** The details' cards: the four summary cards, then one card a detail row. */
@Suppress("UNCHECKED_CAST")
@Composable
fun loanDetailsContent(scrollState: ScrollState, response: LoanDetailsResponse, viewModel: LoanDetailsViewModel) {
    val scope = rememberCoroutineScope()
    // Same start and end colour, so every card gets a flat card colour instead of a gradient.
    val background = CardDefaults.cardBackgroundPainter(Color(Colors.cardColor.toULong()), Color(Colors.cardColor.toULong()))
    // The crown handler scrolls scrollState; the active focus requester and focusable give this
    // column focus, which rotary events need in order to reach it.
    Column(
        modifier = Modifier.fillMaxSize()
            .onRotaryScrollEvent(ClickHandlerLambda(scope, scrollState, 2) as (RotaryScrollEvent) -> Boolean)
            .focusRequester(rememberActiveFocusRequester())
            .focusable()
            .verticalScroll(scrollState)
            .padding(start = 12.dp, top = 30.dp, end = 12.dp, bottom = 30.dp)
    ) {
        // Variants 0 to 3 give four summary cards, each followed by a 6dp gap.
        for (variant in 0..3) {
            Card(onClick = {}, modifier = Modifier.fillMaxWidth(), backgroundPainter = background) {
                LoanDetailsCardContent(response, viewModel, variant).invoke(this, currentComposer, 0)
            }
            Spacer(Modifier.height(6.dp))
        }
        // Rows 0 to 4 give five more cards; the empty onClick gives each card no action.
        for (row in 0..4) {
            Card(onClick = {}, modifier = Modifier.fillMaxWidth(), backgroundPainter = background) {
                LoanDetailRowContent(response, row).invoke(this, currentComposer, 0)
            }
            Spacer(Modifier.height(6.dp))
        }
    }
}
