/*
 * Pairs two SdkCore references as a referrer source listener, declaring no methods of its own.
 */
package app.install.referrer;

public final class ReferrerCallbackPair implements ReferrerSource.Listener {

	public final SdkCore first;
	public final SdkCore second;

	public ReferrerCallbackPair(SdkCore first, SdkCore second) {
		this.first = first;
		this.second = second;
	}

}
