/*
 * Packs many unrelated roles into one class, chosen by the kind each constructor sets. The roles
 * include REST call adaptation with executor-forwarded callbacks, a pointer-input hit tree, pairs
 * of NodeTreeSets, a slot reuse policy, a toString builder, a registry of pending results, emoji
 * spans and instance allocation without constructors. Every method casts holder and state to the
 * types its role needs, so it may only be called on an instance built for that role. Some roles
 * link instances: a kind 14 instance owns two kind 13 sets, hasSlotAt reads another instance's
 * pointer list, and onComplete edits a map of the instance in its holder.
 */
package ui.pointer;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.emoji2.text.n_2;
import androidx.emoji2.text.p_2;
import androidx.emoji2.text.t_2;
import androidx.emoji2.text.u_2;
import androidx.emoji2.text.w_2;

import api.ApiFailure;

import app.di.MultiplexAdapter;

import capture.ContentCaptureHelper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.gson.internal.d_2;
import com.google.gson.internal.m_2;

import compat.AutofillIdWrapper;

import delegates.LazyFactory;

import drawing.CanvasDrawScope;

import emoji.Defaults;
import emoji.SpanFactory;

import events.Node;
import events.NodeParent;
import events.PointerId;
import events.PointerInputEventData;
import events.Task;

import functions.Function;

import graphics.Canvas;
import graphics.FontRequest;

import http.HttpResponse;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import layout.MeasurePolicy;
import layout.SlotIdsSet;
import layout.SlotReusePolicy;
import layout.SubcompositionState;

import lazylayout.ItemContentFactory;

import modifier.PointerInputNode;

import nodes.DepthComparator;
import nodes.LayoutCoordinates;
import nodes.NodeFactory;
import nodes.NodeTreeSet;
import nodes.NodeUtils;
import nodes.Owner;

import rest.Call;
import rest.CallAdapter;
import rest.Callback;
import rest.CallbackRunnable;
import rest.Errors;
import rest.ExecutorCallbackCall;
import rest.HttpCall;
import rest.Response;

import runtime.Intrinsics;
import runtime.Lambda;

import snapshots.ComposerUtils;
import snapshots.EqualityPolicy;
import snapshots.MutableState;

import storage.StorageManager;

import tasks.OnCompleteListener;
import tasks.TaskCompletionSource;

import vectors.MutableVector;
import vectors.VectorList;

/**
 * Multi-purpose holder whose behaviour depends on {@code kind}.
 */
public final class ViewTreeState implements CallAdapter, Callback, n_2, m_2, OnCompleteListener, SlotReusePolicy {
    /**
     * Role selector fixed at construction. Only toString branches on it; every other method relies
     * on the caller using an instance of the matching role.
     */
    public final int kind;
    public final Object holder;
    /**
     * Second per-role object. Unlike holder it is mutable, and method e is the only code outside
     * the constructors that replaces it.
     */
    public Object state;

    @Override
    public String toString() {
        switch (this.kind) {
            case 13:
                // Kind 13 holds a NodeTreeSet in holder, so the text is that set's own text.
                String string = ((NodeTreeSet) this.holder).toString();
                Intrinsics.checkNotNullExpressionValue(string, "set.toString()");
                return string;
            case 25:
                // Kind 25 prints holder's simple class name followed by the entries gathered by
                // appendEntry. E.g. a holder of class Point after appendEntry(1, "x") and
                // appendEntry(2, "y") gives Point{x=1, y=2}. The ", " goes only between entries,
                // and with no entries the result is Point{}.
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.holder.getClass().getSimpleName());
                sb.append('{');
                ArrayList<String> entries = (ArrayList) this.state;
                int size = entries.size();
                for (int index = 0; index < size; index++) {
                    sb.append(entries.get(index));
                    if (index < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Fails the tracked pending results and completion sources with {@code status}; unless
     * {@code all} is set, only the entries flagged {@code true} are failed.
     */
    public void failPending(boolean all, Status status) {
        HashMap results;
        // Each synchronized map is copied under its own lock, which is the lock
        // Collections.synchronizedMap uses. The loops below then run on snapshots without holding
        // either lock, so concurrent removals such as onComplete's do not disturb them.
        synchronized ((Map) this.state) {
            results = new HashMap<>((Map) this.state);
        }
        HashMap sources;
        synchronized ((Map) this.holder) {
            sources = new HashMap<>((Map) this.holder);
        }
        // Pending results from state get the status through g0, and completion sources from holder
        // get an ApiFailure carrying it. Each entry's Boolean value is its flag; when all is
        // false, entries flagged false are skipped.
        for (Map.Entry entry : (Set<Map.Entry>) results.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((BasePendingResult) entry.getKey()).g0(status);
        }
        for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskCompletionSource) entry.getKey()).trySetException(new ApiFailure(status));
        }
    }

