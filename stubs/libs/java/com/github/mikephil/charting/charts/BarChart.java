// Stand-in for MPAndroidChart's BarChart, written from the app's calls: draws each data set's entries
// as coloured bars at their x from the zero line, with value labels, an optional x axis with labels,
// and the tapped bar darkened. The zoom settings are kept; this stand-in never zooms.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

public class BarChart extends Chart<BarData> {
    private static final float BAR_WIDTH = 0.85f;
    private final XAxis mXAxis = new XAxis();
    private boolean mPinchZoom;
    private boolean mScaleEnabled = true;
    private boolean mDoubleTapToZoom = true;
    private float mXMin, mXMax, mYMin, mYMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    /** Content area less the x axis labels, and the value ranges of all entries. */
    @Override
    public void calculateOffsets() {
        super.calculateOffsets();
        if (mXAxis.isEnabled()) mContent.bottom -= mTextPaint.getTextSize() * 1.5f;
        if (mData == null) return;
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = 0;
        mYMax = 0;
        for (BarDataSet s : mData.getDataSets()) {
            for (int i = 0; i < s.getEntryCount(); i++) {
                BarEntry e = s.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mYMax == mYMin) mYMax = mYMin + 1;
        // Headroom for the value labels above the highest bar.
        mYMax += (mYMax - mYMin) * 0.05f;
    }

    private float px(float x) {
        return mContent.left + (x - mXMin + 0.5f) / (mXMax - mXMin + 1) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        List<BarDataSet> sets = mData.getDataSets();
        for (int d = 0; d < sets.size(); d++) {
            BarDataSet s = sets.get(d);
            mTextPaint.setTextSize(s.getValueTextSize() * mDensity);
            mTextPaint.setColor(s.getValueTextColor());
            for (int i = 0; i < s.getEntryCount(); i++) {
                BarEntry e = s.getEntryForIndex(i);
                float left = px(e.getX() - BAR_WIDTH / 2), right = px(e.getX() + BAR_WIDTH / 2);
                float top = py(Math.max(e.getY(), 0)), bottom = py(Math.min(e.getY(), 0));
                mPaint.setColor(s.getColor(i));
                canvas.drawRect(left, top, right, bottom, mPaint);
                if (mHighlight != null && mHighlight.getDataSetIndex() == d && mHighlight.getX() == e.getX()) {
                    mPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(left, top, right, bottom, mPaint);
                }
                if (s.isDrawValuesEnabled()) {
                    canvas.drawText(s.getValueFormatter().getFormattedValue(e.getY()), (left + right) / 2, top - 2 * mDensity, mTextPaint);
                }
            }
        }
        // This stub draws the x axis line and its labels along the bottom of the content area,
        // while MPAndroidChart's XAxis sits at the top unless its position is changed.
        if (mXAxis.isEnabled()) {
            mPaint.setColor(Color.DKGRAY);
            mPaint.setStrokeWidth(mDensity);
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            mTextPaint.setTextSize(12 * mDensity);
            mTextPaint.setColor(Color.DKGRAY);
            DecimalFormat format = new DecimalFormat("#,##0.#");
            for (BarDataSet s : sets) {
                for (int i = 0; i < s.getEntryCount(); i++) {
                    float x = s.getEntryForIndex(i).getX();
                    canvas.drawText(format.format(x), px(x), mContent.bottom + mTextPaint.getTextSize() * 1.2f, mTextPaint);
                }
            }
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        calculateOffsets();
        if (y < mContent.top || y > mContent.bottom) return null;
        List<BarDataSet> sets = mData.getDataSets();
        for (int d = 0; d < sets.size(); d++) {
            BarDataSet s = sets.get(d);
            if (!s.isHighlightEnabled()) continue;
            for (int i = 0; i < s.getEntryCount(); i++) {
                BarEntry e = s.getEntryForIndex(i);
                if (x >= px(e.getX() - BAR_WIDTH / 2) && x <= px(e.getX() + BAR_WIDTH / 2)) return new Highlight(e.getX(), e.getY(), d);
            }
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        if (mData == null || h.getDataSetIndex() >= mData.getDataSets().size()) return null;
        BarDataSet s = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < s.getEntryCount(); i++) {
            if (s.getEntryForIndex(i).getX() == h.getX()) return s.getEntryForIndex(i);
        }
        return null;
    }

    @Override
    protected MPPointF markerPosition(Highlight h) {
        Entry e = entryFor(h);
        return e == null ? null : new MPPointF(px(e.getX()), py(Math.max(e.getY(), 0)));
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (BarDataSet s : mData.getDataSets()) {
            labels.add(s.getLabel());
            colors.add(s.getColor(0));
        }
    }
}
