/*
 * Shows a puzzle's cover with a horizontal picker of six difficulty levels, then downloads the
 * full image and opens GameActivity with the chosen level. initView reads the launch extras and
 * preselects the level that matches the puzzle's saved difficulty. It then wires the picker, the
 * item clicks and the play button. The play button may first ask for confirmation before calling
 * startGame, which downloads the image through Glide and posts the file path to the view model's
 * mFilePath. The mFilePath observer sends start events and calls jumpToGame. The isDownloading
 * flag and selectedIndex are shared by the click handlers, the picker listener and the download
 * callbacks.
 */
package com.bellelin.jigsawgame.ui.game

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.binding.DifficultyLevelActivityBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.LevelBean
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.glide.ProgressInterceptor
import com.bellelin.arch.utils.loge
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.adapter.DifficultyLevelAdapter
import com.bellelin.jigsawgame.sendAdjustEvent
import com.bellelin.jigsawgame.sendFirebaseEvent
import com.bellelin.jigsawgame.utils.OnDialogListener
import com.bellelin.jigsawgame.utils.showDifficultySwitchDialog
import com.bellelin.jigsawgame.widget.PickerLayoutManager
import java.io.File
import com.bumptech.glide.request.target.Target

class DifficultyLevelActivity : BaseVmDbActivity<DifficultyLevelViewModel, DifficultyLevelActivityBinding>() {

    private val adapter: DifficultyLevelAdapter by lazy { DifficultyLevelAdapter(this) }
    private lateinit var pickerLayoutManager: PickerLayoutManager
    private var mType: String = "library"
    private var mPuzzleBean: PuzzleBean? = null
    /**
     * The order is fixed and picker positions map one to one onto these indices, so selectedIndex
     * and continueIndex index this list directly.
     */
    private val levelList = arrayListOf<LevelBean>()
    /**
     * Set to 0 in initView when a puzzle extra is present, or to the index of the puzzle's saved
     * difficulty when that difficulty is found.
     */
    private var selectedIndex = -1
    /**
     * Index of the puzzle's saved difficulty, or -1 when it has none. The picker listener compares
     * against it to choose between the Continue and Play labels.
     */
    private var continueIndex = -1
    private var mDifficultySwitchDialog: AlertDialog? = null
    /**
     * True from startGame until Glide reports success or failure. While it is true, item clicks
     * and play clicks are ignored and picker scrolling is disabled.
     */
    private var isDownloading = false