    public void proceedRequest(HttpResponse rawResponse) {
        Response response;
        // holder is the call being run and state is the callback that hears its outcome.
        HttpCall call = (HttpCall) this.holder;
        try {
            response = call.parseResponse(rawResponse);
        } catch (Throwable error) {
            Errors.throwIfFatal(error);
            // A parse failure is routed through reportFailure, so the callback gets onFailure
            // instead of onResponse.
            reportFailure(error);
            return;
        }
        try {
            ((Callback) this.state).onResponse(call, response);
        } catch (Throwable error2) {
            Errors.throwIfFatal(error2);
            // An exception thrown by the callback's own onResponse is only printed, so the same
            // call never also gets onFailure here.
            error2.printStackTrace();
        }
    }

    /**
     * Does not call the callback directly. It queues a CallbackRunnable holding this instance, the
     * callback in state and the error on the callbackExecutor of the ExecutorCallbackCall in
     * holder, so delivery happens wherever that executor runs it.
     */
    @Override
    public void onFailure(Call call, Throwable error) {
        ((ExecutorCallbackCall) this.holder).callbackExecutor.execute(new CallbackRunnable(this, (Callback) this.state, error, 1));
    }

    /**
     * Once the tracked task completes, removes its completion source (state) from the source map
     * kept by the instance in holder, so later failPending calls skip it.
     */
    @Override
    public void onComplete(Task task) {
        Map map = (Map) ((ViewTreeState) this.holder).holder;
        map.remove((TaskCompletionSource) this.state);
    }

    /**
     * Counterpart of onFailure: the response reaches the callback through the same executor hop.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((ExecutorCallbackCall) this.holder).callbackExecutor.execute(new CallbackRunnable(this, (Callback) this.state, response, 0));
    }

    /**
     * Stored as name=value by string concatenation, so a null value prints as null. The order of
     * calls is the order toString prints.
     */
    public void appendEntry(Object object, String name) {
        ((ArrayList) this.state).add(name + "=" + object);
    }

    @Override
    public Object adapt(HttpCall call) {
        // A null executor in holder returns the call unchanged; otherwise the call is wrapped in
        // an ExecutorCallbackCall holding that executor.
        Executor executor = (Executor) this.holder;
        return executor == null ? call : new ExecutorCallbackCall(executor, call);
    }

    /** Keeps at most seven slots per content type for reuse. */
    @Override
    public void countSlotIds(SlotIdsSet slotIds) {
        Intrinsics.checkNotNullParameter(slotIds, "slotIds");
        Map<Object, Integer> counts = (LinkedHashMap) this.holder;
        // The count map in holder is reused across calls and must start empty each pass, or counts
        // from an earlier slot set would leak in.
        counts.clear();
        Iterator it = slotIds.set.iterator();
        while (it.hasNext()) {
            Object slotId = it.next();
            Object contentType = ((ItemContentFactory) this.state).getContentType(slotId);
            Integer count = counts.get(contentType);
            int countValue = count == null ? 0 : count.intValue();
            // Trace: seven ids of content type A count 1 to 7 and all stay. The eighth A finds 7
            // and is removed through the iterator, so the caller's set itself shrinks. Each
            // content type is counted separately, and a null content type forms one more group.
            if (countValue == 7) {
                it.remove();
            } else {
                counts.put(contentType, Integer.valueOf(countValue + 1));
            }
        }
    }

