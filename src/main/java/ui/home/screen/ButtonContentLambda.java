/*
 * Composable body for an overlay tied to a ScrollState, called with a Composer and an Integer of
 * change flags. The state and kind are fixed at construction and read again on every invoke. Each
 * branch runs the same skip test, then either skips to the group end or draws, and always returns
 * Unit.INSTANCE. Because every numbered case repeats its body in full, a change to one overlay has
 * to be copied into each case that draws it.
 */
package ui.home.screen;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.wear.compose.material.PositionIndicatorKt;
import androidx.wear.compose.material.TimeTextKt;
import app.ui.compose.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * One state, seven kinds. Kinds 0, 1, 2, 3 and 5 draw the same position indicator, while kind 4 and
 * any other value draw the time text that scrolls away with the state.
 */
public final class ButtonContentLambda extends Lambda implements Function2 {
    // Selects which indicator body runs
    public final int kind;
    /**
     * Shared by every branch. It is passed to PositionIndicator directly, or to TimeText through
     * JavaCompose.scrollAway, so both overlays follow the same scroll position.
     */
    public final ScrollState state;

    public ButtonContentLambda(ScrollState state, int kind) {
        // Arity 2 matches invoke's two arguments, the Composer and the change flags.
        super(2);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each case casts composerObj to Composer and changedObj to Number. A wrong type throws
        // ClassCastException before anything is drawn or skipped.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    // The body is skipped only when flags & 11 equals 2 and the composer is skipping. For
                    // example, flags 2 or 6 skip, but flags 3 does not.
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Only the state is given. The nulls and false leave PositionIndicator's
                        // other inputs unset from here. Cases 0, 1, 2, 3 and 5 repeat this exact
                        // call, so an edit must be made in all five.
                        PositionIndicatorKt.PositionIndicator(this.state, null, false, null, null, null, composer, 0, 62);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        PositionIndicatorKt.PositionIndicator(this.state, null, false, null, null, null, composer, 0, 62);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        PositionIndicatorKt.PositionIndicator(this.state, null, false, null, null, null, composer, 0, 62);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        PositionIndicatorKt.PositionIndicator(this.state, null, false, null, null, null, composer, 0, 62);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 4 is the only numbered case that draws TimeText, and its body matches default
            // line for line.
            case 4:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The state goes through JavaCompose.scrollAway, and the result becomes
                        // TimeText's first argument. The nine nulls after it set none of
                        // TimeText's other inputs.
                        TimeTextKt.TimeText(JavaCompose.scrollAway(this.state), null, null, null, null, null, null, null, null, null, composer, 0, 1022);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        PositionIndicatorKt.PositionIndicator(this.state, null, false, null, null, null, composer, 0, 62);
                    }
                    return Unit.INSTANCE;
                }
            // Any kind outside 0 to 5, negative values included, draws the same scrolling TimeText
            // as kind 4.
            default:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TimeTextKt.TimeText(JavaCompose.scrollAway(this.state), null, null, null, null, null, null, null, null, null, composer, 0, 1022);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
