/*
 * ReportFrame typed REFERRER; payload handling and timestamps are inherited unchanged.
 */
package app.frame;

import com.flurry.sdk.ji;

public final class ReferrerFrame extends ReportFrame {
   public ReferrerFrame(com.flurry.sdk.r2_2 payload) {
      super(payload);
   }

   public final ji getType() {
      return ji.REFERRER;
   }
}
