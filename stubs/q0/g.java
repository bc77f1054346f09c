/*
 * Bare fields with no behaviour.
 */
package q0;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the service SDK's manager: its error flag C, listener v, storage w and one-dt entity y. */
public final class g {

    public final AtomicBoolean C = new AtomicBoolean();
    public Object v;
    public a1.a_2 w;
    public o0.b_2 y;
}
