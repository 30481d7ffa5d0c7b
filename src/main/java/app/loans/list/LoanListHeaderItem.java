package app.loans.list;

import app.pagelist.PageItemSource;
import app.state.LayoutNodeSlot;

import com.telmefen.imuthootwear.R;

import components.WearComponents;

import composekt.ComposerKt;

import core.Unit;

import foundation.BoxLayout;

import functions.Function3;

import jvm.Intrinsics;
import jvm.Lambda;

import layoutkit.Layout;

import measure.ContentScale;
import measure.MeasurePolicy;

import node.ComposeUiNodeCompanion;
import node.NodeFactory;
import node.NodeSetter;

import runtime.Composer;
import runtime.ComposerNodeAdapter;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;

import ui.Alignment;
import ui.Dimens;
import ui.Modifier2;

/**
 * Header item of the loan list, which draws the loan icon inside a top-start box. Arity 3 covers
 * the item scope, the composer and the changed flags.
 */
public final class LoanListHeaderItem extends Lambda implements Function3 {
    public static final LoanListHeaderItem instance = new LoanListHeaderItem(3);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PageItemSource pageItemSource = (PageItemSource) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Throws if the item scope is null, before anything is composed.
        Intrinsics.checkNotNullParameter(pageItemSource, "$this$item");
        // The body is skipped only when the masked flags equal 16 and the composer allows
        // skipping.
        if ((intValue & 81) != 16 || !composer2.getSkipping()) {
            Dimens modifier = Dimens.INSTANCE;
            float f_2 = 10;
            Modifier2 modifierE = androidx.compose.foundation.layout.b_2.e(modifier, 0.0f, f_2, 0.0f, f_2, 5);
            composer2.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicyC = BoxLayout.rememberMeasurePolicy(Alignment.topStart, false, composer2);
            composer2.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer2.compoundKeyHash;
            CompositionLocalMap compositionLocalMapO = composer2.currentCompositionLocalMap();
            NodeFactory constructor = ComposeUiNodeCompanion.constructor;
            LayoutNodeSlot layoutNodeSlotH = Layout.materializerOf(modifierE);
            composer2.startReusableNode();
            // The box node is created on first composition and reused afterwards.
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposerUtils.set(ComposeUiNodeCompanion.setMeasurePolicy, measurePolicyC, composer2);
            ComposerUtils.set(ComposeUiNodeCompanion.setCompositionLocalMap, compositionLocalMapO, composer2);
            NodeSetter setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash;
            // The key hash is updated only on insert or when the remembered value differs.
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                ComposerKt.updateCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
            }
            ComposerKt.materialize(0, layoutNodeSlotH, new ComposerNodeAdapter(composer2), composer2, 2058660585);
            Modifier2 modifier2G = androidx.compose.foundation.layout.c_2.g(modifier, 42);
            android.support.v4.media.session.a_2.e(WearComponents.painterResource(R.drawable.loan_icon, composer2), modifier2G, null, ContentScale.defaultScale, 0.0f, null, composer2, 25016, 104);
            // Closes the groups and the node opened for the box. This must stay after the image
            // call so the image is composed inside the box.
            ComposerKt.endGroups(composer2, false, true, false, false);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public LoanListHeaderItem(int arity) {
        super(arity);
    }
}
