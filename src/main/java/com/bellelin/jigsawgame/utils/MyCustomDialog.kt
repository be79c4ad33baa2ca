package com.bellelin.jigsawgame.utils

import androidx.databinding.DataBindingUtil

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.animation.addListener

import app.binding.CommentBinding
import app.binding.DialogRecyclerBinding
import app.binding.ShowDifficultySwitchDialogBinding
import app.binding.ShowHomeCoinDialogBinding
import app.binding.ShowJigsawCompleteDialogBinding
import app.binding.ShowUnlockDialogBinding
import app.binding.ShowJigsawShareDialogBinding

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.bellelin.arch.model.bean.JigsawBgBean
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.ToastUtils
import com.bellelin.arch.utils.glide.GlideUtils
import com.bellelin.arch.utils.isNetworkConnected
import com.bellelin.arch.utils.logi
import com.bellelin.arch.utils.loge
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.jumpToGameActivity
import com.bellelin.jigsawgame.myLoadRewardVideo
import com.bellelin.jigsawgame.sendAdjustEvent
import com.bellelin.jigsawgame.sendFirebaseEvent
import com.bellelin.jigsawgame.adapter.JigsawBgAdapter
import com.bellelin.jigsawgame.ui.main.MainActivity

/**
 *  显示完成拼图弹窗
 */
