package c6;

import android.net.Uri;

import s0.c_2;

/** Stand-in for a bundled utility class: the media-store uri check and an error's report text. */
public final class f_2 {

    public static boolean Q(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static String m(Exception e, c_2 code) {
        return code + ": " + e;
    }
}
