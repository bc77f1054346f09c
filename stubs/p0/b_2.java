/*
 * Passes a and b straight to field a.
 */
package p0;

/** Stand-in for the service SDK's one-dt service callback: forwards the service's results to the authenticator. */
public final class b_2 {

    public final v0.a_2 a;

    public b_2(v0.a_2 authenticator) {
        this.a = authenticator;
    }

    public void a(String oneDt) {
        a.a(oneDt);
    }

    public void b(String errorMessage) {
        a.b(errorMessage);
    }
}