    @Override
    public boolean e(CharSequence text, int start, int end, t_2 metadata) {
        Spannable spannable;
        // When bit value 4 is set in metadata.c no span is added, yet true is still returned; both
        // paths return true.
        int flags = metadata.c;
        if ((flags & 4) > 0) {
            return true;
        }
        // The spannable is created on the first call only. A Spannable text is used in place and
        // anything else is copied into a SpannableString. Spans from later calls go onto that same
        // object, whatever text they pass, and a() returns it.
        if (((w_2) this.state) == null) {
            if (text instanceof Spannable) {
                spannable = (Spannable) text;
            } else {
                spannable = new SpannableString(text);
            }
            this.state = new w_2(spannable);
        }
        ((SpanFactory) this.holder).getClass();
        u_2 span = new u_2(metadata);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ((w_2) this.state).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * getLastUpdate and setLastUpdate read and write the same drawParams.size of the draw scope in
     * holder, so they share that value with anything else using the scope.
     */
    public long getLastUpdate() {
        return ((CanvasDrawScope) this.holder).drawParams.size;
    }

    public void recordPointerInput(long pointerId, List pointerInputNodes) {
        Intrinsics.checkNotNullParameter(pointerInputNodes, "pointerInputNodes");
        NodeParent parent = (NodeParent) this.holder;
        int size = pointerInputNodes.size();
        // Walks down from the root in holder, matching one list entry per level. While merging, an
        // existing child with an equal pointerInputNode is reused, marked isIn and given the
        // pointer id if it lacks it.
        boolean merging = true;
        for (int index = 0; index < size; index++) {
            PointerInputNode pointerInputNode = (PointerInputNode) pointerInputNodes.get(index);
            if (merging) {
                MutableVector children = parent.children;
                int childCount = children.size;
                Node existing = null;
                if (childCount > 0) {
                    Object[] content = children.content;
                    int childIndex = 0;
                    do {
                        Node candidate = (Node) content[childIndex];
                        if (Intrinsics.areEqual(candidate.pointerInputNode, pointerInputNode)) {
                            existing = candidate;
                            break;
                        }
                    } while (++childIndex < childCount);
                }
                if (existing != null) {
                    existing.isIn = true;
                    PointerId id = new PointerId(pointerId);
                    MutableVector pointerIds = existing.pointerIds;
                    if (!pointerIds.contains(id)) {
                        pointerIds.add(new PointerId(pointerId));
                    }
                    parent = existing;
                    continue;
                }
                // The first entry with no matching child ends merging for good: it and every later
                // entry become new nodes, each the only new child of the previous one. Example:
                // with tree root>A>B and list [A, C, D] for pointer 5, pointer 5 is added to A, a
                // new C is hung under A and a new D under C.
                merging = false;
            }
            Node node = new Node(pointerInputNode);
            PointerId id = new PointerId(pointerId);
            node.pointerIds.add(id);
            parent.children.add(node);
            parent = node;
        }
    }

    public void setLastUpdate(long value) {
        ((CanvasDrawScope) this.holder).drawParams.size = value;
    }

    public Canvas getMeasureResult() {
        return ((CanvasDrawScope) this.holder).drawParams.canvas;
    }

    public boolean hasPendingNodes() {
        // For kind 14: true when either the main set in holder or the lookahead set in state has a
        // node.
        return !((NodeTreeSet) ((ViewTreeState) this.holder).holder).isEmpty() || !((NodeTreeSet) ((ViewTreeState) this.state).holder).isEmpty();
    }

    public boolean hasSlotAt(long pointerId) {
        Object next;
        // holder is another instance whose state is a pointer list, as the kind 9 constructor
        // stores it. The first entry with a matching id decides the result, and no match gives
        // false.
        Iterator it = ((ArrayList) ((ViewTreeState) this.holder).state).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (PointerId.isSame(((PointerInputEventData) next).id, pointerId)) {
                break;
            }
        }
        PointerInputEventData data = (PointerInputEventData) next;
        if (data != null) {
            return data.issuesEnterExit;
        }
        return false;
    }

    @Override
    public Object l() {
        // Allocates an instance of the class in holder with the allocator picked by the Class
        // constructor. Any Exception it throws is wrapped in a RuntimeException naming the class.
        Class cls = (Class) this.holder;
        try {
            return ((d_2) this.state).i(cls);
        } catch (Exception exception) {
            throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", exception);
        }
    }

