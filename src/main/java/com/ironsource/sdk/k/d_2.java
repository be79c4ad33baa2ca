/*
 * Runs file downloads for one cache into its own "temp" folder through a single shared instance.
 * The constructor empties that folder and builds handler c_2 on a looper. a(cacheItem, path)
 * builds a DownloadTask with timeouts read from the config in seconds, wraps it with the handler
 * in a HandlerTask thread, and starts it. It keeps that thread in d so b() can report whether it
 * is still running. a() drops the singleton and detaches the handler.
 */
package com.ironsource.sdk.k;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.environment.e.a_2;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import download.DownloadTask;
import download.HandlerTask;

public final class d_2 {

    public static d_2 e;
    public final JSONObject c;
    public final String b;
    public c_2 a;
    public Thread d;

    public d_2(String cacheName, a_2 looperProvider, JSONObject config) {
        this.b = cacheName;
        // The looper comes from the static a_2.a(); the looperProvider argument is not read.
        Looper looper = a_2.a();
        this.a = new c_2(looper);
        this.c = config;
        // Deleting and then recreating leaves an empty temp folder each time a new instance is
        // built.
        IronSourceStorageUtils.deleteFolder(c());
        IronSourceStorageUtils.makeDir(c());
    }

    public static Thread b(DownloadTask downloadTask, Handler handler) {
        HandlerTask handlerTask = new HandlerTask(downloadTask, handler);
        return new Thread(handlerTask);
    }

    public Thread a(com.ironsource.sdk.h.c_2 cacheItem, String path, int connectTimeout, int readTimeout, Handler downloadHandler) {
        // A non-positive argument falls back to the config, e.g. 0 with no "connectionTimeout" key
        // becomes 5 s, passed on as 5000 ms.
        if (connectTimeout <= 0) {
            // read from config
            connectTimeout = c.optInt("connectionTimeout", 5);
        }

        if (readTimeout <= 0) {
            // read from config
            readTimeout = c.optInt("readTimeout", 5);
        }
        DownloadTask task = new DownloadTask(cacheItem, path,
                (int) TimeUnit.SECONDS.toMillis(connectTimeout), (int) TimeUnit.SECONDS.toMillis(readTimeout),
                c());

        // The thread is returned unstarted, so the caller must start it.
        return b(task, downloadHandler);
    }

    /**
     * Later calls return the existing instance and ignore their arguments until a() clears it.
     */
    public static synchronized d_2 a(String cacheName, a_2 looperProvider, JSONObject config) {
        if (e == null) {
            e = new d_2(cacheName, looperProvider, config);
        }

        return e;
    }

    public final synchronized void a() {
        // The next a(String, a_2, JSONObject) builds a new instance, which wipes the temp folder
        // again.
        e = null;
        if (a != null) {
            a.a = null;
            a = null;
        }
    }

    public final void a(com.ironsource.sdk.h.c_2 cacheItem, String path) {
        int connectionTimeout = c.optInt("connectionTimeout", 5);
        int readTimeout = c.optInt("readTimeout", 5);
        DownloadTask downloadTask = new DownloadTask(cacheItem, path,
                (int) TimeUnit.SECONDS.toMillis(connectionTimeout), (int) TimeUnit.SECONDS.toMillis(readTimeout),
                c());
        // Replaces any earlier thread in d, so b() reports only the latest download.
        d = d_2.b(downloadTask, a);
        d.start();
    }

    public final boolean b() {
        return d != null && d.isAlive();
    }

    public final String c() {
        return IronSourceStorageUtils.buildAbsolutePathToDirInCache(b, "temp");
    }
}
