/*
 * loanListScreen gets the view model, collects its state and starts the load once with a
 * LaunchedEffect. It then chooses by state: Success hands its data to ComposableContentLambda,
 * Failure shows its message in a Scaffold, and any other state shows the empty content.
 * loanListContent builds the column: one header item, then one item for each loan index.
 */
@file:JvmName("LoanListScreens")

package app.loans.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.wear.compose.foundation.lazy.ScalingLazyColumn
import androidx.wear.compose.foundation.lazy.ScalingLazyListState
import androidx.wear.compose.material.Scaffold
import app.network.Failure
import app.network.Success
import app.ui.compose.ComposableContentLambda
import com.telmefen.imuthootwear.ui.loan_list.LoanListViewModel
import home.textComposable
import kotlinx.coroutines.CoroutineScope

/** My gold loans: loads the customer's loans and lists them, one card a loan. */
@Suppress("UNCHECKED_CAST")
@Composable
fun loanListScreen(navController: NavHostController) {
    val viewModel: LoanListViewModel = hiltViewModel()
    val state by viewModel._state.collectAsState()
    // The Unit key starts the load on first composition and not again on recomposition.
    LaunchedEffect(Unit, LoanListLoadCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // The delegated state is copied into a local, so the Success and Failure smart casts can reach
    // data and message.
    when (val current = state) {
        is Success -> ComposableContentLambda(current.data, 1, navController).invoke(currentComposer, 0)
        is Failure -> Scaffold(timeText = { LoanListComposables.screenLambda.invoke(currentComposer, 0) }) {
            textComposable(current.message)
        }
        else -> Scaffold(timeText = { LoanListComposables.screenLambda.invoke(currentComposer, 0) }) {
            LoanListComposables.emptyLambda.invoke(currentComposer, 0)
        }
    }
}

/** The list: the loan icon, then one card a loan. */
@Composable
fun loanListContent(listState: ScalingLazyListState, loans: java.util.ArrayList<*>, navController: NavHostController) {
    ScalingLazyColumn(state = listState) {
        item { LoanListComposables.itemLambda.invoke(this, currentComposer, 0) }
        // The whole list and the index go to LoanListItems for each of the loans.size items.
        items(loans.size) { index -> LoanListItems(navController, loans).invoke(this, index, currentComposer, 0) }
    }
}