    public boolean removeNode(androidx.compose.ui.node.a_2 node) {
        Intrinsics.checkNotNullParameter(node, "node");
        boolean attached = node.y();
        // Throws IllegalStateException unless node.y() is true. The return value is whether the
        // set actually held the node.
        if (!attached) {
            throw new IllegalStateException("Check failed.".toString());
        }
        return ((NodeTreeSet) this.holder).remove(node);
    }

    @Override
    public boolean areCompatible(Object slotId, Object reusableSlotId) {
        ItemContentFactory factory = (ItemContentFactory) this.state;
        return Intrinsics.areEqual(factory.getContentType(slotId), factory.getContentType(reusableSlotId));
    }

    @Override
    public Object a() {
        return (w_2) this.state;
    }

    @Override
    public Type responseType() {
        return (Type) this.state;
    }

    public MeasurePolicy requireMeasurePolicy() {
        // For kind 15 the state in holder starts as null, so this throws until a measure policy
        // has been stored there.
        MeasurePolicy measurePolicy = (MeasurePolicy) ((MutableState) this.holder).getValue();
        if (measurePolicy != null) {
            return measurePolicy;
        }
        throw new IllegalStateException("Intrinsic size is queried but there is no measure policy in place.".toString());
    }

    public void scheduleChildInsert(long constraints, int index) {
        SubcompositionState subcompositionState = (SubcompositionState) this.state;
        // holder is the slot id looked up in precomposeMap. Without a node for it, or when
        // node.y() is false, the method does nothing.
        androidx.compose.ui.node.a_2 node = (androidx.compose.ui.node.a_2) subcompositionState.precomposeMap.get(this.holder);
        if (node != null) {
            boolean attached = node.y();
            if (attached) {
                int childCount = ((VectorList) node.k()).vector.size;
                // Valid indexes run from 0 to childCount - 1; e.g. with 3 children, index 3 fails
                // with "Index (3) is out of bound of [0, 3)".
                if (index < 0 || index >= childCount) {
                    throw new IndexOutOfBoundsException("Index (" + index + ") is out of bound of [0, " + childCount + ')');
                }
                boolean placed = node.z();
                // Throws IllegalArgumentException when node.z() is true.
                if (!(!placed)) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                androidx.compose.ui.node.a_2 root = subcompositionState.root;
                // root.n is set true only around the owner's q call for the chosen child and the
                // constraints, and is cleared right after it.
                root.n = true;
                Owner owner = NodeUtils.requireOwner(node);
                ((AndroidComposeView) owner).q((androidx.compose.ui.node.a_2) ((VectorList) node.k()).get(index), constraints);
                root.n = false;
            }
        }
    }

    public boolean propagateHit(ViewTreeState event, boolean inBounds) {
        NodeParent root = (NodeParent) this.holder;
        LinkedHashMap changes = (LinkedHashMap) event.state;
        LayoutCoordinates coordinates = (LayoutCoordinates) this.state;
        // When buildCache on the root returns false, nothing is dispatched and cleanUpHits is not
        // run.
        if (!root.buildCache(changes, coordinates, event, inBounds)) {
            return false;
        }
        boolean mainDispatched = false;
        boolean finalDispatched = false;
        Intrinsics.checkNotNullParameter(coordinates, "parentCoordinates");
        MutableVector children = root.children;
        int count = children.size;
        if (count > 0) {
            int index = 0;
            Object[] content = children.content;
            mainDispatched = false;
            do {
                // The dispatch call comes before the ||, so every child runs its main pass even
                // after an earlier child returned true.
                mainDispatched = ((Node) content[index]).dispatchMainEventPass(changes, coordinates, event, inBounds) || mainDispatched;
                index++;
            } while (index < count);
        }
        // The final pass starts only after every child finished the main pass. It re-reads the
        // child count and array in case the main pass changed them.
        int finalCount = children.size;
        if (finalCount > 0) {
            int index = 0;
            Object[] content = children.content;
            finalDispatched = false;
            do {
                finalDispatched = ((Node) content[index]).dispatchFinalEventPass(event) || finalDispatched;
                index++;
            } while (index < finalCount);
        }
        // Hits are cleaned once both passes are done. The result is true when any child returned
        // true in either pass.
        root.cleanUpHits(event);
        return finalDispatched || mainDispatched;
    }

