package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Stand-in for the chart library: a y axis, whose labels run from its minimum to the largest value. */
public class YAxis extends AxisBase {
    /** The y axis that a data set is drawn against. */
    public enum AxisDependency { LEFT, RIGHT }

    private int mLabelCount = 6;
    private boolean mForceLabels;
    /**
     * Stays 0 until set; the library derives it from the data.
     */
    private float mAxisMinimum;
    private IAxisValueFormatter mValueFormatter;

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
