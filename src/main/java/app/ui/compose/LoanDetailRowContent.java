/*
 * Renders one labelled field of a loan as card content: a full-width column with a small label on
 * top and a larger semi-bold value below it. The index given at construction picks which field is
 * shown, and each case of the switch in invoke repeats the same column-building sequence on the
 * composer with a different label resource and value. Each call to invoke fetches the field from
 * the stored response while it composes, so the value on screen follows what that response returns
 * at that moment. Calls on the composer must run in the order written, because every start of a
 * group or node is matched by the single endGroups call at the end of its branch.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.compose.JavaCompose;
import com.telmefen.imuthootwear.R;
import com.telmefen.imuthootwear.data.api.response.LoanDetailsResponse;
import graphics.Colors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import theme.MaterialTheme2;
import util.StringResources;

/**
 * Card content showing one loan detail as a label above its value; the index selects the detail.
 */
public final class LoanDetailRowContent extends Lambda implements Function3 {
    /**
     * Chooses the branch in invoke: 0 is the issue date, 1 is the interest-paid-up-to date, 2 is
     * the expiry date and 3 is the net weight. Any other value, including negatives, falls to the
     * default branch and shows the unit name, so no index makes invoke fail.
     */
    public final int index;
    /**
     * Read from each branch while composing rather than when the object is built, so getters are
     * called again on every recomposition that does not skip.
     */
    public final LoanDetailsResponse loanDetails;