fun Activity.showCompleteJigsawDialog(rewardNum: Int, dialogListener: OnDialogListener): AlertDialog {
    // Set only in onRewardedVideoAdRewarded and read in onRewardedVideoAdClosed, so the doubled
    // coins are granted only when the reward callback fired before the ad closed. The flag is
    // never reset.
    var isReward = false
    // The dialog is created before the layout so that every click and ad callback below can
    // capture it and dismiss it.
    var dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    // The cast result is nullable. If it is null the setup block is skipped, while the later
    // binding!! still requires a non-null value.
    var binding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.show_jigsaw_complete_dialog, null, false
    ) as ShowJigsawCompleteDialogBinding?
    binding?.run {
        // The balance is read once, when the dialog opens. Both reward paths write this snapshot
        // plus the reward, not a fresh read of "coinNum".
        var coins = SPUtils.getIntParams("coinNum")

        //按钮缩放动画
        val confirmAnimation = AnimatorSet()
        // Each animator scales 1 → 1.1 → 1, so the button pulses and returns to its normal size on
        // every cycle.
        val confirmAnimatorX = ObjectAnimator.ofFloat(confirmButton, "scaleX", 1f, 1.1f, 1f)
        val confirmAnimatorY = ObjectAnimator.ofFloat(confirmButton, "scaleY", 1f, 1.1f, 1f)
        // AnimatorSet has no repeat of its own, so each child repeats forever. This is why the set
        // must be cancelled on dismiss.
        confirmAnimatorX.repeatCount = Animation.INFINITE
        confirmAnimatorY.repeatCount = Animation.INFINITE
        // The set's duration is applied to each child, so one full pulse takes 600 ms.
        confirmAnimation.duration = 600
        confirmAnimation.play(confirmAnimatorX).with(confirmAnimatorY)
        confirmAnimation.start()
        // Stops the endlessly repeating button animators once the dialog goes away by any path.
        dialog.setOnDismissListener { confirmAnimation.cancel() }

        // A video load is requested before the listener is registered. Availability is checked
        // again when the button is tapped.
        myLoadRewardVideo()
        IronSource.setRewardedVideoListener(object : RewardedVideoListener {
            private val TAG = "RewardedVideoListener->"

            override fun onRewardedVideoAdOpened() {
                logi("激励视频广告已打开", TAG)
            }

            override fun onRewardedVideoAdClosed() {
                logi("激励视频广告已关闭", TAG)
                // A new video is requested after every close, whether or not a reward was earned,
                // so the next tap can find one ready.
                myLoadRewardVideo()
                // Without a reward the dialog stays open and both the video button and the plain
                // claim remain usable.
                if (isReward) {
                    hintText.isEnabled = false
                    confirmButton.isEnabled = false
                    SoundPoolUtil.play(1)
                    // Doubled reward. For example, with coins 100 and rewardNum 15, the value 130
                    // is stored and shown.
                    SPUtils.putIntParams("coinNum", coins + rewardNum * 2)
                    titleText.text = (coins + rewardNum * 2).toString()
                    // The dialog is dismissed first and then the listener is told "receiveCoin".
                    // This is the same code the single-reward path sends.
                    dialog.dismiss()
                    dialogListener.onClickConfirm("receiveCoin")
                }
            }

            override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
                logi("激励视频广告可用性 $available", TAG)
            }

            override fun onRewardedVideoAdStarted() {
                logi("激励视频广告已开始", TAG)
            }

            override fun onRewardedVideoAdEnded() {
                logi("激励视频广告已结束", TAG)
            }

            override fun onRewardedVideoAdRewarded(placement: Placement?) {
                logi("激励视频广告已奖励", TAG)
                isReward = true
            }

            override fun onRewardedVideoAdShowFailed(ironSourceError: IronSourceError?) {
                logi("激励视频广告展示失败-" + ironSourceError?.errorMessage, TAG)
            }

            override fun onRewardedVideoAdClicked(placement: Placement?) {
                logi("激励视频广告点击", TAG)
            }
        })

        // Shows the balance from before the reward, and the multiplier label, for example "x15".
        titleText.text = coins.toString()
        messageText.text = "x" + rewardNum

        //旋转动画
        var animation = RotateAnimation(0f, 18000f, Animation.RELATIVE_TO_SELF, .5f
                , Animation.RELATIVE_TO_SELF, .5f
        )
        // A turn of 18000 degrees over 500000 ms is 50 full turns, one every 10 seconds, at
        // constant speed. With RESTART the view jumps back to 0 degrees, which looks seamless
        // because 18000 is a multiple of 360.
        animation.duration = 500000
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.RESTART
        animation.interpolator = LinearInterpolator()
        iconImage.startAnimation(animation)

        //激励按钮
        confirmButton.setOnClickListener {
            // The click is logged before the availability check, so every tap is counted even when
            // no video can play.
            sendFirebaseEvent("multipleCoin_rwdbtn_click")
            // With no video ready, the user gets a toast and a separate event that tells offline
            // apart from a missing fill. No new load is requested here.
            if (IronSource.isRewardedVideoAvailable()) {
                sendAdjustEvent("9lzxk3","rwdimp")
                sendAdjustEvent("g2i4um","first_rwdimp")
                sendFirebaseEvent("multipleCoin_rwd_imp")
                IronSource.showRewardedVideo()
            } else {
                ToastUtils.showShortToast(this@showCompleteJigsawDialog, "Video preraring. Check your internet or click later.")
                if (!isNetworkConnected()){
                    sendFirebaseEvent("multipleCoin_rwd_noInternet")
                }else{
                    sendFirebaseEvent("multipleCoin_rwd_noFill")
                }
            }
        }
        // The single-reward option appears only after 2 seconds. The posted task still runs if the
        // dialog has already been dismissed.
        Handler().postDelayed(Runnable {
            hintText.visibility = View.VISIBLE
        }, 2000)
        // Plain claim path: grants rewardNum once, with no video.
        hintText.setOnClickListener {
            // Both buttons are disabled at once, so a second tap or a video cannot credit coins
            // again while the count-up runs.
            hintText.isEnabled = false;
            confirmButton.isEnabled = false
            SoundPoolUtil.play(1)
            // The new balance is saved before the animation starts. For example, 100 + 15 stores
            // 115 at once.
            SPUtils.putIntParams("coinNum", coins + rewardNum)
            titleText.text = (coins + rewardNum).toString()
            // Counts the displayed number from the old balance to the new one over 800 ms,
            // overwriting the text set just above on every frame.
            val valueAnimator = ValueAnimator.ofInt(coins, coins + rewardNum)
            valueAnimator.duration = 800
            valueAnimator.addUpdateListener { animation ->
                titleText.text = animation.animatedValue.toString()
                loge(animation.animatedValue.toString())
            }
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // Dismissal and the "receiveCoin" callback wait a further 300 ms after the count
                // ends, so about 1.1 s pass after the tap.
                override fun onAnimationEnd(animation: Animator) {
                    Handler().postDelayed({
                        dialog.dismiss()
                        dialogListener.onClickConfirm("receiveCoin")
                    }, 300)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            valueAnimator.start()
        }
    }

    //传入xml填充view
    dialog.setView(binding!!.root)
    // The back key cannot close it. Only a reward path closes this dialog.
    dialog.setCancelable(false)
    // For a destroyed activity the dialog is not shown, but its window is still configured below
    // and the dialog is still returned.
    if (!this.isDestroyed) {
        dialog.show()
    } else {
        loge("activity已销毁")
    }

    // 弹出动画
    dialog.window!!.setWindowAnimations(R.style.complete_dialog_anim_style)
    // Both dimensions are MATCH_PARENT, so the dialog window covers the whole screen.
    val params: WindowManager.LayoutParams = dialog.window!!.attributes
    // 设置重力
    params.gravity = Gravity.CENTER
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.height = ViewGroup.LayoutParams.MATCH_PARENT
    dialog.window!!.attributes = params
    // Zero decor padding and a transparent decor background let the inflated layout alone decide
    // what is drawn.
    dialog.window!!.decorView.setPadding(0, 0, 0, 0)
    dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)

    return dialog
}

/**
 * 首页金币奖励弹窗
 */
