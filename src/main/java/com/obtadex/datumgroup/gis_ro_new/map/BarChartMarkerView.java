/*
 * Shows a popup over a tapped bar with the bar's label and its value against the total of its data
 * set. Labels come from setLabels and are looked up by the entry's x value, so x values must be
 * 0-based bar indexes in the same order as the label pairs. refreshContent sums the named data set
 * and passes the value and the sum to Util.setTextValueChartView.
 */
package com.obtadex.datumgroup.gis_ro_new.map;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/*
 * A class representing MarkerView on the chart
 */

public class BarChartMarkerView extends MarkerView {
    private TextView txtLabel;
    private TextView txtValue;
    private List<String> labels;

    public BarChartMarkerView(Context context) {
        super(context, R.layout.chart_marker);

        labels = new ArrayList<>();
        txtLabel = (TextView) findViewById(R.id.sliceLabel);
        txtValue = (TextView) findViewById(R.id.sliceValue);
    }

    /**
     * Example: bars with y values 2, 3 and 5 give a sum of 10, and tapping the second bar (x = 1)
     * shows labels[1] and passes 3 and 10. The data set is found by an exact, case-sensitive label
     * match; if none matches, the value text is left unchanged.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        if (txtLabel != null && e instanceof BarEntry) {
            txtLabel.setText(labels.get((int) e.getX()));
        }

        ChartData dataSets = getChartView().getData();

        if (dataSets instanceof BarData) {
            if (txtValue != null && e instanceof BarEntry) {
                float sum = 0;
                BarData barData = (BarData) dataSets;
                BarDataSet barDataSet = (BarDataSet) barData.getDataSetByLabel("chart_bar_data_set_label", false);

                if (barDataSet != null) {
                    for (int i = 0; i < barDataSet.getEntryCount(); i++) {
                        Entry entry = barDataSet.getEntryForIndex(i);
                        sum += entry.getY();
                    }

                    float val = e.getY();

                    Util.setTextValueChartView(txtValue, val, sum);
                }
            }
        }

        // Runs last because the base implementation measures and lays out the view for the new
        // text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the popup horizontally on the point and lifts it 100 pixels beyond its own
        // height.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setLabels(List<Pair<String, Float>> labels) {
        this.labels.clear();

        for(Pair<String, Float> label: labels) {
            this.labels.add(label.first);
        }
    }
}
