/*
 * Draws one of four vertical stacks of label and value text rows inside a card's column scope,
 * with the `variant` fixed at construction choosing which stack. `invoke` is the Compose content
 * lambda: it receives the `ColumnScope`, the `Composer` and the changed flags. It then either
 * skips or builds a Column layout node, emits the rows and closes the node with `endGroups`. Each
 * stack takes its first value from the `LoanDetailsResponse` passed in. Later values mostly come
 * from the view model's `loanDetails`, read anew on each composition. Amounts and dates go through
 * `StringResources`, and a missing value is shown as "N.A.".
 */
package app.ui.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.compose.JavaCompose;
import com.telmefen.imuthootwear.data.api.response.LoanDetailsResponse;
import com.telmefen.imuthootwear.ui.loan_details.LoanDetailsViewModel;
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
 * Column content of the loan detail cards; {@code variant} selects which card is drawn.
 */
public final class LoanDetailsCardContent extends Lambda
implements Function3
{
/**
 * Only 0, 1 and 2 are matched by the switch in `invoke`; every other value, negative ones
 * included, falls to the default card.
 */
public final int variant;
/**
 * Its `loanDetails` field is read directly during composition and may be null, so each branch
 * guards it before calling getters. `getTotalPayable` is also read from it.
 */
public final LoanDetailsViewModel viewModel;
/**
 * Supplies the first value row of each card: expiry date and loan amount for variant 0, loan
 * amount for 1, payable principal for 2, and the odg balance amount for the default.
 */
public final LoanDetailsResponse response;

/**
 * The parameter order (response, model, variant) differs from the field order, so callers must
 * pass the response first.
 */
public LoanDetailsCardContent(LoanDetailsResponse response, LoanDetailsViewModel model, int variant) {
// Declares an arity of 3 to match `Function3`, whose `invoke` receives the receiver scope, the
// composer and the changed flags.
super(3);

this.variant = variant;
this.response = response;
this.viewModel = model;
}

/**
 * All four branches follow the same shape. They cast the arguments, then skip or open the column's
 * groups and node. They emit labelled rows with dividers, close everything with `endGroups` and
 * return `Unit`. A branch must open and close in exactly this order, or the composer's slot table
 * goes out of step.
 */
@Override
public final Object invoke(Object receiver, Object composerObject, Object changedObject)
{
// The variant is a final field, so one instance always draws the same card on every recomposition.
switch (this.variant)
{
// Variant 0 draws four rows in order: expiry date, loan amount, EMI amount and next EMI date.
case 0:
{
// The casts throw `ClassCastException` if the caller passes anything other than a `ColumnScope`, a
// `Composer` and a `Number`.
ColumnScope $this$Card = (ColumnScope) receiver;
Composer composer = (Composer) composerObject;
int $changed = ((Number) changedObject).intValue();
// Throws if the receiver scope is null, before any group is opened, so the composer is left
// untouched on that failure.
Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
// When the changed flags pass this mask test and the composer allows skipping, the whole body is
// bypassed. The composer then keeps the previously emitted content up to the group end, so the
// later reads of `response` and `viewModel` do not happen on that pass.
if (($changed & 0x51) == 16 && composer.getSkipping())
{
composer.skipToGroupEnd();
}
else
{
// Start alignment and top arrangement give a left-aligned stack laid out from the top.
Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
// Group keys must stay the same on every pass so the composer can match this column with the one
// it stored. These groups, the reusable node and the content group are opened in this order and
// closed together by endGroups at the end of the branch.
composer.startReplaceableGroup(-483455358);
Modifier.Companion modifier35 = Modifier.Companion;
// The measure policy is built from the arrangement and alignment chosen just above, and is then
// written onto the node.
MeasurePolicy measurePolicy43 = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
composer.startReplaceableGroup(-1323940314);
// The compound key hash and the current locals are read before the node starts, so they describe
// this position in the composition.
int compositeKeyHash = composer.getCompoundKeyHash();
CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
ComposeUiNode.Companion.getClass();
Function0 constructor16 = ComposeUiNode.Companion.getConstructor();
Function3 slot12 = LayoutKt.materializerOf(modifier35);
// Marks the start of the layout node, whose children are the text rows emitted below.
composer.startReusableNode();
// On first composition a new node is built from the `ComposeUiNode` constructor; on later passes
// the existing node is reused in place.
if (composer.getInserting()) {
composer.createNode(constructor16);
} else {
composer.useNode();
}
JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy43, composer);
JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
Function2 setCompositeKeyHash24 = ComposeUiNode.Companion.getSetCompositeKeyHash();
// The key hash is written only on insertion or when it differs from the remembered value, which
// avoids a redundant update on each recomposition.
if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
JavaCompose.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash24);
}
// Applies the modifier materializer to the node; the rows that follow are emitted as its children.
JavaCompose.materialize(0, slot12, composer, 2058660585);
// Label text is looked up by resource id through the composer, so it follows the current locale
// configuration.
String text128 = StringResources_androidKt.stringResource(2131492947, composer, 0);
FontFamily font17 = MaterialTheme2.fontFamily;
long body1itclip16 = Colors.labelColor;
// Labels use size 10 with no font weight, and values use size 12 with FontWeight.Companion.getSemiBold(). The
// trailing TextStyle number differs between the two kinds and goes with that choice.
long fontSize = StringResources.textSize(10, composer, 0);
TextStyle textstyle15 = JavaCompose.TextStyle(body1itclip16, fontSize, (FontWeight) null, font17);
// Calls that pass a modifier always use 48 and 65532 for the last flags, and calls without one use
// 0 and 65534. Keep these pairs together when adding or removing a modifier from a row.
JavaCompose.Text(text128, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle15, composer, 0, 0, 65534);
// The expiry date comes straight from the constructor's response, not from the view model, and is
// passed through `formatDate` before display.
String text1276 = this.response.getExpiry_date();
String text1272 = StringResources.formatDate(text1276);
long valueColor = Colors.valueColor;
long expirySize = StringResources.textSize(12, composer, 0);

TextStyle textstyle12 = JavaCompose.TextStyle(valueColor, expirySize, FontWeight.Companion.getSemiBold(), font17);
int valuePadding = 8;
// Value rows carry 8 in the last padding slot, which spaces each value from the divider under it.
Modifier padding23 = JavaCompose.padding(modifier35, 0.0F, 0.0F, 0.0F, (float) valuePadding);
Composer composer8 = composer;
JavaCompose.Text(text1272, padding23, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle12, composer8, 48, 0, 65532);
// Each divider is a `Spacer` that fills the width, is one unit high and is painted with the
// divider colour on a rectangle. It has no content of its own.
Modifier divideModifier = SizeKt.fillMaxWidth(modifier35, 1.0f);
int lineHeight = 1;
divideModifier = JavaCompose.height(divideModifier, (float) lineHeight);
long lineColor = Colors.dividerColor;
Shape shape17 = RectangleShapeKt.getRectangleShape();
divideModifier = JavaCompose.background(divideModifier, lineColor, shape17);
Composer composer14 = composer8;
SpacerKt.Spacer(divideModifier, composer14, 0);

// The label rows after the first have 5 in the second padding slot, which separates them from the
// divider above.
String txt614 = StringResources_androidKt.stringResource(2131492946, composer14, 0);
FontFamily textstyle11Font = font17;
long labelFontSize = StringResources.textSize(10, composer14, 0);
TextStyle textstyle10 = JavaCompose.TextStyle(body1itclip16, labelFontSize, (FontWeight) null, textstyle11Font);
int labelTopPad = 5;
JavaCompose.Text(txt614, JavaCompose.padding(modifier35, 0.0F, (float) labelTopPad, 0.0F, 0.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle10, composer14, 48, 0, 65532);

// The loan amount is turned into text with `String.valueOf` before formatting, so `formatAmount`
// always gets a `String` whatever the getter's numeric type.
String txt7 = StringResources.formatAmount(String.valueOf(this.response.getLoan_amount()));
Composer composer11 = composer14;
long color24 = Colors.valueColor;
long fontSize19 = StringResources.textSize(12, composer11, 0);
TextStyle textstyle9 = JavaCompose.TextStyle(color24, fontSize19, FontWeight.Companion.getSemiBold(), textstyle11Font);
Modifier padding4 = JavaCompose.padding(modifier35, 0.0F, 0.0F, 0.0F, (float) valuePadding);
JavaCompose.Text(txt7, padding4, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle9, composer11, 48, 0, 65532);
divideModifier = SizeKt.fillMaxWidth(modifier35, 1.0f);
divideModifier = JavaCompose.height(divideModifier, (float) lineHeight);
divideModifier = JavaCompose.background(divideModifier, lineColor, shape17);
// Later dividers in this card add 10 and 5 to their padding after the background. The first
// divider, drawn under the expiry date, has none.
int dividerTopPad = 10;
divideModifier = JavaCompose.padding(divideModifier, 0.0F, (float) dividerTopPad, 0.0F, (float) labelTopPad);
SpacerKt.Spacer(divideModifier, composer11, 0);

String txt6 = StringResources_androidKt.stringResource(2131492959, composer11, 0);
long fontSize18 = StringResources.textSize(10, composer11, 0);
TextStyle textstyle8 = JavaCompose.TextStyle(body1itclip16, fontSize18, (FontWeight) null, textstyle11Font);
JavaCompose.Text(txt6, JavaCompose.padding(modifier35, 0.0F, (float) labelTopPad, 0.0F, 0.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle8, composer11, 48, 0, 65532);

// A positive EMI is shown; otherwise investment type 2 shows "N.A."
boolean positiveEmi = false;
// `loanDetails` is read again for each step rather than cached, so every step sees whatever the
// field holds at that moment of composition.
LoanDetailsResponse emiDetails = this.viewModel.loanDetails;
if ((emiDetails != null ? Long.valueOf(emiDetails.getEmi_amount()) : null) != null)
{
LoanDetailsResponse amountDetails = this.viewModel.loanDetails;
Long emiAmount = amountDetails != null ? amountDetails.getEmi_amount() : null;

// The test just above has already ruled out a null amount, so this check does not throw on this
// path.
Intrinsics.checkNotNull(emiAmount);

// A value of 1500 gives true, while 0 or any negative amount gives false and sends control to the
// investment type test.
positiveEmi = emiAmount > 0L;
}

// Each branch below assigns `txt5`, so the row never receives null.
String txt5 = null;

if (positiveEmi)
{
LoanDetailsResponse shownDetails = this.viewModel.loanDetails;
String data2424 = String.valueOf(shownDetails != null ? Long.valueOf(shownDetails.getEmi_amount()) : null);
txt5 = StringResources.formatAmount(data2424);
}
else
{
LoanDetailsResponse typeDetails = this.viewModel.loanDetails;
Integer investmentType;
// Only an investment type equal to 2 gives "N.A."; a null type or any other number falls through
// to formatting the amount. For example, EMI 0 with type 2 shows "N.A.", while EMI 0 with type 1
// formats "0".
if (typeDetails != null && (investmentType = typeDetails.getInvestment_type()) != null && investmentType.intValue() == 2)
{
txt5 = "N.A.";
}
else
{
// When `loanDetails` is null here, `String.valueOf` of the null yields the text "null", and that
// text is what `formatAmount` receives.
LoanDetailsResponse shownDetails = this.viewModel.loanDetails;
String data34 = String.valueOf(shownDetails != null ? Long.valueOf(shownDetails.getEmi_amount()) : null);
txt5 = StringResources.formatAmount(data34);
}
}


Composer composer5 = composer11;
long color151 = Colors.valueColor;
long fontSize15 = StringResources.textSize(12, composer5, 0);
TextStyle textstyle6 = JavaCompose.TextStyle(color151, fontSize15, FontWeight.Companion.getSemiBold(), textstyle11Font);
Modifier padding21 = JavaCompose.padding(modifier35, 0.0F, 0.0F, 0.0F, (float) valuePadding);
Composer composer1 = composer5;
// The EMI value uses the same colour, size, weight and padding as the other value rows, so only
// its text depends on the branches above.
JavaCompose.Text(txt5, padding21, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle6, composer1, 48, 0, 65532);

Modifier padding1123 = SizeKt.fillMaxWidth(modifier35, 1.0f);
Modifier padding1124 = JavaCompose.height(padding1123, (float) lineHeight);
Modifier padding1125 = JavaCompose.background(padding1124, lineColor, shape17);
padding1125 = JavaCompose.padding(padding1125, 0.0F, (float) dividerTopPad, 0.0F, (float) labelTopPad);
SpacerKt.Spacer(padding1125, composer1, 0);

String txt4 = StringResources_androidKt.stringResource(2131492953, composer1, 0);
long fontSize14 = StringResources.textSize(10, composer1, 0);
TextStyle textstyle5 = JavaCompose.TextStyle(body1itclip16, fontSize14, (FontWeight) null, textstyle11Font);
JavaCompose.Text(txt4, JavaCompose.padding(modifier35, 0.0F, (float) labelTopPad, 0.0F, 0.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle5, composer1, 48, 0, 65532);

String txt3 = null;

// The date is shown only when `loanDetails` and its next EMI date are both present; otherwise the
// row reads "N.A.".
if (this.viewModel.loanDetails != null ? this.viewModel.loanDetails.getNext_emi_date() != null : false)
{
String data3 = this.viewModel.loanDetails != null ? this.viewModel.loanDetails.getNext_emi_date() : null;

Intrinsics.checkNotNull(data3);

txt3 = StringResources.formatDate(data3);
}
else
{
txt3 = "N.A.";
}

long fontSize13 = StringResources.textSize(12, composer1, 0);
// This last value row has no padding modifier, because no divider follows it.
JavaCompose.Text(txt3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(color151, fontSize13, FontWeight.Companion.getSemiBold(), textstyle11Font), composer1, 0, 0, 65534);
// Closes the groups and node opened above. It must run on every path that opened them, so no early
// return may sit between materialize and this call.
JavaCompose.endGroups(composer1, false, true, false, false);
}

// Kotlin's `Unit` is returned because `Function3.invoke` must return an object and the content
// lambda produces no value.
return Unit.INSTANCE;
}
// Variant 1 draws two rows: the loan amount from the response and the total payable from the view
// model.
case 1:
{
ColumnScope $this$Card = (ColumnScope) receiver;
Composer composer = (Composer) composerObject;
int $changed = ((Number) changedObject).intValue();
Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
if (($changed & 0x51) == 16 && composer.getSkipping())
{
composer.skipToGroupEnd();
}
else
{
Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
composer.startReplaceableGroup(-483455358);
Modifier.Companion modifier35 = Modifier.Companion;
MeasurePolicy measurePolicy43 = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
composer.startReplaceableGroup(-1323940314);
int compositeKeyHash = composer.getCompoundKeyHash();
CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
ComposeUiNode.Companion.getClass();
Function0 constructor16 = ComposeUiNode.Companion.getConstructor();
Function3 slot12 = LayoutKt.materializerOf(modifier35);
composer.startReusableNode();
if (composer.getInserting()) {
composer.createNode(constructor16);
} else {
composer.useNode();
}
JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy43, composer);
JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
Function2 setCompositeKeyHash24 = ComposeUiNode.Companion.getSetCompositeKeyHash();
if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
JavaCompose.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash24);
}
JavaCompose.materialize(0, slot12, composer, 2058660585);

String txt614 = StringResources_androidKt.stringResource(2131492946, composer, 0);
FontFamily fontFamily = MaterialTheme2.fontFamily;
// Labels in this card use `altLabelColor` instead of the `labelColor` used by variant 0.
long body1itclip16 = Colors.altLabelColor;
long labelFontSize = StringResources.textSize(10, composer, 0);
TextStyle textstyle10 = JavaCompose.TextStyle(body1itclip16, labelFontSize, (FontWeight) null, fontFamily);
JavaCompose.Text(txt614, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle10, composer, 0, 0, 65534);

String txt7 = StringResources.formatAmount(String.valueOf(this.response.getLoan_amount()));
Composer composer11 = composer;
// The same colour value paints both the value text and the divider in this card.
long color24 = Colors.dividerColor;
long fontSize19 = StringResources.textSize(12, composer11, 0);
TextStyle textstyle9 = JavaCompose.TextStyle(color24, fontSize19, FontWeight.Companion.getSemiBold(), fontFamily);
Modifier padding4 = JavaCompose.padding(modifier35, 0.0F, 0.0F, 0.0F, (float) 8);
JavaCompose.Text(txt7, padding4, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle9, composer11, 48, 0, 65532);

// This card's single divider carries no extra padding.
Modifier padding1123 = SizeKt.fillMaxWidth(modifier35, 1.0f);
padding1123 = JavaCompose.height(padding1123, (float) 1);
padding1123 = JavaCompose.background(padding1123, color24, RectangleShapeKt.getRectangleShape());
SpacerKt.Spacer(padding1123, composer11, 0);

// This label uses the same resource id as the label above the total payable row in variant 2 and
// the default card.
String string13 = StringResources_androidKt.stringResource(2131492865, composer11, 0);
long fontSize13 = StringResources.textSize(10, composer11, 0);
TextStyle textstyle5 = JavaCompose.TextStyle(body1itclip16, fontSize13, (FontWeight) null, fontFamily);
JavaCompose.Text(string13, JavaCompose.padding(modifier35, 0.0F, 5, 0.0F, 0.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle5, composer11, 48, 0, 65532);

// The view model returns the text already built, so it is shown without `formatAmount` or an
// "N.A." fallback.
String string12 = this.viewModel.getTotalPayable();
long fontSize12 = StringResources.textSize(12, composer11, 0);
JavaCompose.Text(string12, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(color24, fontSize12, FontWeight.Companion.getSemiBold(), fontFamily), composer11, 0, 0, 65534);
JavaCompose.endGroups(composer11, false, true, false, false);
}

// As in the other branches, this return also follows the skip path, so the lambda returns on every
// path.
return Unit.INSTANCE;
}
// Variant 2 draws four rows: payable principal from the response, then payable interest, payable
// charges and total payable from the view model.
case 2:
{
ColumnScope $this$Card = (ColumnScope) receiver;
Composer composer = (Composer) composerObject;
int $changed = ((Number) changedObject).intValue();
Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
if (($changed & 0x51) == 16 && composer.getSkipping())
{
composer.skipToGroupEnd();
}
else
{
Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
composer.startReplaceableGroup(-483455358);
Modifier.Companion modifier35 = Modifier.Companion;
MeasurePolicy measurePolicy43 = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
composer.startReplaceableGroup(-1323940314);
int compositeKeyHash = composer.getCompoundKeyHash();
CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
ComposeUiNode.Companion.getClass();
Function0 constructor16 = ComposeUiNode.Companion.getConstructor();
Function3 slot12 = LayoutKt.materializerOf(modifier35);
composer.startReusableNode();
if (composer.getInserting()) {
composer.createNode(constructor16);
} else {
composer.useNode();
}
JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy43, composer);
JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
Function2 setCompositeKeyHash24 = ComposeUiNode.Companion.getSetCompositeKeyHash();
if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
JavaCompose.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash24);
}
JavaCompose.materialize(0, slot12, composer, 2058660585);
String txt614 = StringResources_androidKt.stringResource(2131492960, composer, 0);
FontFamily textstyle11Font = MaterialTheme2.fontFamily;
long body1itclip16 = Colors.altLabelColor;
long fontSize = StringResources.textSize(10, composer, 0);
TextStyle textstyle10 = JavaCompose.TextStyle(body1itclip16, fontSize, null, textstyle11Font);
JavaCompose.Text(txt614, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle10, composer, 0, 0, 65534);

