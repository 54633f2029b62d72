// Stand-in for MPAndroidChart's ColorTemplate, written from the app's calls: a palette for data sets.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {
            0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA
    };

    private ColorTemplate() {
    }
}
