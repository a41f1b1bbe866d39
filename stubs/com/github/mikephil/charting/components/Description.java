package com.github.mikephil.charting.components;

/** Stand-in for the chart library: the chart's description text, shown or not. */
public class Description {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        // Ignored here; the library draws the description.
        mEnabled = enabled;
    }
}
