/*
 * A bare holder whose b is set from outside.
 */
package o0;

/** Stand-in for the service SDK's manager listener: it holds the one-dt entity b. */
public final class a_2 {

    public b_2 b;
}
