/*
 * Builds the welcome screen as a Wear Scaffold. Its position indicator, time text and body are
 * each drawn by a lambda object built around one shared scroll state. The file also exposes the
 * welcome button's label as a composable field; the file name set here is the class name Java
 * callers see.
 */
@file:JvmName("WelcomeScreens")

package welcome

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.Text
import app.ui.compose.ComposableContentLambda
import com.telmefen.imuthootwear.R
import ui.home.screen.ButtonContentLambda

/** Welcome: the logo and the button that leads to pairing with the phone. */
@Composable
fun welcomeScreen(navController: NavHostController) {
    // Remembered across recompositions and handed to all three slot lambdas below, so they share
    // one scroll position.
    val scrollState = rememberScrollState()
    // Both slots and the body build a lambda object around the shared scroll state and invoke it
    // at once with the current composer. Only the body's lambda also receives the nav controller.
    Scaffold(
        positionIndicator = { ButtonContentLambda(scrollState, 1).invoke(currentComposer, 0) },
        timeText = { ButtonContentLambda(scrollState, 6).invoke(currentComposer, 0) }
    ) {
        ComposableContentLambda(scrollState, 3, navController).invoke(currentComposer, 0)
    }
}

/** The welcome button's label. */
@JvmField
val buttonContent: @Composable BoxScope.() -> Unit = { Text(stringResource(R.string.welcome_button)) }
