/*
 * Receives a value or an error message.
 */
package v0;

/** Stand-in for the service SDK's one-dt result callback. */
public interface a_2 {

    void a(String oneDt);

    void b(String errorMessage);
}
