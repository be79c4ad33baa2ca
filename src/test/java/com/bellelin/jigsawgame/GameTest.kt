/*
 * Plays GameActivity end to end on a fixed 360 × 780 mdpi screen, where dp and pixels are equal.
 * start() stores two more puzzles, then opens puzzle 1001 at a given level, with its picture read
 * from a local file and its URLs on the test server. Helpers send raw touch events to the tray,
 * the board and single pieces, and idle the main looper after each one. Each test then reads the
 * outcome from the activity's fields and views, from SPUtils and from the DAO.
 */
package com.bellelin.jigsawgame

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.CommentBinding
import app.binding.ShowJigsawCompleteDialogBinding
import app.binding.ShowJigsawShareDialogBinding
import app.util.cache.LocalCacheUtils
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleBlock
import com.bellelin.arch.utils.SPUtils
import com.bellelin.jigsawgame.adapter.SplitImageAdapter
import com.bellelin.jigsawgame.ui.game.DifficultyLevelActivity
import com.bellelin.jigsawgame.ui.game.GameActivity
import com.ironsource.mediationsdk.IronSource
import com.jeremyliao.liveeventbus.ipc.consts.IpcConst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-mdpi")
class GameTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = PuzzleDatabase.getDatabase(app).puzzleDao()

    /**
     * Removes saved progress for 1001, the puzzle start() plays, so no test resumes another test's
     * game.
     */
    @Before
    fun noSavedGame() = dao.deleteJigsawProgress(1001) // the database outlives a test

    /**
     * TestServer.start() gives the base URL that the image paths are appended to.
     */
    private fun puzzle(id: Int) = TestServer.start().let {
        PuzzleBean(id, 0, id, 1, 0, "${it}img/red_circle_cover.png", "${it}img/red_circle.png", 0, 0, "2024-01-10",
            0, false, false, false, 0, 0, 0)
    }

    /** A level-6 game (36 pieces) of puzzle 1001; its picture is the stand-in server's file. */
    private fun start(level: Int = 6): ActivityController<GameActivity> {
        // Puzzles 1002 and 1003 give the recommendation row something besides the puzzle being
        // played.
        dao.insertJigsawList(mutableListOf(puzzle(1002), puzzle(1003)))
        val intent = Intent(app, GameActivity::class.java).putExtra("pid", 1001).putExtra("type", "library")
            .putExtra("level", level).putExtra("levelCoin", 10).putExtra("puzzlesBean", puzzle(1001))
            .putExtra("sourcePath", File("stubs/server-data/img/red_circle.png").absolutePath)
        // setup runs create, start and resume, and the 100 ms idle lets posted work finish.
        return Robolectric.buildActivity(GameActivity::class.java, intent).setup().also { idle(100) }
    }

    private fun touch(v: View, action: Int, x: Float, y: Float) {
        // One pointer and no meta state; the event is recycled once dispatched, then the looper is
        // idled.
        val e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0)
        v.dispatchTouchEvent(e)
        e.recycle()
        idle()
    }

    /** Drags a piece (the tray's first by default) from the tray onto the board, its top-left corner to (left, top). */
    private fun dragFromTray(a: GameActivity, piece: PuzzleBlock? = null, left: (PuzzleBlock) -> Int = { it.xCoord }, top: (PuzzleBlock) -> Int = { it.yCoord }): PuzzleBlock {
        val rv = a.rv
        val adapter = rv.adapter as SplitImageAdapter
        val pos = if (piece == null) 0 else adapter.list!!.indexOf(piece)
        // Scrolling first makes sure a view holder exists for the position.
        rv.scrollToPosition(pos)
        idle()
        val p = adapter.getItemAtPosition(pos)!!
        val item = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        touch(rv, MotionEvent.ACTION_DOWN, item.left + item.width / 2f, item.height / 2f)
        // Moving above the tray's top, to y −10, is what pulls the piece out onto the board.
        touch(rv, MotionEvent.ACTION_MOVE, item.left + item.width / 2f, -10f)
        val x = left(p) + p.width / 2f
        // The drop is given in the tray's coordinates: board y plus the board's top minus the
        // tray's top. With an unzoomed, unscrolled board at top 50 and the tray at 600, a 60 px
        // piece meant for top 0 is released at 30 + 50 − 600 = −520.
        val y = top(p) + p.height / 2f + a.jigsawZoom.top - rv.top
        touch(rv, MotionEvent.ACTION_MOVE, x, y)
        touch(rv, MotionEvent.ACTION_UP, x, y)
        return p
    }

    /** Drags a piece on the board by (dx, dy) screen pixels. */
    private fun dragOnBoard(piece: PuzzleBlock, dx: Float, dy: Float) {
        // Only the difference between the points matters; the events go to the piece view itself.
        touch(piece, MotionEvent.ACTION_DOWN, 100f, 300f)
        touch(piece, MotionEvent.ACTION_MOVE, 100f + dx, 300f + dy)
        touch(piece, MotionEvent.ACTION_UP, 100f + dx, 300f + dy)
    }

    private fun margins(v: View) = (v.layoutParams as FrameLayout.LayoutParams).let { it.leftMargin to it.topMargin }

    private fun click(a: GameActivity, id: Int) {
        Thread.sleep(110) // NoRepeatClickListener drops clicks 100 ms apart
        a.findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun piecesPlacedUntilDoneCompleteTheGameAndPayTheLevelCoins() {
        // 50 coins plus levelCoin 10 gives the 60 checked at the end.
        SPUtils.putIntParams("coinNum", 50)
        IronSource.loadInterstitial()
        val a = start().get()
        assertEquals(36, a.splitList.size)
        assertEquals(36, a.rv.adapter!!.itemCount)

        // Each drag takes the tray's first piece and drops it on its own place, so all 36 snap.
        repeat(36) { dragFromTray(a) }
        assertTrue(a.splitList.none { it.canMove })
        // Completion runs after a delay; 1000 ms lets the recommendations and the dialog appear.
        idle(1000)

        // completion: recommendations in place of the tray, then the dialog; claiming pays levelCoin
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.cl_recommend)!!.visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.iv_jigsaw_share)!!.visibility)
        val dialog = ShadowDialog.getLatestDialog()
        val binding = DataBindingUtil.findBinding<ShowJigsawCompleteDialogBinding>(dialog.findViewById<View>(R.id.cl_complete)!!)
        assertNotNull(binding)
        // The claim button pays the level coins, updates the coin label and clears the saved
        // progress.
        binding!!.hintText.performClick()
        idle(1500)
        assertEquals(60, SPUtils.getIntParams("coinNum"))
        assertEquals("60", a.findViewById<TextView>(R.id.tv_coin)!!.text.toString())
        assertEquals(1, SPUtils.getIntParams("gameCompleteNum"))
        assertNull(dao.getJigsawProgressById(1001))
    }

    @Test
    fun aPieceDraggedOutAndBackOverTheTraysEmptyEndGoesBackIn() {
        val a = start().get()
        // Placing 33 pieces leaves 3 in the tray; one is pulled out below, leaving two.
        repeat(33) { dragFromTray(a) }
        val rv = a.rv
        val adapter = rv.adapter as SplitImageAdapter
        val piece = adapter.getItemAtPosition(0)!!
        val item = rv.findViewHolderForAdapterPosition(0)!!.itemView
        touch(rv, MotionEvent.ACTION_DOWN, item.left + item.width / 2f, item.height / 2f)
        touch(rv, MotionEvent.ACTION_MOVE, item.left + item.width / 2f, -10f)
        // Going higher keeps the drag outside the tray before it comes back.
        touch(rv, MotionEvent.ACTION_MOVE, item.left + item.width / 2f, -20f)
        assertTrue(rv.getChildAt(1).right < rv.width - 5) // two pieces left: the tray's end is empty
        // Released over the empty end of the tray, the piece goes back in, so the count returns to
        // 3.
        touch(rv, MotionEvent.ACTION_MOVE, rv.width - 5f, item.height / 2f)
        touch(rv, MotionEvent.ACTION_UP, rv.width - 5f, item.height / 2f)
        assertEquals(3, adapter.itemCount)
        assertTrue(adapter.list!!.contains(piece))
    }

    @Test
    fun progressIsSavedOnPauseAndRestoredOnReturn() {
        val c = start()
        val a = c.get()
        val placed = dragFromTray(a, a.splitList[0])
        val loose = dragFromTray(a, a.splitList[35], left = { 5 }, top = { 7 }) // the tray is shuffled: name pieces far from the drops
        // Pausing writes both the snapped piece and the loose one.
        c.pause()

        val saved = dao.getJigsawProgressById(1001)!!
        assertEquals(6, saved.level)
        assertEquals(setOf(placed.mIndex, loose.mIndex), saved.recordsList.map { it.index }.toSet())
        c.stop().destroy()

        val b = start().get()
        // Pieces are looked up by their mIndex in the new game's splitList, so the restored pieces
        // match the saved ones.
        val p = b.splitList[placed.mIndex]
        val l = b.splitList[loose.mIndex]
        assertFalse(p.canMove)
        assertEquals(p.xCoord, (p.layoutParams as FrameLayout.LayoutParams).leftMargin)
        assertTrue(l.canMove && l.isShow)
        assertEquals(5, (l.layoutParams as FrameLayout.LayoutParams).leftMargin)
        assertEquals(7, (l.layoutParams as FrameLayout.LayoutParams).topMargin)
        // 36 minus the 2 pieces on the board leaves 34 in the tray.
        assertEquals(34, b.rv.adapter!!.itemCount)
    }

    @Test
    fun hintPlacesAPieceAndARewardedVideoGivesOneMore() {
        SPUtils.putIntParams("tips", 1)
        val a = start().get()
        // With one tip, a hint places piece 0 and uses the tip up: tray 35, tips 0.
        click(a, R.id.iv_jigsaw_hint)
        idle(1000)
        assertFalse(a.splitList[0].canMove)
        assertTrue(a.splitList[0].isShow)
        assertEquals(35, a.rv.adapter!!.itemCount)
        assertEquals(0, SPUtils.getIntParams("tips"))

        // none left: the hint button plays a rewarded video, which gives one hint
        assertTrue(IronSource.isRewardedVideoAvailable())
        // With no tips left, the same button plays a rewarded video; it gives one tip and places
        // nothing, so piece 1 can still move.
        click(a, R.id.iv_jigsaw_hint)
        idle(100)
        assertEquals(1, SPUtils.getIntParams("tips"))
        assertTrue(a.splitList[1].canMove)
    }

    @Test
    fun pieceDroppedAwayFromItsPlaceDoesNotSnap() {
        val a = start().get()
        // Half a piece to the right is too far to snap, so the piece stays where it was dropped.
        val piece = dragFromTray(a, a.splitList[0], left = { it.xCoord + it.width / 2 }, top = { it.yCoord }) // the top-left piece: half a piece right stays on the board
        assertTrue(piece.canMove)
        assertTrue(piece.isShow)
        assertEquals(piece.xCoord + piece.width / 2, (piece.layoutParams as FrameLayout.LayoutParams).leftMargin)
    }

    @Test
    fun withTheEdgeFilterOnAHintTakesAnEdgePiece() {
        SPUtils.putIntParams("tips", 8)
        val a = start().get()
        // Seven hints place pieces 0 to 6 in index order, leaving one tip.
        repeat(7) { click(a, R.id.iv_jigsaw_hint); idle(1000) }
        assertTrue((0..6).none { a.splitList[it].canMove })

        click(a, R.id.iv_jigsaw_edge)
        // With the filter on, the tray lists border pieces only.
        assertTrue((0 until a.rv.adapter!!.itemCount).all { (a.rv.adapter as SplitImageAdapter).getItemAtPosition(it)!!.isEdge })
        // On a board 6 pieces wide, index 7 is row 1, column 1 and index 11 is row 1, column 5, on
        // the right border.
        click(a, R.id.iv_jigsaw_hint)
        idle(1000)
        // 7 is the first piece left but lies inside; 11 is the next border piece
        assertTrue(a.splitList[7].canMove)
        assertFalse(a.splitList[11].canMove)
    }

    @Test
    fun neighboursDroppedSideBySideJoinAndMoveTogether() {
        val a = start().get()
        // Piece 7 goes to (100, 20) and piece 8 to the same offset from it as on the finished
        // picture, so the two touch and join.
        val p = dragFromTray(a, a.splitList[7], { 100 }, { 20 })
        val q = dragFromTray(a, a.splitList[8], { 100 + it.xCoord - p.xCoord }, { 20 + it.yCoord - p.yCoord })
        assertTrue(p.hasMerge && q.hasMerge)
        assertEquals(setOf(7, 8), a.getMergePuzzles(7).map { it.mIndex }.toSet())

        val (px, py) = margins(p)
        val (qx, qy) = margins(q)
        // Dragging one piece of a group moves each member by the same 30, 40.
        dragOnBoard(p, 30f, 40f)
        assertEquals(px + 30 to py + 40, margins(p))
        assertEquals(qx + 30 to qy + 40, margins(q))

        // dropped on its place, the group locks and each piece keeps its own place
        dragOnBoard(p, (p.xCoord - px - 30).toFloat(), (p.yCoord - py - 40).toFloat())
        assertFalse(q.canMove)
        assertEquals(q.xCoord to q.yCoord, a.splitList[8].currentLeft to a.splitList[8].currentTop)
    }

    @Test
    fun pinchZoomsTheBoardAndOneFingerPansIt() {
        val a = start().get()
        val zoom = a.jigsawZoom
        fun pinch(action: Int, x0: Float, x1: Float) {
            val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = arrayOf(MotionEvent.PointerCoords().apply { x = x0; y = 300f }, MotionEvent.PointerCoords().apply { x = x1; y = 300f })
            val e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
            zoom.dispatchTouchEvent(e)
            e.recycle()
            idle(20)
        }
        // The first finger goes down at x 150 and a second at 210. Each step spreads them by 20,
        // so the span grows from 60 to 340, and the layout caps the zoom at 3.
        touch(zoom, MotionEvent.ACTION_DOWN, 150f, 300f)
        pinch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150f, 210f)
        for (i in 1..14) pinch(MotionEvent.ACTION_MOVE, 150f - 10 * i, 210f + 10 * i)
        // Pointer index 1 lifts first, then the last finger.
        pinch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10f, 350f)
        touch(zoom, MotionEvent.ACTION_UP, 10f, 300f)
        assertTrue(zoom.mCurrentZoom > 1.5f)
        // The board frame carries the scale the layout applied.
        assertEquals(zoom.mCurrentZoom, a.mBinding.puzzleFrame.scaleX)

        idle(400) // not a double tap
        val scroll = zoom.scrollX to zoom.scrollY
        touch(zoom, MotionEvent.ACTION_DOWN, 200f, 300f)
        // Moving the finger 50 left and 40 up adds 50 and 40 to the scroll.
        touch(zoom, MotionEvent.ACTION_MOVE, 150f, 260f)
        touch(zoom, MotionEvent.ACTION_UP, 150f, 260f)
        assertEquals(scroll.first + 50 to scroll.second + 40, zoom.scrollX to zoom.scrollY)
    }

    @Test
    fun clearSendsLoosePiecesBackToTheTray() {
        val a = start().get()
        val placed = dragFromTray(a, a.splitList[0])
        // Two loose pieces at (0, 0) and (250, 0), far from their places, plus one snapped piece
        // leave 33 in the tray.
        val loose = listOf(dragFromTray(a, a.splitList[35], left = { 0 }, top = { 0 }), dragFromTray(a, a.splitList[30], left = { 250 }, top = { 0 }))
        assertEquals(33, a.rv.adapter!!.itemCount)
        click(a, R.id.iv_test_clear)
        idle(600)
        // Clear hides the loose pieces and returns them to the tray, 33 + 2 = 35; the snapped
        // piece stays.
        assertTrue(loose.all { !it.isShow && it.visibility == View.GONE })
        assertTrue(placed.isShow)
        assertEquals(35, a.rv.adapter!!.itemCount)
    }

    @Test
    fun boardBackgroundChosenInTheDialogIsKept() {
        val a = start().get()
        click(a, R.id.iv_jigsaw_bg)
        // The settings button stays selected while the background dialog is open.
        assertTrue(a.mBinding.settingsButton.isSelected)
        val list = ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_bg)!!
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        // The chosen position is stored as bgIndex, and the root background changes at once.
        assertEquals(2, SPUtils.getIntParams("bgIndex"))
        assertFalse(a.mBinding.settingsButton.isSelected)
        assertEquals(Color.rgb(88, 60, 120), (a.mBinding.rootLayout.background as BitmapDrawable).bitmap.getPixel(0, 0)) // icon_bg_two
    }

    @Test
    fun originalPictureShowsDragsAndHides() {
        val a = start().get()
        val overlay = a.mBinding.flJigsawView
        click(a, R.id.iv_jigsaw_view)
        assertEquals(View.VISIBLE, overlay.visibility)
        touch(overlay, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(overlay, MotionEvent.ACTION_MOVE, 40f, 50f)
        touch(overlay, MotionEvent.ACTION_UP, 40f, 50f)
        // The overlay starts at margins 0, 0, so moving the finger by 30, 40 leaves it at 30, 40.
        assertEquals(30 to 40, margins(overlay))
        click(a, R.id.iv_cancel_jigsaw)
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun sharesThePictureWithAndWithoutWatermarkThroughTheFileProvider() {
        val a = start().get()
        fun waitFor(f: File) { // the picture is saved on a thread of its own
            var size = -1L
            // Sleeps 300 ms while the file is missing or its size has changed since the last look,
            // so it waits, up to 30 s, until the size stands still.
            repeat(100) { if (!f.exists() || f.length() != size) { size = f.length(); Thread.sleep(300) } }
            idle()
        }
        // Saved pictures go to the file folder of the disk cache under the picture's name; the
        // marked copy gets a watermark prefix.
        val dir = File(LocalCacheUtils(a).getDiskCachePath(a), "file")
        click(a, R.id.iv_jigsaw_share)
        waitFor(File(dir, "red_circle.png"))
        val share = DataBindingUtil.findBinding<ShowJigsawShareDialogBinding>(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_share)!!)!!

        Thread.sleep(110) // NoRepeatClickListener drops clicks 100 ms apart
        share.watermarkButton.performClick() // the marked copy is made on demand
        idle()
        waitFor(File(dir, "watermarkred_circle.png"))
        Thread.sleep(110) // NoRepeatClickListener drops clicks 100 ms apart
        // The first click made the copy; this second click, once the copy exists, shares it.
        share.watermarkButton.performClick()
        idle()
        // Sharing starts a chooser, and the SEND intent sits inside it as EXTRA_INTENT.
        val marked = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, marked.action)
        assertEquals("image/*", marked.type)
        val uri = marked.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The stream is a content URI from the app's FileProvider, not a file path.
        assertEquals("com.bellelin.jigsawgame.fileprovider", uri.authority)
        assertTrue(uri.path!!.endsWith("watermarkred_circle.png"))

        Thread.sleep(110) // NoRepeatClickListener drops clicks 100 ms apart
        share.actionButton.performClick() // Remove Watermark: a rewarded video, then the plain copy
        idle(100)
        val plain = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The leading slash keeps the marked file's name from matching.
        assertTrue(plain.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.path!!.endsWith("/red_circle.png"))
    }

    @Test
    fun recommendedPuzzleOpensItsLevelChoice() {
        val a = start().get()
        // Tapping a recommendation opens the level choice for that puzzle and finishes the game.
        click(a, R.id.iv_jigsaw_one)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(DifficultyLevelActivity::class.java.name, next.component!!.className)
        assertTrue((next.getSerializableExtra("puzzlesBean") as PuzzleBean).id in dao.getRecommendPuzzleList(1001).map { it.id })
        assertTrue(a.isFinishing)
    }

    @Test
    fun backSavesTheProgressAndTellsTheOtherScreens() {
        val a = start().get()
        dragFromTray(a)
        // Back is sent as a key event, which saves the progress and finishes the activity.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        idle()
        assertTrue(a.isFinishing)
        assertEquals(1, dao.getJigsawProgressById(1001)!!.recordsList.size)
        // posted on the bus across processes, that is as a broadcast, for the library and the records screens
        val told = shadowOf(app).broadcastIntents.filter { it.action == IpcConst.ACTION }.associate {
            it.getStringExtra(IpcConst.KEY) to it.getBundleExtra(IpcConst.KEY_BUNDLE)!!.getSerializable(IpcConst.KEY_VALUE) as PuzzleBean }
        assertEquals(setOf("library", "mineJigsaw"), told.keys)
        assertEquals(1001, told["library"]!!.id)
        // One piece of 36 is about 2.8 %, stored as 2.
        assertEquals(2, told["library"]!!.progress) // 1 of 36 pieces
    }

    @Test
    fun theThirdCompletionAsksForARating() {
        // Two completions are already counted, so this one is the third.
        SPUtils.putIntParams("gameCompleteNum", 2)
        SPUtils.putIntParams("tips", 36)
        IronSource.loadInterstitial()
        val a = start().get()
        // 36 tips let hints place every piece, with 900 ms given to each.
        repeat(36) { click(a, R.id.iv_jigsaw_hint); idle(900) }
        idle(1000)
        DataBindingUtil.findBinding<ShowJigsawCompleteDialogBinding>(ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_complete)!!)!!.hintText.performClick()
        idle(1500)
        assertEquals(3, SPUtils.getIntParams("gameCompleteNum"))
        val rate = DataBindingUtil.findBinding<CommentBinding>(ShadowDialog.getLatestDialog().findViewById<View>(R.id.rb_rate)!!)!!
        rate.ratingBar.rating = 3f
        rate.commentInput.setText("more animals")
        // Three stars with a comment are sent on tapping the name button, and a toast confirms the
        // submission.
        rate.nameText.performClick() // the comment goes to the server
        idle()
        assertEquals("successful submission.", ShadowToast.getTextOfLatestToast())
    }
}
