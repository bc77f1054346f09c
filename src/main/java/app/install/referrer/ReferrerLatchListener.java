/*
 * Records the Play referrer outcome on the SdkCore. A success stores the details with response
 * code OK; a failure stores null with the failure code. Either way the shared latch is counted
 * down once per call.
 */
package app.install.referrer;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.concurrent.CountDownLatch;

/**
 * Keeps Play's referrer answer on the SdkCore and counts the latch down once for it.
 */
public final class ReferrerLatchListener {

	public final SdkCore target;
	public final CountDownLatch latch;
	public final long requestTime;

	public ReferrerLatchListener(SdkCore target, CountDownLatch latch, long requestTime) {
		this.target = target;
		this.latch = latch;
		this.requestTime = requestTime;
	}

	public void onReferrer(ReferrerDetails details) {
		// Both fields are written before countDown, so the thread waiting on the latch reads them
		// complete.
		target.playReferrer = details;
		target.playResponseCode = InstallReferrerClient.InstallReferrerResponse.OK;
		latch.countDown();
	}

	public void onFailure(int responseCode) {
		// Cleared so that a failure never sits next to details from an earlier answer.
		target.playReferrer = null;
		target.playResponseCode = responseCode;
		latch.countDown();
	}
}
