/*
 * Builds activities whose layout always comes from data binding. onCreate turns the flag on before
 * the base onCreate reads it, and the base then calls one of the two bind methods here, each of
 * which creates mBinding and makes this activity its lifecycle owner. The XML variant also binds
 * mViewModel, already created by the base, and every extra variable from the DataBindingConfig.
 */
package com.bellelin.arch.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.util.Objects

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {
    //binding自动持有activity的生命周期
    lateinit var mBinding: DB

    /**
     * 代码方式初始化
     */
    override fun initDataBind() {
        //初始化view
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())

        mBinding.executePendingBindings()
        //绑定生命周期组件
        mBinding.lifecycleOwner = this
    }

    /**
     * xml方式 重写此实现DataBinding方法
     */
    override fun initDataXmlBind() {
        //初始化view
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        //绑定生命周期组件
        mBinding.lifecycleOwner = this
        //空安全处理配置项的ViewModel的Variable，
        val config: DataBindingConfig = getDataBindingConfig()
        // Throws with this message when the config has no vmVariableId, aborting onCreate.
        val vmVariableId: Int = Objects.requireNonNull(config.vmVariableId, "额外基架:vmVariableId == null")
        //绑定vm
        mBinding.setVariable(vmVariableId, mViewModel)
        //绑定其他的额外参数
        val bindingParams = config.bindingParams
        for (i in 0 until bindingParams.size()) {
            val variableId: Int = bindingParams.keyAt(i)
            mBinding.setVariable(variableId, bindingParams.valueAt(i))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, which uses this flag to choose between setContentView
        // and the binding methods.
        useDataBinding(true)
        super.onCreate(savedInstanceState)
    }
}