fun Activity.showHomeCoinDialog(dialogListener: OnDialogListener): AlertDialog {
    // Set in onRewardedVideoAdRewarded and checked when the ad closes. Only then are the 20 coins
    // granted.
    var reward = false
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.show_home_coin_dialog, null, false
    ) as ShowHomeCoinDialogBinding?
    sendFirebaseEvent("freeCoinMenu_view")
    // The closing sequence differs from the completion dialog. Here the listener is notified
    // before the count-up, and the dismissal waits for the animation to end.
    binding?.run {
        // Snapshot of the balance. The +20 grant is computed from this value.
        var coins = SPUtils.getIntParams("coinNum")
        //点击关闭监听
        closeButton.setOnClickListener {
            // Close sends an empty code and then dismisses, with no coins granted.
            dialogListener.onClickDismiss("")
            dialog.dismiss()
        }

        //按钮闪烁动画
        val animationSet = AnimatorSet()
        // Same 600 ms pulse as the completion dialog. Here it runs only once a video is available.
        val animationX = ObjectAnimator.ofFloat(confirmButton, "scaleX", 1f, 1.1f, 1f)
        val animationY = ObjectAnimator.ofFloat(confirmButton, "scaleY", 1f, 1.1f, 1f)
        animationX.repeatCount = Animation.INFINITE
        animationY.repeatCount = Animation.INFINITE
        animationSet.duration = 600
        animationSet.play(animationX).with(animationY)

        // Initial state: with a video ready the button reads "Free 20", shows the video icon and
        // pulses. Otherwise it reads "Video Preparing" and a load is requested, and the
        // availability callback upgrades it later.
        if (IronSource.isRewardedVideoAvailable()) {
            confirmButton.isSelected = true;
            confirmButton.text = "Free 20"
            // setCompoundDrawables does not size drawables itself, so the bounds are set to the
            // drawable's minimum size first.
            val drawable = resources.getDrawable(R.drawable.icon_advideo, null)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            confirmButton.setCompoundDrawables(null, null, drawable, null)
            animationSet.start()
        } else {
            confirmButton.isSelected = false
            confirmButton.text = "Video Preparing"
            myLoadRewardVideo()
        }
        IronSource.setRewardedVideoListener(object : RewardedVideoListener {
            private val TAG = "RewardedVideoListener->"
            override fun onRewardedVideoAdOpened() {
                logi("激励视频广告已打开", TAG)
            }

            override fun onRewardedVideoAdClosed() {
                logi("激励视频广告已关闭", TAG)
                myLoadRewardVideo()
                if (reward) {
                    // Disabling the button before the grant stops a second video from being
                    // started during the count-up.
                    confirmButton.isEnabled = false
                    SoundPoolUtil.play(1)
                    // For example, a balance of 100 becomes 120. It is stored before the
                    // animation, and the listener is told right after.
                    SPUtils.putIntParams("coinNum", coins + 20)
                    dialogListener.onClickConfirm("receiveCoin")
                    val valueAnimator = ValueAnimator.ofInt(coins, coins + 20)
                    valueAnimator.duration = 800
                    valueAnimator.addUpdateListener { animation ->
                        titleText.text = animation.animatedValue.toString()
                        loge(animation.animatedValue.toString())
                    }
                    // Dismisses only when the 800 ms count-up finishes.
                    valueAnimator.addListener(onEnd = { dialog.dismiss() })
                    valueAnimator.start()
                }
            }

            override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
                logi("激励视频广告可用性 $available", TAG)
                // Only a true availability updates the button. A false value leaves whatever state
                // it already shows.
                if (available) {
                    confirmButton.isSelected = true;
                    confirmButton.text = "Free 20"
                    val drawable = resources.getDrawable(R.drawable.icon_advideo, null)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    confirmButton.setCompoundDrawables(null, null, drawable, null)

                    animationSet.start()
                }
            }

            override fun onRewardedVideoAdStarted() {
                logi("激励视频广告已开始", TAG)
            }

            override fun onRewardedVideoAdEnded() {
                logi("激励视频广告已结束", TAG)
            }

            override fun onRewardedVideoAdRewarded(placement: Placement?) {
                logi("激励视频广告已奖励", TAG)
                // Sets the flag that onRewardedVideoAdClosed checks before granting coins.
                reward = true
                sendFirebaseEvent("freeCoin_rwd_complete")
            }

            override fun onRewardedVideoAdShowFailed(ironSourceError: IronSourceError?) {
                logi("激励视频广告展示失败-" + ironSourceError?.errorMessage, TAG)
            }

            override fun onRewardedVideoAdClicked(placement: Placement?) {
                logi("激励视频广告点击", TAG)
            }

        })
        titleText.text = coins.toString()
        confirmButton.setOnClickListener {
            sendFirebaseEvent("freeCoin_rwdbtn_click")
            // Each tap re-checks availability. With no video it shows the same toast but logs
            // offline and no-fill under different events.
            if (IronSource.isRewardedVideoAvailable()) {
                sendFirebaseEvent("freeCoin_rwd_imp")
                sendAdjustEvent("9lzxk3","rwdimp")
                sendAdjustEvent("g2i4um","first_rwdimp")
                IronSource.showRewardedVideo()
            } else if (!isNetworkConnected()){
                sendFirebaseEvent("freeCoin_rwd_noInternet")
                ToastUtils.showShortToast(this@showHomeCoinDialog, "Video preraring. Check your internet or click later.")
            } else {
                ToastUtils.showShortToast(this@showHomeCoinDialog, "Video preraring. Check your internet or click later.")
                sendFirebaseEvent("freeCoin_rwd_noFill")
            }
        }
    }

    //传入弹窗布局view
    dialog.setView(binding!!.root)
    dialog.setCancelable(false)

    // Shown without checking whether the activity is destroyed, unlike the completion dialog.
    dialog.show()

    // 弹出动画
    dialog.window!!.setWindowAnimations(R.style.complete_dialog_anim_style)
    // Full-screen window, with the same entry animation style as the completion dialog.
    val params: WindowManager.LayoutParams = dialog.window!!.attributes
    // 设置重力
    params.gravity = Gravity.CENTER
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.height = ViewGroup.LayoutParams.MATCH_PARENT

    dialog.window!!.attributes = params

    dialog.window!!.decorView.setPadding(0, 0, 0, 0)
    dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)

    return dialog
}

