/*
 * Collects top-level helpers shared across the app's screens. They cover starting activities and
 * the store, binding ViewPager2 pages to a bottom navigation bar, clipboard, screen and package
 * queries, small formatters, analytics and ad loading calls, and a blocking MIME-type lookup. The
 * functions keep no fields of their own. Persisted state goes through SPUtils, where
 * sendAdjustEvent and sendFirebaseEvent record which one-time events were already sent. Several
 * are extensions on Any, so they can be called from any class.
 */
package com.bellelin.jigsawgame

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.utils.AppUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.ToastUtils
import com.bellelin.arch.utils.loge
import com.bellelin.jigsawgame.ui.game.DifficultyLevelActivity
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Random
import org.json.JSONException
import org.json.JSONObject

fun Fragment.jumpToActivity(cls: Class<*>) {
    startActivity(Intent(activity, cls))
}

fun Activity.jumpToActivity(cls: Class<*>) {
    startActivity(Intent(this, cls))
}

fun getEnglishMonth(month: String?): String {
    // Maps only the exact strings "1" to "12". Null, padded forms like "01" and anything else fall
    // back to January.
    return when (month) {
        "1" -> {
            "January"
        }
        "2" -> {
            "February"
        }
        "3" -> {
            "March"
        }
        "4" -> {
            "April"
        }
        "5" -> {
            "May"
        }
        "6" -> {
            "June"
        }
        "7" -> {
            "July"
        }
        "8" -> {
            "August"
        }
        "9" -> {
            "September"
        }
        "10" -> {
            "October"
        }
        "11" -> {
            "November"
        }
        "12" -> {
            "December"
        }
        else -> {
            "January"
        }
    }
}

//跳转到拼图游戏界面
fun jumpToGameActivity(activity: Activity, type: String, puzzleBean: PuzzleBean, jumpType: Int,bannerPosition: Int=0) {
    loge("id = ${puzzleBean.id}"+ "进度="+puzzleBean.progress, "GameActivity->main")
    // The receiving screen must read the extras by these exact keys. bannerPosition defaults to 0
    // when the caller omits it.
    activity.startActivity(
        Intent(activity, DifficultyLevelActivity::class.java).putExtra("type", type)
            .putExtra("puzzlesBean", puzzleBean).putExtra("jumpType",jumpType).putExtra("bannerPosition",bannerPosition)
    )
}

//获取新的随机数
fun Any.getRandomIndex(maxValue: Int): Int {
    // Random.nextInt rejects a bound of zero, so zero returns index 0 directly. A negative
    // maxValue still throws IllegalArgumentException, and other results lie in 0 until maxValue.
    if (maxValue == 0)
        return 0
    val random = Random()
    return random.nextInt(maxValue)
}

//获取RecyclerView的spanCount
fun getRvSpanCount(mActivity: Activity, rv: RecyclerView, width: Int): Int {
    //实例化屏幕宽度
    val screenWidth = ScreenUtils.getScreenWidth(mActivity)
    //得到单行RecyclerView的最大spanCount
    var num = Math.floor((screenWidth / width).toDouble()).toInt()
    // Integer division already floors, so 1080 px over 300 px items gives 3. A result of 0, when
    // an item is wider than the screen, is raised to 1. A width of 0 throws ArithmeticException.
    if (num <= 0) num = 1
    return num
}

//复制内容(content)到剪贴板
fun ClipboardManager.copyContent(
    content: String,
    activity: Activity,
    typeLabel: String = "OcrText"
) {
    // Any failure while setting the clip is logged, and in that case no toast is shown.
    try {
        ///使用newPlainText()创建一个新的ClipData对象。
        val tClip: ClipData = ClipData.newPlainText(typeLabel, content)
        setPrimaryClip(tClip)
        ToastUtils.showShortToast(activity, "内容已复制到剪贴板")
    } catch (e: Exception) {
        e.printStackTrace()
        loge(e.message.toString(), "copyContent")
    }
}

fun ClipboardManager.clearClipboard() {
    try {
        // With no current clip the !! throws and the catch logs it, so nothing is cleared.
        // Otherwise the clip is set back and then overwritten with empty text.
        val cd = primaryClip!!
        setPrimaryClip(cd)
        setText("")
    } catch (e: Exception) {
        e.printStackTrace()
        loge(e.message.toString(), "clearClipboard")
    }
}

fun Activity.getWindowDisplayHeight(): Int {
    val wm: WindowManager = window.windowManager
    val display: Display = wm.defaultDisplay
    // The width is read only for the log message, and only the height of the default display is
    // returned.
    val screenWidth: Int = display.width
    val screenHeight: Int = display.height
    loge("width = $screenWidth  height=$screenHeight", "getWindowDisplaySize")
    return screenHeight

}

