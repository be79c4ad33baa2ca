/*
 * Base for report frames: it stamps wall-clock and elapsed-realtime times at construction and
 * keeps the payload. JSON text and the flag byte are derived from these. Subclasses supply only
 * getType.
 */
package app.frame;

import android.os.SystemClock;

import org.json.JSONException;

public abstract class ReportFrame implements Frame {
	public com.flurry.sdk.r2_2 payload;
	public long creationTime;
	public long elapsedRealtime;
	public boolean foreground;
	
	public ReportFrame(com.flurry.sdk.r2_2 payload) {
		this.creationTime = System.currentTimeMillis();
		this.elapsedRealtime = SystemClock.elapsedRealtime();
		this.payload = payload;
		// Every frame starts in the foreground, so getFlags gives 0x80, or 0x81 once the public
		// foreground field is set false.
		this.foreground = true;
	}
	
	public final long getCreationTime() {
		return this.creationTime;
	}
	
	public final long getElapsedRealtime() {
		return this.elapsedRealtime;
	}
	
	public final String toJsonString() {
		String jsonString = "";
		
		try {
			jsonString = this.payload.a().toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return jsonString;
	}
	
	public final com.flurry.sdk.r2_2 getData() {
		return this.payload;
	}
	
	// High bit is always set; the low bit marks a frame that is not in the foreground
	public final byte getFlags() {
		byte flags = (byte)0b10000000;
		if (!this.foreground) {
			flags = (byte)(flags | 0b00000001);
		}
		return flags;
	}
	
	public final boolean isForeground() {
		return this.foreground;
	}
}
