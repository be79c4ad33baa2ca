/*
 * Handles drags of jigsaw pieces on the board. A touch-down selects a piece and the group it is
 * merged with. Each move shifts the whole group by the finger's distance divided by the board
 * zoom. A release then snaps the group into its solved place, joins it to a nearby neighbour, or
 * hands it to the activity's edge detection. A single piece dragged over the piece tray is hidden
 * and inserted into the tray adapter, and it is shown again when dragged back above the tray.
 * State is shared with GameActivity through selectTouchPiece, jigsawZoom.touchPiece and splitList,
 * and the down handler must run first because it sets downX/downY, mergeGroup and oldMergeArray
 * for the move and release paths.
 */
package com.bellelin.jigsawgame.widget

import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellelin.arch.model.bean.PuzzleBlock
import com.bellelin.arch.utils.loge
import com.bellelin.jigsawgame.sendFirebaseEvent
import com.bellelin.jigsawgame.adapter.SplitImageAdapter
import com.bellelin.jigsawgame.ui.game.GameActivity
import com.bellelin.jigsawgame.utils.SoundPoolUtil
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The tray view is read from activity.rv at construction, so the activity's views must exist
 * before this listener is built.
 */
class MyJigsawTouchListener(
     val activity: GameActivity,
    gestureDetector: GestureDetector,
    fLayout: FrameLayout,
) : View.OnTouchListener {

    private val TAG = "MyJigsawTouchListener->"

    /**
     * 上一次选中拼块已经移到拼块盘标记
     */
    var pieceOnBoard = true

    /**
     * 拼块Item在拼块盘的位置
     */
    var trayPosition = -1
    /**
     * Copied from the touched piece's isShow on every touch, cleared when the piece goes into the
     * tray and set again when it is dragged back out.
     */
    var mViewShow = false



    var windowLocation = IntArray(2)

    /**
     * Pieces that move together with the touched one; replaced on each touch-down by the
     * activity's merge lookup and iterated by the move, release and clear paths.
     */
    var mergeGroup = ArrayList<PuzzleBlock>()

    var mParentLayout: FrameLayout? = fLayout

    var pieceRecycler: PieceRecyclerView = activity.rv
    /**
     * Screen rectangle of the tray, filled once in init; the move handler tests raw screen touch
     * coordinates against it.
     */
    var recyclerBounds = Rect()
    var gestureDetector = gestureDetector

    /**
     * Indices of the group as it was at touch-down; after a merge, only these members are passed
     * the snap offset, while newly joined members get zero.
     */
    private val oldMergeArray = arrayListOf<Int>()

    init {
        // 记录拼块盘在屏幕上的区域
        val recyclerLocation = IntArray(2)
        // Only the top-left corner is returned, so width and height are added for the far corners.
        // Example: tray at (0, 1500) sized 1080x300 gives bounds 0,1500 to 1080,1800.
        pieceRecycler.getLocationOnScreen(recyclerLocation)
        recyclerBounds.left = recyclerLocation[0]
        recyclerBounds.top = recyclerLocation[1]
        recyclerBounds.right = recyclerLocation[0] + pieceRecycler.width
        recyclerBounds.bottom = recyclerLocation[1] + pieceRecycler.height
    }

    /**
     * Raw screen coordinates of the touch-down; move deltas are measured from them.
     */
    var downX = 0f
    var downY = 0f

    /**
     * 清除选中的拼块并复位
     */
    @SuppressLint("ClickableViewAccessibility")
    @Synchronized
    fun clearSelection() {
        // Does nothing when no piece is selected; otherwise resets the piece one of two ways and,
        // in both, drops it from the activity selection and jigsawZoom.
        activity.selectTouchPiece?.let {
            // A GONE piece is one hidden into the tray: its margins and currentLeft/currentTop
            // become half the parent width and the full parent height, and isShow is set false.
            if (it.visibility == View.GONE) {
                it.getParentXY()
                val lp: FrameLayout.LayoutParams =
                    it.layoutParams as FrameLayout.LayoutParams
                lp.leftMargin = it.parentWidth / 2
                lp.topMargin = it.parentHeight
                it.currentLeft = it.parentWidth / 2
                it.currentTop = it.parentHeight
                it.layoutParams = lp
                it.left = lp.leftMargin
                it.top = lp.topMargin
                it.isShow = false
                activity.selectTouchPiece = null
                activity.jigsawZoom.touchPiece = null
            } else {
                // For a visible piece, every member of the current group has its layout parameters
                // refreshed, and the selected piece's translation is zeroed.
                mergeGroup.forEach {
                    it.changeLayoutParams()
                }
                it.translationX = 0f
                it.translationY = 0f
                activity.selectTouchPiece = null
                activity.jigsawZoom.touchPiece = null
            }
        }
    }


    /**
     * Returns false, leaving the event unconsumed, when the tray is being touched, another piece
     * is selected, or more than one finger is down.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // 吸附容差：拼块对角线长度的五分之一
        val tolerance = sqrt(view.width.toDouble().pow(2.0) + view.height.toDouble().pow(2.0)).div(5)

        // The tolerance is a fifth of the diagonal: a 120x90 piece has a 150 px diagonal, giving
        // 30. The cast throws ClassCastException for any view that is not a PuzzleBlock.
        val currentView = (view as PuzzleBlock)
        mViewShow = currentView.isShow
        // Locked pieces consume the touch and do nothing else.
        if (!currentView.canMove)
            return true


        // Taken after changeLayoutParams, so the release check compares the solved position with
        // the margins as refreshed here.
        var lParams: FrameLayout.LayoutParams //声明FrameLayout.LayoutParams类型的对象lParams
        view.changeLayoutParams()
        lParams =
            currentView.layoutParams as FrameLayout.LayoutParams //给lParams赋值


        if (activity.isTouchingRecyclerView) {
            clearSelection()
            activity.jigsawZoom.touchPiece = null
            return false
        } else if (activity.selectTouchPiece != null && view !== activity.selectTouchPiece) {
            clearSelection()
            activity.jigsawZoom.touchPiece = null
            return false
        } else if (!view.canMove) {
            val params =
                FrameLayout.LayoutParams(view.layoutParams)
            if (params.leftMargin != view.left || params.topMargin != view.top) {
                params.leftMargin = view.left
                params.topMargin = view.top
                view.layoutParams = params
            }

            if (abs(view.translationY) > 1)
                view.translationY = 0f
            if (abs(view.translationX) > 1)
                view.translationX = 0f

            return true

        }
        val rawX = motionEvent.rawX
        val rawY = motionEvent.rawY
        if (motionEvent.pointerCount > 1) {
            clearSelection()
            activity.jigsawZoom.touchPiece = null

            // The pointer count is always above one here, so this returns false and multi-finger
            // events go unconsumed.
            return motionEvent.pointerCount <= 1
        }
        val jigsawZoom = activity.jigsawZoom
        // Masking strips the pointer-index bits so only the action kind is compared.
        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                Log.e(
                    "b1->",
                    "ACTION_DOWN: x = ${motionEvent.x} -- ${motionEvent.rawX}    y = ${motionEvent.y}-- ${motionEvent.rawY}"
                )
                downX = rawX
                downY = rawY

                currentView.getLocationInWindow(windowLocation)
                // Reset so that tray insertion can happen at most once per trip into the tray.
                pieceOnBoard = true
                trayPosition = -1

                activity.jigsawZoom.touchPiece = currentView

                val selectTouchPiece = activity.selectTouchPiece
                if (currentView !== selectTouchPiece && selectTouchPiece != null) {
                    clearSelection()
                }

                activity.selectTouchPiece = currentView
                mergeGroup.clear()
                // A piece not yet merged gets its own index in mergeArray before its group is
                // looked up.
                if (currentView.mergeArray.isNullOrEmpty())
                    currentView.mergeArray.add(currentView.mIndex)
                mergeGroup = activity.getMergePuzzles(currentView.mIndex)

                oldMergeArray.clear()
                // Each group member is raised above other views, and its index is recorded for the
                // merge step on release.
                mergeGroup.forEach {
                    var params =
                        it.layoutParams as FrameLayout.LayoutParams
                    loge("f9706j listlp= left=${params.leftMargin}  ${it.currentLeft}  top=${params.topMargin}  ${it.currentTop}")
                    it.bringToFront()
                    oldMergeArray.add(it.mIndex)
                }
            }
            // Release compares the piece with its solved position (xCoord, yCoord) on each axis
            // separately, and both differences must be within tolerance. Example: xCoord 300 with
            // leftMargin 318 and tolerance 30 passes on x.
            MotionEvent.ACTION_UP -> {
                //判断拼图碎块的坐标和实际需要的坐标是否一致

                val xDiff = abs(view.xCoord - lParams.leftMargin)
                val yDiff = abs(view.yCoord - lParams.topMargin)

                Log.e("b1->",
                    """
                        xCoord=${currentView.xCoord}---yCoord=${currentView.yCoord}
                        xDiff=$xDiff---yDiff=$yDiff---tolerance=$tolerance
                        currentLeft=${currentView.currentLeft}
                        currentTop=${currentView.currentTop}
                        left=${currentView.left}
                        top=${currentView.top}
                        lParams.leftMargin=${lParams.leftMargin}
                        lParams.topMargin=${lParams.topMargin}
                        """.trimIndent()
                )

                // Snap path: every group member is locked, loses this listener so later touches
                // are ignored, and gets the solved coordinates as currentLeft/currentTop.
                if (xDiff <= tolerance && yDiff <= tolerance) {
                    val list = activity.getMergePuzzles(currentView.mIndex)
                    list.forEach {
                        it.startSplicingAnim()


                        it.canMove = false
                        it.setOnTouchListener(null)
                        activity.splitList[it.mIndex].canMove = false
                        activity.splitList[it.mIndex].isShow = true
                        activity.splitList[it.mIndex].currentLeft = it.xCoord
                        activity.splitList[it.mIndex].currentTop = it.yCoord

                    }
                    val adjacentArrays = currentView.adjacentArray

                    // Neighbours that exist (not -1) and are already locked get a highlight
                    // animation.
                    adjacentArrays.forEach {
                        if (it != -1 && !activity.splitList[it].canMove) {
                            activity.splitList[it].startLightAnimator(activity.splitList[it])
                        }
                    }

                    SoundPoolUtil.play(4)
                    activity.checkGameOver()


                    // Pieces that are still movable and visible are raised above the pieces just
                    // locked.
                    activity.splitList.forEach {
                        if (it.canMove && it.visibility == View.VISIBLE) {
                            it.bringToFront()
                        }
                    }

                } else {
                    // Non-snap path: the dropped positions become the new currentLeft/currentTop
                    // and margins, because the next drag offsets from currentLeft/currentTop.
                    var complete = false

                    val list = activity.splitList
                    mergeGroup.forEach {
                        list[it.mIndex].currentLeft = it.left
                        list[it.mIndex].currentTop = it.top
                        val llParams: FrameLayout.LayoutParams =
                            list[it.mIndex].layoutParams as FrameLayout.LayoutParams
                        llParams.leftMargin = list[it.mIndex].currentLeft
                        llParams.topMargin = list[it.mIndex].currentTop
                        list[it.mIndex].layoutParams = llParams
                    }

                    loge("currentView：left=${currentView.left}  top=${currentView.top}", TAG)
                    val adjacentArray = currentView.adjacentArray
                    loge("九宫格相邻=${adjacentArray.toList()}", TAG)

                    // Tries each group member against its neighbours. The first match sets
                    // complete and ends both loops, so one release merges at most once.
                    for (pieceView in activity.getMergePuzzles(currentView.mIndex)) {

                        loge("合并进行中")

                        val pieceAdjacentArray = pieceView.adjacentArray
                        // 只检查相邻数组中奇数位置的拼块
                        label@ for (i in pieceAdjacentArray.indices) {
                            val index = pieceAdjacentArray[i]

                            // Only odd positions of the adjacency array are checked; -1 and the
                            // piece's own index are skipped.
                            when (i % 2) {
                                1 -> {
                                    if (index != pieceView.mIndex && index != -1) {
                                        val relativeCurrent = activity.splitList[index]

                                        // Neighbours that are locked, not visible or already in
                                        // this group are skipped.
                                        if (!relativeCurrent.canMove || (relativeCurrent.visibility != View.VISIBLE)) {
                                            continue
                                        }

                                        if (pieceView.mergeArray.contains(index)) {

                                            continue
                                        }
                                        val relativeCurrentX = relativeCurrent.xCoord

                                        // Side check: a neighbour whose solved x is right of this
                                        // piece must currently be no further left, and otherwise
                                        // no further right; a neighbour on the wrong side is not
                                        // joined.
                                        when {
                                            relativeCurrentX > pieceView.xCoord -> {
                                                if (relativeCurrent.currentLeft < pieceView.currentLeft) continue
                                            }
                                            else -> {
                                                if (relativeCurrent.currentLeft > pieceView.currentLeft) continue
                                            }
                                        }
                                        val relativeCurrentY = relativeCurrent.yCoord


                                        // lx and ly are where this piece belongs if the
                                        // neighbour's current position is taken as correct.
                                        // Example: the neighbour is solved at x 200 and this piece
                                        // at x 100, and the neighbour sits at 530, so lx is 430. A
                                        // piece at 420 with tolerance 30 matches, and offsetX is
                                        // 10.
                                        val lx =
                                            relativeCurrent.currentLeft - (relativeCurrentX - pieceView.xCoord)
                                        val ly = relativeCurrent.currentTop - (relativeCurrentY - pieceView.yCoord)
                                        if (lx + tolerance >= pieceView.currentLeft && lx - tolerance <= pieceView.currentLeft) {
                                            if (ly + tolerance >= pieceView.currentTop && ly - tolerance <= pieceView.currentTop) {

                                                sendFirebaseEvent("multiMatch_${list.size}")

                                                loge(
                                                    "实际距离 x=${relativeCurrent.xCoord - pieceView.xCoord}   y=${relativeCurrent.yCoord - pieceView.yCoord}",
                                                    TAG
                                                )
                                                val offsetX = lx - pieceView.currentLeft
                                                val offsetY = ly - pieceView.currentTop
                                                loge(
                                                    "sx=$lx  xy=$ly\n拼接后距离 x=${relativeCurrent.currentLeft - (pieceView.currentLeft + offsetX)}   y=${relativeCurrent.currentTop - (pieceView.currentTop + offsetY)}" +
                                                            "\n拼接后位置 x=${pieceView.left + offsetX}   y = ${pieceView.top + offsetY}" +
                                                            "\n对于目标拼图的位置 x=${pieceView.xCoord + (relativeCurrent.xCoord - relativeCurrent.left)} y = ${pieceView.yCoord + (relativeCurrent.yCoord - relativeCurrent.top)}",
                                                    TAG
                                                )

                                                // Edge-merge status passes from the neighbour to
                                                // this piece, and below to the whole joined group.
                                                pieceView.hasMerge = true
                                                if (!pieceView.hasEdgeMerge && relativeCurrent.hasEdgeMerge) {
                                                    pieceView.hasEdgeMerge = true
                                                }

                                                // The neighbour's merge list is appended to this
                                                // piece's and then copied to every other member the
                                                // lookup returns, so all members hold the same
                                                // indices.
                                                if (!pieceView.mergeArray.contains(index)) {
                                                    pieceView.mergeArray.addAll(activity.splitList[index].mergeArray)
                                                    activity.splitList[index].hasMerge = true
                                                    activity.getMergePuzzles(pieceView.mIndex).forEach { item ->
                                                        if (item.mIndex != pieceView.mIndex) {
                                                            item.mergeArray.clear()
                                                            item.mergeArray.addAll(pieceView.mergeArray)
                                                        }
                                                    }
                                                }

                                                // Members that were in the group at touch-down are
                                                // passed the offset; the others are passed zero.
                                                for (merge in activity.getMergePuzzles(pieceView.mIndex)) {
                                                    if (pieceView.hasEdgeMerge) {
                                                        merge.hasEdgeMerge = true
                                                    }
                                                    if (oldMergeArray.contains(merge.mIndex)) {

                                                        merge.startSplicingAnim(offsetX, offsetY)
                                                    } else {

                                                        merge.startZeroSplicingAnim(0, 0)
                                                    }
                                                }
                                                loge("合并结束")
                                                complete = true
                                                break@label
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (complete) break
                    }
                    // When nothing merged, the activity runs its edge detection for the dropped
                    // piece.
                    if (!complete) {
                        activity.startEdgeDetection(currentView.mIndex)
                    }

                }


                // Runs after either release path, so the drag always ends with no selected or
                // tracked piece.
                if (activity.selectTouchPiece != null) {
                    clearSelection()
                }

                activity.jigsawZoom.touchPiece = null
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag whose selection has already been cleared stops moving pieces.
                if (activity.selectTouchPiece == null) {
                    activity.jigsawZoom.touchPiece = null
                    return true
                }
                // Each member keeps its spacing from the others: new margin = raw finger delta /
                // zoom + start position. Example: at zoom 2, a 100 px move right from currentLeft
                // 400 gives leftMargin 450.
                mergeGroup.forEach {
                    val moveParams =
                        FrameLayout.LayoutParams(it.layoutParams)
                    moveParams.leftMargin = ((rawX - downX) / jigsawZoom.mCurrentZoom + it.currentLeft).toInt()
                    moveParams.topMargin = ((rawY - downY) / jigsawZoom.mCurrentZoom + it.currentTop).toInt()
                    it.layoutParams = moveParams
                }

                // 单个拼块拖入拼块盘时隐藏并加入拼块盘
                if (currentView === activity.selectTouchPiece && mergeGroup.size == 1 && recyclerBounds.contains(
                        rawX.toInt(),
                        rawY.toInt()
                    ) && pieceOnBoard
                ) {
                    // Blocks repeated insertions while the finger stays over the tray.
                    pieceOnBoard = false
                    currentView.visibility = View.GONE
                    // The slot is looked up under the finger's x at y 40, then 30 px to either
                    // side if nothing is found there.
                    var pieceView = pieceRecycler.findChildViewUnder(rawX, 40f)
                    if (pieceView == null) {
                        pieceView = pieceRecycler.findChildViewUnder(rawX + 30, 40f)
                    }
                    if (pieceView == null) {
                        pieceView = pieceRecycler.findChildViewUnder(rawX - 30, 40f)
                    }
                    val adapter = pieceRecycler.adapter as SplitImageAdapter
                    if (pieceView != null) {
                        trayPosition = pieceRecycler.getChildViewHolder(pieceView).absoluteAdapterPosition

                        // A holder with no adapter position gives a negative value, so the first
                        // visible item and then 0 are used instead.
                        if (trayPosition < 0)
                            trayPosition =
                                (pieceRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        if (trayPosition < 0)
                            trayPosition = 0

                        adapter.addBean(currentView, trayPosition)
                    } else {
                        // With no child found, the piece is appended, and trayPosition is read
                        // from itemCount after the add.
                        adapter.addBean(currentView, adapter.itemCount)
                        trayPosition = adapter.itemCount
                    }
                    mViewShow = false

                } else if (motionEvent.rawY < recyclerBounds.top
                    && !pieceOnBoard
                    && trayPosition > -1
                ) {
                    // 拖出拼块盘后重新显示拼块
                    mViewShow = true
                    // Back above the tray, the piece is shown again and removed from the adapter
                    // at the position stored when it went in.
                    pieceOnBoard = true
                    currentView.visibility = View.VISIBLE
                    val adapter = pieceRecycler.adapter as SplitImageAdapter
                    adapter.remove(trayPosition, currentView)
                }
            }
        }
        // Every event that gets this far is consumed.
        return true
    }
}
