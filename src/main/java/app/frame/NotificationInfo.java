/*
 * Immutable message text and enabled flag that NotificationProvider passes to its observers.
 */
package app.frame;

public final class NotificationInfo {
   public final String message;
   public final boolean enabled;

   public NotificationInfo(String message, boolean enabled) {
      this.message = message;
      this.enabled = enabled;
   }
}
