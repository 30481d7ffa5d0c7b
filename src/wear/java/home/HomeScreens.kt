/*
 * Home screen for the watch: it starts a load through the Hilt-provided HomeViewModel once,
 * watches the view model's state flow, and picks the Scaffold to show from that state. Success
 * draws the home content, with a position indicator and time text tied to one scroll state.
 * Failure shows the failure message centred, and any other state, such as loading, shows
 * placeholder composables.
 */
@file:JvmName("HomeScreens")

package home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.Text
import app.network.Failure
import app.network.Success
import com.telmefen.imuthootwear.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import ui.home.screen.ButtonContentLambda
import ui.home.screen.HomeComposables
import ui.home.screen.HomeContent
import ui.home.screen.HomeLoadLambda

/** Home: signs the session in, then shows the two cards (gold loans, calculator) and the log-out button. */
@Suppress("UNCHECKED_CAST")
@Composable
fun homeScreen(navController: NavHostController) {
    val viewModel: HomeViewModel = hiltViewModel()
    // Collected as Compose state, so each new value of the flow recomposes this function and runs
    // the when below again.
    val state by viewModel._state.collectAsState()
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Keyed on Unit, so the load starts once when the screen enters composition and does not
    // restart on recomposition; it is cancelled if the screen leaves.
    LaunchedEffect(Unit, HomeLoadLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // Binding the state to a local gives a stable value that can smart cast to Success or Failure,
    // which a delegated property cannot do.
    when (val current = state) {
        is Success -> Scaffold(
            positionIndicator = { ButtonContentLambda(scrollState, 0).invoke(currentComposer, 0) },
            timeText = { ButtonContentLambda(scrollState, 6).invoke(currentComposer, 0) }
        ) {
            HomeContent(scrollState, navController, viewModel, context).invoke(currentComposer, 0)
        }
        is Failure -> Scaffold(timeText = { HomeComposables.errorStateComposable.invoke(currentComposer, 0) }) {
            textComposable(current.message)
        }
        else -> Scaffold(timeText = { HomeComposables.emptyStateComposable.invoke(currentComposer, 0) }) {
            HomeComposables.loanListItemComposable.invoke(currentComposer, 0)
        }
    }
}

/** A message in the middle of the screen. */
@Composable
fun textComposable(text: String) {
    Box(Modifier.fillMaxSize().padding(20.dp), contentAlignment = Alignment.Center) {
        Text(text, textAlign = TextAlign.Center)
    }
}
