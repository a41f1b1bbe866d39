package com.github.mikephil.charting.highlight;

/** Stand-in for the chart library: a selected value of the chart. */
public class Highlight {
}
