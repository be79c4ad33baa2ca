package com.bellelin.arch.utils.glide;

/**
 * 图片下载进度回调, in percent.
 */
public interface ProgressListener {
    void onProgress(int progress);
}
