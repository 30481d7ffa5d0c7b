package U9

import androidx.activity.ComponentActivity
import x9.ViewModelParts

/** The loan services screen's view-model parts: 0 factory, 1 store, 2 extras. */
class ViewModelFactoryProvider(private val activity: ComponentActivity, private val part: Int) : () -> Any {
    override fun invoke() = ViewModelParts.ofActivity(activity, part)
}
