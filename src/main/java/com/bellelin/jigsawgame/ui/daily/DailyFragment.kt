/*
 * Shows the daily screen: a large card for today's puzzle and a grid of the selected month's other
 * puzzles. mainVM.getMonths() fills monthsResult, and those months are written to the database and
 * reread through getDBMonths. The dbMonthsResult observer puts a month into dailyResult and
 * requests its puzzles. Puzzle lists arriving through dbMonthList or monthPuzzleResult are split
 * into the card and the grid. Progress sent back on the "daily" event bus is merged into the grid,
 * the card and the database. isRefresh decides whether the selected month is kept.
 */
package com.bellelin.jigsawgame.ui.daily

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.TodayPuzzleBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.MonthBean
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.utils.isNetworkConnected
import com.bellelin.arch.utils.loge
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.glide.GlideUtils
import com.bellelin.jigsawgame.PuzzleApp
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.adapter.MonthJigsawGridAdapter
import com.bellelin.jigsawgame.getEnglishMonth
import com.bellelin.jigsawgame.jumpToGameActivity
import com.bellelin.jigsawgame.sendFirebaseEvent
import com.bellelin.jigsawgame.ui.main.MainViewModel
import java.util.Calendar
import java.util.TimeZone

/**
 * Bundle keys shared by newInstance and initView for the two string arguments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Uses the plain BaseViewModel; all data work goes through the activity-scoped mainVM.
 */
