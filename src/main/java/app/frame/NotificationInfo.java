package app.frame;

/**
 * Immutable message plus enabled flag; the message may be null.
 */
public final class NotificationInfo {
   public final String message;
   public final boolean enabled;

   public NotificationInfo(String messageVal, boolean enabledVal) {
      this.message = messageVal;
      this.enabled = enabledVal;
   }
}
