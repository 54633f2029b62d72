// Stand-in for MPAndroidChart's PercentFormatter, written from the app's calls: a value that is already a percentage, with one
// decimal and a percent sign.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return new DecimalFormat("#,##0.0").format(value) + " %";
    }
}
