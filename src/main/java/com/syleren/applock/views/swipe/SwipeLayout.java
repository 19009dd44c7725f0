package com.syleren.applock.views.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * A row whose top view (the second child) can be swiped aside to reveal the cover (the first child) underneath.
 * Swiping left opens: the top view follows the finger and, when released more than a third of the width
 * from where it started, settles at translationX = -width; otherwise it snaps back. Swiping right while open
 * closes (translationX = 0) by the same rule. A drag is only taken over from the children once it has moved
 * beyond the touch slop, more horizontally than vertically, so taps and vertical scrolling are unaffected.
 */
public class SwipeLayout extends FrameLayout {
    /**
     * How far, in pixels scaled for the display, a finger may move before the move counts as a
     * drag.
     */
    private final int touchSlop;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Opens when closed and closes when open. */
    public void toggle() {
        setOpen(!open);
    }

    /** Opens or closes at once, without animation. */
    private void setOpen(boolean open) {
        this.open = open;
        dragging = false;
        View top = getTopView();
        if (top != null) {
            top.setTranslationX(open ? -getWidth() : 0);
        }
    }

    private View getTopView() {
        // With fewer than two children there is nothing to swipe; the last child draws last, so it
        // lies on top.
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The translation is applied again after layout because -width changes with the width. It
        // is skipped mid-drag so that a layout pass does not pull the row away from the finger.
        if (!dragging) {
            setOpen(open);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                // The down event goes on to the children so taps still reach them; only a later
                // sideways move is taken over.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startDrag(ev)) {
                    // Returning true once startDrag succeeds takes the rest of the gesture away
                    // from the children, who receive ACTION_CANCEL.
                    dragTo(ev.getX());
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getTopView() == null) {
            return super.onTouchEvent(ev);
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    dragTo(ev.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // E.g. width 300 gives threshold 100. When closed, dx -150 opens and dx -80
                    // snaps back. When open, dx 120 closes and dx 60 stays open.
                    float threshold = getWidth() / 3f;
                    setOpen(open ? dx < threshold : dx < -threshold);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancel restores the state the row had before the drag.
                    setOpen(open);
                }
                return true;
            default:
                return true;
        }
    }

    /** Remembers where the finger went down; no drag yet. */
    private void startTracking(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
    }

    /** Moves the top view with the finger, between closed (0) and open (-width). */
    private void dragTo(float x) {
        float start = open ? -getWidth() : 0;
        // Clamped so the row never overshoots, e.g. when closed, a finger 50 px right of the down
        // point leaves it at 0.
        getTopView().setTranslationX(Math.max(-getWidth(), Math.min(0, start + x - downX)));
    }

    /** Starts a drag when the finger moved past the slop, mostly sideways, in a direction the row can move. */
    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Only a swipe towards the other state can start a drag: left when closed, right when
        // open.
        boolean towardsMove = open ? dx > 0 : dx < 0;
        // Moves within the slop and diagonal ties stay with the children, e.g. dx 20, dy 20 never
        // starts a drag.
        if (getTopView() == null || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy) || !towardsMove) {
            return false;
        }
        dragging = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
