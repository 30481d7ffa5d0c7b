/*
 * Supplies the content bodies for four screens as one two-argument function, where the branch
 * field picks which body runs when it is invoked with a Composer and a changed-flags number.
 * Branches 0 to 2 each remember a scroll or list state and hand it, with the two captured objects,
 * to lambdas wrapped by composableLambda and placed in a Wear Scaffold. Branch 3 builds its layout
 * inline: a full-size box with a painted background holding a vertically scrolling column with an
 * image, spacers and a button. Each branch casts the captured objects to different types, so a
 * caller must pair each branch number with matching values or the casts throw ClassCastException.
 * A branch outside 0 to 3 emits nothing and returns Unit.
 */
package app.ui.compose;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.PainterModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.rotary.RotaryInputModifierKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.navigation.NavHostController;
import androidx.wear.compose.foundation.HierarchicalFocusCoordinatorKt;
import androidx.wear.compose.foundation.lazy.ScalingLazyListState;
import androidx.wear.compose.foundation.lazy.ScalingLazyListStateKt;
import androidx.wear.compose.material.ButtonColors;
import androidx.wear.compose.material.ButtonKt;
import androidx.wear.compose.material.ScaffoldKt;
import app.loans.list.LoanListComposables;
import com.telmefen.imuthootwear.data.api.response.LoanDetailsResponse;
import com.telmefen.imuthootwear.ui.loan_details.LoanDetailsViewModel;
import com.telmefen.imuthootwear.ui.qrcode.QRCodeViewModel;
import graphics.Colors;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import pages.PageContentLambda;
import ui.home.screen.ButtonContentLambda;
import ui.home.screen.ClickHandlerLambda;
import ui.home.screen.HomeComposables;
import ui.home.screen.NavRouteLambda;
import ui.home.screen.ScreenContentLambda2;
import welcome.WelcomeScreens;

// Two-argument lambda shared by several call sites; the body run is chosen by branch.
public final class ComposableContentLambda extends Lambda implements Function2 {
    /**
     * Fixed at construction and read once per invoke to choose the body. Values 0 to 3 have
     * bodies, and any other value makes invoke a no-op that returns Unit.
     */
    public final int branch;
    /**
     * Its type depends on branch: a LoanDetailsResponse in 0, an ArrayList in 1, a QRCodeViewModel
     * in 2 and a ScrollState in 3. It is stored as Object, so a mismatch only shows up as a cast
     * failure inside invoke.
     */
    public final Object capturedA;
    /**
     * Cast to a LoanDetailsViewModel in branch 0, a NavHostController in branches 1 and 3, and a
     * State in branch 2.
     */
    public final Object capturedB;

