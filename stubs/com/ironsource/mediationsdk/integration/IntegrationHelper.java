/*
 * Stand-in for the ironSource mediation SDK (an ad service that no registry here serves). It shows no
 * ads: it only keeps the state the app asks about and reports the callbacks the app listens for.
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public final class IntegrationHelper {

    private IntegrationHelper() {
    }

    /** There are no ad network adapters to check. */
    public static void validateIntegration(Activity activity) {
    }
}