/**
 *  显示解锁【拼图】弹窗
 */
fun Activity.showUnlockDialog(
    coins: Int,
    price: Int,
    puzzleBean: PuzzleBean,
    dialogListener: OnUnlockJigsawListener
): AlertDialog {
    isShow = true
    this.sendFirebaseEvent("unlockJig_view")
    var reward = false
    // Maps the unlock mode and the balance to a display type. openType 1 gives type 2. openType 0
    // gives 0 when price > coins, otherwise 1. openType 2 gives 3 when price > coins, otherwise 4.
    // Any other openType gives 0. For example, coins 50, price 80 and openType 2 give type 3.
    val type: Int = when {
        puzzleBean.openType == 1 -> {
            2
        }
        puzzleBean.openType == 0 -> { //金币解锁
            if (price > coins) 0 else 1
        }
        puzzleBean.openType == 2 -> { //广告解锁
            if (price > coins) 3 else 4
        }
        else -> {
            0
        }
    }

    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.show_unlock_dialog, null, false
    ) as ShowUnlockDialogBinding?
    binding?.run {
        //当金币足够时，名称为集合或者拼图
        if(coins > price){
            // This test is strict, so when coins equal price the type is 1 or 4 but the tag keeps
            // the layout's text.
            tagText.text = if(puzzleBean.jType==1) "Get this Collection" else "Get this Puzzle"
        }
        // primaryText is visible only for types 3 and 4, the video-unlock cases.
        primaryText.visibility = if (type == 2 || type == 1 || type == 0) View.GONE else View.VISIBLE
        // The text "Go to Library" is set for type 0 but stays hidden. Type 3 shows "Insufficient
        // Coins" and type 4 shows "Unlock with" and the price.
        primaryText.text = if (type == 0) "Go to Library" else if (type == 3) "Insufficient Coins" else "Unlock with $price"
        // Type 0 reads "Play This Jigsaw" and type 1 reads "Unlock with" and the price. Every
        // other type starts as "Video Preparing" until a video is ready.
        secondaryText.text = if (type == 0) "Play This Jigsaw" else if (type == 1) "Unlock with $price" else "Video Preparing"
        // A coin icon is used for the coin unlock (type 1). All other types get the video icon,
        // which is attached only once a video is available.
        val drawable = resources.getDrawable(
            if (type == 1) R.drawable.icon_small_coin else R.drawable.icon_advideo,
            null
        )
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // At creation only type 1 is marked selected and given its coin icon.
        if (type == 1) {
            secondaryText.isSelected = true;
            secondaryText.setCompoundDrawables(null, null,if (type == 0) null else drawable, null)
        }
        val coinDrawable = resources.getDrawable(R.drawable.icon_small_coin, null)
        coinDrawable.setBounds(0, 0, coinDrawable.minimumWidth, coinDrawable.minimumHeight)
        // The coin icon is added to primaryText only for types 3 and 4, the cases where that text
        // is visible.
        primaryText.setCompoundDrawables(null, null, if (type == 0 || type == 1 || type == 2) null else coinDrawable, null)

        // Requests a video before registering this dialog's listener, which replaces any listener
        // set by an earlier dialog.
        myLoadRewardVideo()
        IronSource.setRewardedVideoListener(object : RewardedVideoListener {
            private val TAG = "RewardedVideoListener->"

            override fun onRewardedVideoAdOpened() {
                logi("激励视频广告已打开", TAG)
            }

            // A rewarded close confirms the unlock with code "1" and the bean, then dismisses.
            // Without a reward the dialog stays open.
            override fun onRewardedVideoAdClosed() {
                logi("激励视频广告已关闭", TAG)
                myLoadRewardVideo()
                if (reward) {
                    dialogListener.onClickConfirm("1", puzzleBean)
                    dialog.dismiss()
                }
            }

            override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
                logi("激励视频广告可用性 $available", TAG)
                // Only the video modes (openType 1 or 2) switch to "Watch Video" when a video
                // becomes available.
                if (available && (puzzleBean.openType == 1 || puzzleBean.openType == 2)) {
                    secondaryText.isSelected = true
                    secondaryText.text = "Watch Video"
                    secondaryText.setCompoundDrawables(null, null, if (type == 0) null else drawable, null)
                }
            }

            override fun onRewardedVideoAdStarted() {
                logi("激励视频广告已开始", TAG)
            }

            override fun onRewardedVideoAdEnded() {
                logi("激励视频广告已结束", TAG)
            }

            override fun onRewardedVideoAdRewarded(placement: Placement?) {
                logi("激励视频广告已奖励", TAG)
                reward = true
            }

            override fun onRewardedVideoAdShowFailed(ironSourceError: IronSourceError?) {
                logi("激励视频广告展示失败-" + ironSourceError?.errorMessage, TAG)
            }

            override fun onRewardedVideoAdClicked(placement: Placement?) {
                logi("激励视频广告点击", TAG)
            }
        })

        // Covers the case where a video was already loaded before the listener was registered, so
        // no availability change would arrive.
        if (IronSource.isRewardedVideoAvailable() && (puzzleBean.openType == 1|| puzzleBean.openType == 2 )) {
            secondaryText.isSelected = true
            secondaryText.text = "Watch Video"
            secondaryText.setCompoundDrawables(null, null,if (type == 0) null else drawable, null)
        }

        GlideUtils.LoadImage(cover,puzzleBean.cover)

        // Closes without any callback.
        icon.setOnClickListener {
            SoundPoolUtil.play(0)
            dialog.dismiss()
        }
        secondaryText.setOnClickListener {
            SoundPoolUtil.play(0)
            // Any openType above 0 on a locked bean goes through a video. An unlocked bean, or
            // openType 0, confirms directly, whatever the balance.
            if (puzzleBean.openType > 0 && !puzzleBean.isUnlock) {
                sendFirebaseEvent("unlockJig_rwdbtn_click")
                if (IronSource.isRewardedVideoAvailable()) {
                    sendAdjustEvent("9lzxk3","rwdimp")
                    sendAdjustEvent("g2i4um","first_rwdimp")
                    sendFirebaseEvent("unlockJig_rwd_imp")
                    IronSource.showRewardedVideo()
                } else if(!isNetworkConnected()){
                    sendFirebaseEvent("unlockJig_rwd_noInternet")
                    ToastUtils.showShortToast(this@showUnlockDialog, "Video preraring. Check your internet or click later.")
                }else{
                    ToastUtils.showShortToast(this@showUnlockDialog, "Video preraring. Check your internet or click later.")
                    sendFirebaseEvent("unlockJig_rwd_noFill")
                }
            }else{
                dialogListener.onClickConfirm("1", puzzleBean)
                dialog.dismiss()
            }
        }
        // primaryText is visible only for types 3 and 4. For type 3, price > coins, so the toast
        // below always appears.
        primaryText.setOnClickListener {
            SoundPoolUtil.play(0)
            // Equal coins pass this check. For example, coins 80 and price 80 confirm the unlock.
            if(coins < price){
                ToastUtils.showShortToast(this@showUnlockDialog, "Insufficient coins to unlock.")
                return@setOnClickListener
            }

            dialogListener.onClickConfirm("1", puzzleBean)
            dialog.dismiss()
        }
    }

    dialog.setView(binding!!.root)
    dialog.setCancelable(false)
    // No window animation style is set for this dialog.
    dialog.show()

    dialog.window!!.apply {
        val params: WindowManager.LayoutParams = attributes
        params.gravity = Gravity.CENTER
        // Width is 79% of the screen width. For example, 1080 px gives 853 px.
        params.width = (ScreenUtils.getScreenWidth(this@showUnlockDialog) * 0.79).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.window!!.attributes = params
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
    }

    return dialog
}

