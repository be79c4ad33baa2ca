/*
 * Sets up process-wide services when the application starts: shared preferences, the puzzle
 * database, a click sound, the atlas helper, a tuned Glide instance and three analytics SDKs, run
 * in a fixed order from onCreate. The companion object exposes the application as the statics
 * mContext and app. It also registers global SmartRefreshLayout header and footer factories, which
 * read mContext whenever a layout is built. Adjust gets its resume and pause signals from an
 * activity lifecycle callback registered right after the SDK starts. A separate helper can
 * overwrite the static refresh label texts with localized strings.
 */
package com.bellelin.jigsawgame

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Environment
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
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
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.flurry.android.FlurryAgent

class PuzzleApp : BaseApp() {

    private val TAG = "PuzzleApp"

    companion object {
        /**
         * Assigned in onCreate; because it is lateinit, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context

        lateinit var app: Application

        /**
         * Runs once, when the companion is first loaded. The factory lambdas run only later, when
         * a SmartRefreshLayout needs a header or footer, and they read mContext at that point, so
         * no such layout may be built before onCreate has run.
         */
        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, layout ->
                layout.setDragRate(1.0f)
                ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedFront)//指定为经典Header
            }
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { _, _ ->
                ClassicsFooter(mContext).setDrawableSize(20f)//指定为经典Footer
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The statics are filled before any other setup, so code run later that reads
        // PuzzleApp.mContext or app finds them set.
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
        // Only logs Glide's own computed thread count; the source executor below is fixed at eight
        // threads whatever that count is.
        loge("num:${GlideExecutor.calculateBestThreadCount()}")
        //glide的内存和磁盘缓存
        glideBuilder.setMemoryCache(LruResourceCache((50 * 1024 * 1024).toLong()))
        val glideExecutor = GlideExecutor.newSourceBuilder().setThreadCount(8).build()
        glideBuilder.setSourceExecutor(glideExecutor)
        // With external storage mounted, the 200 MiB (209,715,200-byte) disk cache prefers the
        // external cache directory; otherwise it lives in internal cache. Both use the
        // Glide_images folder.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //sd卡装好了
            //设置磁盘缓存的大小
            glideBuilder.setDiskCache(ExternalPreferredCacheDiskCacheFactory(this, "Glide_images", 200 * 1024 * 1024))
        } else {
            //设置磁盘缓存的大小
            glideBuilder.setDiskCache(InternalCacheDiskCacheFactory(this, "Glide_images", 200 * 1024 * 1024))
        }
        // Must run before the first Glide.with call, so that the singleton is built from this
        // builder and not from defaults.
        Glide.init(this, glideBuilder)
    }

    private fun initAdjust() {
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = "production"
        val config = AdjustConfig(this, appToken, environment)
        // Suppresses Adjust's own logging; attribution changes are still logged through loge
        // below.
        config.setLogLevel(LogLevel.SUPRESS)
        config.setOnAttributionChangedListener { attribution ->
            loge("AdjustConfig=$attribution", TAG)
        }
        // Adjust is started before the lifecycle callbacks are registered, so the first resume it
        // receives reaches an already configured SDK.
        Adjust.onCreate(config)
        val activityLifecycleCallbacks = AdjustLifecycleCallbacks()
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }


    /**
     * Forwards only resume and pause to Adjust so it can track sessions; every other lifecycle
     * event is ignored.
     */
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
        // Logs app_open with no parameters each time the process creates the application.
        analytics.logEvent("app_open", null)
    }

    private fun initFlurry() {
        // Starts Flurry with logging and Pulse turned on, using the application as context.
        FlurryAgent.Builder()
            .withLogEnabled(true)
            .withLogLevel(2)
            .withPulseEnabled(true)
            .build(this, "YOUR_FLURRY_API_KEY")
    }

    private fun loadSmartRefreshLayoutLanguage() {
        //经典刷新头,文字
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pulldown)
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_refreshing)
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading)
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release)
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish)
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed)
        ClassicsHeader.REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm"
        //经典刷新尾,文字
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.footer_pulling)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.footer_release)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.footer_refreshing)
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.footer_loading)
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.footer_failed)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing)
    }



}
