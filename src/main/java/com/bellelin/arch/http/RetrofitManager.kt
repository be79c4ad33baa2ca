/*
 * Builds one shared Retrofit client that turns ApiService calls into HTTP requests against
 * ApiService.BASE_URL, converting bodies with Gson. Its OkHttp client adds app and device
 * identification headers to every outgoing request. The only instance is created lazily through
 * the companion's instance property.
 */
package com.bellelin.arch.http

import com.bellelin.arch.ApiService
import com.bellelin.arch.BaseApp
import com.bellelin.arch.utils.AppUtils
import com.bellelin.arch.utils.getDeviceBrand
import com.bellelin.arch.utils.getDeviceModel
import com.bellelin.arch.utils.getDeviceOS
import com.bellelin.arch.utils.getDeviceOSVersion
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager private constructor(baseUrl: String) {
    private val TAG = "RetrofitManager->"
    /**
     * Built during construction, so the OkHttp client and its interceptor exist before apiService
     * is created from this Retrofit.
     */
    private val mRetrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(buildOkhttpClient())
        .build()
    val apiService = mRetrofit.create(ApiService::class.java)

    private fun buildOkhttpClient(): OkHttpClient {
        // Connections give up after 15 seconds and reads after 20.
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Version and channel are looked up on each request; a null value is sent as
                    // an empty header value.
                    val packageVersion = with(AppUtils) { this@RetrofitManager.getPackageVersion(BaseApp.mContext) }
                    val channel = with(AppUtils) { this@RetrofitManager.getChannel(BaseApp.mContext) }
                    // The headers go onto a rebuilt copy of the request, and the chain continues
                    // with that copy.
                    return chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("packageName", AppUtils.getAppPackageName())
                            .addHeader("packageVersion", packageVersion ?: "")
                            .addHeader("channel", channel ?: "")
                            .addHeader("deviceType", this@RetrofitManager.getDeviceBrand())
                            .addHeader("phoneModel", this@RetrofitManager.getDeviceModel())
                            .addHeader("phoneOs", this@RetrofitManager.getDeviceOS())
                            .addHeader("phoneOsVersion", this@RetrofitManager.getDeviceOSVersion())
                            .build()
                    )
                }
            })
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    companion object {
        /**
         * Holds the single instance once created; it is never reset.
         */
        private var mRetrofitManager: RetrofitManager? = null

        @JvmStatic
        val instance: RetrofitManager?
            get() {
                if (mRetrofitManager == null) {
                    // The second null check inside the lock keeps two threads that both passed the
                    // first check from each creating an instance.
                    synchronized(Any::class.java) {
                        if (mRetrofitManager == null) mRetrofitManager =
                            RetrofitManager(ApiService.BASE_URL)
                    }
                }
                // Declared nullable, but after the block above it holds an instance.
                return mRetrofitManager
            }
    }

}
