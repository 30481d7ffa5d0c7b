/*
 * Holds the views of the vehicle-loan screen's layout: its root, the header container and the
 * bindings of two included layouts. All four are final and set once by the constructor.
 */
package activitybinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import tabs.TabsBinding;
import toolbarbinding.ToolbarBinding;

/** View binding of the vehicle loan application's screen (activity_apply_vehicle_loan). */
public final class FragmentWithdrawBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clHeader;
    /**
     * The tabs and the toolbar are bindings of included layouts, not single views.
     */
    public final TabsBinding includeTabs;
    public final ToolbarBinding inclToolbar;

    public FragmentWithdrawBinding(ConstraintLayout root, ConstraintLayout clHeader, TabsBinding includeTabs, ToolbarBinding inclToolbar) {
        this.root = root;
        this.clHeader = clHeader;
        this.includeTabs = includeTabs;
        this.inclToolbar = inclToolbar;
    }
}
