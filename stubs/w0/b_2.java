/*
 * Formats args into the text and logs it under tag Ignite.
 */
package w0;

import android.util.Log;

/** Stand-in for the service SDK's log: a is debug, b is error. */
public final class b_2 {

    public static void a(String format, Object... args) {
        Log.d("Ignite", String.format(format, args));
    }

    public static void b(String format, Object... args) {
        Log.e("Ignite", String.format(format, args));
    }
}
