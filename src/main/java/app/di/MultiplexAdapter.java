/*
 * Wraps one delegate object behind many unrelated interfaces: animation specs, response mapping,
 * flows, registrations, Gson object constructors, profile-install result callbacks and indexed
 * providers. An int kind records which role an instance was built for. Each constructor fixes kind
 * and creates or stores the delegate, and each method casts the delegate to the type its role
 * needs, so calling a method meant for another kind fails with a ClassCastException. Only
 * readJson, toString and get branch on kind themselves; the other methods rely on the caller
 * holding an instance of the right kind.
 */
package app.di;

import base.FloatSpring;
import base.MediaType;
import base.ResponseBody;
import base.SourceReader;
import base.SpringSpec;

import snapshot.Registry;

import buffer.BufferedSource;

import convert.EnumConstructor;
import convert.ResponseMapper;

import android.os.Build;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;

import anim.IndexedProvider;
import anim.LoanDurationUtils;
import anim.OffersPagerAdapter;
import anim.ResultCallback;
import anim.ValueVector;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import runtime.Intrinsics;
import runtime.Lambda;

import layout.PaddingProvider;

import lists.ItemEntry;
import lists.ListState;

import ui.pointer.ViewTreeState;

import callbacks.AnimationProvider;
import flow.Flow;
import flow.FlowCollector;
import remote.Registrar;
import text.Charsets;
import intrinsics.CoroutineSingletons;
import coroutines.Continuation;
import lang.Unit;
import shared.SharedFlow;
import metrics.Density;
import metrics.LayoutDirection;
import threads.ThreadFactoryImpl;
import scheduling.DefaultTimeouts;
import pool.TimeoutPolicy;
import decay.DecaySpec;
import decay.Defaults;
import drawing.MeasureResult;
import drawing.Store;
import geometry.Offset;
import reflect.TypeToken;
import stream.JsonReader;
import maps.MapTypeAdapter;
import wear.ApiClient;
import wear.GoogleApi;
import tasks.TaskCompletionSource;
import codes.ParcelCodes;
import model.SafeParcelable;
import functions.Subscription;

public final class MultiplexAdapter implements AnimationProvider, ResponseMapper, Flow, Registrar, ObjectConstructor, ResultCallback, IndexedProvider {
    /**
     * Role tag set once by a constructor; readJson, toString and get read it to choose their
     * behaviour.
     */
    public final int kind;
    /**
     * The object every method forwards to after casting; it is public and not final, so code
     * outside this class can replace it after construction.
     */
    public Object delegate;

    /**
     * Stores the delegate as given, without checking that it fits the role of kind; createAdapter
     * uses this form with kind 17 and a no-argument Constructor, which construct later invokes.
     */
    public MultiplexAdapter(int i, Object delegate) {
        this.kind = i;
        this.delegate = delegate;
    }

    /**
     * Same as the two-argument form with the arguments in another order; the third argument is not
     * kept.
     */
    public MultiplexAdapter(Object delegate, int kind, Object ignored) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 28 wraps the list state that findCodeById searches; a null state fails the not-null
     * check before anything is stored.
     */
    public MultiplexAdapter(ListState listState) {
        this.kind = 28;
        Intrinsics.checkNotNullParameter(listState, "state");
        this.delegate = listState;
    }

    /**
     * Kind 24 builds an OffersPagerAdapter from the two floats and a fixed third argument of
     * 0.01f, and get returns that adapter for this kind.
     */
    public MultiplexAdapter(float f, float f2) {
        this.kind = 24;
        this.delegate = new OffersPagerAdapter(f, f2, 0.01f);
    }

