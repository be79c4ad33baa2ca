/*
 * Content observer that calls e2_2.d() on every change notification; super(null) gives
 * ContentObserver no handler to post callbacks to.
 */
package analytics;

import android.database.ContentObserver;
import android.os.Handler;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.w1_2;

public final class ContentChangeObserver extends ContentObserver {
  public ContentChangeObserver(w1_2 source, Handler handler) {
    super(null);
  }

  @Override
  public final void onChange(boolean selfChange) {
    e2_2.d();
  }
}
