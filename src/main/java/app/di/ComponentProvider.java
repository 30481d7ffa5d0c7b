/*
 * Builds the objects behind the singleton component's providers. Each instance holds a fixed kind
 * and binding number, and every get call runs the matching case. Binding 0 of kind 0 builds the
 * user repository. It pulls the remote data source (binding 1) and the preferences (binding 2)
 * back through the component's cached providers, so those providers must already be assigned on
 * the component. The view models work the same way and share the repository and data store those
 * providers cache.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import app.data.DataStore;
import app.network.ApiService;
import app.network.CipherInterceptor;
import app.network.HostVerifier;
import app.network.RemoteDataSource;
import app.network.RequestInterceptor;
import app.session.UserRepository;
import app.storage.SecureStringStorage;

import com.google.gson.Gson;

import com.telmefen.imuthootwear.ui.MainActivityViewModel;
import com.telmefen.imuthootwear.ui.home.HomeViewModel;
import com.telmefen.imuthootwear.ui.loan_details.LoanDetailsViewModel;
import com.telmefen.imuthootwear.ui.loan_list.LoanListViewModel;
import com.telmefen.imuthootwear.ui.qrcode.QRCodeViewModel;

import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates one binding of the singleton component: kind 0 selects the
 * scoped data bindings, any other kind the view models.
 */
public final class ComponentProvider implements dagger.internal.Provider {
    public final SingletonComponentImpl component;
    /**
     * For kind 0, bindingId is a case from 0 to 3. For any other kind, it is a case from 0 to 4.
     */
    public final int bindingId;

    public final int kind;

