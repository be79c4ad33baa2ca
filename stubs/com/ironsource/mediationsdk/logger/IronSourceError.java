/*
 * Stand-in for the ironSource mediation SDK (an ad service that no registry here serves). It shows no
 * ads: it only keeps the state the app asks about and reports the callbacks the app listens for.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    private final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
