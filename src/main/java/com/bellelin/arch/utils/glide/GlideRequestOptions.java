/*
 * Narrows the return types of x4.c_2 so that chained option calls stay typed as
 * GlideRequestOptions. Each override passes its arguments straight to the superclass method of the
 * same name and casts the result, adding no state of its own. The class is final, so no further
 * subclass can widen the types again.
 */
package com.bellelin.arch.utils.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import f4.g_2;

public final class GlideRequestOptions extends x4.c_2 {
    @Override
    public GlideRequestOptions a0(f4.b_2 o) {
        return (GlideRequestOptions) super.a0(o);
    }

    @Override
    public GlideRequestOptions b0(float f) {
        return (GlideRequestOptions) super.b0(f);
    }

    @Override
    public GlideRequestOptions c0(boolean b) {
        return (GlideRequestOptions) super.c0(b);
    }

    @Override
    public GlideRequestOptions e0(g_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.e0(transformation);
    }

    @Override
    @SafeVarargs
    public final GlideRequestOptions h0(g_2... transformations) {
        return (GlideRequestOptions) super.h0(transformations);
    }

    @Override
    public GlideRequestOptions i0(boolean b) {
        return (GlideRequestOptions) super.i0(b);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions d(Class<?> aClass) {
        return (GlideRequestOptions) super.d(aClass);
    }

    @Override
    public GlideRequestOptions e(h4.c_2 value) {
        return (GlideRequestOptions) super.e(value);
    }

    @Override
    public GlideRequestOptions f(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.f(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions N() {
        return (GlideRequestOptions) super.N();
    }

    @Override
    public GlideRequestOptions O() {
        return (GlideRequestOptions) super.O();
    }

    @Override
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions U(int i, int j) {
        return (GlideRequestOptions) super.U(i, j);
    }

    @Override
    public GlideRequestOptions V(Priority priority) {
        return (GlideRequestOptions) super.V(priority);
    }

    @Override
    public <Y>
    GlideRequestOptions Z(f4.d_2<Y> option, Y y) {
        return (GlideRequestOptions) super.Z(option, y);
    }

}
