// Stand-in for MPAndroidChart's ValueFormatter, written from the app's calls: turns a drawn value into its label.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return new DecimalFormat("#,##0.#").format(value);
    }
}
