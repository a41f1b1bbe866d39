package com.github.mikephil.charting.formatter;

/** Stand-in for the chart library: turns a value into the text of its label. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value);
}
