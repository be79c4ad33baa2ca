package com.bellelin.arch.base;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.bellelin.arch.http.BaseRequest;

/**
 * ViewModel基类; Kotlin reads the request layer both as baseRequest and as getBaseRequest().
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {

    private BaseRequest baseRequest;

    public BaseRequest getBaseRequest() {
        if (baseRequest == null) {
            baseRequest = BaseRequest.Companion.getInstance();
        }
        return baseRequest;
    }
}
