/*
 * Stand-in for the ironSource mediation SDK (an ad service, not served by the registries here): only the
 * members this app calls. It shows no ads; it lets the app run: see IronSource.
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public final class IntegrationHelper {
    private IntegrationHelper() {
    }

    /** Nothing to validate in the stand-in; it only says so in the log. */
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "ad SDK stand-in: no adapters to validate");
    }
}
