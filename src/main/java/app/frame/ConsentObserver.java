/*
 * Turns each Consent event into a ConsentFrame built from its scope and data and hands it to
 * r0_2.a().b; a null event is logged and dropped.
 */
package app.frame;

import app.consent.Consent;
import com.flurry.sdk.b2_2;
import com.flurry.sdk.r0_2;

public final class ConsentObserver implements Observer {
   public final void onEvent(Object eventObj) {
      Consent consent = (Consent)eventObj;
      if (consent == null) {
         Log2.debug("ConsentFrame", "Consent is null, do not send the frame.");
         return;
      }
      b2_2 data = new b2_2(consent.getScope(), consent.getData());
      ConsentFrame frame = new ConsentFrame(data);
      r0_2.a().b(frame);
   }
}
