// Stand-in for MPAndroidChart's XAxis, written from the app's calls: whether the bar chart draws its x axis line and labels.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
