/*
 * Drives each dialog from a live SettingsActivity, with the local test server started and 100
 * coins stored first. Helpers look views up in the latest dialog and idle the main looper after
 * each click. Calls records the clickAction of every confirm, so tests can check both the callback
 * and the coins in SPUtils. A rewarded video is loaded beforehand wherever a button pays out only
 * after one. The rating tests capture System.out, where the comment upload is printed.
 */
package com.bellelin.jigsawgame

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.jigsawgame.ui.mine.SettingsActivity
import com.bellelin.jigsawgame.utils.OnDialogListener
import com.bellelin.jigsawgame.utils.OnUnlockJigsawListener
import com.bellelin.jigsawgame.utils.showCompleteJigsawDialog
import com.bellelin.jigsawgame.utils.showDifficultySwitchDialog
import com.bellelin.jigsawgame.utils.showHomeCoinDialog
import com.bellelin.jigsawgame.utils.showShareJigsawDialog
import com.bellelin.jigsawgame.utils.showUnlockDialog
import com.ironsource.mediationsdk.IronSource
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Each dialog is shown from a real screen of the app and driven through its own buttons. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * Implements both listener types; dismisses are ignored and only confirm actions are recorded,
     * in order.
     */
    private class Calls : OnDialogListener, OnUnlockJigsawListener {
        val confirms = ArrayList<String>()
        override fun onClickConfirm(clickAction: String, tab: String) { confirms += clickAction }
        override fun onClickDismiss(clickAction: String, tab: String) {}
        override fun onClickConfirm(clickAction: String, puzzleBean: PuzzleBean) { confirms += clickAction }
        override fun onClickDismiss(clickAction: String, puzzleBean: PuzzleBean) {}
    }

    private val calls = Calls()
    private lateinit var activity: SettingsActivity

    @Before
    fun setUp() {
        TestServer.start()
        // setup runs the activity through create, start and resume, so its window exists for the
        // dialogs.
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        SPUtils.putIntParams("coinNum", 100)
    }

    /**
     * Always reads the newest dialog, and the !! fails the test when the view is missing.
     */
    private fun <T : View> view(id: Int): T = ShadowDialog.getLatestDialog().findViewById<T>(id)!!
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun click(id: Int) { view<View>(id).performClick(); idle() }
    private fun showing() = ShadowDialog.getLatestDialog().isShowing
    private fun coins() = SPUtils.getIntParams("coinNum")
    /**
     * Loads a rewarded video and idles so the load result is delivered before a dialog checks for
     * it.
     */
    private fun videoReady() { IronSource.loadRewardedVideo(); idle() }

    /**
     * Only openType varies; every other field is fixed.
     */
    private fun puzzle(openType: Int) =
        PuzzleBean(7, 0, 7, 1, 0, "", "", 30, openType, "2024-05-01", 0, false, false, false, 0, 0, 0L)

    @Test
    fun homeCoinDialogPaysTwentyCoinsAfterARewardedVideo() {
        videoReady()
        activity.showHomeCoinDialog(calls)
        assertEquals("Free 20", text(R.id.tv_confirm))

        click(R.id.tv_confirm)
        // 100 coins from setUp plus 20 gives 120.
        assertEquals(120, coins())
        assertEquals(listOf("receiveCoin"), calls.confirms)
        // The dialog closes only after a delay, hence the 1000 ms idle.
        idle(1000)
        assertFalse(showing())
    }

    @Test
    fun unlockDialogUnlocksWithCoinsOrAfterAVideo() {
        videoReady()
        // With 100 coins against a price of 30 the coin unlock is offered; both ways report
        // clickAction "1".
        activity.showUnlockDialog(coins(), 30, puzzle(openType = 2), calls)
        assertEquals("Unlock with 30", text(R.id.tv_item_title))
        click(R.id.tv_item_title)
        assertEquals(listOf("1"), calls.confirms)
        assertFalse(showing())

        activity.showUnlockDialog(coins(), 30, puzzle(openType = 2), calls)
        assertEquals("Watch Video", text(R.id.tv_item_content))
        click(R.id.tv_item_content)
        assertEquals(listOf("1", "1"), calls.confirms)
        assertFalse(showing())
    }

    @Test
    fun unlockDialogRefusesWhenCoinsAreShort() {
        // With 10 coins against 30, the coin button only shows a toast, reports nothing and leaves
        // the dialog open.
        activity.showUnlockDialog(10, 30, puzzle(openType = 2), calls)
        assertEquals("Insufficient Coins", text(R.id.tv_item_title))

        click(R.id.tv_item_title)
        assertEquals("Insufficient coins to unlock.", ShadowToast.getTextOfLatestToast())
        assertTrue(calls.confirms.isEmpty())
        assertTrue(showing())
    }

    @Test
    fun completeDialogPaysTwiceTheLevelCoinsAfterARewardedVideo() {
        videoReady()
        // Level coins of 10, doubled to 20, take 100 to 120.
        activity.showCompleteJigsawDialog(10, calls)

        click(R.id.tv_double)
        assertEquals(120, coins())
        assertEquals(listOf("receiveCoin"), calls.confirms)
        assertFalse(showing())
    }

    @Test
    fun shareDialogSharesWithOrWithoutTheWatermarkOnceUnlocked() {
        // The share and remove-watermark buttons report "watermark" and "nowatermark", in click
        // order.
        activity.showShareJigsawDialog("", true, calls)
        assertEquals("Share Nowatermark", text(R.id.tv_remove_watermark))

        click(R.id.tv_share)
        click(R.id.tv_remove_watermark)
        assertEquals(listOf("watermark", "nowatermark"), calls.confirms)
    }

    @Test
    fun difficultySwitchDialogConfirmsOnlyOnOk() {
        // Cancel closes without a callback; only the OK button reports, with an empty clickAction.
        activity.showDifficultySwitchDialog(calls)
        click(R.id.tv_cancel)
        assertFalse(showing())
        assertTrue(calls.confirms.isEmpty())

        activity.showDifficultySwitchDialog(calls)
        click(R.id.tv_confirm)
        assertEquals(listOf(""), calls.confirms)
        assertFalse(showing())
    }

    @Test
    fun rateUsDialogPostsALowRatingWithItsComment() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // The upload logs its request to standard output; the stream is captured here and restored
        // in finally even when the wait fails.
        System.setOut(PrintStream(out, true))
        try {
            activity.findViewById<View>(R.id.tv_rate_us)!!.performClick()
            idle()
            // Three stars show the comment box.
            view<RatingBar>(R.id.rb_rate).rating = 3f
            assertEquals(View.VISIBLE, view<View>(R.id.et_comment).visibility)
            view<EditText>(R.id.et_comment).setText("Too few pieces")
            click(R.id.tv_name)

            val deadline = System.currentTimeMillis() + 10_000
            // The post finishes on another thread, so the output is polled for up to 10 s before
            // the check.
            while (!out.toString().contains("comment") && System.currentTimeMillis() < deadline) Thread.sleep(50)
        } finally {
            System.setOut(stdout)
        }
        // The captured output is the failure message, so a miss shows what was printed.
        assertTrue(out.toString(), out.toString().contains("starNum=3 content=Too few pieces"))
        assertEquals("successful submission.", ShadowToast.getTextOfLatestToast())
        assertFalse(showing())
    }

    @Test
    fun rateUsDialogSendsFiveStarsToTheStoreWithoutAComment() {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bellelin.jigsawgame"))
        // Registering a resolver for the store intent lets the five-star path start it under
        // Robolectric.
        shadowOf(activity.packageManager).addResolveInfoForIntent(market,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
        activity.findViewById<View>(R.id.tv_rate_us)!!.performClick()
        idle()

        // Five stars hide the comment box and open the store page at once, with no upload.
        view<RatingBar>(R.id.rb_rate).rating = 5f
        assertEquals(View.GONE, view<View>(R.id.et_comment).visibility)
        assertEquals(market.data, shadowOf(activity).nextStartedActivity.data)
        assertNotEquals("successful submission.", ShadowToast.getTextOfLatestToast())
        assertFalse(showing())
    }
}
