/*
 * Draws one loan's card body as a single row of three weighted boxes: a small loan icon, a
 * reference string joined from the loan's unit code, product short name and loan number, and the
 * loan amount after the rupee sign. LoanListItems creates one instance per list index with kind 0
 * and hands it to the Card as its content, so the index and the shared list of LoansListResponse
 * objects are fixed at construction. Each box goes through the same steps: open a replaceable
 * group, create or reuse a layout node, set its measure policy, locals and key hash, then emit
 * content and close the groups.
 */
package app.loans.list;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.compose.JavaCompose;
import com.telmefen.imuthootwear.R;
import com.telmefen.imuthootwear.data.api.response.LoansListResponse;
import graphics.Colors;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import theme.MaterialTheme2;
import util.StringResources;

/**
 * With kind 0 this is the card body for the loan at index, and loanListData is the loan ArrayList.
 */
public final class LoanCardContent extends Lambda implements Function3 {
    /**
     * Held as Object and cast to an ArrayList of LoansListResponse on each read. It must hold an
     * entry at index, or get throws IndexOutOfBoundsException during composition.
     */
    public final Object loanListData;
    public final int index;
    /**
     * Selects the branch in invoke. Only 0 draws anything; any other value just returns Unit.
     */
    public final int kind;

    /**
     * Arity 3 matches the receiver, Composer and changed-flags arguments passed to invoke.
     */
    public LoanCardContent(int index, int kind, Object obj) {
        super(3);
        this.index = index;
        this.kind = kind;
        this.loanListData = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                // Emits the row unless the changed flags mark the call as unchanged and the
                // composer allows skipping. In that case the else branch keeps the previous
                // output.
                if ((iIntValue & 81) != 16 || !composer.getSkipping()) {
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    // The row spans the full card width and takes the height of its tallest child,
                    // centred vertically.
                    Modifier modifier2A = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), Alignment.Companion.getCenterVertically(), false);
                    Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
                    // Group keys are fixed per call site so the composer can match this row
                    // against the slot table on recomposition. A changed key makes the subtree be
                    // replaced instead of updated.
                    composer.startReplaceableGroup(693286680);
                    MeasurePolicy measurePolicyA = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMapO = composer.getCurrentCompositionLocalMap();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    Function3 layoutNodeSlotH = LayoutKt.modifierMaterializerOf(modifier2A);
                    // On first composition the composer inserts a new layout node; on later passes
                    // it reuses the one already recorded.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyA, composer);
                    JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMapO, composer);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, which avoids a redundant update on each recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        JavaCompose.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    // Applies the row's modifier to the node and begins its content. The last
                    // endGroups call in this branch closes it.
                    JavaCompose.materialize(0, layoutNodeSlotH, composer, 2058660585);
                    // The weights 0.15, 0.55 and 0.35 add up to 1.05, and the row gives each box
                    // its weight's share of that total. On a 210 px row the boxes get about 30,
                    // 110 and 70 px.
                    Modifier modifier2A2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 0.15f, true);
                    composer.startReplaceableGroup(733328855);
                    Alignment boxAlignment = Alignment.Companion.getTopStart();
                    // All three boxes share the top-start alignment and pass false for propagating
                    // minimum constraints.
                    MeasurePolicy measurePolicyC = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash2 = composer.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMapO2 = composer.getCurrentCompositionLocalMap();
                    Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
                    Function3 layoutNodeSlotH2 = LayoutKt.modifierMaterializerOf(modifier2A2);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor2);
                    } else {
                        composer.useNode();
                    }
                    JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyC, composer);
                    JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMapO2, composer);
                    Function2 setCompositeKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash2)) {
                        JavaCompose.updateCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash2);
                    }
                    JavaCompose.materialize(0, layoutNodeSlotH2, composer, 2058660585);
                    // Fixed 18 by 18 icon with Fit scaling, so the drawable keeps its aspect ratio
                    // inside that square.
                    Modifier modifier2G = JavaCompose.height(JavaCompose.width(Modifier.Companion, 18), 18);
                    ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.loan, composer, 0), null, modifier2G, null, ContentScale.Companion.getFit(), 0.0f, null, composer, 25016, 104);
                    // Closes the icon box's groups and node before the next box starts. The three
                    // sibling boxes depend on this order.
                    JavaCompose.endGroups(composer, false, true, false, false);
                    Modifier modifier2A3 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 0.55f, true);
                    composer.startReplaceableGroup(733328855);
                    MeasurePolicy measurePolicyC2 = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash3 = composer.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMapO3 = composer.getCurrentCompositionLocalMap();
                    Function0 constructor3 = ComposeUiNode.Companion.getConstructor();
                    Function3 layoutNodeSlotH3 = LayoutKt.modifierMaterializerOf(modifier2A3);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor3);
                    } else {
                        composer.useNode();
                    }
                    JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyC2, composer);
                    JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMapO3, composer);
                    Function2 setCompositeKeyHash3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash3)) {
                        JavaCompose.updateCompositeKeyHash(compositeKeyHash3, composer, compositeKeyHash3, setCompositeKeyHash3);
                    }
                    // The endGroups below closes what is opened here.
                    JavaCompose.materialize(0, layoutNodeSlotH3, composer, 2058660585);
                    // Reads the same list entry three times through this.index. For unit code 101,
                    // short name GL and loan number 5678 the text is 101/GL/5678.
                    int i = this.index;
                    Object obj4 = this.loanListData;
                    String str = ((LoansListResponse) ((ArrayList) obj4).get(i)).getUnit_code() + "/" + ((LoansListResponse) ((ArrayList) obj4).get(this.index)).getPtype_short_name() + "/" + ((LoansListResponse) ((ArrayList) obj4).get(this.index)).getLoan_number();
                    // The size for the reference text comes from StringResources.textSize with 10.
                    // The amount text below requests the same value again on its own.
                    long secondaryColor = StringResources.textSize(10, composer, 0);
                    FontFamily fontFamily = MaterialTheme2.fontFamily;
                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    long textColor = Colors.textColor;
                    // Bold weight, the theme font family and the shared text colour go into one
                    // style. The amount text reuses the same three values.
                    JavaCompose.Text(str, null, 0L, secondaryColor, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, JavaCompose.TextStyle(textColor, 0L, fontWeight, fontFamily), composer, 0, 3120, 55286);
                    JavaCompose.endGroups(composer, false, true, false, false);
                    Modifier modifier2A4 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 0.35f, true);
                    composer.startReplaceableGroup(733328855);
                    MeasurePolicy measurePolicyC3 = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash4 = composer.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMapO4 = composer.getCurrentCompositionLocalMap();
                    Function0 constructor4 = ComposeUiNode.Companion.getConstructor();
                    Function3 layoutNodeSlotH4 = LayoutKt.modifierMaterializerOf(modifier2A4);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor4);
                    } else {
                        composer.useNode();
                    }
                    JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyC3, composer);
                    JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMapO4, composer);
                    Function2 setCompositeKeyHash4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash4)) {
                        JavaCompose.updateCompositeKeyHash(compositeKeyHash4, composer, compositeKeyHash4, setCompositeKeyHash4);
                    }
                    JavaCompose.materialize(0, layoutNodeSlotH4, composer, 2058660585);
                    // The amount is cast to int before it is joined to the text, which drops any
                    // fractional part, so 1500.75 is shown as ₹ 1500.
                    JavaCompose.Text("₹ " + ((int) ((LoansListResponse) ((ArrayList) obj4).get(this.index)).getLoan_amount()), null, 0L, StringResources.textSize(10, composer, 0), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(textColor, 0L, fontWeight, fontFamily), composer, 0, 0, 65526);
                    // The first call closes the amount box and the second closes the row opened at
                    // the start of this branch.
                    JavaCompose.endGroups(composer, false, true, false, false);
                    JavaCompose.endGroups(composer, false, true, false, false);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
