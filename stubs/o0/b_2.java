/*
 * Holds only the value a it was built from.
 */
package o0;

/** Stand-in for the service SDK's one-dt entity: the value it was made from. */
public final class b_2 {

    public final String a;

    public b_2(String oneDt) {
        this.a = oneDt;
    }
}
