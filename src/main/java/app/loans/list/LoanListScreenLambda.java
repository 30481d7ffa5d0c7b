package app.loans.list;

import app.state.LayoutNodeSlot;

import composekt.ComposerKt;

import core.Unit;

import foundation.BoxLayout;

import functions.Function2;

import jvm.Intrinsics;
import jvm.Lambda;

import layoutkit.Layout;

import measure.MeasurePolicy;

import node.ComposeUiNodeCompanion;
import node.NodeFactory;
import node.NodeSetter;

import runtime.Composer;
import runtime.ComposerNodeAdapter;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import runtime.RuntimeKey;

import ui.Alignment;
import ui.BoxAlignment;
import ui.Dimens;
import ui.Modifier2;

import util.Helpers;

import widgets.Progress;

/**
 * One lambda class holds three composable bodies, chosen by variant. The three shared instances
 * below are the only ones created here, and LoanListComposables wraps each under its own key.
 */
public final class LoanListScreenLambda extends Lambda implements Function2 {
    public static final LoanListScreenLambda defaultVariant = new LoanListScreenLambda(2, 0);
    public static final LoanListScreenLambda secondaryVariant = new LoanListScreenLambda(2, 1);
    public static final LoanListScreenLambda tertiaryVariant = new LoanListScreenLambda(2, 2);
    public final int variant;

    /**
     * Arity 2 matches invoke, which takes the composer and the changed flags.
     */
    public LoanListScreenLambda(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The group is skipped whole only when the masked flags equal 2 and the composer
                // allows skipping. Otherwise the body runs again.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    RuntimeKey runtimeKey = ComposerUtils.defaultKey;
                    Helpers.loader(null, null, null, null, null, null, null, null, null, null, composer, 0, 1023);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Variant 1 draws a progress indicator centred in a box.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    BoxAlignment boxAlignment = Alignment.center;
                    Modifier2 modifier = androidx.compose.foundation.layout.c_2.b(Dimens.INSTANCE);
                    composer2.startReplaceableGroup(733328855);
                    MeasurePolicy measurePolicy = BoxLayout.rememberMeasurePolicy(boxAlignment, false, composer2);
                    composer2.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = composer2.compoundKeyHash;
                    CompositionLocalMap compositionLocalMap = composer2.currentCompositionLocalMap();
                    NodeFactory constructor = ComposeUiNodeCompanion.constructor;
                    LayoutNodeSlot layoutNodeSlot = Layout.materializerOf(modifier);
                    composer2.startReusableNode();
                    // A new node is built only while inserting. On recomposition the node already
                    // in place is reused.
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodeCompanion.setMeasurePolicy, measurePolicy, composer2);
                    ComposerUtils.set(ComposeUiNodeCompanion.setCompositionLocalMap, compositionLocalMap, composer2);
                    NodeSetter setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash;
                    // The key hash is written on first insert, or when it differs from the
                    // remembered value. It is not rewritten on every pass.
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                        ComposerKt.updateCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
                    }
                    ComposerKt.materialize(0, layoutNodeSlot, new ComposerNodeAdapter(composer2), composer2, 2058660585);
                    Progress.indicator(0, composer2);
                    // Each end closes one start above, in reverse order, and the call passing true
                    // pairs with startReusableNode. Adding a start without a matching end leaves
                    // the composer unbalanced.
                    composer2.end(false);
                    composer2.end(true);
                    composer2.end(false);
                    composer2.end(false);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            // Variant 2, and any other value, draws the same loader as variant 0.
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    RuntimeKey runtimeKey3 = ComposerUtils.defaultKey;
                    Helpers.loader(null, null, null, null, null, null, null, null, null, null, composer3, 0, 1023);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
