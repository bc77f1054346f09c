/*
 * Robolectric tests of OneDtAuthenticator against stubbed manager, listener, storage and event
 * list: each feeds a value or error, then checks preferences, entity, listener, error flag C and
 * recorded events.
 */
package ignite.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneDtAuthenticatorTest {

    /**
     * Sixteen bytes is a valid AES-128 key length, so encryption succeeds and the test can decrypt
     * what was stored.
     */
    static final byte[] KEY = "0123456789abcdef".getBytes();

    q0.g manager;
    o0.a_2 listener;
    SharedPreferences preferences;
    OneDtAuthenticator authenticator;

    @Before
    public void setUp() {
        // The event list is static and shared by all tests, so it is emptied first, or sizes and
        // get(0) would see earlier events.
        s0.b_2.a.clear();
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("ignite", 0);
        manager = new q0.g();
        listener = new o0.a_2();
        manager.v = listener;
        authenticator = new OneDtAuthenticator(null, manager);
    }

    private void useKey(byte[] key) {
        manager.w = new a1.a_2(preferences, new a1.a_2.Encryptor(key));
    }

    @Test
    public void valueIsStoredEncryptedAndItsEntitySet() throws Exception {
        useKey(KEY);
        authenticator.callback.a("one-dt-value");

        // Expected layout is a two-element JSON array: Base64 cipher text, then Base64 IV, the
        // order Encryptor.a returns them in.
        JSONArray stored = new JSONArray(preferences.getString("odt", null));
        assertEquals(2, stored.length());
        assertNotEquals("one-dt-value", stored.getString(0));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"),
                new IvParameterSpec(Base64.getDecoder().decode(stored.getString(1))));
        assertEquals("one-dt-value", new String(cipher.doFinal(Base64.getDecoder().decode(stored.getString(0)))));
        assertEquals("one-dt-value", manager.y.a);
        assertSame(manager.y, listener.b);
        assertFalse(manager.C.get());
        assertTrue(s0.b_2.a.isEmpty());
    }

    @Test
    public void failedEncryptionIsReportedAndTheEntityStillSet() {
        // Five bytes is no AES key length, so cipher init throws and storing fails, yet the value
        // must still reach the listener.
        useKey(new byte[5]);
        authenticator.a("one-dt-value");
        assertNull(preferences.getString("odt", null));
        assertTrue(s0.b_2.a.get(0).startsWith("ENCRYPTION_EXCEPTION FAILED_STORE_ENCRYPTED_DATA"));
        assertEquals("one-dt-value", listener.b.a);
    }

    @Test
    public void emptyValueAndErrorSetTheErrorFlag() {
        useKey(KEY);
        authenticator.a("");
        assertTrue(manager.C.get());
        assertNull(manager.y);
        assertEquals(1, s0.b_2.a.size());
        assertTrue(s0.b_2.a.get(0).startsWith("RAW_ONE_DT_ERROR"));

        // Reset so the next check proves the error callback sets the flag itself; the count
        // staying 1 shows that path records no event.
        manager.C.set(false);
        authenticator.callback.b("service failed");
        assertTrue(manager.C.get());
        assertEquals(1, s0.b_2.a.size());
    }
}
