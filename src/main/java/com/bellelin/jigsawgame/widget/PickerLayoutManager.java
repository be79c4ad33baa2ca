/*
 * Lays out a horizontal picker strip that shrinks and fades each child by its distance from the
 * RecyclerView's horizontal center, and plays a selection sound when a different child becomes
 * nearest the center. Every horizontal scroll re-applies this transform. onLayoutChildren runs a
 * silent 1 px scroll first, then applies any pending scroll position once items exist. When
 * scrolling goes idle, the child with the largest scale is reported to the listener.
 * smoothScrollToPosition uses a slower scroller.
 */
package com.bellelin.jigsawgame.widget;

import android.content.Context;
import android.graphics.PointF;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.jigsawgame.R;
import com.bellelin.jigsawgame.utils.SoundPoolUtil;

public class PickerLayoutManager extends LinearLayoutManager {
    /**
     * minScale is the amount subtracted, not a floor: scale = 1 - minScale * min(d1, |v|) / d1, so
     * the default .66 lets alpha drop to 0.34 once a child is d1 or more from the center.
     */
    public float minScale = .66F;
    /**
     * scaleRange times half the width gives d1, the distance at which shrinking stops; on a 1080
     * px wide view d1 = 0.9 * 540 = 486 px.
     */
    public float scaleRange = 0.9f;
    public boolean alphaEnabled = true;
    /**
     * Index among the attached children, not the adapter position, of the child nearest the center
     * after the last horizontal scroll; -1 until the first pass.
     */
    public int selectedPosition = -1;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout, boolean isScroll) {
        super(context, orientation, reverseLayout);
        this.isScroll = isScroll;
    }

    /**
     * Returned by canScrollHorizontally, so false blocks horizontal scrolling.
     */
    public boolean isScroll = false;

    public void setScrollEnabled(boolean scroll) {
        isScroll = scroll;
    }

    public void setAlphaEnabled(boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
    }

    public OnItemSelectedListener onItemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        // Asks the base class to lay out 8000 extra pixels on each side, keeping more children
        // attached so the loop in scrollHorizontallyBy transforms them too.
        extraLayoutSpace[0] = 8000;
        extraLayoutSpace[1] = 8000;
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScroll;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setScaleRange(float scaleRange) {
        this.scaleRange = scaleRange;
    }


    /**
     * Held until onLayoutChildren sees items, then handed to scrollToPositionWithOffset.
     */
    public int pendingPosition = -1;
    public int pendingOffset = -1;

    public void setPendingScroll(int pendingPosition, int pendingOffset) {
        this.pendingPosition = pendingPosition;
        this.pendingOffset = pendingOffset;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A 1 px scroll applies the scale and alpha transform to the current children; sound is
        // off so a layout pass never plays the selection sound.
        soundEnabled = false;
        scrollHorizontallyBy(1, recycler, state);
        soundEnabled = true;
        // Applied once and then cleared; the base layout that follows consumes the position.
        if (pendingPosition != -1 && state.getItemCount() > 0) {
            scrollToPositionWithOffset(pendingPosition, pendingOffset);
            pendingPosition = -1;
            pendingOffset = -1;
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Cleared so an older pending scroll cannot override the restored saved state.
        pendingPosition = -1;
        pendingOffset = -1;
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && onItemSelectedListener != null) {
            float maxScale = 0;
            int position = 0;
            // Picks the child with the largest scaleY; on a tie the earlier child wins because of
            // the strict comparison, and the position passed on is that child index.
            for (int i = 0; i < getChildCount(); i++) {
                if (maxScale < getChildAt(i).getScaleY()) {
                    maxScale = getChildAt(i).getScaleY();
                    position = i;
                }
            }
            onItemSelectedListener.selectedView(getChildAt(position), position);
        }
    }

    // Suppresses the selection sound during layout passes
    public boolean soundEnabled = true;

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Vertical orientation neither scrolls nor transforms.
            if (getOrientation() == VERTICAL) return 0;
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            float mid = getWidth() / 2.0f;
            float d0 = 1.f;
            float d1 = scaleRange * mid;
            int localSelectedPosition = 0;
            float localSelectedScale = 0f;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child must contain both ids, otherwise setAlpha throws, the catch prints it
                // and 0 is returned.
                View top = child.findViewById(R.id.diff_choose_top);
                View tv = child.findViewById(R.id.reward_tv);
                float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
                float v = mid - childMid;
                float scale;
                float k = 6.5F;
                // Within width/6.5 of the center (about 166 px at 1080 wide), scale and top alpha
                // follow the distance: at v = 100, scale = 1 - 0.66*100/486 ≈ 0.864 and top alpha
                // = 1 - 100/166 ≈ 0.40.
                if (Math.abs(v) <= getWidth() / k) {
                    float v1 = getWidth() / k;
                    scale = d0 + minScale * -1.0f * Math.min(d1, Math.abs(v)) / d1;
                    top.setAlpha(1 - d0 * Math.min(d1, Math.abs(v)) / v1);
                } else {
                    // Children farther out all get one fixed scale, 1 - 0.66*180/486 ≈ 0.756 at
                    // 1080 wide, and a hidden top view.
                    scale = d0 + minScale * -1.0f * Math.min(d1, getWidth() / 6.0F) / d1;
                    top.setAlpha(0);
                }
                k = 8;
                // The reward text fades over a narrower band, width/8 (135 px at 1080 wide), so at
                // v = 100 its alpha is about 0.26.
                if (Math.abs(v) <= getWidth() / k) {
                    float v1 = getWidth() / k;
                    tv.setAlpha(1 - d0 * Math.min(d1, Math.abs(v)) / v1);
                } else {
                    tv.setAlpha(0);
                }
                // Same falloff as the inner scale but with no band cutoff; the largest value marks
                // the child nearest the center.
                float alpha = d0 + minScale * -1.0f * Math.min(d1, Math.abs(v)) / d1;
                if (alpha > localSelectedScale) {
                    localSelectedScale = alpha;
                    localSelectedPosition = i;
                }

                child.setScaleX(scale);
                child.setScaleY(scale);

                if (alphaEnabled) {
                    child.setAlpha(alpha);
                }
            }
            // Sound plays only when the nearest child index changes.
            if (localSelectedPosition != selectedPosition) {
                selectedPosition = localSelectedPosition;
                if (soundEnabled) {
                    SoundPoolUtil.Companion.play(0,0);
                }
            }
            return scrolled;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Travels at about 100 ms per inch.
            return 100F / displayMetrics.densityDpi;
        }

        @Override
        public int getHorizontalSnapPreference() {
            // SNAP_TO_ANY leaves the alignment to the base scroller rather than forcing the target
            // to the center.
            return SNAP_TO_ANY;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }

    }

    /**
     * Called by onScrollStateChanged each time scrolling goes idle.
     */
    public interface OnItemSelectedListener {
        void selectedView(View view, int position);
    }
}
