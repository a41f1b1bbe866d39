package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the chart library: the data sets of a line chart and the range of their entries. */
public class LineData {
    private final List<ILineDataSet> mDataSets;
    private float mXMin;
    private float mXMax;
    private float mYMax;

    public LineData(ILineDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    /** The set at index, or null when there is none. */
    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public void addDataSet(ILineDataSet set) {
        mDataSets.add(set);
        notifyDataChanged();
    }

    public boolean removeDataSet(ILineDataSet set) {
        boolean removed = mDataSets.remove(set);
        notifyDataChanged();
        return removed;
    }

    public void addEntry(Entry e, int dataSetIndex) {
        // A bad index throws here; the library logs it and adds nothing.
        mDataSets.get(dataSetIndex).addEntry(e);
        notifyDataChanged();
    }

    public boolean removeEntry(Entry e, int dataSetIndex) {
        // An index past the end throws here; the library returns false.
        boolean removed = mDataSets.get(dataSetIndex).removeEntry(e);
        notifyDataChanged();
        return removed;
    }

    /** The entries of all sets together. */
    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** Takes the x and y range anew after the entries were changed. */
    public void notifyDataChanged() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMax() {
        return mYMax;
    }
}
