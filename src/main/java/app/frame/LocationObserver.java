/*
 * Copies each LocationSnapshot's status, reporting flag, availability and location into an h2_2.
 * It sends the result as a LocationFrame through r0_2.a().b, then logs the snapshot.
 */
package app.frame;

import com.flurry.sdk.h2_2;
import com.flurry.sdk.r0_2;

public final class LocationObserver implements Observer {
   public final void onEvent(Object snapshot) {
      LocationSnapshot e = (LocationSnapshot)snapshot;
      h2_2 data = new h2_2(e.status, e.reportingEnabled, e.locationAvailable, e.location);
      LocationFrame frame = new LocationFrame(data);
      r0_2.a().b(frame);
      Log2.log(4, "LocationObserver", "LocationProvider" + e);
   }
}
