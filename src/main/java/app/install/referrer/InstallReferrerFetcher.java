/*
 * Gathers install referrer data from three sources, then reports completion to SdkCore with the
 * original start time. It first queries an installer content provider synchronously and stores a
 * referrer map, or null, on the target. It then starts the Play install referrer client and a
 * reflectively loaded client, each with a callback that shares one two-count latch, and waits at
 * most three seconds for them. onReferrersCollected runs once at the end whether the latch reaches
 * zero, the wait times out or it is interrupted, except when no SdkCore instance exists.
 */
package app.install.referrer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.android.installreferrer.api.InstallReferrerClient;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import w3.LibraryInitializer;
import w3.PlayReferrerStateListener;
import w3.ReferrerResultSink;
import w3.SamsungReferrerHandler;

public final class InstallReferrerFetcher implements Runnable {

	public final SdkCore target;
	public final long startTime;

	@Override
	public final void run() {

		// Without a live instance nothing is collected and completion is never reported.
		if (SdkCore.instance == null) {
			return;
		}

		// With referrers disabled, completion is reported at once and no source is queried.
		if (!target.referrerEnabled) {
			SdkCore.onReferrersCollected(startTime);
			return;
		}

		Context context = target.context;

		if (context == null) {
			target.facebookReferrer = null;
		} else if (SdkUtils.isEmpty(target.facebookAppId)) {
			target.facebookReferrer = null;
		} else {
			Cursor cursor = null;
			try {
				Uri uri = null;
				String[] columns = new String[]{
					"install_referrer",
					"is_ct",
					"actual_timestamp"
				};

				if (null !=
					context
						.getPackageManager()
						.resolveContentProvider(
							"com.facebook.katana.provider.InstallReferrerProvider", 0)) {
					uri =
						Uri.parse(
							String.format("content://%s/%s", "com.facebook.katana.provider.InstallReferrerProvider", target.facebookAppId));
				} else if (null !=
					context
						.getPackageManager()
						.resolveContentProvider(
							"com.instagram.contentprovider.InstallReferrerProvider", 0)) {
					uri =
						Uri.parse(
							String.format("content://%s/%s", "com.instagram.contentprovider.InstallReferrerProvider", target.facebookAppId));
				} else {
					target.facebookReferrer = null;
				}

				// No provider installed: the cursor stays null and the referrer stays empty
				if (uri != null) {
					cursor =
						context
							.getContentResolver()
							.query(uri, columns, null, null, null);
				}

				if (cursor == null) {
					target.facebookReferrer = null;
				} else {

					// An empty result leaves no referrer map.
					if (!cursor.moveToFirst()) {
						cursor.close();
						target.facebookReferrer = null;
					} else {

						int referrerIndex = cursor.getColumnIndex("install_referrer");
						int timestampIndex = cursor.getColumnIndex("actual_timestamp");
						int isCtIndex = cursor.getColumnIndex("is_ct");
						String referrerValue = null;
						// -1 marks a timestamp or flag column that is absent or not stored as a
						// string.
						int timestamp = -1;
						int isCt = -1;

						// Values of any type other than a string are ignored.
						if (referrerIndex != -1 && cursor.getType(referrerIndex) == Cursor.FIELD_TYPE_STRING) {
							referrerValue = cursor.getString(referrerIndex);
						}

						if (timestampIndex != -1 && cursor.getType(timestampIndex) == Cursor.FIELD_TYPE_STRING) {
							// A string that isn't a whole number throws here and is caught below,
							// which drops the whole referrer map.
							timestamp = Integer.parseInt(cursor.getString(timestampIndex));
						}

						if (isCtIndex != -1 && cursor.getType(isCtIndex) == Cursor.FIELD_TYPE_STRING) {
							isCt = Integer.parseInt(cursor.getString(isCtIndex));
						}

						// The map always holds all three keys, even when the referrer value is
						// null and both numbers are -1.
						HashMap facebookReferrerMap = new HashMap();
						facebookReferrerMap.put("facebook_install_referrer", referrerValue);
						facebookReferrerMap.put("facebook_actual_timestamp", timestamp);
						facebookReferrerMap.put("facebook_is_ct", isCt);

						target.facebookReferrer = facebookReferrerMap;
					}
				}
			} catch (Exception e) {
				target.facebookReferrer = null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		{
			LibraryInitializer
				.start(
					context,
					new ReferrerStateCallback(target)
				);
		}

		long currentTime = System.currentTimeMillis();
		// The count of two matches the two callbacks built below that receive this latch.
		CountDownLatch latchResult = new CountDownLatch(2);
		ReferrerLatchListener latchListener =
			new ReferrerLatchListener(target, latchResult, currentTime);

		try {
			InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
			client.startConnection(new PlayReferrerStateListener(client, latchListener, context));
		} catch (Throwable t) {
			// Failing to connect to the Play install referrer service is ignored
		}

		{
			ReferrerResultSink sink =
				new ReferrerResultSink(
					new LatchCountdownCallback(target, latchResult));
			SamsungReferrerHandler handler =
				new SamsungReferrerHandler(context, sink);

			// Each failed step of the reflective setup delivers a null result right away instead
			// of starting a connection.
			if (context == null) {
				sink.deliver(null);
			} else {
				Object referrerClient;
				try {
					Class[] parameterTypes = {Context.class};
					Object[] arguments = {context};
					// newBuilder(context) is called statically and build() is called on its
					// result, mirroring the Play client's builder.
					referrerClient =
						ReflectionUtils.invokeMethod(
							ReflectionUtils.invokeStaticMethod(
								null,
								Class.forName("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient"),
								"newBuilder", parameterTypes, arguments),
							"build", new Object[0], null);
				} catch (Throwable t) {
					referrerClient = null;
				}
				// The handler keeps the client so the startConnection call below targets the same
				// object.
				handler.referrerClient = referrerClient;

				if (referrerClient == null) {
					sink.deliver(null);
				} else {
					Class listenerClass;
					try {
						listenerClass = Class.forName("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener");
					} catch (Exception e) {
						listenerClass = null;
					}

					if (listenerClass == null) {
						sink.deliver(null);
					} else {
						Object listener;
						try {
							// The handler receives the Samsung listener callbacks through a dynamic proxy
							listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, handler);
						} catch (Exception e) {
							listener = null;
						}

						if (listener == null) {
							sink.deliver(null);
						} else {
							try {
								ReflectionUtils.invokeMethod(
									handler.referrerClient,
									"startConnection",
									new Object[]{listener},
									new Class[]{listenerClass});
							} catch (Exception e) {
								// Connection failures are ignored
							}
						}
					}
				}
			}
		}

		try {
			// await returns when the count reaches zero or after three seconds, whichever comes
			// first, and its outcome is not checked.
			latchResult.await(3, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			// Continue once the wait is interrupted
		}

		// Reached on every path after the disabled check, including a timeout.
		SdkCore.onReferrersCollected(startTime);
	}

	public InstallReferrerFetcher(long startTime, SdkCore target) {
		this.target = target;
		this.startTime = startTime;
	}

}
