/*
 * Guards a LatchCountdownCallback so that only the first result, null included, reaches it. Later
 * calls return without touching the latch.
 */
package w3;

import java.util.Map;

import app.install.referrer.LatchCountdownCallback;

/**
 * Hands the Samsung referrer result on once; later results are dropped.
 */
public final class ReferrerResultSink {

	public final LatchCountdownCallback callback;
	private boolean delivered;

	public ReferrerResultSink(LatchCountdownCallback callback) {
		this.callback = callback;
	}

	/**
	 * Synchronized so that the test and the set of the flag can't interleave between two callers.
	 */
	public synchronized void deliver(Map result) {
		if (!delivered) {
			delivered = true;
			callback.onResult(result);
		}
	}
}
