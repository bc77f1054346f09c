/*
 * Stores a referrer result map on the SdkCore and then releases one count of the shared latch.
 */
package app.install.referrer;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Keeps the Samsung referrer (null when there is none) on the SdkCore and counts the latch down
 * once for it.
 */
public final class LatchCountdownCallback {

	public final SdkCore target;
	public final CountDownLatch latch;

	public LatchCountdownCallback(SdkCore target, CountDownLatch latch) {
		this.target = target;
		this.latch = latch;
	}

	public void onResult(Map result) {
		// Set before countDown, so a thread released from await on the latch sees this value.
		target.samsungReferrer = result;
		latch.countDown();
	}
}
