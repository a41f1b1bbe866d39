package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Stand-in for the chart library: writes large values short, 1500 as 1.5k. */
public class LargeValueFormatter implements IAxisValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    @Override
    public String getFormattedValue(float value) {
        int i = 0;
        while (Math.abs(value) >= 1000 && i < SUFFIXES.length - 1) {
            value /= 1000;
            i++;
        }
        return new DecimalFormat("0.#").format(value) + SUFFIXES[i];
    }
}
