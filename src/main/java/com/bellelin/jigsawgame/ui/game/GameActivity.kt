/*
 * Runs one jigsaw round on a square board: the picture is cut into level × level mask-shaped
 * pieces, and the pieces start in a tray (a RecyclerView) or at positions restored from the saved
 * progress row. Pieces are dragged out of the tray by onRvTouchEvent and dropped onto the board. A
 * drop snaps the piece into place within a size-based tolerance, joins it to a loose orthogonal
 * neighbour, or pushes it back inside the board. Every placement calls checkGameOver, which saves
 * progress, shows recommendations and then either an interstitial ad or the completion dialog.
 * Hints, ads, background, sharing and progress saving on pause or back are handled by the click
 * and ad listener callbacks.
 */
package com.bellelin.jigsawgame.ui.game

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Handler
import android.util.Log
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.BannerListener
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.JigsawBgBean
import com.bellelin.arch.model.bean.ProgressSaveBean
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleBlock
import com.bellelin.arch.model.bean.RecordBean
import com.bellelin.arch.utils.AppUtils
import com.bellelin.arch.utils.GsonUtil
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.isNetworkConnected
import com.bellelin.arch.utils.loge
import com.bellelin.arch.utils.logi
import com.bellelin.jigsawgame.PuzzleApp
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.adapter.SplitImageAdapter
import com.bellelin.jigsawgame.getWindowDisplayHeight
import com.bellelin.jigsawgame.jumpToGameActivity
import com.bellelin.jigsawgame.myLoadInterstitial
import com.bellelin.jigsawgame.myLoadRewardVideo
import com.bellelin.jigsawgame.sendAdjustEvent
import com.bellelin.jigsawgame.sendFirebaseEvent
import com.bellelin.jigsawgame.utils.AtlasHelper
import com.bellelin.jigsawgame.utils.OnDialogListener
import com.bellelin.jigsawgame.utils.OnUnlockJigsawListener
import com.bellelin.jigsawgame.utils.SoundPoolUtil
import com.bellelin.jigsawgame.utils.showCompleteJigsawDialog
import com.bellelin.jigsawgame.utils.showJigsawBgChooseDialog
import com.bellelin.jigsawgame.utils.showShareJigsawDialog
import com.bellelin.jigsawgame.utils.showUnlockDialog
import com.bellelin.jigsawgame.widget.JigsawZoomLayout
import com.bellelin.jigsawgame.widget.MyJigsawTouchListener
import com.bellelin.jigsawgame.widget.MyOriginalJigsawTouchListener
import com.bellelin.jigsawgame.widget.PieceRecyclerView
import com.bellelin.jigsawgame.widget.ZoomScaleInfo
import app.binding.BaseGameBinding
import app.util.cache.LocalCacheUtils
import java.io.File
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class GameActivity : BaseVmDbActivity<GameViewModel, BaseGameBinding>() {

    /**
     * Grid side length; the board holds level * level pieces, read from the "level" intent extra
     * in initView before any piece is built.
     */
    private var level = 6 //拼图等级
    private lateinit var myGestureDetector: GestureDetector
    private var mReadyInterstitial = false//插屏广告是否准备好
    /**
     * Every piece, built by splitImage in atlas order, so splitList[i].mIndex == i and piece
     * indices can be used directly as positions in this list.
     */
    var splitList = ArrayList<PuzzleBlock>() //拼图列表
    val rv: PieceRecyclerView by lazy { findViewById<PieceRecyclerView>(R.id.rv_img)!! }
    val jigsawZoom: JigsawZoomLayout by lazy { findViewById<JigsawZoomLayout>(R.id.jigsaw_zoom)!! }
    private val puzzleContainer: ImageView by lazy { findViewById<ImageView>(R.id.puzzle_container)!! }
    /**
     * Assigned nowhere in the code shown here; drags use selectAdapterPiece instead.
     */
    var selectTouchPiece: PuzzleBlock? = null //移动选中的图片
    var flAdHeight: Int = 0 //广告的高度

    /**
     * Snapshot of the board's zoom and scroll, taken on each tray ACTION_DOWN and used by
     * locatePieceByMove to map finger coordinates into board coordinates.
     */
    private var zoomInfo: ZoomScaleInfo? = null

    /**
     * Piece currently dragged out of the tray. It is set on ACTION_DOWN and cleared on ACTION_UP;
     * the hint button also sets it briefly.
     */
    private var selectAdapterPiece: PuzzleBlock? = null //adapter中选中的item
    private val imgAdapter: SplitImageAdapter by lazy { SplitImageAdapter(this, getWindowDisplayHeight()) }
    /**
     * Adapter position of the dragged item, and the position where it is put back if the finger
     * returns to the tray.
     */
    var selectPos: Int = 0    //处于拖动状态的图片 位置
    /**
     * Set by onRewardedVideoAdRewarded and consumed in onRewardedVideoAdClosed, so a hint is
     * granted only when the reward callback came before the close callback.
     */
    private var mRewarded = false   //获取奖励
    var mHandler: Handler? = null

    var mPuzzleBean: PuzzleBean? = null //单张拼图的信息bean

    /**
     * Lazy, so the capacity level * 4 - 4 (border cells, 20 for level 6) is computed on first use
     * in splitImage, after level has been read from the intent.
     */
    val mEdgeList by lazy { ArrayList<PuzzleBlock>(level * 4 - 4) } //边缘拼图集合

    private var mDialog: AlertDialog? = null
    private var mCompleteDialog: AlertDialog? = null//拼图完成弹窗
    /**
     * Latched to true once the count of fixed pieces reaches the border count; isEdgeGameOver
     * plays the encouragement gif only on the transition.
     */
    private var isEdgeCompleted = false //边框拼图是否完成
    private var isCompleted = false //游戏是否完成
    private lateinit var mPaint: Paint //画笔
    private var isNewGame = false
    /**
     * Level id from the "pid" extra; -1 when absent. It is the key for loading, saving and
     * deleting the progress row.
     */
    private var mPid = -1                       //关卡id
    /**
     * Records restored from the database in initView, only when the saved level equals the current
     * one; splitImage matches them to pieces by index.
     */
    private var saveList = ArrayList<RecordBean>()
    private var progressBean: ProgressSaveBean? = null
    private var mJigsawSourcePath = ""
    private var bgList = ArrayList<JigsawBgBean>()
    private var testArray: IntArray? = null
    private var jigsawBitmap: Bitmap? = null
    private var isWatchShareVideo = false
    /**
     * Pieces that have no saved record. They are shuffled and handed to the tray adapter together
     * with mEdgeList.
     */
    var rvList: ArrayList<PuzzleBlock> = ArrayList() //未显示list

    /**
     * True once the puzzle is finished, so the interstitial close and show-failure callbacks open
     * the completion dialog instead of doing nothing.
     */
    private var isCompleteSplash = false  //通关cp广
    private var mType = "library"
    private var recommendList = ArrayList<PuzzleBean>() //推荐
    private var bgMusicId = -1

    private var watermarkFilePath = ""
    private var nowatermarkFilePath = ""
    private var levelCoin = 10
    /**
     * Time of the last clear press in whole seconds; 0 means never pressed.
     */
    private var lastClearTime = 0L
    var isTouchingRecyclerView = false
    /**
     * True while the dragged piece is outside the tray during the current gesture; it stops the
     * piece being removed from the adapter twice.
     */
    private var isTouchOut = false
    /**
     * Largest piece height in pixels, passed to the adapter through setPuzzleMaxHeight.
     */
    private var splitMaxHeight = 0

    /**
     * 清楚不完整的拼图
     */
    private fun clearIncompleteJigsaw() {
        // Collects loose, visible pieces that are not part of a merged group. When the edge filter
        // button is selected, only border pieces are collected. Each one plays a 500 ms clear
        // animation, and the shuffled list goes back to the adapter.
        val shuffleList = ArrayList<PuzzleBlock>()
        splitList.forEach {
            if (it.canMove && it.isShow && !it.hasMerge) {
                if (mBinding.shuffleButton.isSelected) {
                    if (it.isEdge) {
                        it.startClearAnimator(500)
                        shuffleList.add(it)
                    }
                } else {
                    it.startClearAnimator(500)
                    shuffleList.add(it)
                }
            }
        }
        shuffleList.shuffle()

        loge("清楚拼图=" + shuffleList.size, TAG)
        this.imgAdapter.addClearList(shuffleList)
    }

    private fun downloadOriginalPicture(needWatermark: Boolean) {
        //获取存储路径
        val localCache = LocalCacheUtils(this)
        // File name is an optional "watermark" prefix plus the last path segment of the image URL,
        // for example "cat.png" becomes "watermarkcat.png". The result path comes back through
        // mHandler messages 0 to 3.
        localCache.saveBitmapToLocal((if (needWatermark) "watermark" else "") + mPuzzleBean!!.image.substring(mPuzzleBean!!.image.lastIndexOf("/") + 1), jigsawBitmap, needWatermark, mHandler)
    }

    /**
     * 初始化拼图相邻的index
     */
    private fun getAdjacentIndexs(index: Int): Array<Int> {
        // Builds nine entries in 3×3 reading order: up-left, up, up-right, left, self, right,
        // down-left, down, down-right. Each entry is -1 when that cell is off the grid. With level
        // 6, index 6 (row 1, column 0) gives [-1, 0, 1, -1, 6, 7, -1, 12, 13]. The row checks stop
        // wrap-around to the row above or below, and the >= 0 guards matter because Kotlin integer
        // division truncates toward zero (-1 / 6 == 0). The entries at odd positions 1, 3, 5, 7
        // are the orthogonal neighbours used by the merge search.
        val result = mutableListOf<Int>()
        val row = index / level
        if (((index - 1) - level) >= 0) {//左上方
            if (((index - 1) - level) / level == row - 1 && row - 1 >= 0) {
                result.add((index - 1) - level)
            } else {
                result.add(-1)
            }
        } else {
            result.add(-1)
        }

        if ((index - level) >= 0) {//正上方
            if (((index - level)) / level == row - 1 && row - 1 >= 0) {
                result.add(index - level)
            } else {
                result.add(-1)
            }
        } else {
            result.add(-1)
        }

        if (((index + 1) - level) >= 0) {//右上方
            if (((index + 1) - level) / level == row - 1 && row - 1 >= 0) {
                result.add((index + 1) - level)
            } else {
                result.add(-1)
            }
        } else {
            result.add(-1)
        }


        // Same-row check, so for index 6 the left neighbour 5, which sits on row 0, is rejected.
        if ((index - 1) >= 0 && (index - 1) / level == row) {
            result.add(index - 1)
        } else {
            result.add(-1)
        }

        result.add(index)

        if ((index + 1) >= 0 && (index + 1) / level == row) {
            result.add(index + 1)
        } else {
            result.add(-1)
        }

        // row + 1 < level rejects cells below the last row; their indices would be past level *
        // level.
        if ((index - 1) + level >= 0 && ((index - 1) + level) / level == row + 1 && row + 1 < level) {
            result.add((index - 1) + level)
        } else {
            result.add(-1)
        }

        if ((index) + level >= 0 && ((index) + level) / level == row + 1 && row + 1 < level) {
            result.add((index) + level)
        } else {
            result.add(-1)
        }

        if ((index + 1) + level >= 0 && ((index + 1) + level) / level == row + 1 && row + 1 < level) {
            result.add((index + 1) + level)
        } else {
            result.add(-1)
        }
        logi("piece index =" + index + " adjacentArray = " + result, TAG)
        return result.toTypedArray()
    }

    /**
     * 获取拼接进度
     */
    private fun getGameProgressing(): Int {
        var progress = 0
        try {
            // Percentage of fixed pieces, truncated: with level 6, 18 fixed pieces give 50 and 35
            // give 97. No fixed pieces leave it at 0.
            if (splitList.count { it.canMove.not() } != 0) {
                progress = (splitList.count { it.canMove.not() }.toFloat() / (level * level) * 100).toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            loge("progerssing=" + progress, TAG)
        }
        return progress
    }

    /**
     * 初始化广告
     */
    private fun initAD() {
        // The banner goes at child index 0 of bannerAdLayout. The rewarded video listener is
        // registered at the end of this method through setAdListener.
        val bannerSize = ISBannerSize.SMART
        bannerSize.isAdaptive = true
        val banner = IronSource.createBanner(this, bannerSize)
        val layoutParams = FrameLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        mBinding.bannerAdLayout.addView(banner, 0, layoutParams)
        banner.bannerListener = object : BannerListener {
            override fun onBannerAdClicked() {
                logi("横幅广告加载点击", "ADBanner")
            }

            override fun onBannerAdLeftApplication() {
                logi("横幅广告左侧应用程序？？", "ADBanner")
            }

            override fun onBannerAdLoadFailed(p0: IronSourceError?) {
                logi("横幅广告加载失败", "ADBanner")
            }

            override fun onBannerAdLoaded() {
                sendFirebaseEvent("banner_imp")
                sendAdjustEvent("cjmi0j", "bannerimp")
                sendAdjustEvent( "ou1whj","first_bannerimp")
                logi("横幅广告已加载", "ADBanner")
                // Reads the container's layout param height, which can be a MATCH_PARENT or
                // WRAP_CONTENT constant rather than pixels.
                flAdHeight = (mBinding.bannerAdLayout.layoutParams as ConstraintLayout.LayoutParams).height
                loge("flAdHeight=$flAdHeight", "ADBanner")
            }

            override fun onBannerAdScreenDismissed() {
                logi("取消横幅广告", "ADBanner")
            }

            override fun onBannerAdScreenPresented() {
                logi("横幅广告在屏幕上呈现", "ADBanner")
            }

        }
        IronSource.loadBanner(banner)
        // The "watch ad for hint" view appears only with a network connection and no stored hints
        // left.
        if (isNetworkConnected() && SPUtils.getIntParams("tips") <= 0) {
            mBinding.hintAdView.visibility = View.VISIBLE
        }
        setAdListener()
    }

    /**
     * 初始化插屏广告
     */
    private fun initInterstitial() {
        // The callbacks route analytics by phase: completion when isCompleteSplash is set, start
        // when isNewGame is set, continue otherwise.
        IronSource.setInterstitialListener(object : InterstitialListener {

            private val TAG = "MyInterstitialVideoListener->"

            override fun onInterstitialAdClicked() {
                logi("插屏广告点击", TAG)
                sendFirebaseEvent(if (isCompleteSplash) "complete_itl_adClick" else if (isNewGame) "start_itl_adClick" else "continue_itl_adClick")
            }

            override fun onInterstitialAdClosed() {
                logi("插屏广告已关闭", TAG)
                myLoadInterstitial()
                // The cooldown is stored in epoch seconds: no new interstitial before 60 s after
                // this close. initView and checkGameOver compare it with the current time.
                SPUtils.gameTime = System.currentTimeMillis() / 1000 + 60
                loge("插屏广告下次播放time=${SPUtils.gameTime}", TAG)
                // At completion the dialog opens with no delay after the ad is closed. A failed
                // show instead uses the default 600 ms delay.
                if (isCompleteSplash) {
                    showCompleteDialog(0)
                }
            }

            override fun onInterstitialAdLoadFailed(p0: IronSourceError?) {
                logi("插屏广告加载失败", TAG)
            }

            override fun onInterstitialAdOpened() {
                logi("插屏广告已打开", TAG)
                sendAdjustEvent( "bgr65k","itlimp")
                sendAdjustEvent( "mj28rd","first_itlimp")
                if (isCompleteSplash) {
                    sendFirebaseEvent("complete_itl_imp")
                } else {
                    sendFirebaseEvent(if (isNewGame) "start_itl_imp" else "continue_itl_imp")
                }
            }

            override fun onInterstitialAdReady() {
                logi("插屏广告已准备完毕", TAG)
                mReadyInterstitial = true
            }

            override fun onInterstitialAdShowFailed(p0: IronSourceError?) {
                logi("插屏广告展示失败", TAG)
                if (isNetworkConnected()) {
                    sendFirebaseEvent(if (isCompleteSplash) "complete_itl_noFill" else if (isNewGame) "start_itl_noFill" else "continue_itl_noFill")
                } else {
                    sendFirebaseEvent(if (isCompleteSplash) "complete_itl_noInternet" else if (isNewGame) "start_itl_noInternet" else "continue_itl_noInternet")
                }
                if (isCompleteSplash) {
                    showCompleteDialog()
                }
            }

            override fun onInterstitialAdShowSucceeded() {
                logi("插屏广告展示成功", TAG)
            }

        })
    }

    /**
     * 边框游戏是否结束
     */
    private fun isEdgeGameOver(): Boolean {
        // Counts every fixed piece, whether or not it lies on the border, against level * 4 - 4.
        // Example: with level 6, the 20th fixed piece flips the flag.
        if (!isEdgeCompleted) {
            isEdgeCompleted = splitList.count { it.canMove.not() } >= level * 4 - 4
            if (isEdgeCompleted) {
                mBinding.encourageAnim.visibility = View.VISIBLE
                Glide.with(this).asGif().load(R.drawable.ani_like).listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // The gif plays once and its view is hidden after 1500 ms.
                        resource?.setLoopCount(1)
                        mBinding.encourageAnim.postDelayed({
                            mBinding.encourageAnim.visibility = View.GONE
                        }, 1500)
                        return false
                    }
                }).into(mBinding.encourageAnim)
            }
        }
        return isEdgeCompleted
    }

    /**
     * 游戏是否结束
     */
    private fun isGameOver(): Boolean {
        // Finished when no piece is still movable, meaning every piece has been fixed in place.
        return !splitList.any { it.canMove }
    }

    /**
     * 拼图提示动画
     */
    private fun jigsawHintAnims(piece: PuzzleBlock) {
        // Hint for a piece that is part of a merged group: every movable member is fixed and
        // animated together for 500 ms. The animation runs from the board's right or bottom edge
        // when the member's left or top is 0, and otherwise from its current spot, to the offset
        // of its correct coordinates.
        var animatorSet = AnimatorSet()
        val objectAnimator = ArrayList<Animator>()
        getMergePuzzles(piece.mIndex).forEach {
            it.bringToFront()
            it.currentLeft = it.left
            it.currentTop = it.top
            it.isShow = true
            it.canMove = false
            it.visibility = View.VISIBLE
            var translationXObjAnimator = ObjectAnimator.ofFloat(it, "translationX", if (it.currentLeft == 0) jigsawZoom.right.toFloat() else 0F, (it.xCoord.toFloat() - it.currentLeft))
            var translationYObjAnimator = ObjectAnimator.ofFloat(it, "translationY", if (it.currentTop == 0) jigsawZoom.bottom.toFloat() else 0F, (it.yCoord.toFloat() - it.currentTop))
            objectAnimator.add(translationXObjAnimator)
            objectAnimator.add(translationYObjAnimator)
        }
        animatorSet.setDuration(500).playTogether(objectAnimator)
        animatorSet.start()
        animatorSet.addListener(JigsawHintAnimListener(piece, this))
    }

    /**
     * 根据移动坐标定位拼图位置
     */
    private fun locatePieceByMove(event: MotionEvent) {
        selectAdapterPiece?.let { piece ->

            if (zoomInfo == null) {
                zoomInfo = ZoomScaleInfo(jigsawZoom)
            }

            val info = zoomInfo!!
            val pL = FrameLayout.LayoutParams(piece.layoutParams)
            // Centres the piece under the finger in unzoomed board coordinates: raw / zoom +
            // scroll - half size. Example: rawX 400, zoom 2, scrollX 100, width 80 gives a margin
            // of 400 / 2 + 100 - 40 = 260. The y value is first made relative to the board through
            // rv.top - jigsawZoom.top.
            pL.leftMargin = (event.rawX / info.zoom + info.scrollX - (piece.width / 2f)).toInt()
            pL.topMargin = ((event.y + rv.top - jigsawZoom.top) / info.zoom + info.scrollY - (piece.height / 2f)).toInt()
            piece.layoutParams = pL
            piece.isShow = true
            splitList[piece.mIndex].run {
                currentLeft = pL.leftMargin
                currentTop = pL.topMargin
                left = pL.leftMargin
                top = pL.topMargin
                isShow = true
            }
            piece.visibility = View.VISIBLE
            var isLastHierarchy = false
            // Brings the piece to the front only when it is not already the last child, so it
            // draws above the others. A failed parent cast leaves isLastHierarchy false, which
            // does call bringToFront.
            try {
                val vg = piece.parent as ViewGroup
                isLastHierarchy = (piece == vg.getChildAt(vg.childCount - 1))
            } catch (e: Exception) {
            }
            if (isLastHierarchy.not()) {
                piece.bringToFront()
            }
        }
    }

    /**
     * 通过 mask 的透明像素把原图对应的像素置为透明
     *
     * @param jigsawBitmap 原始的图片
     * @param maskBitmap   mask 图片
     * @return 处理后的像素数组
     */
    private fun mergePicture(jigsawBitmap: Bitmap, maskBitmap: Bitmap): IntArray {
        // Cuts the piece shape out of the crop by clearing every pixel whose mask pixel is exactly
        // 0 (fully transparent black). The loop length comes from the mask, so the crop must hold
        // at least as many pixels as the mask.
        val jigsawBuffer = IntArray(jigsawBitmap.width * jigsawBitmap.height)
        val maskBuffer = IntArray(maskBitmap.width * maskBitmap.height)
        jigsawBitmap.getPixels(jigsawBuffer, 0, jigsawBitmap.width, 0, 0, jigsawBitmap.width, jigsawBitmap.height)
        maskBitmap.getPixels(maskBuffer, 0, maskBitmap.width, 0, 0, maskBitmap.width, maskBitmap.height)
        val len = maskBitmap.height * maskBitmap.width

        for (i in 0 until len) {
            if (maskBuffer[i] == 0) {
                jigsawBuffer[i] = 0
            }
        }
        return jigsawBuffer
    }

    /**
     * 合并两张图片
     */
    private fun mergeTwoImage(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
        // The result has the first bitmap's size. The second bitmap is drawn at the origin on top
        // and clipped to that size.
        val conformBitmap = Bitmap.createBitmap(firstBitmap.width, firstBitmap.height, firstBitmap.config!!);
        val canvas = Canvas(conformBitmap);
        canvas.drawBitmap(firstBitmap, Matrix(), null)
        canvas.drawBitmap(secondBitmap, 0F, 0F, null);
        return conformBitmap
    }

    /**
     * 根据原图和mask合成新图
     * 新图 = 原图 + mask
     *
     * @param jigsawBitmap 原始图
     * @param maskBitmap   蒙版
     * @return 合成后的图片
     */
    private fun myMergeImage(jigsawBitmap: Bitmap, maskBitmap: Bitmap): Bitmap {
        val conformBitmap = Bitmap.createBitmap(jigsawBitmap.width, jigsawBitmap.height, maskBitmap.config!!);
        val canvas = Canvas(conformBitmap);
        val paint = Paint();
        paint.isAntiAlias = true
        paint.isFilterBitmap = true

        canvas.drawBitmap(jigsawBitmap, 0F, 0F, paint);

        // SRC_IN draws the mask only where the already drawn picture has alpha, scaled by that
        // alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        canvas.drawBitmap(maskBitmap, 0F, 0F, paint);

        canvas.save();
        canvas.restore();
        return conformBitmap
    }

    /**
     * 预加载推荐拼图
     */
    private fun preloadRecommendJigsaws() {
        // Fills the two recommendation slots. The first candidate comes from getRecommendAdPuzzle,
        // or getRecommendAdCoinPuzzle if that returns null. When one is found, the first entry of
        // getRecommendPuzzleList is put in front of it; otherwise that whole list is used.
        recommendList.clear()
        var startTime = System.currentTimeMillis()
        var recommendPuzzleList = mViewModel.puzzleDb.puzzleDao().getRecommendAdPuzzle()
        if (recommendPuzzleList != null) recommendList.add(recommendPuzzleList)
        if (recommendList.size == 0) {
            recommendPuzzleList = mViewModel.puzzleDb.puzzleDao().getRecommendAdCoinPuzzle()
            if (recommendPuzzleList != null) recommendList.add(recommendPuzzleList)
        }
        val puzzleList = mViewModel.puzzleDb.puzzleDao().getRecommendPuzzleList(mPuzzleBean?.id ?: 1)
        if (recommendList.size == 0) {
            recommendList.addAll(puzzleList)
        } else {
            recommendList.add(0, puzzleList[0])
        }
        logi("获取推荐的拼图信息耗时+${System.currentTimeMillis() - startTime} \n+$recommendList", TAG)

        if (recommendList.isNotEmpty()) {
            Glide.with(this).load(recommendList[0].cover).into(mBinding.oneButton)
            Glide.with(this).load(recommendList[1].cover).into(mBinding.twoButton)
            // openType 0 shows no overlay; 1 shows the video icon and any other value shows the
            // lock icon. The same values drive the iv_jigsaw_two click.
            if (recommendList[1].openType != 0) {
                Glide.with(this).load(if (recommendList[1].openType == 1) R.drawable.icon_video else R.drawable.icon_lock).into(mBinding.lockIcon)
            }
        }
    }

    /**
     * 存放拼图过程
     */
    private fun saveJigsawProgressing() {
        // Records every shown piece, fixed or loose, keyed by mIndex. Pieces still in the tray are
        // not recorded, so on reload they go back into rvList.
        val saveList = ArrayList<RecordBean>()
        saveList.clear()
        splitList.forEach {
            if (it.isShow) {
                val recordBean = RecordBean(it.mIndex, it)
                saveList.add(recordBean)
            }
        }
        Log.e(TAG, "saveJigsawProgress: " + GsonUtil.gson.toJson(saveList))
        // progressBean is always set by initView, either loaded or newly created, so this method
        // needs initView to have run first.
        progressBean!!.also {
            it.pid = mPid
            it.level = level
            it.recordsList.clear()
            //部分保存和完美保存清空
            if (saveList.size > 0) {
                if (isGameOver()) {
                    mViewModel.puzzleDb.puzzleDao().deleteJigsawProgress(mPid)
                } else {
                    it.recordsList.addAll(saveList)
                    mViewModel.puzzleDb.puzzleDao().saveJigsawProgress(it)
                }
            } else {
                mViewModel.puzzleDb.puzzleDao().deleteJigsawProgress(mPid)
            }
        }
        //保存拼图进度信息
        mPuzzleBean?.also {
            val progress = getGameProgressing()
            // A puzzle that was opened but has nothing fixed is stored with progress 1, so it
            // still counts as started. At 100 it is marked completed with difficulty 6.
            it.progress = if (progress <= 0) 1 else progress
            it.isCompleted = it.isCompleted || it.progress == 100
            it.difficulty = if (it.progress == 100) 6 else level
            it.progressDate = System.currentTimeMillis() / 1000
        }
        // The updated bean is posted on the channel named by mType and on "mineJigsaw", so lists
        // elsewhere can refresh.
        LiveEventBus.get<PuzzleBean>(mType).postAcrossProcess(mPuzzleBean)
        LiveEventBus.get<PuzzleBean>("mineJigsaw").postAcrossProcess(mPuzzleBean)
    }

    private fun sendGameEvent() {
        sendFirebaseEvent("hint_view")
    }

    /**
     * 广告监听
     */
    private fun setAdListener() {
        IronSource.setRewardedVideoListener(object : RewardedVideoListener {
            private val TAG = "mVideoAdListener->"

            override fun onRewardedVideoAdClicked(p0: Placement?) {
                logi("激励视频广告点击", TAG)
            }

            override fun onRewardedVideoAdClosed() {
                logi("激励视频广告已关闭", TAG)
                if (mRewarded) {
                    // A finished reward adds one hint. The initData observer then persists it to
                    // "tips" and hides the ad view.
                    mViewModel.mJigsawHintNum.postValue(SPUtils.getIntParams("tips") + 1)
                    mRewarded = false
                }
                myLoadRewardVideo()
            }

            override fun onRewardedVideoAdEnded() {
                logi("激励视频广告已结束", TAG)
            }

            override fun onRewardedVideoAdOpened() {
                logi("激励视频广告已打开", TAG)
            }

            override fun onRewardedVideoAdRewarded(p0: Placement?) {
                logi("激励视频广告已奖励", TAG)
                sendFirebaseEvent("hint_rwd_complete")
                mRewarded = true
            }

            override fun onRewardedVideoAdShowFailed(p0: IronSourceError?) {
                logi("激励视频广告展示失败-" + p0?.errorMessage, TAG)
            }

            override fun onRewardedVideoAdStarted() {
                logi("激励视频广告已开始", TAG)
            }

            override fun onRewardedVideoAvailabilityChanged(p0: Boolean) {
                logi("激励视频广告可用性 $p0", TAG)
            }
        })
    }


    /**
     * 显示游戏完成dialog
     */
    private fun showCompleteDialog(gameTime: Long = 600) {
        // The dialog is posted through mHandler, so after onDestroy clears the handler it is never
        // shown.
        sendFirebaseEvent("multipleCoin_view")
        mHandler?.postDelayed({
            mCompleteDialog = showCompleteJigsawDialog(levelCoin, CoinUpdateDialogListener(this))
            SoundPoolUtil.play(2, 0)
        }, gameTime)
    }

    /**
     * 拼图
     */
    private fun splitImage(): ArrayList<PuzzleBlock> {
        // Needs the container laid out, because scale uses puzzleContainer.width; initView calls
        // this from a post on puzzleFrame.
        val puzzleList = ArrayList<PuzzleBlock>(level * level)
        //加载原图bitmap
        val sourceBitmap = this@GameActivity.jigsawBitmap!!
        sourceBitmap.setHasAlpha(true)
        val atlasLevel = AtlasHelper.getList(level)
        //原图大小和切割完后显示的大小
        var scale = (puzzleContainer.width.toFloat()) / (sourceBitmap.width.toFloat())
        Log.e(TAG, "scale $scale")

        atlasLevel.forEachIndexed { index, piece ->
            val source = piece.spriteSourceSize
            // Atlas rectangles are divided by customScaleX/Y to get bitmap pixels. With
            // customScaleX 1 and source.x 400 the crop starts at x 400, and after scale 0.5 the
            // target xCoord is container.x + 200.
            val block = Bitmap.createBitmap(sourceBitmap, (source.x / piece.customScaleX).toInt(), (source.y / piece.customScaleY).toInt(), (source.w / piece.customScaleX).toInt(), (source.h / piece.customScaleY).toInt())
            // The shaped crop is drawn under the mask (toConformBitmap) so the mask's own pixels
            // appear on top of the picture.
            val cropBitmap = Bitmap.createBitmap(mergePicture(block, piece.mask), block.width, block.height, Bitmap.Config.ARGB_8888)

            val mergeBitmap = toConformBitmap(cropBitmap, piece.mask)

            val imageView = PuzzleBlock(this).run {

                setImageBitmap(mergeBitmap)
                mIndex = index
                adjacentArray = getAdjacentIndexs(index)
                val mArray = ArrayList<Int>()
                mArray.add(index)
                mergeArray = mArray
                hasEdgeMerge = piece.isEdge()
                this.source = piece.spriteSourceSize

                layoutParams = ViewGroup.LayoutParams((source.w / piece.customScaleX * scale).toInt(), (source.h / piece.customScaleY * scale).toInt())
                requestLayout()

                scaleType = ImageView.ScaleType.FIT_XY
                // xCoord/yCoord are the correct board positions; a drop is compared with them
                // using the tolerance in onRvTouchEvent.
                xCoord = (puzzleContainer.x + (source.x / piece.customScaleX * scale)).toInt()
                yCoord = (puzzleContainer.y + (source.y / piece.customScaleY * scale)).toInt()
                pieceWidth = (source.w / piece.customScaleX * scale).toInt()
                pieceHeight = (source.h / piece.customScaleY * scale).toInt()

                splitMaxHeight = max(pieceHeight, splitMaxHeight)
                // The saved record supplies position, movability and merge group. For merged
                // pieces the saved mergeArray replaces the single-index group set above.
                val savedRecord = saveList.firstOrNull { index == it.index }
                //已保存的拼图恢复保存的状态，未保存的放入未显示列表和边框集合
                if (savedRecord != null) {
                    currentLeft = savedRecord.currentLeft
                    currentTop = savedRecord.currentTop
                    isShow = true
                    canMove = savedRecord.canMove
                    isEdge = piece.isEdge()
                    hasMerge = savedRecord.hasMerge
                    hasEdgeMerge = savedRecord.hasEdgeMerge
                    if (savedRecord.hasMerge) {
                        mergeArray.clear()
                        mergeArray.addAll(savedRecord.mergeArray)
                    }
                } else {
                    // New border pieces go into both mEdgeList and rvList; other pieces go only
                    // into rvList.
                    if (piece.isEdge()) {
                        mEdgeList.add(this)
                        isEdge = true
                    }
                    rvList.add(this)
                }
                this
            }
            puzzleList.add(imageView)
        }
        return puzzleList
    }

    /**
     * Returns a bitmap the size of the mask, with the crop drawn half a pixel in and the mask
     * drawn over it. The result is null only when the crop is null.
     */
    private fun toConformBitmap(bitmap: Bitmap?, backBitmap: Bitmap): Bitmap? {
        if (bitmap == null) {
            return null
        }
        //创建一个和backBitmap宽高一样的位图
        val newbit = Bitmap.createBitmap(backBitmap.width, backBitmap.height, bitmap.config!!)
        val cv = Canvas(newbit)

        //创建抗锯齿画笔
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        //在 0.5，0.5坐标开始画入bg
        cv.drawBitmap(bitmap, 0.5F, 0.5F, paint)
        //在 0，0坐标开始画入fg ，可以从任意位置画入
        cv.drawBitmap(backBitmap, 0f, 0f, paint)
        cv.save()
        cv.restore()
        return newbit
    }

    /**
     * Drives a drag that starts in the tray. ACTION_DOWN picks the item under the finger.
     * ACTION_MOVE with y < 0 (above the tray's top edge) takes the piece out of the adapter and
     * makes it follow the finger. ACTION_UP either drops the piece on the board or returns it. The
     * method returns false except on multi-touch and on the first move out, so the RecyclerView
     * still scrolls.
     */
    fun onRvTouchEvent(v: View?, it: MotionEvent): Boolean {
        if (it.action == MotionEvent.ACTION_DOWN) {
            isTouchingRecyclerView=true
        }
        if (MotionEvent.ACTION_UP == it.action || MotionEvent.ACTION_CANCEL == it.action) {
            isTouchingRecyclerView=false
        }
        // Multi-touch is consumed without moving any piece.
        if (it.pointerCount > 1) {
            rv.suppressLayout(false)
            return true
        }
        //Down事件
        if (it.action == MotionEvent.ACTION_DOWN) {
            rv.suppressLayout(false)
            isTouchOut = false
            // A down between items leaves selectAdapterPiece null, so the rest of the gesture
            // moves nothing.
            val childViewUnder = rv.findChildViewUnder(it.x, it.y)
            if (childViewUnder != null) {
                selectPos = rv.getChildViewHolder(childViewUnder).absoluteAdapterPosition
                selectAdapterPiece = imgAdapter.getItemAtPosition(selectPos)
                selectAdapterPiece?.changeLayoutParams()
            }
            zoomInfo = ZoomScaleInfo(jigsawZoom)
        }

        //Move事件
        if (MotionEvent.ACTION_MOVE == it.action) {
            Log.i("RvMotionEvent->", "ACTION_MOVE: x=" + it.x + " -rawX=" + it.rawX + "  -- y = " + it.y + " -rawY=" + it.rawY)
            if (it.y < 0) {
                isEverOut = true
                // The first move above the tray removes the item from the adapter and places the
                // piece under the finger. Later moves suppress tray layout and keep following the
                // finger.
                if (selectAdapterPiece != null && rv.isLayoutSuppressed.not() && isTouchOut.not()) {
                    isTouchOut = true
                    imgAdapter.remove(selectPos, selectAdapterPiece!!)
                    locatePieceByMove(it)
                    selectAdapterPiece?.visibility = View.VISIBLE
                    return true
                } else if (rv.isLayoutSuppressed.not()) {
                    rv.suppressLayout(true)
                }
                if (selectAdapterPiece != null) {
                    locatePieceByMove(it)
                }
            } else {
                selectAdapterPiece?.let { piece ->
                    piece.visibility = View.GONE
                    // The finger came back into the tray's height. The piece is reinserted at the
                    // item under the finger; when none is found it goes back to its old place, or
                    // to the end when that lies among the last four.
                    if (isTouchOut && it.y < rv.height) {
                        isTouchOut = false
                        rv.suppressLayout(false)
                        val childViewUnder = rv.findChildViewUnder(it.x, it.y)
                        childViewUnder?.also { view ->
                            selectPos = rv.getChildViewHolder(view).absoluteAdapterPosition
                            if (selectPos < 0) selectPos = 0
                            imgAdapter.addBean(piece, selectPos)
                        } ?: run {
                            if (selectPos <= imgAdapter.itemCount - 4) {
                                imgAdapter.addBean(piece, selectPos)
                            } else {
                                imgAdapter.addBean(piece, imgAdapter.itemCount)
                                selectPos = imgAdapter.itemCount
                            }
                        }
                        piece.getParentXY()
                        piece.isShow = false
                        piece.visibility = View.GONE
                    }
                }
            }
        }

        //UP事件
        if (MotionEvent.ACTION_UP == it.action) {
            rv.suppressLayout(false)
            // Local copy of the field, taken before the field is reset for the next gesture. It is
            // true when the finger went above the tray at any point in this gesture.
            val isEverOut = isEverOut
            this.isEverOut = false
            Log.i("RvMotionEvent->", "ACTION_UP: x=" + it.x + "  -- y = " + it.y)
            if (it.y < 0) {
                selectAdapterPiece?.apply {

                    // Snap tolerance is one fifth of the piece diagonal. Example: a 100×100 piece
                    // gives 141.4 / 5 ≈ 28.3 px in each axis.
                    val d = sqrt(this.width.toDouble().pow(2) + this.height.toDouble().pow(2)) / 5//误差计算 Math.sqrt(f1* f1+ f2* f2)
                    val pL = this.layoutParams as FrameLayout.LayoutParams
                    // A piece still in the adapter list on a drop that never left the tray is
                    // hidden and the drag is dropped.
                    if (isEverOut.not()) {
                        if (imgAdapter.list!!.contains(this)) {
                            this.visibility = View.GONE
                            selectAdapterPiece = null
                        } else {
                            if (this.visibility == View.GONE) {
                                this.visibility = View.VISIBLE
                            }
                        }
                    } else if (this.visibility == View.GONE) {
                        this.visibility = View.VISIBLE
                    }

                    val xDiff = abs(this.xCoord - pL.leftMargin)
                    val yDiff = abs(this.yCoord - pL.topMargin)
                    Log.e("b1->", """
                        xCoord=${this.xCoord}---yCoord=${this.yCoord}
                        xDiff=$xDiff---yDiff=$yDiff---tolerance=$d
                        """.trimIndent())
                    // Within tolerance of the correct spot on both axes, so the whole merged group
                    // is fixed at xCoord/yCoord and loses its touch listener.
                    if (xDiff <= d && yDiff <= d) {
                        //合并
                        getMergePuzzles(selectAdapterPiece!!.mIndex).forEach { view ->
                            view.startSplicingAnim()
                            view.canMove = false
                            view.isShow = true
                            view.currentLeft = view.xCoord
                            view.currentTop = view.yCoord
                            view.setOnTouchListener(null)    //拼接后拼图不可移动
                        }

                        //找合并的相邻item ,做发光处理
                        selectAdapterPiece!!.adjacentArray.forEach { adjacentIndex ->
                            if (adjacentIndex == -1) return@forEach
                            // Fixed neighbours of the placed piece are highlighted; -1 entries are
                            // off-grid cells.
                            if (splitList[adjacentIndex].canMove.not()) splitList[adjacentIndex].startLightAnimator(splitList[adjacentIndex])
                        }
                        SoundPoolUtil.play(4)
                        checkGameOver()
                        // Loose visible pieces are brought to the front so they draw above the
                        // newly fixed ones.
                        splitList.forEach out@{
                            if (!it.canMove) return@out
                            if (it.visibility == View.VISIBLE) {
                                it.bringToFront()
                            }
                        }
                    } else {
                        // Not at the correct spot. The piece's layout position is stored, then
                        // each member of its group looks for a loose, visible orthogonal neighbour
                        // that is not yet in the group and whose relative offset matches the
                        // correct one within the tolerance d. The first match ends the search.
                        selectAdapterPiece?.let {
                            splitList[it.mIndex].run {
                                currentLeft = it.left
                                currentTop = it.top
                                val layoutParams = splitList[it.mIndex].layoutParams as FrameLayout.LayoutParams
                                layoutParams.leftMargin = splitList[it.mIndex].currentLeft
                                layoutParams.topMargin = splitList[it.mIndex].currentTop
                                splitList[it.mIndex].layoutParams = layoutParams
                                val currentView = this@GameActivity.splitList[it.mIndex]
                                loge("currentView：" + "left=" + currentView.left + "  top=" + currentView.top, TAG)
                                loge("九宫格相邻=" + currentView.adjacentArray.toList().toString(), TAG)
                                var getSplice = false
                                val adjacentMergeList = ArrayList<Int>()
                                for (mergePuzzle in getMergePuzzles(currentView.mIndex)) {
                                    //获取每个合并图片的相邻，合并成功后跳出循环
                                    loge("合并进行中")
                                    // Odd positions in adjacentArray are up, left, right and down;
                                    // diagonals and the self entry are skipped.
                                    for ((index, adjacentArrayIndex) in mergePuzzle.adjacentArray.withIndex()) {
                                        if (adjacentArrayIndex == mergePuzzle.mIndex || adjacentArrayIndex == -1) {
                                            continue
                                        }
                                        //只检查上下左右的相邻拼图
                                        if (index % 2 != 1) continue
                                        //相邻拼图需可移动并且显示
                                        if (splitList[adjacentArrayIndex].let {
                                                    it.canMove && it.visibility == View.VISIBLE
                                                }.not()) continue
                                        loge("符合拼接规则的拼图index=" + adjacentArrayIndex + " --" + index, TAG)
                                        val adjacentBean = splitList[adjacentArrayIndex]

                                        //请将集合中包含自己的过滤掉
                                        if (mergePuzzle.mergeArray.contains(adjacentArrayIndex)) continue
                                        //拖动后相邻拼图与mergePuzzle的左右关系需与正确位置一致
                                        val isLeft = adjacentBean.xCoord > mergePuzzle.xCoord
                                        // The neighbour must be on the same side as in the
                                        // finished picture. When its correct x is greater, its
                                        // current left must not be less than this piece's left;
                                        // otherwise it must not be greater.
                                        val isSameSide = if (isLeft) adjacentBean.left >= mergePuzzle.left else adjacentBean.left <= mergePuzzle.left
                                        if (isSameSide.not()) continue

                                        // sx/sy give where mergePuzzle would have to be for the
                                        // pair to line up, taken from the neighbour's position
                                        // minus their correct offset.
                                        val sx = adjacentBean.currentLeft - (adjacentBean.xCoord - mergePuzzle.xCoord)
                                        val sy = adjacentBean.currentTop - (adjacentBean.yCoord - mergePuzzle.yCoord)
                                        //合并的第一张图片加上相邻图片上下左右偏差值的大于对应的上下左右可以合并（当前图片）。
                                        if (sx + d < mergePuzzle.currentLeft || sx - d > mergePuzzle.currentLeft) continue
                                        if (sy + d < mergePuzzle.currentTop || sy - d > mergePuzzle.currentTop) continue
                                        this@GameActivity.sendFirebaseEvent("multiMatch_${splitList.size}")
                                        loge("实际距离 x=" + (adjacentBean.xCoord - mergePuzzle.xCoord) + "   y=" + (adjacentBean.yCoord - mergePuzzle.yCoord), TAG)
                                        // Example: neighbour correct x 180, mergePuzzle correct x
                                        // 100, neighbour currentLeft 500 gives sx 420. With
                                        // mergePuzzle at 430 and d 28 the check passes, and dx =
                                        // -10 shifts the group left by 10.
                                        val dx = sx - mergePuzzle.currentLeft
                                        val dy = sy - mergePuzzle.currentTop
                                        loge("sx=$sx  xy=$sy" +
                                                "\n拼接后距离 x=" + (adjacentBean.currentLeft - (mergePuzzle.currentLeft + dx)) + "   y=" + (adjacentBean.currentTop - (mergePuzzle.currentTop + dy)) +
                                                "\n拼接后位置 x=" + (mergePuzzle.left + dx) + "   y = " + (mergePuzzle.top + dy) +
                                                "\n对于目标拼图的位置 x=" + (mergePuzzle.xCoord + (adjacentBean.xCoord - adjacentBean.left)) + " y = " + (mergePuzzle.yCoord + (adjacentBean.yCoord - adjacentBean.top)), TAG)
                                        mergePuzzle.hasMerge = true
                                        if (mergePuzzle.hasEdgeMerge.not() && adjacentBean.hasEdgeMerge) {
                                            mergePuzzle.hasEdgeMerge = true
                                        }
                                        // The neighbour's whole group joins this one, and every
                                        // member of the group then gets a copy of the same
                                        // combined mergeArray, so any member returns the full
                                        // group.
                                        if (mergePuzzle.mergeArray.contains(adjacentArrayIndex).not()) {
                                            mergePuzzle.mergeArray.addAll(this@GameActivity.splitList[adjacentArrayIndex].mergeArray)
                                            this@GameActivity.splitList[adjacentArrayIndex].hasMerge = true
                                            //要将mergePuzzle的 mergeArray同步给它的mergeList
                                            getMergePuzzles(mergePuzzle.mIndex).forEach view@{
                                                if (it.mIndex == mergePuzzle.mIndex) return@view
                                                it.mergeArray.clear()
                                                it.mergeArray.addAll(mergePuzzle.mergeArray)
                                            }
                                        }
                                        mergePuzzle.startSplicingAnim(dx, dy)
                                        loge("合并结束")
                                        getSplice = true
                                        break
                                    }
                                }
                                // With no merge, the dropped group is pushed back inside the board
                                // if it sticks out.
                                if (getSplice.not()) {
                                    startEdgeDetection(it.mIndex)
                                }
                            }
                        }
                    }
                    // Runs after both branches, so finishing by merging or by snapping both end
                    // the game.
                    checkGameOver()
                }
            } else {
                // Released over the tray: a fixed piece stays hidden, and a loose one that is no
                // longer in the adapter is shown and kept inside the board.
                selectAdapterPiece?.apply {
                    if (this.canMove.not()) {
                        this.visibility = View.GONE
                    } else if (imgAdapter.list!!.contains(this).not()) {
                        this.visibility = View.VISIBLE
                        startEdgeDetection(this.mIndex)
                    }
                }
            }
            selectAdapterPiece = null
        }

        return false
    }

    /**
     * Set on any move above the tray; read and reset on ACTION_UP.
     */
    private var isEverOut = false

    /**
     * Runs at most once per round because of the isCompleted guard. It also updates the edge state
     * and may turn off the edge filter on every call.
     */
    fun checkGameOver() {
        if (isCompleted) return
        if (isEdgeCompleted.not()) isEdgeGameOver()
        isEdgeCompleted()
        if (isGameOver()) {
            var num = SPUtils.getIntParams("gameCompleteNum")
            SPUtils.putIntParams("gameCompleteNum", ++num)
            sendFirebaseEvent("mode${level * level}_complete")
            sendFirebaseEvent("game_complete")
            if (SPUtils.getIntParams("gameCompleteNum") == 2) sendFirebaseEvent("game_complete2")
            isCompleted = true
            // Stops the rewarded-ad polling loop, since no more hints are needed.
            mHandler?.removeCallbacks(rewardAdRun)
            if (!this.isDestroyed && !this.isFinishing) {
                mBinding?.also {
                    saveJigsawProgressing()
                    mBinding.coinText.visibility = View.VISIBLE
                    mBinding.toolsGroup.visibility = View.GONE
                    mBinding.hintAdView.visibility = View.GONE
                    mBinding.hintText.visibility = View.GONE
                    mBinding.pieceList.visibility = View.INVISIBLE
                    if (recommendList.isNotEmpty()) {
                        Glide.with(mActivity).load(recommendList[0].cover).into(mBinding.oneButton)
                        Glide.with(mActivity).load(recommendList[1].cover).into(mBinding.twoButton)
                        if (recommendList[1].openType != 0) Glide.with(mActivity).load(if (recommendList[1].openType == 1) R.drawable.icon_video else R.drawable.icon_lock).into(mBinding.lockIcon)
                        val animation = TranslateAnimation(0f, 0f, 1000f, 0f)
                        animation.repeatCount = 0
                        animation.repeatMode = 0
                        animation.duration = 800
                        mBinding.recommendLayout.startAnimation(animation)
                        mBinding.recommendLayout.visibility = View.VISIBLE
                    }
                    mBinding.shareButton.visibility = View.VISIBLE
                    // Starts saving the watermarked picture so sharing from the finished screen
                    // has a file ready.
                    downloadOriginalPicture(true)
                }
                isCompleteSplash = true
                // Inside the cooldown the dialog opens directly after 600 ms. Otherwise the
                // interstitial is requested, and its close or failure callback opens the dialog
                // because isCompleteSplash is true.
                if (SPUtils.gameTime > System.currentTimeMillis() / 1000) {
                    showCompleteDialog()
                } else {
                    sendFirebaseEvent("complete_itl_request")
                    IronSource.showInterstitial()
                }
            }

        }
    }

    var alphaAnimation = AlphaAnimation(0.5f, 1f)
    /**
     * Each read sets up the same shared animation again: 300 ms, linear, no repeat.
     */
    val jigsawAlphaAnimation: AlphaAnimation
        get() {
            alphaAnimation.duration = 300
            alphaAnimation.interpolator = LinearInterpolator()
            alphaAnimation.repeatCount = 0
            alphaAnimation.repeatMode = Animation.RESTART
            return alphaAnimation
        }

    override fun getLayoutId(): Int {
        return R.layout.game_activity
    }

    override fun initData() {
        preloadRecommendJigsaws()
        // Any count of zero or less starts rewardAdRun when a network is available. A positive
        // count hides the ad view. Every value is written to "tips", so the count survives
        // restarts.
        mViewModel.mJigsawHintNum.observe(this) {
            if ((it ?: 0) <= 0) {
                if (isNetworkConnected()) {
                    mHandler?.post(rewardAdRun)
                }
            }
            if (it > 0) {
                mBinding.hintAdView.visibility = View.GONE
            }
            SPUtils.putIntParams("tips", it)
        }
    }

    /**
     * 提示次数用完时检查激励广告是否已填充，未填充则每3秒重试
     */
    var rewardAdRun: Runnable = object : Runnable {
        // Keeps the ad view visible while hints are used up and online. It checks again every 3000
        // ms until a rewarded video is available.
        override fun run() {
            mBinding.hintAdView.visibility = if ((mViewModel.mJigsawHintNum.value ?: 0) > 0 || !isNetworkConnected()) View.GONE else View.VISIBLE
            if (IronSource.isRewardedVideoAvailable()) {
                loge("激励广告已填充", TAG)
                mHandler?.removeCallbacks(this)
            } else {
                loge("激励广告未填充", TAG)
                mHandler?.postDelayed(this, 3000)
            }
        }
    }

    override fun initView() {
        // Receives the save results from LocalCacheUtils: what 0/1 clear or set the no-watermark
        // path and 2/3 the watermark path. Returning false lets the handler's own handling run as
        // well.
        mHandler = Handler(mainLooper) {
            loge(it.what.toString() + "---" + "${System.currentTimeMillis()}", "LocalCacheUtils->")
            when (it.what) {
                0 -> nowatermarkFilePath = ""
                1 -> nowatermarkFilePath = it.obj.toString()
                2 -> watermarkFilePath = ""
                3 -> watermarkFilePath = it.obj.toString()
            }
            false
        }
        mViewModel.mJigsawHintNum.postValue(SPUtils.getIntParams("tips"))
        initAD()    //初始化广告
        initInterstitial()//插屏广告
        myLoadRewardVideo()
        bgList.clear()
        bgList.add(JigsawBgBean(R.drawable.shape_jigsaw_common_bg, false))
        bgList.add(JigsawBgBean(R.drawable.icon_bg_one, false))
        bgList.add(JigsawBgBean(R.drawable.icon_bg_two, false))
        bgList.add(JigsawBgBean(R.drawable.icon_bg_three, false))
        // The stored index picks the selected background; it must be 0 to 3 to fit bgList.
        bgList[SPUtils.getIntParams("bgIndex")].select = true
        intent?.also {
            level = it.getIntExtra("level", 6)
            levelCoin = it.getIntExtra("levelCoin", 10)
            mPid = it.getIntExtra("pid", -1)
            mType = it.getStringExtra("type") ?: "library"
            mPuzzleBean = it.getSerializableExtra("puzzlesBean") as PuzzleBean
            mJigsawSourcePath = it.getStringExtra("sourcePath") ?: ""
            jigsawBitmap = BitmapFactory.decodeFile(it.getStringExtra("sourcePath") ?: "")
            isNewGame = (mPuzzleBean?.progress ?: 0) == 0
        }
        // Board side is the screen width minus 24 dp, square. The border view is 2 dp larger on
        // each axis.
        val h = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 24f)
        val pLP = mBinding.puzzleFrame.layoutParams
        pLP.width = h
        pLP.height = h//设置拼图的宽高，拼图固定正方形
        loge("pLP.height =" + pLP.height, TAG)
        mBinding.puzzleFrame.layoutParams = pLP
        val bs = mBinding.puzzleBdView.layoutParams
        bs.width = h + ScreenUtils.dip2px(this, 2f)
        bs.height = h + ScreenUtils.dip2px(this, 2f)
        mBinding.puzzleBdView.layoutParams = bs
        // Delayed by 1000 ms so puzzleFrame has been laid out and its top and left are real.
        mHandler?.postDelayed({
            val shareLP = mBinding.shareButton.layoutParams as FrameLayout.LayoutParams
            val height = mBinding.puzzleFrame.top
            shareLP.topMargin = height + ScreenUtils.dip2px(this, 12f)
            shareLP.rightMargin = mBinding.puzzleFrame.left + ScreenUtils.dip2px(this, 12f)
            mBinding.shareButton.layoutParams = shareLP
        }, 1000)
        saveList.clear()
        progressBean = mViewModel.puzzleDb.puzzleDao().getJigsawProgressById(mPid)
        mBinding.rootLayout.setBackgroundResource(bgList[SPUtils.getIntParams("bgIndex")].drawableId)
        loge("getJigsawProgressById :" + progressBean, TAG)
        // Saved records are used only when the level matches. Without a saved row, a new bean
        // wrapping saveList is created so saving always has a target.
        progressBean?.run {
            if (this@GameActivity.level == this.level) {//本地保存的单子数组与当前单子数据相等时加载
                this@GameActivity.saveList.addAll(this.recordsList)
            }
        } ?: run { progressBean = ProgressSaveBean(mPid, level, saveList) }

        mBinding.setViewModel(mViewModel)
        mBinding.setClickListener(this@GameActivity)
        if (jigsawBitmap == null) {
            showShortToast("图片获取有误，请重试")
            finish()
        }
        mBinding.coinText.text = SPUtils.getIntParams("coinNum").toString()
        Glide.with(this).load(mPuzzleBean?.cover).into(mBinding.lookJigsawImage)
        val detector = MyGestureDetector()
        myGestureDetector = GestureDetector(this, detector)

        //获取放大缩小的倍数
        loge("maxZoom=" + (341.33334f.toDouble().pow(0.7f.toDouble()) * 6.0 / 3.5 / 1.2f).toFloat(), TAG)
        val mJigsawZoomListener = MyOriginalJigsawTouchListener(mBinding.flJigsawView)
        mBinding.flJigsawView.setOnTouchListener(mJigsawZoomListener)
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Runs after layout so splitImage sees real container sizes. Each piece is added to
        // gameLayout at its restored margins and hidden unless shown.
        mBinding.puzzleFrame.post {
            //拼图信息
            var t = System.currentTimeMillis()
            splitList = splitImage()
            loge("耗时" + (System.currentTimeMillis() - t), TAG)

            rvList.shuffle()
            mEdgeList.shuffle()
            loge("切图总数splitList：" + splitList.size + "--未显示总数rvList：" + rvList.size + "--边缘未显示总数mEdgeList：" + mEdgeList.size, TAG)
            splitList.forEach {
                val tgParent = mBinding.gameLayout
                it.setOnTouchListener(MyJigsawTouchListener(this@GameActivity, myGestureDetector, tgParent))
                tgParent.addView(it)
                it.getParentXY()
                val layoutParams = FrameLayout.LayoutParams(it.layoutParams)
                layoutParams.leftMargin = it.currentLeft
                layoutParams.topMargin = it.currentTop
                it.canMove = it.canMove
                it.layoutParams = layoutParams
                it.visibility = if (it.isShow.not()) View.GONE else View.VISIBLE

                splitMaxHeight=max(it.pieceHeight,splitMaxHeight)
            }
            // Loose pieces on the board are raised above fixed ones.
            splitList.forEach {
                if (it.canMove && it.isShow) {
                    it.bringToFront()
                }
            }

            // The edge flag is derived again from the restored state, so a resumed game past the
            // border count does not replay the gif.
            isEdgeCompleted = splitList.count { it.canMove.not() } >= level * 4 - 4
            imgAdapter.setPuzzleMaxHeight(splitMaxHeight)
            imgAdapter.setListData(rvList, mEdgeList)
            // An interstitial is shown on entry only when the cooldown has passed and an ad is
            // ready.
            if (SPUtils.gameTime < System.currentTimeMillis() / 1000) {
                mBinding.sendFirebaseEvent(if (isNewGame) "start_itl_request" else "continue_itl_request")
                if (IronSource.isInterstitialReady()) {
                    loge("插屏广告为填充")
                    IronSource.showInterstitial()
                } else {
                    loge("插屏广告为未填充")
                }
            }
        }

        //添加手势控制
        mBinding.jigsawZoomLayout.setOnTouchListener { _, event ->
            myGestureDetector.onTouchEvent(event)
            true
        }

        rv.setHasFixedSize(true)

        imgAdapter.setOnItemTouchListener(object : SplitImageAdapter.OnItemTouchListener {
            override fun onItemTouch(position: Int) {
                Log.i(TAG, "移动$position")
                imgAdapter.removeIndex(position)
            }
        })
        rv.adapter = imgAdapter
        rv.setOnTouchListener { v, it ->
            onRvTouchEvent(v, it)
        }
        // Buttons shrink to 0.9 on ACTION_DOWN and return to 1 on any other action. Returning
        // false leaves click handling to the view.
        mBinding.oneButton.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                mBinding.oneButton.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();
            } else {
                mBinding.oneButton.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            }
            false
        }
        mBinding.twoButton.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                mBinding.twoButton.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();
                mBinding.lockIcon.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();
            } else {
                mBinding.twoButton.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                mBinding.lockIcon.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            }
            false
        }

        if (SPUtils.getBooleanParams("music")) {
            bgMusicId = SoundPoolUtil.play(3, -1)
        }
        sendGameEvent()
        if (SPUtils.coinTips == 0) SPUtils.coinTips = 1
    }

    /**
     * Returns a mutable ARGB_8888 copy in which every pixel exactly equal to replaceColor becomes
     * newColor. Each pixel is logged, so the cost grows with the pixel count.
     */
    fun replaceBitmapColor(oldBitmap: Bitmap, replaceColor: Int, newColor: Int): Bitmap? {
        val mutableBitmap = oldBitmap.copy(Bitmap.Config.ARGB_8888, true)

        //循环获得bitmap所有像素点
        val mBitmapWidth = mutableBitmap.width
        val mBitmapHeight = mutableBitmap.height
        for (i in 0 until mBitmapHeight) {
            for (j in 0 until mBitmapWidth) {
                //获得Bitmap 图片中每一个点的color颜色值
                //将需要替换的颜色全部替换成newColor
                val color = mutableBitmap.getPixel(j, i)
                loge("color=$color", "replaceBitmapColor")
                if (color == replaceColor) mutableBitmap.setPixel(j, i, newColor)
            }
        }
        return mutableBitmap
    }

    inner class MyGestureDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Keeps the raw position and time of the last down in tapDownLocation and tapDownTime.
            tapDownLocation[0] = e.rawX
            tapDownLocation[1] = e.rawY
            tapDownTime = System.currentTimeMillis()

            Log.e(TAG, "onDown: ${tapDownLocation[0]}-- ${tapDownLocation[1]}");
            return super.onDown(e)
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The down event is dereferenced with !!, so a fling without a down event throws.
            val mCurrentDownX = e1!!.x
            val mMoveDownX = e2.x
            val mCurrentDowY = e1.y
            val mMoveDownY = e2.y

            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            Log.e(TAG, "onSingleTapUp: ${e.rawX} ---- ${e.rawY}")
            return super.onSingleTapUp(e)
        }
    }



    private var tapDownLocation = FloatArray(2)
    private var tapDownTime = 0L

    /**
     * 获取与该拼图合并在一起且仍可移动的拼图
     */
    fun getMergePuzzles(oldIndex: Int): ArrayList<PuzzleBlock> {
        // Returns only the group members that are still movable, so once a group is fixed this
        // list is empty.
        var resultList = ArrayList<PuzzleBlock>()
        val mergeArray = this@GameActivity.splitList[oldIndex].mergeArray
        mergeArray.forEach {
            if (splitList[it].canMove) resultList.add(splitList[it])
        }
        return resultList
    }

    /**
     * 开始边沿检测
     */
    fun startEdgeDetection(index: Int) {
        // Pushes a piece's group back inside the parent. Example: parentWidth 1000, left 950,
        // width 100 overflow by 50, giving translationX -50; left -30 gives +30. The same shift is
        // applied to every movable group member.
        val piece = this@GameActivity.splitList[index]

        piece.getParentXY()
        val left = piece.currentLeft
        val translationX = if (left < 0 || left + piece.pieceWidth > piece.parentWidth) {
            -(if (left + piece.pieceWidth > piece.parentWidth) left + piece.pieceWidth - piece.parentWidth else left)
        } else {
            0
        }
        val top = piece.currentTop
        val translationY = if (top < 0 || top + piece.pieceHeight > piece.parentHeight) {
            -(if (top + piece.pieceHeight > piece.parentHeight) top + piece.pieceHeight - piece.parentHeight else top)
        } else {
            0
        }

        if (translationX != 0 || translationY != 0) {
            val animatorSet = AnimatorSet()
            val arrayList = ArrayList<Animator>()
            val mergePuzzle = getMergePuzzles(index)
            mergePuzzle.forEach { puzzleBlock ->
                puzzleBlock.bringToFront()
                if (translationX != 0) {
                    val translationXObjAnimator =
                            ObjectAnimator.ofFloat(puzzleBlock, "translationX", translationX.toFloat())
                    arrayList.add(translationXObjAnimator)
                }
                if (translationY != 0) {
                    val translationYObjAnimator =
                            ObjectAnimator.ofFloat(puzzleBlock, "translationY", translationY.toFloat())
                    arrayList.add(translationYObjAnimator)
                }
                puzzleBlock.isEnabled = false
            }
            animatorSet.duration = 300
            animatorSet.playTogether(arrayList)
            animatorSet.start()
            // Members are disabled during the 300 ms slide and enabled again at its end, when
            // changeMergeLayoutParams is called on each of them.
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    getMergePuzzles(index).forEach { puzzleBlock ->
                        puzzleBlock.isEnabled = true
                        puzzleBlock.changeMergeLayoutParams()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    /**
     * 边框拼图是否完成
     */
    fun isEdgeCompleted() {
        // While the edge filter is on and no loose border piece is left, the filter is turned off
        // and loose shown non-border pieces are made visible again.
        if (imgAdapter.filterEdge) {
            if (splitList.firstOrNull { it.isEdge && it.canMove } == null) {
                imgAdapter.filterEdge = false
                mBinding.shuffleButton.isSelected = false
                splitList.forEach {
                    if (it.isEdge.not() && it.canMove && it.isShow) {
                        it.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Dropping queued callbacks and nulling the handler makes later mHandler?.post calls do
        // nothing.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Progress is saved before the screen closes; the key press is consumed.
            saveJigsawProgressing()
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNoRepeatClick(v: View) {
        SoundPoolUtil.play(0)
        when (v.id) {
            R.id.iv_back -> {
                //保存拼图进度信息
                saveJigsawProgressing()
                finish()
            }
            R.id.iv_jigsaw_view -> {
                // Toggles the preview of the finished picture.
                mBinding.tipButton.isSelected = mBinding.tipButton.isSelected.not()
                mBinding.flJigsawView.visibility = if (mBinding.tipButton.isSelected) View.VISIBLE else View.GONE
                if(mBinding.tipButton.isSelected) mBinding.sendFirebaseEvent("item_pic")
            }
            R.id.iv_cancel_jigsaw -> {
                mBinding.tipButton.isSelected = false
                mBinding.flJigsawView.visibility = View.GONE
            }
            R.id.iv_jigsaw_bg -> {
                mBinding.settingsButton.isSelected = true
                sendFirebaseEvent("item_bg")
                showJigsawBgChooseDialog(bgList, object : OnDialogListener {
                    override fun onClickDismiss(type: String, value: String) {
                        mBinding.settingsButton.isSelected = false
                    }

                    override fun onClickConfirm(type: String, value: String) {
                        sendFirebaseEvent("item_bgChange")
                        mBinding.settingsButton.isSelected = false
                        // The dialog's type string is the chosen background index and is parsed
                        // with toInt.
                        SPUtils.putIntParams("bgIndex", type.toInt())
                        bgList.forEachIndexed { index, jigsawBgBean ->
                            jigsawBgBean.select = index == type.toInt()
                        }
                        mBinding.rootLayout.setBackgroundResource(bgList[type.toInt()].drawableId)
                    }

                })
            }
            R.id.iv_jigsaw_hint -> {
                sendFirebaseEvent("item_hint")
                mViewModel.mJigsawHintNum.value?.also {

                    if (it > 0) {
                        loge("提示", TAG)
                        // Chooses the first movable piece by index, limited to border pieces while
                        // the edge filter is on.
                        val selectIndex = splitList.indexOfFirst { it.canMove && if (imgAdapter.filterEdge) it.isEdge else true }
                        if (selectIndex != -1) {
                            splitList[selectIndex].changeLayoutParams()
                            splitList[selectIndex].init()
                            mViewModel.mJigsawHintNum.postValue(it - 1)
                            selectAdapterPiece = splitList[selectIndex]
                            // Pieces in a merged group are placed as a group; single pieces are
                            // taken out of the tray and animated to their correct spot.
                            if (splitList[selectIndex].hasMerge) {
                                jigsawHintAnims(splitList[selectIndex])
                            } else {
                                imgAdapter.remove(selectIndex, selectAdapterPiece!!)
                                val pL = splitList[selectIndex].layoutParams as FrameLayout.LayoutParams
                                loge("l = " + pL.leftMargin + " --" + selectAdapterPiece!!.currentLeft + " -- " + splitList[selectIndex].left + "  " + "\nl = " + pL.topMargin + " --" + selectAdapterPiece!!.currentTop + " -- " + splitList[selectIndex].top + "  ", TAG)
                                if (!splitList[selectIndex].isShow) {
                                    splitList[selectIndex].setLeft(pL.leftMargin)
                                    splitList[selectIndex].setTop(pL.topMargin)
                                }
                                splitList[selectIndex].bringToFront()
                                splitList[selectIndex].currentLeft = splitList[selectIndex].left
                                splitList[selectIndex].currentTop = splitList[selectIndex].top
                                // The animation starts off the board's right or bottom edge when
                                // the position is still 0, and runs to the correct coordinates.
                                // fillAfter keeps the piece at the end position.
                                val animation = TranslateAnimation(
                                        if (splitList[selectIndex].currentLeft == 0) {
                                            jigsawZoom.right.toFloat()
                                        } else {
                                            0f
                                        },
                                        (selectAdapterPiece!!.xCoord.toFloat() - splitList[selectIndex].currentLeft), if (splitList[selectIndex].currentTop == 0) jigsawZoom.bottom.toFloat() else 0f, (selectAdapterPiece!!.yCoord.toFloat() - splitList[selectIndex].currentTop))
                                animation.duration = 500
                                animation.fillAfter = true
                                animation.repeatCount = 0
                                splitList[selectIndex].startAnimation(animation)
                                splitList[selectIndex].isShow=true
                                splitList[selectIndex].canMove = false
                                splitList[selectIndex].visibility = View.VISIBLE
                                val adjacentArray = splitList[selectIndex].adjacentArray
                                animation.setAnimationListener(AdjacentHighlightAnimationListener(adjacentArray, this))
                            }
                            // After 800 ms, when the hint animations are done, the game checks for
                            // the end or the border milestone.
                            mHandler?.postDelayed({ if (isGameOver()) checkGameOver() else isEdgeGameOver() }, 800)
                            selectAdapterPiece = null
                        }
                    } else {
                        sendFirebaseEvent("hint_rwdbtn_click")
                        // No hints left, so a rewarded video is offered; the reward arrives
                        // through setAdListener's callbacks.
                        if (IronSource.isRewardedVideoAvailable()) {
                            sendAdjustEvent("9lzxk3","rwdimp")
                            sendAdjustEvent("g2i4um","first_rwdimp")
                            sendFirebaseEvent("hint_rwd_imp")
                            IronSource.showRewardedVideo()
                        } else {
                            if (isNetworkConnected()) {
                                sendFirebaseEvent("hint_rwd_noFill")
                            } else {
                                sendFirebaseEvent("hint_rwd_noInternet")
                            }
                            showShortToast("Video preraring. Check your internet or click later.")
                        }
                    }
                }

            }

            R.id.iv_jigsaw_edge -> {
                v.isSelected = v.isSelected.not()
                imgAdapter.filterEdge = v.isSelected
                // Loose shown non-border pieces that are not joined to a border group are hidden
                // while the filter is on and shown again when it is off.
                splitList.forEach {
                    //将非边框拼图隐藏
                    if (it.isEdge.not() && it.canMove && it.isShow && it.hasEdgeMerge.not()) {
                        it.visibility = if (v.isSelected) View.GONE else View.VISIBLE
                    }
                }
                if (v.isSelected) sendFirebaseEvent("item_jigsaw")
            }
            R.id.iv_jigsaw_share -> {
                // Starts saving the picture without a watermark before the dialog opens, so the
                // path may be ready by the time the user confirms.
                downloadOriginalPicture(false)
                loge("mJigsawSourcePath=" + mJigsawSourcePath, TAG)
                showShareJigsawDialog(mPuzzleBean!!.cover, isWatchShareVideo, object : OnDialogListener {
                    override fun onClickDismiss(type: String, value: String) {
                        if (type == "nowatermark") {
                        }
                    }

                    override fun onClickConfirm(type: String, value: String) {
                        // An empty path means the save has not reported back yet; the user is
                        // asked to wait and the download is started again.
                        val filePath = if (type == "watermark") watermarkFilePath else nowatermarkFilePath
                        if (type == "nowatermark") isWatchShareVideo = true
                        if (filePath == null || filePath.isEmpty()) {
                            showShortToast("The picture is downloading, please wait")
                            downloadOriginalPicture(type == "watermark")
                        } else {
                            // The file is shared through FileProvider with the authority package
                            // name plus ".fileprovider".
                            val fileUri = FileProvider.getUriForFile(PuzzleApp.mContext, AppUtils.getAppPackageName() + ".fileprovider", File(filePath))
                            try {
                                val shareIntent = Intent()
                                shareIntent.action = Intent.ACTION_SEND
                                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "share picture")
                                shareIntent.type = "image/*"
                                startActivity(Intent.createChooser(shareIntent, "Select "))
                            } catch (e: Exception) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
            }
            R.id.iv_jigsaw_one -> {
                jumpToGameActivity(this, mType, recommendList[0], 5)
                finish()
            }
            R.id.iv_jigsaw_two -> {
                // A free recommendation opens at once; a locked one asks to unlock through coins
                // or a video first.
                if (recommendList[1].openType == 0) {
                    jumpToGameActivity(this, mType, recommendList[1], 5)
                    finish()
                } else {
                    if (mDialog?.isShowing != true)
                        mDialog = showUnlockDialog(SPUtils.getIntParams("coinNum"), recommendList[1].credit, recommendList[1], object : OnUnlockJigsawListener {
                            override fun onClickDismiss(type: String, value: PuzzleBean) {}
                            override fun onClickConfirm(type: String, value: PuzzleBean) {
                                var coinNum = SPUtils.getIntParams("coinNum")
                                // Type "1" pays with coins: the unlock fails when the balance is
                                // below the price, otherwise the price is deducted.
                                if (type == "1") {
                                    if (coinNum < value.credit) {
                                        showShortToast("Unlock failed, please try again")
                                        return
                                    } else {
                                        SPUtils.putIntParams("coinNum", coinNum - value.credit)
                                        mBinding.coinText.text = (coinNum - value.credit).toString()
                                    }
                                }
                                value.apply { isUnlock = true }
                                LiveEventBus.get<PuzzleBean>("library").postAcrossProcess(value)
                                mViewModel.puzzleDb.puzzleDao().insertJigsawBean(value)
                                jumpToGameActivity(mActivity, mType, recommendList[1], 5)
                                finish()
                            }
                        })
                }
            }
            R.id.iv_test_clear -> {
                // A repeat press within one second of the last one is ignored. lastClearTime 0 means
                // never pressed.
                if (System.currentTimeMillis() / 1000 - lastClearTime <= 1L && lastClearTime != 0L) {
                    loge("重复点击")
                } else {
                    // Whole seconds: with lastClearTime 100, a press at second 101 is ignored and
                    // one at 102 goes through.
                    lastClearTime = System.currentTimeMillis() / 1000
                    sendFirebaseEvent("item_clean")
                    clearIncompleteJigsaw()
                }
            }
            R.id.tv_more_jigsaw -> {
                finish()
            }

        }
    }

    override fun onPause() {
        if (SPUtils.getBooleanParams("music")) {
            SoundPoolUtil.pause(bgMusicId)
        }
        // Progress is saved on every pause, so leaving the app keeps the board.
        saveJigsawProgressing()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        changeHint()
        if (SPUtils.getBooleanParams("music")) {
            SoundPoolUtil.resume(bgMusicId)
        }
    }

    private fun changeHint() {
    }

}
