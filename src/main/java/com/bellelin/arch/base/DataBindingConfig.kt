package com.bellelin.arch.base

import android.util.SparseArray

/**
 * xml方式DataBinding的配置: the ViewModel's variable id and extra variables by id.
 */
class DataBindingConfig {
    var vmVariableId: Int? = null
    val bindingParams: SparseArray<Any> = SparseArray()
}
