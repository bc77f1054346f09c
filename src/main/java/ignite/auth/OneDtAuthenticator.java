/*
 * Receives the outcome of a one dt request and records it on the g manager. For a non-empty value,
 * a hands it to the storage's b.a, whose crypto failures are reported as ENCRYPTION_EXCEPTION, and
 * saves the returned pair under the odt preference key. a then builds an entity from the plain
 * value, keeps it on the manager, and gives it to the manager's o0.a_2 listener when v is set. An
 * empty value in a, and any error passed to b, both set the manager's C flag and write messages
 * through w0.b_2. A null manager makes both methods do nothing.
 */
package ignite.auth;

import android.text.TextUtils;
import android.util.Pair;

import c6.f_2;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;

import p0.b_2;

import q0.g;

import s0.c_2;
import s0.d_2;

public final class OneDtAuthenticator implements v0.a_2 {

    public g manager;
    public b_2 callback;
    public IIgniteServiceAPI service;

    public OneDtAuthenticator(IIgniteServiceAPI service, g manager) {
        this.manager = manager;
        // The b_2 callback is built with this authenticator, so it holds a reference back to it.
        callback = new b_2(this);
        this.service = service;
    }

    @Override
    public final void a(String oneDt) {
        if (manager != null) {
            // TextUtils.isEmpty treats null and the empty string alike, so both take the error
            // branch.
            if (TextUtils.isEmpty(oneDt)) {
                w0.b_2.a("%s : on one dt error", "OneDTAuthenticator");
                manager.C.set(true);

                // The IgniteManager message is written only when the manager has a v, but the C
                // flag above is set either way.
                if (manager.v != null) {
                    w0.b_2.b("%s : on one dt error : %s", "IgniteManager", "One DT is empty");
                }
                s0.b_2.b(d_2.RAW_ONE_DT_ERROR, "error_code", "received empty one dt from the service");
            } else {
                // store the encrypted one dt as a [first, second] json array
                a1.a_2 storage = manager.w;
                d_2 event = d_2.ENCRYPTION_EXCEPTION;
                try {
                    // Failures here are reported and swallowed, so the entity below is still built
                    // from the plain value even when nothing was saved.
                    Pair pair = storage.b.a(oneDt);
                    JSONArray array = new JSONArray();
                    array.put(pair.first).put(pair.second);
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background, without reporting a failure.
                    storage.a.edit().putString("odt", array.toString()).apply();
                } catch (IOException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
                    s0.b_2.b(event, f_2.m(e, c_2.FAILED_STORE_ENCRYPTED_DATA));
                } catch (Exception e) {
                    s0.b_2.b(event, f_2.m(e, c_2.FAILED_STORE_ENCRYPTED_DATA));
                }
                // The entity goes both into the manager's y field and into this local.
                o0.b_2 entity = manager.y = f.a_2.c(oneDt);
                if (manager.v != null) {
                    // v is cast to o0.a_2, so a v of any other type throws ClassCastException
                    // here.
                    o0.a_2 listener = (o0.a_2) manager.v;
                    w0.b_2.a("%s : setting one dt entity", "IgniteManager");
                    listener.b = entity;
                }
            }
        }
    }

    @Override
    public final void b(String errorMessage) {

        if (manager != null) {
            w0.b_2.a("%s : on one dt error", "OneDTAuthenticator");

            manager.C.set(true);

            if (manager.v != null) {
                // errorMessage appears only in this message, which is written only when manager.v
                // is set.
                w0.b_2.b("%s : on one dt error : %s", "IgniteManager", errorMessage);
            }

        }
    }
}
