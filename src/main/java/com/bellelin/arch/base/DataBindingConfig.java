package com.bellelin.arch.base;

import android.util.SparseArray;

/**
 * xml方式DataBinding的配置: the ViewModel's variable id and extra variables by id.
 */
public class DataBindingConfig {

    private Integer vmVariableId;

    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public Integer getVmVariableId() {
        return vmVariableId;
    }

    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }
}
