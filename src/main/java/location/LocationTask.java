package location;

import net.pubnative.lite.sdk.location.HyBidLocationManager;

/**
 * Wraps one of two manager calls, chosen by action at construction, so the call can run as a
 * Runnable.
 */
public final class LocationTask implements Runnable {

    public final int action;
    public final HyBidLocationManager manager;

    public LocationTask(HyBidLocationManager manager, int action) {
        this.action = action;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // action 0 hands the manager to its static helper, any other value stops location updates
        switch (action) {
            case 0:
                HyBidLocationManager.a(manager);
                return;
            default:
                manager.stopLocationUpdates();
                return;
        }
    }
}
