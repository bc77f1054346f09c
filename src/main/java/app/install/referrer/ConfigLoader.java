/*
 * Declares only the callback that is told the outcome of a config save.
 */
package app.install.referrer;

/**
 * Loads and saves the SDK's config.
 */
public interface ConfigLoader {

	/** Told whether the config was saved. */
	interface Callback {
		void onSuccess(ConfigData config);

		void onFailure();
	}
}
