/*
 * Hosts the app's main screen: four tab fragments sit in a ViewPager2 with swiping turned off, and
 * a bottom navigation bar drives it. The title shows the selected daily month, and a coin counter
 * mirrors a balance kept in SPUtils. On first run it requests the starting coin amount and stores
 * it. On later runs it loads one in-progress puzzle and shows a small card for it after a delay,
 * posted through the shared Handler. Game events on LiveEventBus write coin and tip values to
 * SPUtils, and onResume redraws the counter from there; unlock callbacks from dialogs spend coins,
 * mark the puzzle unlocked, store and broadcast it, then open the game.
 */
package com.bellelin.jigsawgame.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.ShowProgressingJigsawDialogBinding
import binding.DateDialogBinding
import app.binding.MainBinding
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.showStatusBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.DateBean
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.glide.GlideUtils
import com.bellelin.arch.utils.loge
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.adapter.DailyAdapter
import com.bellelin.jigsawgame.getEnglishMonth
import com.bellelin.jigsawgame.jumpToActivity
import com.bellelin.jigsawgame.jumpToGameActivity
import com.bellelin.jigsawgame.myLoadInterstitial
import com.bellelin.jigsawgame.myLoadRewardVideo
import com.bellelin.jigsawgame.sendFirebaseEvent
import com.bellelin.jigsawgame.ui.categories.CategoryFragment
import com.bellelin.jigsawgame.ui.daily.DailyFragment
import com.bellelin.jigsawgame.ui.library.LibraryFragment
import com.bellelin.jigsawgame.ui.mine.MineFragment
import com.bellelin.jigsawgame.ui.mine.SettingsActivity
import com.bellelin.jigsawgame.utils.OnDialogListener
import com.bellelin.jigsawgame.utils.OnUnlockJigsawListener
import com.bellelin.jigsawgame.utils.SoundPoolUtil
import com.bellelin.jigsawgame.utils.showHomeCoinDialog

class MainActivity : BaseVmDbActivity<MainViewModel, MainBinding>(), OnUnlockJigsawListener {
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows the toast.
     */
    private var exitTime: Long = 0
    /**
     * Filled in initView, and the pager adapter hands out these same instances, so positions 0 to
     * 3 here match the tab indices used by changeFragment.
     */
    private var fragmentList: ArrayList<Fragment> = arrayListOf()

    /**
     * Lazy, so one adapter is reused by every date popup; each showDateDialog call replaces its
     * click listener and refreshes its list.
     */
    private val mDateAdapter by lazy {
        DailyAdapter(mActivity)
    }

    /**
     * Jumps to the page without animation and sets the header. Index 1 shows the selected month
     * once daily data exists, otherwise "Daily", and any index other than 0, 1 or 2 gets "My
     * Puzzles". The settings icon shows only on tab 3 and the date text only on tab 1.
     */
    private fun changeFragment(index: Int) {
        SoundPoolUtil.play(0)
        val title = when (index) {
            0 -> "Library"
            1 -> {
                if (mViewModel.dailyResult.value == null) "Daily"
                else {
                    val mDate = mViewModel.dailyResult.value
                    getEnglishMonth(mDate?.month)
                }
            }
            2 -> "Categories"
            else -> "My Puzzles"
        }
        mBinding.titleText.text = title
        mBinding.settingIcon.visibility = if (index == 3) View.VISIBLE else View.GONE
        mBinding.dateText.visibility = if (index == 1) View.VISIBLE else View.GONE
        mBinding.pager.setCurrentItem(index, false)
    }

