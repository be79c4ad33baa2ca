/*
 * Shows the puzzle categories, first from the local database and then from the result of
 * mainVM.getCategory(). initView loads categoriesData from puzzleDao, binds the adapter and shows
 * that local list at once. initData starts the network fetch and observes categoryResult. On
 * success it redraws the adapter with the fetched list and writes that list to the database when
 * it differs from the local copy. Pull-to-refresh calls getCategory again, and its result comes
 * back through the same observer.
 */
package com.bellelin.jigsawgame.ui.categories

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.RefreshListBaseBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleCategoryBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.logi
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.adapter.CategoryAdapter
import com.bellelin.jigsawgame.sendFirebaseEvent
import com.bellelin.jigsawgame.ui.collection.CollectionActivity
import com.bellelin.jigsawgame.ui.main.MainViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CategoryFragment : BaseVmDbFragment<BaseViewModel, RefreshListBaseBinding>() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Lazy, so the database is first opened inside initView when getCategoryList runs.
     */
    private val puzzleDao by lazy { PuzzleDatabase.getDatabase(mActivity).puzzleDao() }

    private val mainVM: MainViewModel by activityViewModels()

    /**
     * Seconds since the epoch at which the local list was shown; the observer subtracts it to log
     * how long the network result took.
     */
    private var time = 0L

    override fun getLayoutId() = R.layout.category_fragment


    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CategoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun initView() {
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        // Cleared first so that running initView again does not append a second copy of the stored
        // categories.
        categoriesData.clear()
        categoriesData.addAll(puzzleDao.getCategoryList())

        mAdapter.setOnItemClickListener(object : CategoryAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: PuzzleCategoryBean) {
                // The Firebase event is sent only when hasRepeatParams returns false for this
                // category's token; for example, id 5 gives the token "C5;".
                if (!SPUtils.hasRepeatParams("categoryClickId", "C${data.id};"))
                    sendFirebaseEvent("cate_${data.title}_click")

                // Category id 702 opens CollectionActivity; every other id opens
                // PuzzleListActivity with the whole bean passed as an extra.
                if (data.id == 702) startActivity(Intent(mActivity, CollectionActivity::class.java))
                else startActivity(
                    Intent(mActivity, PuzzleListActivity::class.java)
                        .putExtra("categoryBean", data)
                )
            }
        })
        mBinding.list.adapter = mAdapter
        mAdapter.refreshList(categoriesData)
        time = System.currentTimeMillis() / 1000

        // 下拉刷新
        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            mainVM.getCategory()
            // The spinner is closed after 500 ms whatever the request does; the new data arrives
            // later through the categoryResult observer.
            mBinding.refreshLayout.finishRefresh(500)
        }
    }

    override fun isLazyLoad() = false

    override fun initData() {
        mainVM.getCategory()
        // 获取列表
        mainVM.categoryResult.observe(viewLifecycleOwner) {
            it?.let { state ->
                if (state.isSuccess) {
                    logi("接口数据加载time=${System.currentTimeMillis() / 1000 - time}", TAG)
                    mAdapter.refreshList(state.data)

                    val data = state.data!!
                    // HTTP返回的数据和本地的数据对比，看看有没有差异
                    if (!categoriesData.containsAll(data)) {
                        logi("替换categories数据", TAG)
                        puzzleDao.insertPuzzleCategory(data)
                    } else
                        logi("categories数据一致", TAG)
                } else {
                    showShortToast(state.errMessage)
                }
            }
        }
    }

    override fun initViewModel() {

    }

    override fun onNoRepeatClick(v: View) {
    }

    private val mAdapter by lazy { CategoryAdapter(mActivity) }

    private val categoriesData = ArrayList<PuzzleCategoryBean>()
}
