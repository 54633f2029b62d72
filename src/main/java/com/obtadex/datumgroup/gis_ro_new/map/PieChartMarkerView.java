/*
 * Shows a popup over a tapped pie slice with the slice's label and its value against the whole
 * pie. The pie data's y-value sum serves as the total, so no label list or named data set is
 * needed.
 */
package com.obtadex.datumgroup.gis_ro_new.map;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/*
 * A class representing MarkerView on the chart
 */

public class PieChartMarkerView extends MarkerView {
    private TextView txtLabel;
    private TextView txtValue;

    public PieChartMarkerView(Context context) {
        super(context, R.layout.chart_marker);

        txtLabel = (TextView) findViewById(R.id.sliceLabel);
        txtValue = (TextView) findViewById(R.id.sliceValue);
    }

    /**
     * String.valueOf turns a null label into the text "null". Example: slices 20, 30 and 50 give a
     * sum of 100, and tapping the 30 slice passes 30 and 100 to Util.setTextValueChartView. Both
     * text views must exist for the value to be set.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        if (txtLabel != null && e instanceof PieEntry) {
            txtLabel.setText(String.valueOf(((PieEntry) e).getLabel()));
        }

        ChartData dataSets = getChartView().getData();

        if (dataSets instanceof PieData) {
            if (txtValue != null && txtLabel != null && e instanceof PieEntry) {
                float sum = ((PieData) dataSets).getYValueSum();
                float val = ((PieEntry) e).getValue();

                Util.setTextValueChartView(txtValue, val, sum);
            }
        }

        // Runs after the texts change because the base implementation measures and lays out the
        // view.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centred horizontally and lifted 50 pixels beyond the marker's own height.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 50);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
