package com.bellelin.arch.utils.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

import java.io.InputStream;

import l4.g_2;

import okhttp3.OkHttpClient;

/**
 * Only the client built below carries ProgressInterceptor, so image loads report progress only if
 * the loader factory receives this same instance.
 */
public class OkHttpLibraryGlideModule extends v4.a_2 {
    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void b(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new ProgressInterceptor());
        OkHttpClient client = builder.build();
        registry.r(g_2.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(client));
    }

}