    /**
     * The response comes first and the index second, the reverse of the field order above. Callers
     * passing literals must keep that order.
     */
    public LoanDetailRowContent(LoanDetailsResponse loanDetailsResponse, int i) {
        // The arity of 3 matches the three arguments invoke takes: the column scope, the composer
        // and the change flags.
        super(3);
        this.index = i;
        this.loanDetails = loanDetailsResponse;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // The five cases are copies of one another apart from the label resource and the value
        // expression. A change to spacing, colours or text sizes has to be made in every case, or
        // the cards will no longer match.
        switch (this.index) {
            case 0:
                ColumnScope Card = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Throws at once if the card scope passed in is null, before any group is opened
                // on the composer.
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                // Skips only when the masked flags equal 16 and the composer allows skipping. For
                // example, flags of 18 give 18 & 81 = 16, so the branch can skip, while flags of
                // 17 give 17 & 81 = 17, so the content is composed again.
                if ((intValue & 81) == 16 && composer.getSkipping()) {
                    // Jumps over the rest of this group and keeps what was emitted last time. No
                    // node or text calls run on this path, so there is nothing to close here.
                    composer.skipToGroupEnd();
                } else {
                    LoanDetailsResponse loanDetails = this.loanDetails;
                    // Column node holding the label above its value
                    Alignment.Horizontal horizontal = Alignment.Companion.getStart();
                    Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
                    // A fraction of 1.0f makes the column take the full width it is offered, so
                    // long values wrap inside the card instead of setting the card's width.
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // These group starts and the startReusableNode call below must stay balanced
                    // by the endGroups call that closes this branch. Removing or reordering one
                    // side without the other leaves the composer's groups unbalanced.
                    composer.startReplaceableGroup(-483455358);
                    // Built from the top arrangement and the start alignment set just above, so
                    // the children stack downward and line up on the left edge of the column.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    // The key hash and the locals map are read before the node is created or
                    // reused, so they describe this call site's position in the composition.
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    Function3 materializer = LayoutKt.modifierMaterializerOf(modifier);
                    composer.startReusableNode();
                    // On the first composition the composer is inserting, and a new layout node is
                    // built from the factory. On later passes the node already in the slot table
                    // is reused through useNode.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Hands the measure policy and the current composition locals to the node
                    // through the node setters. Both run on every composition that gets this far,
                    // not only when the node is inserted.
                    JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, composer);
                    JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is new or the remembered value
                    // differs from it. If the remembered hash is already equal, this step is
                    // skipped.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        JavaCompose.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    // Applies the fill-width modifier to the node through the materializer made
                    // from it. The label and value texts only become the column's children once
                    // this has run.
                    JavaCompose.materialize(0, materializer, composer, 2058660585);
                    // The label text comes from a string resource, so it follows the device
                    // locale, while the value below is loan data.
                    String label = StringResources_androidKt.stringResource(R.string.loan_issue_date, composer, 0);
                    // The label uses size 10 and the value uses size 12 through the same helper.
                    // Keep the value size the larger of the two so the pair still reads as label
                    // and value.
                    long labelSize = StringResources.textSize(10, composer, 0);
                    FontFamily fontFamily = MaterialTheme2.fontFamily;
                    // No font weight is given for the label, while the value below uses
                    // FontWeight.Companion.getSemiBold(); this keeps the two lines visually distinct.
                    JavaCompose.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(Colors.labelColor, labelSize, (FontWeight) null, fontFamily), composer, 0, 0, 65534);
                    // The loan date is passed through the shared date formatter before display.
                    // Whatever that formatter returns for this getter's value is shown as is.
                    JavaCompose.Text(StringResources.formatDate(loanDetails.getLoan_date()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(Colors.valueColor, StringResources.textSize(12, composer, 0), FontWeight.Companion.getSemiBold(), MaterialTheme2.fontFamily), composer, 0, 0, 65534);
                    // Closes the groups and the node opened in this branch. It must stay the last
                    // composer call in the branch, and the matching flags must be kept if groups
                    // are added or removed above.
                    JavaCompose.endGroups(composer, false, true, false, false);
                }
                // Both the skipping path and the composing path reach this return, so each case
                // leaves the composer balanced whichever path runs.
                return unit;
            case 1:
                ColumnScope Card2 = (ColumnScope) obj;
                // Same layout as case 0. Only the label resource and the field shown below differ,
                // so edits to the shared steps have to be copied here.
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card2, "$this$Card");
                if ((intValue2 & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    LoanDetailsResponse loanDetails2 = this.loanDetails;
                    Alignment.Horizontal horizontal2 = Alignment.Companion.getStart();
                    Arrangement.Vertical vertical2 = Arrangement.INSTANCE.getTop();
                    Modifier modifier2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    composer2.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(vertical2, horizontal2, composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int keyHash2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Function0 factory2 = ComposeUiNode.Companion.getConstructor();
                    Function3 materializer2 = LayoutKt.modifierMaterializerOf(modifier2);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy2, composer2);
                    JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap2, composer2);
                    Function2 setKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash2)) {
                        JavaCompose.updateCompositeKeyHash(keyHash2, composer2, keyHash2, setKeyHash2);
                    }
                    JavaCompose.materialize(0, materializer2, composer2, 2058660585);
                    // The interest-paid-up-to label pairs with getInterest_paid_upto below, and
                    // that value uses the same date formatter as the issue date.
                    String label2 = StringResources_androidKt.stringResource(R.string.loan_interest_upto, composer2, 0);
                    long labelSize2 = StringResources.textSize(10, composer2, 0);
                    FontFamily fontFamily2 = MaterialTheme2.fontFamily;
                    JavaCompose.Text(label2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(Colors.labelColor, labelSize2, (FontWeight) null, fontFamily2), composer2, 0, 0, 65534);
                    JavaCompose.Text(StringResources.formatDate(loanDetails2.getInterest_paid_upto()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(Colors.valueColor, StringResources.textSize(12, composer2, 0), FontWeight.Companion.getSemiBold(), MaterialTheme2.fontFamily), composer2, 0, 0, 65534);
                    // Closes this branch's groups in the same way as case 0. Any group added to
                    // this case needs a matching change here.
                    JavaCompose.endGroups(composer2, false, true, false, false);
                }
                return unit;
            case 2:
                ColumnScope Card3 = (ColumnScope) obj;
                // Expiry-date case. It follows the same steps as the first two, so a change there
                // should be mirrored in this case.
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card3, "$this$Card");
                if ((intValue3 & 81) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    LoanDetailsResponse loanDetails3 = this.loanDetails;
                    Alignment.Horizontal horizontal3 = Alignment.Companion.getStart();
                    Arrangement.Vertical vertical3 = Arrangement.INSTANCE.getTop();
                    Modifier modifier3 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    composer3.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy3 = ColumnKt.columnMeasurePolicy(vertical3, horizontal3, composer3, 0);
                    composer3.startReplaceableGroup(-1323940314);
                    int keyHash3 = composer3.getCompoundKeyHash();
                    CompositionLocalMap localMap3 = composer3.getCurrentCompositionLocalMap();
                    Function0 factory3 = ComposeUiNode.Companion.getConstructor();
                    Function3 materializer3 = LayoutKt.modifierMaterializerOf(modifier3);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(factory3);
                    } else {
                        composer3.useNode();
                    }
                    JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy3, composer3);
                    JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap3, composer3);
                    Function2 setKeyHash3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash3)) {
                        JavaCompose.updateCompositeKeyHash(keyHash3, composer3, keyHash3, setKeyHash3);
                    }
                    JavaCompose.materialize(0, materializer3, composer3, 2058660585);
                    String label3 = StringResources_androidKt.stringResource(R.string.loan_expiry_date, composer3, 0);
                    long labelSize3 = StringResources.textSize(10, composer3, 0);
                    FontFamily fontFamily3 = MaterialTheme2.fontFamily;
                    JavaCompose.Text(label3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(Colors.labelColor, labelSize3, (FontWeight) null, fontFamily3), composer3, 0, 0, 65534);
                    // The expiry date uses the same formatter, so all three dates on the card are
                    // shown in one consistent style.
                    JavaCompose.Text(StringResources.formatDate(loanDetails3.getExpiry_date()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(Colors.valueColor, StringResources.textSize(12, composer3, 0), FontWeight.Companion.getSemiBold(), MaterialTheme2.fontFamily), composer3, 0, 0, 65534);
                    JavaCompose.endGroups(composer3, false, true, false, false);
                }
                return unit;
            case 3:
                ColumnScope Card4 = (ColumnScope) obj;
                // Net-weight case. Unlike the date cases, its value is not passed to any
                // formatter.
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card4, "$this$Card");
                if ((intValue4 & 81) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    LoanDetailsResponse loanDetails4 = this.loanDetails;
                    Alignment.Horizontal horizontal4 = Alignment.Companion.getStart();
                    Arrangement.Vertical vertical4 = Arrangement.INSTANCE.getTop();
                    Modifier modifier4 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    composer4.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy4 = ColumnKt.columnMeasurePolicy(vertical4, horizontal4, composer4, 0);
                    composer4.startReplaceableGroup(-1323940314);
                    int keyHash4 = composer4.getCompoundKeyHash();
                    CompositionLocalMap localMap4 = composer4.getCurrentCompositionLocalMap();
                    Function0 factory4 = ComposeUiNode.Companion.getConstructor();
                    Function3 materializer4 = LayoutKt.modifierMaterializerOf(modifier4);
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(factory4);
                    } else {
                        composer4.useNode();
                    }
                    JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy4, composer4);
                    JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap4, composer4);
                    Function2 setKeyHash4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), keyHash4)) {
                        JavaCompose.updateCompositeKeyHash(keyHash4, composer4, keyHash4, setKeyHash4);
                    }
                    JavaCompose.materialize(0, materializer4, composer4, 2058660585);
                    String label4 = StringResources_androidKt.stringResource(R.string.loan_net_weight, composer4, 0);
                    long labelSize4 = StringResources.textSize(10, composer4, 0);
                    FontFamily fontFamily4 = MaterialTheme2.fontFamily;
                    JavaCompose.Text(label4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(Colors.labelColor, labelSize4, (FontWeight) null, fontFamily4), composer4, 0, 0, 65534);
                    // The weight is joined to a fixed unit suffix by plain string concatenation,
                    // so a weight of 12.5 is shown as "12.5 gm(s)". The suffix is hard-coded and
                    // does not come from a string resource, so it is not localized.
                    JavaCompose.Text(loanDetails4.getNet_weight() + " gm(s)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(Colors.valueColor, StringResources.textSize(12, composer4, 0), FontWeight.Companion.getSemiBold(), MaterialTheme2.fontFamily), composer4, 0, 0, 65534);
                    // Closes this case's groups. Like the other cases, it must stay the last
                    // composer call in the branch.
                    JavaCompose.endGroups(composer4, false, true, false, false);
                }
                return unit;
            default:
                // Reached for every index other than 0 to 3, and it shows the unit name.
                ColumnScope Card5 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card5, "$this$Card");
                if ((intValue5 & 81) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    LoanDetailsResponse loanDetails5 = this.loanDetails;
                    Alignment.Horizontal horizontal5 = Alignment.Companion.getStart();
                    Arrangement.Vertical vertical5 = Arrangement.INSTANCE.getTop();
                    Modifier modifier5 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    composer5.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy5 = ColumnKt.columnMeasurePolicy(vertical5, horizontal5, composer5, 0);
                    composer5.startReplaceableGroup(-1323940314);
                    int keyHash5 = composer5.getCompoundKeyHash();
                    CompositionLocalMap localMap5 = composer5.getCurrentCompositionLocalMap();
                    Function0 factory5 = ComposeUiNode.Companion.getConstructor();
                    Function3 materializer5 = LayoutKt.modifierMaterializerOf(modifier5);
                    composer5.startReusableNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(factory5);
                    } else {
                        composer5.useNode();
                    }
                    JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy5, composer5);
                    JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap5, composer5);
                    Function2 setKeyHash5 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer5.getInserting() || !Intrinsics.areEqual(composer5.rememberedValue(), keyHash5)) {
                        JavaCompose.updateCompositeKeyHash(keyHash5, composer5, keyHash5, setKeyHash5);
                    }
                    JavaCompose.materialize(0, materializer5, composer5, 2058660585);
                    // The unit-name label is paired with a value taken straight from the response.
                    String label5 = StringResources_androidKt.stringResource(R.string.loan_unit_name, composer5, 0);
                    long labelSize5 = StringResources.textSize(10, composer5, 0);
                    FontFamily fontFamily5 = MaterialTheme2.fontFamily;
                    JavaCompose.Text(label5, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(Colors.labelColor, labelSize5, (FontWeight) null, fontFamily5), composer5, 0, 0, 65534);
                    // The unit name goes into the text unchanged, with no formatting and no
                    // suffix, so whatever string the response holds is what appears.
                    JavaCompose.Text(loanDetails5.getUnit_name(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(Colors.valueColor, StringResources.textSize(12, composer5, 0), FontWeight.Companion.getSemiBold(), MaterialTheme2.fontFamily), composer5, 0, 0, 65534);
                    // Closes the default branch's groups. As in every case, it must stay matched
                    // with the starts above it.
                    JavaCompose.endGroups(composer5, false, true, false, false);
                }
                return unit;
        }
    }
}
