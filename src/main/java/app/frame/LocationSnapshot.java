package app.frame;

import android.location.Location;

/**
 * Immutable except for the two flags; status is always -1.
 */
public final class LocationSnapshot {
    public final int status = -1;
    public boolean hasFine;
    public boolean hasCoarse;
    public final Location location;

    public LocationSnapshot(boolean reportingEnabled, boolean locationAvailable, Location location) {
        // hasFine receives the reporting switch and hasCoarse receives permission availability.
        hasFine = reportingEnabled;
        hasCoarse = locationAvailable;
        this.location = location;
    }
}
