package app.loans.list;

import androidx.wear.compose.material.t0_2;

import app.state.LayoutNodeSlot;

import com.telmefen.imuthootwear.R;
import com.telmefen.imuthootwear.data.api.response.LoansListResponse;

import components.WearComponents;

import composekt.ComposerKt;

import core.Unit;

import font.FontFamily;
import font.FontWeight;

import foundation.Arrangement;
import foundation.BoxLayout;
import foundation.ColumnScope;
import foundation.HorizontalArrangement;
import foundation.RowKt;
import foundation.WeightKt;

import functions.Function3;

import graphics.Colors;

import java.util.ArrayList;

import jvm.Intrinsics;
import jvm.Lambda;

import layoutkit.Layout;

import measure.ContentScale;
import measure.MeasurePolicy;

import node.ComposeUiNodeCompanion;
import node.NodeFactory;
import node.NodeSetter;

import runtime.Anchor;
import runtime.Applier;
import runtime.Composer;
import runtime.ComposerNodeAdapter;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import runtime.RememberManager;
import runtime.SlotWriter;

import text.TextStyle;

import theme.Fonts;

import ui.Alignment;
import ui.BoxAlignment;
import ui.Dimens;
import ui.Modifier2;
import ui.VerticalAlignment;

import util.Helpers;

/**
 * With kind 0 this is the card body for the loan at index, and loanListData is the loan ArrayList.
 * Any other kind is an insert step, where loanListData is an Anchor and index is the insert
 * position. The field's type depends on kind.
 */
