package com.bellelin.jigsawgame

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.ResultDialogBinding
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleBlock
import com.bellelin.arch.utils.SPUtils
import com.bellelin.jigsawgame.adapter.SplitImageAdapter
import com.bellelin.jigsawgame.ui.game.GameActivity
import com.ironsource.mediationsdk.IronSource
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-mdpi")
class GameTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = PuzzleDatabase.getDatabase(app).puzzleDao()

    @Before
    fun noSavedGame() = dao.deleteJigsawProgress(1001) // the database outlives a test

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun puzzle(id: Int) = TestServer.start().let {
        PuzzleBean(id, 0, id, 1, 0, "${it}img/red_circle_cover.png", "${it}img/red_circle.png", 0, 0, "2024-01-10",
            0, false, false, false, 0, 0, 0)
    }

    /** A level-6 game (36 pieces) of puzzle 1001; its picture is the stand-in server's file. */
    private fun start(level: Int = 6): ActivityController<GameActivity> {
        dao.insertJigsawList(mutableListOf(puzzle(1002), puzzle(1003)))
        val intent = Intent(app, GameActivity::class.java).putExtra("pid", 1001).putExtra("type", "library")
            .putExtra("level", level).putExtra("levelCoin", 10).putExtra("puzzlesBean", puzzle(1001))
            .putExtra("sourcePath", File("stubs/server-data/img/red_circle.png").absolutePath)
        return Robolectric.buildActivity(GameActivity::class.java, intent).setup().also { idle(100) }
    }

    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0)
        v.dispatchTouchEvent(e)
        e.recycle()
        idle()
    }

    /** Drags the first piece of the tray onto the board, its top-left corner to (left, top). */
    private fun dragFromTray(a: GameActivity, left: (PuzzleBlock) -> Int = { it.xCoord }, top: (PuzzleBlock) -> Int = { it.yCoord }): PuzzleBlock {
        val rv = a.rv
        val piece = (rv.adapter as SplitImageAdapter).getItemAtPosition(0)!!
        val item = rv.getChildAt(0)
        touch(rv, MotionEvent.ACTION_DOWN, item.left + item.width / 2f, item.height / 2f)
        touch(rv, MotionEvent.ACTION_MOVE, item.left + item.width / 2f, -10f)
        val x = left(piece) + piece.width / 2f
        val y = top(piece) + piece.height / 2f + a.jigsawZoom.top - rv.top
        touch(rv, MotionEvent.ACTION_MOVE, x, y)
        touch(rv, MotionEvent.ACTION_UP, x, y)
        return piece
    }

    private fun click(a: GameActivity, id: Int) {
        Thread.sleep(110) // NoRepeatClickListener drops clicks 100 ms apart
        a.findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun piecesPlacedUntilDoneCompleteTheGameAndPayTheLevelCoins() {
        SPUtils.putIntParams("coinNum", 50)
        IronSource.loadInterstitial()
        val a = start().get()
        assertEquals(36, a.splitList.size)
        assertEquals(36, a.rv.adapter!!.itemCount)

        repeat(36) { dragFromTray(a) }
        assertTrue(a.splitList.none { it.canMove })
        idle(1000)

        // completion: recommendations in place of the tray, then the dialog; claiming pays levelCoin
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.cl_recommend)!!.visibility)
        val dialog = ShadowDialog.getLatestDialog()
        val binding = DataBindingUtil.findBinding<ResultDialogBinding>(dialog.findViewById<View>(R.id.cl_complete)!!)
        assertNotNull(binding)
        binding!!.hintText.performClick()
        idle(1500)
        assertEquals(60, SPUtils.getIntParams("coinNum"))
        assertEquals("60", a.findViewById<TextView>(R.id.tv_coin)!!.text.toString())
        assertEquals(1, SPUtils.getIntParams("gameCompleteNum"))
        assertNull(dao.getJigsawProgressById(1001))
    }

    @Test
    fun progressIsSavedOnPauseAndRestoredOnReturn() {
        val c = start()
        val a = c.get()
        val placed = dragFromTray(a)
        val loose = dragFromTray(a, { 5 }, { 7 })
        c.pause()

        val saved = dao.getJigsawProgressById(1001)!!
        assertEquals(6, saved.level)
        assertEquals(setOf(placed.mIndex, loose.mIndex), saved.recordsList.map { it.index }.toSet())
        c.stop().destroy()

        val b = start().get()
        val p = b.splitList[placed.mIndex]
        val l = b.splitList[loose.mIndex]
        assertFalse(p.canMove)
        assertEquals(p.xCoord, (p.layoutParams as FrameLayout.LayoutParams).leftMargin)
        assertTrue(l.canMove && l.isShow)
        assertEquals(5, (l.layoutParams as FrameLayout.LayoutParams).leftMargin)
        assertEquals(7, (l.layoutParams as FrameLayout.LayoutParams).topMargin)
        assertEquals(34, b.rv.adapter!!.itemCount)
    }

    @Test
    fun hintPlacesAPieceAndARewardedVideoGivesOneMore() {
        SPUtils.putIntParams("tips", 1)
        val a = start().get()
        click(a, R.id.iv_jigsaw_hint)
        idle(1000)
        assertFalse(a.splitList[0].canMove)
        assertTrue(a.splitList[0].isShow)
        assertEquals(35, a.rv.adapter!!.itemCount)
        assertEquals(0, SPUtils.getIntParams("tips"))

        // none left: the hint button plays a rewarded video, which gives one hint
        assertTrue(IronSource.isRewardedVideoAvailable())
        click(a, R.id.iv_jigsaw_hint)
        idle(100)
        assertEquals(1, SPUtils.getIntParams("tips"))
        assertTrue(a.splitList[1].canMove)
    }

    @Test
    fun pieceDroppedAwayFromItsPlaceDoesNotSnap() {
        val a = start().get()
        val piece = dragFromTray(a, { it.xCoord + it.width / 2 }, { it.yCoord })
        assertTrue(piece.canMove)
        assertTrue(piece.isShow)
        assertEquals(piece.xCoord + piece.width / 2, (piece.layoutParams as FrameLayout.LayoutParams).leftMargin)
    }

    @Test
    fun withTheEdgeFilterOnAHintTakesAnEdgePiece() {
        SPUtils.putIntParams("tips", 8)
        val a = start().get()
        repeat(7) { click(a, R.id.iv_jigsaw_hint); idle(1000) }
        assertTrue((0..6).none { a.splitList[it].canMove })

        click(a, R.id.iv_jigsaw_edge)
        assertTrue((0 until a.rv.adapter!!.itemCount).all { (a.rv.adapter as SplitImageAdapter).getItemAtPosition(it)!!.isEdge })
        click(a, R.id.iv_jigsaw_hint)
        idle(1000)
        // 7 is the first piece left but lies inside; 11 is the next border piece
        assertTrue(a.splitList[7].canMove)
        assertFalse(a.splitList[11].canMove)
    }
}
