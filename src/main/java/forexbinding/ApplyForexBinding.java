package forexbinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import toolbar.ToolbarBinding;

/**
 * The forex request screen (activity_apply_forex) as ApplyForexActivity fills it: the two step
 * indicators, the two-option toggle and the toolbar.
 */
public final class ApplyForexBinding {
    public ConstraintLayout stepIndicatorA;
    public ConstraintLayout stepIndicatorB;
    public ToggleViewBinding toggleView;
    public ToolbarBinding toolbar;
}
