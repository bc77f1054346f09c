/*
 * a requests network updates on the main looper, stopLocationUpdates removes them, and each update
 * sets lastLocation.
 */
package net.pubnative.lite.sdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/** Plain stand-in for the ad SDK's location manager: hands on to Android's LocationManager. */
public class HyBidLocationManager implements LocationListener {

    public final LocationManager locationManager;
    public Location lastLocation;

    public HyBidLocationManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Starts location updates for the manager. */
    public static void a(HyBidLocationManager manager) {
        manager.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, manager, Looper.getMainLooper());
    }

    public void stopLocationUpdates() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }
}
