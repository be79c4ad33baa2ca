/*
 * Settings screen. Three switches mirror stored boolean preferences, and the clickable rows open
 * documents, email feedback or the rate dialog. The activity is its own OnDialogListener, so
 * showRateUsDialog(this) routes the user's rating back to onClickConfirm, which sends it to the
 * server.
 */
package com.bellelin.jigsawgame.ui.mine

import android.content.Intent
import android.net.Uri
import android.view.View
import binding.SettingsBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.http.RetrofitManager
import com.bellelin.arch.utils.AppUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.jigsawgame.PuzzleApp
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.OnDialogListener
import com.bellelin.jigsawgame.utils.SoundPoolUtil
import com.bellelin.jigsawgame.utils.showRateUsDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingsActivity : BaseVmDbActivity<BaseViewModel, SettingsBinding>(), OnDialogListener {
    override fun initView() {
        mBinding.apply {
            listener = this@SettingsActivity
            // Each switch takes its stored value before its listener is attached, so setting it
            // here neither writes back nor plays a sound.
            soundSwitch.isChecked = SPUtils.getBooleanParams("soundEffect")
            musicSwitch.isChecked = SPUtils.getBooleanParams("music")
            rotateSwitch.isChecked = SPUtils.getBooleanParams("rotate")
            soundSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                SoundPoolUtil.play(0)
                SPUtils.putBooleanParams("soundEffect",isChecked)
            }
            musicSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                SoundPoolUtil.play(0)
                SPUtils.putBooleanParams("music",isChecked)
            }
            rotateSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                SoundPoolUtil.play(0)
                SPUtils.putBooleanParams("rotate",isChecked)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.settings_activity

    override fun initData() {

    }
    override fun onNoRepeatClick(v: View) {
        // The click sound plays for every id, including ones that fall through to the empty else
        // branch.
        SoundPoolUtil.play(0)
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv_user_agreement ->startActivity(Intent(mActivity,HtmlActivity::class.java).putExtra("url","https://puzzle-docs.example/docs/tos.html"))
            R.id.tv_privacy ->startActivity(Intent(mActivity,HtmlActivity::class.java).putExtra("url","https://puzzle-docs.example/docs/pp.html"))

            R.id.tv_feedback -> {
                val uri = Uri.parse("mailto:feedback@example.com")
                // ACTION_SENDTO with a mailto URI limits the targets to apps that handle that
                // scheme, and the chooser lets the user pick one each time.
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                intent.putExtra(Intent.EXTRA_SUBJECT, "Problem feedback") // 主题
                startActivity(Intent.createChooser(intent, "select"))
            }

            R.id.tv_rate_us -> showRateUsDialog(this)

            else -> {}
        }
    }

    override fun onClickConfirm(type: String, value: String) {
        // A type that is not a number skips the whole submission.
        type.toFloatOrNull()?.let { typeFloat ->
            run {
                RetrofitManager.instance!!.apiService.submitComment(
                    with(AppUtils) { this@SettingsActivity.getPackageVersion(PuzzleApp.mContext) } ?: "",type.toInt(),value).enqueue(object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {

                    }

                    override fun onFailure(call: Call<Any>, t: Throwable) {

                    }

                })
                // The toast shows right after enqueueing, not on success, and only for ratings
                // below 5. For example, "3" submits 3 and shows the toast, while "5" submits 5
                // with no toast.
                if (typeFloat < 5){
                    showShortToast("successful submission.")
                }
            }
        }
    }

    override fun onClickDismiss(type: String, value: String) {

    }
}
