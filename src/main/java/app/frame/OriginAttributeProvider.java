/*
 * A u2_2 of OriginAttributeData named "OriginAttributeProvider", with no added behaviour.
 */
package app.frame;

import com.flurry.sdk.u2_2;

public final class OriginAttributeProvider extends u2_2<OriginAttributeData> {
   public OriginAttributeProvider() {
      super("OriginAttributeProvider");
   }
}
