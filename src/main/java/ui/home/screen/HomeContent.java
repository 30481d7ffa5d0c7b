/*
 * Builds the home screen UI as a composable body. When the changed bits and the composer allow,
 * the whole body is skipped. Otherwise it remembers an active focus requester and a composition
 * coroutine scope, then builds a full-size background modifier. It emits an outer box that holds a
 * column with a logo, two cards and a clickable image. The ScrollState held in focusRequester is
 * shared by the rotary handler and verticalScroll, so rotary turns and scrolling act on one state.
 * Navigation, the second card's action and log-out use paymentState, viewModel and context, which
 * are passed on to NavRouteLambda, HomeAction and HomeClickAction.
 */
package ui.home.screen;

import android.content.Context;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.PainterModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.rotary.RotaryInputModifierKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.navigation.NavHostController;
import androidx.wear.compose.foundation.HierarchicalFocusCoordinatorKt;
import androidx.wear.compose.material.CardDefaults;
import actions.HomeAction;
import app.ui.compose.JavaCompose;
import com.telmefen.imuthootwear.ui.home.HomeViewModel;
import graphics.Colors;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Arity 2 lambda whose invoke takes the composer and the changed bits; all four fields are set
 * once in the constructor.
 */
public final class HomeContent extends Lambda implements Function2 {
    /**
     * Despite its name this is the NavHostController given to NavRouteLambda for the first card
     * and to HomeAction for the second.
     */
    public final NavHostController paymentState;
    public final HomeViewModel viewModel;
    public final Context context;
    /**
     * A ScrollState, not a focus requester: the same instance drives the rotary handler and
     * verticalScroll below.
     */
    public final ScrollState focusRequester;

