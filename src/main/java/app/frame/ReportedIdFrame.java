/*
 * ReportFrame typed REPORTED_ID; all other behaviour is inherited from ReportFrame.
 */
package app.frame;

import com.flurry.sdk.ji;

public final class ReportedIdFrame extends ReportFrame {
   public ReportedIdFrame(com.flurry.sdk.r2_2 payload) {
      super(payload);
   }

   public final ji getType() {
      return ji.REPORTED_ID;
   }
}
