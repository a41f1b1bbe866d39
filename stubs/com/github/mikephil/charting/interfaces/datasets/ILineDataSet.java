package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** Stand-in for the chart library: a data set that a line chart draws. */
public interface ILineDataSet {
    String getLabel();

    int getColor();

    float getLineWidth();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** The entry whose x is nearest to xValue, or null when the set is empty. */
    Entry getEntryForXValue(float xValue, float closestToY);

    boolean addEntry(Entry e);

    boolean removeEntry(Entry e);
}
