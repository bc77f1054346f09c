/*
 * Holds two event names.
 */
package s0;

/** Stand-in for the service SDK's event names. */
public enum d_2 {
    RAW_ONE_DT_ERROR,
    ENCRYPTION_EXCEPTION
}
