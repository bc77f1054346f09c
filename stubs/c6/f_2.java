/*
 * m gives the code, a colon and a space, then the exception's text.
 */
package c6;

import s0.c_2;

/** Stand-in for a bundled utility class: an error's report text. */
public final class f_2 {

    public static String m(Exception e, c_2 code) {
        return code + ": " + e;
    }
}
