/*
 * Receives the setup result code and a disconnect notice.
 */
package com.samsung.android.sdk.sinstallreferrer.api;

/** Stand-in for the device's install referrer service listener. */
public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
