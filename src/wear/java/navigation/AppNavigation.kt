package navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.wear.compose.material.MaterialTheme
import androidx.wear.compose.navigation.SwipeDismissableNavHost
import androidx.wear.compose.navigation.rememberSwipeDismissableNavController
import app.wear.ui.NavHostBuilder

/**
 * The watch app's screens: Home when a session was restored or received from the phone, Welcome otherwise.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppNavigation(loggedIn: Boolean) {
    val navController = rememberSwipeDismissableNavController()
    MaterialTheme {
        SwipeDismissableNavHost(
            navController = navController,
            startDestination = if (loggedIn) "Home" else "Welcome",
            builder = NavHostBuilder(navController, 0) as NavGraphBuilder.() -> Unit
        )
    }
}
