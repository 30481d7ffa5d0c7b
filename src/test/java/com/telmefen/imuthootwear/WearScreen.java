/*
 * Finds the Compose root inside an activity's decor view and flattens its unmerged semantics tree
 * into a list. Queries read that list: texts shown, nodes by test tag or exact text, and the
 * vertical scroll value. Actions invoke a node's semantic OnClick or send a rotary MotionEvent to
 * the root view, then run frames. Each query rebuilds the list, so results show the latest layout
 * only after frames, which await runs before every check.
 */
package com.telmefen.imuthootwear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;

/**
 * Reads and drives a Compose screen under Robolectric through its semantics tree: the texts it shows, clicks
 * on the node that shows a text or carries a test tag, and waits (running frames) until a condition holds.
 */
public final class WearScreen {
    /**
     * Held only to reach its window; the Compose root is looked up on every query, so one
     * WearScreen follows recompositions of this activity but not a new activity.
     */
    private final Activity activity;

    public WearScreen(Activity activity) {
        this.activity = activity;
    }

    /** Every text on the screen, in tree order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            SemanticsConfiguration config = node.getConfig();
            // Nodes without a text property, such as containers, are skipped; a node with several
            // text entries adds each one.
            if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) {
                    out.add(text.getText());
                }
            }
        }
        return out;
    }

    public boolean shows(String text) {
        // Exact match on whole texts; a substring of a longer text does not count.
        return texts().contains(text);
    }

    public boolean hasTag(String tag) {
        // A node whose shown text equals tag also counts, since find matches either.
        return find(tag) != null;
    }

    /** The text of the node tagged {@code tag}. */
    public String textOf(String tag) {
        SemanticsNode node = find(tag);
        if (node == null) {
            throw new AssertionError("no node tagged " + tag + " on " + texts());
        }
        // Returns only the first text entry; the tagged node is expected to carry text.
        List<AnnotatedString> text = node.getConfig().get(SemanticsProperties.INSTANCE.getText());
        return text.get(0).getText();
    }

    /** Clicks the nearest clickable node at or above the node that shows {@code text} (or is tagged so). */
    public void click(String text) {
        SemanticsNode node = find(text);
        // In the unmerged tree, text usually sits on a child of the clickable node, so the walk
        // climbs parents until one has OnClick; null means no clickable ancestor.
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        if (node == null) {
            throw new AssertionError("nothing clickable shows " + text + " on " + texts());
        }
        AccessibilityAction<Function0<Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        // Calls the click lambda directly, with no touch event, so pointer input and hit testing
        // are not exercised.
        action.getAction().invoke();
        // Five frames let the click's state change recompose and lay out before the caller reads
        // the screen.
        frames(5);
    }

    /** The one clickable node that shows no text (an icon button), or null. */
    public SemanticsNode unlabeledClickable() {
        SemanticsNode found = null;
        for (SemanticsNode node : nodes()) {
            // textsUnder includes the node itself, so only clickables with no text at or below
            // them match.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && textsUnder(node).isEmpty()) {
                if (found != null) {
                    // A second candidate fails instead of being skipped, so any screen with two
                    // such icons fails this lookup.
                    throw new AssertionError("more than one clickable icon on " + texts());
                }
                found = node;
            }
        }
        return found;
    }

    /** Clicks the clickable icon. */
    public void clickUnlabeled() {
        SemanticsNode found = unlabeledClickable();
        if (found == null) {
            throw new AssertionError("no clickable icon on " + texts());
        }
        AccessibilityAction<Function0<Boolean>> action = found.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
        frames(5);
    }

    private static List<String> textsUnder(SemanticsNode node) {
        List<SemanticsNode> all = new ArrayList<>();
        collect(node, all);
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : all) {
            if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                out.add(n.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString());
            }
        }
        return out;
    }

    /** How far the screen's scrolling column is scrolled (its vertical scroll range's value). */
    public float scrolled() {
        for (SemanticsNode node : nodes()) {
            // Returns the first node in tree order that has a vertical scroll range, so with
            // nested scrollers the outer one is read.
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange())) {
                // The range's value is a function, called now, so each call reads the current
                // offset in pixels.
                return node.getConfig().get(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange()).getValue().invoke();
            }
        }
        throw new AssertionError("nothing scrolls on " + texts());
    }

    /** Turns the crown: a rotary scroll event of that many pixels, as the watch's input sends it. */
    public void turnCrown(float pixels) {
        View view = (View) root(activity.getWindow().getDecorView());
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        // Negated and divided by the scaled vertical scroll factor, so that once the receiver
        // scales it back the scroll comes out as the requested pixels: with a factor of 64, 120 px
        // is sent as -1.875.
        coords.setAxisValue(MotionEvent.AXIS_SCROLL, -pixels / ViewConfiguration.get(activity).getScaledVerticalScrollFactor());
        // SOURCE_ROTARY_ENCODER marks this as crown input rather than a mouse wheel; there is one
        // pointer and the times are zero.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 1,
                new MotionEvent.PointerProperties[] {properties}, new MotionEvent.PointerCoords[] {coords},
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_ROTARY_ENCODER, 0);
        view.dispatchGenericMotionEvent(event);
        frames(5);
    }

    /** Runs frames, letting background work go on, until {@code condition} holds; fails after {@code seconds}. */
    public void await(BooleanSupplier condition, int seconds, String what) {
        // The deadline uses real time, because background work such as server calls runs on real
        // threads while frames only advance the looper's clock.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            frames(1);
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met on the last frame still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; the screen shows " + texts());
            }
            try {
                // A short real sleep gives background threads time between frames.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void awaitText(String text) {
        await(() -> shows(text), 10, "\"" + text + "\"");
    }

    /**
     * Runs frames: state changes are handed to the compositions (as Compose's test rule does), the due
     * main-thread work runs, then the layout pass (which composes lazy lists' items).
     */
    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Without this, snapshot state written outside composition would not schedule
            // recomposition here.
            Snapshot.Companion.sendApplyNotifications();
            // 16 ms of looper time per frame runs the due messages, Compose's frame callbacks
            // among them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            RootForTest root = root(activity.getWindow().getDecorView());
            // Before setContent there is no Compose root, and a frame only runs the looper.
            if (root != null) {
                root.measureAndLayoutForTest();
            }
        }
    }

    private SemanticsNode find(String textOrTag) {
        for (SemanticsNode node : nodes()) {
            SemanticsConfiguration config = node.getConfig();
            // Tags are tested before text on each node, and the first match in tree order wins, so
            // duplicate texts resolve to the earliest node.
            if (config.contains(SemanticsProperties.INSTANCE.getTestTag())
                    && textOrTag.equals(config.get(SemanticsProperties.INSTANCE.getTestTag()))) {
                return node;
            }
            if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) {
                    if (textOrTag.equals(text.getText())) {
                        return node;
                    }
                }
            }
        }
        return null;
    }

    private List<SemanticsNode> nodes() {
        List<SemanticsNode> out = new ArrayList<>();
        RootForTest root = root(activity.getWindow().getDecorView());
        if (root != null) {
            // The unmerged tree keeps each text as its own node, which click's climb to a
            // clickable parent relies on.
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static RootForTest root(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = root(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
