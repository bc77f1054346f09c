/*
 * Bridges the Play referrer client's connection callbacks to a ReferrerLatchListener. Both the
 * setup and the disconnect callbacks go through deliver. Its synchronized flag lets only the first
 * outcome through, so the latch is counted down once per listener even when a disconnect follows
 * setup.
 */
package w3;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.install.referrer.ReferrerLatchListener;

/**
 * Hears Play's referrer service: on OK asks the client for the details, hands the result or the
 * failure to the latch listener once, and ends the connection.
 */
public final class PlayReferrerStateListener implements InstallReferrerStateListener {

	public final InstallReferrerClient client;
	public final ReferrerLatchListener listener;
	public final Context context;
	private boolean delivered;

	public PlayReferrerStateListener(InstallReferrerClient client, ReferrerLatchListener listener, Context context) {
		this.client = client;
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void onInstallReferrerSetupFinished(int responseCode) {
		// Only OK reads the details; any other setup code is passed on as the failure code.
		if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
			try {
				// Any exception from getInstallReferrer is reported as SERVICE_UNAVAILABLE instead
				// of leaving the callback.
				deliver(client.getInstallReferrer(), responseCode);
			} catch (Exception e) {
				deliver(null, InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE);
			}
		} else {
			deliver(null, responseCode);
		}
		// Ends the connection after every setup outcome, failures included; the disconnect
		// callback does not call it.
		client.endConnection();
	}

	@Override
	public void onInstallReferrerServiceDisconnected() {
		deliver(null, InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED);
	}

	/**
	 * Checks and sets the flag under one lock, so two callers can't both get through.
	 */
	private synchronized void deliver(ReferrerDetails details, int responseCode) {
		// Example: OK and then a disconnect. The first call delivers and the disconnect returns
		// here, so the latch drops by one, not two.
		if (delivered) {
			return;
		}
		delivered = true;
		if (details != null) {
			listener.onReferrer(details);
		} else {
			listener.onFailure(responseCode);
		}
	}
}
