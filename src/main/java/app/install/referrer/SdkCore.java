/*
 * Holds the shared state of referrer collection. Every constructor call makes the new object the
 * static live instance, and listeners write each source's result into its public fields.
 * onReferrersCollected stamps completion on whichever instance is live when it runs, not on a
 * particular object.
 */
package app.install.referrer;

import android.content.Context;

import com.android.installreferrer.api.ReferrerDetails;

import java.util.Map;

/**
 * The SDK's state: its context and settings, and where each install referrer source's result is
 * kept. The last one made is the live instance.
 */
public class SdkCore {

	public static SdkCore instance;

	public final Context context;
	/** The app's Facebook app id, the path under which its install referrer provider answers. */
	public final String facebookAppId;
	public boolean referrerEnabled = true;

	public Map facebookReferrer;
	public ReferrerDetails playReferrer;
	/** Play's answer to the referrer request: its response code, or -1 before it answered. */
	public int playResponseCode = -1;
	public Map samsungReferrer;
	public boolean referrerLibraryStarted;

	public boolean referrersCollected;
	public long referrerCollectionMillis;

	public SdkCore(Context context, String facebookAppId) {
		this.context = context;
		this.facebookAppId = facebookAppId;
		// Assigned in the constructor, so a newer SdkCore replaces the older one as the target of
		// onReferrersCollected.
		instance = this;
	}

	/** Records on the live instance that collection finished and how long it took. */
	public static void onReferrersCollected(long startTime) {
		// Read once into a local, so the null check and the two writes act on the same object.
		SdkCore core = instance;
		if (core != null) {
			// For example, start 1000 and now 1450 gives 450 ms.
			core.referrerCollectionMillis = System.currentTimeMillis() - startTime;
			core.referrersCollected = true;
		}
	}
}
