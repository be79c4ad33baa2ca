/*
 * ReportFrame whose type is ORIGIN_ATTRIBUTE; timing, JSON and flags come from ReportFrame.
 */
package app.frame;

import com.flurry.sdk.ji;

public final class OriginAttributeFrame extends ReportFrame {
   public OriginAttributeFrame(com.flurry.sdk.r2_2 payload) {
      super(payload);
   }

   public final ji getType() {
      return ji.ORIGIN_ATTRIBUTE;
   }
}
