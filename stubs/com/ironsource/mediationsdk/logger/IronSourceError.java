/*
 * Stand-in for the ironSource mediation SDK (an ad service, not served by the registries here): only the
 * members this app calls. It shows no ads; it lets the app run: see IronSource.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
