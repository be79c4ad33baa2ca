package com.meituan.android.walle;

import android.content.Context;

/**
 * Stand-in for the APK channel reader (Walle), which no registry here serves. A channel is written
 * into an APK's signing block by the release tooling; the APKs this project builds carry none, so
 * the reader finds no channel and answers null (the app then reports "dev").
 */
public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
