/*
 * Holds what LocationProvider publishes: the reporting and availability flags and a location that
 * may be null. Status is -1 in every instance.
 */
package app.frame;

import android.location.Location;

public final class LocationSnapshot {
    public final int status = -1;
    public boolean reportingEnabled;
    public boolean locationAvailable;
    public final Location location;

    public LocationSnapshot(boolean reportingEnabled, boolean locationAvailable, Location location) {
        this.reportingEnabled = reportingEnabled;
        this.locationAvailable = locationAvailable;
        this.location = location;
    }
}
