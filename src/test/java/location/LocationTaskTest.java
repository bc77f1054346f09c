/*
 * Checks that LocationTask with action 0 registers one network-provider location request through
 * HyBidLocationManager, and that action 2 on the same manager removes it.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;

import net.pubnative.lite.sdk.location.HyBidLocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationTaskTest {

    @Test
    public void actionZeroStartsUpdatesAndOtherActionsStopThem() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission is granted first, since Android refuses location update requests from an app
        // without it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HyBidLocationManager manager = new HyBidLocationManager(app);

        new LocationTask(manager, 0).run();
        assertEquals(1, shadowOf(manager.locationManager).getLocationRequests(LocationManager.NETWORK_PROVIDER).size());

        // This reuses the same manager, so this run must remove the request made above.
        new LocationTask(manager, 2).run();
        assertTrue(shadowOf(manager.locationManager).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
    }
}
