/*
 * Drives the level-choice screen under Robolectric against the local test server. Each test builds
 * DifficultyLevelActivity from an intent carrying a PuzzleBean, reads its binding, clicks its
 * views and checks the intent it starts next. setUp starts the server and sets the coin balance to
 * 120 before every test, so the header reads "120". puzzle() calls TestServer.start() again only
 * to get the base address for its picture URLs. gameIntent() keeps polling until the activity has
 * queued its next start.
 */
package com.bellelin.jigsawgame

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.glide.ProgressInterceptor
import com.bellelin.jigsawgame.ui.game.DifficultyLevelActivity
import com.bellelin.jigsawgame.ui.game.GameActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The level choice before a game: six levels, continue or play, the switch warning, the picture download. */
@RunWith(RobolectricTestRunner::class)
class LevelTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.start()
        // This is the balance the first test expects to see in coinText as "120".
        SPUtils.putIntParams("coinNum", 120)
    }

    /** Puzzle 1001 of the stand-in, with its 2048 px picture on the server. */
    private fun puzzle(difficulty: Int = 0, progress: Int = 0) = TestServer.start().let { base ->
        PuzzleBean(1001, 0, 1, 1, 0, base + "img/orange_square_cover.png", base + "img/orange_square.png",
            0, 0, "2024-01-10", 0, false, true, false, difficulty, progress, 0L)
    }

    /**
     * setup() takes the activity through create, start and resume with a library-type intent and
     * jumpType 1, then calls idle() before returning the instance, so the list is bound when tests
     * read it.
     */
    private fun levels(bean: PuzzleBean) =
        Robolectric.buildActivity(DifficultyLevelActivity::class.java,
            Intent(app, DifficultyLevelActivity::class.java).putExtra("type", "library")
                .putExtra("puzzlesBean", bean).putExtra("jumpType", 1)).setup().get().also { idle() }

    /**
     * nextStartedActivity removes the intent it returns from the queue, so the polled value is
     * kept in next and is not read a second time.
     */
    private fun DifficultyLevelActivity.gameIntent(): Intent {
        var next: Intent? = null
        waitFor("download and game start") { next = shadowOf(this).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * Scrolling and idling first makes the RecyclerView bind the row, because
     * findViewHolderForAdapterPosition returns null for an unbound position; idle(1000) afterwards
     * lets the selection settle before the next step.
     */
    private fun RecyclerView.clickLevel(position: Int) {
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(1000)
    }

    @Test
    fun levelsAreShownAndPlayDownloadsThePictureIntoTheGame() {
        val activity = levels(puzzle())
        val b = activity.mBinding
        val list = b.difficultyList
        // There are six level rows, and each row is a ViewGroup whose direct TextView children are
        // read below.
        assertEquals(6, list.adapter!!.itemCount)
        list.scrollToPosition(0)
        idle()
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        // Only direct TextView children are collected. The list itself is the failure message, so
        // a mismatch shows what the row actually held.
        val texts = (0 until first.childCount).mapNotNull { (first.getChildAt(it) as? TextView)?.text?.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("36", "10")))
        assertEquals("120", b.coinText.text.toString())
        assertEquals("Play", b.playButton.text.toString())

        b.playButton.performClick()
        // The progress bar shows as soon as Play is pressed, before the download has finished.
        assertEquals(View.VISIBLE, b.progressDown.visibility)
        val game = activity.gameIntent()

        assertEquals(GameActivity::class.java.name, game.component!!.className)
        assertEquals(1001, game.getIntExtra("pid", 0))
        assertEquals("library", game.getStringExtra("type"))
        assertEquals(6, game.getIntExtra("level", 0))
        assertEquals(10, game.getIntExtra("levelCoin", 0))
        assertEquals(1001, (game.getSerializableExtra("puzzlesBean") as PuzzleBean).id)
        // sourcePath names the downloaded picture on disk, and a non-empty file shows the download
        // finished before the game was started.
        assertTrue(File(game.getStringExtra("sourcePath")!!).length() > 0)
        assertEquals(100, b.progressDown.progress)
        // Once the download ends, no progress listener remains for the picture URL; puzzle()
        // rebuilds the same URL from the same base.
        assertFalse(ProgressInterceptor.LISTENER_MAP.containsKey(puzzle().image))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSavedLevelInProgressOffersToContinue() {
        // A difficulty of 10 with progress 40 is a saved, unfinished game, so the button reads
        // Continue and the progress line is shown.
        val b = levels(puzzle(difficulty = 10, progress = 40)).mBinding
        assertEquals("Continue", b.playButton.text.toString())
        assertEquals(View.VISIBLE, b.currentProgressText.visibility)
        assertEquals("Progress 40%", b.currentProgressText.text.toString())

        // a finished puzzle plays again from the start
        val done = levels(puzzle(difficulty = 10, progress = 100)).mBinding
        assertEquals("Play", done.playButton.text.toString())
    }

    @Test
    fun switchingFromTheSavedLevelAsksFirst() {
        val activity = levels(puzzle(difficulty = 10, progress = 40))
        val b = activity.mBinding
        // Row 0 is a different level from the saved difficulty 10, so pressing Play has to ask
        // before leaving the saved game.
        b.difficultyList.clickLevel(0)
        b.playButton.performClick()
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // While the dialog waits, nothing is downloaded or started: the progress bar stays
        // invisible and no intent is queued.
        assertEquals(View.INVISIBLE, b.progressDown.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)

        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        idle()
        assertFalse(dialog.isShowing)
        // Only after the confirm does the download run, and the game opens at the level of row 0,
        // which is 6.
        assertEquals(6, activity.gameIntent().getIntExtra("level", 0))
    }
}
