/*
 * Supplies Glide with an OkHttpUrlLoader.Factory. registerComponents takes an OkHttpClient from
 * OkHttpClientProvider and wraps it in the factory. It then passes the factory, with
 * GlideUrl.class and InputStream.class, to the registry's r method. applyOptions only defers to
 * the superclass.
 */
package in.lantalor.genericnbfsapp.data.glide;

import android.content.Context;

import e.d.a.Glide;
import e.d.a.GlideBuilder;
import e.d.a.Registry;
import e.d.a.o.p.GlideUrl;
import e.d.a.q.AppGlideModule;

import app.data.remote.network.glide.OkHttpClientProvider;
import app.data.remote.network.glide.OkHttpUrlLoader;

import java.io.InputStream;

import n.OkHttpClient;

public class UnsafeOkHttpGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient unsafeOkHttpClient = OkHttpClientProvider.get();
        registry.r(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(unsafeOkHttpClient));
    }
}
