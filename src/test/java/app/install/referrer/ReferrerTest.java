/*
 * Runs the referrer fetch end to end under Robolectric. It uses a fake provider registered at the
 * referrer authority and a stub Samsung client whose static referrer each test sets, then checks
 * what lands on SdkCore. fetch is the shared path: it publishes the provider's timestamp,
 * registers the provider, builds a fresh SdkCore and runs InstallReferrerFetcher synchronously.
 * The other tests drive PlayReferrerStateListener directly with a hand-made client, and check that
 * ConfigSaveTask writes the config as JSON into preferences.
 */
package app.install.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import w3.PlayReferrerStateListener;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {

    /**
     * Used both as the SdkCore's app id and as the only path the provider answers on, so the
     * provider returns a row only when the two match.
     */
    static final String APP_ID = "1234";
    /**
     * Static because Robolectric builds the provider instance; query reads the value that fetch
     * set.
     */
    static String timestamp;

    /** Facebook's referrer provider: answers on the app id's path only. */
    public static final class FacebookProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // For example, a uri ending in 1234 gets a row, and any other last segment gets null.
            if (!APP_ID.equals(uri.getLastPathSegment())) {
                return null;
            }
            // Columns follow the caller's projection, so the three values fill them in that order:
            // the referrer, then "1", then the timestamp.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"utm_source=fb", "1", timestamp});
            return cursor;
        }

        /**
         * Only query is exercised; the other overrides are inert.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void forgetSamsungReferrer() {
        // The field is static on the stub client, so it is cleared after each test; otherwise the
        // next test's Samsung source would still see this referrer.
        com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient.referrer = null;
    }

    private SdkCore fetch(String facebookTimestamp) {
        // Set before the provider is registered, so that the first query already returns this
        // test's value.
        timestamp = facebookTimestamp;
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.facebook.katana.provider.InstallReferrerProvider";
        info.packageName = "com.facebook.katana";
        info.name = FacebookProvider.class.getName();
        // Registering the ProviderInfo with the shadow package manager and creating the provider
        // under the same authority lets resolver queries for that authority reach
        // FacebookProvider.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(info);
        Robolectric.buildContentProvider(FacebookProvider.class).create(info);
        SdkCore core = new SdkCore(RuntimeEnvironment.getApplication(), APP_ID);
        // run is called on the test thread, so every result is on core when it returns.
        new InstallReferrerFetcher(System.currentTimeMillis(), core).run();
        return core;
    }

    @Test
    public void runKeepsEverySourceThenReportsCompletion() {
        // The stub's details: referrer "utm_source=galaxy", click timestamp 5, install begin 6.
        com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient.referrer =
                new com.samsung.android.sdk.sinstallreferrer.api.ReferrerDetails("utm_source=galaxy", 5, 6);
        // The provider's timestamp text "1700" is expected back as the Integer 1700.
        SdkCore core = fetch("1700");

        assertEquals("utm_source=fb", core.facebookReferrer.get("facebook_install_referrer"));
        assertEquals(1700, core.facebookReferrer.get("facebook_actual_timestamp"));
        // The "1" column is expected as the Integer 1.
        assertEquals(1, core.facebookReferrer.get("facebook_is_ct"));
        assertEquals("utm_source=galaxy", core.samsungReferrer.get("samsung_install_referrer"));
        // The click timestamp is expected as the Long 5.
        assertEquals(5L, core.samsungReferrer.get("samsung_click_timestamp"));
        // The recorded code is FEATURE_NOT_SUPPORTED, not the -1 that means no answer yet, so the
        // Play source did answer in this environment.
        assertEquals(InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED, core.playResponseCode);
        assertTrue(core.referrerLibraryStarted);
        assertTrue(core.referrersCollected);
        // Collection must finish within 3 s of the start time passed to the fetcher.
        assertTrue(core.referrerCollectionMillis < 3000);
    }

    @Test
    public void badFacebookTimestampAndNoSamsungReferrerLeaveBothEmpty() {
        // A timestamp that is not a number leaves facebookReferrer null rather than partly filled.
        // With no stub referrer set, the Samsung source delivers null too.
        SdkCore core = fetch("soon");
        assertNull(core.facebookReferrer);
        assertNull(core.samsungReferrer);
        // Completion is recorded even when every source came back empty.
        assertTrue(core.referrersCollected);
    }

    @Test
    public void disabledRunReportsCompletionOnlyAndNoInstanceRunsNothing() {
        SdkCore core = new SdkCore(RuntimeEnvironment.getApplication(), APP_ID);
        // With referrers disabled, the run still records completion but never starts the library.
        core.referrerEnabled = false;
        new InstallReferrerFetcher(0, core).run();
        assertTrue(core.referrersCollected);
        assertFalse(core.referrerLibraryStarted);

        SdkCore.instance = null;
        SdkCore orphan = new SdkCore(RuntimeEnvironment.getApplication(), APP_ID);
        // The constructor made orphan the live instance; clearing it again leaves
        // onReferrersCollected with nothing to write to.
        SdkCore.instance = null;
        new InstallReferrerFetcher(0, orphan).run();
        // The run completes, but without a live instance nothing is recorded on orphan.
        assertFalse(orphan.referrersCollected);
    }

    @Test
    public void playListenerHandsDetailsOnOnceAndEndsTheConnection() {
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", "utm_source=play");
        ReferrerDetails details = new ReferrerDetails(bundle);
        boolean[] ended = {false};
        InstallReferrerClient client = new InstallReferrerClient() {
            @Override public boolean isReady() { return true; }
            @Override public void startConnection(InstallReferrerStateListener listener) { }
            @Override public void endConnection() { ended[0] = true; }
            @Override public ReferrerDetails getInstallReferrer() { return details; }
        };
        SdkCore core = new SdkCore(RuntimeEnvironment.getApplication(), APP_ID);
        // The count is 2 but only this listener counts down, so the 1 left at the end proves a
        // single countdown.
        CountDownLatch latch = new CountDownLatch(2);
        PlayReferrerStateListener listener = new PlayReferrerStateListener(
                client, new ReferrerLatchListener(core, latch, 0), RuntimeEnvironment.getApplication());

        listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        // A disconnect after setup is a second outcome, and deliver's flag must drop it.
        listener.onInstallReferrerServiceDisconnected();

        // The stored details are the very instance the client returned.
        assertSame(details, core.playReferrer);
        assertEquals("utm_source=play", core.playReferrer.getInstallReferrer());
        assertEquals(1, latch.getCount());
        // endConnection ran after the OK setup.
        assertTrue(ended[0]);
    }

    @Test
    public void configIsSavedAsJson() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Object> values = new HashMap<>();
        // One value, 60, is enough to check the round trip through the JSON.
        values.put("session_timeout", 60);
        new ConfigSaveTask(new ConfigManager(app), new ConfigData(values)).run();
        // Mode 0 is MODE_PRIVATE; null is returned if nothing was saved under the key, and the
        // JSONObject would then fail.
        String saved = app.getSharedPreferences("singular-pref-config-manager", 0).getString("config_manager_config", null);
        // The map is expected nested under "values" in the saved JSON.
        assertEquals(60, new JSONObject(saved).getJSONObject("values").getInt("session_timeout"));
    }
}
