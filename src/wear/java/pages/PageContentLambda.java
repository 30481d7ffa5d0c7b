/*
 * Composable lambda that draws a position indicator for a scaling lazy list's state, for a
 * Scaffold's positionIndicator slot.
 */
package pages;

import androidx.compose.runtime.Composer;
import androidx.wear.compose.foundation.lazy.ScalingLazyListState;
import androidx.wear.compose.material.PositionIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Position indicator of a scaling list (the loan list's Scaffold, kind 5).
 */
public final class PageContentLambda extends Lambda implements Function2 {
    public final int kind;
    public final ScalingLazyListState state;

    public PageContentLambda(int kind, ScalingLazyListState state) {
        super(2);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // When the changed flags masked by 11 equal 2 and the composer allows skipping, no input
        // changed, so the group is skipped.
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The mask 62 makes the call use defaults for the five arguments after the state.
            PositionIndicatorKt.PositionIndicator(this.state, null, false, null, null, null, composer, 0, 62);
        }
        return Unit.INSTANCE;
    }
}
