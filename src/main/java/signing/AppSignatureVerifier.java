package signing;

import android.content.Context;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity-scoped helper of the integrity gate: the context whose package's signing certificates
 * BaseActivity checks, and the hash form it compares (SHA-256 of each certificate, Base64 without
 * line breaks).
 */
public final class AppSignatureVerifier {
    public final Context context;

    public AppSignatureVerifier(Context context) {
        this.context = context;
    }

    public static List<String> getSignatureHashes(Signature[] signatures) {
        List<String> hashes = new ArrayList<>();
        if (signatures == null) {
            return hashes;
        }
        try {
            for (Signature signature : signatures) {
                if (signature != null) {
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                    hashes.add(Base64.encodeToString(digest, Base64.NO_WRAP));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return hashes;
    }
}
