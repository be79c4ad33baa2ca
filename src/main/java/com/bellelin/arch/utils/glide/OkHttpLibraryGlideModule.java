/*
 * Makes Glide fetch URL images through an OkHttp client that carries ProgressInterceptor, and
 * turns off Glide's scan of the manifest for further modules.
 */
package com.bellelin.arch.utils.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

import java.io.InputStream;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import okhttp3.OkHttpClient;

@GlideModule
public class OkHttpLibraryGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new ProgressInterceptor());
        OkHttpClient client = builder.build();
        // replace drops the GlideUrl-to-InputStream loaders already registered, so every GlideUrl
        // load goes through this client.
        registry.replace(GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(client));
    }

}
