// Stand-in for MPAndroidChart's Chart base view, written from the app's calls: holds the data, legend,
// description and marker, computes the content area, highlights the tapped entry and draws the marker
// over it. PieChart and BarChart draw the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Highlight mHighlight;
    protected final RectF mContent = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private MarkerView mMarker;
    private boolean mDrawMarkers = true;
    private boolean mHighlightPerTap = true;
    private float mMinOffset;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mMinOffset = 15 * mDensity;
        mTextPaint.setTextSize(12 * mDensity);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        calculateOffsets();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /** Minimum space around the content, in pixels. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    /** Selects the first given highlight, or clears the selection for null or an empty array. */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept, so only one entry is ever selected; the library keeps
        // the whole array and can highlight several entries at once.
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** To be called after the entry lists changed in place: drops a highlight that no longer matches. */
    public void notifyDataSetChanged() {
        if (mHighlight != null && (mData == null || entryFor(mHighlight) == null)) mHighlight = null;
        calculateOffsets();
    }

    /** Sets the content area: the view less the minimum offset and the legend row. */
    public void calculateOffsets() {
        float bottom = mMinOffset + (mLegend.isEnabled() && mData != null ? mTextPaint.getTextSize() * 1.5f : 0);
        mContent.set(mMinOffset, mMinOffset, getWidth() - mMinOffset, getHeight() - bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateOffsets();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(12 * mDensity);
        // A data object with zero entries also shows the no-data text here; the library shows that
        // text only when the data is null.
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        calculateOffsets();
        drawData(canvas);
        drawLegend(canvas);
        String text = mDescription.getText();
        if (mDescription.isEnabled() && text != null && !text.isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setColor(Color.BLACK);
            canvas.drawText(text, getWidth() - mMinOffset, getHeight() - mMinOffset / 2, mTextPaint);
        }
        if (mDrawMarkers && mMarker != null && mHighlight != null) {
            Entry e = entryFor(mHighlight);
            MPPointF at = markerPosition(mHighlight);
            if (e != null && at != null) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, at.x, at.y);
            }
        }
    }

    /** One square and label per legend item, in a row below the content. */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        float size = mTextPaint.getTextSize();
        float x = mMinOffset;
        float y = getHeight() - mMinOffset;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(Color.BLACK);
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(colors.get(i));
            canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, mPaint);
            x += size * 1.2f;
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + size;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHighlightPerTap || mData == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = highlightAt(event.getX(), event.getY());
            // Tapping the highlighted entry again clears the highlight.
            mHighlight = h != null && h.equalTo(mHighlight) ? null : h;
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected abstract void drawData(Canvas canvas);

    /** The entry under a touch point, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    protected abstract Entry entryFor(Highlight h);

    /** The point the marker points at for a highlight. */
    protected abstract MPPointF markerPosition(Highlight h);

    protected abstract void collectLegend(List<String> labels, List<Integer> colors);
}