/**
 *  显示解锁【拼图集锁】弹窗
 */
fun Activity.showUnlockCollectionDialog(
    coins: Int,
    price: Int,
    collectionBean: PuzzleCollectionsBean,
    bean: PuzzleBean?,
    dialogListener: OnUnlockCollectionListener
): AlertDialog {
    // Type 0 means the balance is short and type 1 means it is enough. For example, coins 100 and
    // price 100 give type 1.
    val type: Int = if (price > coins) 0 else 1

    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.show_unlock_dialog, null, false
    ) as ShowUnlockDialogBinding?
    binding?.run {
        //当金币足够时，名称为集合
        if(coins > price){
            // Strict test, so equal coins leave the layout's default tag.
            tagText.text = "Get this Collection"
        }
        // The library button is shown only when the balance is short.
        primaryText.visibility = if (type == 1) View.GONE else View.VISIBLE
        primaryText.text = if (type == 0) "Go to Library" else ""
        secondaryText.text = if (type == 0) "Play This Jigsaw" else "Unlock with $price"
        // Marked selected for both types, unlike the puzzle unlock dialog.
        secondaryText.isSelected = true
        // Only the affordable case gets the coin icon.
        if (type == 1) {
            val drawable = resources.getDrawable(R.drawable.icon_small_coin, null)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            secondaryText.setCompoundDrawables(null, null,if (type == 0) null else drawable, null)
        }
        // Precondition: bean must be non-null whenever price > coins, because its cover is shown
        // instead of the collection's.
        GlideUtils.LoadImage(cover, if(type==0) bean!!.cover else collectionBean.cover)

        icon.setOnClickListener {
            SoundPoolUtil.play(0)
            dialog.dismiss()
        }
        // Dismisses before acting, so the dialog is already closing when the game starts or the
        // listener runs.
        secondaryText.setOnClickListener {
            SoundPoolUtil.play(0)
            dialog.dismiss()
            if (type == 0) {
                // With too few coins, this starts the game with the passed bean instead of
                // unlocking the collection.
                jumpToGameActivity(this@showUnlockCollectionDialog, "library",bean!!,2)
            } else {
                // This branch runs only for type 1, so the code sent is always "1".
                dialogListener.onClickConfirm("$type")
            }
        }
        // Opens MainActivity with index 0 and does not call the listener.
        primaryText.setOnClickListener {
            SoundPoolUtil.play(0)
            dialog.dismiss()
            startActivity(Intent(this@showUnlockCollectionDialog, MainActivity::class.java).putExtra("index", 0))
        }
    }

    dialog.setView(binding!!.root)
    dialog.setCancelable(false)
    dialog.show()

    dialog.window!!.apply {
        val params: WindowManager.LayoutParams = attributes
        params.gravity = Gravity.CENTER
        // Same 79% width as the puzzle unlock dialog, with height set by the content.
        params.width = (ScreenUtils.getScreenWidth(this@showUnlockCollectionDialog) * 0.79).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.window!!.attributes = params
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
    }
    return dialog
}

