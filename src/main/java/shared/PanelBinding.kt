package shared

import android.view.View

/**
 * A panel of fourteen views, in the order its screen finds them (the branch locator's detail and list panels):
 * the screen casts each to what it is in that panel.
 */
class PanelBinding(
    @JvmField val actionView: View,
    @JvmField val secondaryActionView: View,
    @JvmField val closeView: View,
    @JvmField val unfavouriteView: View,
    @JvmField val favouriteView: View,
    @JvmField val contentView: View,
    @JvmField val groupView: View,
    @JvmField val tagView: View,
    @JvmField val addressView: View,
    @JvmField val titleView: View,
    @JvmField val phoneOneView: View,
    @JvmField val phoneTwoView: View,
    @JvmField val emailView: View,
    @JvmField val timingView: View,
)
