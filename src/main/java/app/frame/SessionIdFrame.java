/*
 * ReportFrame typed SESSION_ID. create packs the session start time, session id, original session
 * id and last session length into an n2_2 payload.
 */
package app.frame;

import com.flurry.sdk.ji;
import com.flurry.sdk.n2_2;

public final class SessionIdFrame extends ReportFrame {
   public SessionIdFrame(com.flurry.sdk.r2_2 payload) {
      super(payload);
   }

   public static SessionIdFrame create(long sessionStartTime, long sessionId, long originalSessionId, int lastSessionLength) {
      n2_2 sessionData = new n2_2(sessionStartTime, sessionId, originalSessionId, lastSessionLength);
      return new SessionIdFrame(sessionData);
   }

   public final ji getType() {
      return ji.SESSION_ID;
   }
}
