/*
 * Receives ErrorFrame events, passes each one to ge.a, then logs its errorId at level 4.
 */
package app.frame;

import com.flurry.sdk.ge;

public final class ErrorObserver implements Observer {
    public ErrorObserver() {
    }

    @Override
    public final void onEvent(Object event) {
        ErrorFrame frame = (ErrorFrame) event;

        ge.a(frame);
        Log2.log(4, "ErrorObserver", frame.errorId + "FlurryErrorProvider");
    }
}