    public void attachNode(androidx.compose.ui.node.a_2 node) {
        Intrinsics.checkNotNullParameter(node, "node");
        boolean attached = node.y();
        // Like removeNode, requires node.y() to be true before the node joins the set.
        if (!attached) {
            throw new IllegalStateException("Check failed.".toString());
        }
        ((NodeTreeSet) this.holder).add(node);
    }

    public void addNodeToPending(androidx.compose.ui.node.a_2 node, boolean lookahead) {
        Intrinsics.checkNotNullParameter(node, "node");
        // Lookahead nodes always go to the set in state.
        if (lookahead) {
            ((ViewTreeState) this.state).attachNode(node);
            return;
        }
        ViewTreeState lookaheadSet = (ViewTreeState) this.state;
        ViewTreeState mainSet = (ViewTreeState) this.holder;
        lookaheadSet.getClass();
        Intrinsics.checkNotNullParameter(node, "node");
        // A non-lookahead node already waiting in the lookahead set is not added to the main set
        // in holder, so it is pending in only one of them. E.g. node N in state's set with
        // lookahead false leaves holder's set unchanged.
        if (((NodeTreeSet) lookaheadSet.holder).contains(node)) {
            return;
        }
        mainSet.attachNode(node);
    }

    public AutofillId getAutofillId(long virtualId) {
        // Below API 29 no id is made and null is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        ContentCaptureSession session = (ContentCaptureSession) this.state;
        AutofillIdWrapper wrapper = android.support.v4.media.session.a_2.E((View) this.holder);
        // Throws NullPointerException if no wrapper was obtained for the view in holder. Otherwise
        // its autofillId, virtualId and the session in state go to
        // ContentCaptureHelper.newAutofillId.
        Objects.requireNonNull(wrapper);
        return ContentCaptureHelper.newAutofillId(session, (AutofillId) wrapper.autofillId, virtualId);
    }

    public void reportFailure(Throwable error) {
        // holder is the call and state is the callback. A throwable from onFailure goes to
        // Errors.throwIfFatal and is then printed, so it does not leave this method unless that
        // call throws.
        try {
            ((Callback) this.state).onFailure((HttpCall) this.holder, error);
        } catch (Throwable error2) {
            Errors.throwIfFatal(error2);
            error2.printStackTrace();
        }
    }

    public ViewTreeState(int kind, Object holder, Object state, boolean flag) {
        this.kind = kind;
        this.holder = holder;
        this.state = state;
    }

    /**
     * Takes state before kind and holder, unlike the four-argument form; passing the arguments in
     * the other form's order swaps the two fields.
     */
    public ViewTreeState(Object state, int kind, Object holder) {
        this.kind = kind;
        this.state = state;
        this.holder = holder;
    }

    /**
     * Kind 25: holder supplies the class name for toString, and state starts as the empty entry
     * list that appendEntry fills.
     */
    public ViewTreeState(Object obj) {
        this.kind = 25;
        this.holder = obj;
        this.state = new ArrayList();
    }

    /** Picks the first available way to allocate instances without running a constructor. */
    public ViewTreeState(Class cls) {
        this.kind = 17;
        this.holder = cls;
        d_2 allocator;
        try {
            // First choice: reflectively read the theUnsafe field of sun.misc.Unsafe and use its
            // allocateInstance method.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field declaredField = unsafeClass.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object unsafe = declaredField.get(null);
            Method allocateMethod = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new com.google.gson.internal.n_2(allocateMethod, unsafe);
        } catch (Exception exception) {
            try {
                // Reached only if the first attempt threw. Uses the declared ObjectStreamClass
                // methods getConstructorId, called for Object, and newInstance.
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                int constructorId = (Integer) declaredMethod.invoke(null, Object.class);
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                allocator = new com.google.gson.internal.o_2(constructorId, declaredMethod2);
            } catch (Exception exception2) {
                try {
                    // Third choice, tried only after both others threw: the declared
                    // ObjectInputStream.newInstance(Class, Class) method.
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    allocator = new com.google.gson.internal.p_2(declaredMethod3);
                } catch (Exception exception3) {
                    // If every reflective lookup threw, the allocator falls back to a new q_2.
                    allocator = new com.google.gson.internal.q_2();
                }
            }
        }
        // The chosen allocator is the one l later calls.
        this.state = allocator;
    }

