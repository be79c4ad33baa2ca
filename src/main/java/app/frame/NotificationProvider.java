/*
 * Publishes the current message and enabled flag as NotificationInfo. Each event from the parent
 * provider republishes them through o, and each new observer gets a copy through a task handed to
 * h.
 */
package app.frame;

import com.flurry.sdk.o0_2;
import com.flurry.sdk.u2_2;

public final class NotificationProvider extends u2_2<NotificationInfo> {
   public String message;
   public boolean enabled = false;
   public Observer<AppStateChangeEvent> listener = new Observer() {
      public final void onEvent(Object ignored) {
         NotificationProvider.this.o(new NotificationInfo(NotificationProvider.this.message, NotificationProvider.this.enabled));
      }
   };
   public com.flurry.sdk.v2_2 parentProvider;

   public NotificationProvider(com.flurry.sdk.v2_2 provider) {
      super("NotificationProvider");
      this.parentProvider = provider;
      this.parentProvider.q(this.listener);
   }

   @Override
   public final void q(final Observer<NotificationInfo> observer) {
      super.q(observer);
      // Captured before the task runs, so that first delivery does not see later changes to
      // message or enabled.
      final NotificationInfo info = new NotificationInfo(this.message, this.enabled);
      h(new o0_2() {
         public final void a() {
            observer.onEvent(info);
         }
      });
   }
}
