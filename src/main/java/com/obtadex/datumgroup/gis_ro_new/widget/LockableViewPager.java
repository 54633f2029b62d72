/*
 * ViewPager that, while locked, refuses touch events both when intercepting and when handling
 * them, so finger swipes no longer page. Unlocking passes touches to the normal paging logic
 * again.
 */
package com.obtadex.datumgroup.gis_ro_new.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
public class LockableViewPager extends ViewPager {

    private boolean locked;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while locked also leaves touches to the child pages.
        return !locked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !locked && super.onTouchEvent(event);
    }
}