    override fun initData() {
        // Fires again on every date pick from showDateDialog; the title is rewritten only when the
        // daily tab is current, and otherwise changeFragment sets it on the next switch to tab 1.
        mViewModel.dailyResult.observe(this) {
            loge("dailyResult=" + it.getDateStr(), TAG)
            //首次选择/切换每日数据的时候
            mBinding.dateText.text = it.getDateStr()
            if (mBinding.pager.currentItem == 1) {
                mBinding.titleText.text = getEnglishMonth(it.month)
            }
        }
        SPUtils.run {
            if (isFirst()) {
                // Seconds since the epoch, so a first run sets the interstitial time 180 seconds
                // ahead (now = 1000 gives 1180), while later runs allow it straight away.
                gameTime = System.currentTimeMillis() / 1000 + 180
                loge("插屏广告可播放时间戳=" + gameTime)
                //请求初始金币数量
                mViewModel.getDefCoinNum()
            } else {
                gameTime = System.currentTimeMillis() / 1000
                // 查询库里单个进行中的拼图
                mViewModel.getSingleProgressingJigsaw()
                //拼图信息回调后，判断是否有进行中的拼图，显示进行中弹框
                mViewModel.progressingResult.observe(this@MainActivity) {
                    // The jigsawBean == null check shows the card at most once per activity even
                    // if the LiveData emits again; while mHandler is null, nothing is posted.
                    if (null != it && it.isSuccess && jigsawBean == null) {
                        //主页出现，判断是否有进行中的拼图，提示弹窗
                        jigsawBean = it.data
                        mHandler?.postDelayed({
                            showProgressingJigsawDialog()
                        }, 1000)
                    }
                }
            }

            // Only the first-run branch requests coins, so this success path seeds coinNum, sets
            // tips to 3 and stores switch info, then clears the first-run flag so onResume starts
            // showing the stored balance.
            mViewModel.coinResult.observe(this@MainActivity) {
                if (null != it && it.isSuccess) {
                    val value = it.data
                    putIntParams("coinNum", value!!.credit)
                    mBinding.coinText.text = "${value.credit}"
                    putSwitchInfo()
                    putIntParams("tips", 3)
                    isFirst(false)
                }
            }
            // 接收游戏内金币更新事件
            LiveEventBus.get<Int>("gameCoin").observe(this@MainActivity) {
                putIntParams("coinNum", it)
            }
            LiveEventBus.get<Int>("gameTips").observe(this@MainActivity) {
                putIntParams("tips", it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.main_activity

    override fun initImmersionBar() {
        super.initImmersionBar()
        //使用沉浸式
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        // Created on the main looper; the progress card delay in initData and the auto-dismiss in
        // showProgressingJigsawDialog post through it, and onDestroy clears it and sets it to
        // null.
        mHandler = Handler(mainLooper)
        showStatusBar()
        //广告加载
        myLoadInterstitial()

        myLoadRewardVideo()

        mBinding.setClickListener(this)
        fragmentList.apply {
            add(LibraryFragment())
            add(DailyFragment())
            add(CategoryFragment())
            add(MineFragment())
        }
        mBinding.pager.run {
            // createFragment returns the prebuilt instances from fragmentList rather than creating
            // new fragments.
            adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun getItemCount(): Int {
                    return fragmentList.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragmentList[position]
                }
            }
            // With swiping off, pages change only through the bottom bar, onNewIntent or dialog
            // callbacks, and keeping all four pages offscreen keeps every fragment alive across
            // tab switches.
            isUserInputEnabled = false
            offscreenPageLimit = fragmentList.size
        }

        mBinding.bottomNav.run {
            // null keeps the menu icons' own colours instead of tinting them.
            itemIconTintList = null
            setOnItemSelectedListener {
                when (it.itemId) {
                    R.id.navigation_library -> {
                        mBinding.sendFirebaseEvent("libraryTab_click")
                        changeFragment(0)
                    }
                    R.id.navigation_daily -> {
                        mBinding.sendFirebaseEvent("dailyTab_click")
                        changeFragment(1)
                    }
                    R.id.navigation_categories -> {
                        mBinding.sendFirebaseEvent("categories_click")
                        changeFragment(2)
                    }
                    R.id.navigation_mine -> {
                        mBinding.sendFirebaseEvent("myPuzzle_click")
                        changeFragment(3)
                    }
                    else -> changeFragment(0)
                }
                // Returning true lets the bar mark the tapped item as selected; unknown ids fall
                // back to tab 0.
                true
            }
        }

        // Setting coin tips to 2 hides the red dot for good, because onResume shows it only when
        // the value is 1. The button stays disabled until the dialog confirms or dismisses, so it
        // cannot be opened twice.
        mBinding.coinText.setOnClickListener {
            SPUtils.coinTips = 2
            mBinding.coinTips.visibility = View.GONE
            mBinding.coinText.isEnabled = false
            mBinding.sendFirebaseEvent("freeCoin_click")
            showHomeCoinDialog(object : OnDialogListener {
                override fun onClickConfirm(type: String, value: String) {
                    mBinding.coinText.text = "${SPUtils.getIntParams("coinNum")}"
                    mBinding.coinText.isEnabled = true
                }

                override fun onClickDismiss(type: String, value: String) {
                    mBinding.coinText.isEnabled = true
                }

            })
            SoundPoolUtil.play(2, 0)
        }
    }

    /**
     * Types 1 and 2 both unlock, but only type 1 charges coins, because unlockJigsaw skips the
     * charge for every other type; 0, 3 and 4 only show a toast.
     */
    override fun onClickConfirm(type: String, value: PuzzleBean) {
        when (type) {
            "0" -> {
                showShortToast("Play this puzzle")
            }
            "1" -> {
                unlockJigsaw(value, type)
            }
            "2" -> {
                unlockJigsaw(value, type)
            }
            "3", "4" -> {
                showShortToast("Watch the video")
            }
        }
    }

    /**
     * Type 0 returns to the library and resyncs the bottom bar. Type 4 calls unlockJigsaw with its
     * default type "1", so it charges coins and shows a toast instead when the balance is too low.
     */
    override fun onClickDismiss(type: String, value: PuzzleBean) {
        when (type) {
            "0" -> {
                mBinding.bottomNav.selectedItemId = R.id.navigation_library
                changeFragment(0)
            }
            "3" -> {
                showShortToast("Insufficient coins to unlock")
            }
            "4" -> {
                unlockJigsaw(value)
            }
        }
    }

    /**
     * Pending posts are removed before the handler is set to null, so no queued card show or
     * dismiss runs after the activity is gone.
     */
    override fun onDestroy() {
        SoundPoolUtil.release()
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }

    /**
     * A back press more than 2 s after the last toast only shows the toast again and resets
     * exitTime. A press within 2 s (toast at 10000 ms, press at 11500 ms) sends the user home and
     * ends the process, and both paths consume the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) { //拦截返回键
            if (System.currentTimeMillis() - exitTime > 2000) {
                showLongToast("Press again to exit the program")
                exitTime = System.currentTimeMillis()
            } else {
                val home = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                }
                startActivity(home)
                //退出
                System.exit(0)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // -1 marks a missing extra, so only intents carrying an index switch tabs; the bottom bar
        // is set to library whichever index is requested.
        if (intent != null && intent.getIntExtra("index", -1) != -1) {
            mBinding.bottomNav.selectedItemId = R.id.navigation_library
            changeFragment(intent.getIntExtra("index", 0))
        }
    }

    override fun onNoRepeatClick(v: View) {
        SoundPoolUtil.play(0)
        // The title opens the date picker only on the daily tab, while the date text opens it
        // directly; that text is visible only on tab 1.
        when (v.id) {
            R.id.iv_setting -> {
                jumpToActivity(SettingsActivity::class.java)
            }
            R.id.tv_title -> {
                if (mBinding.pager.currentItem == 1) {
                    showDateDialog()
                }
            }
            R.id.tv_current_data -> showDateDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the stored balance on every resume so coins spent or earned elsewhere show here;
        // on first run the counter is left alone until the coin request answers.
        val coinNum = SPUtils.getIntParams("coinNum")
        loge("main onresume$coinNum", "GameActivity->")
        if (!SPUtils.isFirst())
            mBinding.coinText.text = "$coinNum"
        mBinding.coinTips.visibility =
            if (SPUtils.coinTips == 1) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Builds a new popup on each call, 19 dp below the title. It is 76% of the screen wide and as
     * tall as the pager minus those 19 dp; a 1080 px wide screen gives 820 px.
     */
    fun showDateDialog() {

        val mPop = PopupWindow(mActivity)
        val dateDialogBinding: DateDialogBinding? =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.show_date_dialog,
                null,
                false
            )
        dateDialogBinding?.run {
            mDateAdapter.setOnItemClickListener(object : DailyAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: DateBean) {
                    // Setting dailyResult fires the initData observer, which updates the date text
                    // and title; the month's puzzles are then reloaded before the popup closes.
                    mViewModel.dailyResult.value = data
                    mViewModel.getDBMonthJigsawList(data.id, data.year, data.month)
                    mPop.dismiss()
                }
            })
            recyclerView.adapter = mDateAdapter
            // The list comes from the months already held in dbMonthsResult, so null is passed
            // when none have loaded.
            mDateAdapter.refreshList(mViewModel.dbMonthsResult.value)
        }
        mPop.contentView = dateDialogBinding!!.root
        mPop.width = (ScreenUtils.getScreenWidth(this) * 0.76).toInt()
        mPop.height = mBinding.pager.run {
            measuredHeight
        } - ScreenUtils.dip2px(this, 19f)
        //设置pop弹窗是否对外部单击消失
        mPop.isOutsideTouchable = true
        // Together with outside touch and the transparent background, this lets the popup take
        // focus and close on an outside tap.
        mPop.isFocusable = true
        mPop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPop.showAsDropDown(
            mBinding.titleText,
            0,
            ScreenUtils.dip2px(this, 19f),
            Gravity.LEFT
        )
    }

