package com.telmefen.imuthoot.ui.home.locateus

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import layouts.ToolbarBinding
import panels.SearchBarBinding
import shared.PanelBinding

/** The views of fragment_locate_us: the three bottom sheets over the map, their panels, the search bar and the toolbar. */
class LocateUsBinding(
    @JvmField val detailSheet: FrameLayout,
    @JvmField val listSheet: FrameLayout,
    @JvmField val extraSheet: FrameLayout,
    @JvmField val detailPanel: PanelBinding,
    @JvmField val locationFab: FloatingActionButton,
    @JvmField val listPanel: PanelBinding,
    @JvmField val coordinatorLayout: CoordinatorLayout,
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val searchBar: SearchBarBinding,
    @JvmField val toolbarBinding: ToolbarBinding,
)
