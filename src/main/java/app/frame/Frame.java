/*
 * Contract for report frames: two timestamps, JSON text, payload, type, flag byte and foreground
 * state.
 */
package app.frame;

import com.flurry.sdk.ji;

public interface Frame {
	long getCreationTime();
	long getElapsedRealtime();
	String toJsonString();
	com.flurry.sdk.r2_2 getData();
	ji getType();
	byte getFlags();
	boolean isForeground();
}