class DailyFragment : BaseVmDbFragment<BaseViewModel, TodayPuzzleBinding>() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Scoped to the host activity, so its LiveData and selected month outlive this fragment's
     * view.
     */
    private val mainVM: MainViewModel by activityViewModels()
    private val mAdapter: MonthJigsawGridAdapter by lazy { MonthJigsawGridAdapter(mActivity) }
    /**
     * Used only by the monthPuzzleResult observer to store fetched puzzles; other database writes
     * go through mainVM.puzzleDb.
     */
    private val puzzleDao = PuzzleDatabase.getDatabase(PuzzleApp.mContext).puzzleDao()

    /**
     * Unpadded strings, e.g. "7" for July. mYear and mMonth are later replaced by the server's
     * today values, while mDate always keeps the device's day.
     */
    private var mYear = ""
    private var mMonth = ""
    private var mDate = ""
    /**
     * Set by pull-to-refresh and cleared either in the dbMonthsResult observer or when loading
     * months fails; while it is set, the selected month is kept rather than reset to the first.
     */
    private var isRefresh = false
    /**
     * The puzzle on the today card. It stays null until a current-month list is rendered, so a
     * card click before then does nothing.
     */
    private var mTodayBean : PuzzleBean? = null
    private var mMonthBean : MonthBean? = null

    override fun getLayoutId(): Int {
        return R.layout.daily_fragment
    }

    override fun initViewModel() {}

    override fun isLazyLoad(): Boolean = false

    override fun initView() {
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        val calendar = Calendar.getInstance()
        mYear = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so January gives 0 and becomes "1".
        mMonth = (calendar.get(Calendar.MONTH) + 1).toString()
        mDate = calendar.get(Calendar.DATE).toString()
        loge("当前日期="+mYear+mMonth+mDate+" 时区="+TimeZone.getDefault().displayName, TAG)
        mAdapter.setOnItemClickListener(object : MonthJigsawGridAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: PuzzleBean) {
                // The "D<id>;" token is looked up in the stored string before it is stored, so
                // Daily_pic_click is sent only the first time each puzzle id is opened; the D and
                // ; delimiters keep D1; from matching inside D12;.
                if ( ! SPUtils.getStringParams("noRepeatDid").contains("D${data.id};")){
                    SPUtils.putNoRepeatParams("noRepeatDid", "D${data.id};")
                    sendFirebaseEvent("Daily_pic_click")
                }
                jumpToGameActivity(mActivity, "daily", data, 3)
            }
        })
        mBinding.puzzleList.adapter = mAdapter

        mBinding.refreshLayout.setOnRefreshListener {
            isRefresh = true
            mainVM.getMonths()
            // The spinner closes after 500 ms whatever the request does; monthPuzzleResult also
            // closes it if it is still showing.
            mBinding.refreshLayout.finishRefresh(500)
            if (isNetworkConnected().not())
                showShortToast("Please check if your network is available")
        }

        // The card click follows the same once-per-id event rule as the grid before opening the
        // game.
        mBinding.rootLayout.setOnClickListener {
            mTodayBean?.let {
                if ( ! SPUtils.getStringParams("noRepeatDid").contains("D${it.id};")){
                    SPUtils.putNoRepeatParams("noRepeatDid", "D${it.id};")
                    mBinding.sendFirebaseEvent("Daily_pic_click")
                }
                jumpToGameActivity(mActivity, "daily", it, 3)
            }
        }
    }

    /**
     * For example, getDays(2024, 2) gives 29, getDays(2023, 2) gives 28, and getDays(2023, 4)
     * gives 30.
     */
    fun getDays(year: Int, month: Int): Int = when (month) {

        // 大月 31 天
        1, 3, 5, 7, 8, 10, 12 -> 31

        // 闰年二月 29 天，平年 28 天
        2 -> if (isLeap(year)) 29 else 28

        // 其余月份 30 天
        else -> 30
    }

    /**
     * 2000 is leap (divisible by 400), 1900 is not (divisible by 100 but not 400), and 2024 is
     * (divisible by 4 but not by 100).
     */
    fun isLeap(year: Int): Boolean =
        year % 100 == 0 && year % 400 == 0 || year % 100 != 0 && year % 4 == 0

    override fun initData() {
        // Observers are registered after this call; LiveData hands each new observer the latest
        // value, so an early result is not lost.
        mainVM.getMonths()

        mainVM.dbMonthsResult.observe(viewLifecycleOwner) { it ->
            if ( ! it.isNullOrEmpty()) {
                // During a refresh, the month the user was viewing is reloaded; e.g. if
                // dailyResult points at an older month, that month's puzzles load instead of
                // it[0].
                if (isRefresh) {
                    if (mainVM.dailyResult.value != null) {
                        mainVM.dailyResult.value!!.let {
                            mainVM.getDBMonthJigsawList(it.id, it.year, it.month)
                        }
                    } else {
                        // No month has been selected yet, so the first month is posted and its
                        // puzzles are requested.
                        mainVM.dailyResult.postValue(it[0])
                        mainVM.getDBMonthJigsawList(it[0].id,it[0].year, it[0].month)
                    }
                    isRefresh = false
                } else {
                    // Outside a refresh, every new month list resets the selection to its first
                    // entry.
                    mainVM.dailyResult.setValue(it[0])
                    mainVM.getDBMonthJigsawList(it[0].id,it[0].year, it[0].month)
                }
            }

        }
        mainVM.monthsResult.observe(viewLifecycleOwner) {
            it?.let {
                if (it.isSuccess) {
                    mMonthBean = it.data
                    mMonthBean?.let { bean ->
                        mYear = bean.today.year
                        // From here on, isRoot compares the selected month against the server's
                        // month, not the device's.
                        mMonth = bean.today.month
                        Thread().run {
                            // Months are stored first and then reread, so the selection logic in
                            // dbMonthsResult runs on the stored rows.
                            mainVM.puzzleDb.puzzleDao().insertMonths(bean.month.toList())
                            mainVM.getDBMonths()
                        }
                    }
                } else {
                    // Clearing the flag makes the next month emission reset the selection as
                    // usual.
                    isRefresh = false
                    showShortToast(it.errMessage)
                }
            }
        }

        mainVM.dbMonthList.observe(viewLifecycleOwner) { bean ->
            val dateBean = mainVM.dailyResult.value!!
            // The selected month counts as the current one by string equality; only then are the
            // card shown and the list cut down to days up to today.
            val isRoot = (dateBean.month == mMonth)
            mBinding.rootLayout.visibility = if (isRoot) View.VISIBLE else View.GONE
            // For the current month, keeps the last mDate entries; e.g. with 31 items and mDate
            // "5", indices 26 to 30 remain and item 26 becomes the card.
            var list = bean!!.subList(if(isRoot){bean.size - Integer.parseInt(mDate)}else{0}, bean.size)
            if(isRoot){
                GlideUtils.loadVagueImage(
                    mActivity,
                    list[0].cover,
                    80,
                    mBinding.preview
                )
                GlideUtils.LoadImage(mBinding.thumbnail, list[0].cover)
                mTodayBean = list[0]
                mBinding.setPuzzle(mTodayBean)

                // The bar is set only for partial progress, so 0 and 100 leave it as it was.
                if(mTodayBean!!.progress in 1..99)
                    mBinding.progressBar.progress = mTodayBean!!.progress
            }
            mBinding.dateText.text = "${getEnglishMonth(mainVM.dailyResult.value!!.month)} $mDate"
            // The grid skips list[0], which is on the card; a one-item list leaves the grid empty,
            // and other months show every puzzle.
            mAdapter.refreshList(if (isRoot)if(list.size>1)list.subList(1, list.size)else emptyList() else list)
        }

        mainVM.monthPuzzleResult.observe(viewLifecycleOwner) {
            val layout = mBinding.refreshLayout
            if(layout.isRefreshing) layout.finishRefresh()
            val dateBean = mainVM.dailyResult.value!!
            val isRoot = (dateBean.month == mMonth)
            mBinding.rootLayout.visibility = if (isRoot) View.VISIBLE else View.GONE
            if(isRoot)
                mBinding.dateText.text = "${getEnglishMonth(dateBean.month)} $mDate"
            it?.let {
                if (it.isSuccess) {
                    val bean = it.data!!
                    // Same cut as in the dbMonthList observer: with 30 items and mDate "12",
                    // indices 18 to 29 remain.
                    val list = bean.subList(if(isRoot){bean.size - Integer.parseInt(mDate)}else{0}, bean.size)
                    if(isRoot){
                        GlideUtils.loadVagueImage(
                            mActivity,
                            list[0].cover,
                            80,
                            mBinding.preview
                        )
                        GlideUtils.LoadImage(mBinding.thumbnail, list[0].cover)
                        mTodayBean = list[0]
                        mBinding.setPuzzle(mTodayBean)

                        if(mTodayBean!!.progress in 1..99)
                            mBinding.progressBar.progress = mTodayBean!!.progress
                    }
                    mAdapter.refreshList(if (isRoot)if(list.size>1)list.subList(1, list.size)else emptyList() else list)
                    Thread().run {
                        // Fetched puzzles are saved so the database copy matches what is shown.
                        puzzleDao.insertJigsawList(it.data!!)
                    }
                } else
                    showShortToast(it.errMessage)
            }
        }

        LiveEventBus.get<PuzzleBean>("daily").observe(this) { it ->
            it?.let {
                // -1 means the finished puzzle is not in the grid.
                var i = mAdapter.list!!.indexOfFirst { bean -> bean.id == it.id }
                if (i != -1) {
                    mAdapter.list!![i].progress = it.progress
                    mAdapter.list!![i].difficulty = it.difficulty
                    // isCompleted never turns back off: it stays true once set, and progress 100
                    // sets it.
                    mAdapter.list!![i].isCompleted = mAdapter.list!![i].isCompleted or (it.progress == 100)
                    // The "progress" payload lets the adapter rebind only part of that row rather
                    // than all of it.
                    mAdapter.notifyItemChanged(i, "progress")
                }

                if ((mTodayBean?.id ?: -1) == it.id) {
                    mTodayBean!!.progress = it.progress
                    mTodayBean!!.difficulty = it.difficulty
                    mTodayBean!!.isCompleted = mTodayBean!!.isCompleted or (it.progress == 100)
                    mBinding.setPuzzle(mTodayBean)
                    if(it.progress in 1..99)
                        mBinding.progressBar.progress = it.progress
                }

                // A puzzle that is neither on the card nor in the grid belongs to another month.
                // It is saved, and the stored month with the same monthId gets completedDay
                // recounted from the database.
                if ((mTodayBean?.id ?: -1) != it.id && i == -1) {
                    mainVM.puzzleDb.puzzleDao().insertJigsawBean(it)
                    val monthBean = mainVM.dbMonthsResult.value?.last { monthBean ->
                        monthBean.id == it.monthId
                    }
                    monthBean?.let {monthBeanNotNull ->
                        monthBeanNotNull.completedDay = mainVM.puzzleDb.puzzleDao().getCompletedMonthJigsaw(it.monthId)
                        mainVM.puzzleDb.puzzleDao().insertMonth(monthBeanNotNull)
                    }
                } else {
                    // The card's bean is saved when its id matches, since it holds the merged
                    // progress; a grid item was already updated in place.
                    mainVM.puzzleDb.puzzleDao().insertJigsawBean((if ((mTodayBean?.id ?: -1) == it.id) mTodayBean!! else it))
                    val dateBean = mainVM.dailyResult.value!!
                    // e.g. a grid with 2 items at 100 and a card at 100 gives completedDay 3; the
                    // count is skipped when the event's month is not the one selected.
                    if(dateBean.id == it.monthId) {
                        var completedCount = 0
                        mAdapter.list!!.forEach { bean ->
                            if (bean.progress == 100) completedCount++
                        }
                        if (((mTodayBean?.id ?: -1) == it.id) && mTodayBean!!.progress == 100)
                            completedCount++
                        dateBean.completedDay = completedCount
                        mainVM.puzzleDb.puzzleDao().insertMonth(dateBean)
                        // Setting the same object again notifies dailyResult observers of the new
                        // count.
                        mainVM.dailyResult.setValue(dateBean)
                    }
                }
            }

        }

    }

    private fun loadData(list :ArrayList<PuzzleBean>,room: String = "room"){
    }

    override fun onNoRepeatClick(v: View){
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DailyFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DailyFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
