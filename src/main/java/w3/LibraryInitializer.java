/*
 * start calls onStarted at once, on the caller's thread, which sets the SdkCore's started flag.
 */
package w3;

import android.content.Context;

import app.install.referrer.ReferrerStateCallback;

/**
 * Starts the referrer library before the sources are asked, and tells the callback.
 */
public final class LibraryInitializer {

	public static void start(Context context, ReferrerStateCallback callback) {
		callback.onStarted();
	}
}
