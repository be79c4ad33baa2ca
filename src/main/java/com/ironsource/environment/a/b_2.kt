/*
 * Asks r_2's reader for a JSONObject built from a_2's key list, then may replace the object's "md"
 * entry.
 */
package com.ironsource.environment.a

import com.ironsource.mediationsdk.r_2
import org.json.JSONObject

internal class b_2 {

    private val mAuctionKeyList: ArrayList<String> = ArrayList(a_2().a)
    private val mGlobalDataReader: r_2 = r_2()

    fun a(): JSONObject {
        return mGlobalDataReader.a(mAuctionKeyList)
                .apply {
                    // The "md" entry is overwritten only when c.b_2.a returns non-null; otherwise
                    // the reader's value stays.
                    com.ironsource.environment.c.b_2.a(optJSONObject("md"))?.let { md -> put("md", md) }
                }
    }
}