    /**
     * The delegate is chosen from kind alone: 4 gets an empty LinkedHashSet, 7 a new Store that
     * getStore returns, 29 an instance picked by platform version, and every other value a
     * TimeoutPolicy.
     */
    public MultiplexAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 4:
                this.delegate = new LinkedHashSet();
                return;
            case 7:
                this.delegate = new Store();
                return;
            case 29:
                // Android P and later pass 9; older releases pass 10.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    this.delegate = new com.google.gson.internal.e_2(9);
                    return;
                } else {
                    this.delegate = new com.google.gson.internal.e_2(10);
                    return;
                }
            default:
                // Any kind not listed above ends here, including kinds that other constructors
                // use, so for example kind 0 gets a timeout policy with the default profile,
                // counted in minutes.
                TimeUnit timeUnit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                this.delegate = new TimeoutPolicy(DefaultTimeouts.DEFAULT_PROFILE, timeUnit);
                return;
        }
    }

    /**
     * Kind 13 keeps only the TypeAdapter; the gson argument is not stored, and readJson's non-12
     * path uses the adapter to parse the body.
     */
    public MultiplexAdapter(com.google.gson.a_2 gson, TypeAdapter adapter) {
        this.kind = 13;
        this.delegate = adapter;
    }

    /**
     * Kind 5 starts with an empty CopyOnWriteArrayList as the delegate; the callback argument is
     * not stored.
     */
    public MultiplexAdapter(androidx.activity.d_2 callback) {
        this.kind = 5;
        this.delegate = new CopyOnWriteArrayList();
        new HashMap();
    }

    /**
     * Kind 2 stores the subscription as a Lambda, so unregister can later remove that same object
     * from the registry.
     */
    public MultiplexAdapter(Subscription subscription) {
        this.kind = 2;
        this.delegate = (Lambda) subscription;
    }

    /**
     * Kind 26 wraps a SpringSpec around a FloatSpring when a value vector is given, and otherwise
     * around a new kind-24 MultiplexAdapter built from the same two floats; the animation methods
     * below cast to SpringSpec and so serve this kind.
     */
    public MultiplexAdapter(float f, float f2, ValueVector valueVector) {
        this.kind = 26;
        this.delegate = new SpringSpec(valueVector != null ? new FloatSpring(f, f2, valueVector) : new MultiplexAdapter(f, f2));
    }

    /**
     * Kind 3 builds a pool with no core threads and no upper bound on threads. Each task is handed
     * straight to a thread through a SynchronousQueue, so a new thread starts whenever none is
     * idle, and idle threads end after 60 seconds.
     */
    public MultiplexAdapter(ThreadFactoryImpl realInterceptorChain) {
        this.kind = 3;
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), realInterceptorChain);
    }

    /**
     * Kind 23 holds a decay spec built from the default settings and the given density.
     */
    public MultiplexAdapter(Density density) {
        this.kind = 23;
        this.delegate = new DecaySpec(Defaults.DEFAULT, density);
    }

    @Override
    public long getDurationNanos(ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
        // The argument checks run before the cast, so a null vector throws a null-argument error
        // even on an instance of the wrong kind.
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return ((SpringSpec) this.delegate).getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public ValueVector getValueAtTime(long j, ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return ((SpringSpec) this.delegate).getValueAtTime(j, initialValue, targetValue, initialVelocity);
    }

    @Override
    public ValueVector getValueAtDelayedTime(long j, ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return ((SpringSpec) this.delegate).getValueAtDelayedTime(j, initialValue, targetValue, initialVelocity);
    }

    @Override
    public ValueVector getVelocityAtTime(ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
        // Only the initial and target values are checked here; initialVelocity is passed on as it
        // is.
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        return ((SpringSpec) this.delegate).getVelocityAtTime(initialValue, targetValue, initialVelocity);
    }

    @Override
    public boolean isSupported() {
        ((SpringSpec) this.delegate).getClass();
        // The getClass call makes the cast run, so an instance of the wrong kind throws
        // ClassCastException; a SpringSpec delegate always gets false.
        return false;
    }

    @Override
    public float calculateLeftPadding(LayoutDirection layoutDirection) {
        // Only the horizontal sides take a layout direction; top and bottom are read from the
        // provider without one.
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        return ((PaddingProvider) this.delegate).getLeft(layoutDirection);
    }

    @Override
    public float calculateTopPadding() {
        return ((PaddingProvider) this.delegate).getTop();
    }

    @Override
    public float calculateBottomPadding() {
        return ((PaddingProvider) this.delegate).getBottom();
    }

    @Override
    public float calculateRightPadding(LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        return ((PaddingProvider) this.delegate).getRight(layoutDirection);
    }

    @Override
    public void logDiagnostic() {
        // Logs one fixed message at debug level under the ProfileInstaller tag.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void logResult(int resultCode, Serializable errorData) {
        String message;
        // The code is mapped to its name, logged, and then recorded on the receiver. Code 9, and
        // any other code not listed, logs an empty message.
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6, 7 and 8 log at error level, with errorData cast to Throwable for the stack
        // trace; for example, code 7 logs RESULT_IO_EXCEPTION with that throwable. Every other
        // code logs at debug level and ignores errorData.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) errorData);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(resultCode);
    }

    public void unregister() {
        Lambda lambda = (Lambda) this.delegate;
        // Removes this instance's Lambda from the shared registry while holding Registry.lock, so
        // the removal cannot interleave with other code holding that lock.
        synchronized (Registry.lock) {
            Registry.registrations.remove(lambda);
        }
    }

    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.delegate;
        try {
            // A null argument array is treated as no arguments, which matches the no-argument
            // constructor stored by createAdapter.
            Object instance = constructor.newInstance(null);
            return instance;
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e2) {
            // An exception thrown inside the constructor is passed on as the cause itself, not the
            // reflective wrapper around it.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e2.getTargetException());
        } catch (IllegalAccessException e3) {
            // createAdapter calls setAccessible before storing a constructor, so an access failure
            // here is treated as an assertion error rather than an ordinary runtime failure.
            throw new AssertionError(e3);
        }
    }

    @Override
    public Object readJson(Object obj) {
        // Kind 12 wraps another ResponseMapper's result in an Optional, so a null result becomes
        // Optional.empty().
        if (this.kind == 12) {
            ResponseBody responseBody = (ResponseBody) obj;
            return Optional.ofNullable(((ResponseMapper) this.delegate).readJson(responseBody));
        }
        // Every other kind parses the body as JSON with the stored TypeAdapter.
        ResponseBody source = (ResponseBody) obj;
        SourceReader sourceReader = source.reader;
        // The reader is built once per body and cached on it, so a later read reuses the same
        // reader instead of wrapping the source again.
        if (sourceReader == null) {
            BufferedSource bufferedSource = source.source();
            MediaType mediaType = source.contentType();
            Charset charset = Charsets.UTF_8;
            // The charset falls back to UTF-8 when there is no content type, or when the media
            // type yields no charset.
            if (mediaType != null) {
                charset = mediaType.charset(Charsets.UTF_8);
                if (charset == null) {
                    charset = Charsets.UTF_8;
                }
            }
            sourceReader = new SourceReader(bufferedSource, charset);
            source.reader = sourceReader;
        }
        JsonReader jsonReader = new JsonReader(sourceReader);
        // Strict parsing: malformed JSON that lenient mode would accept fails here.
        jsonReader.lenient = false;
        try {
            Object result = ((TypeAdapter) this.delegate).read(jsonReader);
            // 10 is the end-of-document token
            if (jsonReader.peek() != 10) {
                // Content after the first JSON value makes the read fail rather than being
                // ignored.
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed whether parsing succeeds or throws.
            source.close();
        }
    }

    /**
     * Writes the interface token, then a presence flag (0 for no parcelable, 1 followed by its
     * fields), and sends transaction code 1 with no reply parcel and the one-way flag. It then
     * completes the task with null.
     */
    public void sendParcel(Object obj, Object obj2) {
        try {
            com.google.android.gms.common.internal.a_2 googleApi = (GoogleApi) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            com.google.android.gms.internal.wearable.a_2 apiClient = (ApiClient) googleApi.r();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(apiClient.d);
            int i = ParcelCodes.CODE;
            SafeParcelable safeParcelable = (SafeParcelable) this.delegate;
            if (safeParcelable == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                safeParcelable.writeToParcel(obtain, 0);
            }
            try {
                apiClient.c.transact(1, obtain, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                obtain.recycle();
            }
            // The task completes only after transact returns; any exception before this point
            // skips it and reaches the caller unchanged.
            taskCompletionSource.setResult(null);
        } catch (Throwable thrown) {
            // Checked exceptions such as remote-call failures are rethrown as they are, without
            // being wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The new size is the current size minus f plus f3 across and minus f2 plus f4 down, and the
     * content is placed at (f, f2). For example, a 100 by 50 size with arguments 10, 5, 10, 5
     * becomes 80 by 40 and is placed at (10, 5).
     */
    public void setSizeAndPosition(float f, float f2, float f3, float f4) {
        ViewTreeState viewTreeState = (ViewTreeState) this.delegate;
        MeasureResult measureResult = viewTreeState.getMeasureResult();
        long size = android.support.v4.media.session.a_2.l(Offset.getX(viewTreeState.getSize()) - (f3 + f), Offset.getY(viewTreeState.getSize()) - (f4 + f2));
        // The negated checks also reject NaN, so any width or height that is not a number at or
        // above zero throws before any state changes.
        if (!(Offset.getX(size) >= 0.0f) || !(Offset.getY(size) >= 0.0f)) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        viewTreeState.setSize(size);
        measureResult.place(f, f2);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 18 prints the wrapped map; every other kind uses Object's default text.
            case 18:
                return ((Map) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Throws ClassCastException when the map has an entry for the full type or for its raw class.
     * Otherwise it picks a constructor for the raw class: a declared no-argument constructor
     * first, then built-in collection or map choices, and finally a ViewTreeState made from the
     * class.
     */
    public ObjectConstructor createAdapter(TypeToken typeToken) {
        Map map = (Map) this.delegate;
        Type type = typeToken.type;
        if (map.get(type) == null) {
            Class<?> cls = typeToken.rawType;
            if (map.get(cls) == null) {
                // Abstract classes skip the reflective path because they cannot be instantiated.
                boolean isAbstract = Modifier.isAbstract(cls.getModifiers());
                ObjectConstructor delegate = null;
                if (!isAbstract) {
                    try {
                        Constructor<?> constructor = cls.getDeclaredConstructor(new Class[0]);
                        String str = null;
                        try {
                            constructor.setAccessible(true);
                        } catch (Exception e) {
                            StringBuilder sb = new StringBuilder("Failed making constructor '");
                            // The constructor is named as class name, '#', simple name and
                            // parameter simple names; a no-argument constructor of a.b.Foo gives
                            // a.b.Foo#Foo().
                            StringBuilder sb2 = new StringBuilder(constructor.getDeclaringClass().getName());
                            sb2.append('#');
                            sb2.append(constructor.getDeclaringClass().getSimpleName());
                            sb2.append('(');
                            Class<?>[] parameterTypes = constructor.getParameterTypes();
                            for (int i = 0; i < parameterTypes.length; i++) {
                                if (i > 0) {
                                    sb2.append(", ");
                                }
                                sb2.append(parameterTypes[i].getSimpleName());
                            }
                            sb2.append(')');
                            sb.append(sb2.toString());
                            sb.append("' accessible; either change its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: ");
                            sb.append(e.getMessage());
                            str = sb.toString();
                        }
                        // The access failure is not thrown here; its message goes into the
                        // returned object, and a constructor made accessible becomes a kind-17
                        // adapter for construct.
                        if (str != null) {
                            delegate = new androidx.emoji2.text.o_2(2, str);
                        } else {
                            delegate = new MultiplexAdapter(17, constructor);
                        }
                    } catch (NoSuchMethodException ignored) {
                    }
                }
                if (delegate != null) {
                    return delegate;
                }
                // Checks run from the most specific type to the least: a TreeSet matches SortedSet
                // before Set, and a Collection that matches none of these, such as a List, takes
                // the last choice.
                if (Collection.class.isAssignableFrom(cls)) {
                    if (SortedSet.class.isAssignableFrom(cls)) {
                        delegate = new com.google.gson.internal.e_2(3);
                    } else if (EnumSet.class.isAssignableFrom(cls)) {
                        delegate = new EnumConstructor(3, type);
                    } else if (Set.class.isAssignableFrom(cls)) {
                        delegate = new com.google.gson.internal.e_2(4);
                    } else if (Queue.class.isAssignableFrom(cls)) {
                        delegate = new com.google.gson.internal.e_2(5);
                    } else {
                        delegate = new com.google.gson.internal.e_2(6);
                    }
                } else if (Map.class.isAssignableFrom(cls)) {
                    // EnumMap is matched by exact class. ConcurrentNavigableMap is tested before
                    // ConcurrentMap, which it extends, so a ConcurrentSkipListMap takes the first
                    // branch.
                    if (cls == EnumMap.class) {
                        delegate = new EnumConstructor(2, type);
                    } else if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                        delegate = new MapTypeAdapter(28);
                    } else if (ConcurrentMap.class.isAssignableFrom(cls)) {
                        delegate = new MapTypeAdapter(29);
                    } else if (SortedMap.class.isAssignableFrom(cls)) {
                        delegate = new com.google.gson.internal.e_2(0);
                    } else if (!(type instanceof ParameterizedType) || String.class.isAssignableFrom(new TypeToken<>(((ParameterizedType) type).getActualTypeArguments()[0]).rawType)) {
                        delegate = new com.google.gson.internal.e_2(2);
                    } else {
                        delegate = new com.google.gson.internal.e_2(1);
                    }
                }
                if (delegate != null) {
                    return delegate;
                }
                // Classes that match none of the branches above get a ViewTreeState built from the
                // class.
                return new ViewTreeState(cls);
            }
        }
        throw new ClassCastException();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // The collector is wrapped before it is passed upstream. A suspended collection hands
        // COROUTINE_SUSPENDED back so the caller resumes later; any other outcome returns Unit.
        Object collect = ((SharedFlow) this.delegate).collect(new androidx.compose.material3.r_2(2, collector), continuation);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public Store getStore() {
        // Valid only for kind 7, whose constructor creates the Store.
        return (Store) this.delegate;
    }

    @Override
    public LoanDurationUtils get(int position) {
        // The position argument is ignored: kind 24 returns its pager adapter, and every other
        // kind casts the delegate to LoanDurationUtils.
        switch (this.kind) {
            case 24:
                return (OffersPagerAdapter) this.delegate;
            default:
                return (LoanDurationUtils) this.delegate;
        }
    }

    /**
     * Scans only the currently visible items, in order, and returns the index of the first entry
     * whose id matches; it returns null when no visible entry has that id.
     */
    public Integer findCodeById(int id) {
        Object obj = null;
        List list = ((ListState) this.delegate).getLayoutInfo().getVisibleItems();
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object obj2 = list.get(i);
            if (((ItemEntry) obj2).id == id) {
                obj = obj2;
                break;
            }
            i++;
        }
        ItemEntry entry = (ItemEntry) obj;
        if (entry != null) {
            return Integer.valueOf(entry.index);
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the compiler sees no checked throw, and the
        // RuntimeException return type lets callers write throw sneakyThrow(thrown).
        throw (T) thrown;
    }
}
