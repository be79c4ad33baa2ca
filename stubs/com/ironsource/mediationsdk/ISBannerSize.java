/*
 * Stand-in for the ironSource mediation SDK (an ad service, not served by the registries here): only the
 * members this app calls. It shows no ads; it lets the app run: see IronSource.
 */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize("SMART");

    private final String description;
    private boolean adaptive;

    public ISBannerSize(String description) {
        this.description = description;
    }

    public boolean isAdaptive() {
        return adaptive;
    }

    public void setAdaptive(boolean adaptive) {
        this.adaptive = adaptive;
    }
}
