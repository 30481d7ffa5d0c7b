package app.ui.compose;

import ui.Alignment;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;

import graphics.Colors;

import core.Unit;

import materialize.Layout;

import measure.MeasurePolicy;

import androidx.compose.foundation.layout.c_2;

import androidx.wear.compose.material.t0_2;

import helpers.ComposerKt;

import node.ComposeUiNodeCompanion;
import node.NodeFactory;
import node.NodeSetter;

import com.telmefen.imuthootwear.R;
import com.telmefen.imuthootwear.data.api.response.LoanDetailsResponse;

import lambda.ComposableLambda;

import theme.ContentColor;
import theme.MaterialTheme2;

import text.TextStyle;

import functions.Function3;

import internal.Intrinsics;
import internal.Lambda;

import layout.Arrangement;
import layout.CardScope;
import layout.ColumnLayout;
import layout.VerticalArrangement;

import font.FontFamily;
import font.FontWeight;

import resources.StringResources;

import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.SkippableUpdater;
import runtime.Updater;

/**
 * Card content showing one loan detail as a label above its value; the index selects the detail.
 */
public final class LoanDetailRowContent extends Lambda implements Function3 {
    public final int index;
    public final LoanDetailsResponse loanDetails;

    /**
     * Arity 3 matches the card scope, composer and change flags that invoke receives. The index is
     * fixed per instance, so one instance always shows the same detail.
     */
    public LoanDetailRowContent(LoanDetailsResponse loanDetailsResponse, int i) {
        super(3);
        this.index = i;
        this.loanDetails = loanDetailsResponse;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch returns this Unit, including those that skip their body.
        Unit unit = Unit.INSTANCE;
        // Index 0 shows the loan date, 1 the interest-paid-up-to date, 2 the expiry date and 3 the
        // net weight. Every other value, negative ones included, falls to the default branch and
        // shows the unit name.
        switch (this.index) {
            case 0:
                CardScope Card = (CardScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument must be a Number. Anything else fails the cast with
                // ClassCastException before any composition work starts.
                int intValue = ((Number) obj3).intValue();
                // Throws NullPointerException when the card scope is null, even though the scope
                // is not used afterwards.
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                // The body is skipped only when the change flags, masked with 81, equal exactly 16
                // and the composer allows skipping. The nodes from the previous pass then stay as
                // they are. For example, flags 16 and 18 both mask to 16 and can skip, while 17
                // masks to 17 and forces the body to run.
                if ((intValue & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    LoanDetailsResponse loanDetails = this.loanDetails;
                    // Column node holding the label above its value
                    HorizontalAlignment horizontal = Alignment.horizontal;
                    VerticalArrangement vertical = Arrangement.vertical;
                    Modifier modifier = c_2.c(ModifierCompanion.instance);
                    // These group starts and the startReusableNode call below must stay balanced
                    // by the endColumn call that closes this branch. Removing or reordering one
                    // side without the other leaves the composer's groups unbalanced.
                    composer.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(vertical, horizontal, composer);
                    composer.startReplaceableGroup(-1323940314);
                    int keyHash = composer.compositeKeyHash;
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    NodeFactory factory = ComposeUiNodeCompanion.constructor;
                    ComposableLambda materializer = Layout.materializerOf(modifier);
                    composer.startReusableNode();
                    // A node is created only while the composer is inserting. On recomposition the
                    // existing node is reused, and the setters below apply to whichever node is
                    // current.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, measurePolicy, composer);
                    Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, localMap, composer);
                    NodeSetter setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash;
                    // The key hash is written only for a newly inserted node or when the
                    // remembered value differs from the current hash. Recomposing with an
                    // unchanged hash does no write.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerKt.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposerKt.invokeMaterializer(0, materializer, new SkippableUpdater(composer), composer, 2058660585);
                    String label = StringResources.stringResource(R.string.loan_issue_date, composer);
                    // Labels use 10 sp and values 12 sp, so each value reads larger than the label
                    // above it.
                    long labelSize = StringResources.sp(10, composer);
                    FontFamily fontFamily = MaterialTheme2.fontFamily;
                    // No font weight is given for the label, while the value below uses
                    // FontWeight.valueWeight; this keeps the two lines visually distinct.
                    t0_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(ContentColor.label, labelSize, (FontWeight) null, fontFamily, 0L, 16777180), composer, 0, 0, 65534);
                    // Only the three date fields go through StringResources.formatDate; net weight
                    // and unit name are shown without it.
                    t0_2.b(StringResources.formatDate(loanDetails.getLoan_date()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(Colors.valueColor, StringResources.sp(12, composer), FontWeight.valueWeight, MaterialTheme2.fontFamily, 0L, 16777176), composer, 0, 0, 65534);
                    ComposerKt.endColumn(composer, false, true, false, false);
                }
                return unit;
            // Cases 1 to 3 and the default repeat case 0 step for step; only the label resource
            // and the shown field differ. A layout or style change has to be made in all five
            // branches to keep the cards alike.
            case 1:
                CardScope Card2 = (CardScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card2, "$this$Card");
                if ((intValue2 & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    LoanDetailsResponse loanDetails2 = this.loanDetails;
                    HorizontalAlignment horizontal2 = Alignment.horizontal;
                    VerticalArrangement vertical2 = Arrangement.vertical;
                    Modifier modifier2 = c_2.c(ModifierCompanion.instance);
                    composer2.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy2 = ColumnLayout.measurePolicy(vertical2, horizontal2, composer2);
                    composer2.startReplaceableGroup(-1323940314);
                    int keyHash2 = composer2.compositeKeyHash;
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    NodeFactory factory2 = ComposeUiNodeCompanion.constructor;
                    ComposableLambda materializer2 = Layout.materializerOf(modifier2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, measurePolicy2, composer2);
                    Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, localMap2, composer2);
                    NodeSetter setKeyHash2 = ComposeUiNodeCompanion.setCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash2)) {
                        ComposerKt.updateCompositeKeyHash(keyHash2, composer2, keyHash2, setKeyHash2);
                    }
                    ComposerKt.invokeMaterializer(0, materializer2, new SkippableUpdater(composer2), composer2, 2058660585);
                    String label2 = StringResources.stringResource(R.string.loan_interest_upto, composer2);
                    long labelSize2 = StringResources.sp(10, composer2);
                    FontFamily fontFamily2 = MaterialTheme2.fontFamily;
                    t0_2.b(label2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(ContentColor.label, labelSize2, (FontWeight) null, fontFamily2, 0L, 16777180), composer2, 0, 0, 65534);
                    t0_2.b(StringResources.formatDate(loanDetails2.getInterest_paid_upto()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(Colors.valueColor, StringResources.sp(12, composer2), FontWeight.valueWeight, MaterialTheme2.fontFamily, 0L, 16777176), composer2, 0, 0, 65534);
                    ComposerKt.endColumn(composer2, false, true, false, false);
                }
                return unit;
            case 2:
                CardScope Card3 = (CardScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card3, "$this$Card");
                if ((intValue3 & 81) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    LoanDetailsResponse loanDetails3 = this.loanDetails;
                    HorizontalAlignment horizontal3 = Alignment.horizontal;
                    VerticalArrangement vertical3 = Arrangement.vertical;
                    Modifier modifier3 = c_2.c(ModifierCompanion.instance);
                    composer3.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy3 = ColumnLayout.measurePolicy(vertical3, horizontal3, composer3);
                    composer3.startReplaceableGroup(-1323940314);
                    int keyHash3 = composer3.compositeKeyHash;
                    CompositionLocalMap localMap3 = composer3.getCurrentCompositionLocalMap();
                    NodeFactory factory3 = ComposeUiNodeCompanion.constructor;
                    ComposableLambda materializer3 = Layout.materializerOf(modifier3);
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(factory3);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, measurePolicy3, composer3);
                    Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, localMap3, composer3);
                    NodeSetter setKeyHash3 = ComposeUiNodeCompanion.setCompositeKeyHash;
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash3)) {
                        ComposerKt.updateCompositeKeyHash(keyHash3, composer3, keyHash3, setKeyHash3);
                    }
                    ComposerKt.invokeMaterializer(0, materializer3, new SkippableUpdater(composer3), composer3, 2058660585);
                    String label3 = StringResources.stringResource(R.string.loan_expiry_date, composer3);
                    long labelSize3 = StringResources.sp(10, composer3);
                    FontFamily fontFamily3 = MaterialTheme2.fontFamily;
                    t0_2.b(label3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(ContentColor.label, labelSize3, (FontWeight) null, fontFamily3, 0L, 16777180), composer3, 0, 0, 65534);
                    t0_2.b(StringResources.formatDate(loanDetails3.getExpiry_date()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(Colors.valueColor, StringResources.sp(12, composer3), FontWeight.valueWeight, MaterialTheme2.fontFamily, 0L, 16777176), composer3, 0, 0, 65534);
                    ComposerKt.endColumn(composer3, false, true, false, false);
                }
                return unit;
            case 3:
                CardScope Card4 = (CardScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card4, "$this$Card");
                if ((intValue4 & 81) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    LoanDetailsResponse loanDetails4 = this.loanDetails;
                    HorizontalAlignment horizontal4 = Alignment.horizontal;
                    VerticalArrangement vertical4 = Arrangement.vertical;
                    Modifier modifier4 = c_2.c(ModifierCompanion.instance);
                    composer4.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy4 = ColumnLayout.measurePolicy(vertical4, horizontal4, composer4);
                    composer4.startReplaceableGroup(-1323940314);
                    int keyHash4 = composer4.compositeKeyHash;
                    CompositionLocalMap localMap4 = composer4.getCurrentCompositionLocalMap();
                    NodeFactory factory4 = ComposeUiNodeCompanion.constructor;
                    ComposableLambda materializer4 = Layout.materializerOf(modifier4);
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(factory4);
                    } else {
                        composer4.useNode();
                    }
                    Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, measurePolicy4, composer4);
                    Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, localMap4, composer4);
                    NodeSetter setKeyHash4 = ComposeUiNodeCompanion.setCompositeKeyHash;
                    if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), keyHash4)) {
                        ComposerKt.updateCompositeKeyHash(keyHash4, composer4, keyHash4, setKeyHash4);
                    }
                    ComposerKt.invokeMaterializer(0, materializer4, new SkippableUpdater(composer4), composer4, 2058660585);
                    String label4 = StringResources.stringResource(R.string.loan_net_weight, composer4);
                    long labelSize4 = StringResources.sp(10, composer4);
                    FontFamily fontFamily4 = MaterialTheme2.fontFamily;
                    t0_2.b(label4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(ContentColor.label, labelSize4, (FontWeight) null, fontFamily4, 0L, 16777180), composer4, 0, 0, 65534);
                    // The weight gets a fixed " gm(s)" suffix and no other formatting. A weight of
                    // 25 shows as "25 gm(s)".
                    t0_2.b(loanDetails4.getNet_weight() + " gm(s)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(Colors.valueColor, StringResources.sp(12, composer4), FontWeight.valueWeight, MaterialTheme2.fontFamily, 0L, 16777176), composer4, 0, 0, 65534);
                    ComposerKt.endColumn(composer4, false, true, false, false);
                }
                return unit;
            default:
                CardScope Card5 = (CardScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card5, "$this$Card");
                if ((intValue5 & 81) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    LoanDetailsResponse loanDetails5 = this.loanDetails;
                    HorizontalAlignment horizontal5 = Alignment.horizontal;
                    VerticalArrangement vertical5 = Arrangement.vertical;
                    Modifier modifier5 = c_2.c(ModifierCompanion.instance);
                    composer5.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy5 = ColumnLayout.measurePolicy(vertical5, horizontal5, composer5);
                    composer5.startReplaceableGroup(-1323940314);
                    int keyHash5 = composer5.compositeKeyHash;
                    CompositionLocalMap localMap5 = composer5.getCurrentCompositionLocalMap();
                    NodeFactory factory5 = ComposeUiNodeCompanion.constructor;
                    ComposableLambda materializer5 = Layout.materializerOf(modifier5);
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(factory5);
                    } else {
                        composer5.useNode();
                    }
                    Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, measurePolicy5, composer5);
                    Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, localMap5, composer5);
                    NodeSetter setKeyHash5 = ComposeUiNodeCompanion.setCompositeKeyHash;
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), keyHash5)) {
                        ComposerKt.updateCompositeKeyHash(keyHash5, composer5, keyHash5, setKeyHash5);
                    }
                    ComposerKt.invokeMaterializer(0, materializer5, new SkippableUpdater(composer5), composer5, 2058660585);
                    String label5 = StringResources.stringResource(R.string.loan_unit_name, composer5);
                    long labelSize5 = StringResources.sp(10, composer5);
                    FontFamily fontFamily5 = MaterialTheme2.fontFamily;
                    t0_2.b(label5, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(ContentColor.label, labelSize5, (FontWeight) null, fontFamily5, 0L, 16777180), composer5, 0, 0, 65534);
                    // The unit name is the only value passed as it comes, with neither date
                    // formatting nor a suffix.
                    t0_2.b(loanDetails5.getUnit_name(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(Colors.valueColor, StringResources.sp(12, composer5), FontWeight.valueWeight, MaterialTheme2.fontFamily, 0L, 16777176), composer5, 0, 0, 65534);
                    ComposerKt.endColumn(composer5, false, true, false, false);
                }
                return unit;
        }
    }
}
