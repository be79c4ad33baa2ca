/*
 * Groups app-wide constant values under the nested COM_IBRAVE_JIGSAW object, which callers reach
 * as Constants.COM_IBRAVE_JIGSAW.NAME.
 */
package com.bellelin.arch

class Constants {
    object COM_IBRAVE_JIGSAW {

        /**
         * These are const vals, so their values are inlined into callers at compile time. Changing
         * one means rebuilding every module that reads it.
         */
        const val BUGLY_APP_ID: String = ""
        const val TT_APP_ID: String = ""
        const val AD_APP_ID: String = ""
        const val AD_SPLASH: String = ""

        // flurry
        const val FLURRY_APP_KEY: String = "YOUR_FLURRY_APP_KEY"

        // 拼图
        const val BASE_URL: String = "https://api.example"
        const val USER_AGREEMENT: String = "https://storage.example/docs/tos.html"
        const val PRIVACY_POLICY: String = "https://storage.example/docs/pp.html"

        const val VOLCANO_APP_ID: String = ""
        const val IRONSOURCE_APP_KEY: String = "YOUR_IRONSOURCE_APP_KEY"

        // 神秘拼图
        const val MYSTERIOUS_ID: Int = 701
        // 套装
        const val COLLECTIONS_ID: Int = 702

        /**
         * Follows MYSTERIOUS_ID 701 and COLLECTIONS_ID 702, giving three consecutive ids.
         */
        const val ALL_ID: Int = 703

    }
}