    public ComponentProvider(SingletonComponentImpl component, int bindingId, int kind) {
        this.component = component;
        this.bindingId = bindingId;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (kind == 0) {
            switch (bindingId) {
                case 0: {
                    // Dagger's check throws a NullPointerException here if the application context
                    // was never set.
                    dagger.internal.Preconditions.checkNotNullFromProvides(component.applicationContextModule.app);
                    // This goes through the cached provider, so the client below uses the same
                    // RemoteDataSource, and the same interceptor, as any other user of binding 1.
                    RemoteDataSource remoteDataSource = (RemoteDataSource) component.apiServiceProvider.get();
                    Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
                    // The backend's address: one setting (system property api.base.url), this machine by default.
                    HttpUrl baseUrl = HttpUrl.get(System.getProperty("api.base.url", "http://127.0.0.1:8080/"));
                    List pathSegments = baseUrl.pathSegments();
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        String message = "baseUrl must end in /: " + baseUrl;
                        throw new IllegalArgumentException(message);
                    }
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
                    // The pins hold for TLS connections to the backend's host; a plain http address has none.
                    String host = baseUrl.host();
                    // Eight SHA-256 public-key pins are added for the same host. OkHttp accepts a
                    // certificate chain if any one of them matches.
                    pinnerBuilder.add(host, "sha256/eanrGwZH9nGsHdp9UefswR9iqr9pj3QY15qqXyG038U=");
                    pinnerBuilder.add(host, "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=");
                    pinnerBuilder.add(host, "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4=");
                    pinnerBuilder.add(host, "sha256/vRU+17BDT2iGsXvOi76E7TQMcTLXAqj0+jGPdW7L1vM=");
                    pinnerBuilder.add(host, "sha256/VIBHL5JAe/GJCGl7QRa530+NPqpxcAsABHjlDdTnAcA=");
                    pinnerBuilder.add(host, "sha256/y18xgQdnsR+JclgNc2ylOwhd8p4PzbH1KgmqY5xNJC8=");
                    pinnerBuilder.add(host, "sha256/S4AbJNGvyS57nzJwv8sPMUML8VHSqH1vbiBftdPcErI=");
                    pinnerBuilder.add(host, "sha256/qiYwp7YXsE0KKUureoyqpQFubb5gSDeoOoVxn6tmfrU=");
                    CertificatePinner pinner = pinnerBuilder.build();
                    clientBuilder.certificatePinner(pinner);
                    // Host names are checked by HostVerifier, which gets the same RemoteDataSource
                    // that supplies the second interceptor.
                    clientBuilder.hostnameVerifier(new HostVerifier(remoteDataSource));
                    RequestInterceptor requestInterceptor = new RequestInterceptor(0);
                    List interceptors = clientBuilder.interceptors();
                    // Application interceptors run in the order they were added, so
                    // RequestInterceptor sees each request before the remote data source's
                    // interceptor does.
                    interceptors.add(requestInterceptor);
                    interceptors.add(remoteDataSource.interceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(unit, "unit");
                    // Each phase gets 60 seconds. OkHttp's overall call timeout is left at its
                    // default of none, so a whole call can take longer than 60 seconds.
                    clientBuilder.connectTimeout(60, unit);
                    clientBuilder.writeTimeout(60, unit);
                    clientBuilder.readTimeout(60, unit);
                    OkHttpClient client = clientBuilder.build();
                    Gson gson = new Gson();
                    Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson)).build();
                    // Retrofit can only build proxies for interfaces, so a class here fails before
                    // create is reached.
                    if (!ApiService.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // Reject generic API interfaces, including inherited ones.
                    ArrayDeque deque = new ArrayDeque<>(1);
                    deque.add(ApiService.class);
                    // This is a breadth-first walk: each interface's superinterfaces are queued
                    // after it, so a type parameter anywhere in the hierarchy is found. The
                    // message names the offending interface and, when that interface is inherited,
                    // ApiService too.
                    while (!deque.isEmpty()) {
                        Class candidate = (Class) deque.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                            builder.append(candidate.getName());
                            if (candidate != ApiService.class) {
                                builder.append(" which is an interface of ");
                                builder.append(ApiService.class.getName());
                            }
                            String message = builder.toString();
                            throw new IllegalArgumentException(message);
                        }
                        Collections.addAll(deque, candidate.getInterfaces());
                    }
                    // The proxy's methods become HTTP calls through the pinned client and the Gson
                    // converter built above.
                    ApiService apiService = retrofit.create(ApiService.class);
                    dagger.internal.Preconditions.checkNotNullFromProvides(apiService);
                    SharedPreferences preferences = (SharedPreferences) component.preferencesProvider.get();
                    dagger.internal.Preconditions.checkNotNullFromProvides(component.applicationContextModule.app);
                    // The holder is created before the try block. That way the storage below is
                    // still built, with whatever the holder holds, if key store setup throws.
                    CryptoHolder keyHolder = new CryptoHolder(10, false);
                    try {
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        Intrinsics.checkNotNullExpressionValue(keyStore, "getInstance(...)");
                        keyHolder.value = keyStore;
                        // Loading with a null parameter initialises the AndroidKeyStore provider,
                        // which needs no file or password.
                        keyStore.load(null);
                        KeyStore loadedStore = (KeyStore) keyHolder.value;
                        // The holder is read back after loading, and an empty holder throws before
                        // the alias lookup.
                        if (loadedStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("keyStore");
                            throw null;
                        }
                        // Create the AES key on first use.
                        if (!loadedStore.containsAlias("iMuthoot")) {
                            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                            Intrinsics.checkNotNullExpressionValue(generator, "getInstance(...)");
                            // Purpose 3 is encrypt plus decrypt (1 | 2). The AES key uses GCM
                            // without padding and stays inside the key store, so later runs find
                            // the alias and skip this block.
                            generator.init(new KeyGenParameterSpec.Builder("iMuthoot", 3).setBlockModes("GCM")
                                    .setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(false)
                                    .build());
                            generator.generateKey();
                        }
                    } catch (Exception e) {}
                    SecureStringStorage prefHelper = new SecureStringStorage(preferences, keyHolder);
                    // The repository gets the API proxy and a string storage built over the
                    // preferences from binding 2.
                    return new UserRepository(apiService, prefHelper);
                }
                case 1: {
                    // The holder carries the IV parameters into CipherInterceptor.
                    CryptoHolder ivHolder = new CryptoHolder(9, false);
                    String items = "QXg3QldKbm9zOXIwWkhZSA==";

                    // Strip the "%20&" separators before decoding.
                    if (StringsKt.contains(items, "%20&", false)) {
                        Pattern pattern = Pattern.compile("%20&");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                        Matcher matcher = pattern.matcher(items);
                        Collection list;
                        // find is called once to test for a first match, and the loop then
                        // collects the text between matches. For example, "a%20&b%20&c" yields [a,
                        // b, c] and joins to "abc".
                        if (!matcher.find()) {
                            list = CollectionsKt.listOf(items.toString());
                        } else {
                            ArrayList arrayList = new ArrayList(10);
                            int i = 0;
                            do {
                                arrayList.add(items.subSequence(i, matcher.start()).toString());
                                i = matcher.end();
                            } while (matcher.find());
                            arrayList.add(items.subSequence(i, items.length()).toString());
                            list = arrayList;
                        }
                        StringBuilder sb = new StringBuilder();
                        for (String str : (String[]) list.toArray(new String[0])) {
                            sb.append(str);
                        }
                        items = sb.toString();
                        Intrinsics.checkNotNullExpressionValue(items, "toString(...)");
                    }
                    Charset charset = Charsets.UTF_8;
                    byte[] bytes = items.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    // Flag 2 is Base64.NO_WRAP. The decoded bytes become the initialization
                    // vector.
                    byte[] decoded = Base64.decode(bytes, 2);
                    ivHolder.value = new IvParameterSpec(decoded);
                    CipherInterceptor cipherInterceptor = new CipherInterceptor(ivHolder);
                    // The RemoteDataSource keeps the cipher interceptor, and binding 0 reads its
                    // interceptor field when building the HTTP client.
                    return new RemoteDataSource(cipherInterceptor);
                }
                case 2: {
                    Context app = component.applicationContextModule.app;
                    dagger.internal.Preconditions.checkNotNullFromProvides(app);
                    // MODE_PRIVATE limits the preferences file to this app's own user id.
                    SharedPreferences preferences = app.getSharedPreferences("imuthoot_wear_pref", Context.MODE_PRIVATE);
                    dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
                    return preferences;
                }
                case 3: {
                    return new DataStore();
                }
                // Only 0 to 3 are wired for kind 0, so any other number means the component was
                // set up wrongly.
                default:
                    throw new AssertionError(bindingId);
            }
        }

        // Nothing here caches the view model, so each call returns a new one. The repository and
        // data store come from the component's cached providers and are shared.
        switch (bindingId) {
            case 0:
                return new HomeViewModel((UserRepository) component.repositoryProvider.get());
            case 1:
                return new LoanDetailsViewModel((UserRepository) component.repositoryProvider.get());
            case 2:
                return new LoanListViewModel((UserRepository) component.repositoryProvider.get());
            case 3:
                return new MainActivityViewModel((UserRepository) component.repositoryProvider.get(),
                        (DataStore) component.dataStoreProvider.get());
            case 4:
                // The QR code view model takes no dependencies.
                return new QRCodeViewModel();
            default:
                throw new AssertionError(bindingId);
        }
    }
}
