/*
 * Hosts the member screen: it gives the base activity its layout and sets up the status bar, while
 * its view, data and click hooks do nothing.
 */
package com.bellelin.jigsawgame.ui.member

import android.view.View
import app.binding.MemberActivityBinding
import com.gyf.immersionbar.ImmersionBar
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.jigsawgame.R

class MemberActivity : BaseVmDbActivity<MemberViewModel, MemberActivityBinding>() {

    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this)
        // false keeps the status bar text and icons light; init() then applies the setting.
        bar.statusBarDarkFont(false)
        bar.init()
    }
    override fun initView() {
        mBinding.apply {

        }
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int = R.layout.member_activity

    override fun onNoRepeatClick(v: View) {

    }
}
