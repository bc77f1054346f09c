/*
 * c wraps the value in a new o0.b_2 entity.
 */
package f;

import o0.b_2;

/** Stand-in for the service SDK's entity factory: c makes the one-dt entity of a value. */
public final class a_2 {

    public static b_2 c(String oneDt) {
        return new b_2(oneDt);
    }
}
