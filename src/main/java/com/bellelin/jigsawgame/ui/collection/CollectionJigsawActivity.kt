/*
 * Shows one puzzle collection: its cover, title, unlock price, the player's coin count and a grid
 * of its puzzles, and lets the player unlock the collection with coins. The puzzle list comes from
 * two sources, the local database and a network request, both fed into the same grid adapter; the
 * network result is cached back into the database. Progress from finished games arrives on the
 * "collectionJigsaw" event channel, updates the matching grid item, recounts completed puzzles and
 * republishes the collection on the "collections" channel. initView must run before initData,
 * because initData reads mCollectionBean, which initView sets from the intent.
 */
package com.bellelin.jigsawgame.ui.collection

import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.model.dao.PuzzleDao
import com.bellelin.arch.utils.loge
import com.bellelin.arch.utils.SPUtils
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.adapter.PuzzleGridAdapter
import com.bellelin.jigsawgame.jumpToGameActivity
import com.bellelin.jigsawgame.sendFirebaseEvent
import com.bellelin.jigsawgame.utils.OnDialogListener
import com.bellelin.jigsawgame.utils.OnUnlockCollectionListener
import com.bellelin.jigsawgame.utils.SoundPoolUtil
import com.bellelin.jigsawgame.utils.showHomeCoinDialog
import com.bellelin.jigsawgame.utils.showUnlockCollectionDialog
import databinding.CollectionJigsawActivityBinding

