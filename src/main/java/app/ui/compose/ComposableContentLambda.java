package app.ui.compose;

import a0.U_2;

import androidx.compose.ui.layout.MeasurePolicy;

import animation.FloatEasing;

import app.loans.list.LoanListComposables;
import app.pagelist.PageListState;

import com.telmefen.imuthootwear.data.api.response.LoanDetailsResponse;
import com.telmefen.imuthootwear.ui.loan_details.LoanDetailsViewModel;
import com.telmefen.imuthootwear.ui.qrcode.QRCodeViewModel;

import common.Helpers;

import composition.ComposerNodeAdapter;
import composition.ComposerUtils;
import composition.Markers;
import composition.ProvidedValueKey;
import composition.RememberedScope;

import dimensions.DimensionsItem;
import dimensions.DimensionsRenderer;
import dimensions.DimensionsState;

import gesturehelpers.Gestures;

import j.n0_2;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import launching.CoroutineLauncher;

import layouts.BoxLayout;
import layouts.RowLayout;

import lists.ListItemContent;

import node.NodeFactory;
import node.NodeSetter;

import pager.DrawArgs;
import pager.EffectBlock;
import pager.PageKey;
import pager.PagerHolder;

import pages.PageContentLambda;

import paging.PageList;

import painting.Painters;

import palette.ContentColor;

import payment.PaymentState;

import pointer.Gesture;

import scrolling.DragEffectBlock;

import app.state.LayoutNodeSlot;
import app.state.PersistentLocalMap;
import slots.PersistentLocalMapBuilder;

import themes.Theme;

import theming.MaterialThemeProvider;

import ui.home.screen.ButtonContentLambda;
import ui.home.screen.ClickHandlerLambda;
import ui.home.screen.NavRouteLambda;
import ui.home.screen.ScreenContentLambda2;

import uicore.Dimens;
import uicore.Modifier2;
import uicore.VerticalAlignment;

import x.Y_2;
import x.i0_2;
import x.l0_2;
import x.u_2;

// Two-argument lambda shared by several call sites; the body run is chosen by branch.
public final class ComposableContentLambda extends Lambda implements Function2 {
    public final int branch;
    public final Object capturedA;
    public final Object capturedB;

