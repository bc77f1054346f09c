/*
 * Wraps a map of config values keyed by name, kept as the very map passed in.
 */
package app.install.referrer;

import java.util.Map;

/**
 * The SDK's config values, saved as JSON by ConfigSaveTask.
 */
public final class ConfigData {

	public final Map<String, Object> values;

	public ConfigData(Map<String, Object> values) {
		this.values = values;
	}
}
