/*
 * Shows the splash screen and sends the user to MainActivity two seconds later. On view setup it
 * starts the IronSource SDK with four ad units and routes the SDK's logs to logi. It then asks the
 * view model to fetch the puzzle and collection lists, and resets a set of preference keys. The
 * delayed jump runs on a Handler bound to the main looper, and onDestroy clears that Handler.
 */
package com.bellelin.jigsawgame.ui.splash

import android.os.Handler
import android.view.View
import databinding.SplashActivityBinding
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.utils.logi
import com.bellelin.arch.utils.SPUtils
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.jumpToActivity
import com.bellelin.jigsawgame.ui.main.MainActivity

class SplashActivity : BaseVmDbActivity<SplashViewModel, SplashActivityBinding>() {

    /**
     * Created in initView and nulled in onDestroy, so both postDelayed and the cleanup are skipped
     * when it is absent.
     */
    private var handler: Handler? = null
    private fun initIronSource() {
        IntegrationHelper.validateIntegration(this)
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER)
        // Each SDK log line goes to logi under the "IronSourceLog->" tag, with its tag name,
        // ordinal, message and integer.
        IronSource.setLogListener { ironSourceTag, s, i ->
            logi("ironSourceTag.name=${ironSourceTag.name} ordinal=${ironSourceTag.ordinal}  s=${s}  i=${i}", "IronSourceLog->")
        }
    }

    override fun initView() {
        //初始化IronSource
        initIronSource()
        //处理跳转
        handler = Handler(mainLooper)
        // Both fetches start before the timer and run during the wait. The jump does not wait for
        // them to finish.
        mViewModel.getJigsawList()
        mViewModel.getCollectionList()
        handler?.postDelayed({
            jumpToActivity(MainActivity::class.java)
            // finish() takes the splash off the back stack, so Back from MainActivity does not
            // return here.
            finish()
        }, 2000)

        //初始化事件的唯一标识符
        SPUtils.apply {
            putStringParams("firstEvent", "")
            putStringParams("noRepeatDid", "")
            putStringParams("noRepeatDidView", "")
            putStringParams("noRepeatPid", "")
            putStringParams("noRepeatPidView", "")
            putStringParams("noRepeatLCid", "")
            putStringParams("noRepeatLCidView", "")
            putStringParams("noRepeatCid", "")
            putStringParams("noRepeatCidView", "")
            putStringParams("categoryClickId", "")
            putStringParams("categoryViewId", "")
            putStringParams("bannerClickId", "")
            putStringParams("bannerViewId", "")
        }
    }

    override fun getLayoutId(): Int = R.layout.splash_activity

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun onDestroy() {
        // Passing null removes all pending callbacks, including the jump if the activity is
        // destroyed before it fires.
        handler?.removeCallbacksAndMessages(null)
        handler=null
        super.onDestroy()
    }

}