/*
* 判断是否为水印视频
* */
fun isWatermarkVideo(originUrl: String): Boolean {
    // These are plain case-sensitive substring checks, so a match anywhere in the URL counts,
    // including in a path or query.
    return originUrl.contains("gifshow.com") ||
            originUrl.contains("kuaishou.com") ||
            originUrl.contains("chenzhongtech.com") ||
            originUrl.contains("kwaiad.com") ||
            originUrl.contains("douyin.com") ||
            originUrl.contains("share.huoshan.com") ||
            originUrl.contains("weishi.qq.com") ||
            originUrl.contains("pipix.com") ||
            originUrl.contains("toutiaoimg.cn") ||
            originUrl.contains("toutiao.com") ||
            originUrl.contains("ixigua.com") ||
            originUrl.contains("miaopai.com") ||
            originUrl.contains("izuiyou.com") ||
            originUrl.contains("meipai.com")
}

//判断是否安装了某个应用
fun Any.isAppInstalled(context: Context, pkg: String): Boolean {
    var packageManager: PackageManager = context.packageManager
    // Builds the full list of installed package names and checks membership. What the list
    // contains depends on the package visibility the platform grants this app.
    var pak: List<PackageInfo> = packageManager.getInstalledPackages(0)
    val packageNames = ArrayList<String>()
    for (i in pak.indices) {
        var pn = pak[i].packageName
        packageNames.add(pn)
    }
    return packageNames.contains(pkg)
}

//跳转到应用市场
fun Activity.jumpToMarket(activity: Activity) {
    // 需要跳转的应用宝地址
    val url = String.format("market://details?id=%s", AppUtils.getProcessName(activity))
    // The market URI uses the process name as the package id, which matches the application id
    // when the main process keeps its default name.
    val uri: Uri = Uri.parse(url)
    //判断是否有对应的intent
    if (isIntentSafe(activity, uri)) {
        val intent: Intent = Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent)
    } else {
        ToastUtils.showLongToast(activity, "无法打开应用市场")
    }
}

//判断Intent是否为空
fun isIntentSafe(activity: Activity, uri: Uri): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    val packageManager: PackageManager = activity.packageManager
    val activities: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
    // True when at least one activity can handle ACTION_VIEW on the URI.
    return activities.size > 0
}

//多个viewPager2+bottomnavigation动态控制
fun bindingVpNaviControl(
    activity: FragmentActivity,
    vp: ViewPager2,
    navi: BottomNavigationView,
    fragments: List<Fragment>,
    tvTitle: TextView
) {
    // Fragments are returned by position, so the list order must match the page indices used in
    // the listener below: library 0, daily 1, categories 2, mine 3.
    vp.adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

    }
    // Swiping is off, so pages change only through the navigation bar.
    vp.isUserInputEnabled = false
    // Clearing the tint list lets the menu icons keep their own colors instead of the bar's tint.
    navi.itemIconTintList = null

    navi.setOnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_library -> {
                tvTitle.setText(R.string.nav_library)
                vp.setCurrentItem(0, false)
            }
            R.id.navigation_daily -> {
                tvTitle.setText(R.string.nav_daily)
                vp.setCurrentItem(1, false)
            }
            R.id.navigation_categories -> {
                tvTitle.setText(R.string.nav_categories)
                vp.setCurrentItem(2, false)
            }
            R.id.navigation_mine -> {
                tvTitle.setText(R.string.nav_mine)
                vp.setCurrentItem(3, false)
            }
            else -> {
                // Any other item id shows the library title and page.
                tvTitle.setText(R.string.nav_library)
                vp.setCurrentItem(0, false)
            }
        }
        // Returning true tells the bar to show the tapped item as selected.
        true
    }
}

//计时音频播放时间长短
fun formatAudioDuration(millis: Long): String {
    // Minutes are not wrapped into hours, and seconds get a leading zero below 10. For example,
    // 65000 ms gives "1:05" and 754000 ms gives "12:34".
    val sec = (millis / 1000) % 60

    if (sec < 10) {
        return "${(millis / 1000) / 60}:0${sec}"
    }
    return "${(millis / 1000) / 60}:${sec}"
}

