// Stand-in for MPAndroidChart's Legend, written from the app's calls: whether the chart draws its legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