// The principal here is read from the constructor's response. The default card instead reads it
// from the view model and falls back to "N.A." when it is absent.
String txt6 = StringResources.formatAmount(String.valueOf(this.response.getPayable_principal()));
Composer composer7 = composer;
long color27 = Colors.dividerColor;
long fontSize26 = StringResources.textSize(12, composer7, 0);
TextStyle textstyle6 = JavaCompose.TextStyle(color27, fontSize26, FontWeight.Companion.getSemiBold(), textstyle11Font);
// One float serves as the value padding for all value rows in this card, so changing it moves
// every value row together.
float f1 = 8;
Modifier padding4 = JavaCompose.padding(modifier35, 0.0F, 0.0F, 0.0F, f1);
JavaCompose.Text(txt6, padding4, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle6, composer7, 48, 0, 65532);

Modifier padding1123 = SizeKt.fillMaxWidth(modifier35, 1.0f);
padding1123 = JavaCompose.height(padding1123, (float) 1);
Shape shape15 = RectangleShapeKt.getRectangleShape();
padding1123 = JavaCompose.background(padding1123, color27, shape15);
SpacerKt.Spacer(padding1123, composer7, 0);

String string11 = StringResources_androidKt.stringResource(2131492944, composer7, 0);
long fontSize11 = StringResources.textSize(10, composer7, 0);
TextStyle textstyle5 = JavaCompose.TextStyle(body1itclip16, fontSize11, null, textstyle11Font);
JavaCompose.Text(string11, JavaCompose.padding(modifier35, 0.0F, 5, 0.0F, 0.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle5, composer7, 48, 0, 65532);

// The interest stays null when `loanDetails` is null or the getter returns null, and both cases
// end in the "N.A." text.
Long payableInterest = null;
if (this.viewModel.loanDetails != null)
{
payableInterest = this.viewModel.loanDetails.getPayable_interest();
}

// The fallback is set first and replaced only for a non-null amount, so the row never receives
// null.
String interestText = "N.A.";
if (payableInterest != null)
{
interestText = StringResources.formatAmount(payableInterest.toString());
}

Composer composer4 = composer7;

long fontSize9 = StringResources.textSize(12, composer4, 0);
TextStyle textstyle4 = JavaCompose.TextStyle(color27, fontSize9, FontWeight.Companion.getSemiBold(), textstyle11Font);
Modifier padding22 = JavaCompose.padding(modifier35, 0.0F, 0.0F, 0.0F, f1);
JavaCompose.Text(interestText, padding22, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle4, composer4, 48, 0, 65532);

Modifier padding1125 = SizeKt.fillMaxWidth(modifier35, 1.0f);
padding1125 = JavaCompose.height(padding1125, (float) 1);
padding1125 = JavaCompose.background(padding1125, color27, shape15);
// The literals 10 and 5 here match the divider padding used by the other cards.
padding1125 = JavaCompose.padding(padding1125, 0.0F, 10, 0.0F, 5);
SpacerKt.Spacer(padding1125, composer4, 0);

String txt = StringResources_androidKt.stringResource(2131492880, composer4, 0);
Composer composer1 = composer4;
long fontSize7 = StringResources.textSize(10, composer1, 0);
TextStyle textstyle3 = JavaCompose.TextStyle(body1itclip16, fontSize7, (FontWeight) null, textstyle11Font);
JavaCompose.Text(txt, JavaCompose.padding(modifier35, 0.0F, 5, 0.0F, 0.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle3, composer1, 48, 0, 65532);

// Charges follow the same pattern as interest: null details or a null value both show "N.A.", and
// otherwise the number's `toString` is formatted.
Long data = null;
if (this.viewModel.loanDetails != null)
{
data = this.viewModel.loanDetails.getPayable_charges();
}

String text4 = "N.A.";
if (data != null)
{
text4 = StringResources.formatAmount(data.toString());
}

Composer composer1121 = composer1;
long fontSize5 = StringResources.textSize(12, composer1121, 0);
TextStyle textstyle22 = JavaCompose.TextStyle(color27, fontSize5, FontWeight.Companion.getSemiBold(), textstyle11Font);
Modifier padding21 = JavaCompose.padding(modifier35, 0.0F, 0.0F, 0.0F, f1);
JavaCompose.Text(text4, padding21, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle22, composer1121, 48, 0, 65532);

Modifier padding1124 = SizeKt.fillMaxWidth(modifier35, 1.0f);
padding1124 = JavaCompose.height(padding1124, (float) 1);
padding1124 = JavaCompose.background(padding1124, color27, shape15);
SpacerKt.Spacer(JavaCompose.padding(padding1124, 0.0F, 10, 0.0F, 5), composer1121, 0);

String txt3 = StringResources_androidKt.stringResource(2131492865, composer1121, 0);
long fontSize3 = StringResources.textSize(10, composer1121, 0);
JavaCompose.Text(txt3, JavaCompose.padding(modifier35, 0.0F, 5, 0.0F, 0.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(body1itclip16, fontSize3, (FontWeight) null, textstyle11Font), composer1121, 48, 0, 65532);

// The last row has no padding modifier and takes its text unchanged from the view model.
String text33 = this.viewModel.getTotalPayable();
long fontSize2 = StringResources.textSize(12, composer1121, 0);
JavaCompose.Text(text33, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(color27, fontSize2, FontWeight.Companion.getSemiBold(), textstyle11Font), composer1121, 0, 0, 65534);
JavaCompose.endGroups(composer1121, false, true, false, false);
}

return Unit.INSTANCE;
}
// The default card draws five rows: the odg balance amount from the response, then principal,
// interest, charges and total payable from the view model.
default:
{
ColumnScope $this$Card = (ColumnScope) receiver;
Composer composer = (Composer) composerObject;
int $changed = ((Number) changedObject).intValue();
Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
if (($changed & 0x51) == 16 && composer.getSkipping())
{
composer.skipToGroupEnd();
}
else
{
Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
composer.startReplaceableGroup(-483455358);
Modifier.Companion modifier35 = Modifier.Companion;
MeasurePolicy measurePolicy43 = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
composer.startReplaceableGroup(-1323940314);
int compositeKeyHash = composer.getCompoundKeyHash();
CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
ComposeUiNode.Companion.getClass();
Function0 constructor16 = ComposeUiNode.Companion.getConstructor();
Function3 slot12 = LayoutKt.materializerOf(modifier35);
composer.startReusableNode();
if (composer.getInserting()) {
composer.createNode(constructor16);
} else {
composer.useNode();
}
JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy43, composer);
JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
Function2 setCompositeKeyHash24 = ComposeUiNode.Companion.getSetCompositeKeyHash();
if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
JavaCompose.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash24);
}
JavaCompose.materialize(0, slot12, composer, 2058660585);
String txt614 = StringResources_androidKt.stringResource(2131492868, composer, 0);
FontFamily textstyle11Font = MaterialTheme2.fontFamily;
long body1itclip16 = Colors.labelColor;
long fontSize = StringResources.textSize(10, composer, 0);
TextStyle textstyle10 = JavaCompose.TextStyle(body1itclip16, fontSize, null, textstyle11Font);
JavaCompose.Text(txt614, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle10, composer, 0, 0, 65534);

