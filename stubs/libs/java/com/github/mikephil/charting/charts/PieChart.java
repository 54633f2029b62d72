// Stand-in for MPAndroidChart's PieChart, written from the app's calls: draws the pie data set's
// entries as coloured slices clockwise from the top, with optional gaps, hole, value labels (inside or
// outside with leader lines), entry labels, and the tapped slice pulled out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Values are drawn as their share of the total, in percent. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    private PieDataSet set() {
        return mData.getDataSet();
    }

    private float total() {
        float sum = 0;
        for (int i = 0; i < set().getEntryCount(); i++) sum += Math.abs(set().getEntryForIndex(i).getY());
        return sum;
    }

    private boolean outside() {
        PieDataSet s = set();
        return (s.isDrawValuesEnabled() && s.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE)
                || (mDrawEntryLabels && s.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE);
    }

    /** Radius, leaving room for outside labels. */
    private float radius() {
        float r = Math.min(mContent.width(), mContent.height()) / 2;
        if (outside()) r = (r - set().getValueTextSize() * mDensity) / (1 + set().getValueLinePart1Length());
        return Math.max(r, 0);
    }

    /** Start angle of slice i, in degrees clockwise from 3 o'clock; slices start at 12 o'clock. */
    private float startAngle(int index, float total) {
        float a = -90;
        for (int i = 0; i < index; i++) a += 360 * Math.abs(set().getEntryForIndex(i).getY()) / total;
        return a;
    }

    private float sweep(int index, float total) {
        return 360 * Math.abs(set().getEntryForIndex(index).getY()) / total;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet s = set();
        float total = total();
        if (total <= 0) return;
        float cx = mContent.centerX(), cy = mContent.centerY(), r = radius();
        // The highlighted slice moves out by a fixed 8 dp here; the library takes this distance
        // from the data set's selection shift.
        float shift = 8 * mDensity;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < s.getEntryCount(); i++) {
            float start = startAngle(i, total), sweep = sweep(i, total);
            float dx = 0, dy = 0;
            if (mHighlight != null && (int) mHighlight.getX() == i) {
                double mid = Math.toRadians(start + sweep / 2);
                dx = (float) Math.cos(mid) * shift;
                dy = (float) Math.sin(mid) * shift;
            }
            mPaint.setColor(s.getColor(i));
            canvas.drawArc(new RectF(cx - r + dx, cy - r + dy, cx + r + dx, cy + r + dy), start, sweep, true, mPaint);
        }
        // Gaps are white lines painted over the slices, so they show white on any background; the
        // library cuts the gap out of the slices and leaves it transparent.
        if (s.getSliceSpace() > 0 && s.getEntryCount() > 1) {
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(s.getSliceSpace() * mDensity);
            for (int i = 0; i < s.getEntryCount(); i++) {
                double a = Math.toRadians(startAngle(i, total));
                canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * (r + shift), cy + (float) Math.sin(a) * (r + shift), mPaint);
            }
        }
        // Only an opaque white hole at half the radius is drawn; by default the library also draws
        // a translucent ring just outside the hole.
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r / 2, mPaint);
        }
        mTextPaint.setTextSize(s.getValueTextSize() * mDensity);
        mTextPaint.setColor(s.getValueTextColor());
        float lineHeight = mTextPaint.getTextSize() * 1.2f;
        for (int i = 0; i < s.getEntryCount(); i++) {
            PieEntry e = s.getEntryForIndex(i);
            float v = mUsePercentValues ? Math.abs(e.getY()) / total * 100 : e.getY();
            String value = s.isDrawValuesEnabled() ? s.getValueFormatter().getFormattedValue(v) : null;
            String label = mDrawEntryLabels ? e.getLabel() : null;
            double mid = Math.toRadians(startAngle(i, total) + sweep(i, total) / 2);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            if (value != null) {
                drawLabel(canvas, value, s.getYValuePosition(), cx, cy, r, cos, sin, 0);
            }
            // Entry labels are drawn with the value text size and colour here; the library draws
            // them with their own paint, which is white by default.
            if (label != null) {
                drawLabel(canvas, label, s.getXValuePosition(), cx, cy, r, cos, sin, value != null ? lineHeight : 0);
            }
        }
    }

    /** A text inside the slice, or outside at the end of a two-part leader line; dy moves it down. */
    private void drawLabel(Canvas canvas, String text, PieDataSet.ValuePosition position,
                           float cx, float cy, float r, float cos, float sin, float dy) {
        PieDataSet s = set();
        if (position == PieDataSet.ValuePosition.INSIDE_SLICE) {
            float at = mDrawHole ? r * 0.75f : r * 0.65f;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, cx + cos * at, cy + sin * at + dy, mTextPaint);
            return;
        }
        float from = r * s.getValueLinePart1OffsetPercentage() / 100;
        float to = r * (1 + s.getValueLinePart1Length());
        float x1 = cx + cos * to, y1 = cy + sin * to;
        float gap = 4 * mDensity;
        // Variable length: the label follows its own line; otherwise labels line up at the widest point.
        float x2 = s.isValueLineVariableLength() ? x1 + (cos >= 0 ? gap : -gap) : cx + (cos >= 0 ? to + gap : -to - gap);
        if (dy == 0) {
            // Leader lines take the value text colour here; the library gives them a colour of
            // their own, which is black by default.
            mPaint.setColor(s.getValueTextColor());
            mPaint.setStrokeWidth(mDensity);
            canvas.drawLine(cx + cos * from, cy + sin * from, x1, y1, mPaint);
            canvas.drawLine(x1, y1, x2, y1, mPaint);
        }
        mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
        canvas.drawText(text, x2 + (cos >= 0 ? gap : -gap), y1 + mTextPaint.getTextSize() / 3 + dy, mTextPaint);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        float total = total();
        float dx = x - mContent.centerX(), dy = y - mContent.centerY();
        if (total <= 0 || !set().isHighlightEnabled() || Math.hypot(dx, dy) > radius()) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle + 90) % 360 + 360) % 360 - 90;
        for (int i = 0; i < set().getEntryCount(); i++) {
            float start = startAngle(i, total);
            if (angle >= start && angle < start + sweep(i, total)) return new Highlight(i, set().getEntryForIndex(i).getY(), 0);
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        int i = (int) h.getX();
        return i >= 0 && i < set().getEntryCount() ? set().getEntryForIndex(i) : null;
    }

    @Override
    protected MPPointF markerPosition(Highlight h) {
        float total = total();
        if (entryFor(h) == null || total <= 0) return null;
        double mid = Math.toRadians(startAngle((int) h.getX(), total) + sweep((int) h.getX(), total) / 2);
        float at = radius() * 0.7f;
        return new MPPointF(mContent.centerX() + (float) Math.cos(mid) * at, mContent.centerY() + (float) Math.sin(mid) * at);
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < set().getEntryCount(); i++) {
            labels.add(set().getEntryForIndex(i).getLabel());
            colors.add(set().getColor(i));
        }
    }
}