//AdJust 发送广告事件
fun Any.sendAdjustEvent(eventToken: String, eventName: String) {
    try {
        val mEventBean = SPUtils.getEventBean()
        // Each of the four listed tokens is tracked only once. Its flag in the stored event bean
        // is checked, then set and saved before the event goes out. Any other token is sent on
        // every call.
        when (eventToken) {
            "ou1whj" -> {
                if (mEventBean.adWatchBanner) {
                    return
                } else {
                    mEventBean.adWatchBanner = true
                    SPUtils.putEventBean(mEventBean)
                }
            }
            "mj28rd" -> {
                if (mEventBean.adWatchSplash) {
                    return
                } else {
                    mEventBean.adWatchSplash = true
                    SPUtils.putEventBean(mEventBean)
                }
            }
            "k5f9kd" -> {
                if (mEventBean.adStartGame) {
                    return
                } else {
                    mEventBean.adStartGame = true
                    SPUtils.putEventBean(mEventBean)
                }
            }
            "g2i4um" -> {
                if (mEventBean.adWatchRwd) {
                    return
                } else {
                    mEventBean.adWatchRwd = true
                    SPUtils.putEventBean(mEventBean)
                }
            }
        }
        // eventName travels as the event's callback id, not as a separate event name.
        val event = AdjustEvent(eventToken)
        event.callbackId = eventName
        Adjust.trackEvent(event)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

//发送Firebase事件
fun Any.sendFirebaseEvent(eventName: String, eventType: String = "", param: Bundle? = null) {
    loge(eventName.replace(" ", ""), "sendFirebaseEvent->")
    try {
        // For firstEvent, the name is stored under the key "firstEvent" and logged with param only
        // when putStringParams returns true. Other types strip spaces from the name and drop
        // param.
        if (eventType == "firstEvent") {
            if (SPUtils.putStringParams(eventType, eventName)) {
                FirebaseAnalytics.getInstance(PuzzleApp.mContext).logEvent(eventName, param)
            }
        } else {
            //记录事件事例
            FirebaseAnalytics.getInstance(PuzzleApp.mContext)
                .logEvent(eventName.replace(" ", ""), null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

//发送火山引擎付费事件
fun Any.sendVolcanoEvent(amount: Double, eventName: String) {
    // The JSON holds the amount, goods type, a millisecond timestamp and a formatted local time,
    // and is then only passed to loge. A JSONException leaves a partly filled object.
    val jsonObjectEvent = JSONObject()
    try {
        jsonObjectEvent.put("event_name", "付费")
        jsonObjectEvent.put("goods_type", eventName)
        jsonObjectEvent.put("amount", amount)
        jsonObjectEvent.put("app_id", "")
        jsonObjectEvent.put("app_name", "闪电文案提取")
        jsonObjectEvent.put("time", System.currentTimeMillis().toString())
        jsonObjectEvent.put(
            "event_date",
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
        )
    } catch (e: JSONException) {
        // Failed to create JSON.
    }
    loge(jsonObjectEvent.toString(), "sendVolcanoEvent")


}

//加载视频广告
fun Any.myLoadRewardVideo() {
    // Loads only when no rewarded video is available, so repeated calls do not request another.
    if (!IronSource.isRewardedVideoAvailable()) {
        loge("加载激励视频")
        IronSource.loadRewardedVideo()
    }
}

//加载插屏广告
fun Any.myLoadInterstitial() {
    // Requests a new interstitial only when none is ready; otherwise it just logs.
    if (!IronSource.isInterstitialReady()) {
        loge("加载插屏广告")
        IronSource.loadInterstitial()
    } else {
        loge("已有插屏广告")
    }
}

fun launchApp(pkg: String) {
}

/**
 * Animates the shown number from its current value to num over 800 ms, writing each intermediate
 * integer into the text. Text that does not parse as an integer throws NumberFormatException
 * before the animation starts.
 */
@SuppressLint("SetTextI18n")
fun TextView.startCountAnimation(num: Int) {
    //初始化Value
    val value = ValueAnimator.ofInt(Integer.parseInt(text.toString()), num)
    value.duration = 800
    //添加监听
    value.addUpdateListener {
        //获得当Value值变化的时候产生的值
        text = "${it.animatedValue}"
    }
    value.start()

}

fun getMIMETypeFromUrl(url: String?): String? {
    var type: String? = ""
    // Returns "" for null, empty or non-http URLs; https passes because it also starts with http.
    if (url.isNullOrEmpty() || !url.startsWith("http")) return type
    try {
        // Opens a real network connection on the calling thread, so the call blocks. Any exception
        // is logged and "" is returned, while a response without a content type gives null.
        val connection = URL(url).openConnection()
        type = connection.contentType
        (connection as? HttpURLConnection)?.disconnect()
    } catch (e: Exception) {
        Log.e("web-view", "" + e.message.toString())
    }
    return type
}