public final class LoanCardContent extends Lambda implements Function3 {
    public final Object loanListData;
    public final int index;
    public final int kind;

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
                // Throws if the column scope is null.
                Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                // The body is skipped only when the masked flags equal 16 and the composer allows
                // skipping.
                if ((iIntValue & 81) != 16 || !composer.getSkipping()) {
                    VerticalAlignment verticalAlignment = Alignment.centerVertically;
                    Modifier2 modifier2A = androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.c_2.c(Dimens.INSTANCE));
                    HorizontalArrangement horizontalArrangement = Arrangement.start;
                    // A row of three boxes. Its groups and node stay open until the last endGroups
                    // in this branch.
                    composer.startReplaceableGroup(693286680);
                    MeasurePolicy measurePolicyA = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer);
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocalMapO = composer.currentCompositionLocalMap();
                    NodeFactory constructor = ComposeUiNodeCompanion.constructor;
                    LayoutNodeSlot layoutNodeSlotH = Layout.materializerOf(modifier2A);
                    composer.startReusableNode();
                    // The row node is created on first composition and reused afterwards.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodeCompanion.setMeasurePolicy, measurePolicyA, composer);
                    ComposerUtils.set(ComposeUiNodeCompanion.setCompositionLocalMap, compositionLocalMapO, composer);
                    NodeSetter setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposerKt.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    ComposerKt.materialize(0, layoutNodeSlotH, new ComposerNodeAdapter(composer), composer, 2058660585);
                    // Weights 0.15, 0.55 and 0.35 split the row 15:55:35 out of a total of 1.05,
                    // giving shares of about 14%, 52% and 33% of the width.
                    Modifier2 modifier2A2 = WeightKt.weight(0.15f);
                    composer.startReplaceableGroup(733328855);
                    BoxAlignment boxAlignment = Alignment.topStart;
                    MeasurePolicy measurePolicyC = BoxLayout.rememberMeasurePolicy(boxAlignment, false, composer);
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash2 = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocalMapO2 = composer.currentCompositionLocalMap();
                    NodeFactory constructor2 = ComposeUiNodeCompanion.constructor;
                    LayoutNodeSlot layoutNodeSlotH2 = Layout.materializerOf(modifier2A2);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor2);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodeCompanion.setMeasurePolicy, measurePolicyC, composer);
                    ComposerUtils.set(ComposeUiNodeCompanion.setCompositionLocalMap, compositionLocalMapO2, composer);
                    NodeSetter setCompositeKeyHash2 = ComposeUiNodeCompanion.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash2)) {
                        ComposerKt.updateCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash2);
                    }
                    ComposerKt.materialize(0, layoutNodeSlotH2, new ComposerNodeAdapter(composer), composer, 2058660585);
                    Modifier2 modifier2G = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.i(18), 18);
                    android.support.v4.media.session.a_2.e(WearComponents.painterResource(R.drawable.loan, composer), modifier2G, null, ContentScale.defaultScale, 0.0f, null, composer, 25016, 104);
                    // Closes the icon box before the next box opens. Moving this call lower would
                    // nest the boxes.
                    ComposerKt.endGroups(composer, false, true, false, false);
                    Modifier2 modifier2A3 = WeightKt.weight(0.55f);
                    composer.startReplaceableGroup(733328855);
                    MeasurePolicy measurePolicyC2 = BoxLayout.rememberMeasurePolicy(boxAlignment, false, composer);
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash3 = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocalMapO3 = composer.currentCompositionLocalMap();
                    NodeFactory constructor3 = ComposeUiNodeCompanion.constructor;
                    LayoutNodeSlot layoutNodeSlotH3 = Layout.materializerOf(modifier2A3);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor3);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodeCompanion.setMeasurePolicy, measurePolicyC2, composer);
                    ComposerUtils.set(ComposeUiNodeCompanion.setCompositionLocalMap, compositionLocalMapO3, composer);
                    NodeSetter setCompositeKeyHash3 = ComposeUiNodeCompanion.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash3)) {
                        ComposerKt.updateCompositeKeyHash(compositeKeyHash3, composer, compositeKeyHash3, setCompositeKeyHash3);
                    }
                    // This box runs the materializer and opens its content group inline, unlike
                    // the icon box. The endGroups below closes what is opened here.
                    layoutNodeSlotH3.invoke(new ComposerNodeAdapter(composer), composer, 0);
                    composer.startReplaceableGroup(2058660585);
                    int i = this.index;
                    Object obj4 = this.loanListData;
                    // The label joins unit code, product short name and loan number with slashes,
                    // e.g. "U1/GL/1234". Each part re-reads the same element, and an index beyond
                    // the list throws.
                    String str = ((LoansListResponse) ((ArrayList) obj4).get(i)).getUnit_code() + "/" + ((LoansListResponse) ((ArrayList) obj4).get(this.index)).getPtype_short_name() + "/" + ((LoansListResponse) ((ArrayList) obj4).get(this.index)).getLoan_number();
                    long secondaryColor = Helpers.textSize(10, composer);
                    FontFamily fontFamily = Fonts.appFontFamily;
                    FontWeight fontWeight = FontWeight.bold;
                    long textColor = Colors.textColor;
                    t0_2.b(str, null, 0L, secondaryColor, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, new TextStyle(textColor, 0L, fontWeight, fontFamily, 0L, 16777178), composer, 0, 3120, 55286);
                    ComposerKt.endGroups(composer, false, true, false, false);
                    Modifier2 modifier2A4 = WeightKt.weight(0.35f);
                    composer.startReplaceableGroup(733328855);
                    MeasurePolicy measurePolicyC3 = BoxLayout.rememberMeasurePolicy(boxAlignment, false, composer);
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash4 = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocalMapO4 = composer.currentCompositionLocalMap();
                    NodeFactory constructor4 = ComposeUiNodeCompanion.constructor;
                    LayoutNodeSlot layoutNodeSlotH4 = Layout.materializerOf(modifier2A4);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor4);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodeCompanion.setMeasurePolicy, measurePolicyC3, composer);
                    ComposerUtils.set(ComposeUiNodeCompanion.setCompositionLocalMap, compositionLocalMapO4, composer);
                    NodeSetter setCompositeKeyHash4 = ComposeUiNodeCompanion.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash4)) {
                        ComposerKt.updateCompositeKeyHash(compositeKeyHash4, composer, compositeKeyHash4, setCompositeKeyHash4);
                    }
                    layoutNodeSlotH4.invoke(new ComposerNodeAdapter(composer), composer, 0);
                    composer.startReplaceableGroup(2058660585);
                    // The int cast drops any fractional part of the amount, so 1250.75 shows as "₹
                    // 1250".
                    t0_2.b("₹ " + ((int) ((LoansListResponse) ((ArrayList) obj4).get(this.index)).getLoan_amount()), null, 0L, Helpers.textSize(10, composer), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(textColor, 0L, fontWeight, fontFamily, 0L, 16777178), composer, 0, 0, 65526);
                    ComposerKt.endGroups(composer, false, true, false, false);
                    // Closes the row opened at the top of this branch. It must come after the
                    // third box's endGroups.
                    ComposerKt.endGroups(composer, false, true, false, false);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Applier applier = (Applier) obj;
                SlotWriter slotWriter = (SlotWriter) obj2;
                RememberManager rememberManager = (RememberManager) obj3;
                // A null in any argument throws before the slots are read. The third argument is
                // checked but not used.
                Intrinsics.checkNotNullParameter(applier, "applier");
                Intrinsics.checkNotNullParameter(slotWriter, "slots");
                Intrinsics.checkNotNullParameter(rememberManager, "<anonymous parameter 2>");
                // Finds the node of the anchor's parent group and inserts it at the index
                int parent = slotWriter.parent(slotWriter.anchorIndex((Anchor) this.loanListData));
                // When the parent group holds no node, null is passed on as the node.
                Object node = ComposerUtils.isNode(slotWriter.groups, parent) ? slotWriter.slots[slotWriter.dataIndexToDataAddress(slotWriter.nodeIndex(slotWriter.groups, parent))] : null;
                // The applier moves up one level before the node is inserted at this.index.
                applier.up();
                applier.insertBottomUp(this.index, node);
                break;
        }
        return Unit.INSTANCE;
    }
}
