/*
 * Returns the referrer and two timestamps, in seconds, given at construction.
 */
package com.samsung.android.sdk.sinstallreferrer.api;

/** Stand-in for the device's install referrer details. */
public class ReferrerDetails {

    private final String referrer;
    private final long clickSeconds;
    private final long installBeginSeconds;

    public ReferrerDetails(String referrer, long clickSeconds, long installBeginSeconds) {
        this.referrer = referrer;
        this.clickSeconds = clickSeconds;
        this.installBeginSeconds = installBeginSeconds;
    }

    public String getInstallReferrer() {
        return referrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return clickSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginSeconds;
    }
}