    /**
     * The types of capturedA and capturedB depend on the branch and are cast without checks.
     * Pairing a branch with other types throws ClassCastException when it is invoked.
     */
    public ComposableContentLambda(Object capturedA, int branch, Object capturedB) {
        super(2);
        this.branch = branch;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean found = true;
        Unit unit = Unit.INSTANCE;
        switch (branch) {
            case 0:
                {
                    u_2 composer = (u_2) first;
                    // In every composable branch, if the low bits of the second argument masked
                    // with 0xb equal 2 and B() returns true, only T() is called and nothing is
                    // emitted.
                    if ((((Number) second).intValue() & 0xb) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        n0_2 focusRequester = Helpers.rememberFocusRequester(composer);
                        android.support.v4.media.session.a_2.i(null, null,
                                android.support.v4.media.session.a_2.w(composer, -752025710, new ButtonContentLambda(focusRequester, 2)), null,
                                ComposeLambdas.emptyContent,
                                android.support.v4.media.session.a_2.w(composer, -2033834897,
                                new ScreenContentLambda2(focusRequester, (LoanDetailsResponse) capturedA, (LoanDetailsViewModel) capturedB, 2)), composer, 221568,
                                11);
                    }
                    return unit;
                }
            case 1:
                {
                    u_2 composer = (u_2) first;
                    if ((((Number) second).intValue() & 0xb) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        PageListState pageListState = app.state.Layout.rememberPageListState(composer);
                        android.support.v4.media.session.a_2.i(null, null,
                                android.support.v4.media.session.a_2.w(composer, -1768943159, new PageContentLambda(5, pageListState)), null,
                                LoanListComposables.footerLambda,
                                android.support.v4.media.session.a_2.w(composer, 516700774,
                                new ScreenContentLambda2(pageListState, (ArrayList) capturedA, (PaymentState) capturedB)), composer, 221568, 11);
                    }
                    return unit;
                }
            case 2:
                {
                    u_2 composer = (u_2) first;
                    if ((((Number) second).intValue() & 0xb) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        n0_2 focusRequester = Helpers.rememberFocusRequester(composer);
                        android.support.v4.media.session.a_2.i(null, null,
                                android.support.v4.media.session.a_2.w(composer, 1241930393, new ButtonContentLambda(focusRequester, 3)), null,
                                android.support.v4.media.session.a_2.w(composer, 411276759, new ButtonContentLambda(focusRequester, 4)),
                                android.support.v4.media.session.a_2.w(composer, -4050058,
                                new ScreenContentLambda2(focusRequester, (QRCodeViewModel) capturedA, (Y_2) capturedB, 4)), composer, 221568, 11);
                    }
                    return unit;
                }
            case 3:
                {
                    u_2 composer = (u_2) first;
                    if ((((Number) second).intValue() & 0xb) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        Theme theme = MaterialThemeProvider.currentTheme(composer);
                        // The two groups opened here are closed by the two t(false) calls below,
                        // around the scope lookup.
                        composer.Y(773894976);
                        composer.Y(-492369756);
                        Object rememberedValue = composer.D();
                        // The scope is created only while the slot still holds the empty marker.
                        // After k0 stores it, later recompositions reuse the same RememberedScope
                        // and its coroutine scope.
                        if (rememberedValue == Markers.EMPTY) {
                            CoroutineScope coroutineScope = ComposerUtils.rememberCoroutineScope(composer);
                            RememberedScope remembered = new RememberedScope(coroutineScope);
                            composer.k0(remembered);
                            rememberedValue = remembered;
                        }
                        composer.t(false);
                        CoroutineScope scope = ((RememberedScope) rememberedValue).scope;
                        composer.t(false);
                        composer.Y(-913202434);
                        Dimens dimens = Dimens.INSTANCE;
                        Modifier2 paintModifier = androidx.compose.ui.draw.a_2.c(
                                androidx.compose.foundation.layout.c_2.b(dimens),
                                Helpers.resource(2131099648, composer), null, Painters.heroPainter, 0.0F, null, 54);
                        composer.t(false);
                        composer.Y(733328855);
                        MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(I.b_2.d, false, composer);
                        composer.Y(-1323940314);
                        int compoundKeyHash = composer.N;
                        i0_2 localMap = composer.o();
                        c0.k_2.a.getClass();
                        NodeFactory nodeFactory = c0.j_2.b;
                        LayoutNodeSlot layoutSlot = materializer.Layout.materialize(paintModifier);
                        composer.b0();
                        // While M is set, the node is created through nodeFactory. Otherwise m0()
                        // is called. Both paths then receive the same setters.
                        if (composer.M) {
                            composer.n(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        NodeSetter setMeasurePolicy = c0.j_2.f;
                        ComposerUtils.set(setMeasurePolicy, boxPolicy, composer);
                        NodeSetter setDensity = c0.j_2.e;
                        ComposerUtils.set(setDensity, localMap, composer);
                        NodeSetter setCompositeKeyHash = c0.j_2.i;
                        // The key hash is written only when M is set or the stored value differs
                        // from it. An unchanged hash is not rewritten.
                        if (composer.M || !Intrinsics.areEqual(composer.D(), compoundKeyHash)) {
                            B0.d_2.r(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
                        }
                        B0.d_2.p(0, layoutSlot, new ComposerNodeAdapter(composer), composer, 2058660585);
                        VerticalAlignment verticalAlignment = I.b_2.l;
                        n0_2 focusRequester;
                        Modifier2 focusedModifier = Helpers.withFocusRequester(
                                androidx.compose.foundation.b_2.a(
                                        androidx.compose.ui.focus.a_2.b(
                                                androidx.compose.ui.input.rotary.a_2.a(
                                                        androidx.compose.foundation.layout.c_2.c(dimens),
                                                        new ClickHandlerLambda(scope, focusRequester = (n0_2) capturedA, 5)),
                                                theme),
                                        null, true),
                                focusRequester);
                        float spacing = 25;
                        Modifier2 spacedModifier = androidx.compose.foundation.layout.b_2.e(focusedModifier, spacing, 44, spacing, 0.0F, 8);
                        composer.Y(-483455358);
                        // The row node repeats the box node's steps with its own policy, key hash,
                        // local map and modifier. It reuses the same node factory and setters.
                        MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(m.h_2.b, verticalAlignment, composer);
                        composer.Y(-1323940314);
                        int rowKeyHash = composer.N;
                        i0_2 rowLocalMap = composer.o();
                        LayoutNodeSlot rowSlot = materializer.Layout.materialize(spacedModifier);
                        composer.b0();
                        if (composer.M) {
                            composer.n(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        ComposerUtils.set(setMeasurePolicy, rowPolicy, composer);
                        ComposerUtils.set(setDensity, rowLocalMap, composer);
                        if (composer.M || !Intrinsics.areEqual(composer.D(), rowKeyHash)) {
                            B0.d_2.r(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
                        }
                        B0.d_2.p(0, rowSlot, new ComposerNodeAdapter(composer), composer, 2058660585);
                        Modifier2 heightModifier = androidx.compose.foundation.layout.c_2.g(dimens, 50);
                        android.support.v4.media.session.a_2.e(Helpers.resource(2131099690, composer), heightModifier, null,
                                Painters.labelPainter, 0.0F, null, composer, 25016, 104);
                        app.state.Layout.spacer(androidx.compose.foundation.layout.c_2.d(dimens, 15), composer);
                        app.state.Layout.spacer(androidx.compose.foundation.layout.c_2.d(dimens, 10), composer);
                        Modifier2 fillWidthModifier = androidx.compose.foundation.layout.c_2.c(dimens);
                        float padding = androidx.wear.compose.material.a_2.a;
                        androidx.wear.compose.material.l_2 colors = androidx.wear.compose.material.a_2.a(
                                ContentColor.onPrimary, 0L, 0L, composer, 6, 14);
                        android.support.v4.media.session.a_2.a(new NavRouteLambda((PaymentState) capturedB, 1), fillWidthModifier, false, colors,
                                null, null, null, O1.b_2.a, composer, 12582960, 116);
                        app.state.Layout.spacer(androidx.compose.foundation.layout.c_2.d(dimens, 30), composer);
                        // This closing run must match every Y opened above, including those for
                        // the box and the row. Adding or removing a Y without its t unbalances the
                        // groups.
                        composer.t(false);
                        composer.t(true);
                        B0.d_2.w(composer, false, false, false, true);
                        composer.t(false);
                        composer.t(false);
                    }
                    return unit;
                }
            case 4:
                {
                    u_2 composer = (u_2) first;
                    if ((((Number) second).intValue() & 0xb) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        // Width and height are read from the captured state on each call, so every
                        // recomposition passes the current size to render.
                        DimensionsState dimensionsState = (DimensionsState) capturedB;
                        Float width = dimensionsState.size.width;
                        Float height = dimensionsState.size.height;
                        Integer zero = 0;
                        ((LayoutNodeSlot) capturedA).render(width, height, composer, zero);
                    }
                    return unit;
                }
            case 5:
                {
                    u_2 composer = (u_2) first;
                    if ((((Number) second).intValue() & 0xb) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        Map map = (Map) capturedB;
                        DimensionsRenderer.render((DimensionsItem) capturedA, map, composer, 64, 0);
                    }
                    return unit;
                }
            case 6:
                {
                    u_2 composer = (u_2) first;
                    if ((((Number) second).intValue() & 0xb) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        // The flag is read once. The same value keys the group and decides whether
                        // the captured content is invoked.
                        Boolean value = (Boolean) ((a0.u_2) capturedA).e.getValue();
                        boolean booleanValue = value;
                        composer.a0(value);
                        boolean changed = composer.g(booleanValue);
                        if (booleanValue) {
                            Integer zero = 0;
                            ((Function2) capturedB).invoke(composer, zero);
                        } else {
                            // When the flag is false, nothing is emitted, and p receives the
                            // result of g for the same flag.
                            composer.p(changed);
                        }
                        composer.w();
                    }
                    return unit;
                }
            case 7:
                {
                    float deltaX = ((Number) first).floatValue();
                    float deltaY = ((Number) second).floatValue();
                    // DragEffectBlock takes deltaY before deltaX. Keep that order when editing.
                    DragEffectBlock block = new DragEffectBlock((n0_2) capturedB, deltaY, deltaX, null);
                    CoroutineLauncher.launch((CoroutineScope) capturedA, null, 0, block, 3);
                    // This returns true as soon as the block is launched, before it has run.
                    return Boolean.TRUE;
                }
            case 8:
                {
                    X.p_2 event = (X.p_2) first;
                    long offset = ((M.c_2) second).a;
                    Intrinsics.checkNotNullParameter(event, "event");
                    // The pointer is passed to the captured gesture first, then a() is called on
                    // the event. The offset is stored last so the holder of the LongRef sees the
                    // newest position.
                    Gestures.consumePointer((Gesture) capturedA, event);
                    event.a();
                    ((Ref.LongRef) capturedB).element = offset;
                    return unit;
                }
            case 9:
                {
                    float floatValue = ((Number) first).floatValue();
                    ((Number) second).floatValue();
                    Ref.FloatRef ref = (Ref.FloatRef) capturedA;
                    float previous = ref.element;
                    // This eases only the step from the last stored value, then adds that value
                    // back. If previous is 10, the new input is 14 and ease returns 2 for the
                    // delta of 4, the stored value becomes 12.
                    ref.element = ((FloatEasing) capturedB).ease(floatValue - previous) + previous;
                    return unit;
                }
            case 10:
                {
                    u_2 composer = (u_2) first;
                    if ((((Number) second).intValue() & 0xb) == 2 && composer.B()) {
                        composer.T();
                    } else {
                        PagerHolder holder = (PagerHolder) capturedA;
                        PageList pageList = (PageList) holder.source.current();
                        PageKey pageKey = (PageKey) capturedB;
                        int index = pageKey.index;
                        int size = pageList.size();
                        Object key = pageKey.key;
                        // The cached index is trusted only while it is in range and its entry
                        // still equals the key. Otherwise the key is looked up again. For example,
                        // a cached index of 3 with a size of 3 forces the lookup, and finding the
                        // key at 1 sets pageKey.index to 1.
                        if (index >= size || !pageList.get(index).equals(key)) {
                            index = pageList.keyIndex.indexOf(key);
                            // On a miss the stale index is left in pageKey, so a later call
                            // repeats the lookup instead of reading a wrong page.
                            if (index != -1) {
                                pageKey.index = index;
                            }
                        }
                        if (index == -1) {
                            found = false;
                        }
                        // The group is keyed on whether the page was found, and it is closed by
                        // w() on both paths.
                        composer.a0(found);
                        boolean changed = composer.g(found);
                        if (found) {
                            ListItemContent.render(pageList, holder.items, index, key, composer, 0);
                        } else {
                            composer.p(changed);
                        }
                        composer.w();
                        // This effect is keyed on the page key, so it follows the key rather than
                        // its position.
                        ComposerUtils.sideEffect(key, new EffectBlock(0, pageKey), composer);
                    }
                    return unit;
                }
            case 11:
                {
                    U_2 drawScope = (U_2) first;
                    long packedSize = ((u0.a_2) second).a;
                    Intrinsics.checkNotNullParameter(drawScope, "$this$null");
                    DrawArgs drawArgs = new DrawArgs((PagerHolder) capturedA, drawScope);
                    // The packed size is wrapped again in a fresh u0.a_2 before it is handed to
                    // the captured function. That function's result must be an a0.C_2, or the cast
                    // throws.
                    u0.a_2 sizeValue = new u0.a_2(packedSize);
                    return (a0.C_2) ((Function2) capturedB).invoke(drawArgs, sizeValue);
                }
            default:
                {
                    u_2 composer = (u_2) first;
                    ((Number) second).intValue();
                    composer.Y(-948105361);
                    l0_2[] values = (l0_2[]) capturedA;
                    Intrinsics.checkNotNullParameter(values, "values");
                    i0_2 parentScope = (i0_2) capturedB;
                    Intrinsics.checkNotNullParameter(parentScope, "parentScope");
                    composer.Y(-300354947);
                    PersistentLocalMap map = PersistentLocalMap.EMPTY;
                    map.getClass();
                    PersistentLocalMapBuilder builder = new PersistentLocalMapBuilder(map);
                    builder.persistentMap = map;
                    // The map starts from the empty map, not from the parent. Each Y(680845765) is
                    // closed by t(false) within the same iteration, so an empty array adds no
                    // groups.
                    for (l0_2 value : values) {
                        composer.Y(680845765);
                        boolean canOverride = value.c;
                        ProvidedValueKey key = value.a;
                        // A value without its flag c never shadows an entry the parent scope
                        // already holds. A value with the flag is always written.
                        if (canOverride || !((PersistentLocalMap) parentScope).containsKey(key)) {
                            builder.put(key, key.provide(value.b, composer));
                        }
                        composer.t(false);
                    }
                    PersistentLocalMap result = builder.build();
                    // These two closes pair with Y(-948105361) and Y(-300354947).
                    composer.t(false);
                    composer.t(false);
                    return result;
                }
        }
    }
}