    /**
     * Set only from the first successful progress result, and read with !! by the card, so
     * showProgressingJigsawDialog must run only after it is set.
     */
    private var jigsawBean: PuzzleBean? = null
    private var mHandler: Handler? = null

    /**
     * Shows the in-progress puzzle's cover and percentage, offset down by 80% of the screen height
     * from the root's top. Tapping it opens the game at that puzzle, and it closes itself after 3
     * s if still showing.
     */
    fun showProgressingJigsawDialog() {
        val mPop = PopupWindow(mActivity)
        mPop.animationStyle = R.style.popwin_anim_style
        val progressDialogBinding: ShowProgressingJigsawDialogBinding? =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.show_progressing_jigsaw_dialog,
                null,
                false
            )
        progressDialogBinding?.run {
            GlideUtils.LoadImage(coverImage, jigsawBean!!.cover)
            progressText.text = "${jigsawBean!!.progress}%"
            root.setOnClickListener {
                mPop.dismiss()
                jumpToGameActivity(this@MainActivity, "library", jigsawBean!!, 0)
            }
        }
        mPop.contentView = progressDialogBinding!!.root
        //宽、高自适应(分别相对于内容，XML内)
        mPop.width = ViewGroup.LayoutParams.WRAP_CONTENT
        mPop.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置pop弹窗是否对外部单击消失
        mPop.isOutsideTouchable = true
        mPop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Stops when the activity was destroyed before the delayed post ran, since there is then
        // no live window to anchor the popup to.
        if (isDestroyed) return
        mPop.showAsDropDown(
            mBinding.constraintRoot,
            0,
            (ScreenUtils.getScreenHeight(this) * 0.8).toInt(),
            Gravity.RIGHT
        )
        mHandler?.postDelayed({
            if (mPop.isShowing)
                mPop.dismiss()
        }, 3000)
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network info.
        return activeNetwork?.isAvailable ?: false
    }

    /**
     * Only type "1" checks and spends coins; 50 coins and a 30-credit puzzle leave 20, while any
     * other type unlocks for free. The new balance is saved first, then the flagged bean is
     * broadcast on "library", inserted in the database, and the game is opened.
     */
    private fun unlockJigsaw(value: PuzzleBean, type: String = "1") {
        val coinNum = SPUtils.getIntParams("coinNum")
        if (type=="1") {
            if (coinNum < value.credit) {
                showShortToast("Unlock failed, please try again")
                return
            }
            SPUtils.putIntParams("coinNum", coinNum - value.credit)
            mBinding.coinText.text = "${coinNum - value.credit}"
        }
        value.isUnlock = true
        LiveEventBus.get<PuzzleBean>("library").postAcrossProcess(value)
        mViewModel.puzzleDb.puzzleDao().insertJigsawBean(value)
        jumpToGameActivity(mActivity, "library", value, 0)
    }
}
