/*
 * Reads the system's memory figures through ActivityManager.
 */
package app.frame;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryStats {
   /**
    * Returns a MemoryInfo filled by the system call.
    */
   public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
      // The context must supply ACTIVITY_SERVICE; if it returns null, the getMemoryInfo call
      // throws NullPointerException.
      ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoryInfo);
      return memoryInfo;
   }
}
