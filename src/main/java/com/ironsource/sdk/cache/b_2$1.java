/*
 * Wraps another download listener and passes both callbacks on to it; on success it also stores
 * the item's current time in milliseconds under its name.
 */
package com.ironsource.sdk.cache;

import com.ironsource.sdk.g.e_2;
import com.ironsource.sdk.download.f_2;

import org.json.JSONObject;

public final class b_2$1 implements f_2 {

    public b_2 c;

    public f_2 b;

    public b_2$1(b_2 store, f_2 listener) {
        c = store;
        b = listener;
    }

    @Override
    public final void a(c_2 item) {

        // The wrapped listener hears of the item first, so an error while writing the metadata
        // below cannot keep the news from it.
        b.a(item);

        try {

            // Record when the item was last referenced
            JSONObject metadata =
                    new JSONObject() {
                        {
                            put("lastReferencedTime", System.currentTimeMillis());
                        }
                    };
            this.c.d.c(item.getName(), metadata);
        }

        catch (Exception exc) {
            // A metadata failure is only printed and never reaches this callback's caller.
            exc.printStackTrace();
        }
    }

    @Override
    public final void a(c_2 item, e_2 errorInfo) {
        // Failures write no metadata and are only forwarded.
        b.a(item, errorInfo);
    }
}
