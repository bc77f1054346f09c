/*
 * Pairs preferences with an Encryptor whose a AES/CBC-encrypts the UTF-8 value under a random
 * 16-byte IV, returning Base64 cipher text and IV.
 */
package a1;

import android.content.SharedPreferences;
import android.util.Pair;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Stand-in for the service SDK's storage: its preferences a and its encryptor b. */
public final class a_2 {

    public final SharedPreferences a;
    public final Encryptor b;

    public a_2(SharedPreferences preferences, Encryptor encryptor) {
        this.a = preferences;
        this.b = encryptor;
    }

    /** Encrypts with AES/CBC under its key: a gives the Base64 cipher text and the Base64 IV. */
    public static final class Encryptor {
        private final byte[] key;

        public Encryptor(byte[] key) {
            this.key = key;
        }

        public Pair<String, String> a(String value) throws IOException, GeneralSecurityException {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));
            Base64.Encoder encoder = Base64.getEncoder();
            return new Pair<>(encoder.encodeToString(encrypted), encoder.encodeToString(iv));
        }
    }
}
