/*
 * Robolectric tests of the puzzle DAO on the app's database and of BaseViewModel.request. The
 * first test fills library and monthly rows and checks each screen's query. The second round-trips
 * saved progress with its piece records. The third feeds request a success, an error code and an
 * exception, then runs the main looper so the callbacks fire.
 */
package com.bellelin.arch

import android.os.Looper
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.ApiResponse
import com.bellelin.arch.model.bean.ProgressSaveBean
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.RecordBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private val dao = PuzzleDatabase.getDatabase(RuntimeEnvironment.getApplication()).puzzleDao()

    /**
     * The id also fills two more slots, one of them as a Long, so any order the queries take from
     * those fields follows the id.
     */
    private fun puzzle(id: Int, jType: Int = 0, monthId: Int = 0, progress: Int = 0, completed: Boolean = false) =
        PuzzleBean(id, monthId, id, 1, 0, "c$id", "i$id", 0, 0, "2024-05-01", jType, false,
            false, completed, 0, progress, id.toLong())

    @Test
    fun storesPuzzlesAndAnswersTheScreensQueries() {
        dao.insertJigsawList(mutableListOf(puzzle(1), puzzle(2, progress = 40), puzzle(3, completed = true, progress = 100),
            puzzle(202405_01, jType = 2, monthId = 202405), puzzle(202405_02, jType = 2, monthId = 202405)))

        // Library: jType 0 by weight desc; Daily: a month's puzzles newest first
        assertEquals(listOf(3, 2, 1), dao.getAllPuzzleList(0, 0, 10).map { it.id })
        assertEquals(listOf(202405_02, 202405_01), dao.getMonthJigsawList(202405).map { it.id })
        // Records: in progress, and completed or started
        assertEquals(listOf(2), dao.getProgressingJigsawList(0, 10).map { it.id })
        assertEquals(listOf(3, 2), dao.getCompletedJigsawList(0, 10).map { it.id })
        assertEquals(2, dao.getSingleProgressingJigsaw().id)
        // a banner's copy of a stored puzzle leaves its progress alone
        dao.insertIgnoreJigsawBean(puzzle(2))
        assertEquals(40, dao.getJigsawById(2, 0)!!.progress)
    }

    @Test
    fun savesProgressWithItsPiecesAndDeletesIt() {
        val record = RecordBean(index = 5, xCoord = 10, yCoord = 20, currentLeft = 30, hasMerge = true,
            mergeArray = arrayListOf(4, 6))
        dao.saveJigsawProgress(ProgressSaveBean(7, 3, arrayListOf(record)))

        val saved = dao.getJigsawProgressById(7)!!
        assertEquals(3, saved.level)
        // Checks that a piece's merge list survives storage, paired with its index.
        assertEquals(listOf(5 to arrayListOf(4, 6)), saved.recordsList.map { it.index to it.mergeArray })
        assertEquals(30, saved.recordsList[0].currentLeft)

        dao.deleteJigsawProgress(7)
        assertNull(dao.getJigsawProgressById(7))
    }

    @Test
    fun requestHandsOnDataAndReportsFailures() {
        val vm = BaseViewModel()
        var got: String? = null
        var failed: String? = null
        var thrown: String? = null
        // Code 0 counts as success and hands the data on; code 500 goes to the error callback with
        // its message.
        vm.request({ ApiResponse(0, "", "payload") }, { got = it })
        vm.request({ ApiResponse(500, "server busy", "ignored") }, { got = "wrong" }, { failed = it.errorMsg })
        vm.request<String>({ throw IllegalStateException("no route") }, { got = "wrong" }, { thrown = it.errorMsg })
        // The results arrive through the main looper, and idling runs them before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("payload", got)
        assertEquals("server busy", failed)
        assertEquals("no route", thrown)
    }
}
