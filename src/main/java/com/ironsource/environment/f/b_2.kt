/*
 * Turns a_2's token key list into a JSONObject through r_2, then passes the result through the
 * companion's "md" rewrite.
 */
package com.ironsource.environment.f

import com.ironsource.mediationsdk.r_2
import org.json.JSONObject

internal class b_2 {

    @JvmField
    val mTokenKeyList: Array<String> = a_2.a()
    private val mGlobalDataReader = r_2()

    @Deprecated(
            message = "Use the new method getToken(context: Context)",
            level = DeprecationLevel.WARNING
    )
    /**
     * Calls the static r_2.a rather than the mGlobalDataReader instance, then passes the result
     * through the companion a.
     */
    fun a(): JSONObject = b_2.a(r_2.a(mTokenKeyList))

    companion object {
        @JvmStatic
        fun a(data: JSONObject): JSONObject {
            // apply returns the same object, so the caller's JSONObject is changed in place. A
            // null from c.b_2.a leaves "md" as it was.
            return data.apply {
                com.ironsource.environment.c.b_2.a(optJSONObject("md"))?.let { md -> put("md", md) }
            }
        }
    }
}