    /**
     * The branch number sits between the two captured values in the argument order. super(2)
     * declares the arity of two that matches invoke.
     */
    public ComposableContentLambda(Object capturedA, int branch, Object capturedB) {
        super(2);
        this.branch = branch;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (branch) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    // In every composable branch, if the low bits of the second argument masked
                    // with 0xb equal 2 and the composer is skipping, it skips to the group end and
                    // nothing is emitted.
                    if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Named focusRequester, but this is a ScrollState starting at 0 and kept
                        // across recompositions. The same instance goes to the top-slot button
                        // lambda and to the screen content, so both see one scroll position.
                        ScrollState focusRequester = ScrollKt.rememberScrollState(0, composer, 0, 1);
                        // The numeric keys given to composableLambda identify each wrapped
                        // lambda's group in this composer, so each call site keeps its own key.
                        // The two trailing integers are passed through to Scaffold unchanged.
                        ScaffoldKt.Scaffold(null, null,
                                (Function2) ComposableLambdaKt.composableLambda(composer, -752025710, true, new ButtonContentLambda(focusRequester, 2)), null,
                                HomeComposables.emptyStateComposable,
                                (Function2) ComposableLambdaKt.composableLambda(composer, -2033834897, true,
                                new ScreenContentLambda2(focusRequester, (LoanDetailsResponse) capturedA, (LoanDetailsViewModel) capturedB, 2)), composer, 221568,
                                11);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Remembered with initial index 0 and offset 0. It is shared by the page
                        // content lambda and the screen content, so both follow the same list
                        // position.
                        ScalingLazyListState pageListState = ScalingLazyListStateKt.rememberScalingLazyListState(0, 0, composer, 0, 3);
                        // Unlike branch 0, the fifth slot gets the footer lambda from
                        // LoanListComposables. The screen content is built with the three-argument
                        // ScreenContentLambda2 constructor from the list and the
                        // NavHostController.
                        ScaffoldKt.Scaffold(null, null,
                                (Function2) ComposableLambdaKt.composableLambda(composer, -1768943159, true, new PageContentLambda(5, pageListState)), null,
                                LoanListComposables.footerLambda,
                                (Function2) ComposableLambdaKt.composableLambda(composer, 516700774, true,
                                new ScreenContentLambda2(pageListState, (ArrayList) capturedA, (NavHostController) capturedB)), composer, 221568, 11);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // As in branch 0, a ScrollState starting at 0 is shared. Here
                        // ButtonContentLambda fills both the top slot (with 3) and the fifth slot
                        // (with 4), and the screen content receives the QRCodeViewModel and the
                        // State.
                        ScrollState focusRequester = ScrollKt.rememberScrollState(0, composer, 0, 1);
                        ScaffoldKt.Scaffold(null, null,
                                (Function2) ComposableLambdaKt.composableLambda(composer, 1241930393, true, new ButtonContentLambda(focusRequester, 3)), null,
                                (Function2) ComposableLambdaKt.composableLambda(composer, 411276759, true, new ButtonContentLambda(focusRequester, 4)),
                                (Function2) ComposableLambdaKt.composableLambda(composer, -4050058, true,
                                new ScreenContentLambda2(focusRequester, (QRCodeViewModel) capturedA, (State) capturedB, 4)), composer, 221568, 11);
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Named theme, but this is the focus requester that the column's modifier
                        // chain attaches below. Without it the column would not be the one
                        // registered to take focus for rotary events.
                        FocusRequester theme = HierarchicalFocusCoordinatorKt.rememberActiveFocusRequester(composer, 0);
                        // The two groups opened here are closed by the two endReplaceableGroup calls below,
                        // around the scope lookup.
                        composer.startReplaceableGroup(773894976);
                        composer.startReplaceableGroup(-492369756);
                        Object rememberedValue = composer.rememberedValue();
                        // The scope is created only while the slot still holds the empty marker.
                        // After updateRememberedValue stores it, later recompositions reuse the same
                        // holder and its coroutine scope.
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            CoroutineScope coroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                            CompositionScopedCoroutineScopeCanceller remembered = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
                            composer.updateRememberedValue(remembered);
                            rememberedValue = remembered;
                        }
                        composer.endReplaceableGroup();
                        // The scope comes from the holder whether it was just created or reused.
                        // It is then captured by the rotary handler built further down.
                        CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue).getCoroutineScope();
                        composer.endReplaceableGroup();
                        // The background modifier fills the whole screen and paints a drawable
                        // resource centred, cropped, at alpha 1.0 and with no color filter.
                        composer.startReplaceableGroup(-913202434);
                        Modifier.Companion dimens = Modifier.Companion;
                        Modifier paintModifier = PainterModifierKt.paint(
                                SizeKt.fillMaxSize(dimens, 1.0f),
                                PainterResources_androidKt.painterResource(2131099648, composer, 0), true, Alignment.Companion.getCenter(), ContentScale.Companion.getCrop(), 1.0F, null);
                        composer.endReplaceableGroup();
                        composer.startReplaceableGroup(733328855);
                        // The box places children at top start. The false argument keeps the
                        // minimum constraints from being passed on to children.
                        MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int compoundKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // The materializer captures the painted modifier now. It is applied to the
                        // node later, through materialize.
                        Function3 layoutSlot = LayoutKt.modifierMaterializerOf(paintModifier);
                        composer.startReusableNode();
                        // While inserting, the node is created through nodeFactory. Otherwise useNode()
                        // is called. Both paths then receive the same setters.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        JavaCompose.set(setMeasurePolicy, boxPolicy, composer);
                        Function2 setDensity = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        JavaCompose.set(setDensity, localMap, composer);
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only when inserting or the stored value differs
                        // from it. An unchanged hash is not rewritten.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                            JavaCompose.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
                        }
                        // Applies the painted modifier to the box node that was just set up. The
                        // column group that follows is emitted inside this box.
                        JavaCompose.materialize(0, layoutSlot, composer, 2058660585);
                        Alignment.Horizontal verticalAlignment = Alignment.Companion.getCenterHorizontally();
                        ScrollState focusRequester;
                        // The chain is built from the inside out: full width, then the rotary
                        // handler, then the focus requester, then focusable, then vertical
                        // scrolling. The rotary handler and verticalScroll get the same
                        // ScrollState from capturedA, so rotary input and scrolling work on one
                        // state.
                        Modifier focusedModifier = ScrollKt.verticalScroll(
                                FocusableKt.focusable(
                                        FocusRequesterModifierKt.focusRequester(
                                                RotaryInputModifierKt.onRotaryScrollEvent(
                                                        SizeKt.fillMaxWidth(dimens, 1.0f),
                                                        new ClickHandlerLambda(scope, focusRequester = (ScrollState) capturedA, 5)),
                                                theme),
                                        true, null),
                                focusRequester, true, null, false);
                        // The same spacing value goes to both the second and the fourth padding
                        // arguments. The other two are 44 and 0.
                        float spacing = 25;
                        Modifier spacedModifier = JavaCompose.padding(focusedModifier, spacing, 44, spacing, 0.0F);
                        composer.startReplaceableGroup(-483455358);
                        // The column node repeats the box node's steps with its own policy, key hash,
                        // local map and modifier. It reuses the same node factory and setters.
                        MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), verticalAlignment, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Function3 rowSlot = LayoutKt.modifierMaterializerOf(spacedModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        JavaCompose.set(setMeasurePolicy, rowPolicy, composer);
                        JavaCompose.set(setDensity, rowLocalMap, composer);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                            JavaCompose.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
                        }
                        JavaCompose.materialize(0, rowSlot, composer, 2058660585);
                        // The image is sized 50 in both dimensions, scaled with Fit and drawn with
                        // no content description.
                        Modifier heightModifier = JavaCompose.size(dimens, 50);
                        ImageKt.Image(PainterResources_androidKt.painterResource(2131099690, composer, 0), null, heightModifier, null,
                                ContentScale.Companion.getFit(), 0.0F, null, composer, 25016, 104);
                        // The two spacers of 15 and 10 in a row leave a total gap of 25 between
                        // the image and the button.
                        SpacerKt.Spacer(JavaCompose.height(dimens, 15), composer, 0);
                        SpacerKt.Spacer(JavaCompose.height(dimens, 10), composer, 0);
                        Modifier fillWidthModifier = SizeKt.fillMaxWidth(dimens, 1.0f);
                        ButtonColors colors = JavaCompose.primaryButtonColors(Colors.onPrimary, composer, 0);
                        // The button spans the full width, and its click callback is the
                        // NavRouteLambda built from capturedB. Its label comes from
                        // WelcomeScreens.buttonContent.
                        ButtonKt.Button(new NavRouteLambda((NavHostController) capturedB, 1), fillWidthModifier, false, colors,
                                null, null, null, WelcomeScreens.buttonContent, composer, 12582960, 116);
                        // A final spacer of 30 below the button keeps space at the bottom of the
                        // scrolling column.
                        SpacerKt.Spacer(JavaCompose.height(dimens, 30), composer, 0);
                        // This closing run must match every group opened above, including those for
                        // the box and the column. Adding or removing a start without its end
                        // unbalances the groups.
                        composer.endReplaceableGroup();
                        composer.endNode();
                        JavaCompose.endGroups(composer, false, false, false, true);
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                    }
                    return unit;
                }
        }
        // Reached only when branch is not 0 to 3. Nothing is composed in that case.
        return unit;
    }
}