    public ViewTreeState(ItemContentFactory factory) {
        // Kind 28: content types come from the factory in state, and holder is the per-type count
        // map that countSlotIds clears and refills.
        this.kind = 28;
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.state = factory;
        this.holder = new LinkedHashMap();
    }

    public ViewTreeState(LayoutCoordinates rootCoordinates) {
        // Kind 7: state keeps the root coordinates passed to buildCache and the child passes, and
        // holder is a fresh NodeParent that recordPointerInput grows.
        this.kind = 7;
        Intrinsics.checkNotNullParameter(rootCoordinates, "rootCoordinates");
        this.state = rootCoordinates;
        this.holder = new NodeParent(0);
    }

    public ViewTreeState(CanvasDrawScope drawScope) {
        this.kind = 3;
        this.holder = drawScope;
        // Kind 3: the MultiplexAdapter receives this instance while the constructor is still
        // running.
        this.state = new MultiplexAdapter(8, this);
    }

    public ViewTreeState(ArrayList pointers, MotionEvent motionEvent) {
        this.kind = 9;
        Intrinsics.checkNotNullParameter(pointers, "pointers");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // Kind 9: the pointer list in state is what hasSlotAt searches when called on another
        // instance.
        this.state = pointers;
        this.holder = motionEvent;
    }

    public ViewTreeState(androidx.compose.ui.node.a_2 layoutNode) {
        this.kind = 15;
        Intrinsics.checkNotNullParameter(layoutNode, "layoutNode");
        this.state = layoutNode;
        // Kind 15: holder is a mutable state that starts null and is read by requireMeasurePolicy.
        this.holder = ComposerUtils.mutableStateOf(null, EqualityPolicy.DEFAULT);
    }

    public ViewTreeState(FontRequest request, androidx.emoji2.text.f_2 emojiCompat, int flags) {
        this.kind = 22;
        this.holder = request;
        this.state = emojiCompat;
    }

    public ViewTreeState(Function first, Function second) {
        this.kind = 24;
        // Both functions are cast to Lambda, so passing any other Function implementation throws
        // ClassCastException.
        this.state = (Lambda) first;
        this.holder = (Lambda) second;
    }

    public ViewTreeState(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                // Kind 11: state is a MutableVector backed by a 16-slot array with size 0, and
                // holder is a new ReferenceQueue.
                Reference[] references = new Reference[16];
                MutableVector vector = new MutableVector();
                vector.content = references;
                vector.size = 0;
                this.state = vector;
                this.holder = new ReferenceQueue();
                break;
            case 13:
                // Kind 13: the set in holder orders nodes with a DepthComparator and is what
                // attachNode, removeNode and toString use.
                this.state = LazyFactory.lazy(NodeFactory.INSTANCE);
                DepthComparator comparator = new DepthComparator(1);
                this.holder = new NodeTreeSet(comparator);
                break;
            case 14:
                // Kind 14: state is the lookahead set and holder is the main set, as
                // addNodeToPending and hasPendingNodes treat them.
                this.state = new ViewTreeState(13);
                this.holder = new ViewTreeState(13);
                break;
            case 21:
                // Kind 21: both maps are synchronized WeakHashMaps. Each wrapper is itself the
                // lock failPending takes, and keys referenced only from these maps can be garbage
                // collected.
                this.state = Collections.synchronizedMap(new WeakHashMap());
                this.holder = Collections.synchronizedMap(new WeakHashMap());
                break;
            case 26:
                Defaults defaults = Defaults.INSTANCE;
                this.state = new SparseIntArray();
                this.holder = defaults;
                break;
            case 27:
                this.state = new com.google.gson.internal.e_2(11);
                this.holder = new p_2();
                break;
            case 29:
                this.state = new LinkedHashMap();
                this.holder = new LinkedHashMap();
                break;
            default:
                // Any kind not listed above, whatever its number, gets two empty ArrayLists.
                this.state = new ArrayList();
                this.holder = new ArrayList();
                break;
        }
    }

    public ViewTreeState(String taskTag, StorageManager storageManager, com.google.gson.internal.e_2 timeProvider) {
        this.kind = 19;
        this.holder = taskTag;
        this.state = storageManager;
    }
}