/**
 * 选择拼图背景
 */
fun Activity.showJigsawBgChooseDialog(list: ArrayList<JigsawBgBean>,dialogListener: OnDialogListener) {
    // Unlike most dialogs here, nothing is returned, so the caller cannot dismiss this dialog
    // itself.
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.show_jigsaw_bg_choose_dialog, null, false
    ) as DialogRecyclerBinding?
    binding?.run {
        val adapter = JigsawBgAdapter(this@showJigsawBgChooseDialog)
        adapter.setOnItemClickListener(object : JigsawBgAdapter.OnItemClickListener {
            // The clicked position is sent as a string, for example "2". It is an index into the
            // list passed in.
            override fun onItemClick(position: Int, data: JigsawBgBean) {
                dialogListener.onClickConfirm("$position")
                dialog.dismiss()
            }

        })
        // The list is loaded into the adapter before it is attached to the RecyclerView.
        adapter.refreshList(list)
        recyclerView.adapter=adapter
    }

    dialog.setView(binding!!.root)
    // Cancelable, so the back key can close it, and that also reaches onClickDismiss.
    dialog.setCancelable(true)
    dialog.show()

    // Fires on every dismiss, including the one after an item click, so a pick produces both
    // onClickConfirm and onClickDismiss.
    dialog.setOnDismissListener { dialogListener.onClickDismiss("","") }

    dialog.window!!.apply {
        val params: WindowManager.LayoutParams = attributes
        // Anchored to the bottom at full width, with height set by the list.
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog.window!!.attributes = params
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
    }
}

/**
 * 分享/取消分享拼图弹窗
 */
