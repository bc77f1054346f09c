/*
 * Sets the SdkCore's referrerLibraryStarted flag when told the library started; nothing here ever
 * clears it.
 */
package app.install.referrer;

/**
 * Told by LibraryInitializer when the referrer library has started for an SdkCore.
 */
public final class ReferrerStateCallback {

	public final SdkCore target;

	public ReferrerStateCallback(SdkCore target) {
		this.target = target;
	}

	public void onStarted() {
		target.referrerLibraryStarted = true;
	}
}
