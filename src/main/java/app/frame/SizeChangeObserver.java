/*
 * On each app state change, pairs the previous and current states' d values in a y1_2 and sends a
 * SizedChangedFrame through r0_2.a().b.
 */
package app.frame;

import com.flurry.sdk.r0_2;
import com.flurry.sdk.y1_2;

public final class SizeChangeObserver implements Observer {
   public final void onEvent(Object eventObj) {
      AppStateChangeEvent event = (AppStateChangeEvent)eventObj;
      y1_2 size = new y1_2(event.previousState.d, event.currentState.d);
      SizedChangedFrame frame = new SizedChangedFrame(size);
      r0_2.a().b(frame);
   }
}
