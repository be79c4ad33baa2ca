/*
 * Returns r_2's JSONObject for a_2's key list, which is copied once at construction.
 */
package com.ironsource.environment.d

import com.ironsource.mediationsdk.r_2
import org.json.JSONObject

internal class b_2 {

    private val mInitKeyList: ArrayList<String> = ArrayList(a_2().a)
    private val mGlobalDataReader: r_2 = r_2()

    fun a(): JSONObject {
        return mGlobalDataReader.a(mInitKeyList)
    }
}
