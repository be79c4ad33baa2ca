/*
 * Builds an h0_2 report of type T for a given event id.
 */
package app.frame;

import com.flurry.sdk.h0_2;

public interface ReportFactory<T> {
   h0_2<T> createReport(int eventId);
}
