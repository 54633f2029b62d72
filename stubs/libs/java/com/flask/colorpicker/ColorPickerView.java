// Stand-in for the flask colour picker's ColorPickerView (com.flask.colorpicker), written from the app's
// calls: a square view of colour swatches in rings (hue round the circle, saturation outwards, white in
// the middle); a tap selects the nearest swatch. FLOWER swatches grow outwards, CIRCLE ones stay even.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<float[]> mSwatches = new ArrayList<>(); // x, y, radius
    private final List<Integer> mColors = new ArrayList<>();
    private WHEEL_TYPE mWheelType = WHEEL_TYPE.FLOWER;
    private int mDensity = 10;
    private int mSelectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        mWheelType = wheelType;
        invalidate();
    }

    /** Number of swatch rings, at least 2. */
    public void setDensity(int density) {
        mDensity = Math.max(2, density);
        invalidate();
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    /**
     * In this stub the array holds only the selected colour; the library's getAllColors returns
     * its colour slots instead, with empty ones as null.
     */
    public Integer[] getAllColors() {
        return new Integer[]{mSelectedColor};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (250 * getResources().getDisplayMetrics().density);
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? w : MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    private void layoutSwatches() {
        mSwatches.clear();
        mColors.clear();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float step = Math.min(cx, cy) / mDensity;
        for (int ring = 0; ring < mDensity; ring++) {
            float r = ring * step;
            float sat = ring / (float) (mDensity - 1);
            float size = step * 0.45f * (mWheelType == WHEEL_TYPE.FLOWER ? 0.6f + 0.8f * sat : 1f);
            int count = ring == 0 ? 1 : (int) (2 * Math.PI * ring);
            for (int i = 0; i < count; i++) {
                double a = 2 * Math.PI * i / count;
                int color = Color.HSVToColor(new float[]{(float) Math.toDegrees(a), sat, 1f});
                mSwatches.add(new float[]{cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r, size});
                mColors.add(color);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        layoutSwatches();
        for (int i = 0; i < mSwatches.size(); i++) {
            float[] s = mSwatches.get(i);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mColors.get(i));
            canvas.drawCircle(s[0], s[1], s[2], mPaint);
            if (mColors.get(i) == mSelectedColor) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(s[2] * 0.3f);
                mPaint.setColor(Color.BLACK);
                canvas.drawCircle(s[0], s[1], s[2], mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (mSwatches.isEmpty()) layoutSwatches();
            float best = Float.MAX_VALUE;
            for (int i = 0; i < mSwatches.size(); i++) {
                float[] s = mSwatches.get(i);
                float d = (float) Math.hypot(s[0] - event.getX(), s[1] - event.getY());
                if (d < best) {
                    best = d;
                    mSelectedColor = mColors.get(i);
                }
            }
            invalidate();
            if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