// The balance comes from the constructor's response; `String.valueOf` turns it into text before
// `formatAmount`.
String txt6 = StringResources.formatAmount(String.valueOf(this.response.getOdg_balance_amount()));
Composer composer8 = composer;
long color28 = Colors.valueColor;
long fontSize22 = StringResources.textSize(12, composer8, 0);
TextStyle textstyle6 = JavaCompose.TextStyle(color28, fontSize22, FontWeight.Companion.getSemiBold(), textstyle11Font);
Modifier padding4 = JavaCompose.padding(modifier35, 0.0F, 0.0F, 0.0F, (float) 8);
JavaCompose.Text(txt6, padding4, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle6, composer8, 48, 0, 65532);

Modifier padding1123 = SizeKt.fillMaxWidth(modifier35, 1.0f);
padding1123 = JavaCompose.height(padding1123, (float) 1);
long lineColor = Colors.dividerColor;
Shape shape20 = RectangleShapeKt.getRectangleShape();
padding1123 = JavaCompose.background(padding1123, lineColor, shape20);
SpacerKt.Spacer(padding1123, composer8, 0);

String string15 = StringResources_androidKt.stringResource(2131492960, composer8, 0);
long fontSize15 = StringResources.textSize(10, composer8, 0);
TextStyle textstyle5 = JavaCompose.TextStyle(body1itclip16, fontSize15, (FontWeight) null, textstyle11Font);
int labelTopPadding = 5;
JavaCompose.Text(string15, JavaCompose.padding(modifier35, 0.0F, (float) labelTopPadding, 0.0F, 0.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle5, composer8, 48, 0, 65532);

// In this card the principal comes from the view model's `loanDetails`, so a null field or value
// shows "N.A." rather than a formatted response value.
Long principal = null;
LoanDetailsResponse data = this.viewModel.loanDetails;
if (data != null)
{
principal = data.getPayable_principal();
}

String txt5 = "N.A.";
if (principal != null)
{
txt5 = StringResources.formatAmount(principal.toString());
}

Composer composer5 = composer8;
long fontSize6 = StringResources.textSize(12, composer5, 0);
TextStyle textstyle4 = JavaCompose.TextStyle(color28, fontSize6, FontWeight.Companion.getSemiBold(), textstyle11Font);
Modifier padding22 = JavaCompose.padding(modifier35, 0.0F, 0.0F, 0.0F, (float) 8);
JavaCompose.Text(txt5, padding22, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle4, composer5, 48, 0, 65532);

Modifier padding1124 = SizeKt.fillMaxWidth(modifier35, 1.0f);
padding1124 = JavaCompose.height(padding1124, (float) 1);
padding1124 = JavaCompose.background(padding1124, lineColor, shape20);
SpacerKt.Spacer(JavaCompose.padding(padding1124, 0.0F, 10, 0.0F, (float) labelTopPadding), composer5, 0);

String txt4 = StringResources_androidKt.stringResource(2131492944, composer5, 0);
long fontSize4 = StringResources.textSize(10, composer5, 0);
JavaCompose.Text(txt4, JavaCompose.padding(modifier35, 0.0F, (float) labelTopPadding, 0.0F, 0.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(body1itclip16, fontSize4, (FontWeight) null, textstyle11Font), composer5, 48, 0, 65532);

// Interest is looked up the same way as the principal above. The details object is held in a
// local, so a single read of `loanDetails` serves both the null test and the getter call.
Long payableInterest = null;
LoanDetailsResponse interestDetails = this.viewModel.loanDetails;
if (interestDetails != null)
{
payableInterest = interestDetails.getPayable_interest();
}

String text43 = "N.A.";
if (payableInterest != null)
{
text43 = StringResources.formatAmount(payableInterest.toString());
}

Composer composer3 = composer5;
long fontSize21 = StringResources.textSize(12, composer3, 0);
TextStyle textstyle22 = JavaCompose.TextStyle(color28, fontSize21, FontWeight.Companion.getSemiBold(), textstyle11Font);
Modifier padding21 = JavaCompose.padding(modifier35, 0.0F, 0.0F, 0.0F, (float) 8);
Composer composer1122 = composer3;
JavaCompose.Text(text43, padding21, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle22, composer1122, 48, 0, 65532);

Modifier padding1125 = SizeKt.fillMaxWidth(modifier35, 1.0f);
padding1125 = JavaCompose.height(padding1125, (float) 1);
padding1125 = JavaCompose.background(padding1125, lineColor, shape20);
SpacerKt.Spacer(JavaCompose.padding(padding1125, 0.0F, 10, 0.0F, (float) labelTopPadding), composer1122, 0);

String txt3 = StringResources_androidKt.stringResource(2131492880, composer1122, 0);
long fontSize10 = StringResources.textSize(10, composer1122, 0);
JavaCompose.Text(txt3, JavaCompose.padding(modifier35, 0.0F, (float) labelTopPadding, 0.0F, 0.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(body1itclip16, fontSize10, (FontWeight) null, textstyle11Font), composer1122, 48, 0, 65532);

// Here `loanDetails` is read twice, once for the test and once for the call, unlike the local used
// for principal and interest.
Long data2 = null;
if (this.viewModel.loanDetails != null)
{
data2 = this.viewModel.loanDetails.getPayable_charges();
}

String text444 = "N.A.";
if (data2 != null)
{
text444 = StringResources.formatAmount(data2.toString());
}

Composer composer11 = composer1122;
long fontSize5 = StringResources.textSize(12, composer11, 0);
TextStyle textstyle2 = JavaCompose.TextStyle(color28, fontSize5, FontWeight.Companion.getSemiBold(), textstyle11Font);
Modifier padding23 = JavaCompose.padding(modifier35, 0.0F, 0.0F, 0.0F, (float) 8);
Composer composer114 = composer11;
JavaCompose.Text(text444, padding23, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textstyle2, composer114, 48, 0, 65532);

Modifier padding1126 = SizeKt.fillMaxWidth(modifier35, 1.0f);
padding1126 = JavaCompose.height(padding1126, (float) 1);
padding1126 = JavaCompose.background(padding1126, lineColor, shape20);
SpacerKt.Spacer(JavaCompose.padding(padding1126, 0.0F, 10, 0.0F, (float) labelTopPadding), composer114, 0);

// This is the label above the total payable row, using the same resource id as in variants 1 and
// 2.
String txt22 = StringResources_androidKt.stringResource(2131492865, composer114, 0);
Composer composer12 = composer114;
long emiLabelSize = StringResources.textSize(10, composer12, 0);
JavaCompose.Text(txt22, JavaCompose.padding(modifier35, 0.0F, (float) labelTopPadding, 0.0F, 0.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(body1itclip16, emiLabelSize, null, textstyle11Font), composer114, 48, 0, 65532);

// The total payable row shows the view model's text as given, with no "N.A." fallback in this card.
String text3 = this.viewModel.getTotalPayable();
long fontSize3 = StringResources.textSize(12, composer12, 0);
JavaCompose.Text(text3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, JavaCompose.TextStyle(color28, fontSize3, FontWeight.Companion.getSemiBold(), textstyle11Font), composer12, 0, 0, 65534);
JavaCompose.endGroups(composer12, false, true, false, false);
}

// Returns `Unit` on both the skip path and the drawing path, as `Function3` needs a result.
return Unit.INSTANCE;
}
}
}
}
