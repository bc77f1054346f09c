/*
 * Thin wrappers: TextUtils.isEmpty, which is true for null or zero-length text, and error logging
 * under the SdkCore tag.
 */
package app.install.referrer;

import android.text.TextUtils;
import android.util.Log;

public final class SdkUtils {

	public static boolean isEmpty(String value) {
		return TextUtils.isEmpty(value);
	}

	public static void logError(Throwable t) {
		Log.e("SdkCore", "error", t);
	}
}