    /**
     * Parameter order differs from field order, with the ScrollState first.
     */
    public HomeContent(ScrollState focusRequester, NavHostController paymentState, HomeViewModel viewModel, Context context) {
        super(2);
        this.focusRequester = focusRequester;
        this.paymentState = paymentState;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The second argument carries the changed bits as a Number.
        Composer composer = (Composer) first;
        // When the changed bits masked with 11 equal 2 and the composer is skipping, the body is
        // skipped to the group end.
        if ((((Number) second).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This requester is attached below by the focusRequester modifier, ahead of focusable.
            FocusRequester composition = HierarchicalFocusCoordinatorKt.rememberActiveFocusRequester(composer, 0);
            // The outer group wraps the inner remember group; both close right after the holder is
            // resolved, inner first.
            composer.startReplaceableGroup(773894976);
            composer.startReplaceableGroup(-492369756);
            // The holder is created only when the slot holds Composer.Empty. It is stored with updateRememberedValue, so the
            // same coroutine scope survives recomposition.
            Object it = composer.rememberedValue();
            if (it == Composer.Companion.getEmpty()) {
                CoroutineScope coroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
                composer.updateRememberedValue(scopeHolder);
                it = scopeHolder;
            }
            composer.endReplaceableGroup();
            // The scope is read from the holder whether it was just created or found in the slot.
            CoroutineScope coroutineScope2 = ((CompositionScopedCoroutineScopeCanceller) it).getCoroutineScope();
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1546854114);
            // The chain applies, in order: fill max size, the background painter cropped and
            // centred at alpha 1, the rotary handler, the remembered requester, focusable, and
            // vertical scrolling on the shared ScrollState.
            Modifier.Companion companion = Modifier.Companion;
            // Rotary input is handled by ClickHandlerLambda through coroutineScope2 and
            // focusRequester. The same requester is attached last, so the box that receives rotary
            // events is the one that can request focus.
            Modifier backgroundModifier = ScrollKt.verticalScroll(FocusableKt.focusable(FocusRequesterModifierKt.focusRequester(
                    RotaryInputModifierKt.onRotaryScrollEvent(PainterModifierKt.paint(
                            SizeKt.fillMaxSize(companion, 1.0f),
                            PainterResources_androidKt.painterResource(2131099648, composer, 0), true, Alignment.Companion.getCenter(), ContentScale.Companion.getCrop(), 1.0f, null),
                            new ClickHandlerLambda(coroutineScope2, this.focusRequester, 0)),
                    composition), true, null), this.focusRequester, true, null, false);
            composer.endReplaceableGroup();

            // Outer box holding the whole screen
            composer.startReplaceableGroup(733328855);
            Alignment alignment = Alignment.Companion.getTopStart();
            // Top-start alignment with propagateMinConstraints false; the same alignment is reused
            // for the logo box and the bottom box.
            MeasurePolicy rowMeasureHelper = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositeKeyHash = composer.getCurrentCompositionLocalMap();
            // The node factory and the three setters below are fetched once and reused for all
            // four layout nodes, each of which repeats the same start, create-or-reuse, set and
            // materialize steps.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            Function3 modifier = LayoutKt.modifierMaterializerOf(backgroundModifier);
            composer.startReusableNode();
            // Inserting means a new node is inserted through the factory. Otherwise the existing node
            // is reused through useNode().
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            JavaCompose.set(setMeasurePolicy, rowMeasureHelper, composer);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            JavaCompose.set(setLocalMap, currentCompositeKeyHash, composer);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when a node is being inserted or the remembered value
            // differs from the hash read above, so an unchanged hash causes no write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                JavaCompose.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            // Every layout opened with materialize must be closed by a matching endGroups, in reverse order
            // of opening.
            JavaCompose.materialize(0, modifier, composer, 2058660585);

            // Column with the logo, the two cards and the bottom button
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Modifier fillModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            // horizontalPadding is passed as the first and third padding values, 27 as the second
            // and 0 as the last.
            float horizontalPadding = 25;
            Modifier modifier2 = JavaCompose.padding(fillModifier, horizontalPadding, 27,
                    horizontalPadding, 0.0f);
            composer.startReplaceableGroup(-483455358);
            // Children stack from the top and are centred horizontally within the padded full
            // width.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Function3 modifier3 = LayoutKt.modifierMaterializerOf(modifier2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            JavaCompose.set(setMeasurePolicy, columnPolicy, composer);
            JavaCompose.set(setLocalMap, columnLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                JavaCompose.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            JavaCompose.materialize(0, modifier3, composer, 2058660585);

            // Logo box
            composer.startReplaceableGroup(733328855);
            MeasurePolicy logoBoxPolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int logoKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap logoLocalMap = composer.getCurrentCompositionLocalMap();
            // The logo box gets the bare modifier, so it takes its size from the image inside.
            Function3 modifier4 = LayoutKt.modifierMaterializerOf(companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            JavaCompose.set(setMeasurePolicy, logoBoxPolicy, composer);
            JavaCompose.set(setLocalMap, logoLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(logoKeyHash))) {
                JavaCompose.updateCompositeKeyHash(logoKeyHash, composer, logoKeyHash, setCompositeKeyHash);
            }
            JavaCompose.materialize(0, modifier4, composer, 2058660585);
            // Width 90 is applied before height 35, and the image is scaled with Fit inside that
            // area; the same Fit scale is reused for the bottom image.
            Modifier modifier5 = JavaCompose.height(JavaCompose.width(Modifier.Companion, 90), 35);
            Painter imagePainter = PainterResources_androidKt.painterResource(2131099692, composer, 0);
            ContentScale contentScale = ContentScale.Companion.getFit();
            ImageKt.Image(imagePainter, null, modifier5, null, contentScale, 0.0f, null, composer,
                    25016, 104);
            // Closes only the logo box, so the spacers and cards that follow are children of the
            // column.
            JavaCompose.endGroups(composer, false, true, false, false);

            // largeGap is both the 20 spacer height and the corner size of both card shapes;
            // smallGap is the 10 spacer before the second card and before the bottom box.
            float largeGap = 20;
            SpacerKt.Spacer(JavaCompose.height(companion, largeGap), composer, 0);
            PaddingValues cardDefaults = CardDefaults.INSTANCE.getContentPadding();
            long cardBackground = Colors.cardColor;
            // The same card color is passed for both colour arguments, so the painter gets two
            // identical values.
            Painter cardColors = JavaCompose.cardBackgroundPainter(cardBackground, cardBackground, composer, 0);
            Shape shape = JavaCompose.RoundedCornerShape(largeGap);
            // Both cards share the card background, but the first card's content color is white
            // and the second's is black.
            long contentColor = Colors.white;
            // The first card opens the loan list through NavRouteLambda kind 0. The second uses
            // HomeAction kind 3 with view model, payment state and context.
            JavaCompose.Card(new NavRouteLambda(this.paymentState, 0), null, cardColors,
                    contentColor, false, null, shape, null,
                    null, HomeComposables.loanCardComposable, composer, 805309952, 434);

            float smallGap = 10;
            SpacerKt.Spacer(JavaCompose.height(companion, smallGap), composer, 0);
            // The second card gets a new painter and a new shape rather than reusing the first
            // card's.
            Painter cardColors2 = JavaCompose.cardBackgroundPainter(cardBackground, cardBackground, composer, 0);
            Shape shape2 = JavaCompose.RoundedCornerShape(largeGap);
            long contentColor2 = Colors.black;
            JavaCompose.Card(new HomeAction(this.viewModel, this.paymentState, this.context, 3),
                    null, cardColors2,
                    contentColor2, false, null, shape2, null,
                    null, HomeComposables.calculatorCardComposable, composer, 805309952, 434);

            SpacerKt.Spacer(JavaCompose.height(companion, smallGap), composer, 0);
            // Clicking the bottom box runs HomeClickAction kind 0, which logs out through the view
            // model and then restarts the activity.
            Modifier modifier10 = JavaCompose.clickable(companion,
                    new HomeClickAction(this.viewModel, 0, this.context));

            // Clickable box at the bottom
            composer.startReplaceableGroup(733328855);
            // The bottom box follows the same node steps as the outer and logo boxes, with the
            // clickable modifier materialized onto it.
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Function3 modifier11 = LayoutKt.modifierMaterializerOf(modifier10);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            JavaCompose.set(setMeasurePolicy, boxMeasurePolicy, composer);
            JavaCompose.set(setLocalMap, boxLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                JavaCompose.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
            }
            JavaCompose.materialize(0, modifier11, composer, 2058660585);
            // The image inside is sized 36 and uses the same Fit scale as the logo.
            Modifier modifier12 = JavaCompose.size(companion, 36);
            ImageKt.Image(PainterResources_androidKt.painterResource(2131099685, composer, 0), null, modifier12,
                    null, contentScale, 0.0f, null, composer, 25016, 104);
            // The three closes run innermost first: the bottom box, then the column, then the
            // outer box.
            JavaCompose.endGroups(composer, false, true, false, false);
            JavaCompose.endGroups(composer, false, true, false, false);
            JavaCompose.endGroups(composer, false, true, false, false);
        }
        // The skipped path and the emitted path both return Unit.
        return Unit.INSTANCE;
    }
}
