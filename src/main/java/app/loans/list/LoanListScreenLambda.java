/*
 * Holds three content slots chosen by variant. Variants 0 and 2 draw the Wear time text with
 * default arguments. Variant 1 draws a circular progress indicator centred in a box that fills the
 * available space. LoanListComposables wraps the three static instances under fixed keys. Variant
 * 1 opens its box and node by hand and closes them with four explicit end calls, so the opening
 * and closing steps must stay matched.
 */
package app.loans.list;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.wear.compose.material.TimeTextKt;
import app.ui.compose.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoanListScreenLambda extends Lambda implements Function2 {
    public static final LoanListScreenLambda defaultVariant = new LoanListScreenLambda(2, 0);
    public static final LoanListScreenLambda secondaryVariant = new LoanListScreenLambda(2, 1);
    public static final LoanListScreenLambda tertiaryVariant = new LoanListScreenLambda(2, 2);
    /**
     * 0 and any value other than 1 lead to the time text branch; 1 gives the loading box.
     */
    public final int variant;

    public LoanListScreenLambda(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // A masked value of 2 means the flags mark the call as unchanged. Only then, and
                // only if the composer allows it, is the previous output kept.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    TimeTextKt.TimeText(null, null, null, null, null, null, null, null, null, null, composer, 0, 1023);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    Alignment boxAlignment = Alignment.Companion.getCenter();
                    // Filling the whole size with centre alignment puts the indicator in the
                    // middle of the area given to this slot.
                    Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    composer2.startReplaceableGroup(733328855);
                    MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    Function3 layoutNodeSlot = LayoutKt.modifierMaterializerOf(modifier);
                    // Inserts a new layout node on the first pass and reuses the recorded one
                    // afterwards.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, composer2);
                    JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMap, composer2);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // Skips rewriting the key hash when the node exists and already holds the same
                    // value.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                        JavaCompose.updateCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
                    }
                    JavaCompose.materialize(0, layoutNodeSlot, composer2, 2058660585);
                    JavaCompose.CircularProgressIndicator(composer2, 0);
                    // These four calls close, innermost first, the content group, the layout node
                    // and the two replaceable groups opened above. Dropping or reordering one
                    // leaves the composer's group stack unbalanced.
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            // Reached for variant 2 and any other value, and draws the same time text as variant
            // 0.
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    TimeTextKt.TimeText(null, null, null, null, null, null, null, null, null, null, composer3, 0, 1023);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
