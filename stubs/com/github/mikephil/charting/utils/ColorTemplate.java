package com.github.mikephil.charting.utils;

/** Stand-in for the chart library: palettes of colours for data sets. */
public class ColorTemplate {
    /** Light colours, in ARGB. */
    public static final int[] VORDIPLOM_COLORS = {
        0xFFB2DFDB, 0xFFFFE082, 0xFFFFAB91, 0xFFCE93D8, 0xFF90CAF9
    };
}
