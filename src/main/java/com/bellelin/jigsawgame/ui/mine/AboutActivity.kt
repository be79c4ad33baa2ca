/*
 * Shows the About screen. It inflates the about layout and reuses the shared title bar, giving it
 * a title, hiding its extra view and making its back button close the screen.
 */
package com.bellelin.jigsawgame.ui.mine

import android.view.View
import app.binding.AppDetailBaseBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil

class AboutActivity : BaseVmDbActivity<BaseViewModel, AppDetailBaseBinding>() {
    private var url =
        "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg9.51tietu.net%2Fpic%2F2019-091308%2Fcs4lu24m01vcs4lu24m01v.jpg&refer=http%3A%2F%2Fimg9.51tietu.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1661483988&t=a1e406d50f02c694dd4d7f738657b102"
    override fun initView() {
        mBinding.apply {
            includeTitle.backButton.setOnClickListener {
                // Back plays sound index 0 before finishing, the same click sound the other
                // screens play.
                SoundPoolUtil.play(0)
                finish()
            }
            includeTitle.titleText.text = "关于我们"
            includeTitle.extraView.visibility = View.GONE
        }

    }

    override fun getLayoutId(): Int = R.layout.about_activity

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {

    }
}
