/*
 * Retrofit callback for comment submission that ignores both the response and any failure.
 */
package com.bellelin.jigsawgame.ui.game

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitCommentCallback : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {

    }

    override fun onFailure(call: Call<Any>, t: Throwable) {

    }
}
