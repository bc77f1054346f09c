/*
 * Serializes a config with Gson into a JSONObject and saves its text in private preferences. The
 * save is committed synchronously before the outcome is reported to an optional callback.
 */
package app.install.referrer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Serializes config to JSON and stores it under "config_manager_config" in private preferences.
 */
public final class ConfigSaveTask implements Runnable {

	public final ConfigData config;
	public final ConfigManager host;
	public final ConfigLoader.Callback callback;

	@Override
	public final void run() {

		try {

			SharedPreferences.Editor editor =
				host.context
					.getSharedPreferences("singular-pref-config-manager", Context.MODE_PRIVATE)
					.edit();
			JSONObject object;

			{
				Gson gson = new Gson();
				try {
					object = new JSONObject(gson.toJson(config));
				} catch (Throwable t) {
					// Fall back to an empty object when the config cannot be serialized
					SdkUtils.logError(t);
					object = new JSONObject();
				}
			}

			editor.putString("config_manager_config", object.toString());
			// commit writes synchronously, so the stored value exists before onSuccess runs.
			editor.commit();

			if (callback != null) {
				callback.onSuccess(config);
			}
		} catch (Throwable t) {
			// Reached when the preferences or the callback fail; if onSuccess throws, onFailure is
			// also called.
			SdkUtils.logError(t);

			if (callback != null) {
				callback.onFailure();
			}
		}
	}

	public ConfigSaveTask(ConfigManager host, ConfigData config) {
		this.host = host;
		this.config = config;
		// No callback is set here, so a task built this way reports nothing.
		this.callback = null;
	}

}
