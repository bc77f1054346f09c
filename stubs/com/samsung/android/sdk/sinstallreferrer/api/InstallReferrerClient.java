/*
 * startConnection calls back at once with 1 while the static referrer is null, otherwise 0.
 */
package com.samsung.android.sdk.sinstallreferrer.api;

import android.content.Context;

/**
 * Stand-in for the device's install referrer service client: it answers unavailable (1) unless a
 * test has given it a referrer, then OK (0) with that referrer.
 */
public class InstallReferrerClient {

    public static ReferrerDetails referrer;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(referrer == null ? 1 : 0);
    }

    public ReferrerDetails getInstallReferrer() {
        return referrer;
    }

    public void endConnection() {
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
