/*
 * Holds the context whose shared preferences ConfigSaveTask writes the config into.
 */
package app.install.referrer;

import android.content.Context;

/**
 * Owns the SDK's config; its context holds the preferences the config is saved in.
 */
public final class ConfigManager {

	public final Context context;

	public ConfigManager(Context context) {
		this.context = context;
	}
}
