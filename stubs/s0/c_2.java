/*
 * Holds a single error code.
 */
package s0;

/** Stand-in for the service SDK's error codes. */
public enum c_2 {
    FAILED_STORE_ENCRYPTED_DATA
}
