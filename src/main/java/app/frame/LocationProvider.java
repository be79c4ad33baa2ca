/*
 * Caches the last known device location and publishes LocationSnapshot values to its observers. At
 * construction it subscribes to the given app-state provider, and each switch to FOREGROUND
 * publishes a fresh snapshot. The resulting foreground flag gates every location lookup.
 * setReportingEnabled and each new subscription hand a task to h that looks up the location and
 * sends a snapshot built from the current flags. A null lookup keeps the cached location, so
 * snapshots can repeat an older location or carry null.
 */
package app.frame;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.flurry.sdk.o0_2;
import com.flurry.sdk.p_2;
import com.flurry.sdk.u2_2;

public final class LocationProvider extends u2_2<LocationSnapshot> {
   public Location location;
   public boolean reportingEnabled = true;
   public boolean locationAvailable = false;
   public boolean foreground = false;
   public Observer<AppStateChangeEvent> foregroundListener = new Observer() {
      public final void onEvent(Object eventObj) {
         AppStateChangeEvent el = (AppStateChangeEvent)eventObj;
         // Any state other than FOREGROUND clears the flag, and fetchLastLocation then returns
         // null until the app is in the foreground again.
         LocationProvider.this.foreground = el.currentState == p_2.FOREGROUND;
         if (LocationProvider.this.foreground) {
            LocationProvider.this.publishSnapshot();
         }
      }
   };
   public com.flurry.sdk.v2_2 parentProvider;

   public LocationProvider(com.flurry.sdk.v2_2 appStateProvider) {
      super("LocationProvider");
      this.parentProvider = appStateProvider;
      this.parentProvider.q(this.foregroundListener);
   }

   public final void publishSnapshot() {
      Location location = fetchLastLocation();
      // A null result leaves the cached location in place, so the snapshot repeats the previous
      // one.
      if (location != null) {
         this.location = location;
      }
      this.o(new LocationSnapshot(this.reportingEnabled, this.locationAvailable, this.location));
   }

   @SuppressLint("MissingPermission")
   public final Location fetchLastLocation() {
      // Reporting and foreground must both be true; otherwise null is returned and
      // locationAvailable keeps its previous value.
      if (this.reportingEnabled && this.foreground) {
         if (!PermissionUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && !PermissionUtil.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            this.locationAvailable = false;
            return null;
         }
         // With fine permission the passive provider is queried; with only coarse permission, the
         // network provider.
         String locationProviderType = PermissionUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ? LocationManager.PASSIVE_PROVIDER : LocationManager.NETWORK_PROVIDER;
         this.locationAvailable = true;
         LocationManager lm = (LocationManager) AppContext.get().getSystemService(Context.LOCATION_SERVICE);
         if (lm != null) {
            return lm.getLastKnownLocation(locationProviderType);
         }
      }
      return null;
   }

   public final void setReportingEnabled(boolean enable) {
      reportingEnabled = enable;
      if (!reportingEnabled) {
         Log2.warn("LocationProvider", "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics.");
      }
      h(new o0_2() {
         public final void a() {
            LocationProvider.this.publishSnapshot();
         }
      });
   }

   @Override
   public final void q(final Observer<LocationSnapshot> base) {
      super.q(base);
      h(new o0_2() {
         public final void a() {
            Location location = LocationProvider.this.fetchLastLocation();
            if (location != null) {
               LocationProvider.this.location = location;
            }
            base.onEvent(new LocationSnapshot(LocationProvider.this.reportingEnabled, LocationProvider.this.locationAvailable, LocationProvider.this.location));
         }
      });
   }
}