fun Activity.showShareJigsawDialog(
    cover: String,
    isWatchShareVideo: Boolean,
    dialogListener: OnDialogListener
) {
    // Set when the video reward fires. On close it switches the dialog into no-watermark sharing.
    var hasReward = false
    sendFirebaseEvent("removeWatermark_view")
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.show_jigsaw_share_dialog, null, false
    ) as ShowJigsawShareDialogBinding?
    binding?.run {
        // Bounds are set once here and reused by each path that attaches the video icon.
        val drawable = resources.getDrawable(R.drawable.icon_advideo, null)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        // When isWatchShareVideo is true, sharing without the watermark is already allowed, so no
        // ad listener is registered and the button shares directly.
        if (isWatchShareVideo) {
            // The label "Share Nowatermark" also works as the state flag: the click handler
            // compares against this exact text.
            actionButton.isSelected = true;
            actionButton.text = "Share Nowatermark"
        } else {
            // Registered only in the not-yet-allowed case, so with isWatchShareVideo true any
            // listener set by an earlier dialog stays in place.
            IronSource.setRewardedVideoListener(object : RewardedVideoListener {
                private val TAG = "RewardedVideoListener->"

                override fun onRewardedVideoAdOpened() {
                    logi("激励视频广告已打开", TAG)
                }

                override fun onRewardedVideoAdClosed() {
                    logi("激励视频广告已关闭", TAG)
                    if (hasReward) {
                        // A rewarded close reports "nowatermark" right away and relabels the
                        // button. The dialog stays open, and later taps share directly.
                        dialogListener.onClickConfirm("nowatermark")

                        actionButton.text = "Share Nowatermark"
                        actionButton.setCompoundDrawables(null, null, null, null)
                    }
                    myLoadRewardVideo()
                }

                override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
                    logi("激励视频广告可用性 $available", TAG)
                    // Only a true availability shows the "Remove Watermark" video offer. A false
                    // value changes nothing.
                    if (available) {
                        actionButton.isSelected = true;
                        actionButton.text = "Remove Watermark"

                        actionButton.setCompoundDrawables(null, null, drawable, null)
                    }
                }

                override fun onRewardedVideoAdStarted() {
                    logi("激励视频广告已开始", TAG)
                }

                override fun onRewardedVideoAdEnded() {
                    logi("激励视频广告已结束", TAG)
                }

                override fun onRewardedVideoAdRewarded(placement: Placement?) {
                    logi("激励视频广告已奖励", TAG)
                    hasReward = true
                    sendFirebaseEvent("removeWatermark_rwd_complete")
                }

                override fun onRewardedVideoAdShowFailed(ironSourceError: IronSourceError?) {
                    logi("激励视频广告展示失败-" + ironSourceError?.errorMessage, TAG)
                }

                override fun onRewardedVideoAdClicked(placement: Placement?) {
                    logi("激励视频广告点击", TAG)
                }

            })
            // If a video is already loaded, the offer is shown at once. Otherwise a load is
            // requested and the availability callback shows it later.
            if (IronSource.isRewardedVideoAvailable()) {
                actionButton.isSelected = true;
                actionButton.text = "Remove Watermark"
                actionButton.setCompoundDrawables(null, null, drawable, null)
            }else{
                myLoadRewardVideo()
            }
        }
        GlideUtils.LoadImage(image, cover)
        // Close dismisses without any callback.
        closeButton.setOnClickListener {
            SoundPoolUtil.play(0)
            dialog.dismiss()
        }
        actionButton.setOnClickListener {
            SoundPoolUtil.play(0)
            // The branch depends on the exact button text. Changing this string at any of the
            // places where it is set, or here, changes which path runs.
            if (actionButton.text.toString() == "Share Nowatermark") {//分享
                dialogListener.onClickConfirm("nowatermark")
            } else {
                sendFirebaseEvent("removeWatermark_rwdbtn_click")
                //激励
                if (IronSource.isRewardedVideoAvailable()) {
                    sendAdjustEvent("9lzxk3","rwdimp")
                    sendAdjustEvent("g2i4um","first_rwdimp")
                    sendFirebaseEvent("removeWatermark_rwd_imp")
                    IronSource.showRewardedVideo()
                } else if (!isNetworkConnected()){
                    sendFirebaseEvent("removeWatermark_rwd_noInternet")
                    ToastUtils.showShortToast(this@showShareJigsawDialog, "Video preraring. Check your internet or click later.")
                }else{
                    ToastUtils.showShortToast(this@showShareJigsawDialog, "Video preraring. Check your internet or click later.")
                    sendFirebaseEvent("removeWatermark_rwd_noFill")
                }
            }
        }
        // Sharing with the watermark reports "watermark" and does not dismiss the dialog. Only
        // closeButton closes it.
        watermarkButton.setOnClickListener {
            SoundPoolUtil.play(0)
            dialogListener.onClickConfirm("watermark")
        }
    }

    dialog.setView(binding!!.root)
    dialog.setCancelable(false)
    dialog.show()

    dialog.window!!.apply {
        val params: WindowManager.LayoutParams = attributes
        params.gravity = Gravity.CENTER
        // Width is 90% of the screen. The 100 dp bottom decor padding, converted to pixels, raises
        // the content above the window's bottom edge.
        params.width = (ScreenUtils.getScreenWidth(this@showShareJigsawDialog) * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.window!!.attributes = params
        dialog.window!!.decorView.setPadding(0, 0, 0, ScreenUtils.dip2px(this@showShareJigsawDialog, 100F))
        dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
    }
}

