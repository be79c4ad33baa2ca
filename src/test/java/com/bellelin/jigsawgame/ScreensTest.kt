/*
 * Opens each secondary screen directly with Robolectric, passing the intent extras that screen
 * expects. Each test checks what the screen shows, what it stores in Room or SPUtils, and what it
 * starts next. setUp starts the server, clears Room and sets 100 coins before every test, so
 * balances start at "100". Each unlock cost is then checked as a plain subtraction: 100 - 30 = 70
 * and 100 - 60 = 40. Loads are awaited with waitFor on adapter counts or Room contents, and every
 * row click goes through clickRow, which pauses after the click.
 */
package com.bellelin.jigsawgame

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCategoryBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.jigsawgame.adapter.CategoryJigsawAdapter
import com.bellelin.jigsawgame.adapter.JigsawLinearAdapter
import com.bellelin.jigsawgame.adapter.PuzzleGridAdapter
import com.bellelin.jigsawgame.ui.categories.PuzzleListActivity
import com.bellelin.jigsawgame.ui.collection.CollectionActivity
import com.bellelin.jigsawgame.ui.collection.CollectionJigsawActivity
import com.bellelin.jigsawgame.ui.game.DifficultyLevelActivity
import com.bellelin.jigsawgame.ui.library.ImageTestActivity
import com.bellelin.jigsawgame.ui.main.MainActivity
import com.bellelin.jigsawgame.ui.member.MemberActivity
import com.bellelin.jigsawgame.ui.mine.AboutActivity
import com.bellelin.jigsawgame.ui.mine.HtmlActivity
import com.bellelin.jigsawgame.ui.mine.SettingsActivity
import com.bellelin.jigsawgame.ui.paging.PagingLoadActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.constant.RefreshState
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
import org.robolectric.shadows.ShadowToast

