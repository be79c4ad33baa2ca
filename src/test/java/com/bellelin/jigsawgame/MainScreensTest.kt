/*
 * Exercises the app's main flow under Robolectric. The splash screen fills the Room database from
 * the test server, and MainActivity is then built from the intent the splash started. Each test
 * drives one tab's fragment, dialog or popup, then checks Room, the SPUtils preferences or the
 * next started intent. Room is cleared before and after each test because the database instance
 * lives on across tests in the sandbox. Asynchronous loads are awaited with waitFor on a
 * condition, and rows are clicked only after scrolling has bound their ViewHolder.
 */
package com.bellelin.jigsawgame

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCategoryBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.jigsawgame.adapter.CategoryAdapter
import com.bellelin.jigsawgame.adapter.OldJigsawGridAdapter
import com.bellelin.jigsawgame.ui.categories.CategoryFragment
import com.bellelin.jigsawgame.ui.categories.PuzzleListActivity
import com.bellelin.jigsawgame.ui.collection.CollectionActivity
import com.bellelin.jigsawgame.ui.collection.CollectionJigsawActivity
import com.bellelin.jigsawgame.ui.daily.DailyFragment
import com.bellelin.jigsawgame.ui.game.DifficultyLevelActivity
import com.bellelin.jigsawgame.ui.library.LibraryFragment
import com.bellelin.jigsawgame.ui.main.MainActivity
import com.bellelin.jigsawgame.ui.mine.MineFragment
import com.bellelin.jigsawgame.ui.mine.RecordsFragment
import com.bellelin.jigsawgame.ui.mine.SettingsActivity
import com.bellelin.jigsawgame.ui.splash.SplashActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = PuzzleDatabase.getDatabase(app).puzzleDao()

    @Before
    fun setUp() {
        TestServer.start()
        // Clearing first means the prefetch counts checked below (3 collections, at least 100
        // puzzles) come only from this run's load.
        PuzzleDatabase.getDatabase(app).clearAllTables()
    }

    /** The Room instance outlives the test (a static of the sandbox): leave it empty for the next class. */
    @After
    fun tearDown() = PuzzleDatabase.getDatabase(app).clearAllTables()

    /** The program's start: the splash screen prefetches into Room, then MainActivity opens. */
    private fun launchMain(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The prefetch counts as done once Room holds exactly 3 collections and the puzzle query
        // returns at least 100 rows.
        waitFor("prefetch") { dao.getCollectionsCount() == 3 && dao.getAllPuzzleList(0, 0, 200).size >= 100 }
        idle(2000)
        // MainActivity is built from the very intent the splash queued, so any extras the splash
        // set reach it. Taking that intent also drains it from the queue, so later checks see only
        // new starts.
        return Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get().also { idle() }
    }

    /**
     * This returns the first attached fragment of type F. first() throws NoSuchElementException if
     * the pager has not created that page yet.
     */
    private inline fun <reified F : Fragment> MainActivity.page(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    private fun MainActivity.recordsPage(type: String): RecordsFragment {
        // The pager creates the three RecordsFragment pages itself, so this waits until all three
        // exist and then picks the one whose recordType argument matches; requireArguments()
        // throws on a page built without arguments.
        waitFor("records pages") { supportFragmentManager.fragments.count { it is RecordsFragment } == 3 }
        return supportFragmentManager.fragments.filterIsInstance<RecordsFragment>()
            .first { it.requireArguments().getString("recordType") == type }
    }

    /**
     * The application shadow's queue is read here, and each call removes the intent it returns, so
     * two calls in a row never return the same start.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * The completed flag is passed as progress == 100, so only a progress of exactly 100 builds a
     * finished puzzle; for example, progress 40 builds one still in progress. The last argument
     * repeats id as a Long.
     */
    private fun puzzle(id: Int, progress: Int = 0, credit: Int = 0, jType: Int = 0) =
        PuzzleBean(id, 0, id, 1, 0, "", "", credit, 0, "2024-05-01", jType, false, false,
            progress == 100, 0, progress, id.toLong())

    /** Binds a row through the adapter and clicks it, as a tap on the laid-out row would. */
    private fun RecyclerView.clickRow(position: Int, id: Int = View.NO_ID) {
        // Scrolling and then idling lays out and binds the row, because
        // findViewHolderForAdapterPosition is null for a row that is not bound. When an id is
        // given, that child view is clicked instead of the whole row.
        scrollToPosition(position)
        idle()
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById<View>(id)!!).performClick()
        idle()
    }

    @Test
    fun splashPrefetchesIntoRoomAndOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // This is the same readiness test as in launchMain: 3 collections and at least 100 puzzles
        // must be in Room before the splash moves on.
        waitFor("prefetch") { dao.getCollectionsCount() == 3 && dao.getAllPuzzleList(0, 0, 200).size >= 100 }
        idle(2000)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        // The splash finishes itself once it has started MainActivity.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun bottomNavigationSwitchesTabsAndHeader() {
        val b = launchMain().mBinding
        b.bottomNav.selectedItemId = R.id.navigation_daily
        // Selecting a nav item moves the pager: daily is page 1 and mine is page 3, and the date
        // text shows only on the daily page.
        assertEquals(1, b.pager.currentItem)
        assertEquals(View.VISIBLE, b.dateText.visibility)
        b.bottomNav.selectedItemId = R.id.navigation_mine
        assertEquals(3, b.pager.currentItem)
        assertEquals("My Puzzles", b.titleText.text.toString())
        assertEquals(View.GONE, b.dateText.visibility)
        b.settingIcon.performClick()
        assertEquals(SettingsActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun firstLaunchStoresTheDefaultCoinsFromTheServer() {
        val b = launchMain().mBinding
        // isFirst() turns false once the first-launch defaults have been saved, so the test waits
        // for that write. After it, coins are 200 and tips are 3, and the header shows "200".
        waitFor("default coins") { !SPUtils.isFirst() }
        assertEquals(200, SPUtils.getIntParams("coinNum"))
        assertEquals(3, SPUtils.getIntParams("tips"))
        assertEquals("200", b.coinText.text.toString())
    }

    @Test
    fun coinCounterOpensTheHomeCoinDialog() {
        val b = launchMain().mBinding
        b.coinText.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The coin text stays disabled while the dialog is showing, and SPUtils.coinTips reads 2
        // afterwards.
        assertFalse(b.coinText.isEnabled)
        assertEquals(2, SPUtils.coinTips)
    }

    @Test
    fun puzzleInProgressPopsUpAndOpensItsLevels() {
        // With the first launch already passed and a puzzle stored at 40 %, MainActivity pops up
        // that puzzle, and clicking the popup's content view opens its level screen.
        SPUtils.isFirst(false)
        dao.insertJigsawBean(puzzle(1001, progress = 40))
        launchMain()
        idle(1000)
        val pop = shadowOf(app).latestPopupWindow
        assertTrue(pop.isShowing)
        pop.contentView.performClick()
        val intent = nextStarted()!!
        assertEquals(DifficultyLevelActivity::class.java.name, intent.component!!.className)
        assertEquals(1001, (intent.getSerializableExtra("puzzlesBean") as PuzzleBean).id)
    }

    @Test
    fun libraryShowsBannersAndPuzzlesAndLoadsTheNextPageOnScroll() {
        val lib = launchMain().page<LibraryFragment>()
        val rv = lib.mBinding.recyclerView
        // 100 puzzles with a collection card after every 18
        waitFor("banners and first page") { lib.mBinding.banner.realCount == 4 && rv.adapter!!.itemCount == 103 }
        val adapter = rv.adapter as OldJigsawGridAdapter
        // Item 0 is the newest puzzle, 1150. Position 18 has view type 1, so the collection card
        // follows positions 0 to 17.
        assertEquals(1150, adapter.getItem(0)!!.id)
        assertEquals(1, adapter.getItemViewType(18))
        // Scrolling to the last row, 102, triggers the next page. Calling idle inside the
        // condition keeps the smooth scroll running between polls, and 153 rows means the next
        // page added 50.
        rv.smoothScrollToPosition(102)
        waitFor("second page") { idle(100); adapter.itemCount == 153 }
    }

    @Test
    fun libraryPullToRefreshReloadsAndFinishes() {
        val main = launchMain()
        val lib = main.page<LibraryFragment>()
        val refresh = lib.mBinding.refreshLayout
        waitFor("first page") { lib.mBinding.recyclerView.adapter!!.itemCount == 103 }
        // The current value is kept so it can be compared by identity: the reload has landed once
        // the LiveData holds a different object.
        val shown = main.mViewModel.dbPuzzleResult.value
        // the listener a pull hands the gesture to (SmartRefreshLayout's own animation does not run here)
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
        (listener.get(refresh) as OnRefreshListener).onRefresh(refresh)
        waitFor("page 1 again") { main.mViewModel.dbPuzzleResult.value !== shown }
        // The new value is flagged isRefresh, and the list is back to the first page's 103 rows
        // rather than having the page appended again.
        assertTrue(main.mViewModel.dbPuzzleResult.value!!.isRefresh)
        assertEquals(103, lib.mBinding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun bannerClicksOpenTheScreenOfTheirType() {
        val lib = launchMain().page<LibraryFragment>()
        val banner = lib.mBinding.banner
        waitFor("banners") { banner.realCount == 4 }
        @Suppress("UNCHECKED_CAST")
        val adapter = banner.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each banner is bound into a fresh holder created against the ViewPager2's inner
        // RecyclerView. Each then waits for its own intent, which waitFor also drains, so
        // opened[i] always belongs to banner i.
        val opened = (0..3).map { real ->
            // the carousel loops: adapter position real + 1 shows banner real
            val holder = adapter.createViewHolder(banner.viewPager2.getChildAt(0) as RecyclerView, 0)
            adapter.bindViewHolder(holder, real + 1)
            holder.itemView.performClick()
            var intent: Intent? = null
            waitFor("banner $real") { intent = nextStarted(); intent != null }
            intent!!
        }
        // Banners 0 and 3 both open the level screen and differ only by type, library against
        // daily. Banner 1 opens the list for category 1, and banner 2 opens a collection.
        assertEquals(DifficultyLevelActivity::class.java.name, opened[0].component!!.className)
        assertEquals("library", opened[0].getStringExtra("type"))
        assertEquals(PuzzleListActivity::class.java.name, opened[1].component!!.className)
        assertEquals(1, (opened[1].getSerializableExtra("categoryBean") as PuzzleCategoryBean).id)
        assertEquals(CollectionJigsawActivity::class.java.name, opened[2].component!!.className)
        assertEquals(DifficultyLevelActivity::class.java.name, opened[3].component!!.className)
        assertEquals("daily", opened[3].getStringExtra("type"))
    }

    @Test
    fun tileClickPlaysAFreePuzzleAndOffersToUnlockAPricedOne() {
        val rv = launchMain().page<LibraryFragment>().mBinding.recyclerView
        waitFor("first page") { rv.adapter!!.itemCount == 103 }
        rv.clickRow(0)
        assertEquals(DifficultyLevelActivity::class.java.name, nextStarted()!!.component!!.className)
        // The first tile with a credit above 0 is the priced one. Clicking it starts nothing and
        // shows the unlock dialog instead.
        val priced = (rv.adapter as OldJigsawGridAdapter).list!!.indexOfFirst { it.credit > 0 }
        rv.clickRow(priced)
        assertNull(nextStarted())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun unlockWithTooFewCoinsChargesNothingAndStaysPut() {
        SPUtils.isFirst(false)
        val main = launchMain()
        // The balance is set after launch, with isFirst already false, so no default write can
        // replace it. Ten coins is below puzzle 1131's credit of 20, so the unlock fails, the
        // balance stays at 10 and nothing starts.
        SPUtils.putIntParams("coinNum", 10)
        main.onClickConfirm("1", puzzle(1131, credit = 20))
        assertEquals("Unlock failed, please try again", ShadowToast.getTextOfLatestToast())
        assertEquals(10, SPUtils.getIntParams("coinNum"))
        assertNull(nextStarted())
    }

    @Test
    fun dailyShowsTodayOverTheDaysOfThisMonthSoFar() {
        val main = launchMain()
        main.mBinding.bottomNav.selectedItemId = R.id.navigation_daily
        val daily = main.page<DailyFragment>().mBinding
        val today = LocalDate.now()
        // Today sits in rootLayout, and the list holds only the earlier days of the month,
        // dayOfMonth - 1 rows. On the 15th that is 14 rows, and on the 1st the list is empty.
        waitFor("this month") { daily.puzzleList.adapter!!.itemCount == today.dayOfMonth - 1 && daily.dateText.text.isNotEmpty() }
        assertEquals(View.VISIBLE, daily.rootLayout.visibility)
        assertTrue(daily.dateText.text.endsWith(" ${today.dayOfMonth}"))
        daily.rootLayout.performClick()
        val intent = nextStarted()!!
        assertEquals("daily", intent.getStringExtra("type"))
        // The daily id is year * 10000 + month * 100 + day, so day 7 of month 5 gives an id ending
        // in 0507.
        val id = today.year * 10000 + today.monthValue * 100 + today.dayOfMonth
        assertEquals(id, (intent.getSerializableExtra("puzzlesBean") as PuzzleBean).id)
    }

    @Test
    fun monthPickerShowsAWholeEarlierMonth() {
        val main = launchMain()
        main.mBinding.bottomNav.selectedItemId = R.id.navigation_daily
        val daily = main.page<DailyFragment>().mBinding
        waitFor("months") { main.mBinding.dateText.text.isNotEmpty() && daily.puzzleList.adapter!!.itemCount > 0 }
        main.mBinding.dateText.performClick()
        // The month popup lists 3 entries. Entry 1 is the month before the current one, as the
        // wait below confirms.
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_date)!!
        assertEquals(3, list.adapter!!.itemCount)
        // The row is bound by hand against the popup's list instead of being laid out, and is then
        // clicked.
        val holder = list.adapter!!.createViewHolder(list, 0)
        list.adapter!!.bindViewHolder(holder, 1)
        holder.itemView.performClick()
        val last = YearMonth.now().minusMonths(1)
        // An earlier month shows every one of its days, lengthOfMonth() rows (28 to 31), and
        // today's rootLayout is hidden.
        waitFor("last month") { daily.puzzleList.adapter!!.itemCount == last.lengthOfMonth() }
        assertEquals(View.GONE, daily.rootLayout.visibility)
        // The header starts with that month's year, which in January is the previous year.
        assertTrue(main.mBinding.dateText.text.startsWith("${last.year}"))
    }

    @Test
    fun categoriesOpenAPuzzleListOrTheCollections() {
        val main = launchMain()
        main.mBinding.bottomNav.selectedItemId = R.id.navigation_categories
        val rv = main.page<CategoryFragment>().mBinding.list
        waitFor("categories") { rv.adapter!!.itemCount == 6 }
        // There are six categories. Row 0 opens PuzzleListActivity carrying an equal bean, while
        // the category with id 702 opens CollectionActivity. The same six categories are also
        // stored in Room.
        val list = (rv.adapter as CategoryAdapter).list!!
        rv.clickRow(0, R.id.item_layout)
        val intent = nextStarted()!!
        assertEquals(PuzzleListActivity::class.java.name, intent.component!!.className)
        assertEquals(list[0], intent.getSerializableExtra("categoryBean"))
        rv.clickRow(list.indexOfFirst { it.id == 702 }, R.id.item_layout)
        assertEquals(CollectionActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals(6, dao.getCategoryList().size)
    }

    @Test
    fun mineShowsTheThreeRecordListsFromRoom() {
        // With one puzzle finished and one at 40 %, My Puzzles lists both, In Progress lists only
        // the 40 % one, and Collections stays empty.
        dao.insertJigsawList(mutableListOf(puzzle(1001, progress = 100), puzzle(1002, progress = 40)))
        val main = launchMain()
        main.mBinding.bottomNav.selectedItemId = R.id.navigation_mine
        val mine = main.page<MineFragment>().mBinding
        // The tab labels differ from the recordType keys used below to find the pages ("collect"
        // against "Collections", "progress" against "In Progress").
        assertEquals(listOf("My Puzzles", "collect", "progress"), (0..2).map { mine.tabLayout.getTabAt(it)!!.text.toString() })
        fun page(type: String) = main.recordsPage(type).mBinding
        waitFor("records") {
            page("My Puzzles").recyclerView.adapter!!.itemCount == 2 && page("In Progress").recyclerView.adapter!!.itemCount == 1 &&
                page("Collections").emptyView.visibility == View.VISIBLE
        }
        assertEquals(View.GONE, page("My Puzzles").emptyView.visibility)
        assertEquals("Collections", page("Collections").titleText.text.toString())
    }

    @Test
    fun aFinishedCollectionPuzzleCountsInItsCollection() {
        val main = launchMain()
        main.mBinding.bottomNav.selectedItemId = R.id.navigation_mine
        // Waiting for the records pages means they exist before the event is posted.
        main.recordsPage("My Puzzles")
        // Collection 9 starts with one completion, recorded in completedIds as "a13,".
        dao.insertCollectionJigsawBean(PuzzleCollectionsBean(9, "Ocean", 0, "", 16, true, 1, "a13,"))
        // what the game posts when puzzle 3 of collection 9 is finished
        LiveEventBus.get<PuzzleBean>("mineJigsaw").post(
            PuzzleBean(3, 0, 3, 1, 9, "", "", 0, 0, "2024-05-01", 1, false, true, true, 6, 100, 3L))
        idle()
        // Finishing puzzle 3 raises completedNum from 1 to 2 and appends "3," to the id list,
        // which gives "a13,3,".
        assertEquals(2, dao.getCollectionById(9)!!.completedNum)
        assertEquals("a13,3,", dao.getCollectionById(9)!!.completedIds)
    }

    @Test
    fun emptyRecordListOffersTheLibrary() {
        val main = launchMain()
        main.mBinding.bottomNav.selectedItemId = R.id.navigation_mine
        val page = main.recordsPage("My Puzzles")
        // With no records, the page shows its empty view. Its Library action starts an intent with
        // index 0.
        waitFor("empty state") { page.mBinding.emptyView.visibility == View.VISIBLE }
        assertEquals("Library", page.mBinding.titleText.text.toString())
        page.mBinding.titleText.performClick()
        assertEquals(0, nextStarted()!!.getIntExtra("index", -1))
    }
}