/**
 * 显示调整【拼图】难度弹窗
 */
fun Activity.showDifficultySwitchDialog(dialogListener: OnDialogListener): AlertDialog {
    val dialog: AlertDialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.show_difficulty_switch_dialog, null, false
    ) as ShowDifficultySwitchDialogBinding?
    binding?.run {
        // The first option only closes the dialog, with no callback.
        firstText.setOnClickListener {
            dialog.dismiss()
        }
        // The second option reports an empty code and then dismisses.
        secondText.setOnClickListener {
            dialogListener.onClickConfirm("")
            dialog.dismiss()
        }
    }

    dialog.setView(binding!!.root)
    dialog.setCancelable(false)
    dialog.show()

    // 弹出动画
    dialog.window!!.setWindowAnimations(R.style.complete_dialog_anim_style)
    dialog.window!!.apply {
        val params: WindowManager.LayoutParams = attributes

        params.gravity = Gravity.CENTER
        // Same sizing as the share dialog: 90% width and 100 dp bottom padding.
        params.width = (ScreenUtils.getScreenWidth(this@showDifficultySwitchDialog) * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = params
        dialog.window!!.decorView.setPadding(0, 0, 0, ScreenUtils.dip2px(this@showDifficultySwitchDialog, 100F))
        dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
    }


    return dialog
}

// 是否显示
private var isShow = false

/**
 *  显示评论弹窗
 */
fun Activity.showRateUsDialog(dialogListener: OnDialogListener): AlertDialog {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.show_rate_us_dialog, null, false
    ) as CommentBinding?
    binding?.run {
        // Runs on every rating change. Reaching 5 stars acts at once, and any lower rating only
        // reveals the feedback fields.
        ratingBar.setOnRatingBarChangeListener { ratingBar, starNum, fromUser ->
            loge("评分等级=$starNum")
            // toInt truncates, so 4.5 becomes 4 and only a full 5.0 takes the store branch.
            when(starNum.toInt()){
                5->{
                    dateText.text = "Your 5-star praise is our driving force for continuous improvement!"
                    // Tries the store app's market-scheme URI first and falls back to the web
                    // page. Each step uses resolveActivity so that startActivity is called only
                    // when some app can handle the intent.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse("market://details?id=com.bellelin.jigsawgame")
                    if (intent.resolveActivity(this@showRateUsDialog.packageManager) != null) {
                        this@showRateUsDialog.startActivity(intent)
                    } else {
                        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.bellelin.jigsawgame")
                        if (intent.resolveActivity(this@showRateUsDialog.packageManager) != null) {
                            this@showRateUsDialog.startActivity(intent)
                        } else {
                            Toast.makeText(
                                    this@showRateUsDialog,
                                    "You don't have an app market installed, not even a browser!",
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // Reports "5" with an empty comment whether or not a store or browser was
                    // opened, then closes.
                    dialogListener.onClickConfirm("${starNum.toInt()}", "")
                    dialog.dismiss()
                }
                else->{
                    // A cleared rating of 0 is outside this range, so nothing changes. For
                    // example, 3.5 shows the feedback fields.
                    if (starNum.toDouble() in 0.5..4.5) {
                        dateText.text =
                            "If you feel that what we have done is not good enough, please give your valuable opinions, we promise to continue to improve."
                        // nameText is also the submit control wired below.
                        nameText.visibility = View.VISIBLE
                        commentInput.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Sends the truncated rating and the typed comment. For example, 3.5 stars and "slow" send
        // "3" and "slow".
        nameText.setOnClickListener {
            dialogListener.onClickConfirm("${ratingBar.rating.toInt()}", commentInput.text.toString())
            dialog.dismiss()
        }
        // Closes without reporting a rating.
        icon.setOnClickListener {
            dialog.dismiss()
        }
    }

    dialog.setView(binding!!.root)
    dialog.setCancelable(false)
    dialog.show()

    // 弹出动画
    dialog.window!!.setWindowAnimations(R.style.complete_dialog_anim_style)
    dialog.window!!.apply {
        val params: WindowManager.LayoutParams = attributes
        params.gravity = Gravity.CENTER
        // Width is 79% of the screen, with 100 dp of bottom decor padding.
        params.width = (ScreenUtils.getScreenWidth(this@showRateUsDialog) * 0.79).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.window!!.attributes = params
        dialog.window!!.decorView.setPadding(0, 0, 0, ScreenUtils.dip2px(this@showRateUsDialog, 100F))
        dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
    }
    return dialog
}
