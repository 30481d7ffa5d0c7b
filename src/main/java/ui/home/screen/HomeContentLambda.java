/*
 * Supplies three composable bodies for the home screen from one Function2 class, selected by kind.
 * Kind 0 and default draw a TimeText with no inputs set. Kind 1 builds a full-size Box with
 * centred content and puts JavaCompose.CircularProgressIndicator inside it, emitting the layout
 * node by hand through the composer. Every body begins with the same skip test and returns
 * Unit.INSTANCE. HomeComposables wraps the three static instances for use elsewhere.
 */
package ui.home.screen;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.wear.compose.material.TimeTextKt;
import app.ui.compose.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeContentLambda extends Lambda implements Function2 {
    /**
     * The three singletons differ only in kind. placeholderContent (kind 0) and errorContent (kind
     * 2, reaching default) draw identical output.
     */
    public static final HomeContentLambda placeholderContent = new HomeContentLambda(2, 0);
    public static final HomeContentLambda loanContent = new HomeContentLambda(2, 1);
    public static final HomeContentLambda errorContent = new HomeContentLambda(2, 2);
    // Selects which of the merged composable bodies runs
    public final int kind;

    public HomeContentLambda(int arity, int kind) {
        // The arity is handed straight to Lambda, and all three instances pass 2.
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    // 11 is binary 1011. The body is skipped only when those bits read exactly 2
                    // and composer.getSkipping() is true. For example, flags 2 or 6 give 2, while flags 3
                    // gives 3 and always draws.
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // All ten object arguments are null, so none of TimeText's inputs are set
                        // from here.
                        TimeTextKt.TimeText(null, null, null, null, null, null, null, null, null, null, composer, 0, 1023);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Alignment contentAlignment = Alignment.Companion.getCenter();
                        // A fraction of 1.0 makes the box take the full width and height it is
                        // offered. The centre alignment then places the indicator in the middle.
                        Modifier boxModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                        // The start and end calls must stay matched in count and order. This outer
                        // group is the last one closed, by the final endReplaceableGroup.
                        composer.startReplaceableGroup(733328855);
                        MeasurePolicy boxMeasure = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        // The key hash and locals are read after both group starts and before
                        // startReusableNode, so they belong to this box's position.
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // The modifier is turned into a function here, and JavaCompose.materialize
                        // applies it to the node later.
                        Function3 materializeModifier = LayoutKt.modifierMaterializerOf(boxModifier);
                        composer.startReusableNode();
                        // While inserting, a new node is made from nodeFactory; otherwise useNode is
                        // called instead.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The measure policy and composition locals are written on every pass,
                        // unlike the key hash below.
                        JavaCompose.set(ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasure, composer);
                        JavaCompose.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalScope, composer);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only when inserting or the remembered value no longer equals it,
                        // so an unchanged hash causes no write.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                            JavaCompose.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        // The progress indicator is composed after materialize and before the
                        // group and node are closed, so it becomes the box's content.
                        JavaCompose.materialize(0, materializeModifier, composer, 2058660585);
                        JavaCompose.CircularProgressIndicator(composer, 0);
                        // Closing order is group, node, group, group. Moving endNode or dropping
                        // one end call leaves the composer's groups unbalanced.
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }
            // Kind 2, which errorContent uses, and any unlisted kind end here with the same
            // TimeText as kind 0.
            default:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TimeTextKt.TimeText(null, null, null, null, null, null, null, null, null, null, composer, 0, 1023);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
