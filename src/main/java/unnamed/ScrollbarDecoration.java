/*
 * Manages scrollbar thumbs for a RecyclerView. It tracks thumb positions, view size and scroll
 * ranges, hit-tests points against both thumbs, turns thumb drags into scroll deltas, and fades
 * the bars in. setState switches between states 0, 1 and 2, posting or cancelling a delayed hide
 * task. showScrollbar restarts the fade animator. The constructor adds this object to the view's
 * decoration list and to a second list, and registers a scroll listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class ScrollbarDecoration {
    public int viewWidth = 0;
    public int viewHeight = 0;
    public int thumbX;
    public int thumbY;
    public int thumbWidth;
    public int thumbHeight;
    /**
     * Thumb drawable states: pressed while dragging, empty otherwise.
     */
    public static final int[] pressedStateSet = {android.R.attr.state_pressed};
    public static final int[] emptyStateSet = new int[0];
    public boolean isVerticalActive = false;
    public boolean isHorizontalActive = false;
    public byte state = 0; // 0: none, 1: visible, 2: dragging
    public byte previousState = 0;
    public final int[] verticalScrollRange = new int[2];
    public final int[] horizontalScrollRange = new int[2];
    public final ValueAnimator fadeAnimator;
    public float verticalDragPosition;
    public final StateListDrawable verticalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    public final StateListDrawable horizontalThumbDrawable;
    public final Drawable horizontalTrackDrawable;
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;
    public final int verticalMargin;
    public final int horizontalMargin;
    /**
     * Fade phase. showScrollbar acts only from 0 or 3, cancelling the running animation first when
     * it is 3, and then sets it to 1.
     */
    public byte animationState = 0;
    public RecyclerView recyclerView;
    public float horizontalDragPosition;
    /**
     * Posted to hide the bars. The same instance is passed to every removeCallbacks call, so a
     * pending hide can be cancelled and posted again.
     */
    public final SelectorRunnable hideRunnable = new SelectorRunnable(this, (byte) 1);

    public ScrollbarDecoration(
            RecyclerView recyclerView,
            StateListDrawable verticalThumbDrawable,
            Drawable verticalTrackDrawable,
            StateListDrawable horizontalThumbDrawable,
            Drawable horizontalTrackDrawable,
            int minThumbWidth,
            int verticalMargin,
            int horizontalMargin) {
        final ScrollbarScrollListener scrollListener = new ScrollbarScrollListener(this);
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f);

        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        // Each of these sizes is at least minThumbWidth.
        this.verticalThumbWidth = Math.max(minThumbWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(minThumbWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(minThumbWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(minThumbWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.verticalMargin = verticalMargin;
        this.horizontalMargin = horizontalMargin;
        verticalThumbDrawable.setAlpha(255);
        verticalTrackDrawable.setAlpha(255);
        fadeAnimator.addListener(new ScrollbarAnimatorListener(this));
        fadeAnimator.addUpdateListener(new ScrollbarAnimatorUpdateListener(this));
        // Returns early only when the argument equals the current field, which is still null
        // during construction.
        RecyclerView previousRV = this.recyclerView;
        if (previousRV == recyclerView) {
            return;
        }
        if (previousRV != null) {
            // Detaching reverses the attach steps below: leave the decoration list, request layout
            // again, drop the other registrations, and cancel the pending hide.
            ArrayList itemDecorations = previousRV.A;
            RecyclerLayoutManager itemAnimator = previousRV.y;
            if (itemAnimator != null) {
                itemAnimator.checkNotInLayoutOrScroll("Cannot remove item decoration during a scroll  or layout");
            }
            itemDecorations.remove(this);
            if (itemDecorations.isEmpty()) {
                // With no decorations left, drawing is skipped only when the over-scroll mode is 2
                // (View.OVER_SCROLL_NEVER).
                previousRV.setWillNotDraw(previousRV.getOverScrollMode() == 2);
            }

            previousRV.K();
            previousRV.requestLayout();
            RecyclerView previousView = this.recyclerView;
            previousView.B.remove(this);
            if (previousView.C == this) {
                previousView.C = null;
            }
            ArrayList arrayList = this.recyclerView.r0;
            if (arrayList != null) {
                arrayList.remove(scrollListener);
            }
            this.recyclerView.removeCallbacks(hideRunnable);
        }
        this.recyclerView = recyclerView;
        ArrayList itemDecorations = recyclerView.A;
        RecyclerLayoutManager itemAnimator = recyclerView.y;
        if (itemAnimator != null) {
            itemAnimator.checkNotInLayoutOrScroll("Cannot add item decoration during a scroll  or layout");
        }
        // The view starts drawing once it gets its first decoration.
        if (itemDecorations.isEmpty()) {
            recyclerView.setWillNotDraw(false);
        }
        itemDecorations.add(this);
        recyclerView.K();
        recyclerView.requestLayout();
        this.recyclerView.B.add(this);
        RecyclerView current = this.recyclerView;
        ArrayList arrayList2 = current.r0;
        // The scroll listener list is created on first use.
        if (arrayList2 == null) {
            current.r0 = new ArrayList();
            arrayList2 = this.recyclerView.r0;
        }
        arrayList2.add(scrollListener);
    }

    /**
     * Turns a thumb drag into a content scroll: drag distance divided by the range length, times
     * view length minus thumb length. With range [0,500], view 1000, thumb 100 and a drag from 100
     * to 150, the delta is 50 / 500 * 900 = 90. It is returned only if currentOffset + 90 stays
     * within [0, 900); otherwise, or for a zero range, the result is 0.
     */
    public static int calculateScrollDelta(float initialPosition, float currentPosition, int[] scrollRange, int viewLength, int currentOffset, int thumbLength) {
        int rangeLength = scrollRange[1] - scrollRange[0];
        if (rangeLength != 0) {
            int availableScrollDistance = viewLength - thumbLength;
            int scrollDelta = (int) ((currentPosition - initialPosition) / rangeLength * availableScrollDistance);
            int newOffset = currentOffset + scrollDelta;
            if (newOffset < availableScrollDistance && newOffset >= 0) {
                return scrollDelta;
            }
        }
        return 0;
    }

    public final boolean isPointOnHorizontalThumb(float x, float y) {
        // Hits only inside the bottom strip of thumb height and within half the thumb width of
        // thumbX, so thumbX is the thumb's center.
        if (y >= viewHeight - horizontalThumbHeight) {
            int halfThumbWidth = thumbWidth / 2;
            if (x >= thumbX - halfThumbWidth && x <= thumbX + halfThumbWidth) {
                return true;
            }
        }
        return false;
    }

    public final boolean isPointOnVerticalThumb(float x, float y) {
        Field field = ViewReflection.cachedField;
        // Layout direction 1 (View.LAYOUT_DIRECTION_RTL) puts the vertical thumb at the left edge;
        // otherwise it sits at the right edge.
        boolean isRtl = recyclerView.getLayoutDirection() == 1;
        int hitArea = verticalThumbWidth;
        if (isRtl) {
            if (x > hitArea) {
                return false;
            }
        } else if (x < viewWidth - verticalThumbWidth) {
            return false;
        }
        // thumbY is the thumb's center; the hit range spans half the thumb height on each side.
        int halfThumbHeight = thumbHeight / 2;
        return y >= thumbY - halfThumbHeight && y <= thumbY + halfThumbHeight;
    }

    public final void setState(int newState) {
        View recyclerView = this.recyclerView;
        SelectorRunnable hideRef = this.hideRunnable;
        Drawable v = this.verticalThumbDrawable;

        // Entering the drag state shows the pressed thumb and cancels any pending hide.
        if (newState == 2 && state != 2) {
            v.setState(pressedStateSet);
            recyclerView.removeCallbacks(hideRef);
        }
        // State 0 only invalidates the view; states 1 and 2 also start the fade-in.
        if (newState == 0) {
            recyclerView.invalidate();
        } else {
            showScrollbar();
        }
        // Leaving the drag state restores the thumb and posts the hide after 1200 ms. Otherwise,
        // entering state 1 posts it after 1500 ms and replaces any earlier post.
        if (state != 2 || newState == 2) {
            if (newState == 1) {
                recyclerView.removeCallbacks(hideRef);
                recyclerView.postDelayed(hideRef, 1500L);
            }
        } else {
            v.setState(emptyStateSet);
            recyclerView.removeCallbacks(hideRef);
            recyclerView.postDelayed(hideRef, 1200L);
        }
        state = (byte) newState;
    }

    public final void showScrollbar() {
        byte currentState = animationState;
        ValueAnimator animator = fadeAnimator;
        switch (currentState) {
            case 0 -> {}
            case 3 -> animator.cancel();
            default -> {
                return;
            }
        }
        animationState = 1;
        // The fade starts from the current animated value, so a partly faded bar fades in from
        // where it is, over 500 ms.
        animator.setFloatValues(((Float) animator.getAnimatedValue()).floatValue(), 1.0f);
        animator.setDuration(500L);
        animator.setStartDelay(0L);
        animator.start();
    }
}
