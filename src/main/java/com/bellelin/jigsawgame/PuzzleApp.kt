package com.bellelin.jigsawgame

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Environment
import ba.b_2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.bellelin.arch.BaseApp
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.loge
import com.bellelin.jigsawgame.utils.AtlasHelper
import com.bellelin.jigsawgame.utils.SoundPoolUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import j4.g_2
import j4.h_2
import k4.a_2

class PuzzleApp : BaseApp() {

    private val TAG = "PuzzleApp"

    companion object {
        lateinit var mContext: Context

        lateinit var app: Application

        /**
         * The creators run later, when a SmartRefreshLayout needs a header or footer, not here.
         * They read mContext then, so they rely on onCreate having set it; an earlier read of the
         * lateinit throws UninitializedPropertyAccessException.
         */
        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, layout ->
                layout.a(1.0f)
                ClassicsHeader(mContext).v(b_2.d)//指定为经典Header
            }
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { _, _ ->
                ClassicsFooter(mContext).t(20f)//指定为经典Footer
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other init step, because the refresh creators and later helpers read
        // these lateinit fields and would throw if they were still unset.
        mContext = this
        app = this
        SPUtils.init(this)
        PuzzleDatabase.getDatabase(this)
        SoundPoolUtil.init(this, R.raw.click)
        AtlasHelper.init(this)
        initGlide()
        loge("----------release---------------")
        //adjust
        initAdjust()
        initFirebase()
        //ironsource
        initIronSourceConfig()
        //flurry
        initFlurry()
    }

    private fun initIronSourceConfig() {
    }

    fun getAppExamineStatus() {
    }

    private fun initGlide() {
        val glideBuilder = GlideBuilder()
        loge("num:${a_2.c()}")
        //glide的内存和磁盘缓存
        glideBuilder.c(h_2((50 * 1024 * 1024).toLong()))
        val glideExecutor = a_2.h().c(8).a()
        glideBuilder.e(glideExecutor)
        // Both branches use the same folder name "Glide_images" and the same limit of 200 * 1024 *
        // 1024 = 209,715,200 bytes. They differ only in which cache class is built, chosen by
        // whether external storage reports MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //sd卡装好了
            //设置磁盘缓存的大小
            glideBuilder.b(j4.f_2(this, "Glide_images", 200 * 1024 * 1024))
        } else {
            //设置磁盘缓存的大小
            glideBuilder.b(g_2(this, "Glide_images", 200 * 1024 * 1024))
        }
        // Runs in onCreate, before any activity can call Glide.with, so the first image load
        // already uses this builder's cache and executor settings.
        Glide.init(this, glideBuilder)
    }

    private fun initAdjust() {
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = "production"
        val config = AdjustConfig(this, appToken, environment)
        config.setLogLevel(LogLevel.SUPRESS)
        // An attribution change is only logged and nothing else is done with it.
        config.setOnAttributionChangedListener { attribution ->
            loge("AdjustConfig=$attribution", TAG)
        }
        Adjust.onCreate(config)
        // Each activity resume and pause is forwarded to Adjust, so the SDK tracks when the app is
        // in the foreground.
        val activityLifecycleCallbacks = AdjustLifecycleCallbacks()
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }


    class AdjustLifecycleCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun initFirebase() {
        val analytics = FirebaseAnalytics.getInstance(this)
        // Fires once per process start, from onCreate, with no event parameters.
        analytics.a("app_open", null)
    }

    private fun initFlurry() {
        f5.b_2.a_2()
            .b(true)
            .c(2)
            .d(true)
            .a(this, "YOUR_FLURRY_API_KEY")
    }

    private fun loadSmartRefreshLayoutLanguage() {
        //经典刷新头,文字
        ClassicsHeader.F = getString(R.string.header_pulldown)
        ClassicsHeader.G = getString(R.string.header_refreshing)
        ClassicsHeader.H = getString(R.string.header_loading)
        ClassicsHeader.I = getString(R.string.header_release)
        ClassicsHeader.J = getString(R.string.header_finish)
        ClassicsHeader.K = getString(R.string.header_failed)
        ClassicsHeader.L = "'Last update' M-d HH:mm"
        //经典刷新尾,文字
        ClassicsFooter.z = getString(R.string.footer_pulling)
        ClassicsFooter.A = getString(R.string.footer_release)
        ClassicsFooter.C = getString(R.string.footer_refreshing)
        ClassicsFooter.B = getString(R.string.footer_loading)
        ClassicsFooter.D = getString(R.string.footer_finish)
        ClassicsFooter.E = getString(R.string.footer_failed)
        ClassicsFooter.F = getString(R.string.footer_nothing)
    }



}
