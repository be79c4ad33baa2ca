/*
 * Stand-in for the ironSource mediation SDK (an ad service, not served by the registries here): only the
 * members this app calls. It shows no ads; it lets the app run: see IronSource.
 */
package com.ironsource.mediationsdk.logger;

public final class IronSourceLogger {
    private IronSourceLogger() {
    }

    public enum IronSourceTag { API, ADAPTER_API, CALLBACK, ADAPTER_CALLBACK, NETWORK, INTERNAL, NATIVE, EVENT }
}
