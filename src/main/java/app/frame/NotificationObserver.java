/*
 * Sends a NotificationFrame only for enabled info whose message is non-null and differs from the
 * last message sent.
 */
package app.frame;

import com.flurry.sdk.be;
import com.flurry.sdk.i2_2;
import com.flurry.sdk.r0_2;

public final class NotificationObserver implements Observer {
    public String lastMessage;

    public NotificationObserver() {
    }

    @Override
    public final void onEvent(Object e) {
        NotificationInfo n = (NotificationInfo) e;
        final String message = n.message;
        final boolean enabled = n.enabled;

        // lastMessage changes only when a frame is sent, so a repeated message is dropped and a
        // disabled event leaves it unchanged.
        if (message != null && !message.equals(this.lastMessage) && enabled) {
            be.f();
            this.lastMessage = message;

            i2_2 data = new i2_2(message, enabled);
            NotificationFrame notificationFrame = new NotificationFrame(data);
            r0_2.a().b(notificationFrame);
        }
    }
}
