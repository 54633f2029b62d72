/*
 * A ViewPager that ignores touch, so pages change only through setCurrentItem, with page changes
 * animated or not according to one styled attribute read at construction.
 */
package com.obtadex.datumgroup.gis_ro_new.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.obtadex.datumgroup.gis_ro_new.R;

public class NonSwipeableViewPager extends ViewPager {

    private boolean animated;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        Context c = context;
        TypedArray a = c.obtainStyledAttributes(attrs,
                R.styleable.NonSwipeableViewPager);
        // Index 0 of the styleable is read as the animation flag, defaulting to false when unset;
        // recycle releases the TypedArray after reading.
        animated = a.getBoolean(0, false);
        a.recycle();

    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The caller's smoothScroll is ignored; both overloads use the styled flag instead.
        super.setCurrentItem(item, animated);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, animated);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // Never allow swiping to switch between pages
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }
}
