// Stand-in for MPAndroidChart's ComponentBase, written from the app's calls (setEnabled on the legend, axis and description).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
