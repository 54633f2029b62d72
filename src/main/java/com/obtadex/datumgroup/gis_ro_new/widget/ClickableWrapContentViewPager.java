/*
 * A ViewPager that sizes its height to one chosen child and reports single taps to a listener.
 * Each constructor runs setup, which routes every touch through a gesture detector without
 * consuming it. reMeasureCurrentPage stores a child index and requests layout, and the resulting
 * onMeasure fixes the pager's height to that child's natural height.
 */
package com.obtadex.datumgroup.gis_ro_new.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ClickableWrapContentViewPager extends ViewPager {

    /**
     * Index passed to getChildAt in onMeasure; it starts at 0, so the first child sets the height
     * until reMeasureCurrentPage is called.
     */
    private int mCurrentPagePosition = 0;
    private OnClickListener mOnClickListener;

    public ClickableWrapContentViewPager(Context context) {
        super(context);
        setup();
    }

    public ClickableWrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // onSingleTapConfirmed fires only once the double-tap window passes, so a double tap
            // yields no click; without a listener the tap is still reported handled.
            if (mOnClickListener != null) {
                mOnClickListener.onViewPagerClick(ClickableWrapContentViewPager.this);
            }

            return true;
        }
    }

    private void setup() {
        final GestureDetector tapGestureDetector = new GestureDetector(getContext(), new TapGestureListener());

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tapGestureDetector.onTouchEvent(event);
                // Returning false leaves the event to ViewPager's own handling, so swiping still
                // works while taps are detected.
                return false;
            }
        });

    }

    // Sizes the pager to the height of the current page so it can wrap its content
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        try {
            View child = getChildAt(mCurrentPagePosition);

            if (child != null) {
                // Measuring with an UNSPECIFIED height lets the child report its full natural
                // height instead of the pager's limit.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // An EXACTLY spec pins the pager to the child, e.g. a child measuring 240 pixels
                // gives the pager a 240-pixel EXACTLY spec.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }

        } catch (Exception e) {
            // On failure the error is only logged, and super measures with the unchanged incoming
            // height spec.
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void reMeasureCurrentPage(int position) {
        mCurrentPagePosition = position;
        // requestLayout schedules a new measure pass, which reruns onMeasure with the updated
        // index.
        requestLayout();
    }

    public interface OnClickListener {
        void onViewPagerClick(ViewPager viewPager);
    }

    public void setOnViewPagerClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
