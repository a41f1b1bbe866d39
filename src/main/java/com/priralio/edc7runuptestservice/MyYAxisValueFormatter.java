package com.priralio.edc7runuptestservice;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Labels the engine-speed axis in whole numbers. */
public class MyYAxisValueFormatter implements IAxisValueFormatter {
	@Override
	public String getFormattedValue(float value) {
		// Halves round up: 1499.5 gives 1500, -0.5 gives 0.
		return String.valueOf(Math.round(value));
	}
}
