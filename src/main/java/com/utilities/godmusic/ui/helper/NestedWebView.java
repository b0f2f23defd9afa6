/*
 * WebView that acts as a nested scrolling child, so a parent can take part of a vertical drag
 * before and after the page scrolls. onTouchEvent works on a copy of each event. It keeps the last
 * Y, offers the drag delta to the parent, and shifts the copy by the accumulated nestedOffsetY so
 * the WebView sees coordinates that follow the view's own movement. Every nested call is handed to
 * a NestedScrollingChildHelper with touch type 0.
 */
package com.utilities.godmusic.ui.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import kotlin.jvm.internal.Intrinsics;

public final class NestedWebView extends WebView implements NestedScrollingChild {
    public final int[] scrollConsumed;
    public final int[] scrollOffset;
    /**
     * Y of the previous event in view coordinates, corrected whenever the view itself shifts.
     */
    public int lastY;
    /**
     * Total vertical shift applied to events in the current gesture, reset on each ACTION_DOWN.
     */
    public int nestedOffsetY;
    public final NestedScrollingChildHelper scrollingChildHelper;

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.scrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.scrollingChildHelper.hasNestedScrollingParent(0);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.scrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkParameterIsNotNull(ev, "ev");
        // The copy is offset and recycled at the end, which leaves the caller's event untouched.
        MotionEvent event = MotionEvent.obtain(ev);
        int actionMasked = event.getActionMasked();
        boolean handled;
        if (actionMasked == 0) {
            this.nestedOffsetY = 0;
        }

        Intrinsics.checkExpressionValueIsNotNull(event, "event");
        int y = (int)event.getY();
        event.offsetLocation(0.0F, (float)this.nestedOffsetY);
        // 0, 1, 2 and 3 are ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL. The 2 passed to
        // startNestedScroll is SCROLL_AXIS_VERTICAL.
        switch(actionMasked) {
            case 0:
                handled = super.onTouchEvent(event);
                this.lastY = y;
                this.startNestedScroll(2);
                break;
            case 1:
            case 3:
                handled = super.onTouchEvent(event);
                this.stopNestedScroll();
                break;
            case 2:
                // Positive when the finger moves up: lastY 500 and y 480 give 20. If the parent
                // reports 15 consumed in scrollOffset, 5 is left for the WebView and for the
                // post-scroll report.
                int deltaY = this.lastY - y;
                if (this.dispatchNestedPreScroll(0, deltaY, this.scrollOffset, this.scrollConsumed)) {
                    deltaY -= this.scrollOffset[1];
                    // scrollConsumed here holds the window offset from the pre-scroll. lastY and
                    // the copy are corrected by the view's own movement, and nestedOffsetY grows
                    // by it for later events.
                    this.lastY = y - this.scrollConsumed[1];
                    event.offsetLocation(0.0F, (float)(-this.scrollConsumed[1]));
                    this.nestedOffsetY += this.scrollConsumed[1];
                }

                handled = super.onTouchEvent(event);
                // Reports the remaining deltaY as unconsumed. If the parent reacts, the copy, the
                // running offset and lastY are adjusted by the new window offset in
                // scrollConsumed.
                if (this.dispatchNestedScroll(0, this.scrollConsumed[1], 0, deltaY, this.scrollConsumed)) {
                    event.offsetLocation(0.0F, (float)this.scrollConsumed[1]);
                    this.nestedOffsetY += this.scrollConsumed[1];
                    this.lastY -= this.scrollConsumed[1];
                }
                break;
            default:
                // Other actions, such as changes to secondary pointers, are neither passed to the
                // WebView nor reported as handled.
                handled = false;
        }

        event.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.scrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return this.scrollingChildHelper.startNestedScroll(axes, 0);
    }

    @Override
    public void stopNestedScroll() {
        this.scrollingChildHelper.stopNestedScroll(0);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.scrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.scrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.scrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.webViewStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.scrollConsumed = new int[2];
        this.scrollOffset = new int[2];
        this.scrollingChildHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
    }
}
