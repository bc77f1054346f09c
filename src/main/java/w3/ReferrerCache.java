package w3;

/**
 * Made before the Play referrer is asked; it keeps nothing of its own, as the results are kept
 * on SdkCore.
 */
public final class ReferrerCache {
}
