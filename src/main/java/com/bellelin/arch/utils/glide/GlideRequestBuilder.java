/*
 * Subclasses Glide's RequestBuilder so that chained calls keep returning GlideRequestBuilder
 * instead of the base type. Every override passes its arguments unchanged to the superclass method
 * of the same name and casts the result back to GlideRequestBuilder<TranscodeType>. The class adds
 * no fields, so all request state lives in RequestBuilder, and the methods can be chained in any
 * order. The casts hold only while the superclass returns an instance of this class, for example
 * the receiver itself. Any other RequestBuilder would make a cast throw ClassCastException at
 * runtime.
 */
package com.bellelin.arch.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import f4.g_2;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * All four arguments go to RequestBuilder as given; nothing is checked or stored here.
     */
    public GlideRequestBuilder(com.bumptech.glide.Glide glide, b4.d_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> w0(x4.b_2<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.w0(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> x0(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.x0(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> y0(Integer integer) {
        return (GlideRequestBuilder<TranscodeType>) super.y0(integer);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> z0(Object object) {
        return (GlideRequestBuilder<TranscodeType>) super.z0(object);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> A0(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.A0(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j0(x4.b_2<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.j0(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> N() {
        return (GlideRequestBuilder<TranscodeType>) super.N();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> O() {
        return (GlideRequestBuilder<TranscodeType>) super.O();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> P() {
        return (GlideRequestBuilder<TranscodeType>) super.P();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Q() {
        return (GlideRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> U(int i, int j) {
        return (GlideRequestBuilder<TranscodeType>) super.U(i, j);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> V(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.V(priority);
    }

    @Override
    public <Y>
    GlideRequestBuilder<TranscodeType> Z(f4.d_2<Y> option, Y y) {
        return (GlideRequestBuilder<TranscodeType>) super.Z(option, y);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a0(f4.b_2 o) {
        return (GlideRequestBuilder<TranscodeType>) super.a0(o);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b0(float f) {
        return (GlideRequestBuilder<TranscodeType>) super.b0(f);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c0(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(b);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> E0(RequestBuilder<TranscodeType> requestBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.E0(requestBuilder);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0(g_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i0(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.i0(b);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d(Class<?> aClass) {
        return (GlideRequestBuilder<TranscodeType>) super.d(aClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e(h4.c_2 value) {
        return (GlideRequestBuilder<TranscodeType>) super.e(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.f(downsampleStrategy);
    }
}