class CollectionJigsawActivity : BaseVmDbActivity<CollectionJigsawViewModel, CollectionJigsawActivityBinding>(),
    OnUnlockCollectionListener {
    private val mAdapter: PuzzleGridAdapter by lazy { PuzzleGridAdapter(mActivity) }
    private val puzzleDao: PuzzleDao = PuzzleDatabase.getDatabase(this).puzzleDao()
    private var mDialog: AlertDialog? = null

    private var mHandler: Handler? = null
    /**
     * Set in initView from the "collectionBean" extra; unlocking, completion counts and the events
     * posted from this screen all update this same object.
     */
    lateinit var mCollectionBean: PuzzleCollectionsBean
    /**
     * Holds the "jumpType" extra, or an empty string when none was passed; it only decides which
     * view event the delayed task in initData reports.
     */
    private var mJumpType = ""

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun getLayoutId(): Int {
        return R.layout.collection_jigsaw_activity
    }


    override fun initView() {
        mHandler = Handler(mainLooper)
        // The caller must pass "collectionBean"; if it is missing or of another type, this cast
        // throws.
        mCollectionBean = intent.getSerializableExtra("collectionBean") as PuzzleCollectionsBean
        mJumpType = intent.getStringExtra("jumpType") ?: ""
        val binding = mBinding
        binding.ivBack.setOnClickListener {
            SoundPoolUtil.play(0)
            finish()
        }
        binding.tvTitle.text = mCollectionBean.title
        binding.tvCredit.text = mCollectionBean.credit.toString()
        Glide.with(this).load(mCollectionBean.cover).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivCover)
        if (mCollectionBean.isUnlock) {
            binding.layoutLock.visibility = View.GONE
        } else {
            binding.layoutLock.visibility = View.VISIBLE
        }
        mAdapter.setOnItemClickListener(object : PuzzleGridAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: PuzzleBean) {
                // The first puzzle can always be played, and every puzzle can be played once the
                // collection is unlocked. Tapping a locked puzzle opens the unlock dialog for the
                // first puzzle in the list, not for the one tapped.
                if (position == 0 || mCollectionBean.isUnlock) {
                    jumpToGameActivity(this@CollectionJigsawActivity, "collectionJigsaw", data, 2)
                } else {
                    showDialog(mAdapter.list!![0])
                }
            }
        })
        binding.rvPuzzle.adapter = mAdapter
        binding.btnUnlock.setOnClickListener {
            if (!mAdapter.list.isNullOrEmpty()) {
                showDialog(mAdapter.list!![0])
            }
        }
        binding.tvCoinNum.setOnClickListener {
            // Stays disabled until the coin dialog reports confirm or dismiss, so repeated taps
            // cannot stack dialogs; setting coinTips to 2 keeps the tip hidden, since onResume
            // shows it only when the value is 1.
            binding.tvCoinNum.isEnabled = false
            SPUtils.coinTips = 2
            binding.ivCoinTips.visibility = View.GONE
            binding.sendFirebaseEvent("freeCoin_click")
            showHomeCoinDialog(object : OnDialogListener {
                override fun onClickConfirm(type: String, value: String) {
                    // Reads the count again from preferences because the dialog may have changed
                    // the stored coins.
                    binding.tvCoinNum.text = SPUtils.getIntParams("coinNum").toString()
                    binding.tvCoinNum.isEnabled = true
                }

                override fun onClickDismiss(type: String, value: String) {
                    binding.tvCoinNum.isEnabled = true
                }
            })
            SoundPoolUtil.play(2, 0)
        }

    }

    override fun initData() {
        // The database list and the network list both go to the same adapter, so whichever arrives
        // later replaces the grid.
        mViewModel.getDBCollectionJigsawList(mCollectionBean.id)
        mViewModel.dbList.observe(this, Observer {
            loge(it.toString(), TAG)
            mAdapter.refreshList(it)
        })

        mViewModel.getCollectionPuzzleList(mCollectionBean.id)
        mViewModel.puzzleResult.observe(this, Observer { resultState ->
            if (resultState != null) {
                if (resultState.isSuccess) {
                    // Network data replaces the grid only while the cached list is empty or holds
                    // fewer than 16 items. For example, 10 cached puzzles are replaced and saved,
                    // while 16 or more cached puzzles leave the network result unused.
                    if (mAdapter.list.isNullOrEmpty() || mAdapter.itemCount < 16) {
                        mAdapter.refreshList(resultState.data)
                        // The block runs inline on the calling thread; the Thread is never started
                        Thread().run {
                            puzzleDao.insertJigsawList(resultState.data!!)
                        }
                    }
                } else {
                    showShortToast(resultState.errMessage)
                }
            }
        })

        LiveEventBus.get<PuzzleBean>("collectionJigsaw").observe(this, Observer { result ->
            result?.let {
                // Finds the matching item by id. If no item matches, index stays -1, the list is
                // left untouched and the bean is still saved below.
                var index = -1
                for ((i, puzzleBean) in mAdapter.list!!.withIndex()) {
                    if (puzzleBean.id == result.id) {
                        index = i
                        break
                    }
                }
                if (index != -1) {
                    mAdapter.list!![index].isUnlock = it.isUnlock
                    mAdapter.list!![index].progress = it.progress
                    mAdapter.list!![index].difficulty = it.difficulty
                    // Completion sticks: an item already completed stays completed, and one
                    // reporting progress 100 becomes completed even if it was not before.
                    mAdapter.list!![index].isCompleted =
                        mAdapter.list!![index].isCompleted || it.progress == 100
                    // The "progress" payload lets the adapter update just this row rather than
                    // rebind it fully.
                    mAdapter.notifyItemChanged(index, "progress")
                }
                Thread().run {
                    puzzleDao.insertJigsawBean(result)
                    // Recounts over the whole list. For example, completed ids 3 and 7 give
                    // completedNum 2 and completedIds "3,7," with a trailing comma.
                    var completedNum = 0
                    var completedIds = ""
                    for (puzzleBean in mAdapter.list!!) {
                        if (puzzleBean.isCompleted) {
                            completedIds += "${puzzleBean.id},"
                            completedNum++
                        }
                    }
                    mCollectionBean.completedNum = completedNum
                    loge("${mCollectionBean.id}---$completedIds", TAG)
                    mCollectionBean.completedIds = completedIds
                    // Other screens watching "collections" receive the new completed count, and
                    // the collection row is saved again with it.
                    LiveEventBus.get<PuzzleCollectionsBean>("collections").postAcrossProcess(mCollectionBean)
                    puzzleDao.insertCollectionJigsawBean(mCollectionBean)
                }
            }
        })

        // Report the view event once per collection / banner position, after a short delay
        mHandler?.postDelayed({
            if (mJumpType.isNotEmpty()) {
                if (mJumpType == "library") {
                    if (!SPUtils.hasRepeatParams("noRepeatCidView", "C${mCollectionBean.id};")) {
                        sendFirebaseEvent("L_collection_view")
                    }
                } else if (mJumpType == "banner") {
                    // A missing "bannerPosition" extra counts as position 0, so both the check key
                    // and the event name then use 0.
                    if (!SPUtils.hasRepeatParams("bannerViewId", "B${intent.getIntExtra("bannerPosition",0)};")) {
                        sendFirebaseEvent("L_banner${intent.getIntExtra("bannerPosition",0)}_view")
                    }
                }
            }
        }, 2000)
    }

    override fun onNoRepeatClick(v: View) {

    }


    private fun showDialog(bean: PuzzleBean) {
        // A new unlock dialog is built only when none exists or the last one is closed, so a
        // second tap while it is open does nothing.
        if (mDialog == null || !mDialog!!.isShowing) {
            mDialog = showUnlockCollectionDialog(
                SPUtils.getIntParams("coinNum"),
                mCollectionBean.credit,
                mCollectionBean,
                bean,
                this
            )
        }
    }

    override fun onClickConfirm(type: String) {
        // Only a confirm of type "1" unlocks; other types are ignored.
        if (type == "1") {
            val coinNum = SPUtils.getIntParams("coinNum")
            // Checks the stored balance at the moment of confirming. For example, 50 coins against
            // a credit of 80 shows the failure toast, while 100 coins against 80 stores 20 and
            // unlocks.
            if (coinNum < mCollectionBean.credit) {
                showShortToast("Unlock failed, please try again")
            } else {
                SPUtils.putIntParams("coinNum", coinNum - mCollectionBean.credit)
                mCollectionBean.isUnlock = true
                // The unlocked collection is published to "collections" observers and saved, and
                // the lock overlay and coin label are updated to match.
                LiveEventBus.get<PuzzleCollectionsBean>("collections").postAcrossProcess(mCollectionBean)
                Thread().run {
                    puzzleDao.insertCollectionJigsawBean(mCollectionBean)
                }
                mBinding.layoutLock.visibility = View.GONE
                mBinding.tvCoinNum.text = (coinNum - mCollectionBean.credit).toString()
            }
        }
    }

    override fun onDestroy() {
        // Drops the pending delayed view-event task so it cannot run after the screen is gone.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the coin label and tip each time the screen returns, because a game or dialog
        // elsewhere may have changed the stored coins or coinTips.
        mBinding.tvCoinNum.text = SPUtils.getIntParams("coinNum").toString()
        mBinding.ivCoinTips.visibility =
            if (SPUtils.coinTips == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
