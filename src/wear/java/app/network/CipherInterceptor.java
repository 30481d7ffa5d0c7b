package app.network;

import app.di.CryptoHolder;

import errors.ApiException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Encrypts each request body with a fresh AES key (AES-CBC with the cipher's IV, Base64 text) and sends the key in
 * the {@code key} header; a successful answer comes back encrypted with the same key and is decrypted here.
 */
public final class CipherInterceptor implements Interceptor {
    public static final String KEY_HEADER = "key";
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final CryptoHolder cipher;

    public CipherInterceptor(CryptoHolder cipher) {
        this.cipher = cipher;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body == null) {
            return chain.proceed(request);
        }
        String key;
        try {
            key = CryptoHolder.generateAesKey();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        Buffer plain = new Buffer();
        body.writeTo(plain);
        Request encrypted = request.newBuilder()
                .header(KEY_HEADER, key)
                .method(request.method(), RequestBody.create(cipher.encryptAes(plain.readUtf8(), key), TEXT))
                .build();
        Response response = chain.proceed(encrypted);
        if (!response.isSuccessful()) {
            return response;
        }
        String json;
        try {
            json = cipher.decryptAes(response.body().bytes(), key);
        } catch (Exception e) {
            throw new ApiException("The answer does not decrypt with the request's key", e);
        }
        return response.newBuilder().body(okhttp3.ResponseBody.create(json, JSON)).build();
    }
}