/** The list, collection, settings and page screens, driven through their own views against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = PuzzleDatabase.getDatabase(app).puzzleDao()

    @Before
    fun setUp() {
        TestServer.start()
        PuzzleDatabase.getDatabase(app).clearAllTables()
        SPUtils.putIntParams("coinNum", 100)
    }

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Scrolling and idling first binds the row, because findViewHolderForAdapterPosition is null
     * for an unbound position.
     */
    private fun RecyclerView.clickRow(position: Int) {
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        // NoRepeatClickListener drops a second click within 100 ms on any view
        Thread.sleep(150)
    }

    /**
     * This reads a view from the most recent dialog; !! throws if that dialog has no view with the
     * given id.
     */
    private fun dialogView(id: Int): TextView = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!

    /**
     * The list screen is given a PuzzleCategoryBean, and its id decides which puzzles load: 3 and
     * 1 are plain categories, 701 is the mysterious one and 703 is all, as the tests below show.
     */
    private fun puzzleList(id: Int, title: String) =
        Robolectric.buildActivity(PuzzleListActivity::class.java,
            Intent(app, PuzzleListActivity::class.java).putExtra("categoryBean", PuzzleCategoryBean(id, title, "")))
            .setup().get()

    private fun collectionJigsaw(bean: PuzzleCollectionsBean) =
        Robolectric.buildActivity(CollectionJigsawActivity::class.java,
            Intent(app, CollectionJigsawActivity::class.java).putExtra("collectionBean", bean)).setup().get()

    /**
     * Because this is a getter, each use builds a fresh bean, so unlocking one copy leaves the
     * next call's copy unchanged. Its screen shows the price 60 and loads 16 puzzles for
     * collection 1.
     */
    private val ocean get() = PuzzleCollectionsBean(1, "Ocean", 60, TestServer.start() + "img/blue_star_cover.png", 16, false, 0, "")

    @Test
    fun puzzleListShowsACategoryFromTheServerWithTitleAndCoins() {
        val b = puzzleList(3, "Food").mBinding
        val adapter = b.list.adapter as CategoryJigsawAdapter
        // category 3 of the stand-in: 1051-1070, 1091-1100, 1101-1110, 1131-1140
        waitFor("category page") { adapter.itemCount == 50 }
        // The page is also saved to Room (50 rows for category 3). The subtitle is the category
        // title, and titleText shows the coin balance.
        assertTrue(adapter.list!!.all { it.classificationId == 3 })
        assertEquals(50, dao.getPuzzleList(0, 3, 0, 100).size)
        assertEquals("Food", b.subtitleText.text.toString())
        assertEquals("100", b.titleText.text.toString())
    }

    @Test
    fun mysteriousAndAllCategoriesAskForTheirOwnPuzzles() {
        val mysterious = puzzleList(701, "Mysterious").mBinding.list.adapter as CategoryJigsawAdapter
        waitFor("mysterious page") { mysterious.itemCount == 20 }
        // Id 701 returns only mysterious puzzles, 20 of them, while 703 returns a first page of
        // 100 drawn from categories 1, 2 and 3.
        assertTrue(mysterious.list!!.all { it.mysterious })

        val all = puzzleList(703, "All").mBinding.list.adapter as CategoryJigsawAdapter
        waitFor("first page of all") { all.itemCount == 100 }
        assertEquals(setOf(1, 2, 3), all.list!!.map { it.classificationId }.toSet())
    }

    @Test
    fun puzzleListLoadsTheNextPageOnScrollAndRefreshes() {
        // a first visit stores page 1 in Room, as the splash prefetch does
        val first = puzzleList(703, "All").mBinding.list.adapter as CategoryJigsawAdapter
        // Page 1 of the second visit is read from Room, so the query must already hold exactly 100
        // rows.
        waitFor("page 1 stored") { first.itemCount == 100 && dao.getAllPuzzleList(0, 0, 200).size == 100 }

        val b = puzzleList(703, "All").mBinding
        val adapter = b.list.adapter as CategoryJigsawAdapter
        waitFor("page 1 from Room") { adapter.itemCount == 100 }
        idle(500)
        // Scrolling to row 99 of 100 triggers page 2, and idle inside the condition keeps the
        // smooth scroll moving. 150 distinct ids show that 50 new puzzles were appended rather
        // than repeated.
        b.list.smoothScrollToPosition(99)
        waitFor("page 2") { idle(100); adapter.itemCount == 150 }
        assertEquals(150, adapter.list!!.map { it.id }.toSet().size)

        // a pull reloads page 1 and closes the header
        assertTrue(b.refreshLayout.autoRefresh())
        // autoRefresh() returns true when the refresh starts, and the header is closed once the
        // state is back to RefreshState.None. The list is then 100 rows again, starting with 1150.
        waitFor("page 1 again") { adapter.itemCount == 100 && b.refreshLayout.state == RefreshState.None }
        assertEquals(1150, adapter.getItem(0)!!.id)
    }

    @Test
    fun puzzleTileClickPlaysAFreePuzzleAndUnlocksAPaidOneWithCoins() {
        val activity = puzzleList(1, "Animals")
        val rv = activity.mBinding.list
        val adapter = rv.adapter as CategoryJigsawAdapter
        waitFor("category page") { adapter.itemCount == 60 }

        // 1141 is a free puzzle of category 1, so its click starts the level screen at once with
        // type library and jumpType 1.
        val free = adapter.list!!.indexOfFirst { it.id == 1141 }
        rv.clickRow(free)
        val play = nextStarted()!!
        assertEquals(DifficultyLevelActivity::class.java.name, play.component!!.className)
        assertEquals("library", play.getStringExtra("type"))
        assertEquals(1, play.getIntExtra("jumpType", -1))
        assertEquals(1141, (play.getSerializableExtra("puzzlesBean") as PuzzleBean).id)

        // 1071-1080 cost 30 coins
        val paid = adapter.list!!.indexOfFirst { it.id == 1080 }
        rv.clickRow(paid)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Confirming charges 30 of the 100 coins, which leaves 70 in both SPUtils and the header.
        // It marks puzzle 1080 unlocked in Room and then starts its level screen.
        assertEquals("Unlock with 30", dialogView(R.id.tv_item_content).text.toString())
        dialogView(R.id.tv_item_content).performClick()
        idle()
        assertEquals(70, SPUtils.getIntParams("coinNum"))
        assertEquals("70", activity.mBinding.titleText.text.toString())
        assertTrue(dao.getJigsawById(1080, 0)!!.isUnlock)
        assertEquals(1080, (nextStarted()!!.getSerializableExtra("puzzlesBean") as PuzzleBean).id)
    }

    @Test
    fun collectionsArePagedFromTheServerAndOpenTheirPuzzles() {
        val activity = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        val b = activity.mBinding
        val adapter = b.recyclerView.adapter as JigsawLinearAdapter
        // Three collections arrive, and all three are stored in Room.
        waitFor("collections") { adapter.itemCount == 3 }
        assertEquals(3, dao.getCollectionsCount())
        assertEquals("Collections", b.titleText.text.toString())
        assertEquals("100", b.coinText.text.toString())

        b.recyclerView.clickRow(1)
        val open = nextStarted()!!
        assertEquals(CollectionJigsawActivity::class.java.name, open.component!!.className)
        // Row 1 opens the collection at adapter index 1.
        assertEquals(adapter.list!![1].id, (open.getSerializableExtra("collectionBean") as PuzzleCollectionsBean).id)

        // a pull reloads through the server into Room again and closes the header
        PuzzleDatabase.getDatabase(app).openHelper.writableDatabase
            .execSQL("DELETE FROM puzzlecollections WHERE id = ?", arrayOf<Any>(3))
        // The raw SQL delete leaves 2 rows, so a count of 3 can only come from the reload; the
        // adapter is back to 3 rows as well.
        assertTrue(b.refreshLayout.autoRefresh())
        waitFor("reload") { dao.getCollectionsCount() == 3 && b.refreshLayout.state == RefreshState.None }
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun collectionIsUnlockedWithCoinsAndTheOtherScreensAreTold() {
        val activity = collectionJigsaw(ocean)
        val b = activity.mBinding
        // All 16 puzzles of collection 1 load and are saved in Room under that collection, and the
        // lock overlay shows while it is locked.
        waitFor("collection puzzles") { b.rvPuzzle.adapter!!.itemCount == 16 }
        assertEquals("Ocean", b.tvTitle.text.toString())
        assertEquals("60", b.tvCredit.text.toString())
        assertEquals(View.VISIBLE, b.layoutLock.visibility)
        assertEquals(16, dao.getCollectionJigsawList(1).size)

        b.btnUnlock.performClick()
        idle()
        assertEquals("Unlock with 60", dialogView(R.id.tv_item_content).text.toString())
        dialogView(R.id.tv_item_content).performClick()
        idle()

        // The unlock took 60 of the 100 coins, leaving 40. The lock overlay is hidden, and the
        // collection is stored as unlocked.
        assertEquals(40, SPUtils.getIntParams("coinNum"))
        assertEquals("40", b.tvCoinNum.text.toString())
        assertEquals(View.GONE, b.layoutLock.visibility)
        assertTrue(dao.getCollectionById(1)!!.isUnlock)

        // once unlocked, any puzzle of the collection plays
        b.rvPuzzle.clickRow(5)
        val play = nextStarted()!!
        // The start carries type collectionJigsaw and jumpType 2, where a library puzzle carries
        // jumpType 1.
        assertEquals("collectionJigsaw", play.getStringExtra("type"))
        assertEquals(2, play.getIntExtra("jumpType", -1))
    }

    @Test
    fun lockedCollectionPlaysOnlyItsFirstPuzzleForFree() {
        val b = collectionJigsaw(ocean).mBinding
        waitFor("collection puzzles") { b.rvPuzzle.adapter!!.itemCount == 16 }

        // Row 0 is puzzle 2016 and plays without an unlock; row 3 shows the unlock dialog and
        // starts nothing.
        b.rvPuzzle.clickRow(0)
        val play = nextStarted()!!
        assertEquals(DifficultyLevelActivity::class.java.name, play.component!!.className)
        assertEquals(2016, (play.getSerializableExtra("puzzlesBean") as PuzzleBean).id)

        b.rvPuzzle.clickRow(3)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, nextStarted())
    }

    @Test
    fun aFinishedPuzzleUpdatesTheCollectionProgress() {
        val activity = collectionJigsaw(ocean)
        val b = activity.mBinding
        waitFor("collection puzzles") { b.rvPuzzle.adapter!!.itemCount == 16 }
        // The puzzle is read from Room and changed in place to progress 100 at difficulty 6; apply
        // returns that same bean, and it is the one posted.
        val done = dao.getCollectionJigsawList(1).first { it.id == 2010 }.apply { progress = 100; difficulty = 6 }

        // what the game posts when a collection puzzle is finished
        LiveEventBus.get<PuzzleBean>("collectionJigsaw").post(done)
        idle()

        // The one event updates the list item, puzzle 2010's Room row in collection 1, and the
        // collection itself: its count goes from 0 to 1 and "2010," is appended to its ids.
        val item = (b.rvPuzzle.adapter as PuzzleGridAdapter).list!!.first { it.id == 2010 }
        assertEquals(100, item.progress)
        assertTrue(item.isCompleted)
        assertEquals(100, dao.getJigsawById(2010, 1)!!.progress)
        val stored = dao.getCollectionById(1)!!
        assertEquals(1, stored.completedNum)
        assertEquals("2010,", stored.completedIds)

        // played again and left at 40: the puzzle stays completed, and so does the count
        LiveEventBus.get<PuzzleBean>("collectionJigsaw").post(done.copy(progress = 40, isCompleted = true))
        idle()
        assertEquals(1, dao.getCollectionById(1)!!.completedNum)
    }

    @Test
    fun tooFewCoinsLeaveTheCollectionLockedAndOfferTheLibrary() {
        SPUtils.putIntParams("coinNum", 10)
        val activity = collectionJigsaw(ocean)
        val b = activity.mBinding
        waitFor("collection puzzles") { b.rvPuzzle.adapter!!.itemCount == 16 }

        // With 10 coins against a price of 60, onClickConfirm shows the failure toast, takes no
        // coins and leaves the overlay in place.
        activity.onClickConfirm("1")
        assertEquals("Unlock failed, please try again", ShadowToast.getTextOfLatestToast())
        assertEquals(10, SPUtils.getIntParams("coinNum"))
        assertEquals(View.VISIBLE, b.layoutLock.visibility)

        b.btnUnlock.performClick()
        idle()
        // The unlock dialog now offers the library instead. Its title action starts MainActivity
        // at index 0, and Room holds no row for collection 1.
        assertEquals("Go to Library", dialogView(R.id.tv_item_title).text.toString())
        dialogView(R.id.tv_item_title).performClick()
        idle()
        val library = nextStarted()!!
        assertEquals(MainActivity::class.java.name, library.component!!.className)
        assertEquals(0, library.getIntExtra("index", -1))
        assertNull(dao.getCollectionById(1))
    }

    @Test
    fun settingsSwitchesAreStoredAndItsRowsOpenPagesAndMail() {
        // These preset values are what the switches must show when the screen opens.
        SPUtils.putBooleanParams("soundEffect", true)
        SPUtils.putBooleanParams("music", true)
        SPUtils.putBooleanParams("rotate", false)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val b = activity.mBinding
        assertTrue(b.soundSwitch.isChecked)
        assertTrue(b.musicSwitch.isChecked)
        assertFalse(b.rotateSwitch.isChecked)
        // Each click flips a switch and writes it to SPUtils at once, and a second
        // SettingsActivity reads the new values back.
        b.musicSwitch.performClick()
        b.rotateSwitch.performClick()
        assertFalse(SPUtils.getBooleanParams("music"))
        assertTrue(SPUtils.getBooleanParams("rotate"))
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().mBinding
        assertFalse(again.musicSwitch.isChecked)
        assertTrue(again.rotateSwitch.isChecked)

        // Clicks a row, waits past the 100 ms repeat guard, and returns the intent that the click
        // started.
        fun click(id: Int): Intent {
            activity.findViewById<View>(id)!!.performClick()
            Thread.sleep(150)
            return nextStarted()!!
        }
        val tos = click(R.id.tv_user_agreement)
        assertEquals(HtmlActivity::class.java.name, tos.component!!.className)
        assertEquals("https://puzzle-docs.example/docs/tos.html", tos.getStringExtra("url"))
        assertEquals("https://puzzle-docs.example/docs/pp.html", click(R.id.tv_privacy).getStringExtra("url"))
        // Feedback starts an intent that carries the mail intent in EXTRA_INTENT: a SENDTO with a
        // mailto address and a fixed subject.
        val mail = click(R.id.tv_feedback).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@example.com", mail.data.toString())
        assertEquals("Problem feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        activity.findViewById<View>(R.id.iv_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun htmlPageLoadsItsUrlUnderItsTitle() {
        val url = "https://puzzle-docs.example/docs/pp.html"
        val activity = Robolectric.buildActivity(HtmlActivity::class.java,
            Intent(app, HtmlActivity::class.java).putExtra("url", url)).setup().get()
        val b = activity.mBinding
        // For the privacy-policy url the title reads Privacy Policy, the extra view is hidden, and
        // the WebView shadow records that url as the last one loaded.
        assertEquals("Privacy Policy", b.includeTitle.titleText.text.toString())
        assertEquals(View.GONE, b.includeTitle.extraView.visibility)
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.wv_course)).lastLoadedUrl)
        b.includeTitle.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun screensWithoutARouteStartAndShow() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("关于我们", about.mBinding.includeTitle.titleText.text.toString())
        assertTrue(about.mBinding.root.isShown)
        about.mBinding.includeTitle.backButton.performClick()
        assertTrue(about.isFinishing)
        // The member and image-test screens are only checked to inflate and show their root view.
        assertTrue(Robolectric.buildActivity(MemberActivity::class.java).setup().get().mBinding.root.isShown)
        assertTrue(Robolectric.buildActivity(ImageTestActivity::class.java).setup().get().mBinding.root.isShown)
    }

    @Test
    fun pagingScreenShowsPuzzlesFromTheServer() {
        val activity = Robolectric.buildActivity(PagingLoadActivity::class.java).setup().get()
        // At least 30 rows must be on screen, and at least 30 stored in Room's paging query.
        waitFor("first page") { activity.mBinding.rvPuzzle.adapter!!.itemCount >= 30 }
        assertTrue(dao.getPagingJigsawList(0, 100).size >= 30)
        activity.mBinding.titleBar.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
