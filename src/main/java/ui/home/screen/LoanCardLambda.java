/*
 * Draws the content row of two home-screen cards inside a Card's ColumnScope, chosen by kind. Each
 * kind emits one full-width Row holding three weighted Boxes: an icon box, a title box with white
 * size-11 text, and an arrow box with a 9-by-9 image. Kind 0 shows a 20-by-20 icon and "My Gold
 * Loans". Kind 1, and any other value, shows a 16-by-16 icon and "Loan Calculator" from a
 * different drawable. Every node follows the same steps: group start, measure policy, node
 * creation or reuse, property writes, content, then JavaCompose.endGroups.
 */
package ui.home.screen;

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
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import app.ui.compose.JavaCompose;
import graphics.Colors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import theme.MaterialTheme2;
import util.StringResources;

public final class LoanCardLambda extends Lambda implements Function3 {
    /**
     * Arity 3 matches invoke's scope, composer and flags. HomeComposables wraps both instances as
     * Function3 composables.
     */
    public static final LoanCardLambda loanCardContent = new LoanCardLambda(3, 0);
    public static final LoanCardLambda calculatorCardContent = new LoanCardLambda(3, 1);
    // Selects which card row is drawn
    public final int kind;

    public LoanCardLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                {
                    // The scope is only null-checked and never read after. The weights come from
                    // RowScopeInstance, not from this ColumnScope, yet a null scope still throws
                    // before anything is drawn.
                    ColumnScope cardScope = (ColumnScope) scopeObj;
                    Composer composer = (Composer) composerObj;
                    int intValue = ((Number) changedObj).intValue();
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // 81 is binary 1010001. The body runs unless those bits read exactly 16 and
                    // composer.getSkipping() is true. For example, flags 16 or 18 give 16 (18 & 81 = 16) and
                    // may skip, while flags 17 gives 17 and always draws.
                    if ((intValue & 81) != 16 || !composer.getSkipping()) {
                        // Centre-vertical alignment is used twice: for the row's children here,
                        // and for wrapContentHeight on the row modifier.
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        // A fraction of 1.0 gives the row the full width, while its height wraps
                        // its content. false is passed as wrapContentHeight's unbounded flag, so
                        // content is held to the incoming constraints.
                        Modifier rowModifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), Alignment.Companion.getCenterVertically(), false);
                        Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
                        composer.startReplaceableGroup(693286680);
                        // The row group opened with 693286680 is closed only by the last endGroups
                        // at the bottom. The three boxes nested inside it each close with their
                        // own single endGroups.
                        MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
                        // -1323940314 opens the group around the row's node. Each box below opens
                        // a group with the same key at the matching step.
                        composer.startReplaceableGroup(-1323940314);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion.getClass();
                        // nodeFactory is fetched once and reused for the row and all three boxes,
                        // since every layout node here comes from the same constructor.
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
                        composer.startReusableNode();
                        // When inserting, createNode builds the row's node from nodeFactory. On
                        // recomposition, useNode takes up the existing node instead.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The three setters are fetched once and reused for every box, so each
                        // node gets the same writes in the same order.
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        JavaCompose.set(setMeasurePolicy, rowMeasure, composer);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        JavaCompose.set(setLocals, rowLocals, composer);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // An unchanged key hash writes nothing; a write happens only when inserting
                        // or the remembered value differs.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                            JavaCompose.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        // From here until the final endGroups, the three boxes are composed as the
                        // row's content.
                        JavaCompose.materialize(0, rowContent, composer, 2058660585);
                        // The weights 0.2, 0.8 and 0.05 add up to 1.05, and with fill set to true
                        // each box gets its weight over 1.05 of the width. On a 105 px row that
                        // gives 20, 80 and 5 px.
                        Modifier iconBoxModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 0.2F, true);
                        // 733328855 opens this box's group, the same key HomeContentLambda uses
                        // for its Box.
                        composer.startReplaceableGroup(733328855);
                        // topStart is created once and shared by the three boxes, so each box's
                        // child sits at its top-left.
                        Alignment topStart = Alignment.Companion.getTopStart();
                        MeasurePolicy iconBoxMeasure = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        // The key hash is read after this box's own two group starts, the same order the row uses.
                        // Keep that order when moving these lines.
                        int iconKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
                        Function3 iconContent = LayoutKt.modifierMaterializerOf(iconBoxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            // The same nodeFactory is used as for the row. The box's node is built
                            // only on insertion and reused otherwise.
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        JavaCompose.set(setMeasurePolicy, iconBoxMeasure, composer);
                        JavaCompose.set(setLocals, iconLocals, composer);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iconKeyHash))) {
                            JavaCompose.updateCompositeKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash);
                        }
                        JavaCompose.materialize(0, iconContent, composer, 2058660585);
                        // The same value is given to JavaCompose.width and then to
                        // JavaCompose.height, so the icon is square. Kind 1 uses 16 instead.
                        float iconSize = 20;
                        Modifier iconModifier = JavaCompose.height(JavaCompose.width(Modifier.Companion, iconSize),
                                iconSize);
                        // The icon's drawable id is the one value besides size and text that
                        // differs between kinds. The arrow's id below is shared by both.
                        Painter painterResource = PainterResources_androidKt.painterResource(2131099686, composer, 0);
                        ContentScale fit = ContentScale.Companion.getFit();
                        // The content description is null. ContentScale.Fit scales the image
                        // uniformly to lie within the 20-by-20 bounds.
                        ImageKt.Image(painterResource, null, iconModifier, null, fit, 0.0F, null, composer, 25016, 104);
                        // One endGroups closes one box. The four flags match every other box close in this
                        // method.
                        JavaCompose.endGroups(composer, false, true, false, false);
                        // The title box takes the largest share, 0.8 of 1.05, about 76% of the row
                        // width.
                        Modifier titleBoxModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 0.8F, true);
                        composer.startReplaceableGroup(733328855);
                        MeasurePolicy titleBoxMeasure = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int titleKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
                        Function3 titleContent = LayoutKt.modifierMaterializerOf(titleBoxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        JavaCompose.set(setMeasurePolicy, titleBoxMeasure, composer);
                        JavaCompose.set(setLocals, titleLocals, composer);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(titleKeyHash))) {
                            JavaCompose.updateCompositeKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash);
                        }
                        JavaCompose.materialize(0, titleContent, composer, 2058660585);
                        // Both titles use size 11, colour Colors.white and font family MaterialTheme2.fontFamily, so a
                        // style change here must be repeated in the other kind.
                        long textSize = StringResources.textSize(11, composer, 0);
                        FontFamily fontFamily = MaterialTheme2.fontFamily;
                        long textColor = Colors.white;
                        // Text receives the size as a direct argument, while colour and font
                        // family come through the TextStyle built by JavaCompose.TextStyle. The
                        // title is a literal, not a string resource.
                        JavaCompose.Text("My Gold Loans", null, 0L, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, JavaCompose.TextStyle(textColor, 0L, null, fontFamily), composer, 6, 0, 65526);
                        // Closes the title box, leaving the row open for the arrow box.
                        JavaCompose.endGroups(composer, false, true, false, false);
                        // 0.05 of 1.05 is about 4.8% of the row width.
                        Modifier arrowBoxModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 0.05F, true);
                        composer.startReplaceableGroup(733328855);
                        MeasurePolicy arrowBoxMeasure = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int arrowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap arrowLocals = composer.getCurrentCompositionLocalMap();
                        Function3 arrowContent = LayoutKt.modifierMaterializerOf(arrowBoxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        JavaCompose.set(setMeasurePolicy, arrowBoxMeasure, composer);
                        JavaCompose.set(setLocals, arrowLocals, composer);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(arrowKeyHash))) {
                            JavaCompose.updateCompositeKeyHash(arrowKeyHash, composer, arrowKeyHash, setKeyHash);
                        }
                        JavaCompose.materialize(0, arrowContent, composer, 2058660585);
                        // 9 for both sides, the smallest image in the row.
                        float arrowSize = 9;
                        Modifier arrowModifier = JavaCompose.height(JavaCompose.width(Modifier.Companion, arrowSize),
                                arrowSize);
                        // Uses the same arrow drawable and Fit scaling as kind 1. The content
                        // description is again null.
                        ImageKt.Image(PainterResources_androidKt.painterResource(2131099688, composer, 0), null, arrowModifier, null, fit, 0.0F, null,
                                composer, 25016, 104);
                        JavaCompose.endGroups(composer, false, true, false, false);
                        JavaCompose.endGroups(composer, false, true, false, false);
                    } else {
                        // Reached only when the flags test gives 16 and the composer is skipping.
                        // The row and its boxes keep what was drawn last time.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Kind 1 and any other value: the same row and boxes as kind 0, but with a 16-by-16
            // icon from its own drawable and the "Loan Calculator" title. Weights, text style and
            // arrow match kind 0.
            default:
                {
                    ColumnScope cardScope = (ColumnScope) scopeObj;
                    Composer composer = (Composer) composerObj;
                    int intValue = ((Number) changedObj).intValue();
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // The same skip test as kind 0. For example, flags 80 give 80 & 81 = 80, which
                    // is not 16, so the body draws.
                    if ((intValue & 81) != 16 || !composer.getSkipping()) {
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        Modifier rowModifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), Alignment.Companion.getCenterVertically(), false);
                        Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
                        // Group keys and their order match kind 0 exactly, so both kinds build the
                        // same group structure.
                        composer.startReplaceableGroup(693286680);
                        MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion.getClass();
                        // As in kind 0, one nodeFactory serves the row and all three boxes.
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        JavaCompose.set(setMeasurePolicy, rowMeasure, composer);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        JavaCompose.set(setLocals, rowLocals, composer);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                            JavaCompose.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        JavaCompose.materialize(0, rowContent, composer, 2058660585);
                        // The same 0.2, 0.8 and 0.05 weights as kind 0, so both cards split the
                        // row alike.
                        Modifier iconBoxModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 0.2F, true);
                        composer.startReplaceableGroup(733328855);
                        Alignment topStart = Alignment.Companion.getTopStart();
                        MeasurePolicy iconBoxMeasure = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int iconKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
                        Function3 iconContent = LayoutKt.modifierMaterializerOf(iconBoxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        JavaCompose.set(setMeasurePolicy, iconBoxMeasure, composer);
                        JavaCompose.set(setLocals, iconLocals, composer);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iconKeyHash))) {
                            JavaCompose.updateCompositeKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash);
                        }
                        JavaCompose.materialize(0, iconContent, composer, 2058660585);
                        // The box width still comes from its 0.2 weight, so only the image shrinks
                        // from 20 to 16, not the box.
                        float iconSize = 16;
                        Modifier iconModifier = JavaCompose.height(JavaCompose.width(Modifier.Companion, iconSize),
                                iconSize);
                        Painter painterResource = PainterResources_androidKt.painterResource(2131099650, composer, 0);
                        ContentScale fit = ContentScale.Companion.getFit();
                        // Fit scaling and a null description, as in kind 0.
                        ImageKt.Image(painterResource, null, iconModifier, null, fit, 0.0F, null, composer, 25016, 104);
                        JavaCompose.endGroups(composer, false, true, false, false);
                        Modifier titleBoxModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 0.8F, true);
                        composer.startReplaceableGroup(733328855);
                        MeasurePolicy titleBoxMeasure = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int titleKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
                        Function3 titleContent = LayoutKt.modifierMaterializerOf(titleBoxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        JavaCompose.set(setMeasurePolicy, titleBoxMeasure, composer);
                        JavaCompose.set(setLocals, titleLocals, composer);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(titleKeyHash))) {
                            JavaCompose.updateCompositeKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash);
                        }
                        JavaCompose.materialize(0, titleContent, composer, 2058660585);
                        long textSize = StringResources.textSize(11, composer, 0);
                        FontFamily fontFamily = MaterialTheme2.fontFamily;
                        long textColor = Colors.white;
                        // Only the literal differs from kind 0's Text call. Every other argument
                        // is the same.
                        JavaCompose.Text("Loan Calculator", null, 0L, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, JavaCompose.TextStyle(textColor, 0L, null, fontFamily), composer, 6, 0, 65526);
                        JavaCompose.endGroups(composer, false, true, false, false);
                        Modifier arrowBoxModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 0.05F, true);
                        composer.startReplaceableGroup(733328855);
                        MeasurePolicy arrowBoxMeasure = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int arrowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap arrowLocals = composer.getCurrentCompositionLocalMap();
                        Function3 arrowContent = LayoutKt.modifierMaterializerOf(arrowBoxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        JavaCompose.set(setMeasurePolicy, arrowBoxMeasure, composer);
                        JavaCompose.set(setLocals, arrowLocals, composer);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(arrowKeyHash))) {
                            JavaCompose.updateCompositeKeyHash(arrowKeyHash, composer, arrowKeyHash, setKeyHash);
                        }
                        JavaCompose.materialize(0, arrowContent, composer, 2058660585);
                        // Arrow size and drawable are the same in both kinds.
                        float arrowSize = 9;
                        Modifier arrowModifier = JavaCompose.height(JavaCompose.width(Modifier.Companion, arrowSize),
                                arrowSize);
                        ImageKt.Image(PainterResources_androidKt.painterResource(2131099688, composer, 0), null, arrowModifier, null, fit, 0.0F, null,
                                composer, 25016, 104);
                        // Closes the arrow box. The next call closes the row.
                        JavaCompose.endGroups(composer, false, true, false, false);
                        JavaCompose.endGroups(composer, false, true, false, false);
                    } else {
                        // Skip path. Nothing in the row is recomposed.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
