/*
 * Draws a full grey ring and, over it, a green arc for progress out of max. Each setter
 * invalidates, so the next draw uses the new value.
 */
package com.bellelin.jigsawgame.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress ring: a grey track and an arc of progress/max.
 */
public class CirclePgBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress = 0;

    public CirclePgBar(Context context) {
        this(context, null);
    }

    public CirclePgBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is an eighth of the smaller side: 200 by 160 gives 20.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        paint.setStrokeWidth(stroke);
        // Inset by half the stroke so the ring stays within the view.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0f, 360f, false, paint);
        paint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        // Starts at the top and sweeps clockwise: 25 of 100 gives 90 degrees, and max 0 draws no
        // arc.
        if (max > 0) canvas.drawArc(oval, -90f, 360f * progress / max, false, paint);
    }
}
