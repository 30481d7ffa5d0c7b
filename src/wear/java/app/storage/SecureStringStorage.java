package app.storage;

import android.content.SharedPreferences;

import app.di.CryptoHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * The watch app's preferences with the key store that encrypts what is saved in them; split out of the R8-merged
 * ViewTreeState (its kind 0).
 */
public final class SecureStringStorage {
    public final SharedPreferences state;
    public final CryptoHolder crypto;

    public SecureStringStorage(SharedPreferences sharedPreferences, CryptoHolder multiplexAdapter) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        this.state = sharedPreferences;
        this.crypto = multiplexAdapter;
    }
}
