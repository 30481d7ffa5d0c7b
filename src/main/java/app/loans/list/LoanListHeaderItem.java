/*
 * Draws the list's header as one item of a scaling lazy list: a loan icon of size 42 inside a
 * padded box. A single shared instance is wrapped by LoanListComposables.itemLambda. The body
 * opens a box group and layout node, draws the image, then closes them through
 * JavaCompose.endGroups.
 */
package app.loans.list;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope;
import app.ui.compose.JavaCompose;
import com.telmefen.imuthootwear.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoanListHeaderItem extends Lambda implements Function3 {
    /**
     * Stateless, so one instance serves every composition. The 3 is the arity of invoke.
     */
    public static final LoanListHeaderItem instance = new LoanListHeaderItem(3);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ScalingLazyListItemScope pageItemSource = (ScalingLazyListItemScope) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(pageItemSource, "$this$item");
        // Same skip rule as the loan card: when the flags say nothing changed and skipping is
        // allowed, the previous output stays.
        if ((intValue & 81) != 16 || !composer2.getSkipping()) {
            Modifier.Companion modifier = Modifier.Companion;
            float verticalPadding = 10;
            // Zero goes in the first and third padding slots and 10 in the second and fourth,
            // which the variable name treats as top and bottom.
            Modifier modifierE = JavaCompose.padding(modifier, 0.0f, verticalPadding, 0.0f, verticalPadding);
            composer2.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicyC = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMapO = composer2.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            Function3 layoutNodeSlotH = LayoutKt.modifierMaterializerOf(modifierE);
            // A new node is created only while inserting; otherwise the node already in the slot
            // table is reused.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyC, composer2);
            JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMapO, composer2);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                JavaCompose.updateCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
            }
            JavaCompose.materialize(0, layoutNodeSlotH, composer2, 2058660585);
            // The image is sized 42 in both directions, and the drawable is scaled with Fit to
            // keep its proportions.
            Modifier modifier2G = JavaCompose.size(modifier, 42);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.loan_icon, composer2, 0), null, modifier2G, null, ContentScale.Companion.getFit(), 0.0f, null, composer2, 25016, 104);
            // Closes the box's groups and node. It must follow the image so the icon sits inside
            // the padded box.
            JavaCompose.endGroups(composer2, false, true, false, false);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public LoanListHeaderItem(int arity) {
        super(arity);
    }
}
