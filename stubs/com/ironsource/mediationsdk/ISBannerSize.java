/*
 * Stand-in for the ironSource mediation SDK (an ad service that no registry here serves). It shows no
 * ads: it only keeps the state the app asks about and reports the callbacks the app listens for.
 */
package com.ironsource.mediationsdk;

public final class ISBannerSize {

    public static final ISBannerSize SMART = new ISBannerSize();

    private boolean adaptive;

    public boolean isAdaptive() {
        return adaptive;
    }

    public void setAdaptive(boolean adaptive) {
        this.adaptive = adaptive;
    }
}
