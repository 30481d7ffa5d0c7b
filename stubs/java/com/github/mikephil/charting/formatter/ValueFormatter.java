// Stand-in for MPAndroidChart (not served): how a value is written on the chart.
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
