/*
 * Gives fragments a shared setup that mirrors the activity base. onCreateView inflates the layout
 * with or without data binding; in XML mode it also creates the ViewModel early and binds it along
 * with any extra variables. onViewCreated then sets mActivity and topView, applies the immersion
 * bar, and registers the ViewModel. After that it calls initView and initViewModel, and finally
 * either initData or the lazy path. In lazy mode initData waits until the view is set up and the
 * fragment is resumed, tracked by mIsVisible and mIsLoaded.
 */
package com.bellelin.arch.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.bellelin.arch.R
import com.bellelin.arch.ext.getVmClazz
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.ToastUtils
import com.bellelin.arch.utils.loge
import java.util.Objects

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment(),
        NoRepeatClickListener {

    val TAG by lazy { javaClass.simpleName }
    //binding自动持有fragment的生命周期
    lateinit var mBinding: DB

    //Activity
    lateinit var mActivity: FragmentActivity

    //ViewModel
    lateinit var mViewModel: VM

    open fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig()
    }

    //初始化View
    abstract fun initView()

    //初始化数据
    abstract fun initData()

    //懒加载
    open fun isLazyLoad() = false

    /**
     * Controls whether onViewCreated calls initVM; in XML mode onCreateView creates the ViewModel
     * regardless of this flag.
     */
    open fun isUseViewModel() = true

    open fun getUseViewModel() = true

    //布局ID
    abstract fun getLayoutId(): Int

    //打开数据绑定开关
    open fun isDataBindingEnabled() = true

    //是否使用自带的DataBing 绑定 ViewModel配置
    open fun isUseXmlBindData() = false

    //是否使用内置的沉浸式
    open fun isImmersionBarEnabled() = true

    //初始化沉浸式
    open fun initImmersionBar() {
        // topView comes from onViewCreated, and onConfigurationChanged also calls this method.
        // Null means the layout has no view with that id, so the status bar is made transparent
        // instead.
        if (topView == null) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .init()
        } else {
            //设置共同沉浸式样式
            ImmersionBar.with(this)
                    .statusBarView(topView)
                    .statusBarDarkFont(true, 0.2f)
                    .init()
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
    }

    //懒加载状态
    var mIsPrepare = false
    var mIsVisible = false
    private var topView: View? = null
    /**
     * Set only inside onLazyLoad and never cleared here, so onLazyLoad calls initData at most once
     * per fragment instance, even if the view is recreated.
     */
    private var mIsLoaded = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        if (isDataBindingEnabled()) {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            mBinding.lifecycleOwner = this
            //绑定ViewModel
            if (isUseXmlBindData()) {
                //自动匹配ViewModel并初始化
                mViewModel = ViewModelProvider(this)[getVmClazz(this)]

                //xml方式 重写此实现DataBinding
                //空安全处理配置项的ViewModel的Variable，
                val config: DataBindingConfig = getDataBindingConfig()
                // Throws with this message if getDataBindingConfig() gives no vmVariableId.
                val vmVariableId: Int = Objects.requireNonNull(config.vmVariableId,
                        "额外基架:vmVariableId == null")
                //绑定vm
                mBinding.setVariable(vmVariableId, mViewModel)
                //绑定其他的额外参数即可
                val bindingParams = config.bindingParams
                for (i in 0 until bindingParams.size()) {
                    val variableId: Int = bindingParams.keyAt(i)
                    mBinding.setVariable(variableId, bindingParams.valueAt(i))
                }
            }
            // Evaluates the bindings now, so the returned view already shows bound values.
            mBinding.executePendingBindings()
            return mBinding.root
        }
        // On this path mBinding is never initialized, and touching it throws.
        return inflater.inflate(getLayoutId(), container, false)
    }

    //Fragment可见状态时加载数据 用户可见 获取焦点 执行onResume() 生命周期回调
    override fun onResume() {
        super.onResume()
        // Set before onLazyLoad so that its check sees the fragment as visible.
        mIsVisible = true
        loge("onResume", TAG)
        if (isLazyLoad()) {
            // On first creation onViewCreated runs before onResume with mIsVisible still false, so
            // its onLazyLoad call is skipped and this one loads the data. Later resumes skip
            // because mIsLoaded is true.
            onLazyLoad()
        }
    }

    override fun onPause() {
        // Cleared so that an onLazyLoad from a view recreated while paused waits for the next
        // onResume.
        mIsVisible = false
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws if the fragment is not attached; the toast helpers depend on
        // mActivity.
        mActivity = requireActivity()
        topView = view.findViewById(R.id.a)
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }

        // In XML mode the ViewModel already exists from onCreateView and initVM only registers it.
        // Otherwise it is created here, before initView and initViewModel run.
        if (isUseViewModel()) {
            // 初始化ViewModel
            initVM()
        }
        //初始化View
        initView()
        initViewModel()
        if (isLazyLoad()) {
            //布局准备完成 数据未加载 才进行数据加载
            mIsPrepare = true
            //懒加载加载数据
            onLazyLoad()
        } else {
            //加载数据
            initData()
        }
    }

    override fun onDestroy() {
        ToastUtils.cancel()
        super.onDestroy()
    }

    /**
     * 懒加载设置
     */
    private fun onLazyLoad() {
        //fragment可见的时刻
        //mIsLoaded表示数据是否已经加载过，不需要重复加载
        if (!mIsLoaded && mIsVisible) {
            //初始化数据
            mIsLoaded = true
            initData()
        }
    }

    /**
     * 初始化ViewModel
     */
    private fun initVM() {
        // Creation is skipped in XML mode because onCreateView already made the instance the
        // layout is bound to. Either way, the observer is added to the fragment's own lifecycle
        // rather than the view lifecycle.
        if (!isUseXmlBindData()) {
            //自动匹配ViewModel并初始化
            mViewModel = ViewModelProvider(this)[getVmClazz(this)]
        }

        //绑定生命周期组件
        lifecycle.addObserver(mViewModel)
    }

    /**
     * Uses mActivity, which is set in onViewCreated, so calling either toast helper earlier
     * throws.
     */
    fun showLongToast(msg: String) {
        ToastUtils.showLongToast(mActivity, msg)
    }

    fun showShortToast(msg: String) {
        ToastUtils.showShortToast(mActivity, msg)
    }

    abstract fun initViewModel()
}
