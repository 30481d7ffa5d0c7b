package panels

import android.view.View

/** The branch locator's search bar: its input, icons, layout, results list and texts. */
class SearchBarBinding(
    @JvmField val searchInput: View,
    @JvmField val leftIcon: View,
    @JvmField val rightIcon: View,
    @JvmField val searchLayout: View,
    @JvmField val resultsList: View,
    @JvmField val actionText: View,
    @JvmField val infoText: View,
    @JvmField val kind: Int,
)
