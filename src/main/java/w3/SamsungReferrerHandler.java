/*
 * Serves as the InvocationHandler of a listener proxy and tells calls apart by method name alone.
 * Every outcome goes through the ReferrerResultSink, whose first-only rule drops a disconnect that
 * comes after setup. referrerClient must be set before setup finishes, because endConnection is
 * called on it outside any try.
 */
package w3;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;

import app.install.referrer.ReflectionUtils;

/**
 * Behind the Samsung referrer listener proxy: on setup OK (0) reads the details through
 * referrerClient and delivers them, otherwise delivers null; then ends the connection.
 */
public final class SamsungReferrerHandler implements InvocationHandler {

	public final Context context;
	public final ReferrerResultSink sink;
	public Object referrerClient;

	public SamsungReferrerHandler(Context context, ReferrerResultSink sink) {
		this.context = context;
		this.sink = sink;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		if ("onInstallReferrerSetupFinished".equals(method.getName())) {
			HashMap result = null;
			// equals on the boxed 0 counts a null or non-Integer first argument as not OK, so null
			// is delivered.
			if (Integer.valueOf(0).equals(args[0])) {
				try {
					// Null types here mean a method with no parameters.
					Object details = ReflectionUtils.invokeMethod(referrerClient, "getInstallReferrer", new Object[0], null);
					// The map is created only after the details object is obtained; a failure
					// before this point leaves result null.
					result = new HashMap();
					result.put("samsung_install_referrer", ReflectionUtils.invokeMethod(details, "getInstallReferrer", new Object[0], null));
					result.put("samsung_click_timestamp", ReflectionUtils.invokeMethod(details, "getReferrerClickTimestampSeconds", new Object[0], null));
					result.put("samsung_install_begin", ReflectionUtils.invokeMethod(details, "getInstallBeginTimestampSeconds", new Object[0], null));
				} catch (Exception e) {
					// A failure while reading any getter drops the whole map, so a partial result
					// is never delivered.
					result = null;
				}
			}
			sink.deliver(result);
			// Runs after the delivery on OK and failure alike; an exception here is not caught.
			ReflectionUtils.invokeMethod(referrerClient, "endConnection", new Object[0], null);
		} else if ("onInstallReferrerServiceDisconnected".equals(method.getName())) {
			sink.deliver(null);
		}
		// Every proxied call, listener callback or not, gets null back.
		return null;
	}
}
