/*
 * ReportFrame typed PREVIOUS_SUCCESSFUL_REPORT; timestamps, JSON and the flag byte are inherited.
 */
package app.frame;

import com.flurry.sdk.ji;

public final class PreviousSuccessfulReportFrame extends ReportFrame {
   public PreviousSuccessfulReportFrame(com.flurry.sdk.r2_2 payload) {
      super(payload);
   }

   public final ji getType() {
      return ji.PREVIOUS_SUCCESSFUL_REPORT;
   }
}
