package app.di;

import D2.A_2;
import D2.C_2;
import D2.s_2;
import D2.t_2;
import D2.w_2;
import D2.z_2;

import S2.N_2;
import S2.T_2;
import S2.j_2;
import S2.o_2;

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
import app.prefs.PrefHelper;
import app.session.UserRepository;

import com.telmefen.imuthootwear.ui.MainActivityViewModel;
import com.telmefen.imuthootwear.ui.home.HomeViewModel;
import com.telmefen.imuthootwear.ui.loan_details.LoanDetailsViewModel;
import com.telmefen.imuthootwear.ui.loan_list.LoanListViewModel;
import com.telmefen.imuthootwear.ui.qrcode.QRCodeViewModel;

import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

import s2.l_2;

/**
 * Creates one binding of the singleton component: kind 0 selects the
 * scoped data bindings, any other kind the view models.
 */
public final class ComponentProvider implements W1.a_2 {
    public final SingletonComponentImpl component;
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
                    m2.a_2.t(component.applicationContextModule.app);
                    RemoteDataSource remoteDataSource = (RemoteDataSource) component.apiServiceProvider.get();
                    k2.i_2.f(remoteDataSource, "remoteDataSource");
                    N_2 platform = N_2.b;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    s_2 urlBuilder = new s_2(0);
                    urlBuilder.d(null, "https://api.example");
                    t_2 baseUrl = urlBuilder.a();
                    ArrayList pathSegments = baseUrl.g;
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        String message = "baseUrl must end in /: " + baseUrl;
                        throw new IllegalArgumentException(message);
                    }
                    z_2 clientBuilder = new z_2();
                    D2.e_2 pinnerBuilder = new D2.e_2(0);
                    pinnerBuilder.b("sha256/eanrGwZH9nGsHdp9UefswR9iqr9pj3QY15qqXyG038U=");
                    pinnerBuilder.b("sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=");
                    pinnerBuilder.b("sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4=");
                    pinnerBuilder.b("sha256/vRU+17BDT2iGsXvOi76E7TQMcTLXAqj0+jGPdW7L1vM=");
                    pinnerBuilder.b("sha256/VIBHL5JAe/GJCGl7QRa530+NPqpxcAsABHjlDdTnAcA=");
                    pinnerBuilder.b("sha256/y18xgQdnsR+JclgNc2ylOwhd8p4PzbH1KgmqY5xNJC8=");
                    pinnerBuilder.b("sha256/S4AbJNGvyS57nzJwv8sPMUML8VHSqH1vbiBftdPcErI=");
                    pinnerBuilder.b("sha256/qiYwp7YXsE0KKUureoyqpQFubb5gSDeoOoVxn6tmfrU=");
                    D2.h_2 pinner = new D2.h_2(Y1.l_2.Q0(pinnerBuilder.d), null);
                    pinner.equals(clientBuilder.q);
                    clientBuilder.q = pinner;
                    clientBuilder.p = new HostVerifier(remoteDataSource);
                    RequestInterceptor requestInterceptor = new RequestInterceptor(0);
                    ArrayList interceptors = clientBuilder.c;
                    interceptors.add(requestInterceptor);
                    interceptors.add(remoteDataSource.interceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    k2.i_2.f(unit, "unit");
                    clientBuilder.r = E2.b_2.b(unit);
                    clientBuilder.t = E2.b_2.b(unit);
                    clientBuilder.s = E2.b_2.b(unit);
                    A_2 client = new A_2(clientBuilder);
                    com.google.gson.a_2 gson = new com.google.gson.a_2();
                    converterFactories.add(new T2.a_2(gson));
                    Executor executor = platform.a();
                    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                    o_2 defaultAdapterFactory = new o_2(executor);
                    adapterFactories.addAll(Arrays.asList(new S2.d_2[]{j_2.a, defaultAdapterFactory}));
                    int converterCount = converterFactories.size() + 2;
                    ArrayList converters = new ArrayList<>(converterCount);
                    S2.b_2 builtInConverters = new S2.b_2();
                    builtInConverters.a = true;
                    converters.add(builtInConverters);
                    converters.addAll(converterFactories);
                    converters.addAll(Collections.singletonList(S2.z_2.a));
                    List unmodifiableConverters = Collections.unmodifiableList(converters);
                    List unmodifiableAdapters = Collections.unmodifiableList(adapterFactories);
                    C_2 retrofit = new C_2(client, baseUrl, unmodifiableConverters, unmodifiableAdapters);
                    if (!ApiService.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // Reject generic API interfaces, including inherited ones.
                    ArrayDeque deque = new ArrayDeque<>(1);
                    deque.add(ApiService.class);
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
                    ApiService apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                            new Class[]{ApiService.class}, new T_2(retrofit));
                    m2.a_2.t(apiService);
                    SharedPreferences preferences = (SharedPreferences) component.preferencesProvider.get();
                    m2.a_2.t(component.applicationContextModule.app);
                    CryptoHolder keyHolder = new CryptoHolder(10, false);
                    try {
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        k2.i_2.e(keyStore, "getInstance(...)");
                        keyHolder.value = keyStore;
                        keyStore.load(null);
                        KeyStore loadedStore = (KeyStore) keyHolder.value;
                        if (loadedStore == null) {
                            k2.i_2.k("keyStore");
                            throw null;
                        }
                        // Create the AES key on first use.
                        if (!loadedStore.containsAlias("iMuthoot")) {
                            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                            k2.i_2.e(generator, "getInstance(...)");
                            generator.init(new KeyGenParameterSpec.Builder("iMuthoot", 3).setBlockModes("GCM")
                                    .setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(false)
                                    .build());
                            generator.generateKey();
                        }
                    } catch (Exception e) {}
                    PrefHelper prefHelper = new PrefHelper(preferences, keyHolder);
                    return new UserRepository(apiService, prefHelper);
                }
                case 1: {
                    CryptoHolder ivHolder = new CryptoHolder(9, false);
                    String items = "QXg3QldKbm9zOXIwWkhZSA==";

                    // Strip the "%20&" separators before decoding.
                    if (l_2.m(items, "%20&")) {
                        Pattern pattern = Pattern.compile("%20&");
                        k2.i_2.e(pattern, "compile(...)");
                        l_2.B(0);
                        Matcher matcher = pattern.matcher(items);
                        Collection list;
                        if (!matcher.find()) {
                            list = L2.d_2.J(items.toString());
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
                        k2.i_2.e(items, "toString(...)");
                    }
                    Charset charset = s2.a_2.a;
                    byte[] bytes = items.getBytes(charset);
                    k2.i_2.e(bytes, "getBytes(...)");
                    byte[] decoded = Base64.decode(bytes, 2);
                    ivHolder.value = new IvParameterSpec(decoded);
                    w_2 cipher = new w_2(ivHolder);
                    CipherInterceptor cipherInterceptor = new CipherInterceptor(cipher);
                    return new RemoteDataSource(cipherInterceptor);
                }
                case 2: {
                    Context app = component.applicationContextModule.app;
                    m2.a_2.t(app);
                    SharedPreferences preferences = app.getSharedPreferences("imuthoot_wear_pref", Context.MODE_PRIVATE);
                    m2.a_2.t(preferences);
                    return preferences;
                }
                case 3: {
                    DataStore dataStore = new DataStore();
                    Charset charset = s2.a_2.a;
                    return dataStore;
                }
                default:
                    throw new AssertionError(bindingId);
            }
        }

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
                return new QRCodeViewModel();
            default:
                throw new AssertionError(bindingId);
        }
    }
}