    /**
     * Main-thread handler used only for the delayed view event. onDestroy clears it.
     */
    private var mHandler: Handler? = null
    /**
     * A nonzero banner position makes sendGameEvent send a banner view event instead of the event
     * chosen by mJumpType.
     */
    private var mBannerPosition: Int = 0
    private var mJumpType: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.difficulty_level_activity
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun initView() {
        // Built on the main looper so the delayed runnable touches preferences and analytics on
        // the UI thread.
        mHandler = mainLooper.let { Handler(this.mainLooper) }
        val startTime = System.currentTimeMillis()
        levelList.add(LevelBean(10, 6, false, R.drawable.icon_divide_six))
        levelList.add(LevelBean(20, 8, false, R.drawable.icon_divide_eight))
        levelList.add(LevelBean(30, 10, false, R.drawable.icon_divide_ten))
        levelList.add(LevelBean(50, 12, false, R.drawable.icon_divide_twelve))
        levelList.add(LevelBean(80, 15, false, R.drawable.icon_divide_fifteen))
        levelList.add(LevelBean(150, 20, false, R.drawable.icon_divide_twenty))

        mBinding.backImage.setOnClickListener {
            finish()
        }
        // Coin balance is read from preferences once and is not refreshed afterwards.
        mBinding.coinText.text = SPUtils.getIntParams("coinNum").toString()
        intent?.extras?.let {
            mType = it.getString("type", "library")
            mJumpType = it.getInt("jumpType", 0)
            mBannerPosition = it.getInt("bannerPosition", 0)
            // The puzzle is only set when this extra exists. The play button and picker listener
            // dereference it with !!.
            it.getSerializable("puzzlesBean")?.let { puzzle ->
                mPuzzleBean = puzzle as PuzzleBean
                Glide.with(this).load(mPuzzleBean!!.cover).into(mBinding.coverImage)
                var pId = mPuzzleBean!!.id

                val level = mPuzzleBean!!.difficulty
                loge("id = $pId level=$level 进度=${mPuzzleBean!!.progress}", TAG)
                // Starts at the first level and moves only when the puzzle has a saved difficulty
                // that appears in levelList.
                selectedIndex = 0
                // A difficulty of 0 means nothing is saved. An unmatched difficulty leaves
                // selectedIndex at 0 and continueIndex at -1.
                if (level != 0) {
                    val index =
                        levelList.indexOfFirst { bean -> bean.level == mPuzzleBean!!.difficulty }
                    if (index != -1) {
                        selectedIndex = index
                        continueIndex = index
                        // Progress 100 means finished, so a finished puzzle keeps the Play label
                        // and its progress text stays hidden.
                        if (mPuzzleBean!!.progress != 100) {
                            mBinding.playButton.text = "Continue"
                            mBinding.currentProgressText.visibility = View.VISIBLE
                            mBinding.currentProgressText.text = "Progress ${mPuzzleBean!!.progress}%"
                        }
                    }
                }
            }
        }
        mBinding.divideImage.setImageResource(levelList[selectedIndex].divideId)
        pickerLayoutManager = PickerLayoutManager(this, RecyclerView.HORIZONTAL, false, true)
        // The selected position and the pending scroll together make the picker open already
        // centred on selectedIndex.
        pickerLayoutManager.selectedPosition = selectedIndex
        pickerLayoutManager.setAlphaEnabled(true)
        pickerLayoutManager.setMinScale(0.735f)
        pickerLayoutManager.setScaleRange(0.9f)
        pickerLayoutManager.setPendingScroll(selectedIndex, 0)
        pickerLayoutManager.setOnItemSelectedListener(
            MyScrollStopListener(
                pickerLayoutManager,
                mPuzzleBean!!
            )
        )
        // The side padding leaves an 84dp slot in the middle so the first and last items can reach
        // the centre. For example, a 1080px screen at 3x density gives (1080 - 252) / 2 = 414px
        // per side.
        val lrPadding = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(mActivity, 84f)) / 2
        loge("padding=$lrPadding ")
        mBinding.difficultyList.setPadding(lrPadding, 0, lrPadding, 0)
        // A click only moves the selection and scrolls to it. The snap then reaches
        // MyScrollStopListener, which updates the button label.
        adapter.setOnItemClickListener(object : DifficultyLevelAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: LevelBean) {
                if (!isDownloading) {
                    selectedIndex = position
                    mBinding.divideImage.setImageResource(levelList[selectedIndex].divideId)
                    pickerLayoutManager.smoothScrollToPosition(
                        mBinding.difficultyList,
                        RecyclerView.State(),
                        selectedIndex
                    )
                }
            }
        })
        mBinding.difficultyList.layoutManager = pickerLayoutManager
        mBinding.difficultyList.adapter = adapter
        adapter.refreshList(levelList)
        mBinding.playButton.setOnClickListener {
            if (isDownloading) {
                return@setOnClickListener
            }
            // If a saved difficulty differs from the chosen level, the user must confirm through
            // the dialog first. Confirm calls startGame and dismiss does nothing.
            if (mPuzzleBean!!.difficulty != 0 && mPuzzleBean!!.difficulty != levelList[selectedIndex].level) {
                // The dialog is built once and reused with show() on later clicks.
                if (mDifficultySwitchDialog == null) {
                    mDifficultySwitchDialog =
                        showDifficultySwitchDialog(object : OnDialogListener {
                            override fun onClickConfirm(clickAction: String, tab: String) = startGame(mBinding)
                            override fun onClickDismiss(clickAction: String, tab: String) {}
                        })
                } else {
                    mDifficultySwitchDialog!!.show()
                }
                return@setOnClickListener
            }
            startGame(mBinding)
        }

        // Fires after onResourceReady posts the path. A failed download posts nothing, and a null
        // file arrives as an empty string, so neither case starts the game.
        mViewModel.mFilePath.observe(this) { filePath ->
            if (!filePath.isNullOrEmpty() && filePath != "null") {
                // The event name follows the button label, so it depends on the label set by
                // initView or the picker listener.
                val continueString = when (mBinding.playButton.text.toString()) {
                    "Continue" -> {
                        "game_continue"
                    }
                    else -> {
                        "game_start"
                    }
                }
                sendFirebaseEvent("$continueString")
                sendAdjustEvent("yha7q1", "gamestart")
                sendAdjustEvent("k5f9kd", "first_gamestart")
                // The event name uses the square of the level value, so a level of 6 gives
                // mode36_start.
                sendFirebaseEvent("mode${levelList[selectedIndex].level * levelList[selectedIndex].level}_start")
                loge(
                    "当前time=${System.currentTimeMillis() / 1000}",
                    "MyInterstitialVideoListener->"
                )
                // jumpToGame finishes this activity, so this observer runs at most once per
                // successful download.
                jumpToGame(filePath)
            }
        }

        sendFirebaseEvent("play_menu")
        loge("time=${System.currentTimeMillis() - startTime}")
        sendGameEvent()
    }

    /**
     * isDownloading is set before changeDownloadPic, which reads it to show the progress bar and
     * hide the play button. The progress listener is registered before the request so early
     * progress is not missed.
     */
    fun startGame(binding: DifficultyLevelActivityBinding) {
        isDownloading = true
        pickerLayoutManager.setScrollEnabled(!isDownloading)
        changeDownloadPic(binding)
        // Progress updates are keyed by the image URL; the listener is removed when the download
        // ends either way.
        ProgressInterceptor.addListener(mPuzzleBean!!.image) { progress ->
            if (isDownloading) {
                binding.progressDown.progress = progress
            }
        }
        // downloadOnly fetches the original image into a cache file. submit starts the request
        // without blocking, and the result arrives through the listener below.
        Glide.with(mActivity).downloadOnly().load(mPuzzleBean!!.image)
            .listener(object : com.bumptech.glide.request.RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Failure restores scrolling and the play button and hides the progress bar,
                    // so the user can try again.
                    isDownloading = false
                    ProgressInterceptor.removeListener(mPuzzleBean!!.image)
                    pickerLayoutManager.setScrollEnabled(!isDownloading)
                    binding.progressDown.visibility = View.INVISIBLE
                    binding.playButton.visibility = View.VISIBLE
                    showShortToast("Please check if your network is available")
                    // Returning false leaves Glide's default failure handling in place.
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    loge("下载成功：" + resource?.absolutePath, TAG)
                    isDownloading = false
                    ProgressInterceptor.removeListener(mPuzzleBean!!.image)
                    pickerLayoutManager.setScrollEnabled(!isDownloading)
                    // The bar is forced to 100 because the last interceptor update may stop short
                    // of it.
                    binding.progressDown.progress = 100
                    // postValue hands the path to the observer on the main thread.
                    mViewModel.mFilePath.postValue(resource?.absolutePath ?: "")
                    return false
                }
            }).submit(2048, 2048)
    }


    /**
     * 设置下载进度状态
     */
    private fun changeDownloadPic(binding: DifficultyLevelActivityBinding) {
        // Progress is reset so a retry does not start from the previous bar position.
        binding.progressDown.progress = 0
        binding.progressDown.visibility = if (isDownloading) View.VISIBLE else View.INVISIBLE
        binding.playButton.visibility = if (isDownloading) View.INVISIBLE else View.GONE
        if (!isDownloading) {
            ProgressInterceptor.removeListener(mPuzzleBean!!.image)
        }
    }

    private fun jumpToGame(sourcePath: String) {
        // The game receives the puzzle, the source type, the chosen level, its reward and the
        // local file path.
        startActivity(
            Intent(mActivity, GameActivity::class.java).putExtra("pid", mPuzzleBean!!.id)
                .putExtra("type", mType).putExtra("level", levelList[selectedIndex].level)
                .putExtra("levelCoin", levelList[selectedIndex].reward)
                .putExtra("puzzlesBean", mPuzzleBean)
                .putExtra("sourcePath", sourcePath)
        )
        // Finishing here means going back from the game does not return to this picker.
        finish()
    }

    private fun sendGameEvent() {
        // Runs 2 seconds after the screen opens. onDestroy removes it if the screen closes
        // earlier.
        mHandler?.postDelayed({
            if (mBannerPosition != 0) {
                // The banner view is sent only when SPUtils.hasRepeatParams finds no earlier
                // "B<position>;" marker.
                if (!SPUtils.hasRepeatParams("bannerViewId", "B$mBannerPosition;")) {
                    sendFirebaseEvent("L_banner${mBannerPosition}_view")
                }
            } else {
                when (mJumpType) {
                    // For jump type 3 the "D<id>;" marker is checked and then appended, so
                    // Daily_pic_view is sent once per puzzle id. Jump types other than 0 and 3
                    // send nothing.
                    3 -> {
                        if (!SPUtils.getStringParams("noRepeatDidView")
                                .contains("D${mPuzzleBean?.id};")
                        ) {
                            SPUtils.putNoRepeatParams(
                                "noRepeatDidView",
                                "D${mPuzzleBean?.id};"
                            )
                            sendFirebaseEvent("Daily_pic_view")
                        }
                    }
                    0 -> {
                        // Jump type 0 uses the same hasRepeatParams check on "P<id>;" before
                        // sending L_pic_view.
                        if (!SPUtils.hasRepeatParams(
                                "noRepeatPidView",
                                "P${mPuzzleBean?.id};"
                            )
                        ) {
                            sendFirebaseEvent("L_pic_view")
                        }
                    }
                }
            }
        }, 2000)
    }

    /**
     * Receives the picker's snap callback and keeps the preview image, selectedIndex and button
     * label in step with the centred item.
     */
    inner class MyScrollStopListener(
        val layoutManager: PickerLayoutManager,
        val puzzleBean: PuzzleBean
    ) :
        PickerLayoutManager.OnItemSelectedListener {
        override fun selectedView(snappedView: View, position: Int) {
            loge(TAG, "selectedView---$position")
            mBinding.divideImage.setImageResource(levelList[position].divideId)
            // selectedIndex comes from the snapped view's adapter position, while the preview
            // above uses the position argument.
            selectedIndex = pickerLayoutManager.getPosition(snappedView)
            // Scrolling to the snapped position settles the item exactly in the centre.
            pickerLayoutManager.smoothScrollToPosition(
                mBinding.difficultyList,
                RecyclerView.State(),
                selectedIndex
            )
            // Continue and the progress text appear only at the saved difficulty of an unfinished
            // puzzle. Every other position falls through to Play with the progress text hidden.
            if (selectedIndex == continueIndex) {
                if (mPuzzleBean!!.progress != 100) {
                    mBinding.playButton.text = "Continue"
                    mBinding.currentProgressText.visibility = View.VISIBLE
                    mBinding.currentProgressText.text = "Progress ${mPuzzleBean!!.progress}%"
                    return
                }
            }
            mBinding.playButton.text = "Play"
            mBinding.currentProgressText.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        // Removes the pending view-event runnable so it cannot run after the activity is
        // destroyed.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }
}
