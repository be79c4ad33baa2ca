/*
 * Builds the "mine" page from three tabs bound to a ViewPager2 whose pages are RecordsFragment
 * instances, one per label. The pager adapter is set before the TabLayoutMediator is attached,
 * because the mediator creates its tabs from the adapter's item count. A tab listener then plays
 * the click sound and logs an analytics event named after the selected tab.
 */
package com.bellelin.jigsawgame.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.MineFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.sendFirebaseEvent
import com.bellelin.jigsawgame.utils.SoundPoolUtil
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"

class MineFragment : BaseVmDbFragment<BaseViewModel, MineFragmentBinding>() {

    private var param1: String? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MineFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    override fun initView() {
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
        // Sends the first tab's event on opening, matching position 0 in the listener below.
        sendFirebaseEvent("myPuzzle_complete_view")
        val outText = mutableListOf("My Puzzles","Collections","In Progress")
        mBinding.apply {
            tabLayout.removeAllTabs()
            viewPager.adapter = object : FragmentStateAdapter(mActivity){
                override fun getItemCount(): Int = 3

                // Positions 0 and 1 map to the first two labels and any higher position to the
                // third; the label is the only argument RecordsFragment receives.
                override fun createFragment(position: Int): Fragment = RecordsFragment.newInstance(if (position == 0) outText[0] else if (position == 1) outText[1] else outText[2])

            }
            // A limit of 3 covers both other pages from any of the three, so every page stays
            // alive once created.
            viewPager.offscreenPageLimit = 3
            val mediator = TabLayoutMediator(tabLayout, viewPager, false, true) { tab, position ->
                tab.setText(if (position == 0) "My Puzzles" else if (position == 1) "collect" else "progress")
                tab.select()
            }
            mediator.attach()
            tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    SoundPoolUtil.play(0)
                    // Position 0 logs the complete view, 1 the collect view, and any other
                    // position the progress view.
                    sendFirebaseEvent(if (tab!!.position == 0) "myPuzzle_complete_view" else (if (tab.position== 1) "myPuzzle_collect_view" else "myPuzzle_progress_view"))
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
    }

    override fun initViewModel() {

    }

    override fun initData() {

    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.mine_fragment

    override fun onNoRepeatClick(v: View) {

    }
}
