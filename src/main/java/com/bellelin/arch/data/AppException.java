package com.bellelin.arch.data;

/**
 * 请求失败: the server's message for a failing code, or the text of a thrown exception.
 */
public class AppException extends Exception {

    private final String errorMsg;

    public AppException(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg == null ? "" : errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
